/*
 * Sends the typed description together with the signed-in user's phone number through
 * VehicleControlApi.pairDevice and shows the returned message as a toast. initData fills in the
 * phone number and adds a watcher that enables the send button only while the description is
 * non-empty; bindViewClick connects that button to the request.
 */
package com.pelrolia.ev.ui.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.common.aac.BaseVCActivity;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.ActivityBleLogUploadBinding;
import com.pelrolia.ev.model.UserClass;

import app.vehicle2.VehicleControlApi;
import app.net.callback.ResultListener;
import app.nav.UserSession;

public class BleLogUploadActivity extends BaseVCActivity<ActivityBleLogUploadBinding> {

    /**
     * Set from the session user in initData; it stays null when no user is signed in, and is shown
     * and sent as it is.
     */
    public String phoneNum;
    @Override
    public String initTitle() {
        return getString(R.string.ble_log_upload_title);
    }

    @Override
    public void bindViewClick() {
        mViewBinding.sendBtn.setOnClickListener(v -> uploadLog(v));
    }

    private void uploadLog(View v) {
        // Both callbacks toast their message and hide the loading dialog, so either outcome ends
        // the loading state.
        showLoadingProgress(true,"");
        VehicleControlApi.pairDevice(phoneNum,mViewBinding.descEdit.getText().toString(), new ResultListener() {
            @Override
            public void onSuccess(Object obj, String successMsg) {
                ToastUtils.showShort(successMsg);
                hideLoadingDialog();
            }

            @Override
            public void onError(int type, String error) {
                ToastUtils.showShort(error);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void initData(View view) {
        UserClass.DataBean.UserBean user = UserSession.getUser(mContext);
        if(user != null) {
            this.phoneNum = user.getPhoneNum();
        }
        mViewBinding.phone.setText(phoneNum);
        mViewBinding.descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if(TextUtils.isEmpty(text)) {
                    mViewBinding.sendBtn.setEnabled(false);
                } else {
                    mViewBinding.sendBtn.setEnabled(true);
                }
                mViewBinding.editCount.setText(String.valueOf(text.length()));
            }
        });
        // Setting empty text fires the watcher, which disables the send button and shows a count
        // of 0 before anything is typed.
        mViewBinding.descEdit.setText("");
    }
}
