/*
 * Displays a title, a message, an optional subtitle and a single button using the shared message
 * layout. initView inflates the layout, hides the first button and keeps the second as the only
 * action. Each setter returns the dialog, so calls can be chained before show().
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.pelrolia.ev.R;

public class MessageDialog extends Dialog
{
    public View view;
    public Button positiveButton;
    public Button negativeButton;
    public TextView messageView;
    public TextView titleView;
    public TextView subtitleView;

    public MessageDialog(@NonNull Context context)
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
        // The error text view serves as the subtitle; setSubtitle fills it in and makes it
        // visible.
        subtitleView = view.findViewById(R.id.erro_tv);
        positiveButton.setVisibility(View.GONE);
        negativeButton = view.findViewById(R.id.dialog_btn_2);
        setContentView(view);
    }

    public MessageDialog setMessage(String msg)
    {
        messageView.setText(msg);
        return this;
    }

    public MessageDialog setSubtitle(String text)
    {
        subtitleView.setText(text);
        subtitleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Configures the only visible button, which is the layout's second button; the first stays
     * hidden.
     */
    public MessageDialog setButton(String text, View.OnClickListener clickListener)
    {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(clickListener);
        return this;
    }

    public MessageDialog setTitleText(String text)
    {
        titleView.setText(text);
        return this;
    }
}
