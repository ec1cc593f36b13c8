/*
 * Handles the server's answer to a like tap on a FindDetailsActivity. It reads the returned data
 * value as the new like state and swaps the icon on the activity's likeCountText. It then changes
 * the like count in the listener's PostInfo by one and shows that count. The activity and the post
 * come from the LikeClickListener it was built with.
 */
package com.pelrolia.ev.ui.find.details;

import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BaseBean;

import lib.core.common.callback.ApiCallbacks;

import app.model.MarkerBean;

import org.greenrobot.eventbus.EventBus;

public class LikeResponseCallback extends ApiCallbacks.ApiCallback {

    /**
     * Only created on the FindDetailsActivity path of LikeClickListener, where listener.activity
     * is set.
     */
    public final LikeClickListener listener;

    public LikeResponseCallback(final LikeClickListener listener) {
        this.listener = listener;
    }

    @Override public void onSuccess(final String s) {
        BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
        if( baseBean .getData() == 1){
            Drawable drawable = FindDetailsActivity.getResourceContext(listener.activity).getResources().getDrawable(R.mipmap.square_has_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            listener.activity.likeCountText .setCompoundDrawables(drawable, null, null, null);
        }else{
            Drawable drawable = FindDetailsActivity.getHostContext(listener.activity).getResources().getDrawable(R.mipmap.square_has_noklike);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            listener.activity.likeCountText .setCompoundDrawables(drawable, null, null, null);
        }

        // Data 1 counts as liked and adds one; any other value subtracts one. For example, a count
        // of 5 becomes 6 or 4. The raw number is shown, not the formatted count from bindPostInfo.
        if(baseBean .getData() == 1){
            listener.info .getData().setLikeCount(listener.info .getData() .getLikeCount()+1);
        }else{
            listener.info .getData().setLikeCount(listener.info .getData() .getLikeCount()-1);
        }
        listener.activity.likeCountText .setText(listener.info .getData() .getLikeCount()+"");
        EventBus.getDefault().post(new MarkerBean());
    }

    /**
     * An error leaves the icon and the count unchanged.
     */
    @Override public void onError(final int i, final String s) {
    }
}
