/*
 * Runs the shopping cart screen: a swipeable list of cart items, a total, a checkout/delete button
 * and a slide-up panel for changing an item's specification. Cart data comes from loadCartData,
 * and the adapter's change listener recomputes the total from the checked items and relabels the
 * button. editMode holds the button's mode. refreshCartSummary binds it to build a PostPay order
 * and open the pay screen. enterEditMode binds it to a confirm dialog that deletes the checked
 * items, and each mode sets the title bar action to switch to the other. The spec panel is opened
 * by showSkuPanel, filled by SkuDetailCallback and updated by SkuSelectionListener through skuPost
 * and loadSkuDetail; confirm then sends the chosen sku and reloads the cart.
 */
package com.pelrolia.ev.ui.shop.ui.car;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean2;
import com.pelrolia.ev.model.PostPay;
import com.pelrolia.ev.model.ShopcarList;
import com.pelrolia.ev.model.SkuBean;
import com.pelrolia.ev.model.SkuPost;
import com.pelrolia.ev.model.UpdataShopCarItem;
import com.pelrolia.ev.ui.shop.adapter.ShopItemListCardAdapter;
import com.pelrolia.ev.ui.shop.ui.PayOrderInfoActivity;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.HiCheckView;
import com.pelrolia.ev.ui.view.SkuItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import braderia.net.api.ApiClient;
import app.dialog.TwoButtonDialog;

import lib.core.common.callback.ApiCallbacks.ApiCallback;
import lib.core.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

public class ShopCarActivity extends CheryBaseActivity {

    @HiView(R.id.detailLayout)
    public ConstraintLayout detailLayout;

    @HiView(R.id.maskView)
    public View maskView;

    @HiView(R.id.skuPanel)
    public LinearLayout skuPanel;
    @HiView(R.id.skuImage)
    public ImageView skuImage;
    @HiView(R.id.skuName)
    public TextView skuNameText;
    @HiView(R.id.skuPrice)
    public TextView skuPriceText;
    @HiView(R.id.btn_sure)
    public FindButton confirmButton;
    /**
     * True while the button deletes instead of checking out; set only by enterEditMode and cleared
     * by refreshCartSummary.
     */
    public boolean editMode;
    /**
     * Set by onResetItem right after showSkuPanel opens the panel; sent as the path value when the
     * chosen spec is confirmed.
     */
    public int selectedPosition;

    /**
     * Hides the panel, its mask and the outer detail layout together; used by the mask tap, the
     * close button and a successful confirm.
     */
    public void hideSkuPanel() {
        detailLayout.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        skuPanel.setVisibility(View.GONE);
    }

    @HiView(R.id.selected_text)
    public TextView selectedSpecText;
    @HiView(R.id.stock)
    public TextView stockText;

    @HiView(R.id.sku_container)
    public LinearLayout skuAttrContainer;
    /**
     * Last spec response stored by SkuDetailCallback; confirm reads its skuId and does nothing
     * while it or its data is null.
     */
    public SkuBean skuBean;
    /**
     * Spec selection built by SkuSelectionListener and sent with each loadSkuDetail request; null
     * until a spec is first chosen.
     */
    public SkuPost skuPost;
    /**
     * Attribute rows built once by SkuDetailCallback; while the list is non-empty, later spec
     * responses reuse the rows and keep the current choices.
     */
    public List<SkuItemView> skuItemViews = new ArrayList<>();
    public TwoButtonDialog dialog;

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @HiView(R.id.recyclerView)
    public SwipeRecyclerView cartRecyclerView;
    public ShopItemListCardAdapter cartAdapter;

    @HiView(R.id.sku_total)
    public TextView totalPriceText;
    @HiView(R.id.sku_choose)
    public FindButton checkoutButton;
    @HiView(R.id.sku_all)
    public HiCheckView selectAllCheck;

    /**
     * Snapshot of the checked items, refreshed on every adapter change and reload; checkout builds
     * its order from this list.
     */
    public List<ShopcarList.DataBeanX.DataBean> cartItems = new ArrayList<>();

    // 供同包的回调类取得上下文
    public static Context dialogContext(ShopCarActivity activity) {
        return activity.context;
    }

    /**
     * Used by SkuDetailCallback to load the spec image.
     */
    public static Context imageContext(ShopCarActivity activity) {
        return activity.context;
    }

    /**
     * Used by SkuDetailCallback to build the attribute rows.
     */
    public static Context skuViewContext(ShopCarActivity activity) {
        return activity.context;
    }

