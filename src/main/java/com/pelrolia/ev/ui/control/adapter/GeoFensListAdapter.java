/*
 * Lists geofence events, each row showing an enter or leave icon, a place and a time. For rows
 * flagged as SDK vehicles, the place comes from an asynchronous reverse geocode of latitude and
 * longitude; otherwise it is the stored position text. Holders are not recycled, so a late geocode
 * callback writes into the row it was started for. addData appends further events, while setBeans
 * replaces all of them.
 */
package com.pelrolia.ev.ui.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.MapUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.GeoFnsList;

import java.util.ArrayList;
import java.util.List;

public class GeoFensListAdapter extends RecyclerView.Adapter<GeoFensListAdapter.ViewHolder> {

    public Context context;
    public List<GeoFnsList.DataBean> beans = new ArrayList<>();

    public GeoFensListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_geo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int listPosition, @NonNull List<Object> payloads) {

        GeoFnsList.DataBean data = beans.get(listPosition);
        // Direction 1 shows the enter icon, and every other value, including 0 or unknown codes,
        // shows the leave icon.
        if (data.getDirection() == 1) {
            holder.itemView.findViewById(R.id.image_enter).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.image_out).setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.findViewById(R.id.image_out).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.image_enter).setVisibility(View.INVISIBLE);
        }

        if(data.isSdkVeh()){
            // The position text keeps whatever the layout holds until the callback arrives with an
            // address.
            MapUtils.reverseGeocodeAsync(context, data.getLat(), data.getLng(), address -> {
                holder.positionView.setText(address);
            });
        }else{
            holder.positionView.setText(data.getPosition());
        }
        // The time is epoch milliseconds formatted to the minute, so seconds are dropped.
        holder.timeView.setText(TimeUtils.millis2String(data.getTime(), "yyyy-MM-dd HH:mm"));
    }

    public void addData(List<GeoFnsList.DataBean> datas) {
        // Appends without clearing, so existing rows stay and the new events follow them.
        beans.addAll(datas);
        notifyDataSetChanged();
    }

    public void setBeans(List<GeoFnsList.DataBean> datas) {
        beans.clear();
        beans.addAll(datas);
        notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView positionView;
        public TextView timeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            positionView = itemView.findViewById(R.id.position_view);
            timeView = itemView.findViewById(R.id.time_view);
            // Each row gets a fresh holder instead of a reused one, so an address callback cannot
            // overwrite another event's row.
            setIsRecyclable(false);
        }
    }
}
