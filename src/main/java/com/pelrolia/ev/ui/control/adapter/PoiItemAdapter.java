/*
 * Lists map points of interest, showing each title at once and filling in a formatted address
 * through AMap reverse geocoding when the result returns. Each bind starts its own asynchronous
 * query, so showing or refreshing the list sends one request per bound row. Holders are not
 * recycled, which ties each callback to the row it was started for. A row tap hands that row's
 * PoiItem to the listener.
 */
package com.pelrolia.ev.ui.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.pelrolia.ev.R;

import java.util.ArrayList;
import java.util.List;

public class PoiItemAdapter extends RecyclerView.Adapter<PoiItemAdapter.ViewHolder> {

    public Context context;
    public List<PoiItem> items = new ArrayList<>();
    public OnPoiClickListener listener;

    public PoiItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessor that returns the adapter's current listener field, which may be null.
     */
    public static OnPoiClickListener getListener(PoiItemAdapter adapter) {
        return adapter.listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dot_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int listPosition, @NonNull List<Object> payloads) {
        PoiItem bean = items.get(listPosition);
        holder.titleView.setText(bean.getTitle());

        // Each bind creates a new search object, and its listener captures this particular holder.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Any non-success code, null result or missing address returns early and leaves
                // the address text untouched.
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // Runs whenever the request succeeds. Because the row is not recyclable, the text
                // cannot land on a different POI.
                holder.addressView.setText(address);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Queries around the POI's point with a radius of 200 and AMap's "autonavi" coordinate
        // type; the result arrives later on the listener above.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(bean.getLatLonPoint(), 200.0F, "autonavi"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so a listener set after binding still receives
                // clicks.
                if (listener != null) {
                    listener.onPoiClick(bean);
                }
            }
        });
    }

    public void setListener(OnPoiClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<PoiItem> items) {
        this.items.clear();
        // Copies into the adapter's own list, then redraws every row, which starts a fresh geocode
        // for each bound row.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView addressView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_try_need_title);
            addressView = itemView.findViewById(R.id.tv_try_need_type_info);
            // Without this, a reused holder could receive a late address meant for the POI it
            // showed before.
            setIsRecyclable(false);
        }
    }

    public interface OnPoiClickListener {
        void onPoiClick(PoiItem item);
    }
}
