/*
 * A count badge: a TextView with a red rounded background that hides itself when its text is null
 * or "0" while hideOnNull is on, and that setTargetView places over another view. Placement relies
 * on FrameLayout stacking: the badge's END|TOP gravity puts it in the top-right corner of the
 * frame it shares with the target.
 */
package chen.lion.hilib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small red count shown over the top-right corner of a target view.
 */
public class BadgeView extends AppCompatTextView {

    private boolean hideOnNull = true;

    public BadgeView(Context context) {
        super(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(params);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(dip2Px(5), dip2Px(1), dip2Px(5), dip2Px(1));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#d3321b"));
        background.setCornerRadius(dip2Px(9));
        setBackground(background);
        // Re-runs the visibility rule on the current text now that hideOnNull is set;
        // setBadgeCount(0) then hides the badge until a nonzero count arrives.
        setHideOnNull(true);
        setBadgeCount(0);
    }

    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Every setText overload passes through here, so visibility follows the text: with
        // hideOnNull on, null or "0" gives GONE, anything else, such as "12", gives VISIBLE.
        if (hideOnNull && (text == null || text.toString().equalsIgnoreCase("0"))) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        super.setText(text, type);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    /** Margins in dp. */
    public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip2Px(leftDipMargin), dip2Px(topDipMargin), dip2Px(rightDipMargin), dip2Px(bottomDipMargin));
        setLayoutParams(params);
    }

    /**
     * Shows the badge over target: a target inside a FrameLayout gets the badge as a sibling,
     * any other target is wrapped in a new FrameLayout first. A null target only removes the badge.
     */
    public void setTargetView(View target) {
        // Detaching from any earlier parent first lets the badge move to a new target without
        // being added twice.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) parent;
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            // The wrapper takes over the target's layout params and child index, so the parent
            // lays it out where the target was, while the target fills the wrapper.
            badgeContainer.setLayoutParams(target.getLayoutParams());
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, groupIndex);
            badgeContainer.addView(target);
            badgeContainer.addView(this);
        }
    }

    private int dip2Px(float dip) {
        // Adds 0.5 before truncating to round to nearest: at density 2.75, 5dp is 13.75 + 0.5 =
        // 14.25, giving 14 px.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
