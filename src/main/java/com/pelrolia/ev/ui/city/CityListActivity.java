/*
 * Lets the user pick a city from a list grouped by first letter, with a letter sidebar for jumping
 * and a current-location shortcut. initData requests a location fix, registers on the default
 * EventBus, and loads distributor cities for the intent's type. From them it builds ListCity
 * sections and a letter-to-section map that the sidebar uses. Tapping the located city posts a
 * CityLocation event, and the city subscriber finishes the screen on any CityLocation, including
 * that one. The registration made in initData is undone in onDestroy.
 */
package com.pelrolia.ev.ui.city;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import app.model.CityLocation;
import braderia.net.api.ApiClient;
import app.nav.UserSession;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CityList;
import com.pelrolia.ev.model.ListCity;
import com.pelrolia.ev.ui.city.adapter.CityAdapter;
import com.pelrolia.ev.ui.view.ViewForSortList;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityListActivity extends CheryBaseActivity {

    /**
     * type selects which distributor city set is loaded; initData falls back to 1 when the extra
     * is absent.
     */
    public static void start(int type ,Context context) {
        context.startActivity(new Intent(context, CityListActivity.class).putExtra("type", type));
    }

    @HiView(R.id.sort_list)
    public ViewForSortList sortList;
    @HiView(R.id.tip_view)
    public TextView tipView;
    public List<ListCity> cityList;

    public CityAdapter cityAdapter;
    @HiView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * Maps a section's first letter, as returned by the server, to that section's index in
     * cityList. The sidebar looks keys up in lower case, so only lower-case keys are found.
     */
    public HashMap<String, Integer> letterIndex = new HashMap<>();

    public ValueAnimator animator;
    @HiView(R.id.location_layout)
    public LinearLayout locationLayout;
    @HiView(R.id.local_view)
    public TextView locationView;

    /**
     * Flashes a letter over the list for one second, and a new call restarts the timer. Cancelling
     * fires onAnimationEnd, which hides the tip, so the cancel has to happen before the tip is
     * made visible again.
     */
    public void showTip(String s) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        tipView.setText(s);
        tipView.setVisibility(View.VISIBLE);
        // The 0 to 100 values are never read; the animator serves only as a one-second timer.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tipView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Finishes on any CityLocation posted to the default bus, whoever posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(CityLocation location) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    public void initData() {
        showEmptyState("城市列表", null);
        getIntent().getStringExtra("city");
        int type = getIntent().getIntExtra("type", 1);
        UserSession.requestLocation(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only a non-null fix reveals the location row and its click target.
                if (aMapLocation == null) {
                    return;
                }
                locationLayout.setVisibility(View.VISIBLE);
                locationView.setText(aMapLocation.getCity());
                locationView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CityLocation(aMapLocation.getCity(), aMapLocation.getProvince()));
                    }
                });
            }
        });
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cityList = new ArrayList<>();
        cityAdapter = new CityAdapter((ArrayList<ListCity>) cityList, context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(cityAdapter);
        sortList.setOnTouchChangedListener(new ViewForSortList.OnTouchChangedListener() {
            @Override
            public void onTouchChanged(int index, String letter) {
                // A letter with no section leaves the scroll position unchanged but still flashes
                // the tip.
                if (letterIndex.get(letter.toLowerCase()) != null) {
                    recyclerView.scrollToPosition(letterIndex.get(letter.toLowerCase()));
                }
                showTip(letter);
            }
        });
        ApiClient.getDistributorCitiesById("" + type, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String s) {
                CityList listCity = new Gson().fromJson(s, CityList.class);
                // Only a result code of 0 fills the list; any other code leaves it empty.
                if (listCity != null && listCity.getResultCode() == 0) {
                    // Group the cities by first letter and remember where each group starts
                    ListCity listCity1 = new ListCity();
                    for (CityList.DataBean.CitiesBean bean : listCity.getData().getCities()) {
                        // Sections follow consecutive runs, so the grouping relies on the server
                        // sorting cities by first letter. A letter that reappears later opens a
                        // second section, and its letterIndex entry then points at the later one.
                        // For letters a, b, b: at the first a, the starting section is skipped if
                        // its pinyin is empty. Section a is stored at index 0 when b begins, and
                        // the loop ends with section b still open.
                        if (!(listCity1.pinyin.equals(bean.getFirstLetter()))) {
                            if (!TextUtils.isEmpty(listCity1.pinyin)){
                                letterIndex.put(listCity1.pinyin, cityList.size());
                                cityList.add(listCity1);
                            }
                            listCity1 = new ListCity();
                            listCity1.pinyin = bean.getFirstLetter();
                        }
                        listCity1.getmList().add(bean);

                    }
                    // The last open section is appended after the loop but indexed only if it has
                    // a letter; for a, b, b this puts b at index 1.
                    if (!TextUtils.isEmpty(listCity1.pinyin)) {
                        letterIndex.put(listCity1.pinyin, cityList.size());
                    }
                    cityList.add(listCity1);
                    cityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the destroyed activity stops receiving
        // CityLocation events.
        EventBus.getDefault().unregister(this);
    }
}
