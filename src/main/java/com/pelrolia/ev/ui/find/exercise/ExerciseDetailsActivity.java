/*
 * Shows one activity post, fetched by the "postId" intent extra, with its cover image, a body of
 * text and image blocks, counters, favorite and like toggles, a paged reply list and a sign-up
 * form. initData wires the views and adapters and requests the detail. bindDetail rebuilds the
 * page from each ExeInfo and ends by loading the first reply page, so pull-to-refresh, the return
 * from login and a posted reply all refresh the list through it. Form rows are filled through
 * pickers: vehicle and type action sheets, a city screen that answers through EventBus, and a
 * provider screen that answers through onActivityResult; selectedIndex names the row that opened
 * the picker. Reply paging is shared state kept in replyId and updateTime.
 */
package com.pelrolia.ev.ui.find.exercise;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.ExeInfo;
import com.pelrolia.ev.model.ExerciseCarType;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.model.PostAdvice;
import com.pelrolia.ev.model.PostReplyResultBean;
import com.pelrolia.ev.model.ReplyList;
import com.pelrolia.ev.model.ServiceerListBean;
import com.pelrolia.ev.ui.city.CityListActivity;
import com.pelrolia.ev.ui.control.appointment.ServiceProviderListActivity;
import com.pelrolia.ev.ui.find.adapter.DscussionRVAdapter;
import com.pelrolia.ev.ui.find.exercise.adapter.ExeFormAdapter;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.pelrolia.ev.ui.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;
import lib.core.common.util.DensityUtils;
import braderia.net.api.ApiClient;
import app.model.CityLocation;
import app.ui.dialog.AppHelper;
import ui.keyboard.BottomInputBar;
import ui.keyboard.ChatPanelListener;
import app.nav.ImageLoader2;
import app.nav.NumberFormatUtils;
import app.nav.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

/**
 * Acts as the ChatPanelListener of each BottomInputBar it creates, so a sent reply arrives in
 * onSendMessage; the emoji, voice and panel callbacks do nothing.
 */
public class ExerciseDetailsActivity extends CheryBaseActivity implements ChatPanelListener {


    /**
     * Built again on every tap of the comment button and null before the first tap; onSendMessage
     * switches its mode once a send starts.
     */
    public BottomInputBar inputBar;
    @HiView(R.id.comments_rv)
    public RecyclerView rv;
    public DscussionRVAdapter commentAdapter;
    /**
     * Reply paging cursor, sent to getReply as text. -1 requests the first page and makes the
     * result replace the list. Any other value is the id of the last reply in the previous full
     * page, and that result is appended.
     */
    public int replyId = -1;
    /**
     * Position of the form row that last opened a picker. The provider result and the city event
     * write their value into this row, so it must be set before either arrives.
     */
    public int selectedIndex = -1;
    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @HiView(R.id.scrollView)
    public MyScrollView scrollView;
    @HiView(R.id.leiyun)
    public View leiyun;
    @HiView(R.id.header)
    public View header;
    @HiView(R.id.form_rv)
    public RecyclerView mRecyclerForm;
    public ExeFormAdapter formAdapter;
    public ConfirmDialog dialog_car;
    @HiView(R.id.date_tv)
    public TextView date_tv;
    @HiView(R.id.rs)
    public TextView cur;
    @HiView(R.id.ttime)
    public ImageView ttime;
    /**
     * Detail bound last by bindDetail; the submit path reads the post id and form elements from
     * here.
     */
    public ExeInfo data;
    public long replyCursorTime;
    /**
     * Provider code from the provider screen. It is written into form element id 7 on submit, as
     * "" when null, and cleared when a new city is chosen.
     */
    public String serviceErp;
    public String postId;
    @HiView(R.id.iv_collect)
    public ImageView iv_collect;
    @HiView(R.id.image_cover)
    public ImageView image_cover;
    @HiView(R.id.title_tv)
    public TextView title_tv;
    @HiView(R.id.post_body_layout)
    public LinearLayout post_body_layout;
    @HiView(R.id.read_count)
    public TextView read_count;
    @HiView(R.id.reply_count)
    public TextView reply_count;
    @HiView(R.id.like_count)
    public TextView like_count;

