/*
 * Binds a list of CtrlItem records to VehCtrlItemStatusView cells and filters taps on them.
 * bindData copies each item's icons, title, command code, position and status into its cell, and
 * shows an edit icon when the item's mode is 1. setPendingView records a view as pending and
 * takePendingView returns and clears it. While a view is held (or, in multiMode, while statusViews
 * is non-empty), further taps show a toast instead of reaching itemClickListener. The status
 * methods change mData in place and then call notifyDataSetChanged to redraw.
 */
package app.pelvivan.ctrl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lib.ut.util.ToastUtils;
import com.lib.widget.SimpleBaseAdapter;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.CtrlItem;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.dialog.SwitchConfig;

public class CtrlItemAdapter extends SimpleBaseAdapter<CtrlItem, CtrlItemAdapter.ItemHolder> {
    public VehCtrlItemView.OnItemStatusListener itemClickListener;
    public VehCtrlItemStatusView pendingView;
    /**
     * Applied to every cell in bindData, so a change only shows after the next
     * notifyDataSetChanged.
     */
    public boolean enabled = true;
    /**
     * Used instead of pendingView when multiMode is true: any entry in this map blocks further
     * clicks.
     */
    @Deprecated
    public HashMap<String, VehCtrlItemStatusView> statusViews = new HashMap<>();
    /**
     * Chooses which holder hasPendingView and logPendingCode read: statusViews when true,
     * pendingView when false.
     */
    public boolean multiMode = false;

    public CtrlItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(ItemHolder holder, CtrlItem itemData, int position, boolean firstItem, boolean lastItem) {
        VehCtrlItemStatusView view = holder.view;
        view.setTitle(itemData.title);
        view.setCheckedIconRes(itemData.iconNormalResId);
        view.setDisabledIconRes(itemData.iconDisableResId);
        view.setIconRes(itemData.iconHighlightResId);
        view.setRemoteCmdCode(itemData.remoteCmdCode);
        view.setPosition(position);
        view.setEnabled(enabled);
        view.setCurrentStatus(itemData.status);
        // refresh runs after all setters so the cell redraws with the full new state;
        // stopAnimations then clears any animation still running on the cell.
        view.refresh();
        view.stopAnimations();
        // Mode 1 is the edit mode set by enterEditMode; the edit icon variant depends on whether
        // the item is marked as a home control.
        if (itemData.mode == 1) {
            //编辑模式
            view.showEditIcon();
            view.setEditIconRes((itemData.isHomeCtrl) ?
                    R.mipmap.ic_ctrl_item_text_2 : R.mipmap.ic_ctrl_item_text);
        } else {
            view.hideEditIcon();
        }
    }

