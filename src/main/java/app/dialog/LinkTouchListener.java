/*
 * Turns taps on link spans in a TextView into opening an in-app browser. The shared instance maps
 * each touch to a character offset through the view's Layout and looks up clickable spans at that
 * offset. Press and release over a span are consumed, and the release opens the span's URL.
 */
package app.dialog;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelrolia.ev.base.BrowserActivity;

public class LinkTouchListener implements View.OnTouchListener
{
    public static LinkTouchListener instance;

    /**
     * Lazily creates one shared listener; it keeps no per-view state, so any text view can use it.
     */
    public static LinkTouchListener getInstance()
    {
        if (instance == null)
        {
            instance = new LinkTouchListener();
        }
        return instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) 
    {
        boolean ret = false;
        TextView textView = (TextView) v;
        CharSequence text = textView.getText();
        Spannable spannableText = Spannable.Factory.getInstance().newSpannable(text);

        ClickableSpan[] spans = null;
        int action = event.getAction();

        // Only press and release are examined; moves and cancels return false and go to the view's
        // normal handling.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)
        {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // 减去TextView内部的padding
            x -= textView.getTotalPaddingLeft();
            // Example: a touch at x=50 with 10px of left padding and no scroll maps to x=40 in
            // layout coordinates.
            y -= textView.getTotalPaddingTop();

            // 加上TextView的滚动偏移量
            x += textView.getScrollX();
            y += textView.getScrollY();

            // 获取点击位置所在的行
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // 查找ClickableSpan
            spans = spannableText.getSpans(off, off, ClickableSpan.class);
            if (spans.length != 0)
            {
                ret = true;

                if (action == MotionEvent.ACTION_UP)
                {
                    //点击事件
                    URLSpan url = (URLSpan) spans[0];
                    BrowserActivity.start(v.getContext(), url.getURL(), "");
                }
            }
        }

        return ret;
    }

}
