/*
 * Lets the user choose a location and hands it back over EventBus as a PoiEvent, then closes the
 * screen. Text typed in the search box starts an AMap POI search in the city of the last known
 * location, and the asynchronous results come back to onPoiSearched on this activity. Tapping a
 * result posts its coordinates, the GPS button posts the current fix, and the "no set" button
 * posts a PoiEvent holding null.
 */
package com.pelrolia.ev.ui.control.enclosure;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.PoiEvent;
import com.pelrolia.ev.ui.control.adapter.PoiItemAdapter;

import app.nav.MapUtils;
import app.nav.UserSession;
import org.greenrobot.eventbus.EventBus;

public class SetContentPoiActivity extends CheryBaseActivity implements PoiSearch.OnPoiSearchListener {
    @HiView(R.id.et_search)
    public EditText searchInput;

    @HiView(R.id.rv_layout_search_result)
    public RecyclerView resultRecyclerView;
    public PoiItemAdapter poiAdapter;
    /**
     * Latest fix; its city code scopes each search, and searchPoi returns without searching while
     * it is null.
     */
    public AMapLocation currentLocation = null;

    /**
     * Sent as the page number of each query.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_poi;
    }

    @Override
    public void initData() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every non-empty change starts its own search, so typing fires one request per
                // keystroke; clearing the box hides the list without searching.
                if (charSequence.length() > 0) {
                    resultRecyclerView.setVisibility(View.VISIBLE);
                    searchPoi(charSequence.toString());
                } else {
                    resultRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        showEmptyState("",null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        resultRecyclerView.setLayoutManager(layoutManager);
        poiAdapter = new PoiItemAdapter(context);
        resultRecyclerView.setAdapter(poiAdapter);
        poiAdapter.setListener(new PoiItemAdapter.OnPoiClickListener() {
            @Override
            public void onPoiClick(PoiItem poi) {
                // Sends the chosen POI's latitude and longitude to subscribers, then closes.
                EventBus.getDefault().post(new PoiEvent(new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude())));
                finish();
            }
        });

        findViewById(R.id.btn_location_by_gps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With GPS on, a first fix is requested through UserSession; only a non-null fix
                // leads to a second request through MapUtils, whose result is posted. A null first
                // fix shows nothing, while a null second fix shows a toast.
                if (MapUtils.isGpsEnabled(context)) {
                    UserSession.requestLocation(context, aMapLocation -> {
                        if (aMapLocation != null) {
                            MapUtils.requestLocation(context, new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation aMapLocation) {
                                    if (aMapLocation != null) {
                                        EventBus.getDefault().post(new PoiEvent(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                                        finish();
                                    } else {
                                        showToast("未获取到定位");
                                    }
                                }
                            });
                        }
                    });
                } else {
                    MapUtils.showLocationSettingsDialog(context);
                }
            }
        });
        findViewById(R.id.tv_no_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null position tells subscribers that no location was chosen.
                EventBus.getDefault().post(new PoiEvent(null));
                finish();
            }
        });
        // On opening, the user is prompted to turn on GPS and asked for location permission; the
        // permission result is not used.
        if (!MapUtils.isGpsEnabled(context)) {
            MapUtils.showLocationSettingsDialog(context);
        }

        if (!MapUtils.hasLocationPermission()) {
            MapUtils.requestLocationPermission(context, granted -> {});
        }
    }

    private void setLocation(AMapLocation location) {
        currentLocation = location;
    }

    public void searchPoi(String keyword) {
        AMapLocation location = UserSession.getLastLocation(context);
        // With no cached location, a fix is requested and stored through setLocation. If it has
        // not been stored by the null check below, this keystroke runs no search, and a later one
        // uses the stored fix.
        if (location == null) {
            MapUtils.requestLocation(context, aMapLocation -> {
                setLocation(aMapLocation);
            });
        } else {
            currentLocation = location;
        }

        if (currentLocation == null) {
            return;
        }

        // Keyword with an empty category, limited to the fix's city and 30 results per page.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", currentLocation.getCityCode());
        query.setPageSize(30);
        query.setPageNum(pageNum);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Each response for the current text replaces the whole result list.
        if (poiResult == null || poiResult.getQuery() == null) {
            return;
        }
        // Drops replies for text that is no longer in the box, e.g. a late reply for "ab" after
        // the user has typed "abc".
        if (!poiResult.getQuery().getQueryString().equals(searchInput.getText().toString())) {
            return;
        }
        poiAdapter.setItems(poiResult.getPois());
    }

    /**
     * Required by the listener interface; searchPoi starts only list searches, so single-item
     * results are not handled.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
