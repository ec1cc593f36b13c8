/*
 * Binds service provider rows, showing name, address and distance with "km" added, from a list the
 * adapter owns. Call-button and row taps go to the single OnItemActionListener set by the screen.
 * replaceData copies a new list into the owned one and redraws every row.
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
import com.pelrolia.ev.model.ServiceerListBean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentListAdapter.ViewHolder> {

    /**
     * Never reassigned; replaceData clears it and adds the new items, so the caller's list is not
     * kept.
     */
    public List<ServiceerListBean.DataBean> data = new ArrayList<>();
    public OnItemActionListener itemListener;
   public  Context context;

   public AppointmentListAdapter(Context context){
       this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_provider_list, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Left empty; RecyclerView binds through the payload overload below, which does all the work.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // Fields are read from the bean at bind time, and the click handlers keep that bean and
        // position.
        final ServiceerListBean.DataBean dataBean=data.get(position);
       holder.nameView.setText(dataBean.getName());
       holder.addressView.setText(dataBean.getAddress());
       holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping call with no numbers, or with no listener set, does nothing.
                if(dataBean.getTelphones()!=null&&dataBean.getTelphones().size()>0){
                    if(itemListener!=null)itemListener.onPhoneClick(dataBean.getTelphones());
                }
            }
        });
        holder.distanceView.setText(dataBean.getDistance()+"km");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemListener!=null)itemListener.onItemClick(position,dataBean);
            }
        });

    }
    public void setOnItemListener(OnItemActionListener listener){
        itemListener=listener;
    }
    /**
     * Redraws every row, because notifyDataSetChanged gives no detail of what changed.
     */
    public void replaceData(List<ServiceerListBean.DataBean> list){
       data.clear();
       data.addAll(list);
       this.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        if(data==null){
            return 0;
        }
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

         public TextView nameView,addressView,callButton,distanceView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.nameView);
            addressView=itemView.findViewById(R.id.addressView);
            callButton=itemView.findViewById(R.id.callButton);
            distanceView=itemView.findViewById(R.id.distanceView);

        }
    }

    /**
     * onPhoneClick receives only non-empty lists; onItemClick gets the position the row had when
     * it was bound.
     */
    public interface OnItemActionListener{
         void onPhoneClick(List<String> phones);
         void onItemClick(int position,ServiceerListBean.DataBean item);

    }
}
