/*
 * Builds a control item from a title TextView and an icon framed with a small edit badge, laid out
 * vertically or horizontally. Colours and icons for the normal, checked and disabled looks come
 * from XML attributes or from chained setters that only store values. applyStyle chooses the look
 * from the enabled state and the checked flag. A loading mode swaps the icon for a spinning
 * refresh drawable, and cancelling it through setItemChecked, stopAnimations or detach restores
 * the padding and the styled icon.
 */
package com.pelrolia.ev.ui.pelvivan.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelrolia.ev.R;

import app.pelvivan.ctrl.ViewAnimation;

public class VehCtrlItemView extends LinearLayout {

    public interface OnItemStatusListener {
        void onItemStatus(VehCtrlItemStatusView itemView);
    }

    static {
        Color.parseColor("#FF0069FF");
        Color.parseColor("#FFBBBBBB");
        Color.parseColor("#FF888888");
    }

    public TextView tv;
    public ImageView iv;
    public ImageView editIv;

    public int normalColor;
    public int checkedColor;
    public int disabledColor;

    /**
     * setItemChecked is the only method here that changes this; the style methods read it.
     */
    public boolean checked = false;

    public int iconRes;
    public int checkedIconRes;
    public int textSize;
    /**
     * True when textSize came from XML in pixels; otherwise textSize is in sp.
     */
    private boolean textSizeInPx = false;
    public String titleText;
    public int disabledIconRes;
    public int itemSpacing;

    public boolean wrapContent = false;

    public int position;

    /**
     * Set by the rotate animator's listener on start and cleared on end or cancel, not by
     * startLoading itself.
     */
    public boolean loading;

    public VehCtrlItemView(Context context) {
        super(context);
        initView(context, VERTICAL, null);
    }

    public VehCtrlItemView(Context context, int orientation) {
        super(context);
        initView(context, orientation, null);
    }

