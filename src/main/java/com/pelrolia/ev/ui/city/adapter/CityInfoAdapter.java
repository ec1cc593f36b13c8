/*
 * Lists the city names of one group. Tapping a name posts a CityLocation with that city's name and
 * province on the default EventBus, so any registered subscriber receives the choice. The adapter
 * keeps no selection state of its own.
 */
package com.pelrolia.ev.ui.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CityList;

import java.util.List;

import app.model.CityLocation;

import org.greenrobot.eventbus.EventBus;

public class CityInfoAdapter extends RecyclerView.Adapter<CityInfoAdapter.ViewHolder> {
    public List<CityList.DataBean.CitiesBean> cities;
    public Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName=itemView.findViewById(R.id.cityName);
        }
    }

    public CityInfoAdapter(List<CityList.DataBean.CitiesBean> cities, Context context) {
        this.cities = cities;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_content_info_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The name is both the displayed text and the click target; no other view in the item
        // reacts to taps.
        holder.cityName.setText(cities.get(position).getName());
        holder.cityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the city through the position captured when the row was bound and sends
                // its name and province together.
                EventBus.getDefault().post(new CityLocation(cities.get(position).getName(), cities.get(position).getProvince()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty group renders no items.
        return cities.size();
    }

}
