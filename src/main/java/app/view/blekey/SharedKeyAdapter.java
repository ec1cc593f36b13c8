/*
 * Shows authorised key entries as rows with the key holder's nickname and a remove button. The
 * button's tag holds the row position and is refreshed on each bind. A click passes that position
 * to the registered remove listener, with a null parent and the button's view id. If no listener
 * is set, a click does nothing.
 */
package app.view.blekey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.lib.widget.SimpleBaseAdapter;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.ItemBleKeySharedBinding;
import com.pelrolia.ev.tbox.bean.BleAuthKeysBean;

public class SharedKeyAdapter extends SimpleBaseAdapter<BleAuthKeysBean, SharedKeyHolder> {

    public AdapterView.OnItemClickListener removeListener;

    public SharedKeyAdapter(Context context) {
        super(context);
    }


    @Override
    public View getItemView() {
        return LayoutInflater.from(mContext).inflate(R.layout.item_ble_key_shared, null);
    }

    @Override
    public void bindData(SharedKeyHolder holder, BleAuthKeysBean bean, int pos, boolean firstItem, boolean lastItem) {
        holder.nameText.setText(bean.getNickName());
        // The tag is refreshed on every bind, so the position read on click matches the row
        // currently shown.
        holder.removeButton.setTag(pos);
    }

    @Override
    public SharedKeyHolder initHolder(View view) {
        SharedKeyHolder holder = new SharedKeyHolder();
        ItemBleKeySharedBinding binding = ItemBleKeySharedBinding.bind(view);
        holder.nameText = binding.name;
        holder.removeButton = binding.removeKey;
        holder.removeButton.setOnClickListener(v -> onRemoveClick(v));
        return holder;
    }


    private void onRemoveClick(View v) {
        final int pos = (int) v.getTag();
        if (removeListener != null) {
            // Listeners get the list position, not the bean; they must look the entry up in the
            // adapter's data themselves.
            removeListener.onItemClick(null, v, pos, v.getId());
        }
    }

    public void setRemoveListener(AdapterView.OnItemClickListener listener) {
        this.removeListener = listener;
    }
}
