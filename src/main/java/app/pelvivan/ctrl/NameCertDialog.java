/*
 * Shows a non-cancelable dialog with a description and a rule text, in one of two layouts chosen
 * by the constructor's showNext flag. With showNext false, the only button, now_cert, dismisses
 * the dialog and calls confirmListener. With showNext true, now_cert first fetches an auth URL
 * through TboxRequests.queryNameCertUrl behind a loading dialog. On success, handleAction opens
 * AgentWebActivity with that URL and then calls confirmListener; next_cert dismisses and calls
 * cancelListener. onViewCreated copies desc and rawRule into the layout once, so the text must be
 * set before the view is created.
 */
package app.pelvivan.ctrl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lib.ut.util.ToastUtils;
import com.lib.widget.dialog.BaseDialog;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.LayoutNameCertificationBinding;
import com.pelrolia.ev.tbox.bean.NameCertUrlBean;
import com.pelrolia.ev.ui.web.AgentWebActivity;

import app.ui.dialog.LoadingDialog;
import app.vehicle2.TboxRequests;
import app.net.callback.ResultListener;

public class NameCertDialog extends BaseDialog {
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public String desc;
    public String rawRule;
    public boolean hideNext = false;

    /**
     * showNext picks the text pair and sets hideNext, which onViewCreated reads to choose the
     * button layout.
     */
    public NameCertDialog(@NonNull Context context, boolean showNext) {
        super(context);
        if (showNext) {
            setContent(context.getString(R.string.name_cert_text_3),
                    context.getString(R.string.name_cert_text_5));
        } else {
            this.hideNext = true;
            setContent(context.getString(R.string.name_cert_text_2),
                    context.getString(R.string.name_cert_text_4));
        }
    }

    @Override
    public int getDialogWidth() {
        // Example: on a 1080-pixel-wide screen this is (int) 939.6 = 939.
        return (int) (ScreenUtils.getScreenWidth() * 0.87f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_name_certification, null);
    }

    @Override
    public void onViewCreated(BaseDialog dialog, View view) {
        // The user cannot cancel this dialog, so the buttons' handlers are the way it is
        // dismissed.
        dialog.setCancelable(false);
        LayoutNameCertificationBinding binding = LayoutNameCertificationBinding.bind(view);
        binding.nameCertDesc.setText(desc);
        binding.nameCertRawRule.setText(rawRule);
        if (hideNext) {
            binding.nextCert.setVisibility(View.GONE);
            binding.nowCert.setText(R.string.name_cert_text);
            // In this layout now_cert dismisses immediately and makes no network request.
            binding.nowCert.setOnClickListener(view1 -> onNowClick(dialog, view1));
        } else {
            binding.nextCert.setVisibility(View.VISIBLE);
            binding.nowCert.setOnClickListener(this::requestAuthUrl);
            binding.nextCert.setOnClickListener(this::onNextClick);
        }
    }

    private void onNowClick(BaseDialog dialog, View view) {
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    /**
     * Both callbacks dismiss the loading dialog first. A null bean or empty authUrl shows a toast
     * and leaves this dialog open, and an error shows the returned message.
     */
    private void requestAuthUrl(View view) {
        LoadingDialog loadingDialog = showLoadingDialog();
        TboxRequests.queryNameCertUrl(getContext(), new ResultListener<NameCertUrlBean>() {
            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismiss();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(NameCertUrlBean bean, String msg) {
                loadingDialog.dismiss();
                if (bean == null || TextUtils.isEmpty(bean.authUrl)) {
                    ToastUtils.showShort("无法跳转认证，请重试!");
                    return;
                }
                // Passing the originally clicked view keeps its id as now_cert, the id
                // handleAction needs to open the web page.
                dispatchAction(NameCertDialog.this, view, bean.authUrl);
            }
        });
    }

    private void onNextClick(View view) {
        // The url is null because the next_cert branch of handleAction never reads it.
        handleAction(view, null);
    }

    /**
     * Dismisses first, then branches on the view id. now_cert opens the web activity with url
     * under key.url and then calls confirmListener, while next_cert only calls cancelListener. Any
     * other id just dismisses.
     */
    public final void handleAction(View view, String url) {
        dismiss();
        int id = view.getId();
        if (id == R.id.now_cert) {
            Bundle bundle = new Bundle();
            bundle.putString("key.url", url);
            bundle.putString("key.title", "实名认证");
            bundle.putBoolean("key.title.show", true);
            ActivityUtils.startActivity(bundle, AgentWebActivity.class);
            if (confirmListener != null) {
                confirmListener.onClick(view);
            }
        } else if (id == R.id.next_cert) {
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        }
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setContent(String desc, String rawRule) {
        this.desc = desc;
        this.rawRule = rawRule;
    }

    /**
     * Unlike this dialog, the loading dialog can be canceled by the user, and the request
     * callbacks still call dismiss on it.
     */
    public final LoadingDialog showLoadingDialog() {
        LoadingDialog dialog = new LoadingDialog(getContext());
        dialog.setText("");
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    public static void dispatchAction(NameCertDialog dialog, View view, String url) {
        dialog.handleAction(view, url);
    }
}
