/*
 * Presents a policy consent prompt with two buttons and tappable links to the policy and the user
 * agreement. initView builds the dialog from the shared message layout and turns a fixed HTML
 * string into styled text. It then attaches the shared link listener, so taps on the links open
 * the linked pages. The button setters return the dialog for chaining.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrolia.ev.R;
import org.xml.sax.XMLReader;

public class PrivacyPolicyDialog extends Dialog
{
    public View view;
    public Button positiveButton;
    public Button negativeButton;
    public TextView messageView;
    public TextView titleView;

    public PrivacyPolicyDialog(@NonNull Context context)
    {
        super(context);
        initView(context);
    }

    public void initView(Context context)
    {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        titleView = (TextView) view.findViewById(R.id.dialog_title);
        messageView = (TextView) view.findViewById(R.id.dialog_content);
        positiveButton = view.findViewById(R.id.dialog_btn_1);
        negativeButton = view.findViewById(R.id.dialog_btn_2);
        setContentView(view);
        // With cancelling turned off, the back key cannot close the dialog; it closes only when
        // code dismisses it, for example from a button listener.
        setCancelable(false);

        String text = "欢迎使用示例出行APP。我们非常重视您的的个人信息和隐私保护，在您使用“示例出行汽车”服务之前，请您仔细阅读" +
                "<a href='https://service.example/app-license/policy/'>《隐私协议》</a>" +
                "，<a href='https://service.example/app-license/license/'>《用户协议》</a>" + "，充分理解并同意协议条款内容。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。";
        // The two anchor tags become URLSpan objects, which the link listener depends on. The
        // empty tag handler lets unknown tags pass without effect, and the null image getter
        // leaves images unloaded.
        Spanned spanned = Html.fromHtml(text, null, new Html.TagHandler()
        {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader)
            {
            }
        });

        messageView.setText(spanned);
        messageView.setOnTouchListener(LinkTouchListener.getInstance());
    }

    public PrivacyPolicyDialog setPositiveButton(String text, View.OnClickListener clickListener)
    {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(clickListener);
        return this;
    }

    public PrivacyPolicyDialog setNegativeButton(String text, View.OnClickListener clickListener)
    {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(clickListener);
        return this;
    }

    public PrivacyPolicyDialog setTitleText(String text)
    {
        titleView.setText(text);
        return this;
    }

}
