/*
 * Binds created test-drive bookings to list rows showing car type, user name, phone, distributor,
 * creation time and store arrival time. The owning fragment calls replaceData for a first page and
 * addData for later pages, and each call redraws the whole list. Rows are filled in the payload
 * overload of onBindViewHolder.
 */
package com.pelrolia.ev.ui.control.make.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.MyMakeList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MakeListAdapter extends RecyclerView.Adapter<MakeListAdapter.ViewHolder> {

    /**
     * Rows in display order; getItemCount and binding read this list by position.
     */
    public List<MyMakeList.DataBean> data = new ArrayList<>();
    public Context context;

    public MakeListAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<MyMakeList.DataBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView calls this overload for each bind; payloads are ignored and all six views
        // are rewritten, so no text from a recycled row survives.
        MyMakeList.DataBean bean = data.get(position);
        holder.carType.setText(bean.getCarType());
        holder.userName.setText(bean.getUserName());
        holder.phone.setText(bean.getPhone());
        holder.distributorName.setText(bean.getDistributorName());
        // Both times are treated as epoch milliseconds and formatted with the format shared
        // through CheryBaseActivity.
        holder.createTime.setText(CheryBaseActivity.dateTimeFormat.format(new Date(bean.getCreateTime())));
        holder.arriveAtStore.setText(CheryBaseActivity.dateTimeFormat.format(new Date(bean.getArriveAtStore())));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_make_item, parent,
                false);

        return new ViewHolder(view);
    }

    /**
     * Clearing first makes a refresh replace the rows rather than add to them.
     */
    public void replaceData(List<MyMakeList.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView carType;
        public TextView userName;
        public TextView phone;
        public TextView distributorName;
        public TextView createTime;
        public TextView arriveAtStore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            carType = itemView.findViewById(R.id.car_type);
            userName = itemView.findViewById(R.id.user_name);
            phone = itemView.findViewById(R.id.phone);
            distributorName = itemView.findViewById(R.id.distributor_name);
            createTime = itemView.findViewById(R.id.create_time);
            // The arrival time comes from the arrive_at_store_time view, while creation time uses
            // create_time.
            arriveAtStore = itemView.findViewById(R.id.arrive_at_store_time);

        }
    }
}