    /**
     * Sets every item to mode 1 and sets isHomeCtrl by whether homeCodes contains the item's
     * command code. A null list marks every item as home, while an empty list marks none. Does
     * nothing when there is no data.
     */
    public void enterEditMode(List<String> homeCodes) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        for (CtrlItem item : mData) {
            //编辑模式
            item.mode = 1;
            if (homeCodes == null) {
                item.isHomeCtrl = true;
            } else {
                item.isHomeCtrl = homeCodes.contains(item.remoteCmdCode);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Resets every item to mode 0 but leaves isHomeCtrl as it was last set.
     */
    public void exitEditMode() {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        for (CtrlItem item : mData) {
            //普通模式
            item.mode = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when there is no data or the position is past the end; toggleStatusAndRefresh
     * treats -1 like status 0.
     */
    public int getItemStatus(int position) {
        if (mData == null || position >= mData.size()) {
            return -1;
        }
        return mData.get(position).status;
    }

    public boolean hasPendingView() {
        if (multiMode) {
            return statusViews != null && statusViews.size() > 0;
        }
        return pendingView != null;
    }

    public static class ItemHolder {
        public VehCtrlItemStatusView view;
    }

    @Override
    public ItemHolder initHolder(View itemView) {
        ItemHolder holder = new ItemHolder();
        VehCtrlItemStatusView view = (VehCtrlItemStatusView) itemView;
        // Every cell sends its clicks through handleItemClick, so the loading and pending checks
        // apply to all taps.
        view.setOnClickListener(this::onItemClick);
        holder.view = view;
        return holder;
    }

    @Override
    public View getItemView() {
        return new VehCtrlItemStatusView(mContext, 1);
    }

    private void onItemClick(View view) {
        handleItemClick(view);
    }

    /**
     * Filters a tap in order. A loading view is ignored silently, and a held pending view shows
     * the ctrl_item_toast text. Only when both checks pass does the listener receive the tapped
     * view.
     */
    public final void handleItemClick(View view) {
        VehCtrlItemStatusView statusView = (VehCtrlItemStatusView) view;
        //如果正在转则不允许点击
        if (statusView.isLoading()) return;
        if (hasPendingView()) {
            ToastUtils.showShort(R.string.ctrl_item_toast);
            logPendingCode();
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemStatus(statusView);
        }
    }

    /**
     * Hands the pending view to the caller and clears the field, so in single mode hasPendingView
     * turns false and new taps are accepted again.
     */
    public VehCtrlItemStatusView takePendingView() {
        VehCtrlItemStatusView result = pendingView;
        pendingView = null;
        return result;
    }

    /**
     * Runs only when SwitchConfig.isAvailable() is true. In multiMode the code text comes from the
     * last non-null view reached while iterating the map, and HashMap does not define that order.
     */
    public final void logPendingCode() {
        if (SwitchConfig.isAvailable()) {
            String codeInfo = null;
            if (multiMode) {
                if (statusViews != null) {
                    Set<Map.Entry<String, VehCtrlItemStatusView>> entries = statusViews.entrySet();
                    if (entries != null) {
                        for (Map.Entry<String, VehCtrlItemStatusView> entry : entries) {
                            VehCtrlItemStatusView view = entry.getValue();
                            if (view == null) continue;
                            codeInfo = " 手速太快-code=" + view.getRemoteCmdCode();
                        }
                    }
                }
            } else if (pendingView != null) {
                codeInfo = " 手速太快-code=" + pendingView.getRemoteCmdCode();
            }
        }
    }

    public void setPendingView(VehCtrlItemStatusView view) {
        pendingView = view;
    }

    public void setItemClickListener(VehCtrlItemView.OnItemStatusListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void toggleStatus(int position) {
        toggleStatusAndRefresh(position, true);
    }

    /**
     * Flips status between 0 and 1 and treats -1 as 0; any other value is left unchanged. Example:
     * -1 becomes 1, then 1 becomes 0. Pass refresh false to batch several changes before a single
     * redraw.
     */
    public void toggleStatusAndRefresh(int position, boolean refresh) {
        if (mData == null || position >= mData.size()) return;
        CtrlItem item = mData.get(position);
        switch (item.status) {
            case -1:
            case 0:
                item.status = 1;
                break;
            case 1:
                item.status = 0;
                break;
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    public void setAllStatus(int status) {
        setAllStatusAndRefresh(status, true);
    }

    /**
     * Writes the same value, whatever it is, into every item's status.
     */
    public void setAllStatusAndRefresh(int status, boolean refresh) {
        if (mData == null) return;
        for (CtrlItem item : mData) {
            item.status = status;
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Ignores out-of-range positions, including negative ones, without error.
     */
    public void setStatus(int position, int status) {
        if (mData == null || mData.isEmpty() || position < 0 || position >= mData.size())
            return;
        mData.get(position).status = status;
        notifyDataSetChanged();
    }

    /**
     * Updates only the first item whose command code matches, and redraws only when a match is
     * found; with TextUtils.equals, a null code matches only an item whose code is also null.
     */
    public void setStatusByCmd(String remoteCmdCode, int status) {
        if (mData == null || mData.isEmpty()) return;
        for (CtrlItem item : mData) {
            if (TextUtils.equals(item.remoteCmdCode, remoteCmdCode)) {
                item.status = status;
                notifyDataSetChanged();
                break;
            }
        }
    }
}
