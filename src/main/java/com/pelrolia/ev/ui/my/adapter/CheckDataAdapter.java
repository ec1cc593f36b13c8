/*
 * Shows a history of point changes, one row per entry with its time, cause and signed point delta.
 * The owner either appends a page with addData or swaps in everything with replaceData, and both
 * redraw the whole list.
 */
package com.pelrolia.ev.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.ut.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CheckData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckDataAdapter extends RecyclerView.Adapter<CheckDataAdapter.ViewHolder> {
    public List<CheckData.DataBean.PointsHistoryListBean> items = new ArrayList<>();
    public Context context;

    public CheckDataAdapter(Context context) {
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView causeView;
        public TextView timeView;
        public TextView pointsView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            causeView = itemView.findViewById(R.id.title);
            timeView = itemView.findViewById(com.pelrolia.ev.R.id.time);
            pointsView = itemView.findViewById(com.pelrolia.ev.R.id.points);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @NonNull
    @Override
    public CheckDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(com.pelrolia.ev.R.layout.check_item, parent, false);
        return new CheckDataAdapter.ViewHolder(view);
    }

    /**
     * Appends after the existing rows, so calling it twice with the same page shows those entries
     * twice.
     */
    public void addData(List<CheckData.DataBean.PointsHistoryListBean> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clears the old rows first, so an empty list leaves the history blank.
     */
    public void replaceData(List<CheckData.DataBean.PointsHistoryListBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull CheckDataAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull CheckDataAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        CheckData.DataBean.PointsHistoryListBean data = items.get(position);
        // The entry's creation timestamp is wrapped in a Date and formatted with the shared
        // dateFormat from CheryBaseActivity.
        holder.timeView.setText(CheryBaseActivity.dateFormat.format(new Date(data.getCreateTimestamp())));
        holder.causeView.setText(data.getCause()); // 原因
        // Only positive deltas get a leading plus: 5 shows as "+5", while -3 already carries its
        // minus and 0 shows as "0".
        if(data.getDeltaPoints()>0) {  // 增值或减值
            holder.pointsView.setText("+" + data.getDeltaPoints());
        }else{
            holder.pointsView.setText(""+ data.getDeltaPoints());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size() - 1) {
            return 2;
        } else {
            return 1;
        }
    }
}
