/*
 * Shows a list of trace entries, each row giving an accept time and an accept address joined with
 * a remark. updateTraces replaces the adapter's own list and redraws every row. The first row uses
 * a different layout from the rest, chosen through the view type.
 */
package com.pelrolia.ev.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.EmsInfoData;

import java.util.ArrayList;
import java.util.List;

public class EmsInfoAdapter extends RecyclerView.Adapter<EmsInfoAdapter.ViewHolder> {
    public List<EmsInfoData.TraceBean> traces;

    public Context context;
    public EmsInfoAdapter(Context context){
        this.traces = new ArrayList<>();
        this.context = context;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not show until this is called again; a null argument makes addAll throw.
     */
    public void updateTraces(List<EmsInfoData.TraceBean> traces){
        this.traces.clear();
        this.traces.addAll(traces);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 1 (row 0) keeps item_ems_info_step, and type 2 (every later row) swaps in
        // item_ems_info. Both layouts need accept_time_view and accept_address_view, since
        // ViewHolder looks up both and binding writes to both.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_ems_info_step, viewGroup,false);
        if(i == 2){
            view = LayoutInflater.from(this.context).inflate(R.layout.item_ems_info, viewGroup,false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int p) {

    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        EmsInfoData.TraceBean ttt = traces.get(position);
        holder.acceptAddressView.setText(ttt.getAcceptAddress()+","+ttt.getRemark());
        holder.acceptTimeView.setText(ttt.getAcceptTime());
    }

    @Override
    public int getItemCount() {
        return traces.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView acceptTimeView;
        public TextView acceptAddressView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            acceptTimeView = itemView.findViewById(R.id.accept_time_view);
            acceptAddressView = itemView.findViewById(R.id.accept_address_view);
        }
    }
}
