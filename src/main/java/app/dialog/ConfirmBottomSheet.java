/*
 * Configures a bottom sheet with left and right buttons from a fixed layout, and can tighten the
 * title spacing or fix the window height. The constructors only record these options. initSubView
 * captures the window and the right button. show() applies the options after the base class has
 * shown the sheet, so the window must already be set by then.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.aac.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.lib.widget.BottomSheet;

public class ConfirmBottomSheet extends BottomSheet
{
    /**
     * When true, show() sets the title's top margin to 10dp and the middle text's bottom margin to
     * 0.
     */
    public boolean compactTitle;
    public TextView rightButton;
    /**
     * Window height in pixels; the default of 0 keeps the layout's own height.
     */
    public int height;
    public Window window;

    public ConfirmBottomSheet(Context context, boolean compactTitle)
    {
        super(context);
        this.compactTitle = compactTitle;
    }

    public ConfirmBottomSheet(Context context)
    {
        super(context);
    }

    public ConfirmBottomSheet(Context context, int height)
    {
        super(context);
        this.height = height;
    }

    /**
     * Does nothing until initSubView has found the right button.
     */
    public void setRightEnabled(boolean enabled)
    {
        if (rightButton != null)
        {
            rightButton.setEnabled(enabled);
        }
    }

    @Override
    public int getContainerLayoutId()
    {
        return com.pelrolia.ev.R.layout.layout_app_bottom_sheet;
    }

    @Override
    public void initSubView(Window window)
    {
        super.initSubView(window);
        this.window = window;
        TextView leftButton = window.findViewById(R.id.left_btn);
        rightButton = window.findViewById(R.id.right_btn);
    }

    @Override
    public void show()
    {
        super.show();
        // A null window, or a title or middle view that is missing or not inside a LinearLayout,
        // throws here; the exception is only printed and the sheet stays shown without the
        // adjustments.
        try
        {
            if (compactTitle)
            {
                View title = window.findViewById(com.lib.ut.R.id.title);
                View middleView = window.findViewById(R.id.middle_txt);
                LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
                titleLayoutParams.topMargin = ConvertUtils.dp2px(10);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) middleView.getLayoutParams();
                layoutParams.bottomMargin = ConvertUtils.dp2px(0);
            }

            // A positive height such as 600 makes the window full width and 600 pixels tall.
            if (height>0)
            {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
