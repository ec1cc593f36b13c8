/*
 * A Dialog on the same dialog_view_tips layout that cannot be cancelled; when built, it fills its
 * content with a welcome notice that links to a privacy policy and a user agreement. init builds
 * an HTML string with two anchor tags, turns it into styled text with Html.fromHtml, and sets
 * LinkMovementMethod so that tapping a link opens its URL. The chained setters change the title,
 * the content, and the button texts and listeners.
 */
package com.pelrolia.ev.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelrolia.ev.R;

public class CheryInitDialog extends Dialog {

    private TextView mDialogTitleView;
    private TextView mDialogContentView;
    private Button mDialogCanView;
    private Button mDialogOkView;
    private View mRootView;

    public CheryInitDialog(Context context) {
        super(context);
        init(context);
    }

    public CheryInitDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected CheryInitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public CheryInitDialog setTitle(String title) {
        mDialogTitleView.setText(title);
        return this;
    }

    /**
     * Plain text replaces the linked notice that init set, so its links are lost, although the
     * movement method stays in place.
     */
    public CheryInitDialog setContent(String content) {
        mDialogContentView.setText(content);
        return this;
    }

    public CheryInitDialog setCanBtn(String name, View.OnClickListener listener) {
        mDialogCanView.setText(name);
        mDialogCanView.setOnClickListener(listener);
        return this;
    }

    public CheryInitDialog setOKBtn(String name, View.OnClickListener listener) {
        mDialogOkView.setText(name);
        mDialogOkView.setOnClickListener(listener);
        return this;
    }

    public void init(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_view_tips, null);
        mDialogTitleView = (TextView) mRootView.findViewById(R.id.dialog_title);
        mDialogContentView = (TextView) mRootView.findViewById(R.id.dialog_content);
        mDialogCanView = mRootView.findViewById(R.id.dialog_btn_1);
        mDialogOkView = mRootView.findViewById(R.id.dialog_btn_2);
        setContentView(mRootView);
        // The back key and touches outside the dialog will not dismiss it; only code such as a
        // button listener calling dismiss closes it.
        setCancelable(false);

        final String policy = "https://service.example/terms/policy/";
        final String license = "https://service.example/terms/license/";
        String text;
        text = "欢迎使用示例出行APP。我们非常重视您的的个人信息和隐私保护，在您使用“示例出行汽车”服务之前，请您仔细阅读" +
                "<a href='" + policy + "'>《隐私协议》</a>" +
                "，<a href='" + license + "'>《用户协议》</a>";
        text += "，充分理解并同意协议条款内容。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。";

        // Html.fromHtml turns each anchor into a URLSpan that covers its link text.
        Spanned content = Html.fromHtml(text);

        mDialogContentView.setText(content);
        // Without this the spans would appear styled but would not react to taps.
        mDialogContentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
