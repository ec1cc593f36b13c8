/*
 * Handles the reply to a favorite toggle: when the JSON parses to a BaseBean with result code 0,
 * it flips the clicked card's selection and redraws the whole card adapter. Any other reply leaves
 * the card unchanged.
 */
package com.pelrolia.ev.ui.like.adapter;

import com.google.gson.Gson;
import com.pelrolia.ev.model.BaseBean;

import lib.core.common.callback.ApiCallbacks;

public class FavoriteToggleCallback extends ApiCallbacks.ApiCallback {
    public final FavoriteClickListener clickListener;

    public FavoriteToggleCallback(FavoriteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String msg) {
        BaseBean baseBean = new Gson().fromJson(msg, BaseBean.class);
        if (baseBean != null && baseBean.getResultCode() == 0) {
            clickListener.bean.setSelect(!clickListener.bean.isSelect());
            clickListener.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int errCode, String msg) {

    }
}
