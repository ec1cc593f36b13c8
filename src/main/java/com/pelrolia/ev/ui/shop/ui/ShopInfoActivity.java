/*
 * Shows one product's detail page. launch passes a product id, initData wires the banner and the
 * bottom-bar buttons, and loadShopInfo fetches the product and fills the title, prices, stock,
 * HTML description, favorite state and banner images. A successful product load calls loadSkuInfo,
 * which posts the current skuPost selection and fills the spec panel with that SKU's picture,
 * price and stock, building one SkuItemView row per attribute when no rows exist. Add to cart and
 * buy now share a two-tap flow: the first tap opens the spec panel, and a tap while it is visible
 * checks the selection, then either calls the cart API or opens the payment screen with a
 * serialized order. shopInfo, skuBean, skuPost, quantity and skuItemViews are shared by these
 * callbacks, and closing the panel resets the selection and reloads everything.
 */
package com.pelrolia.ev.ui.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import chen.lion.hilib.view.BadgeView;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BannerEntity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.BaseBean2;
import com.pelrolia.ev.model.PostPay;
import com.pelrolia.ev.model.ShopInfo;
import com.pelrolia.ev.model.ShopcarList;
import com.pelrolia.ev.model.SkuBean;
import com.pelrolia.ev.model.SkuPost;
import com.pelrolia.ev.ui.control.adapter.NoJetourBannerAdapter;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.pelrolia.ev.ui.shop.ui.car.ShopCarActivity;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.SkuItemView;
import com.tencent.smtt.sdk.WebView;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.List;

import braderia.net.api.ApiClient;
import app.nav.ImageLoader2;
import app.nav.UserSession;
import lib.core.common.util.DensityUtils;

public class ShopInfoActivity extends CheryBaseActivity {
    @HiView(R.id.tv_title)
    public TextView titleView;
    @HiView(R.id.st_credits)
    public TextView creditView;
    @HiView(R.id.tv_price_tag)
    public TextView priceTagView;
    @HiView(R.id.btn_buy_now)
    public FindButton buyButton;
    @HiView(R.id.tv_sales_rank)
    public TextView salesView;
    @HiView(R.id.tv_shipping)
    public TextView expressFeeView;
    @HiView(R.id.tv_inventory_info)
    public TextView stockInfoView;
    @HiView(R.id.tv_comment_count)
    public TextView commentsView;

    @HiView(R.id.wv_main)
    public WebView webView;
    @HiView(R.id.iv_shopcar)
    public ImageView cartIcon;
    @HiView(R.id.layout_favorite)
    public LinearLayout favoriteLayout;
    @HiView(R.id.iv_favorite)
    public ImageView favoriteIcon;
    @HiView(R.id.tv_favorites_text)
    public TextView favoriteText;

    @HiView(R.id.banner)
    public Banner banner;
    @HiView(R.id.layout_indicator)
    public LinearLayout indicatorLayout;
    /**
     * Product id read from the launch intent; every reload reuses it, including those after a
     * favorite toggle and after the spec panel closes.
     */
    public String shopId;
    /**
     * Last parsed product response, replaced on each loadShopInfo success; click handlers return
     * early while it or its data is null.
     */
    public ShopInfo shopInfo;
    /**
     * Last parsed SKU response for the current selection; a skuId of 0 together with a non-empty
     * attribute list is treated as an incomplete spec choice.
     */
    public SkuBean skuBean;
    /**
     * Badge attached to cartIcon, or null until the cart first has items; refreshCartBadge
     * detaches it before making a replacement.
     */
    public BadgeView cartBadge;

