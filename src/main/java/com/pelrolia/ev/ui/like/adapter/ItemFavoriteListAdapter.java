/*
 * Renders shop orders as cards whose labels and buttons depend on the order status, showing either
 * one product inline or a horizontal strip of all items. Unpaid orders (status 1) get a cancel
 * button opening CannalOrderActivity and, until they expire, a pay countdown that opens
 * PayActivity with the order as JSON. Orders awaiting receipt (status 10) get a confirm-receipt
 * button that opens a TwoButtonDialog, calls ApiClient.confirmReceipt and then passes the row
 * position to the OrderReceivedListener. context and orders must be set before RecyclerView
 * creates or counts rows; dialog and listener are shared fields read by the nested listeners.
 */
package com.pelrolia.ev.ui.like.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.OrderListData;
import com.pelrolia.ev.ui.serviceui.CannalOrderActivity;
import com.pelrolia.ev.ui.shop.adapter.OrderShopItemAdapter;
import com.pelrolia.ev.ui.shop.pay.PayActivity;
import com.pelrolia.ev.ui.view.RunTimeTv;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.util.DensityUtils;

import java.util.Date;
import java.util.List;

import app.dialog.TwoButtonDialog;
import app.nav.ImageLoader2;
import braderia.net.api.ApiClient;

public class ItemFavoriteListAdapter extends RecyclerView.Adapter<ItemFavoriteListAdapter.ViewHolder> {


    /**
     * Used for inflating, image loading, starting activities and the dp conversion in
     * adjustDialogWidth.
     */
    public Context context;

    /**
     * Backs the rows; it must be non-null whenever RecyclerView asks for the item count.
     */
    public List<OrderListData.DataBean.ListBean> orders;

