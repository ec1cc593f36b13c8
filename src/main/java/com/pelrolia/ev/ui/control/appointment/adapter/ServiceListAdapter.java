/*
 * Binds the user's maintenance appointments. Each row shows a status label, number, description,
 * type, distributor, order and appointment times, and a nested list of sub-items drawn by a
 * ServiceItemAdapter. A cancel button is shown only for early-stage orders far enough ahead, and
 * the review and detail buttons depend on reviewStatus. Call taps go to a PhoneListener.
 * replaceItems swaps in a fresh page and addData appends to the existing one.
 */
package com.pelrolia.ev.ui.control.appointment.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.OderList;
import com.pelrolia.ev.ui.serviceui.CannalServerActivity;
import com.pelrolia.ev.ui.serviceui.ServiceCommitActivity;
import com.pelrolia.ev.ui.serviceui.ServiceShowCommitActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {

    public List<OderList.DataBean.ListBean> items = new ArrayList<>();
    public PhoneListener phoneListener;
    public Context context;

    public ServiceListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_query, parent, false);
        return new ViewHolder(view);
    }

    public void setPhoneListener(PhoneListener phoneListener){
        this.phoneListener = phoneListener;
    }

    /**
     * Left empty; the payload overload below does the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        OderList.DataBean.ListBean item = items.get(position);
        // Shown only while the status is below 3 and the appointment is more than two hours away:
        // an appointment three hours ahead shows the button, one only one hour ahead hides it.
        if(item.getMtStatus() < 3 && item.getMtTime() - System.currentTimeMillis() > 2 * DateUtils.HOUR_IN_MILLIS) {
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, CannalServerActivity.class);
                    // The id is sent as a string under the key "oderid", with the car VIN
                    // alongside.
                    intent.putExtra("oderid",""+item.getMtId());
                    intent.putExtra("vin",item.getCarVin());
                    context.startActivity(intent);
                }
            });
        } else holder.cancelButton.setVisibility(View.GONE);
        if(item.getMtStatus()==1){
            holder.statusView.setText("待确认");
        }
        if(item.getMtStatus()==2){
            holder.statusView.setText("已确认");
        }
        if(item.getMtStatus()==3){
            holder.statusView.setText("已取消");
        }
        if(item.getMtStatus()==4){
            holder.statusView.setText("已完成");
        }
        if(item.getMtStatus()==5){
            holder.statusView.setText("已接待");
        }
        if(item.getMtStatus()==6){
            holder.statusView.setText("已开工");
        }
        if(item.getMtStatus()==7){
            holder.statusView.setText("已完工");
        }
       // Joining with an empty string makes setText take the text form rather than the resource-id
       // int form.
       holder.maintainNoView.setText(""+item.getMaintainNo());
       holder.distributorNameView.setText(item.getDistributorName());
       holder.distributorAddrView.setText(item.getDistributorAddr());
       holder.orderTimeView.setText(CheryBaseActivity.dateTimeFormat.format(new Date(item.getOrderTime())));
       holder.mtTimeView.setText(CheryBaseActivity.dateTimeFormat.format(new Date(item.getMtTime())));

       holder.descView.setText(item.getMtDesc());
       holder.typeView.setText(item.getMtType());
       holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-empty phone list reaches the listener.
                if(item.getPhones()!=null&&item.getPhones().size()>0){
                    if(phoneListener!=null)phoneListener.onPhoneClick(item.getPhones());
                }
            }
        });
       // The return-visit marker is shown only when typeInt is 1.
       if (item.getTypeInt()==1){
                holder.itemView.findViewById(R.id.huifang).setVisibility(View.VISIBLE);
       }else{
           holder.itemView.findViewById(R.id.huifang).setVisibility(View.GONE);
       }
       // reviewStatus 1 hides both buttons. Other values show the review button: 5 opens the first
       // review, above 5 also shows the detail button, 10 opens the follow-up review, and 15 hides
       // the review button again. For example, 10 shows both "待追评" and the detail button.
       if (item.getReviewStatus()==1){
              holder.reviewButton.setVisibility(View.GONE);
              holder.detailButton.setVisibility(View.GONE);
        }else{
            holder.reviewButton.setVisibility(View.VISIBLE);
           if (item.getReviewStatus()==5){
                holder.reviewButton.setText("待评价");
                holder.reviewButton.setOnClickListener(view -> launchCommit(item,view));
            }
            if (item.getReviewStatus()>5){
               holder.detailButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       ServiceShowCommitActivity.launch(""+item.getMtId(),context);
                   }
               });

                holder.detailButton.setVisibility(View.VISIBLE);
            }else{
                holder.detailButton.setVisibility(View.GONE);
            }
            if (item.getReviewStatus()==10){
                holder.reviewButton.setText("待追评");
                holder.reviewButton.setOnClickListener(view -> launchFollowUpCommit(item,view));
            }
            if (item.getReviewStatus()==15){
                holder.reviewButton.setVisibility(View.GONE);
                holder.reviewButton.setText("已完成");
                holder.reviewButton.setOnClickListener(view -> { });
            }

        }
        // A new nested adapter is made on every bind, and the order's sub-items are copied into
        // it.
        ServiceItemAdapter itemAdapter = new ServiceItemAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.itemsList.setLayoutManager(layoutManager);
        holder.itemsList.setAdapter(itemAdapter);
        itemAdapter.replaceItems(item.getMtItemList());
    }

    /**
     * Opens the review screen with the order id as a string and the current reviewStatus, which is
     * 5 when this is called.
     */
    private void launchCommit(OderList.DataBean.ListBean item, View view) {
        Intent intent = new Intent(context, ServiceCommitActivity.class);
        intent.putExtra("id", "" + item.getMtId());
        intent.putExtra("getReviewStatus", item.getReviewStatus());

        context.startActivity(intent);
    }

    /**
     * Same screen and extras as launchCommit; here reviewStatus is 10, which is how the two cases
     * differ.
     */
    private void launchFollowUpCommit(OderList.DataBean.ListBean item, View view) {
        Intent intent = new Intent(context, ServiceCommitActivity.class);
        intent.putExtra("id", "" + item.getMtId());
        intent.putExtra("getReviewStatus", item.getReviewStatus());

        context.startActivity(intent);


    }
    /**
     * Replaces the whole list, as for a first page or a refresh.
     */
    public void replaceItems(List<OderList.DataBean.ListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Appends after the current items, as for loading a further page; nothing is cleared.
     */
    public void addData(List<OderList.DataBean.ListBean> items) {

        this.items.addAll(items);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //状态
        public TextView statusView;
        //维修编码/保养工单号
        public TextView maintainNoView;
        //描述
        public TextView descView;
        //类型
        public TextView typeView;
        //经销商名称
        public TextView distributorNameView;
        //经销商地址
        public TextView distributorAddrView;
        //下单时间
        public TextView orderTimeView;
        //预约时间
        public TextView mtTimeView;
        //子项目列表
        public RecyclerView itemsList;
        //回访评价
        public TextView reviewButton;
        //查看详情
        public TextView detailButton;
        //联系电话
        public TextView callButton;
        //取消
        public TextView cancelButton;

        /**
         * Each view is looked up once per holder and reused when the holder is recycled.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            reviewButton =itemView.findViewById(R.id.reviewButton);
            statusView = itemView.findViewById(R.id.statusView);
            maintainNoView = itemView.findViewById(R.id.maintainNoView);
            descView = itemView.findViewById(R.id.descView);
            typeView = itemView.findViewById(R.id.typeView);
            distributorNameView = itemView.findViewById(R.id.distributorNameView);
            distributorAddrView = itemView.findViewById(R.id.distributorAddrView);
            orderTimeView = itemView.findViewById(R.id.orderTimeView);
            itemsList = itemView.findViewById(R.id.itemsList);
            detailButton = itemView.findViewById(R.id.detailButton);
            callButton = itemView.findViewById(R.id.callButton);
            cancelButton = itemView.findViewById(R.id.cancelButton);
            mtTimeView = itemView.findViewById(R.id.mtTimeView);
        }
    }

    /**
     * Receives only non-empty phone lists, from the call button in a row.
     */
    public interface PhoneListener {
        void onPhoneClick(List<String> phones);
    }
}
