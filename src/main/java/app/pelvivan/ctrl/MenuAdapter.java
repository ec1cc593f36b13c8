/*
 * Renders MenuItem2 entries as inflated layout_menu_item rows with an icon, a title and a fixed
 * arrow image, and puts a divider under every row except the last.
 */
package app.pelvivan.ctrl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.ut.R;
import com.lib.widget.SimpleBaseAdapter;

import java.util.List;

public class MenuAdapter extends SimpleBaseAdapter<MenuItem2, MenuAdapter.MenuHolder> {
    public MenuAdapter(Context context, List<MenuItem2> data) {
        super(context, data);
    }

    public static class MenuHolder {
        public TextView title;
        public ImageView icon;
        public ImageView arrow;
        public View divider;
    }

    @Override
    public MenuHolder initHolder(View itemView) {
        // Views are looked up once per row. The icon and arrow are forced visible and the content
        // view hidden here, so bindData only sets per-item data.
        MenuHolder holder = new MenuHolder();
        holder.title = itemView.findViewById(R.id.title);
        holder.icon = itemView.findViewById(R.id.icon);
        holder.icon.setVisibility(View.VISIBLE);
        holder.arrow = itemView.findViewById(com.pelrolia.ev.R.id.enter);
        holder.arrow.setVisibility(View.VISIBLE);
        holder.arrow.setImageResource(com.pelrolia.ev.R.mipmap.ic_menu_text);
        holder.divider = itemView.findViewById(com.common.aac.R.id.divide_line);
        itemView.findViewById(com.lib.ut.R.id.content).setVisibility(View.GONE);
        return holder;
    }

    @Override
    public View getItemView() {
        // Inflating with a null parent means the root's XML layout parameters are not applied.
        return LayoutInflater.from(mContext).inflate(com.pelrolia.ev.R.layout.layout_menu_item, null);
    }

    @Override
    public void bindData(MenuHolder holder, MenuItem2 menuItem, int position, boolean firstItem, boolean lastItem) {
        holder.icon.setImageResource(menuItem.iconResId);
        holder.title.setText(menuItem.titleResId);
        // Position getCount() - 1 is the last row. Example: with 3 items, only position 2 hides
        // its divider.
        holder.divider.setVisibility((position == getCount() - 1) ? View.GONE : View.VISIBLE);
    }
}
