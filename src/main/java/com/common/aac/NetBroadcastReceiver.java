/*
 * Reacts to network change broadcasts by checking real connectivity asynchronously and reporting
 * losses and recoveries. A loss posts a snackbar message through the given ViewModel, or shows a
 * toast when there is none. A recovery hides that snackbar and toasts the connection type.
 * mAvailableChange makes the recovery message appear only once after each loss.
 */
package com.common.aac;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.aac.vm.BaseViewModel;
import com.blankj.utilcode.util.NetworkUtils;
import com.lib.ut.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 功能描述: 网络变化监听器 BroadcastReceiver
 * 
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * Starts true, so results before any loss are ignored: registered while online, the first
     * broadcast finds the network available and returns without a toast.
     */
    private boolean mAvailableChange = true;

    private BaseViewModel mBaseViewModel;

    /**
     *@param baseViewModel 用于发送 snackBar 提示事件，可为空
     */
    public NetBroadcastReceiver(BaseViewModel baseViewModel) {
        mBaseViewModel = baseViewModel;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        //此处采用异步检测是否真的可用，不能以 NetworkInfo 为准，例如: 连接到一个没有网的wifi上
        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean networkAvailable) {
                if (networkAvailable) {
                    if (mAvailableChange) {
                        return;
                    }
                    mAvailableChange = true;
                    int netTip = 0;
                    // Checks run in the order 4G, 5G, Wi-Fi, then a generic message, and the first
                    // match wins.
                    if (NetworkUtils.is4G()) {
                        netTip = R.string.common_connected_net_4g;
                    } else if (NetworkUtils.is5G()) {
                        netTip = R.string.common_connected_net_5g;
                    } else if (NetworkUtils.isWifiConnected()) {
                        netTip = R.string.common_connected_net_wifi;
                    } else {
                        netTip = R.string.common_connected_net;
                    }
                    if (mBaseViewModel != null) {
                        mBaseViewModel.getUIChangeEvent().hideSnackBarEvent().postValue(null);
                    }
                    ToastUtils.showShort(context.getString(netTip));
                } else {
                    // Nothing guards this branch, so every broadcast that finds no network posts
                    // the loss message again.
                    mAvailableChange = false;
                    int netTip = R.string.common_connected_net_no;
                    if (mBaseViewModel != null) {
                        mBaseViewModel.getUIChangeEvent().showSnackBarEvent().postValue(context.getString(netTip));
                    } else {
                        ToastUtils.showShort(context.getString(netTip));
                    }
                }

            }
        });

    }

}