    public NoJetourBannerAdapter bannerAdapter;
    /**
     * Backing list for bannerAdapter; it is cleared and refilled in place, so the adapter keeps
     * working on the same list object.
     */
    public List<BannerEntity> bannerEntities = new ArrayList<>();
    /**
     * The id travels under the "shopId" extra, which initData reads back as its first step.
     */
    public static void launch(String shopId, Context context) {
        Intent intent = new Intent(context, ShopInfoActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        shopId = getIntent().getStringExtra("shopId");
       // The adapter wraps the still-empty shared list; images are added after the product
       // response arrives.
       bannerAdapter=new NoJetourBannerAdapter(bannerEntities);
        showEmptyState("",null);
        // The banner follows this activity's lifecycle and auto-advances every 5000 ms once
        // started.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // 页面滚动
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // 更新指示点
                        if (indicatorLayout.getChildCount()<=position){
                            return;
                        }

                        // Every dot is redrawn so that exactly one is selected: with 3 dots and
                        // position 2, dots 0 and 1 become plain and dot 2 becomes the pill.
                        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                            updateIndicatorDot((ImageView) indicatorLayout.getChildAt(i), i == position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) { // 滑动状态改变
                    }
                })
                .setAdapter(bannerAdapter)
                .setLoopTime(5000)
                .start();
        // Two taps are needed: the first opens the spec panel, and the second, made while the
        // panel is visible, validates the choice and submits it.
        findViewById(R.id.layout_add_to_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Guests are sent to login before the panel or any cart request.
                 if (!UserSession.isLoggedIn()){
                    openActivity(LoginActivity.class);
                    return;
                }
                if (!isSkuPanelShown()){
                    showSkuPanel();
                }else{
                    // With no SKU response yet there is nothing to submit, so the tap is ignored
                    // silently.
                    if (skuBean==null||skuBean.getData()==null){
                        return;
                    }
                    // A product with attributes must have a resolved skuId; a product without
                    // attributes passes with skuId 0.
                    if (skuBean.getData().getProductAttrValues().size()>0 && skuBean.getData().getSkuId()==0){
                        showToast("规格没有选择");
                        return;
                    }
                    if (shopInfo==null||shopInfo.getData()==null){
                        return;
                    }
                    // startLoading is paired with hideLoading in both the success and failure
                    // callbacks.
                    startLoading();
                    // quantity is sent as it stands; the minus button keeps it at 1 or more.
                    ApiClient.addToCart(shopInfo.getData().getProductId(), quantity, skuBean.getData().getSkuId(), new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onSuccess(String data) {
                            hideLoading();
                            BaseBean2 baseBean = new Gson().fromJson(data, BaseBean2.class);
                            if (baseBean != null) {
                                // Result code 0 is success; the badge is then refetched from the
                                // server instead of being incremented locally.
                                if (baseBean.getResultCode()==0) {
                                    showToast("加入购物车成功");
                                    refreshCartBadge();
                                }else {
                                    showToast(baseBean.getResultMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // A network failure only clears the loading state and shows no
                            // message.
                            hideLoading();
                        }
                    });

                }
            }
        });


