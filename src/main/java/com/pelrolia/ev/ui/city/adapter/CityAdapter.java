/*
 * Shows cities grouped under letter headings, one row per ListCity group. Each row displays the
 * group's pinyin in upper case above a nested vertical list of that group's cities, which
 * CityInfoAdapter renders.
 */
package com.pelrolia.ev.ui.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ListCity;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    public List<ListCity> cities;
    public Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView cityLetter;
        public RecyclerView cityInfoList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cityLetter = itemView.findViewById(R.id.tvTitleLetter);
            cityInfoList = itemView.findViewById(R.id.rvList);
        }
    }

    public CityAdapter(List<ListCity> cities, Context context) {
        this.cities = cities;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_content_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Upper-cases the group's pinyin for the heading, so "b" shows as "B".
        holder.cityLetter.setText(cities.get(position).pinyin.toUpperCase());

        // A new nested adapter and layout manager are built on every bind, so a recycled row
        // always shows the cities of the group now at this position rather than those of the group
        // it last held.
        CityInfoAdapter cityInfoAdapter = new CityInfoAdapter(cities.get(position).getmList(), context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.cityInfoList.setLayoutManager(linearLayoutManager);
        holder.cityInfoList.setAdapter(cityInfoAdapter);
    }

    @Override
    public int getItemCount() {
        // One row per group; an empty list shows no rows.
        return cities.size();
    }

}