    @NonNull
    @Override
    public ItemFavoriteListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // One card layout serves every status; binding switches its parts on and off.
        View view = LayoutInflater.from(context).inflate(R.layout
                .adapter_shop_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemFavoriteListAdapter.ViewHolder holder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull ItemFavoriteListAdapter.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        OrderListData.DataBean.ListBean orderListBean = orders.get(position);
        // Clearing the three click listeners first matters for recycled cards: statuses that set
        // no listener would otherwise keep the actions of the order shown before.
        holder.cancelButton.setOnClickListener(null);
        holder.payCountdown.setOnClickListener(null);
        holder.logisticsButton.setOnClickListener(null);
        // Status codes handled here, by their labels: 1 awaiting payment, 5 awaiting shipment, 10
        // awaiting receipt, 15 awaiting review, 20 completed, 25 cancelled, 30 abnormal.
        if (orderListBean.getStatus() == 1) {
            holder.statusText.setText("待付款");
            holder.logisticsButton.setVisibility(View.GONE);
            holder.logisticsButton.setText("");
            holder.cancelButton.setText("取消订单");
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(ItemFavoriteListAdapter.this), CannalOrderActivity.class);
                    // The order id is sent as a string under the key oderid, so an id of 123
                    // travels as "123".
                    intent.putExtra("oderid", orderListBean.getOrderId() + "");

                    getContext(ItemFavoriteListAdapter.this).startActivity(intent);
                }
            });
            // Expiry is compared with System.currentTimeMillis, so getExpireTime is in epoch
            // milliseconds; an order with expireTime equal to now minus 1000 hides the pay button
            // entirely.
            if (orderListBean.getExpireTime() < System.currentTimeMillis()) {
                holder.payCountdown.setVisibility(View.GONE);
            } else {
                holder.payCountdown.setVisibility(View.VISIBLE);
                holder.payCountdown.setText("去支付");
                holder.payCountdown.setEndTime(orderListBean.getExpireTime());
                holder.payCountdown.startCountdown();
                // Tapping the countdown, labelled go pay, opens PayActivity with the whole order
                // bean serialised by Gson under the key json.
                holder.payCountdown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(ItemFavoriteListAdapter.this), PayActivity.class);
                        intent.putExtra("json", new Gson().toJson(orderListBean));
                        getContext(ItemFavoriteListAdapter.this).startActivity(intent);
                    }
                });
            }
        } else {
            // Every status other than 1 finishes the countdown, so a recycled card that was timing
            // an unpaid order has its timer finished.
            holder.payCountdown.finishCountdown();
        }

        // The status blocks are separate ifs over one value, so at most one matches; statuses 5,
        // 15, 20, 25 and 30 set labels and visibility but attach no click actions.
        if (orderListBean.getStatus() == 5) {
            holder.statusText.setText("待发货");
            holder.logisticsButton.setVisibility(View.GONE);
            holder.logisticsButton.setText("");
            holder.cancelButton.setText("物流信息");
            holder.cancelButton.setVisibility(View.GONE);
            holder.payCountdown.setVisibility(View.GONE);
            holder.payCountdown.setText("确认收货");
        }
        if (orderListBean.getStatus() == 10) {
            holder.statusText.setText("待收货");
            holder.logisticsButton.setVisibility(View.GONE);
            holder.logisticsButton.setText("");
            holder.cancelButton.setText("物流信息");
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.payCountdown.setVisibility(View.VISIBLE);
            holder.payCountdown.setText("确认收货");
            holder.payCountdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog goes into the shared field so the nested button listeners and
                    // adjustDialogWidth can reach it; a later tap on another card replaces it.
                    dialog = new TwoButtonDialog(getContext(ItemFavoriteListAdapter.this));
                    dialog.setTitleText("需确定");
                    dialog.setMessage("确定已经收到货物？");
                    // The negative button, labelled confirm, dismisses the dialog and sends
                    // confirmReceipt; the positive one, labelled cancel, only dismisses.
                    dialog.setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ApiClient.confirmReceipt(orderListBean.getOrderId(), new ApiCallbacks.ApiCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    // The listener is read when the reply arrives, so it can be
                                    // set after binding; with none set, a success has no visible
                                    // effect here.
                                    if (getListener(ItemFavoriteListAdapter.this) != null) {
                                        getListener(ItemFavoriteListAdapter.this).onOrderReceived(position);
                                    }
                                }

                                @Override
                                public void onError(int code, String s) {

                                }
                            });
                        }
                    });
                    dialog.setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                    // Resizing runs after show() and reads the dialog field set above.
                    adjustDialogWidth();
                }
            });
        }
        if (orderListBean.getStatus() == 15) {
            holder.statusText.setText("待评价");
            holder.logisticsButton.setVisibility(View.GONE);
            holder.logisticsButton.setText("");
            holder.cancelButton.setText("物流信息");
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.payCountdown.setVisibility(View.VISIBLE);
            holder.payCountdown.setText("去评价");
        }
        if (orderListBean.getStatus() == 20) {
            holder.statusText.setText("已完成");
            holder.logisticsButton.setVisibility(View.VISIBLE);
            holder.logisticsButton.setText("物流信息");
            holder.cancelButton.setText("查看评价");
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.payCountdown.setVisibility(View.GONE);
            holder.payCountdown.setText("确认收货");
        }
        if (orderListBean.getStatus() == 25) {
            holder.statusText.setText("已取消");
            holder.logisticsButton.setVisibility(View.GONE);
            holder.logisticsButton.setText("");
            holder.cancelButton.setText("物流信息");
            holder.cancelButton.setVisibility(View.GONE);
            holder.payCountdown.setVisibility(View.GONE);
            holder.payCountdown.setText("确认收货");
        }

        // Status 30 hides all three action buttons.
        if (orderListBean.getStatus() == 30) {
            holder.statusText.setText("异常订单");
            holder.logisticsButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.payCountdown.setVisibility(View.GONE);
        }
        // Exactly one item shows the inline card with image, name and price; any other count, zero
        // included, shows the horizontal strip and a total.
        if (orderListBean.getOrderItems().size() == 1) {
            holder.singleItemLayout.setVisibility(View.GONE);
            holder.singleItemCard.setVisibility(View.VISIBLE);
            OrderListData.DataBean.ListBean.OrderItemsBean orderItemsBean = orderListBean.getOrderItems().get(0);
            ImageLoader2.loadImage(context, orderItemsBean.getProductImg(), holder.productImage);
            holder.productName.setText(orderItemsBean.getProductName());
            holder.productPrice.setText(orderItemsBean.getPrice() + "");
        } else {
            holder.singleItemLayout.setVisibility(View.VISIBLE);
            holder.singleItemCard.setVisibility(View.GONE);

            // A new child adapter and layout manager are built on every bind of a multi-item card,
            // so the strip never shows a previous order's items.
            OrderShopItemAdapter adapter = new OrderShopItemAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.itemsRecycler.setLayoutManager(linearLayoutManager);
            holder.itemsRecycler.setAdapter(adapter);

            adapter.updateItems(orderListBean.getOrderItems());
            // Three items read 共3件, three in total.
            holder.itemCountText.setText("共" + orderListBean.getOrderItems().size() + "件");
        }
        holder.orderIdText.setText(orderListBean.getOrderId());
        holder.createdTimeText.setText(CheryBaseActivity.dateTimeFormat.format(new Date(orderListBean.getCreatedTime())));
        holder.receiverText.setText(orderListBean.getReceiver());
        holder.contactText.setText(orderListBean.getContactNumber());
        holder.addressText.setText(orderListBean.getShippingAddr());
    }

    /**
     * Makes the confirm dialog 330 dp wide, converted to pixels for this context, and centred;
     * dialog must already be assigned, or getWindow throws a NullPointerException.
     */
    public void adjustDialogWidth() {
        Window window = dialog.getWindow();
        // 获取Window对象的布局参数
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtils.dp2px(context, 330.0F);
        // 将布局参数应用到Window
        window.setAttributes(layoutParams);
    }

    /**
     * Static accessors let the anonymous listeners reach context and listener through the adapter
     * instance.
     */
    public static Context getContext(ItemFavoriteListAdapter itemFavoriteListAdapter) {
        return itemFavoriteListAdapter.context;
    }

    public static OrderReceivedListener getListener(ItemFavoriteListAdapter itemFavoriteListAdapter) {
        return itemFavoriteListAdapter.listener;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Looks up every view of the order card once; both the single-item card and the multi-item
     * layout are held so binding can switch between them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText;

        public TextView orderIdText;

        public TextView createdTimeText;

        public TextView receiverText;

        public TextView contactText;

        public TextView addressText;

        public TextView logisticsButton;
        public RunTimeTv payCountdown;

        public TextView cancelButton;

        public ImageView productImage;
        public TextView productName;
        public TextView productPrice;

        public RecyclerView itemsRecycler;

        public ConstraintLayout singleItemCard;
        public LinearLayout singleItemLayout;

        public TextView itemCountText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.status);
            orderIdText = itemView.findViewById(R.id.order_id);
            createdTimeText = itemView.findViewById(R.id.created_time);
            receiverText = itemView.findViewById(R.id.receiver);
            contactText = itemView.findViewById(R.id.contact_number);
            addressText = itemView.findViewById(R.id.shipping_addr);
            // logisticsButton, payCountdown and cancelButton are the three action slots whose
            // texts and visibility change with status.
            logisticsButton = itemView.findViewById(R.id.txt_logistics);
            payCountdown = itemView.findViewById(R.id.pay_countdown);
            cancelButton = itemView.findViewById(R.id.txt_cancel);

            productImage = itemView.findViewById(R.id.image);
            productName = itemView.findViewById(R.id.title);
            productPrice = itemView.findViewById(R.id.price);

            itemsRecycler = itemView.findViewById(R.id.recycler_items);
            itemCountText = itemView.findViewById(R.id.item_count_txt);

            singleItemCard = itemView.findViewById(R.id.single_item_card);
            singleItemLayout = itemView.findViewById(R.id.single_item_layout);
        }
    }

    /**
     * Receives the bind-time position after the server confirms receipt; it may be null.
     */
    public OrderReceivedListener listener;

    /**
     * Holds the most recently opened confirm dialog; adjustDialogWidth and the dialog's own
     * buttons read it.
     */
    public TwoButtonDialog dialog;

    /**
     * Callback for a successful confirmReceipt, given the row position captured at bind time.
     */
    public interface OrderReceivedListener {
        void onOrderReceived(int position);
    }
}
