/*
 * Runs the shopping-cart list. Each row shows a product with a checkbox, SKU text, a stock warning
 * and +/- quantity controls, and reports changes through OnCartChangeListener. A quantity tap
 * changes the item locally at once. The tapped item and the tap time are then stored under the
 * adapter's lock, and a background thread started by the constructor uploads the change once taps
 * stop for about two seconds. Check state lives on the item objects, which getCheckedItems,
 * isAllChecked and toggleAllChecked read.
 */
package com.pelrolia.ev.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ShopcarList;
import com.pelrolia.ev.ui.shop.ui.ShopInfoActivity;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.List;

import braderia.net.api.ApiClient;
import app.nav.ImageLoader2;
import app.nav.ToastUtil;

public class ShopItemListCardAdapter extends RecyclerView.Adapter<ShopItemListCardAdapter.ViewHolder> {


    public Context context;

    public List<ShopcarList.DataBeanX.DataBean> items;


    /**
     * Told about check and quantity changes through onChange and about reset taps through
     * onResetItem. It may be null, and every call site checks it first.
     */
    public OnCartChangeListener listener;

    public void setChangeListener(OnCartChangeListener listener){
        this.listener = listener;
    }

    /**
     * Replaces the list contents in place. selectedItem may still point to an item from the old
     * list, and a change still pending for it is uploaded anyway.
     */
    public void updateItems(List<ShopcarList.DataBeanX.DataBean> datas){
        this.items.clear();
        this.items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Sends the selected item's cart id and current quantity. Success and error are both ignored,
     * so the local quantity stays as it is either way. Every caller holds the adapter lock, so
     * selectedItem cannot change during the call.
     */
    public void uploadQuantity(){
        if(selectedItem == null ){
            return;
        }
        ApiClient.updateCartQuantity(selectedItem.getCartId()+"", selectedItem.getQuantity(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String body) {

            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }


    /**
     * A value of -1 means no change is waiting; otherwise it holds the System.currentTimeMillis()
     * of the latest +/- tap. It is guarded by the adapter's monitor together with selectedItem.
     */
    public long lastChangeTime = -1;
    public ShopcarList.DataBeanX.DataBean selectedItem;
    /**
     * Polls once a second and uploads once more than 2000 ms have passed since the last +/- tap.
     * The upload therefore runs between about 2 and 3 s after that tap, on this thread rather than
     * the main thread. The loop exits when the thread is interrupted.
     */
    public Thread timerThread = new Thread(){
        @Override
        public void run() {
            while (true){
                try {
                    Thread.sleep(1000);
                    // Shares the lock with the click handlers, so the check, the upload and the
                    // reset to -1 happen as one step and no tap can slip in between.
                    synchronized (ShopItemListCardAdapter.this) {
                        if(lastChangeTime != -1 && (System.currentTimeMillis() - lastChangeTime) > 2000){//距上一次变化已经 2 秒了
                            uploadQuantity();
                            lastChangeTime = -1;
                        }
                    }
                } catch (InterruptedException e) {
                    // ShopCarActivity interrupts it at destroy: a change still waiting is sent
                    // now, and the loop ends.
                    synchronized (ShopItemListCardAdapter.this) {
                        if (lastChangeTime != -1) uploadQuantity();
                    }
                    return;
                }
            }
        }
    };

    public ShopItemListCardAdapter(Context context){
        items = new ArrayList<>();
        this.context = context;
        timerThread.start();
    }

    /**
     * Returns the backing list itself; changes made through it are not announced to RecyclerView.
     */
    public List<ShopcarList.DataBeanX.DataBean> getItems() {
        return items;
    }

    public List<ShopcarList.DataBeanX.DataBean> getCheckedItems(){
        List<ShopcarList.DataBeanX.DataBean> checkedList = new ArrayList<>();
        for(int i = 0;i < items.size();i++){
            if(items.get(i).isCheck()){
                checkedList.add(items.get(i));
            }
        }
        return checkedList;
    }

    public boolean isAllChecked(){
        boolean isAllChecked = true;
        for(int i = 0;i < items.size();i++){
            if(!items.get(i).isCheck()){
                isAllChecked = false;
            }
        }
        return isAllChecked;
    }

    /**
     * Items flagged needReset keep their check state. An unchecked one therefore keeps
     * isAllChecked() false, so each toggle takes the checking branch.
     */
    public void toggleAllChecked(){
        boolean isAllChecked = isAllChecked();
        if(isAllChecked){
            for(int i = 0;i < items.size();i++){
                if(!items.get(i).isNeedReset()){
                    items.get(i).setCheck(false);
                }
            }
        }else{
            for(int i = 0;i < items.size();i++){
                if(!items.get(i).isNeedReset()){
                    items.get(i).setCheck(true);
                }
            }
        }
        if(listener != null) listener.onChange();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_car_card,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int p) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        final ShopcarList.DataBeanX.DataBean data = items.get(position);
        ImageLoader2.loadImage(context,data.getMainPic(),holder.imageView);
        holder.priceView.setText(data.getPrice()+"");
        holder.nameView.setText(data.getName());
        holder.quantityView.setText(data.getQuantity()+"");
        holder.minusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity 1 is the floor: a tap at 1 does nothing and schedules no upload.
                if(data.getQuantity() == 1){
                    return;
                }
                //如顾客已经点击加号或者减号,在两秒后系统会自动提交到服务端
                synchronized (ShopItemListCardAdapter.this) {
                    // If a different item still has a change pending, it is uploaded now, before
                    // selectedItem is overwritten, because only the selected item is ever sent.
                    // Example: tap + on A, then - on B within two seconds; A's new quantity goes
                    // out at once, and B's goes out after its own wait.
                    if(selectedItem != data && lastChangeTime>0){
                        uploadQuantity();
                        lastChangeTime = -1;
                    }
                    selectedItem = data;
                    selectedItem.setQuantity(selectedItem.getQuantity()-1);
                    lastChangeTime = System.currentTimeMillis();
                }
                notifyDataSetChanged();
                if(listener != null) listener.onChange();
            }
        });
        holder.plusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果产品的库存不足 显示提示信息
                if(data.getQuantity()>=data.getRealStock()){
                    // A plus tap is refused once quantity reaches realStock: with stock 5 and
                    // quantity 5, the toast shows and the quantity stays at 5.
                    ToastUtil.showToast(context,"库存不足",Toast.LENGTH_SHORT ).show();
                    return;
                }
                //如顾客已经点击加号或者减号,在两秒后系统会自动提交到服务端
                synchronized (ShopItemListCardAdapter.this) {
                    if(selectedItem != data && lastChangeTime>0){
                        uploadQuantity();
                        lastChangeTime = -1;
                    }
                    selectedItem = data;
                    selectedItem.setQuantity(selectedItem.getQuantity()+1);
                    lastChangeTime = System.currentTimeMillis();
                }
                notifyDataSetChanged();
                if(listener != null) listener.onChange();

            }
        });
        // Detaching the listener first stops setChecked from firing the recycled holder's previous
        // listener. That listener would write this state into another row's item and call
        // onChange.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(data.isCheck());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.setCheck(isChecked);
                if(listener != null) listener.onChange();
            }
        });
        holder.quantityView.setText(data.getQuantity()+"");
        // Below 10 pieces the row shows the remaining stock, so realStock 3 shows the warning with
        // 3; at 10 or more the warning is hidden.
        if(items.get(position).getRealStock()<10){
            holder.stockWarningView.setVisibility(View.VISIBLE);
            holder.stockWarningView.setText("仅剩"+items.get(position).getRealStock()+"件");
        }else{
            holder.stockWarningView.setVisibility(View.GONE);
        }

        if(data.getSku() != null){
            String skuText = "";
            // Builds "key:value," for each pair, then trims the final comma, so color/red and
            // size/L give "color:red,size:L". A non-null SKU needs at least one pair, since the
            // trim takes length minus one.
            for(ShopcarList.DataBeanX.DataBean.SkuBean.SkuKeyValuesBean t:data.getSku().getSkuKeyValues()){
                skuText += t.getKey()+":"+t.getValue()+",";
            }
            holder.skuView.setText("已选："+skuText.substring(0,skuText.length()-1));
        }else{
            holder.skuView.setText("");
        }

        // An item that needs a reset cannot be checked from its row. Its reset button hands
        // productId and cartId to onResetItem.
        if(data.isNeedReset()){
            holder.checkBox.setEnabled(false);
            holder.itemView.findViewById(R.id.reset_sku_btn).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.reset_sku_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) listener.onResetItem(data.getProductId(),data.getCartId());
                }
            });
        }else{
            holder.checkBox.setEnabled(true);
            holder.itemView.findViewById(R.id.reset_sku_btn).setVisibility(View.GONE);
            // The empty listener replaces the one a recycled holder may carry from a reset row, so
            // a hidden button never reports a stale item.
            holder.itemView.findViewById(R.id.reset_sku_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopInfoActivity.launch(data.getProductId(),context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public TextView nameView;
        public TextView priceView;
        public TextView quantityView;
        public TextView minusView;
        public TextView plusView;
        public CheckBox checkBox;

        public TextView skuView;
        public TextView stockWarningView;
        public ViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view);
            nameView = view.findViewById(R.id.name_view);
            priceView = view.findViewById(R.id.price_view);
            quantityView = view.findViewById(R.id.quantity_view);
            minusView = view.findViewById(R.id.minus_view);
            plusView = view.findViewById(R.id.plus_view);
            checkBox = view.findViewById(R.id.check_box);
            skuView = view.findViewById(R.id.sku_view);
            stockWarningView = view.findViewById(R.id.stock_warning_view);
        }
    }

    /**
     * Implemented by the host. onChange follows every check, quantity or select-all change made in
     * the adapter, and onResetItem comes from the reset button of a needReset row.
     */
    public interface OnCartChangeListener{

        public void onChange();
        public void onResetItem(String productId,int cartId);

    }
}
