/*
 * Shows shipment tracking for an order. The order id comes from the launching intent's "id" extra,
 * a vertical list is bound to an adapter, and then the express info is requested from ApiClient.
 * On success the JSON is parsed with Gson. Only when resultCode is 0 are the carrier name (with a
 * full-width colon appended), the tracking number and the traces shown. A failed request shows its
 * message as a short toast.
 */
package com.pelrolia.ev.ui.shop.ui;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.EmsInfoData;
import com.pelrolia.ev.ui.shop.adapter.EmsInfoAdapter;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

public class EmsInfoActivity extends CheryBaseActivity {
    @HiView(R.id.traces_recycler_view)
    public RecyclerView tracesRecyclerView;
    @HiView(R.id.ems_expressName)
    public TextView expressNameView;
    @HiView(R.id.order_express_no)
    public TextView expressNoView;

    public EmsInfoAdapter tracesAdapter;

    @Override
    public void initData() {
        showEmptyState("物流信息", null);
        // If the extra is missing, this id is null and is passed to the request unchanged.
        String orderId = getIntent().getStringExtra("id");

        tracesAdapter = new EmsInfoAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        tracesRecyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before the request, so traces that arrive later only need
        // updateTraces.
        tracesRecyclerView.setAdapter(tracesAdapter);

        ApiClient.getExpressInfo(orderId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String content) {
                // Gson returns null for empty content, which the check below catches.
                EmsInfoData emsInfoData = new Gson().fromJson(content, EmsInfoData.class);
                if (emsInfoData == null) {
                    return;
                }
                // A non-zero result code leaves every view unchanged and shows no message.
                if (emsInfoData.getResultCode() == 0) {
                    expressNameView.setText(emsInfoData.getData().getExpress() + "：");
                    expressNoView.setText(emsInfoData.getData().getExpressNo());
                    // A null trace list keeps whatever the adapter already holds.
                    if (emsInfoData.getData().getTraces() != null) {
                        tracesAdapter.updateTraces(emsInfoData.getData().getTraces());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ems_info;
    }
}