    @Override
    public void initData() {
        // Called before the adapter exists, so the button starts disabled with the plain label.
        refreshCartSummary();
        SwipeMenuCreator swipeMenuCreator =
                (leftMenu, rightMenu, position) -> {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                    deleteItem.setBackgroundColor(Color.parseColor("#FF0000"));
                    deleteItem.setImage(R.mipmap.ic_shop_car_text);
                    deleteItem.setWidth(DensityUtils.dp2px(context, 120));
                    deleteItem.setHeight(DensityUtils.dp2px(context, 80));
                    rightMenu.addMenuItem(deleteItem);
                };

        // The swipe menu creator and click listener are set only while no adapter is attached, and
        // before setAdapter below.
        if (cartRecyclerView.getAdapter() == null) {
            cartRecyclerView.setOnItemMenuClickListener(menuClickListener);
            cartRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        }
        cartAdapter = new ShopItemListCardAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        cartRecyclerView.setLayoutManager(layoutManager);
        cartRecyclerView.setAdapter(cartAdapter);
        cartAdapter.setChangeListener(new ShopItemListCardAdapter.OnCartChangeListener() {
            @Override
            public void onResetItem(String id, int postion) {
                showSkuPanel(id);
                selectedPosition = postion;
            }

            @Override
            public void onChange() {
                // Example: checked items priced 12.5 x 2 and 3.0 x 1 give a total of 28.0, shown
                // as "¥ 28.00".
                cartItems = cartAdapter.getCheckedItems();
                double total = 0;
                for (ShopcarList.DataBeanX.DataBean item : cartItems) {
                    total += item.getPrice() * item.getQuantity();
                }
                String formatted = String.format("%.2f", Float.valueOf("" + total));
                totalPriceText.setText("¥ " + formatted);
                // Keeps the current mode and only refreshes that mode's button label and count.
                if (!editMode) {
                    refreshCartSummary();
                } else {
                    enterEditMode();
                }
                // Mirrors the adapter's all-checked state on the select-all box.
                selectAllCheck.setChecked(cartAdapter.isAllChecked(), false);
            }
        });
        // 刷新效果，不需要加载更多
        refreshLayout.setEnableLoadMore(false);
        // 下拉刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCartData();
            }
        });
        loadCartData();
        selectAllCheck.setOnCheckListener(new HiCheckView.CheckChangeListener() {
            @Override
            public void onCheckChanged(HiCheckView view, boolean isChecked) {
                // Toggles every item in the adapter, which then reports back through onChange.
                cartAdapter.toggleAllChecked();
            }
        });
    }

    public void loadCartData() {
        ApiClient.getCartItems(new ApiCallback() {

            @Override
            public void onError(int code, String error) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.finishRefresh();
                ShopcarList baseBean = new Gson().fromJson(result, ShopcarList.class);
                if (baseBean != null) {
                    if (baseBean.getResultCode() == 0) {
                        // Replaces the list, then recomputes the checked items and the total the
                        // same way onChange does.
                        cartAdapter.updateItems(baseBean.getData().getData());
                        cartItems = cartAdapter.getCheckedItems();
                        double total = 0;
                        for (ShopcarList.DataBeanX.DataBean item : cartItems) {
                            total += item.getPrice() * item.getQuantity();
                        }
                        String formatted = String.format("%.2f", Float.valueOf("" + total));
                        totalPriceText.setText("¥ " + formatted);
                        // Any successful reload returns the screen to checkout mode, including a
                        // reload after a delete.
                        refreshCartSummary();
                    }
                }
            }
        });
    }

    /**
     * Sends the current skuPost for the product; the response goes to SkuDetailCallback, which
     * writes back into this activity.
     */
    public void loadSkuDetail(String id) {
        ApiClient.updateSku("" + id, skuPost, new SkuDetailCallback(this, id));
    }

    /**
     * Sets checkout mode: the button is enabled only with at least one checked item and then shows
     * the count, e.g. "结算（3）".
     */
    public void refreshCartSummary() {
        editMode = false;
        if (cartAdapter != null && cartAdapter.getCheckedItems().size() > 0) {
            checkoutButton.setButtonEnabled(true);
            checkoutButton.setText("结算（" + cartAdapter.getCheckedItems().size() + "）");
        } else {
            checkoutButton.setText("结算");
            checkoutButton.setButtonEnabled(false);
        }
        // The title bar action switches to edit mode.
        showEmptyStateWithActions("购物车", "管理", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterEditMode();
            }
        });
        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds one JSON object per checked item with productId and quantity; skuId is
                // added only when positive, so items without a spec omit it.
                List<JsonObject> params = new ArrayList<>();
                PostPay order = new PostPay();
                // Fixed order values; the item list is attached below, and the whole order goes to
                // the pay screen as a JSON string under "json".
                order.setAddrId(-1);
                order.setCustomPay(null);
                order.setSettlementType(1);
                for (ShopcarList.DataBeanX.DataBean item : cartItems) {
                    JsonObject object = new JsonObject();
                    object.addProperty("productId", item.getProductId());
                    object.addProperty("quantity", item.getQuantity());
                    if (item.getSkuId() > 0) {
                        object.addProperty("skuId", item.getSkuId());
                    }
                    params.add(object);
                }
                Bundle bundle = new Bundle();
                order.setProductQuantities(params);
                bundle.putString("json", new Gson().toJson(order));
                openActivityWithBundle(PayOrderInfoActivity.class, bundle);
            }
        });
    }

    /**
     * Switches the button to delete mode; in this method its label ends up showing the checked
     * count, e.g. "删除（2）".
     */
    public void enterEditMode() {
        editMode = true;
        if (cartAdapter.getCheckedItems().size() > 0) {
            checkoutButton.setDeleteStyle();
        } else {
            checkoutButton.setText("删除");
            checkoutButton.setButtonEnabled(false);
        }
        checkoutButton.setText("删除（" + cartAdapter.getCheckedItems().size() + "）");
        // The title bar action returns to checkout mode.
        showEmptyStateWithActions("购物车", "完成", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshCartSummary();
            }
        });

        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new TwoButtonDialog(dialogContext(ShopCarActivity.this));
                dialog.setTitleText("删除购物车");
                dialog.setMessage("确认删除这" + cartAdapter.getCheckedItems().size() + "个宝贝？");
                // The negative button, labelled as the confirm choice, sends the delete request
                // for all checked items and reloads the cart on success; the positive button only
                // closes the dialog.
                dialog.setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ApiClient.deleteCartItems(cartAdapter.getCheckedItems(), new ApiCallback() {
                            @Override
                            public void onError(int code, String error) {
                                showToast(error);
                            }

                            @Override
                            public void onSuccess(String result) {
                                loadCartData();
                            }
                        });
                    }
                });
                dialog.setPositiveButton("我再想想", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Runs after show() to resize the dialog window.
                configureDialogWindow();
            }
        });
    }

    /**
     * Opens the spec panel for one product, rebinds its close and confirm handlers on each call,
     * then requests the product's spec detail.
     */
    public void showSkuPanel(String id) {
        detailLayout.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
        skuPanel.setVisibility(View.VISIBLE);
        findViewById(R.id.maskView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSkuPanel();
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSkuPanel();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (skuBean == null || skuBean.getData() == null) {
                    return;
                }
                // Sends the sku from the last spec response with quantity 1; on result code 0 the
                // panel closes and the cart reloads, otherwise the server message is shown.
                startLoading();
                UpdataShopCarItem post = new UpdataShopCarItem();
                post.setSkuId(skuBean.getData().getSkuId());
                post.setQuantity(1);
                post.setProductId(id);
                ApiClient.updateCartItem("" + selectedPosition, post, new ApiCallback() {
                    @Override
                    public void onError(int code, String error) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        BaseBean2 baseBean = new Gson().fromJson(result, BaseBean2.class);
                        if (baseBean != null) {
                            if (baseBean.getResultCode() == 0) {
                                hideSkuPanel();
                                loadCartData();
                            } else {
                                showToast(baseBean.getResultMsg());
                            }
                        }
                    }
                });
            }
        });
        // Uses whatever skuPost currently holds; SkuDetailCallback fills the panel from the
        // response.
        loadSkuDetail(id);
    }

    /**
     * Centres the dialog and sets its width to 330dp converted to pixels.
     */
    public void configureDialogWindow() {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER; // 居中显示
        params.width = DensityUtils.dp2px(context, 330); // 宽度为 330dp

        dialog.getWindow().setAttributes(params);
    }

    /**
     * Swipe-menu click handler set in initData: it closes the menu and sends a one-item delete
     * request, then reloads the cart on success or shows the error text on failure.
     */
    public OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge bridge, int menuPosition) {
            bridge.closeMenu();
            bridge.getDirection();
            bridge.getPosition();
            List<ShopcarList.DataBeanX.DataBean> deleteItems = new ArrayList<>();
            deleteItems.add(cartAdapter.getItems().get(menuPosition));
            ApiClient.deleteCartItems(deleteItems, new ApiCallback() {
                @Override
                public void onError(int code, String error) {
                    showToast(error);
                }

                @Override
                public void onSuccess(String result) {
                    loadCartData();
                }
            });
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void onDestroy() {
        // ends the adapter's polling thread, which sends a quantity change still waiting
        cartAdapter.timerThread.interrupt();
        super.onDestroy();
    }
}
