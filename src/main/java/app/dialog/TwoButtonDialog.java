/*
 * Displays a title, a message and two buttons from the shared message layout. initView inflates
 * the layout with no parent and keeps references to its views. Each setter changes one view and
 * returns the dialog, so text and listeners can be chained before show(). Unlike the single-button
 * dialog, both buttons keep the visibility the layout gives them.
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

public class TwoButtonDialog extends Dialog
{
    public View view;
    public Button positiveButton;
    public Button negativeButton;
    public TextView messageView;
    public TextView titleView;

    public TwoButtonDialog(@NonNull Context context)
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
    }

    /**
     * Sets the label and listener on the layout's first button; setNegativeButton does the same
     * for the second button.
     */
    public TwoButtonDialog setPositiveButton(String text, View.OnClickListener clickListener)
    {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(clickListener);
        return this;
    }

    public TwoButtonDialog setMessage(String text)
    {
        messageView.setText(text);
        return this;
    }

    public TwoButtonDialog setNegativeButton(String text,View.OnClickListener clickListener)
    {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(clickListener);
        return this;
    }

    public TwoButtonDialog setTitleText(String text)
    {
        titleView.setText(text);
        return this;
    }
}