    public VehCtrlItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, getOrientation(), attrs);
    }

    public VehCtrlItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, getOrientation(), attrs);
    }

    public final void initView(Context context, int orientation, @Nullable AttributeSet attrs) {
        // With attributes, the LinearLayout constructor has already applied any orientation from
        // them, so only code-created items take the argument.
        if (attrs == null) {
            setOrientation(orientation);
        }
        setGravity(Gravity.CENTER);

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int padding = ConvertUtils.dp2px(15);

        // Left and right padding are kept, while top and bottom get 15dp unless a positive value
        // is already set.
        setPadding(paddingLeft, paddingTop > 0 ? paddingTop : padding, paddingRight, paddingBottom > 0 ? paddingBottom : padding);
        textSize = 12;
        normalColor = context.getResources().getColor(R.color.swhc_ff333333);
        disabledColor = context.getResources().getColor(R.color.swhc_ffcccccc);
        checkedColor = context.getResources().getColor(R.color.swhc_ff222222);
        itemSpacing = ConvertUtils.dp2px(8);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PelviVanItemView);
            iconRes = typedArray.getResourceId(R.styleable.PelviVanItemView_icon, 0);
            disabledIconRes = typedArray.getResourceId(R.styleable.PelviVanItemView_disabledIcon, 0);
            checkedIconRes = typedArray.getResourceId(R.styleable.PelviVanItemView_checkedIcon, 0);
            titleText = typedArray.getString(R.styleable.PelviVanItemView_title);
            // Attribute dimensions arrive in pixels. In this branch both an XML size and the
            // default 12 are applied as pixels below.
            textSize = typedArray.getDimensionPixelSize(R.styleable.PelviVanItemView_titleTextSize, textSize);
            normalColor = typedArray.getColor(R.styleable.PelviVanItemView_titleNormalTextColor, normalColor);
            checkedColor = typedArray.getColor(R.styleable.PelviVanItemView_titleCheckedTextColor, checkedColor);
            disabledColor = typedArray.getColor(R.styleable.PelviVanItemView_titleDisabledTextColor, disabledColor);
            itemSpacing = typedArray.getDimensionPixelOffset(R.styleable.PelviVanItemView_titleBarMargin, itemSpacing);
            wrapContent = typedArray.getBoolean(R.styleable.PelviVanItemView_wrapContent, false);
            typedArray.recycle();
        }
        tv = new TextView(context);
        if (attrs != null) {
            textSizeInPx = true;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else {
            // The float overload of setTextSize uses sp, so code-created items get 12sp.
            tv.setTextSize(textSize);
        }
        tv.setTextColor(normalColor);
        tv.setText(titleText);
        iv = new ImageView(context);
        iv.setImageResource(iconRes);

        editIv = new ImageView(context);
        editIv.setImageResource(R.mipmap.ic_car_grids_edit);

        // checked is still false here, so this applies the normal colour and icon.
        setItemHeightLight(checked);

        int iconSize = ConvertUtils.dp2px(30);
        int editIconSize = ConvertUtils.dp2px(15);
        int iconOffset = ConvertUtils.dp2px(2);
        FrameLayout iconLL = new FrameLayout(context);
        // Unless wrapContent is set, the frame fits a 30dp icon plus the badge overhang. At 2 px
        // per dp that is 60 + 30*2 - 4 = 116 px wide and 60 + 15 = 75 px high.
        LayoutParams iconLp = wrapContent ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) :
                new LayoutParams(iconSize + editIconSize * 2 - iconOffset, iconSize + editIconSize / 2);
        addView(iconLL, iconLp);

        FrameLayout.LayoutParams iconLlp = new FrameLayout.LayoutParams(iconSize, iconSize);
        // The icon sits at the frame's bottom centre, and the 15dp badge overlaps its top right
        // corner, hidden until showEditIcon.
        iconLlp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        iconLL.addView(iv, iconLlp);

        FrameLayout.LayoutParams editLp = new FrameLayout.LayoutParams(editIconSize, editIconSize);
        editLp.gravity = Gravity.RIGHT;
        editIv.setVisibility(INVISIBLE);
        iconLL.addView(editIv, editLp);

        LayoutParams txtLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Read after any setOrientation above, so the spacing goes above the title in vertical
        // items and to its left in horizontal ones.
        if (getOrientation() == VERTICAL) {
            txtLp.topMargin = itemSpacing;
        } else {
            txtLp.leftMargin = itemSpacing;
        }
        addView(tv, txtLp);
    }

    /**
     * 显示编辑的图标
     */
    public void showEditIcon() {
        setEditIconVisible(true);
    }

    /**
     * 隐藏编辑图标
     */
    public void hideEditIcon() {
        setEditIconVisible(false);
    }

    //设置item控件的高亮显示
    private void setItemHeightLight(boolean isChecked) {
        tv.setTextColor(isChecked ? checkedColor : normalColor);
        iv.setImageResource(isChecked ? checkedIconRes : iconRes);
        // The loading animator can leave the icon at any angle, so the rotation is reset.
        iv.setRotation(0);
    }

    //设置控件禁用状态
    private void setItemEnabledStyle(boolean enabled) {
        // A colour or icon id of 0 falls back to the normal value. The fallback is written into
        // the field, so a later setIconRes does not change the disabled icon.
        if (disabledColor == 0) {
            disabledColor = normalColor;
        }
        // When enabled, the checked field picks the look; for example, enabled and checked gives
        // checkedColor and checkedIconRes.
        int _disableColor = enabled ? (checked ? checkedColor : normalColor) : disabledColor;

        if (disabledIconRes == 0) {
            disabledIconRes = this.iconRes;
        }
        int iconRes = enabled ? (checked ? checkedIconRes : this.iconRes) : disabledIconRes;

        tv.setTextColor(_disableColor);
        iv.setImageResource(iconRes);
        iv.setRotation(0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Calling super first keeps isEnabled, which applyStyle checks later, in step with the
        // look applied here.
        super.setEnabled(enabled);
        setItemEnabledStyle(enabled);
    }

    public void refresh() {
        // Applies fields set through the chained setters, which do not touch the views; here
        // textSize is passed in the same unit it was first applied with.
        tv.setText(titleText);
        iv.setImageResource(iconRes);
        tv.setTextSize(textSizeInPx ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP, textSize);
        // Restyles afterwards, since the line above shows the normal icon even on a checked or
        // disabled item.
        applyStyle(checked);
    }

    public void setEditIconRes(int res) {
        editIv.setImageResource(res);
    }

    public ObjectAnimator rotateAnimator; // 加载动画

    public void startLoading() {
        // A running spinner is cancelled first, and its cancel callback clears loading and
        // restores padding before the new one is built.
        if (loading) {
            cancelRotateAnimation();
        }

        Drawable drawable = getContext().getDrawable(R.drawable.refresh);
        int bitmapSize = Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int ivSize = Math.max(iv.getMeasuredWidth(), iv.getMeasuredHeight());
        // Pads the icon by at most 3dp per side, and never more than half the space the view has
        // beyond the drawable's larger side. At 3 px per dp, a 90 px view with an 80 px drawable
        // gets min(9, 5) = 5 px. Before measuring, the size reads 0 and so does the padding.
        int paddingSize = (ivSize > bitmapSize ? ivSize - bitmapSize : 0) / 2;
        int defaultPadding = Math.min(ConvertUtils.dp2px(3), paddingSize);
        iv.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
        iv.setImageDrawable(drawable);

        rotateAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f);
        // Because the animation repeats without end at one linear turn per second, only cancel
        // stops it.
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环
        rotateAnimator.setDuration(1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addListener(new ObjectAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                VehCtrlItemView.this.loading = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // End and cancel both clear the padding and reapply the style, which restores the
                // state icon and rotation 0.
                VehCtrlItemView.this.loading = false;
                resetIconPadding();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                VehCtrlItemView.this.loading = false;
                resetIconPadding();
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });

        // 开始动画
        rotateAnimator.start();
    }

    public void stopAnimations() {
        // Cancelling the spinner here triggers its cancel callback, so the icon is restored too.
        cancelFadeAnimation();
        cancelRotateAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 停止动画
        stopAnimations();
    }

    public ViewAnimation fadeAnimation;

    public void cancelFadeAnimation() {
        if (fadeAnimation != null && !fadeAnimation.hasEnded()) {
            fadeAnimation.cancel(); // 停止动画
        }
    }

    /**
     * 停止转动并重置图标
     */
    public void cancelRotateAnimation() {
        // The reference is dropped only when the animator is running; an animator that is not
        // running keeps its reference.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    public void resetIconPadding() {
        iv.setPadding(0, 0, 0, 0);
        applyStyle(checked);
    }

    public VehCtrlItemView setDisabledIconRes(@DrawableRes int disabledIconRes) {
        this.disabledIconRes = disabledIconRes;
        return this;
    }

    public VehCtrlItemView setCheckedIconRes(@DrawableRes int checkedIconRes) {
        this.checkedIconRes = checkedIconRes;
        return this;
    }

    public VehCtrlItemView setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * Unlike the icon, which the next applyStyle (for example from setItemChecked) shows, a new
     * title appears only after refresh.
     */
    public VehCtrlItemView setTitle(String title) {
        this.titleText = title;
        return this;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The argument only matters while enabled; a disabled item ignores it and shows the disabled
     * colour and icon.
     */
    public final void applyStyle(boolean checked) {
        if (isEnabled()) { //启用状态
            setItemHeightLight(checked);
        } else { //禁用状态
            setItemEnabledStyle(false);
        }
    }

    public void setEditIconVisible(boolean visible) {
        editIv.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setItemChecked(boolean checked) {
        // Set before stopping animations because cancelling the spinner runs applyStyle with this
        // field. The explicit call then styles items that were not loading.
        this.checked = checked;
        stopAnimations();
        applyStyle(checked);
    }

    public boolean isItemChecked() {
        return isChecked();
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