    /**
     * Cancel entry placed first in the vehicle sheet.
     */
    public ActionSheetItem action_no = new ActionSheetItem("取消", null);//取消
    public List<ActionSheetItem> action_items_car = new ArrayList<>();
    /**
     * Maps keyed by VIN, written on each vehicle lookup; a repeated VIN keeps the last car seen.
     * The sheet item text is the VIN, so carMap is how a tap finds the chosen car.
     */
    public HashMap<String, String> saleMap = new HashMap<>();
    public HashMap<String, String> licenseNoMap = new HashMap<>();
    public HashMap<String, CarList.DataBean> carMap = new HashMap<>();
    public ConfirmDialog dialog_type;
    /**
     * Cancel entry placed first in the vehicle type sheet.
     */
    public ActionSheetItem action_no_type = new ActionSheetItem("取消", null);//取消
    /**
     * Vehicle type names from getActivityVehicleTypes, one sheet item each.
     */
    public List<ActionSheetItem> action_items_type = new ArrayList<>();
    /**
     * Second half of the paging cursor: the update time of the last reply in the previous full
     * page, or 0 for the first page.
     */
    public long updateTime = 0;

    /**
     * Sets up the page in one pass: dialogs, the type list, scroll fading, EventBus, refresh and
     * click listeners, the detail request and both list adapters. The detail request and later
     * reloads all use postId, and reloadDetail does nothing when it is empty.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();

        postId = intent.getStringExtra("postId");
        dialog_car = new ConfirmDialog(this);
        dialog_type = new ConfirmDialog(this);

        // Tapping this item shows the loading indicator, then hides it after 1000 ms and shows a
        // toast; no request is sent.
        ActionSheetItem action_report = new ActionSheetItem("举报", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                startLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("举报成功");
                        hideLoading();
                    }
                }, 1000);
            }
        });
        // Loads the vehicle type names once. Each name becomes a sheet item whose tap passes its
        // text to formAdapter.setSaleName. Until this succeeds, the sheet opened for element id 6
        // holds only the cancel item.
        ApiClient.getActivityVehicleTypes(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String json) {
                // Cleared before refilling so the list reflects only this response.
                action_items_type.clear();
                ExerciseCarType exerciseCarType = new Gson().fromJson(json, ExerciseCarType.class);
                if (exerciseCarType != null && exerciseCarType.getResultCode() == 0) {
                    for (String s : exerciseCarType.getData()) {
                        action_items_type.add(new ActionSheetItem(s, new DialogItemListener() {
                            @Override
                            public void onItemClick(ActionSheetItem item) {
                                formAdapter.setSaleName(item.getText());
                            }
                        }));
                    }

                }

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
        // Fades the leiyun view in as the cover image scrolls under the header. Example with an
        // image bottom of 600 and a header height of 100: scrollY 450 leaves 150, which is not
        // under 100, so alpha is 0. scrollY 550 leaves 50, so alpha is 1 - 50/100 = 0.5. scrollY
        // 650 leaves -50, so alpha is 1.
        scrollView.setScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int y) {
                int bIVHeight = image_cover.getBottom();
                int height = header.getHeight();

                if ((bIVHeight - scrollView.getScrollY()) < height) {
                    int offY = bIVHeight - scrollView.getScrollY();

                    if (offY > 0) {
                        float alphaVal = 1 - offY * 1.0f / height;
                        if (alphaVal > 1f) {
                            alphaVal = 1;
                        }
                        AppLog.debug("height=" + height + ",offY=" + offY);
                        leiyun.setAlpha(alphaVal);
                    } else {
                        leiyun.setAlpha(1f);
                    }
                } else {
                    leiyun.setAlpha(0f);
                }
            }

            // Reaching the top forces the view fully opaque, whatever the image and header sizes.
            @Override
            public void onScrollTop() {
                leiyun.setAlpha(1f);
            }

            // Same fade as onScrollChanged, but it uses the y the stop event reports instead of
            // reading the scroll position.
            @Override
            public void onScrollStop(MyScrollView scrollView, int y) {
                int bIVHeight = image_cover.getBottom();
                int height = header.getHeight();

                if ((bIVHeight - y) < height) {
                    int offY = bIVHeight - y;

                    if (offY > 0) {
                        float alphaVal = 1 - offY * 1.0f / height;
                        if (alphaVal > 1f) {
                            alphaVal = 1;
                        }
                        AppLog.debug("height=" + height + ",offY=" + offY);
                        leiyun.setAlpha(alphaVal);
                    } else {
                        leiyun.setAlpha(1f);
                    }
                } else {
                    leiyun.setAlpha(0f);
                }

            }

            // Reaching the bottom forces the view fully transparent.
            @Override
            public void onScrollBottom() {
                leiyun.setAlpha(0f);
            }
        });

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy unregisters it. The city event needs this registration to reach the form.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Load more asks for the next page with the current cursor. Refresh goes through
        // reloadDetail, which resets the cursor before rebinding.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadReplies();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadDetail();
            }
        });
        iv_collect.setOnClickListener(v -> {
            onFavoriteClick(v);
        });

        findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result means the user was sent to log in, so the tap ends without opening
                // the input bar.
                if (AppHelper.redirectToLoginIfNeeded(getPickerContext(ExerciseDetailsActivity.this), 0)) {
                    return;
                }
                // A new bar is built on every tap and attached with this activity as its listener,
                // replacing any earlier one.
                inputBar = new BottomInputBar(ExerciseDetailsActivity.this);
                inputBar.attach(ExerciseDetailsActivity.this);
                inputBar.show();

            }
        });
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ApiClient.getDistributorCities(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
        // Initial detail load. A non-zero result code shows the server message and closes the
        // screen instead of binding.
        ApiClient.getPostDetail(postId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String json) {
                ExeInfo exeInfo = new Gson().fromJson(json, ExeInfo.class);
                if (exeInfo.getResultCode() == 0) {
                    bindDetail(exeInfo);
                } else {
                    showToast(exeInfo.getResultMsg());
                    finish();
                }

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
        // Nested scrolling is turned off on both lists so they move with the enclosing
        // MyScrollView instead of scrolling on their own.
        commentAdapter = new DscussionRVAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(commentAdapter);
        rv.setNestedScrollingEnabled(false);


        formAdapter = new ExeFormAdapter(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerForm.setLayoutManager(layoutManager2);
        mRecyclerForm.setAdapter(formAdapter);
        mRecyclerForm.setNestedScrollingEnabled(false);

        // One handler serves every form row. Position 110 submits the form. Any other position
        // opens the picker that matches the row's element id (2, 5, 6 or 7); rows with other ids
        // do nothing.
        formAdapter.setItemClickListener(new ExeFormAdapter.OnFormItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ensureLoggedIn returns true after launching the login screen, so the tap is
                // dropped; the login result later reloads the detail.
                if (ensureLoggedIn()) {
                    return;
                }

                // Stored before branching so a picker result can find its row later.
                selectedIndex = position;
                if (position == 110) {
                    PostAdvice postAdvice = new PostAdvice();
                    // Read before the request so the same value can be put back into the rebuilt
                    // form after the success dialog closes.
                    String valueType7 = formAdapter.getValueType7();
                    postAdvice.setPostId(data.getData().getPostId());
                    // Writes the provider code into element id 7 and checks that element id 1 is
                    // not empty. If element id 1 is empty, the submit stops with a toast, but any
                    // id 7 element met earlier in the loop keeps the new value.
                    for (ExerciseList.DataBean.ActivityFormElementsBean e : data.getData().getActivityFormElements()) {
                        if (e.getId() == 7) {
                            e.setValue(serviceErp == null ? "" : serviceErp);
                        }
                        if (e.getId() == 1) {
                            if (TextUtils.isEmpty(e.getValue())) {
                                showToast("姓名未输入");
                                return;
                            }
                        }

                    }
                    // The request carries the same element objects, so the values written above
                    // are sent.
                    postAdvice.setData(data.getData().getActivityFormElements());
                    startLoading();
                    ApiClient.applyActivity(postAdvice, new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onSuccess(String json) {
                            hideLoading();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                            if (baseBean.getResultCode() == 0) {
                                View view = LayoutInflater.from(getDialogContext(ExerciseDetailsActivity.this)).inflate(R.layout.dialog_exe, null);
                                // The success dialog is kept in the dialog field so the button and
                                // dismiss handlers can reach it.
                                dialog = new AlertDialog.Builder(getAlertContext(ExerciseDetailsActivity.this)).setView(view).create();
                                view.findViewById(R.id.btn_lj).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                // After the dialog closes, the adapter is marked as applied and
                                // reattached after its child views are cleared, so every row is
                                // rebuilt from the new state. valueType7 is restored before
                                // notifying.
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        getFormAdapter(ExerciseDetailsActivity.this).setApplyState(1);

                                        mRecyclerForm.removeAllViews();
                                        mRecyclerForm.setAdapter(getFormAdapter(ExerciseDetailsActivity.this));
                                        formAdapter.setValueType7(valueType7);
                                        getFormAdapter(ExerciseDetailsActivity.this).notifyDataSetChanged();

                                    }
                                });
                                dialog.show();
                            } else {
                                showToast(baseBean.getResultMsg());
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            hideLoading();
                        }
                    });

                } else {
                    // Element id 2 opens a sheet built from the user's vehicles.
                    if (getFormAdapter(ExerciseDetailsActivity.this).getElement(position).getId() == 2) {
                        ApiClient.getUserVehicles(getCarListContext(ExerciseDetailsActivity.this), new ApiCallbacks.ApiCallback() {
                            @Override
                            public void onSuccess(String json) {
                                action_items_car.clear();
                                saleMap.clear();

                                CarList carList = new Gson().fromJson(json, CarList.class);
                                if (carList != null) {
                                    // Zero vehicles show a toast and exactly one vehicle shows
                                    // nothing; only two or more reach the sheet.
                                    if (carList.getData().size() == 0) {
                                        showToast("没有可选车辆");
                                        return;
                                    }
                                    if (carList.getData().size() <= 1) {
                                        return;
                                    }

                                    // Example: three vehicles give three sheet items whose text is
                                    // each VIN, and a tap looks up that VIN in carMap to fill the
                                    // form.
                                    for (CarList.DataBean dataBean : carList.getData()) {
                                        saleMap.put(dataBean.getVin(), dataBean.getSaleName());
                                        licenseNoMap.put(dataBean.getVin(), dataBean.getLicenseNo());
                                        carMap.put(dataBean.getVin(), dataBean);
                                        action_items_car.add(new ActionSheetItem(dataBean.getVin(), new DialogItemListener() {
                                            @Override
                                            public void onItemClick(ActionSheetItem item) {
                                                getFormAdapter(ExerciseDetailsActivity.this).fillFromCar(carMap.get(item.getText()));
                                            }
                                        }));
                                    }

                                }

                                // Cancel goes first and the vehicles follow, so three vehicles
                                // make an array of four with the cancel item at index 0.
                                ActionSheetItem items[] = new ActionSheetItem[action_items_car.size() + 1];
                                items[0] = getCarCancelItem(ExerciseDetailsActivity.this);
                                for (int i = 0; i < action_items_car.size(); i++) {
                                    items[i + 1] = action_items_car.get(i);
                                }
                                dialog_car.show("请选择", true, items);
                            }

                            @Override
                            public void onFailure(int code, String message) {

                            }
                        });
                    }
                    // Element id 5 opens the city list; the chosen city comes back through the
                    // city event.
                    if (getFormAdapter(ExerciseDetailsActivity.this).getElement(position).getId() == 5) {
                        CityListActivity.start(2, getCarContext(ExerciseDetailsActivity.this));
                    }
                    // Element id 6 shows the vehicle type sheet with cancel first; the list comes
                    // from the request made in initData.
                    if (getFormAdapter(ExerciseDetailsActivity.this).getElement(position).getId() == 6) {

                        ActionSheetItem items[] = new ActionSheetItem[action_items_type.size() + 1];
                        items[0] = getTypeCancelItem(ExerciseDetailsActivity.this);
                        for (int i = 0; i < action_items_type.size(); i++) {
                            items[i + 1] = action_items_type.get(i);
                        }
                        dialog_type.show("请选择", true, items);
                    }
                    // Element id 7 opens the provider list with type "2". When the adapter's
                    // getPhoneValue() is not empty, it is passed as the second argument. The pick
                    // comes back to onActivityResult.
                    if (getFormAdapter(ExerciseDetailsActivity.this).getElement(position).getId() == 7) {
                        if (TextUtils.isEmpty(getFormAdapter(ExerciseDetailsActivity.this).getPhoneValue())) {
                            ServiceProviderListActivity.launchWithType(ExerciseDetailsActivity.this, "2");
                        } else {
                            ServiceProviderListActivity.launchWithTypeAndCity(ExerciseDetailsActivity.this, "2", getFormAdapter(ExerciseDetailsActivity.this).getPhoneValue());
                        }
                    }
                }

            }
        });
    }


    /**
     * Success dialog of the last submission, replaced by each new one.
     */
    public Dialog dialog;
    /**
     * Image URLs of the post body in display order, cleared on each bind. An image block passes
     * its index into this list to saveImages.
     */
    public List<String> urls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_excisedetial;
    }


    /**
     * Two results are handled. Request 1005 with result 109 carries a provider as JSON in the
     * "json" extra. Request 1000, the login started by ensureLoggedIn, reloads the detail whatever
     * the result code. Here the data parameter is the result intent, not the field of the same
     * name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && resultCode == 109) {
            //服务商
            String sp_info = data.getStringExtra("json");
            ServiceerListBean.DataBean serviceerListBean = new Gson().fromJson(sp_info, ServiceerListBean.DataBean.class);
            if (serviceerListBean != null) {
                // The provider name goes into the row that opened the picker, and its code is kept
                // in serviceErp for the submit.
                formAdapter.getElement(selectedIndex).setValue(serviceerListBean.getName());
                serviceErp = serviceerListBean.getErp();

                formAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1000) {
            reloadDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the city chosen on the city screen, on the main thread. It clears the value at
     * position 3 and the stored provider code, then writes the city name into the selected row.
     * Submit therefore writes "" into element id 7 until a provider is picked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(CityLocation cityLocation) {
        formAdapter.getElement(3).setValue("");
        serviceErp = null;
        formAdapter.getElement(selectedIndex).setValue(cityLocation.city);
        formAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles the favorite on the server. A data value of 1 in the reply shows the collected icon
     * and anything else shows the plain one, so the icon follows the server state rather than a
     * local toggle.
     */
    private void onFavoriteClick(View v) {
        if (AppHelper.redirectToLoginIfNeeded(context, 0)) {
            return;
        }
        ApiClient.favoritePost(postId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String json) {
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                if (baseBean.getData() == 1) {
                    iv_collect.setImageResource(R.mipmap.ic_collected);
                } else {
                    iv_collect.setImageResource(R.mipmap.ic_collect);
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Empty text is ignored. After a successful post the cursor is reset and the detail is fetched
     * again, which rebinds the page and reloads the first reply page. A failed or rejected post
     * only hides the loading indicator.
     */
    @Override
    public void onSendMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        startLoading();
        inputBar.setMode(1);
        ApiClient.createReply(postId, text, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String json) {
                hideLoading();
                PostReplyResultBean bean = new Gson().fromJson(json, PostReplyResultBean.class);
                if (bean != null && bean.getResultCode() == 0) {
                    replyId = -1;
                    updateTime = 0;
                    // Detail is fetched again to refresh the counts. bindDetail itself starts the
                    // first-page loadReplies.
                    ApiClient.getPostDetail(ExerciseDetailsActivity.this.postId, new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onSuccess(String json) {
                            // finishRefresh is called here as well, ending any refresh indicator
                            // still showing.
                            refreshLayout.finishRefresh();
                            ExeInfo data = new Gson().fromJson(json, ExeInfo.class);
                            bindDetail(data);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            refreshLayout.finishRefresh();
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                hideLoading();
            }
        });
    }

    @Override
    public void onEmojiClick() {

    }

    @Override
    public void onVoiceClick() {

    }

    @Override
    public void onPanelVisibilityChanged(boolean horizontalMode) {

    }


    /**
     * Appends a 15sp text paragraph to the post body with a 30dp line height and a 10dp top
     * margin.
     */
    public void addTextBlock(String text) {
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setText(text);
        textView.setTextSize(15);
        textView.setLineHeight(DensityUtils.dpToPx(context, 30));
        post_body_layout.addView(textView);
        // The params are read after addView because the view gets LinearLayout.LayoutParams only
        // once it is added to post_body_layout; the cast depends on that order.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dpToPx(context, 10);
    }

    /**
     * Appends an image loaded with the given width and height and records its URL, so a tap hands
     * the whole URL list and this image's position to saveImages.
     */
    public void addImageBlock(String url, int width, int height) {
        // The index is taken before the add, so it is this URL's position: the third image of a
        // post gets index 2.
        int index = urls.size();
        urls.add(url);
        ImageView imageView = new ImageView(this.context);
        post_body_layout.addView(imageView);
        ImageLoader2.loadImageFitWidth(this, url, imageView, width, height);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.topMargin = 10;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageLoader2.saveImages(urls, getImageContext(ExerciseDetailsActivity.this), index);
            }
        });
    }


    /**
     * Requests one page of replies with the current cursor. Whether the cursor is -1 decides if
     * the result replaces or extends the list, and if a load-more indicator must be ended.
     */
    public void loadReplies() {
        ApiClient.getReply(postId, updateTime, replyId + "", new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String json) {
                // Only a load-more request has a running footer indicator to finish; the first
                // page is loaded from bindDetail.
                if (replyId != -1) {
                    refreshLayout.finishLoadMore();
                }
                ReplyList replyList;
                replyList = new Gson().fromJson(json, ReplyList.class);
                if (replyList != null) {
                    if (replyList.getResultCode() == 0) {
                        // A non-empty page hides the empty placeholder. The first page replaces
                        // the list and later pages are appended.
                        if (replyList.getData().getChildren().size() > 0) {
                            findViewById(R.id.color_nomessage).setVisibility(View.GONE);
                            if (replyId == -1) {
                                commentAdapter.replaceChildren(replyList.getData().getChildren());
                            } else {
                                commentAdapter.addChildren(replyList.getData().getChildren());
                            }

                            if (replyList.getData().getChildren().size() >= 20) {
                                replyId = replyList.getData().getChildren().get(replyList.getData().getChildren().size() - 1).getReplyId();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }

                        } else {
                            // An empty first page shows the placeholder; an empty later page
                            // leaves the list as it is.
                            if (replyId == -1) {
                                findViewById(R.id.color_nomessage).setVisibility(View.VISIBLE);
                            }

                        }
                        // A page of 20 or more is treated as full, so the cursor moves to the last
                        // reply's id and update time. A shorter page is the last one, so load more
                        // is turned off. Example: 20 replies ending with id 345 make the next
                        // request send "345".
                        if (replyList.getData().getChildren().size() >= 20) {
                            replyId = replyList.getData().getChildren().get(replyList.getData().getChildren().size() - 1).getReplyId();
                            updateTime = replyList.getData().getChildren().get(replyList.getData().getChildren().size() - 1).getData().getUpdateTime();
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // On a non-zero result code, the placeholder is shown only if data came
                        // back with no replies.
                        if (replyList.getData() != null && replyList.getData().getChildren().size() == 0) {

                            findViewById(R.id.color_nomessage).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed load-more still ends the footer indicator so it can be pulled again.
                AppLog.error(message);
                if (replyId != -1) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Returns true when no user is logged in, after starting the login screen for request 1000;
     * onActivityResult then reloads the detail. Callers stop their action on true.
     */
    public final boolean ensureLoggedIn() {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("key.login.succ.need.jump", false);
            startActivityForResult(intent, 1000);
            return true;
        }
        return false;
    }

    /**
     * Fetches the detail again. On success it resets both paging cursors, re-enables load more and
     * ends the refresh indicator before rebinding. Nothing happens without a postId.
     */
    public final void reloadDetail() {
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        ApiClient.getPostDetail(postId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String json) {
                replyId = -1;
                replyCursorTime = 0;
                updateTime = 0;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
                ExeInfo data = new Gson().fromJson(json, ExeInfo.class);
                bindDetail(data);
            }

            @Override
            public void onFailure(int code, String message) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Rebuilds the page from a detail response and finishes by requesting replies. The cursor must
     * be -1 when this is called, or the replies are appended instead of replacing the list.
     */
    public void bindDetail(ExeInfo data) {
        if (data != null) {
            this.data = data;

            // The body views and URL list are cleared first so repeated binds do not stack a
            // second copy of the body. Blocks of a type other than "text" or "img" are skipped.
            post_body_layout.removeAllViews();
            urls.clear();
            ImageLoader2.loadImage(context, data.getData().getMajorImg(), image_cover);
            title_tv.setText(data.getData().getTitle());
            for (ExerciseList.DataBean.ContentBean contentBean : data.getData().getContent()) {
                if ("text".equals(contentBean.getType())) {
                    addTextBlock(contentBean.getContent());
                } else if ("img".equals(contentBean.getType())) {
                    addImageBlock(contentBean.getContent(), contentBean.getWidth(), contentBean.getHeight());
                }
            }
        }
        formAdapter.setApplyState(data.getData().getApply());
        formAdapter.setStatus(data.getData().getActivityState());
        // The badge, form and contact row start hidden and are revealed by state. State 1 shows
        // the form and contact row, plus the badge when apply is 1. State 2 shows the badge with a
        // different image. Example: state 1 with apply 0 shows the form and no badge.
        ttime.setVisibility(View.INVISIBLE);
        mRecyclerForm.setVisibility(View.GONE);
        findViewById(R.id.tv_contact).setVisibility(View.GONE);
        data.getData().getActivityState();
        findViewById(R.id.ll_txt).setVisibility(View.VISIBLE);
        if (data.getData().getActivityState() == 1) {
            //申请中
            mRecyclerForm.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_contact).setVisibility(View.VISIBLE);
            if (data.getData().getApply() == 1) {
                //已申请
                ttime.setVisibility(View.VISIBLE);
                ttime.setImageResource(R.mipmap.canc);
            }


        }
        if (data.getData().getActivityState() == 2) {
            //结束
            ttime.setVisibility(View.VISIBLE);
            ttime.setImageResource(R.mipmap.over);
        }
        // The applicant count is shown as a plain number, unlike the counters below.
        cur.setText("" + data.getData().getApplicantCount());
        // Shown as "start-end". Both times are date strings that Date parses.
        date_tv.setText(slashDateFormat.format(new Date(data.getData().getActivityStartTime())) + "-" + slashDateFormat.format(new Date(data.getData().getActivityEndTime())));

        // Prefills only elements that still have no value, by element id. Id 2 takes the default
        // VIN when a user with a default vehicle exists. Id 3 takes the user's phone number. Ids 6
        // and 4 take the sale name and licence number of the current car. Otherwise a hint is set,
        // and ids 5 and 7 are left for the pickers.
        List<ExerciseList.DataBean.ActivityFormElementsBean> activityFormElements = data.getData().getActivityFormElements();
        if (activityFormElements != null) {
            for (ExerciseList.DataBean.ActivityFormElementsBean ele : activityFormElements) {
                if (!TextUtils.isEmpty(ele.getValue())) {
                    continue;
                }
                switch (ele.getId()) {
                    case 1:
                        //姓名
                        ele.setHint("");
                        break;
                    case 2:
                        if (currentUser == null) {
                            ele.setHint("请选择车辆");
                        } else {
                            if (UserSession.hasDefaultVehicle(context)) {
                                ele.setValue(currentUser.getDefaultVin());
                            } else {
                                ele.setHint("请选择车辆");
                            }
                        }
                        break;
                    case 3:
                        //手机号
                        if (currentUser != null) {
                            ele.setValue(currentUser.getPhoneNum());
                        }

                        break;
                    case 5:
                        //城市
                        break;
                    case 6:
                        //车型
                        if (UserSession.hasDefaultVehicle(context)) {
                            CarList.DataBean e = UserSession.getCurrentCar(context);
                            if (e != null) {
                                if (!TextUtils.isEmpty(e.getSaleName())) {
                                    ele.setValue(e.getSaleName());
                                    ele.setHint("暂无车型");
                                } else {
                                    ele.setHint("暂无车型");
                                }

                            }
                        }

                        break;
                    case 4:
                        //车牌号
                        CarList.DataBean e = UserSession.getCurrentCar(context);
                        if (e != null) {
                            if (!TextUtils.isEmpty(e.getLicenseNo())) {
                                ele.setValue(e.getLicenseNo());
                                ele.setHint("暂无车牌号");
                            } else {
                                ele.setHint("暂无车牌号");
                            }

                        } else {
                            ele.setHint("暂无车牌号");
                        }

                        break;
                    case 7:

                        break;
                }
            }
            // The adapter receives this same list, so picker results and the submit work on these
            // objects.
            formAdapter.setElements(activityFormElements);
        }


        if (data.getData().getFavorite() == 1) {

            iv_collect.setImageResource(R.mipmap.ic_collected);
        } else {
            iv_collect.setImageResource(R.mipmap.ic_collect);
        }

        // formatCount takes each count as a string. The like counter shown here is later replaced
        // by LikeCallback with a raw number.
        String read = NumberFormatUtils.formatCount(data.getData().getReadCount() + "");
        String reply = NumberFormatUtils.formatCount(data.getData().getReplyCount() + "");
        String like = NumberFormatUtils.formatCount(data.getData().getLikeCount() + "");

        read_count.setText("" + read);
        reply_count.setText("" + reply);
        like_count.setText("" + like);
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to the
        // drawable's minimum size first.
        if (data.getData().getLike() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_hearted);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            like_count.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_heart);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            like_count.setCompoundDrawables(drawable, null, null, null);
        }
        loadReplies();

        // A new listener is made on each bind and holds this data, so like taps adjust the
        // likeCount of the latest detail.
        like_count.setOnClickListener(new LikeClickListener(this, data));

    }

    /**
     * These static accessors and setters reach this activity's fields and methods through an
     * instance; LikeClickListener and LikeCallback use the context getters. Each setter returns
     * the value it assigned.
     */
    public static ExeFormAdapter getFormAdapter(ExerciseDetailsActivity instance) {
        return instance.formAdapter;
    }

    public static Context getCarListContext(ExerciseDetailsActivity instance) {
        return instance.context;
    }

    public static Context getCarContext(ExerciseDetailsActivity instance) {
        return instance.context;
    }

    public static String getServiceErp(ExerciseDetailsActivity instance) {
        return instance.serviceErp;
    }

    public static Context getDialogContext(ExerciseDetailsActivity instance) {
        return instance.context;
    }

    public static Context getAlertContext(ExerciseDetailsActivity instance) {
        return instance.context;
    }

    public static Context getFavoriteContext(ExerciseDetailsActivity instance) {
        return instance.context;
    }

    public static ActionSheetItem getTypeCancelItem(ExerciseDetailsActivity instance) {
        return instance.action_no_type;
    }

    public static ActionSheetItem getCarCancelItem(ExerciseDetailsActivity instance) {
        return instance.action_no;
    }

    public static Context getPickerContext(ExerciseDetailsActivity instance) {
        return instance.context;
    }

    public static List getImageUrls(ExerciseDetailsActivity instance) {
        return instance.urls;
    }

    public static Context getImageContext(ExerciseDetailsActivity instance) {
        return instance.context;
    }

    public static Context getLikeContext(ExerciseDetailsActivity instance) {
        return instance.context;
    }

    public static Context getApplyContext(ExerciseDetailsActivity instance) {
        return instance.context;
    }

    public static void reloadDetailStatic(ExerciseDetailsActivity instance) {
        instance.reloadDetail();
    }

    public static boolean ensureLoggedInStatic(ExerciseDetailsActivity instance) {
        return instance.ensureLoggedIn();
    }

    public static DscussionRVAdapter getCommentAdapter(ExerciseDetailsActivity instance) {
        return instance.commentAdapter;
    }

    public static int getReplyId(ExerciseDetailsActivity instance) {
        return instance.replyId;
    }

    public static int setReplyId(ExerciseDetailsActivity instance, int replyId) {
        return instance.replyId = replyId;
    }

    public static int setSelectedIndex(ExerciseDetailsActivity instance, int selectedIndex) {
        return instance.selectedIndex = selectedIndex;
    }

    public static long setLastUpdateTime(ExerciseDetailsActivity instance, long updateTime) {
        return instance.updateTime = updateTime;
    }

    public static String getPostId(ExerciseDetailsActivity instance) {
        return instance.postId;
    }

    public static BottomInputBar getInputBar(ExerciseDetailsActivity instance) {
        return instance.inputBar;
    }

    public static BottomInputBar setInputBar(ExerciseDetailsActivity instance, BottomInputBar inputBar) {
        return instance.inputBar = inputBar;
    }
}
