/*
 * Shows the user's shipping addresses in a pull-to-refresh list and can also serve as an address
 * chooser. Each onResume starts a refresh, which fetches the list from the server and hands it to
 * AddresssDataAdapter, or shows the empty notice when there are none. Default changes and
 * deletions in the adapter trigger a reload here. When the "type" extra is above 1, tapping a row
 * returns that address as JSON with result code 100 and closes the screen.
 */
package com.pelrolia.ev.ui.my.address;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import braderia.net.api.ApiClient;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.AddressList;
import com.pelrolia.ev.ui.my.adapter.AddresssDataAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AddressListActivity extends CheryBaseActivity {
    @HiView(R.id.addresslist)
    public RecyclerView recyclerView;

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public AddresssDataAdapter adapter;

    public int addressType = 1; // 大于1时点击条目返回所选地址

    /**
     * The last reply that succeeded; onItemSelected reads the row from it, so a selection does
     * nothing before the first successful load.
     */
    public AddressList addressList;

    @Override
    public void initData() {
        showEmptyState("收货地址", null);

        // Defaults to 1 when the extra is absent, and at that value row taps are ignored.
        addressType = getIntent().getIntExtra("type",1);

        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AddAddressActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

        adapter = new AddresssDataAdapter(context);
        adapter.setListener(new AddresssDataAdapter.AddressActionListener() {
            @Override
            public void onSetDefault(int position) {
                // 刷新地址
               loadAddresses();
               refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onItemSelected(int position) {
                if(addressType>1 && addressList!=null){
                    // 返回到上一个页面
                    Intent intent = getIntent();
                    // Reuses the launching intent to carry the chosen row back to the caller.
                    intent.putExtra("json",new Gson().toJson(addressList.getData().getList().get(position)));
                    setResult(100,intent);
                    finish();
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadAddresses();

        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, which calls loadAddresses, so coming back from
        // the add or edit screen shows fresh data.
        refreshLayout.autoRefresh();
    }

    // 加载地址信息
    public void loadAddresses() {
        ApiClient.getReceiveAddress(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String message) {
                // Ends the refresh animation before parsing, so it stops even when the reply is
                // rejected.
                refreshLayout.finishRefresh();
                AddressList result = new Gson().fromJson(message, AddressList.class);
                if (result != null && result.getResultCode() == 0) {
                    addressList = result;
                    // An empty result gives the adapter a new empty list, which clears any old
                    // rows while the notice is shown.
                    if (addressList.getData().getList().size() == 0) {
                        findViewById(R.id.noAddress).setVisibility(View.VISIBLE);
                        adapter.setAddresses(new ArrayList<>());
                    } else {
                        findViewById(R.id.noAddress).setVisibility(View.INVISIBLE);
                        adapter.setAddresses(addressList.getData().getList());
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_list_layout;
    }
}
