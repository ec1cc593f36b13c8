/*
 * Shows a paged list of orders from the server in a pull-to-refresh list, and lets the user call a
 * phone number attached to an order. Refresh and load-more gestures only change the shared pageNum
 * and call loadOrders. The response callback then uses pageNum to decide whether to replace the
 * list, append to it or show the empty tip. The adapter's phone callback either dials at once or
 * fills items and opens optionDialog as an action sheet. initData creates the adapter and dialog
 * that these callbacks use, so it must run before any load.
 */
package com.pelrolia.ev.ui.order.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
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

public class CarOrderFragment extends HiBaseFragment {

    /**
     * Fixed first entry of every phone action sheet; it carries no listener, so choosing it dials
     * nothing.
     */
    public ActionSheetItem cancelItem = new ActionSheetItem("取消", null);



    @HiView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public ConfirmDialog optionDialog;


    public ServiceListAdapter adapter;

    /**
     * Reused buffer of number entries for the sheet being built; it is cleared on each phone click
     * so numbers from an earlier order do not carry over.
     */
    public List<ActionSheetItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_all_order;
    }

    /**
     * 1-based index of the page last requested; the refresh, load-more and response handlers all
     * read or change it.
     */
    public int pageNum = 1;
    @Override
    public void initData() {
        adapter = new ServiceListAdapter(getActivity());
        optionDialog = new ConfirmDialog(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        adapter.setPhoneListener(new ServiceListAdapter.PhoneListener() {
            @Override
            public void onPhoneClick(List<String> phone) {
                items.clear();
                for (String txt : phone) {
                    // a single number is dialed right away
                    if (phone.size() == 1) {
                        dialPhone(txt);
                        return;
                    }
                    // Each number gets its own listener, which dials the text of the entry that
                    // was picked.
                    items.add(new ActionSheetItem(txt, new DialogItemListener() {
                        @Override
                        public void onItemClick(ActionSheetItem i) {
                            dialPhone(i.getText());
                        }
                    }));
                }
                // the cancel entry comes first, followed by the numbers
                ActionSheetItem[] itemsAll = new ActionSheetItem[items.size() + 1];
                // With an empty phone list the loop adds nothing, so the sheet holds only this
                // cancel entry.
                itemsAll[0] = cancelItem;
                for (int i = 0; i < items.size(); i++) {
                    itemsAll[i + 1] = items.get(i);
                }

                optionDialog.showItems("请选择",true,itemsAll);

            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Fires the refresh listener once during setup, so the first page loads without a user
        // gesture.
        refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadOrders();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request is sent; if the request fails, loadOrders steps it
        // back.
        pageNum += 1;
        loadOrders();
    }

    public void dialPhone(String phone){
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        dialIntent.setData(Uri.parse("tel:"+phone));
        startActivity(dialIntent);
    }


    public void loadOrders(){

        ApiClient.getMtOrders(pageNum, new ApiCallbacks.ApiCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // Undoes the advance made by onLoadMore: a failed load of page 3 leaves pageNum at
                // 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                OderList list = new Gson().fromJson(data,OderList.class);
                if(list != null && list.getResultCode() == 0){
                    // Only an empty first page shows the tip and clears the list; an empty later
                    // page is appended, which leaves the list unchanged.
                    if(list.getData().getList().size() == 0 && pageNum == 1){
                        findViewById(R.id.tv_tips).setVisibility(View.VISIBLE);
                        adapter.replaceItems(new ArrayList<>());
                        return;
                    }

                    if(pageNum == 1){
                        findViewById(R.id.tv_tips).setVisibility(View.INVISIBLE);
                        adapter.replaceItems(list.getData().getList());
                    }else{
                        adapter.addData(list.getData().getList());
                    }
                }
            }
        });

    }
}
