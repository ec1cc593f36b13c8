/*
 * Binds shop orders to RecyclerView rows: each row shows a status label and up to three action
 * views chosen by the order's status code, plus either a single product or a horizontal strip of
 * several. The host fills the list through addData or replaceData, and all binding happens in the
 * three-argument onBindViewHolder, which looks up the order by position. Action taps open payment,
 * tracking or review screens, or show a two-button dialog kept in the shared dialog field and
 * sized by centerDialog. Confirming receipt reports back through the OnItemRefreshListener;
 * cancelling sets the order's status in place and redraws every row.
 */
package com.pelrolia.ev.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ClipboardUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.OrderListData;
import com.pelrolia.ev.ui.order.OrderAdViceActivity;
import com.pelrolia.ev.ui.order.OrderShopFavoriteActivity;
import com.pelrolia.ev.ui.shop.adapter.OrderShopItemAdapter;
import com.pelrolia.ev.ui.shop.pay.PayActivity;
import com.pelrolia.ev.ui.shop.ui.EmsInfoActivity;
import com.pelrolia.ev.ui.shop.ui.ItemPostInfoActivity;
import com.pelrolia.ev.ui.view.RunTimeTv;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import braderia.net.api.ApiClient;
import app.dialog.TwoButtonDialog;
import app.nav.ImageLoader2;
import app.nav.ToastUtil;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    public Context context;
    /**
     * Owned by the adapter: addData and replaceData copy the caller's elements into this list, so
     * later changes to the caller's list do not reach the rows.
     */
    public List<OrderListData.DataBean.ListBean> orders = new ArrayList<>();

    public OrderListAdapter(Context context) {
        this.context = context;

    }

    /**
     * Appends after the existing orders, as a paging load would, then redraws every row rather
     * than only the new range.
     */
    public void addData(List<OrderListData.DataBean.ListBean> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_order_split, parent, false);
        ViewHolder holder = new ViewHolder(view);


        return holder;
    }

    /**
     * Left empty because RecyclerView calls the payload overload below for every bind, and that
     * overload does not delegate here.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    /**
     * Payloads are ignored, so each bind redraws the whole row. Each status block below sets the
     * label and the visibility, text and click handler of the action views it uses.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        final OrderListData.DataBean.ListBean order = orders.get(position);

        // Status 1 offers cancel and, while the order has not expired, a pay button that counts
        // down to the expiry time.
        if (order.getStatus() == 1) {

            holder.type.setText("待付款");
            holder.expressText.setVisibility(View.GONE);
            holder.expressText.setText("");
            holder.shippingAddress.setText("取消订单");
            holder.shippingAddress.setVisibility(View.VISIBLE);

            holder.shippingAddress.setOnClickListener(view->{

                // 取消订单

                showCancelDialog(order);
            });

            // Expiry is compared with the current epoch time in milliseconds: an expireTime
            // already in the past hides the pay button and stops its countdown, one still ahead
            // shows it and starts counting toward that time.
            if (order.getExpireTime() < System.currentTimeMillis()) {
                holder.backMoney.finishCountdown();
                holder.backMoney.setVisibility(View.GONE);
            } else {
                holder.backMoney.setVisibility(View.VISIBLE);
                holder.backMoney.setText("去支付");
                holder.backMoney.setEndTime(order.getExpireTime());
                holder.backMoney.startCountdown();
                holder.backMoney.setOnClickListener(v -> {
                    Intent intent = new Intent(context, PayActivity.class);
                    // The payment screen gets the whole order serialized to JSON under "json", not
                    // just its id.
                    intent.putExtra("json", new Gson().toJson(order));
                    context.startActivity(intent);
                });
            }
        } else {
            // Any other status stops the countdown, so a view recycled from a status-1 row does
            // not keep ticking under a different order.
            holder.backMoney.finishCountdown();
        }

        // Status 5 hides both action views; their texts are set but not shown.
        if (order.getStatus() == 5) {
            holder.type.setText("待发货");
            holder.expressText.setVisibility(View.GONE);
            holder.expressText.setText("");
            holder.shippingAddress.setText("物流信息");
            holder.shippingAddress.setVisibility(View.GONE);
            holder.backMoney.setVisibility(View.GONE);
            holder.backMoney.setText("确认收货");
        }

        // Status 10 shows tracking and a confirm-receipt button that asks first and then calls the
        // server.
        if (order.getStatus() == 10) {

            holder.type.setText("待收货");

            holder.expressText.setVisibility(View.GONE);
            holder.expressText.setText("");
            holder.shippingAddress.setText("物流信息");
            holder.shippingAddress.setVisibility(View.VISIBLE);
            holder.shippingAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EmsInfoActivity.class);
                    intent.putExtra("id", order.getOrderId());
                    context.startActivity(intent);
                }
            });
            holder.backMoney.setVisibility(View.VISIBLE);
            holder.backMoney.setText("确认收货");
            holder.backMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in the shared field so the nested listeners and centerDialog reach
                    // it; opening any dialog replaces the earlier reference.
                    dialog = new TwoButtonDialog(context);
                    dialog.setTitleText("需确定");
                    dialog.setMessage("确定已经收到货物？");
                    // The negative slot holds the confirming action and the positive slot the
                    // dismissal, the same arrangement showCancelDialog uses.
                    dialog.setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ApiClient.confirmReceipt(order.getOrderId(), new ApiCallbacks.ApiCallback() {
                                @Override
                                public void onSuccess(String response) {
                                    // The row is looked up when the response arrives, since the
                                    // list may have changed while the request was in flight. It is
                                    // -1 once the order has left the list; the host is told either way.
                                    if (listener != null) {
                                        listener.onItemRefresh(orders.indexOf(order));
                                    }
                                }

                                @Override
                                public void onError(int errorCode, String response) {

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
                    // Sets centered gravity and a 330 dp width on the dialog just shown.
                    centerDialog();
                }
            });

        }

        // Status 15 shows tracking and a review button whose target depends on how many items the
        // order holds.
        if (order.getStatus() == 15) {

            holder.type.setText("待评价");
            holder.expressText.setVisibility(View.GONE);
            holder.expressText.setText("");
            holder.shippingAddress.setText("物流信息");
            holder.shippingAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EmsInfoActivity.class);
                    intent.putExtra("id", order.getOrderId());
                    context.startActivity(intent);
                }
            });
            holder.shippingAddress.setVisibility(View.VISIBLE);

            holder.backMoney.setVisibility(View.VISIBLE);

            holder.backMoney.setText("去评价");
            holder.backMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With more than one item the review list gets all items as JSON, reread
                    // through the position captured at bind; with exactly one, the review screen
                    // gets that item's id directly.
                    if (order.getOrderItems().size() > 1) {

                        Intent intent = new Intent(context, OrderShopFavoriteActivity.class);
                        intent.putExtra("json", "" + new Gson().toJson(orders.get(position).getOrderItems()));
                        context.startActivity(intent);

                    } else {

                        Intent intent = new Intent(context, OrderAdViceActivity.class);
                        intent.putExtra("id", order.getOrderItems().get(0).getOrderItemId());
                        context.startActivity(intent);
                    }
                }
            });

        }

        // Status 20 moves tracking onto expressText and turns shippingAddress into a view-reviews
        // action, hiding backMoney.
        if (order.getStatus() == 20) {
            holder.type.setText("已完成");

            holder.expressText.setVisibility(View.VISIBLE);
            holder.expressText.setText("物流信息");
            holder.expressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EmsInfoActivity.class);
                    intent.putExtra("id", order.getOrderId());
                    context.startActivity(intent);
                }
            });
            holder.shippingAddress.setText("查看评价");
            holder.shippingAddress.setVisibility(View.VISIBLE);
            holder.shippingAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (order.getOrderItems().size() > 1) {
                        Intent intent = new Intent(context, OrderShopFavoriteActivity.class);
                        intent.putExtra("json", "" + new Gson().toJson(orders.get(position).getOrderItems()));
                        context.startActivity(intent);
                    } else {

                        Intent intent = new Intent(context, ItemPostInfoActivity.class);
                        // Prefixing "" makes the extra a String, whereas OrderAdViceActivity above
                        // receives the id in its own type.
                        intent.putExtra("id", "" + order.getOrderItems().get(0).getOrderItemId());
                        context.startActivity(intent);

                    }
                }
            });
            holder.backMoney.setVisibility(View.GONE);
            holder.backMoney.setText("确认收货");
        }

        // Status 25 hides every action; CancelOrderCallback also sets this status locally after a
        // successful cancel.
        if (order.getStatus() == 25) {
            holder.type.setText("已取消");
            holder.expressText.setVisibility(View.GONE);
            holder.expressText.setText("");
            holder.shippingAddress.setText("物流信息");
            holder.shippingAddress.setVisibility(View.GONE);
            holder.backMoney.setVisibility(View.GONE);
            holder.backMoney.setText("确认收货");
        }

        // Status 30 hides all three action views and sets no new text.
        if (order.getStatus() == 30) {
            holder.type.setText("异常订单");

            holder.shippingAddress.setVisibility(View.GONE);
            holder.expressText.setVisibility(View.GONE);
            holder.backMoney.setVisibility(View.GONE);
        }


        // Exactly one item shows the single-product layout; any other count shows the horizontal
        // strip and a count.
        if (order.getOrderItems().size() == 1) {

            holder.espiItems.setVisibility(View.GONE);
            holder.jmxItem.setVisibility(View.VISIBLE);
            OrderListData.DataBean.ListBean.OrderItemsBean itemsBean = order.getOrderItems().get(0);
            ImageLoader2.loadImage(context, itemsBean.getProductImg(), holder.itemIcon);
            holder.itemName.setText(itemsBean.getProductName());
            // The item price is shown first and stays only for pay types not listed below; types
            // 1, 2 and 10 replace it with the order's cash total, type 3 shows credit alone, and
            // types 4, 5 and 20 show cash followed by " +" and then the credit, so the row reads
            // as cash plus credit.
            holder.itemPrice.setText(itemsBean.getPrice() + "");
            holder.itemPrice.setVisibility(View.VISIBLE);
            holder.itemCredit.setVisibility(View.GONE);
            if (order.getPayType() == 1 || order.getPayType() == 2 || order.getPayType() == 10) {
                holder.itemPrice.setVisibility(View.VISIBLE);
                holder.itemPrice.setText(order.getPayCash() + "");
                holder.itemCredit.setVisibility(View.GONE);
            } else if (order.getPayType() == 3) {
                holder.itemPrice.setVisibility(View.GONE);

                holder.itemPrice.setText(order.getPayCash() + "");
                holder.itemCredit.setVisibility(View.VISIBLE);
                holder.itemCredit.setText(order.getPayCredit() + "");
            } else if (order.getPayType() == 4 || order.getPayType() == 5 || order.getPayType() == 20) {

                holder.itemPrice.setVisibility(View.VISIBLE);

                holder.itemPrice.setText(order.getPayCash() + " +");
                holder.itemCredit.setVisibility(View.VISIBLE);
                holder.itemCredit.setText(order.getPayCredit() + "");
            }
        } else {

            holder.espiItems.setVisibility(View.VISIBLE);
            holder.jmxItem.setVisibility(View.GONE);

            // A fresh inner adapter and horizontal layout manager are attached on each bind, so a
            // recycled row shows only this order's items.
            OrderShopItemAdapter adapter = new OrderShopItemAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.espiProductList.setLayoutManager(layoutManager);

            holder.espiProductList.setAdapter(adapter);
            adapter.updateItems(order.getOrderItems());

            // The count text wraps the item count, so three items read 共3件.
            holder.espiTotal.setText("共" + order.getOrderItems().size() + "件");
        }

        holder.orderId.setText(order.getOrderId());
        // createdTime is treated as epoch milliseconds and formatted with the base activity's
        // shared date-time formatter.
        holder.submitTime.setText(CheryBaseActivity.dateTimeFormat.format(new Date(order.getCreatedTime())));
        holder.receiver.setText(order.getReceiver());
        holder.mobile.setText(order.getContactNumber());
        holder.shopAddress.setText(order.getShippingAddr());
        holder.expressNumber.setText(order.getExpressNo());

        // Tapping the express number clears the clipboard, copies the number and confirms with a
        // short toast.
        holder.expressNumber.setOnClickListener(view -> {
            ClipboardUtils.clear();
            ClipboardUtils.copyText(order.getExpressNo());
            ToastUtils.showShort("复制成功！");
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Shared by the confirm-receipt and cancel dialogs; it references only the most recently
     * opened one.
     */
    public TwoButtonDialog dialog;

    /**
     * May stay null, in which case a confirmed receipt updates nothing on the host side.
     */
    public OnItemRefreshListener listener;

    public void setListener(OnItemRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Told the row of an order whose receipt the server accepted; the position is -1 if the order
     * is no longer in the list.
     */
    public interface OnItemRefreshListener {
        void onItemRefresh(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public TextView orderId;
        public TextView submitTime;
        public TextView receiver;
        public TextView mobile;
        public TextView shopAddress;
        public TextView expressNumber;
        public TextView shippingAddress;
        public RunTimeTv backMoney;
        public TextView expressText;
        public RecyclerView espiProductList;
        public LinearLayout espiItems;
        public ConstraintLayout jmxItem;
        public ImageView itemIcon;
        public TextView itemName;
        public TextView itemPrice;
        public TextView itemCredit;

        public TextView espiTotal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            orderId = itemView.findViewById(R.id.order_id);
            submitTime = itemView.findViewById(R.id.submit_time);
            espiProductList = itemView.findViewById(R.id.espi_product_list);
            espiItems = itemView.findViewById(R.id.espi_items);
            receiver = itemView.findViewById(R.id.receiver);
            mobile = itemView.findViewById(R.id.mobile);
            shopAddress = itemView.findViewById(R.id.shop_address);
            expressNumber = itemView.findViewById(R.id.express_number);
            expressText = itemView.findViewById(R.id.express_text);
            shippingAddress = itemView.findViewById(R.id.shipping_address);
            backMoney = itemView.findViewById(R.id.back_money);

            itemIcon = itemView.findViewById(R.id.item_icon);
            itemName = itemView.findViewById(R.id.item_name);
            itemPrice = itemView.findViewById(R.id.item_price);
            itemCredit = itemView.findViewById(R.id.item_credit);
            jmxItem = itemView.findViewById(R.id.jmx_item);

            espiTotal = itemView.findViewById(R.id.espi_total);

        }
    }


    /**
     * Clears before copying, so the argument must not be this adapter's own orders list or the
     * result is empty.
     */
    public void replaceData(List<OrderListData.DataBean.ListBean> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Works on whatever the dialog field currently holds, so it must run after a dialog has been
     * assigned to it.
     */
    public void centerDialog() {
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DensityUtils.dpToPx(context, 330.0F);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * The confirm action is a CancelOrderListener bound to this adapter and the given order.
     */
    public void showCancelDialog(OrderListData.DataBean.ListBean order) {
        dialog = new TwoButtonDialog(context);
        dialog.setTitleText("订单取消");
        dialog.setMessage("您确定要取消这个订单吗?");
        dialog.setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("确认", new CancelOrderListener(this, order));
        dialog.show();
        centerDialog();
    }


    /**
     * Holds the adapter and the order explicitly, so the cancel request and its callback act on
     * that order, not on whatever row position it later occupies.
     */
    public static class CancelOrderListener implements View.OnClickListener {

        private final OrderListAdapter adapter;

        private final OrderListData.DataBean.ListBean bean;

        public CancelOrderListener(OrderListAdapter adapter, OrderListData.DataBean.ListBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the request is sent, so a failed cancel leaves no
            // dialog open and changes nothing.
            adapter.dialog.dismiss();
            ApiClient.cancelOrder("", bean.getOrderId(), new CancelOrderCallback(this));
        }

        public static class CancelOrderCallback extends ApiCallbacks.ApiCallback {
            private final CancelOrderListener listener;

            public CancelOrderCallback(CancelOrderListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSuccess(String response) {
                // A result code of 0 means success: the order's status becomes 25 locally and
                // every row is redrawn, so the row rebinds as cancelled without reloading the
                // list.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean != null && baseBean.getResultCode() == 0) {
                    listener.bean.setStatus(25);
                    ToastUtil.showToast(listener.adapter.context, "取消成功", Toast.LENGTH_SHORT).show();
                    listener.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode, String response) {

            }
        }
    }

}
