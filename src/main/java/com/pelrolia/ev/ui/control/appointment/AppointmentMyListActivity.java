/*
 * Shows the user's booking history as a paged list with pull to refresh and load more. pageIndex
 * is shared by both gestures: refresh resets it to 1, load more increments it before the request,
 * and a failed request rolls it back. Page 1 replaces the adapter contents and later pages are
 * appended; an empty first page shows the placeholder instead. The adapter's phone callback dials
 * directly for one number or offers a sheet when there are several.
 */
package com.pelrolia.ev.ui.control.appointment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.OderList;
import com.pelrolia.ev.ui.control.appointment.adapter.ServiceListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

public class AppointmentMyListActivity extends CheryBaseActivity {
    @HiView(R.id.recycler_view) public RecyclerView recyclerView;
    @HiView(R.id.refresh_layout) public SmartRefreshLayout refreshLayout;
    public ServiceListAdapter adapter;
    public ConfirmDialog popupMenu;
    public ActionSheetItem cancelItem = new ActionSheetItem("取消", null);
    public List<ActionSheetItem> serviceItems = new ArrayList<>();
    /**
     * Page numbers start at 1, and page 1 is the only page that replaces the list.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appontment_my_list;
    }

    @Override
    public void initData() {
        showEmptyState("维保历史", null);
        adapter = new ServiceListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        popupMenu = new ConfirmDialog(this);
        adapter.setPhoneListener(new ServiceListAdapter.PhoneListener() {
            @Override
            public void onPhoneClick(List<String> list) {
                serviceItems.clear();
                for (String item: list) {

                    // A single number is dialed on the first iteration and returns before any
                    // sheet is built. An empty list skips the loop and shows a sheet holding only
                    // cancel.
                    if(list.size() == 1) {
                        dialPhone(item);
                        return;
                    }
                    serviceItems.add(new ActionSheetItem(item, new DialogItemListener() {
                        @Override
                        public void onItemClick(ActionSheetItem selected) {
                            dialPhone(selected.getText());
                        }
                    }));
                }

                // Cancel goes first; three numbers, for example, give four entries.
                ActionSheetItem[] items = new ActionSheetItem[serviceItems.size() + 1];
                items[0] = cancelItem;
                for (int i = 0; i < serviceItems.size(); i++) {
                    items[i + 1] = serviceItems.get(i);
                }
                popupMenu.showActionSheet("请选择", true, items);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

    }

    private void onRefresh(RefreshLayout layout) {
        pageIndex = 1;
        loadServiceList();
    }

    private void onLoadMore(RefreshLayout layout) {
        // The increment happens before the request, so the callback sees the page that was
        // actually requested.
        pageIndex++;
        loadServiceList();
    }

    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);//此处的号码是指定用户拨打的电话号码
        startActivity(intent);
    }

    public void loadServiceList() {
        ApiClient.getMtOrders(pageIndex, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String msg) {
                // Both gestures share this callback, so both spinners are stopped every time.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rolls back a failed load more so the next attempt asks for the same page; page 1
                // is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onSuccess(String data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                OderList list = new Gson().fromJson(data, OderList.class);
                if (null != list) {
                    // A nonzero result code leaves the list as it was.
                    if (list.getResultCode() == 0) {
                        // An empty later page appends nothing and keeps its incremented pageIndex.
                        if (list.getData().getList().size() == 0 && pageIndex == 1) {
                            findViewById(R.id.place_holder).setVisibility(View.VISIBLE);
                            adapter.replaceItems(new ArrayList<>());
                        } else {
                            if (pageIndex == 1) {
                                findViewById(R.id.place_holder).setVisibility(View.INVISIBLE);
                                adapter.replaceItems(list.getData().getList());
                            } else {
                                adapter.addData(list.getData().getList());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so each return to this screen reloads from page
        // 1.
        refreshLayout.autoRefresh();
    }
}
