/*
 * Displays vehicle status rows as title and value pairs, colouring each value by whether it equals
 * one fixed literal. setBeans copies a new list into the adapter's own list and redraws every row.
 */
package com.pelrolia.ev.ui.control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CarStatsBean;

import java.util.ArrayList;
import java.util.List;

public class CarStatsAdapter extends RecyclerView.Adapter<CarStatsAdapter.ViewHolder> {

    public Context context;
    public List<CarStatsBean> beans = new ArrayList<>();

    public CarStatsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int listPosition, @NonNull List<Object> payloads) {
       CarStatsBean carStatsBean = beans.get(listPosition);
       holder.titleView.setText(carStatsBean.title);
       holder.valueView.setText(carStatsBean.value);
       // Only an exact match on the literal gets #12CB67. Any other text, including a null value,
       // gets #E06060, so every row always receives one of the two colours.
       if("正常".equals(carStatsBean.value)) holder.valueView.setTextColor(Color.parseColor("#12CB67"));
       else holder.valueView.setTextColor(Color.parseColor("#E06060"));

    }

    public void setBeans(List<CarStatsBean> beans) {
        this.beans.clear();
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView valueView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_view);
            valueView = itemView.findViewById(R.id.value_view);
        }
    }
}