        // The toggle does not flip the icon itself; on success it reloads the whole product so the
        // icon and text follow the server's isFavorite value.
        favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLoggedIn()){
                    openActivity(LoginActivity.class);
                    return;
                }
                if ( shopInfo==null|| shopInfo.getData()==null){
                    return;
                }

                // 切换收藏状态
                ApiClient.switchFavorite(shopInfo.getData().getProductId(),new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String data) {
                        BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                        if (baseBean != null) {
                            if (baseBean.getResultCode()==0) {
                                loadShopInfo(shopId);
                            }else {
                                // Any non-zero result code shows the same fixed message, whatever
                                // the server sent.
                                showToast("操作频繁");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });

            }
        });
        // Requires login and a loaded product, then hands the product id to ItemPostActivity under
        // the "id" key.
        findViewById(R.id.layout_contact_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLoggedIn()){
                    openActivity(LoginActivity.class);
                    return;
                }
                if (shopInfo==null||shopInfo.getData()==null){
                    return;
                }
               Bundle bundle = new Bundle();
                bundle.putString("id",shopInfo.getData().getProductId());
                openActivityWithBundle(ItemPostActivity.class,bundle);

            }
        });
        // First product load; loadSkuInfo, the buy button listener and the banner images all
        // follow from its success.
        loadShopInfo(shopId);
    }

    // 更新指示点样式
    public final void updateIndicatorDot(ImageView dot, boolean isSelected) {
        // Edits the dot's own layout params and sets them back so the new size takes effect: a
        // selected dot becomes a 16 by 8 dp pill, and the others wrap their drawable.
        ViewGroup.LayoutParams params = dot.getLayoutParams();
        int imageSrc;
        if (isSelected) {
            params.width = DensityUtils.dp2px(16);
            params.height = DensityUtils.dp2px(8);
            imageSrc =R.drawable.ic_indicator_pill;
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageSrc = R.drawable.ic_indicator_dot;
        }
        dot.setLayoutParams(params);
        dot.setImageResource(imageSrc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_shop_base_info;
    }

    /**
     * Unit count used by both add to cart and buy now; it starts at 1, changes only through the
     * minus and plus buttons, and is kept across SKU changes and panel closes.
     */
    public int quantity=1;
    @HiView(R.id.iv_product_image)
    public ImageView mainPicView;
    @HiView(R.id.tv_product_name)
    public TextView skuNameView;
    @HiView(R.id.tv_product_price)
    public TextView skuPriceView;
    @HiView(R.id.tv_quantity)
    public TextView quantityView;
    @HiView(R.id.tv_minus)
    public TextView minusView;
    @HiView(R.id.tv_plus)
    public TextView plusView;

    @HiView(R.id.tv_stock)
    public TextView skuStockView;
    @HiView(R.id.tv_selected_specs)
    public TextView selectedSpecView;

    @HiView(R.id.scroll_content)
    public ScrollView scrollView;
    @HiView(R.id.layout_attributes)
    public LinearLayout skuContainer;
    /**
     * Fetches the product by id and, on result code 0, fills the page and starts the SKU request;
     * any other result code or a network failure shows a message and closes the screen.
     */
    public void loadShopInfo(String shopId) {
        ApiClient.getProduct(shopId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                shopInfo = new Gson().fromJson(data, ShopInfo.class);
                if (shopInfo != null) {
                    if (shopInfo.getResultCode()==0) {
                        // loadSkuInfo is asynchronous, and its callback also sets the buy and cart
                        // buttons from SKU stock, so whichever response arrives last decides their
                        // state.
                        loadSkuInfo();
                        titleView.setText(shopInfo.getData().getName());
                        priceTagView.setText(shopInfo.getData().getPrice()+"");
                        creditView.setText(shopInfo.getData().getCredit()+"");
                        commentsView.setText("用户评价（" + shopInfo.getData().getComments() + "）");
                        buyButton.setActive(true);

                        // JavaScript is enabled before the description loads so scripts in the
                        // HTML can run; the HTML string is rendered directly with no base URL.
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.loadDataWithBaseURL(null,  shopInfo.getData().getHtmlStr(), "text/html", "utf-8", null);


                        buyButton.setActive(true);

                        if (shopInfo.getData().isFavorite()){
                            favoriteIcon.setImageResource(R.mipmap.ic_liked);
                                favoriteText.setText("已收藏");
                        }else {
                                favoriteText.setText("收藏");
                                favoriteIcon.setImageResource(R.mipmap.ic_favorite);
                        }
                        salesView.setText(shopInfo.getData().getSale()+"");
                        expressFeeView.setText("快递：¥ "+shopInfo.getData().getExpressFee());
                        stockInfoView.setText("库存："+shopInfo.getData().getRealStock());

                        // Product stock of 0 marks the page sold out and disables both purchase
                        // paths; otherwise both are re-enabled, since a reload can follow a
                        // sold-out state.
                        if (shopInfo.getData().getRealStock()==0){
                            buyButton.setActive(false);
                            buyButton.setText("已售罄");
                            findViewById(R.id.layout_add_to_cart).setEnabled(false);
                        }else {
                            findViewById(R.id.layout_add_to_cart).setEnabled(true);
                            buyButton.setActive(true);
                            buyButton.setText("立即购买");
                        }

                        // The listener is replaced on each successful load and reads shopInfo,
                        // skuBean and quantity at tap time, not at assignment.
                        buyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                             if (!UserSession.isLoggedIn()){
                                    openActivity(LoginActivity.class);
                                    return;
                                }
                                if (!isSkuPanelShown()){
                                    showSkuPanel();
                                }else{
                                    if (skuBean==null||skuBean.getData()==null){
                                        return;
                                    }
                                    if (skuBean.getData().getProductAttrValues().size()>0 && skuBean.getData().getSkuId()==0){
                                        showToast("规格没有选择");
                                        return;
                                    }
                                    // 直接购买
                                    List<JsonObject>list = new ArrayList<>();
                                    // Order handed to the payment screen; the address -1, pay type
                                    // 10 and settlement type 2 are fixed values passed through as
                                    // they are.
                                    PostPay postPay = new PostPay();
                                     postPay.setAddrId(-1);
                                     postPay.setCustomPay(null);
                                     postPay.setPayType(10);

                                    postPay.setSettlementType(2);
                                    JsonObject obj = new JsonObject();
                                    obj.addProperty("productId",shopInfo.getData().getProductId());
                                    obj.addProperty("quantity",quantity);
                                    // skuId is added only when positive, so a product without
                                    // attributes sends just productId and quantity, for example a
                                    // quantity of 2 and no skuId.
                                    if (skuBean.getData().getSkuId()>0) {
                                        obj.addProperty("skuId", skuBean.getData().getSkuId());
                                    }
                                    list.add(obj);
                                    Bundle bundle = new Bundle();
                                    postPay.setProductQuantities(list);
                                    // The whole PostPay is serialized to a JSON string under
                                    // "json" for PayOrderInfoActivity to read.
                                    bundle.putString("json",new Gson().toJson(postPay));
                                    openActivityWithBundle(PayOrderInfoActivity.class,bundle);
                                }
                            }
                        });

                        // Cleared first so that a reload, after a favorite toggle or panel close,
                        // does not append duplicate images.
                        bannerEntities.clear();

                        for (String  imageUrl : shopInfo.getData().getImages()) {
                            bannerEntities.add(new BannerEntity(imageUrl,"","",100));
                        }
                        // Dots are built before the adapter refresh. The first dot is marked
                        // selected, matching the first image shown at item 1.
                        buildIndicators();
                        bannerAdapter.notifyDataSetChanged();
                        if (bannerEntities.size()>0){
                            // With at least one image the banner is moved to item 1, the first
                            // image.
                            banner.setCurrentItem(1);
                        }

                    }
                    else {
                        // A non-zero result code shows the server message and closes the screen.
                        showToast(shopInfo.getResultMsg());
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A network failure also shows the message and closes the screen, since the page
                // has no product to show.
                showToast(message);
                finish();
            }
        });
    }

    /**
     * Refetches the cart and shows the number of distinct cart lines with a positive quantity, not
     * the total units: lines with quantities 2, 0 and 3 give a badge of 2.
     */
    public void refreshCartBadge() {
        // 1. 请求服务器获取购物车内产品数量
        ApiClient.getCartItems(new ApiCallbacks.ApiCallback() {
            // 2. 解析返回结果
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                ShopcarList cartResponse = gson.fromJson(data, ShopcarList.class);
                if (cartResponse==null){
                    return;
                }
                // Any non-zero result code leaves the existing badge unchanged.
                if (cartResponse.getResultCode()!=0){
                    return;
                }

                // 3. 遍历购物车产品列表，统计产品种类数量
                int itemCount = 0;
                for (ShopcarList.DataBeanX.DataBean item : cartResponse.getData().getData()) {
                 if (item.getQuantity()>0){
                     itemCount++;
                 }
                }

                if (itemCount > 0) {
                    // 4. 如果数量大于0，创建BadgeView并设置数量
                    if (cartBadge != null) {
                        cartBadge.setHideOnNull(true); // 如果count=0，强制隐藏
                        cartBadge.setTargetView(null); // 从View中移除BadgeView
                    }
                    cartBadge = new BadgeView(context);
                    cartBadge.setBadgeCount(itemCount);

                    // 5. 设置BadgeView附着在购物车图标View上
                    cartBadge.setTargetView(cartIcon);
                } else {
                    // 6. 如果数量为0，移除BadgeView
                    if (cartBadge != null) {
                        // Setting the count to 0 with hide-on-null hides the badge before it is
                        // detached from the icon.
                        cartBadge.setBadgeCount(0);
                        cartBadge.setHideOnNull(true); // 如果count=0，强制隐藏
                        cartBadge.setTargetView(null); // 从View中移除BadgeView
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        // The cart icon listener is set on every call, whether or not the cart request succeeds,
        // and it opens the cart only for logged-in users.
        cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLoggedIn()){
                    openActivity(LoginActivity.class);
                    return;
                }
                openActivity(ShopCarActivity.class);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refetches the badge each time the screen returns to the foreground, for example after
        // visiting the cart, where lines may have changed.
        refreshCartBadge();

    }
    /**
     * Asks the server for the SKU that matches skuPost and fills the spec panel from it; rows are
     * built only when skuItemViews is empty.
     */
    public void loadSkuInfo() {
        if (shopInfo == null || shopInfo.getData()==null) return;
        // skuPost is null on the first load and after a dismiss, so those requests carry no
        // selection; the product id is sent as a string.
        ApiClient.updateSku(shopInfo.getData().getProductId()+"", skuPost, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // 转化成 skuBean类型数据
                // 填写所有SKU视图
                skuBean=new Gson().fromJson(data,SkuBean.class);
                if (skuBean!=null){
                    if (skuBean.getResultCode()==0) {
                      if (skuBean.getData()!=null){
                          // The panel header, picture, name, price and stock, is refilled from
                          // every SKU response, so it tracks each new selection.
                          ImageLoader2.loadImage(context, skuBean.getData().getMainPic(), mainPicView);
                          skuNameView.setText(skuBean.getData().getName());
                          skuPriceView.setText("¥ "+skuBean.getData().getPrice());
                          skuStockView.setText("库存："+skuBean.getData().getStock());

                          // SKU stock of 0 disables buying exactly as a product stock of 0 does in
                          // loadShopInfo.
                          if (skuBean.getData().getStock()==0){
                              buyButton.setActive(false);
                              buyButton.setText("已售罄");
                              findViewById(R.id.layout_add_to_cart).setEnabled(false);
                          }else {
                              findViewById(R.id.layout_add_to_cart).setEnabled(true);
                              buyButton.setActive(true);
                              buyButton.setText("立即购买");
                          }
                          // 拦截规格面板上的点击
                          findViewById(R.id.layout_sku_panel).setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {

                              }
                          });

                          // Both quantity listeners are reassigned on every SKU response.
                          minusView.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  // quantity stays within 1..SKU stock. It cannot drop below 1,
                                  // and it cannot rise when the stock is 0.
                                  if (quantity>1){
                                      quantity--;
                                      quantityView.setText(""+quantity);
                                  }
                              }
                          });
                          plusView.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  // The limit is read from skuBean at tap time, so it uses the
                                  // latest SKU stock: with a stock of 3, taps move the quantity
                                  // from 1 to 2 to 3 and then stop.
                                  if (skuBean!=null&&skuBean.getData()!=null&&quantity<skuBean.getData().getStock()){
                                      quantity++;
                                      quantityView.setText(""+quantity);
                                  }
                              }
                          });


                      }

                    // Attribute rows are built on the first load and after the panel is dismissed.
                    // Later calls triggered by a selection refresh price and stock but keep the
                    // rows and their selections.
                    if (skuItemViews.size()==0&&skuBean.getData()!=null){
                        List<Sku>skuList = new ArrayList<>();
                        // Removes rows left from before a dismiss, because dismissSkuPanel empties
                        // skuItemViews but not this container.
                        skuContainer.removeAllViews();
                        for (SkuBean.DataBean.ProductAttrValuesBean spec : skuBean.getData().getProductAttrValues()) {
                            SkuItemView skuItemView = new SkuItemView(context);
                            Sku sku = new Sku();
                            sku.setMainImage(skuBean.getData().getMainPic());
                            List<SkuAttribute> skuAttributes1 = new ArrayList<>();
                            skuItemView.setData(spec);
                            skuItemView.setOnSkuReslut(new SkuItemView.SkuResultListener() {
                                @Override
                                public void onSkuSelected(String tagId, String tagText) {
                                    // A fresh SkuPost is built on each selection from all rows,
                                    // not only the tapped one.
                                    skuPost = new SkuPost();
                                    List<SkuPost.SkuPropertiesBean> skuProperties=new ArrayList<>();
                                    selectedSpecView.setText("已选：");
                                    for (SkuItemView skuItem : skuItemViews){
                                        // Rows whose result has an empty key, meaning nothing is
                                        // picked there yet, are left out of both the label and the
                                        // request.
                                        if (!TextUtils.isEmpty( skuItem.getResult().getKey())){
                                            selectedSpecView.append(skuItem.getResult().getKey()+"："+skuItem.getResult().getValue()+",");
                                            skuProperties.add(skuItem.getResult());
                                        }
                                    }
                                    // Drops the trailing comma: picks Color Red and Size L give
                                    // "已选：Color：Red,Size：L," and end as "...Size：L". With no row
                                    // picked, the last character of the label is removed instead.
                                    selectedSpecView.setText(selectedSpecView.getText().toString().substring(0,selectedSpecView.getText().length()-1));
                                    skuPost.setSkuProperties(skuProperties);
                                    // Re-requests the SKU for the new selection; the rows survive
                                    // because skuItemViews is no longer empty.
                                    loadSkuInfo();
                                }
                            });
                            for (String value : spec.getValues()) {

                                SkuAttribute skuAttribute = new SkuAttribute();
                                skuAttribute.setKey(spec.getName());
                                skuAttribute.setValue(value);
                                skuAttributes1.add(skuAttribute);

                            }
                            sku.setStockQuantity(1000);
                            sku.setAttributes(skuAttributes1);
                            sku.setId(spec.getId()+"");

                            skuList.add(sku);
                            skuContainer.addView(skuItemView);
                            // Registering the row lets every selection listener read it and stops
                            // later responses from rebuilding the rows.
                            skuItemViews.add(skuItemView);
                        }
                    }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /** sku 或者规格项 */
    public List<SkuItemView> skuItemViews = new ArrayList<>();
    /**
     * Builds one dot per banner image with 4 dp margins on each side and the first dot selected;
     * with zero or one image it hides the row and returns before clearing or adding any dots.
     */
    public final void buildIndicators() {
        if (bannerEntities.size()<=1) {

            indicatorLayout.setVisibility(View.GONE);
             return;
        }
        indicatorLayout.removeAllViews();
        for (int i = 0; i < bannerEntities.size(); i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMarginStart(DensityUtils.dp2px(4));
            params.setMarginEnd(DensityUtils.dp2px(4));
            dot.setLayoutParams(params);
            updateIndicatorDot(dot, i == 0);
            indicatorLayout.addView(dot);
        }
    }


    /**
     * Panel visibility is the switch that decides whether a buy or cart tap opens the panel or
     * submits.
     */
    public boolean isSkuPanelShown() {
        return findViewById(R.id.layout_sku_panel).getVisibility()==View.VISIBLE;
    }

    /**
     * Wires the mask and close button to dismissSkuPanel, sizes the attribute area, then shows the
     * mask and panel together.
     */
    public void showSkuPanel() {
        findViewById(R.id.mask_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSkuPanel();
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSkuPanel();
            }
        });
        // 动态计算 LinearLayout 的高度
        skuContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the natural height of all rows, without limits from the
        // parent.
        int layoutHeight = skuContainer.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();

        // 设置 ScrollView 的高度
        if ( layoutHeight> ConvertUtils.dp2px(200) ) {
            // Caps the scroll area at 200 dp: rows measuring 350 dp get a 200 dp area that
            // scrolls, while 120 dp of rows get exactly 120 dp.
            layoutHeight = ConvertUtils.dp2px(200);
        }
        if (layoutParams != null) {
            layoutParams.height = layoutHeight;
        }
        findViewById(R.id.mask_view).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_sku_panel).setVisibility(View.VISIBLE);
    }
/**
 * Selection sent with each SKU request; null means no spec has been chosen. Row listeners replace
 * it and dismissSkuPanel clears it.
 */
public SkuPost skuPost;
    /**
     * Closing the panel drops the chosen specs and reloads the product, so price and stock return
     * to the default SKU. The attribute rows are rebuilt with no selection.
     */
    public void dismissSkuPanel() {
        findViewById(R.id.mask_view).setVisibility(View.GONE);
        findViewById(R.id.layout_sku_panel).setVisibility(View.GONE);
        // Must be cleared before loadShopInfo runs, because its success calls loadSkuInfo, which
        // sends skuPost.
        skuPost=null;
        // An empty list makes the next loadSkuInfo rebuild the attribute rows.
        skuItemViews.clear();
        selectedSpecView.setText("");
        loadShopInfo(shopId);
    }
}
