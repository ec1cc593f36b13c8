/*
 * Shows a vertical list of picker items in a bottom sheet and reports taps through an AdapterView
 * item-click listener. initSubView finds the content container and makes the left button dismiss
 * the sheet. setItems must run after that: it builds one row per item and appends the rows to the
 * container. Each row forwards its position to the listener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.aac.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.lib.widget.BottomSheet;

import java.util.List;

import app.picker.PickerItem;

public class ListBottomSheet extends BottomSheet
{
    public AdapterView.OnItemClickListener itemClickListener;
    public FrameLayout contentContainer;

    public ListBottomSheet(Context context)
    {
        super(context);
    }

    @Override
    public int getContainerLayoutId()
    {
        return com.pelrolia.ev.R.layout.layout_app_bottom_list_sheet;
    }

    /**
     * Calls the listener with a null parent, the row's TextView as the view, the item's index as
     * the position and an id of 0.
     */
    private void onItemClicked(TextView tv, int position, View view)
    {
        if (itemClickListener != null)
        {
            itemClickListener.onItemClick(null, tv, position, 0);
        }
    }

    private void onCancelClicked(View view)
    {
        dismiss();
    }

    /**
     * Each row stacks 18sp text with 15dp top and bottom padding above a 1dp light grey divider,
     * and the whole row is the click target.
     */
    public final LinearLayout createItemView(Context context, int position, PickerItem item)
    {
        LinearLayout itemContent = new LinearLayout(context);
        itemContent.setOrientation(LinearLayout.VERTICAL);
        //The actual item
        TextView tv = new TextView(context);
        tv.setTextSize(18);
        tv.setTextColor(context.getResources().getColor(com.pelrolia.ev.R.color.bottom_sheet_item_text));
        tv.setText(item.pickDisplayName());

        int padding15 = ConvertUtils.dp2px(15);
        tv.setPadding(0, padding15, 0, padding15);
        itemContent.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        //An empty view for the dividing line
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
        int linePx = ConvertUtils.dp2px(1);
        itemContent.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, linePx));

        itemContent.setOnClickListener((v) -> onItemClicked(tv, position, v));
        return itemContent;
    }

    public void setItems(List<PickerItem> items, AdapterView.OnItemClickListener listener)
    {
        // Returns silently if the container has not been found yet or no list is given, and the
        // previous listener stays in place.
        if (contentContainer == null || items == null) return;

        this.itemClickListener = listener;

        //Build content
        LinearLayout itemsContainer = new LinearLayout(getContext());
        itemsContainer.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < items.size(); i++)
        {
            PickerItem item = items.get(i);
            itemsContainer.addView(createItemView(getContext(), i, item));
        }

        // Each call adds another list below any earlier ones rather than replacing them.
        contentContainer.addView(itemsContainer);
    }

    @Override
    public void initSubView(Window window)
    {
        super.initSubView(window);
        contentContainer = window.findViewById(R.id.content_dialog);
        //cancel button
        setLeftBtnClickListener((v) -> onCancelClicked(v));
    }
}
