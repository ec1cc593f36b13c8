/*
 * Binds the sub-items of one maintenance order, each showing a type label, a paid amount with a
 * "¥" prefix, a status label and a creation time. ServiceListAdapter creates one of these for each
 * order row and fills it with replaceItems, which copies the given list into the adapter's own
 * list and redraws.
 */
package com.pelrolia.ev.ui.control.appointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.OderList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.ViewHolder> {

    public List<OderList.DataBean.ListBean.MtItemBean> items = new ArrayList<>();
    public Context context;

    public ServiceItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OderList.DataBean.ListBean.MtItemBean bean = items.get(position);
        String type = "维修";
        // Matched by substring in this order, so a type holding both "1" and "2" shows repair
        // (维修), one with only "2" shows maintenance (保养), and any other shows marketing activity
        // (营销活动).
        if(bean.getMtItemType().contains("1")) type = "维修";
        else if(bean.getMtItemType().contains("2")) type = "保养";
        else type = "营销活动";
        holder.typeView.setText(type);
        holder.priceView.setText("¥" + bean.getPaidBill());
        // Statuses 2 to 5 get their own labels; any other value, 1 included, keeps the default 开工.
        String status = "开工";
        if(bean.getMtItemStatus() == 2) status = "派工";
        if(bean.getMtItemStatus() == 3) status = "完工";
        if(bean.getMtItemStatus() == 4) status = "结算";
        if(bean.getMtItemStatus() == 5) status = "付款";
        holder.statusView.setText(status);
        // createdTime is taken as epoch milliseconds and formatted with the shared pattern from
        // CheryBaseActivity.
        holder.timeView.setText(CheryBaseActivity.dateTimeFormat.format(new Date(bean.getCreatedTime())));

    }

    /**
     * Copies the given items into the owned list, so later changes to the caller's list do not
     * show here.
     */
    public void replaceItems(List<OderList.DataBean.ListBean.MtItemBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //子项目
        public TextView typeView;
        public TextView priceView;
        public TextView statusView;
        public TextView timeView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.typeView);
            priceView = itemView.findViewById(R.id.priceView);
            statusView = itemView.findViewById(R.id.itemStatusView);
            timeView = itemView.findViewById(R.id.timeView);
        }
    }
}
