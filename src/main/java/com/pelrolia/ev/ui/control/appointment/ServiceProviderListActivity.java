/*
 * Shows a pull-to-refresh list of service providers for one city and service type, fetched with
 * ApiClient.getDistributors and drawn by AppointmentListAdapter. The city comes from the launching
 * intent; if there is none, a location request supplies it and triggers the first refresh. A
 * CityLocation event from the EventBus replaces the city later and reloads. Tapping a row can hand
 * the chosen provider back to the caller as JSON, and the call button dials at once for one number
 * or offers a chooser for several. The EventBus registration made in initData is undone in
 * onDestroy.
 */
package com.pelrolia.ev.ui.control.appointment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ServiceerListBean;
import com.pelrolia.ev.ui.city.CityListActivity;
import com.pelrolia.ev.ui.control.appointment.adapter.AppointmentListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import braderia.net.api.ApiClient;
import app.model.CityLocation;
import app.nav.UserSession;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

public class ServiceProviderListActivity extends CheryBaseActivity {
    /**
     * Overwritten in initData by the "type" extra; "1" picks city list mode 1 in the header action
     * and any other value picks mode 2.
     */
    public String serviceType = "1";
    public AMapLocation location;

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @HiView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Replaced in initData by the "city" extra, which may be absent, and later set by
     * applyLocation or the city event.
     */
    public String city = "芜湖";
    public AppointmentListAdapter adapter;
    public ConfirmDialog pickerDialog;
    /**
     * Placed at index 0 of every phone chooser built in onPhoneClick.
     */
    public ActionSheetItem cancelOption = new ActionSheetItem("取消",null);
    /**
     * Reused for each phone tap and cleared at its start, so choices from an earlier tap never
     * carry over.
     */
    public List<ActionSheetItem> optionList = new ArrayList<>();

    /**
     * Passes isClick "0", so tapping a row does not return a result; only the call button acts.
     */
    public static void launch(Activity activity){
        Intent intent = new Intent(activity, ServiceProviderListActivity.class);
        intent.putExtra("type","1");
        intent.putExtra("isClick","0");
        activity.startActivityForResult(intent,1005);
    }
    /**
     * Without an isClick extra, tapping a row returns it with result 109; with no city extra, the
     * city comes from a location lookup.
     */
    public static void launchWithType(Activity activity,String type){
        Intent intent = new Intent(activity, ServiceProviderListActivity.class);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,1005);
    }
    /**
     * A non-empty city makes initData skip the location lookup and refresh right away.
     */
    public static void launchWithTypeAndCity(Activity activity, String type, String city){
        Intent intent = new Intent(activity, ServiceProviderListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("city",city);
        activity.startActivityForResult(intent,1005);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_service_provider_list;
    }

    @Override
    public void initData() {
        serviceType = getIntent().getStringExtra("type");
        city = getIntent().getStringExtra("city");
        String isClick = getIntent().getStringExtra("isClick");
        // Only when no city was passed in; applyLocation then fills the city, updates the header
        // text and starts a refresh itself.
        if(TextUtils.isEmpty(city)) {
            UserSession.requestLocation(context, aMapLocation -> applyLocation(aMapLocation));
        }
        // Checked after the lookup is started, so the auto refresh below fires only for a city
        // that came from the intent.
        final boolean hasCity = !TextUtils.isEmpty(city);
        // EventBus throws if the same subscriber registers twice, so the guard keeps a repeated
        // initData from failing.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        pickerDialog = new ConfirmDialog(this);
        showEmptyStateWithActions("服务中心", city,null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("1".equals(serviceType)) CityListActivity.start(1,context);
                else CityListActivity.start(2,context);
            }
        });

        adapter=new AppointmentListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Load-more is off; each refresh replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        // Every pull reloads with whatever city is current at that moment.
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        if(hasCity) refreshLayout.autoRefresh();
        adapter.setOnItemListener(new AppointmentListAdapter.OnItemActionListener() {
            @Override
            public void onPhoneClick(List<String> phones) {
                // With one number the first pass dials and breaks, so optionList stays empty and
                // no chooser opens; with three numbers it collects three items.
                optionList.clear();
                for(String phone : phones) {
                    if(phones.size() == 1){
                        dialPhone(phone);
                        break;
                    }
                    else optionList.add(new ActionSheetItem(phone, new DialogItemListener() {
                        @Override
                        public void onSelected(ActionSheetItem selected) {
                            dialPhone(selected.getText());
                        }
                    }));
                }
                if(phones.size() > 1) {
                    // One slot more than the options for the cancel entry; for three numbers the
                    // array holds cancel at 0 and the numbers at 1 to 3.
                    ActionSheetItem[] tmp = new ActionSheetItem[optionList.size() + 1];
                    tmp[0] = cancelOption;
                    for(int i = 0; i < optionList.size(); i++) {
                        tmp[i + 1] = optionList.get(i);
                    }
                    pickerDialog.showOptions("请选择", true, tmp);
                }
            }

            @Override
            public void onItemClick(int i, ServiceerListBean.DataBean dataBean) {
                // True only when the launch passed no isClick extra, as in launchWithType and
                // launchWithTypeAndCity.
                if(TextUtils.isEmpty(isClick)) {
                    // Reuses the launching intent, so its "type" and "city" extras go back to the
                    // caller along with "json".
                    Intent intent = getIntent();
                    intent.putExtra("json", new Gson().toJson(dataBean));
                    setResult(109, intent);
                    finish();
                }
            }
        });

    }

    public void dialPhone(String phoneNumber){
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(CityLocation locc){
        city = locc.city;
        actionText.setText(city);
        if(location != null) location.setProvince(locc.province);
        refreshLayout.autoRefresh();
    }

    private void applyLocation(AMapLocation aMapLocation) {
        this.location = aMapLocation;
        // A null location or an empty city name falls back to the default city; a trailing "市" is
        // removed, so "芜湖市" becomes "芜湖".
        if(aMapLocation == null) city = "芜湖";
        else {
            city = aMapLocation.getCity().replace("市", "");
            if(TextUtils.isEmpty(city)) city = "芜湖";
        }
        // Both views are checked before use; the city is stored even when they are not bound yet.
        if(actionText != null) actionText.setText(city);
        if(refreshLayout != null) refreshLayout.autoRefresh();
    }

    private void onRefreshRequested(RefreshLayout refreshlayout) {
        loadServiceProviders(city);
    }

    /**
     * finishRefresh runs on both success and error so the spinner stops. A null parse or a
     * non-zero result code leaves the current list as it is; an empty list shows the nodata view
     * and clears the adapter.
     */
    public final void loadServiceProviders(String city){
        ApiClient.getDistributors(city, serviceType, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                refreshLayout.finishRefresh();
                ServiceerListBean bean = new Gson().fromJson(response, ServiceerListBean.class);
                if (bean == null || bean.getResultCode() != 0) return;
                if(bean.getData().size() == 0){
                    findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    adapter.replaceData(new ArrayList<>());
                }else{
                    findViewById(R.id.nodata).setVisibility(View.INVISIBLE);
                    adapter.replaceData(bean.getData());
                }

            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
