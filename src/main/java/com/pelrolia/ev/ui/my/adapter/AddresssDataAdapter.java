/*
 * Lists the user's shipping addresses, each row showing name, phone, full address and a default
 * marker. The check box sets the row as default on the server, the edit label opens
 * AddAddressActivity with the row serialized to JSON, and the delete label asks for confirmation
 * before deleting on the server. Server successes go back through AddressActionListener so the
 * owner can reload, and row taps report the tapped position. The confirmation dialog is kept in a
 * field that adjustDialogWindow reads, so that method needs a dialog to have been created first.
 */
package com.pelrolia.ev.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import braderia.net.api.ApiClient;
import app.dialog.TwoButtonDialog;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.AddressList;
import com.pelrolia.ev.ui.my.address.AddAddressActivity;
import com.pelrolia.ev.ui.view.HiCheckView;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AddresssDataAdapter extends RecyclerView.Adapter<AddresssDataAdapter.ViewHolder> {
    /**
     * Replaced as a whole by setAddresses; the listener callbacks report positions in this list.
     */
    public List<AddressList.DataBean.ListBean> addresses = new ArrayList<>();
    public Context context;

    public AddresssDataAdapter(Context context) {
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public TextView addressView;
        public ImageView defaultIcon;
        public HiCheckView defaultCheck;
        public TextView editView;
        public TextView deleteView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            phoneView = itemView.findViewById(R.id.phone);
            addressView = itemView.findViewById(R.id.address);
            defaultIcon = itemView.findViewById(R.id.defaultTag);
            defaultCheck = itemView.findViewById(R.id.setDefaultCheck);
            editView = itemView.findViewById(R.id.edit);
            deleteView = itemView.findViewById(R.id.delete);
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }
    @NonNull
    @Override
    public AddresssDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
        return new AddresssDataAdapter.ViewHolder(view);
    }

    public interface AddressActionListener {
        void onSetDefault(int position);
        void onItemSelected(int position);
    }

    public AddressActionListener listener;

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given items into this adapter's own list and redraws every row.
     */
    public void setAddresses(List<AddressList.DataBean.ListBean> addresses){
        this.addresses.clear();
        this.addresses.addAll(addresses);
        notifyDataSetChanged();
    }
    /**
     * Empty because RecyclerView calls the payload overload, which does the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull AddresssDataAdapter.ViewHolder holder, int position) {

    }

    /**
     * Holds the most recently opened delete dialog so its buttons and adjustDialogWindow can reach
     * it; each delete tap replaces it with a new one.
     */
    public TwoButtonDialog confirmDialog;

    @Override
    public void onBindViewHolder(@NonNull AddresssDataAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        AddressList.DataBean.ListBean address = addresses.get(position);
        holder.nameView.setText(address.getName());
        // Joins province, city, region and street with no separator, so they show as one run of
        // text.
        holder.addressView.setText(address.getProvince() + address.getCity() + address.getRegion()+address.getDetailAddress());
        holder.phoneView.setText(address.getPhoneNumber());
        if(address.isDefaultStatus()){
            holder.defaultIcon.setVisibility(View.VISIBLE);
        }else{
            holder.defaultIcon.setVisibility(View.GONE);
        }
        holder.defaultCheck.setCheck(address.isDefaultStatus(),false);

        holder.defaultCheck.setOnCheckListener(new HiCheckView.CheckChangeListener() {
            @Override
            public void onCheckChanged(HiCheckView view, boolean checked) {
                // The request below is sent for this row whether the tap checked or unchecked the
                // box.
                if(!checked){
                    //防止取消，选中状态
                    holder.defaultCheck.setCheck(true,false);
                }
                //这里更新到服务器
                ApiClient.setDefaultAddress(address.getReceiveId()+"", new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // On success the owner is told so it can reload the list. A failed request
                        // puts the check back to the stored default flag.
                        if(listener!=null){
                            listener.onSetDefault(position);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // Puts the box back to the flag read when the row was bound, undoing the
                        // change on screen.
                        holder.defaultCheck.setCheck(address.isDefaultStatus(),false);
                    }
                });
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemSelected(position);
                }
            }
        });

        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 需要附带地址信息
                Intent intent = new Intent(context, AddAddressActivity.class);
                // Serializes the whole row with Gson under the key "json", which
                // AddAddressActivity reads back as a PostAddress.
                intent.putExtra("json",new Gson().toJson(address));
                context.startActivity(intent);
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 弹出一个确认框
                confirmDialog = new TwoButtonDialog(context);

                confirmDialog.setTitleText("需确认");
                confirmDialog.setMessage("删除这条收货地址?");
                // The negative button performs the deletion, and the positive button only closes
                // the dialog.
                confirmDialog.setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the request, so it is already gone while
                        // the delete runs.
                        confirmDialog.dismiss();
                        ApiClient.deleteReceiveAddress(address.getReceiveId()+"", new ApiCallbacks.ApiCallback() {
                            @Override
                            public void onSuccess(String message) {
                                if(listener!=null){
                                    // Success is reported through onSetDefault, which makes the
                                    // list screen reload, so the deleted row drops out after that
                                    // reload.
                                    listener.onSetDefault(position);
                                }
                            }

                            @Override
                            public void onFailure(int code, String error) {
                                // Shows the server's error text as a toast and leaves the list as
                                // it was.
                                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

                confirmDialog.setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });

                confirmDialog.show();
                adjustDialogWindow();
            }
        });
    }

    // 设置窗口校准
    public void adjustDialogWindow(){
        // Reads confirmDialog's window attributes, so a dialog must exist by now. It centers the
        // window and sets its width to 330 dp, converted to pixels for this context.
        WindowManager.LayoutParams params = confirmDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;// 居中
        params.width = DensityUtils.dpToPx(context ,330.0F);

        confirmDialog.getWindow().setAttributes(params);
    }
}
