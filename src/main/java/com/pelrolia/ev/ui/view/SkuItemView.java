/*
 * Renders one product attribute as a title followed by tappable value chips that wrap onto new
 * horizontal rows, and tracks a single selection among them. setData sets the padding, adds the
 * title and passes each value to addValueView. addValueView styles a chip, asks exceedsWidth
 * whether the current row has room, opens a new row if not, and appends the chip. Tapping a chip
 * resets every chip, highlights the tapped one, stores the attribute name and value in result and
 * notifies resultListener.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.SkuBean;
import com.pelrolia.ev.model.SkuPost;

import java.util.ArrayList;

public class SkuItemView extends LinearLayout {
    /**
     * The row currently being filled. It is null until the first chip triggers addRow, and it is
     * replaced each time a row overflows.
     */
    public LinearLayout rowLayout;
    public SkuBean.DataBean.ProductAttrValuesBean attrValue;
    public SkuResultListener resultListener;
    public SkuPost.SkuPropertiesBean result = new SkuPost.SkuPropertiesBean();

    /**
     * Holds the chips from every row, so a tap clears highlights across all rows, not just its
     * own.
     */
    public ArrayList<TextView> textViews = new ArrayList<>();
    public int selectedColor = Color.parseColor("#14A199");
    public int normalColor = Color.parseColor("#666666");

    public void addValueView(String value) {
        if (rowLayout == null) {
            addRow();
        }
        final TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 12;
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);
        textView.setText(value);
        textView.setBackgroundResource(R.drawable.bg_item_unsel);
        textView.setTextColor(normalColor);
        textView.setPadding(getResources().getDimensionPixelSize(R.dimen.sku_margin),
                getResources().getDimensionPixelSize(R.dimen.sku_marginTop),
                getResources().getDimensionPixelSize(R.dimen.sku_margin),
                getResources().getDimensionPixelSize(R.dimen.sku_marginTop));
        // The chip is measured before it is added to rowLayout, so exceedsWidth sums the row's
        // existing children plus this new one. On overflow, the chip becomes the first child of a
        // fresh row.
        textViews.add(textView);
        //如果超出宽度，则新建一行
        if (exceedsWidth(textView)) {
            addRow();
        }
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection: every chip returns to the unselected look before the tapped
                // one is highlighted.
                for (TextView tv : textViews) {
                    tv.setBackgroundResource(R.drawable.bg_item_unsel);
                    tv.setTextColor(normalColor);
                }
                textView.setBackgroundResource(R.drawable.bg_item_sel);
                textView.setTextColor(selectedColor);
                // result keeps only the latest pick. With no tap, it stays the bean created by the
                // field initializer.
                result.setKey(attrValue.getName());
                result.setValue(textView.getText().toString());
                if (resultListener != null) {
                    resultListener.onSkuSelected(attrValue.getName(), textView.getText().toString());
                }
            }
        });

        rowLayout.addView(textView);
    }

    public void addRow() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each row's top margin reuses sku_marginTop, the same dimension used for the chips'
        // vertical padding.
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.sku_marginTop);
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);
        rowLayout = linearLayout;
    }

    /**
     * Estimates the row width as each existing chip's text width plus 2*sku_margin, plus the new
     * chip's text plus 4*sku_margin. It compares this to the screen width less this view's
     * horizontal padding, and leaves out the 12px left margins. Example: screen 1080, sku_margin
     * 20, three 200px chips give 720; a fourth adds 280, so 1000 still fits.
     */
    public boolean exceedsWidth(TextView textView) {
        // Requires rowLayout to be non-null; addValueView ensures this by creating the first row
        // beforehand.
        int count = rowLayout.getChildCount();
        int w2 = 0;
        for (int i = 0; i < count; i++) {
            w2 += (int) ((TextView) rowLayout.getChildAt(i)).getPaint().measureText(((TextView) rowLayout.getChildAt(i)).getText().toString()) + getResources().getDimensionPixelSize(R.dimen.sku_margin) * 2;
        }
        w2 += (int) textView.getPaint().measureText(textView.getText().toString()) + getResources().getDimensionPixelSize(R.dimen.sku_margin) * 4;
        int w1;
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        w1 = dm.widthPixels - getPaddingLeft() - getPaddingRight();//获取宽度
        if (w2 > w1) {
            getClass().getName();
            String message = "w2=" + w2 + ",getWidth=" + dm.widthPixels;
            return true;
        }
        getClass().getName();
        String message = "w2=" + w2 + ",getWidth=" + dm.widthPixels;
        return false;
    }

    /**
     * Returns the field itself, so later taps change the object a caller already holds.
     */
    public SkuPost.SkuPropertiesBean getResult() {
        return result;
    }

    /**
     * Each entry of attrValue.getValues() becomes one chip, in order.
     */
    public void setData(SkuBean.DataBean.ProductAttrValuesBean productAttrValuesBean) {
        textViews.clear();
        attrValue = productAttrValuesBean;
        TextView title = new TextView(getContext());
        title.setText(attrValue.getName());
        setOrientation(VERTICAL);
        // Padding is set before any chip is added because exceedsWidth subtracts it from the
        // screen width.
        setPadding((int) getResources().getDimension(R.dimen.sku_border_marginleft), 10, (int) getResources().getDimension(R.dimen.sku_border_marginleft), 10);
        addView(title);
        for (String value : attrValue.getValues()) {
            addValueView(value);
        }
    }

    public SkuItemView(Context context) {
        super(context);
    }

    public SkuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * On every tap the listener receives the attribute name as key and the chip text as value,
     * including a repeat tap on the chip already selected.
     */
    public void setOnSkuReslut(SkuResultListener onSkuReslut) {
        resultListener = onSkuReslut;
    }

    public interface SkuResultListener {
        void onSkuSelected(String key, String value);
    }
}
