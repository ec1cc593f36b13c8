/*
 * Binds share-link records into list rows that show each record's end time formatted with year,
 * month and day markers, plus a share and a cancel button. Each button keeps its row position as a
 * tag, refreshed on every bind. A click reads that tag and forwards it to whichever share or
 * cancel listener has been registered. The listener gets a null parent and the button's own view
 * id as the id argument.
 */
package app.view.blekey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.lib.widget.SimpleBaseAdapter;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.ItemBleKeyPendingShareBinding;
import com.pelrolia.ev.tbox.bean.BleKeyShareLinkBean;

public class PendingShareAdapter extends SimpleBaseAdapter<BleKeyShareLinkBean, PendingShareHolder> {

    public AdapterView.OnItemClickListener shareListener;
    public AdapterView.OnItemClickListener cancelListener;

    public PendingShareAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView() {
        return LayoutInflater.from(mContext).inflate(R.layout.item_ble_key_pending_share, null);
    }

    @Override
    public void bindData(PendingShareHolder holder, BleKeyShareLinkBean bean, int pos, boolean firstItem, boolean lastItem) {
        // getEndTime is passed to millis2String as epoch milliseconds and rendered to minute
        // precision.
        holder.validDateText.setText(TimeUtils.millis2String(bean.getEndTime(), "yyyy年MM月dd日 HH:mm"));
        // The tag is rewritten on each bind so that a click reports the row the button currently
        // shows, not the row it was first created for.
        holder.shareButton.setTag(pos);
        holder.cancelButton.setTag(pos);
    }

    @Override
    public PendingShareHolder initHolder(View view) {
        PendingShareHolder holder = new PendingShareHolder();
        ItemBleKeyPendingShareBinding binding = ItemBleKeyPendingShareBinding.bind(view);
        final TextView statusText = binding.statusDesc;
        holder.validDateText = binding.validDateTo;
        holder.shareButton = binding.shareBtn;
        holder.cancelButton = binding.cancelBtn;

        // Click handlers are attached once per holder; only the tag changes between binds.
        holder.shareButton.setOnClickListener(v -> onShareClick(v));
        holder.cancelButton.setOnClickListener(v -> onCancelClick(v));

        return holder;
    }

    private void onShareClick(View v) {
        // Relies on bindData having set an Integer tag before any click can arrive.
        final int pos = (int) v.getTag();
        if (shareListener != null) {
            // The parent argument is null, so listeners must not use it; the id is the button's
            // view id, which lets one listener tell buttons apart.
            shareListener.onItemClick(null, v, pos, v.getId());
        }
    }

    private void onCancelClick(View v) {
        final int pos = (int) v.getTag();
        if (cancelListener != null) {
            cancelListener.onItemClick(null, v, pos, v.getId());
        }
    }

    public void setCancelListener(AdapterView.OnItemClickListener listener) {
        this.cancelListener = listener;
    }

    public void setShareListener(AdapterView.OnItemClickListener listener) {
        this.shareListener = listener;
    }
}
