/*
 * Turns a VehFuncListBean list of supported command codes into the CtrlItem lists that the control
 * adapters show. Each builder first collects every cmdCode from bean.funs, then adds a fixed item
 * for each code it recognises. Items are added in a fixed order, so screen order follows the order
 * of the if blocks, not the order of bean.funs. Some items also depend on the model code read from
 * VehicleRemoteManager and checked with VehicleModels.isS51Series and isSh52Model. hasCtrlFunction
 * applies the same model rules to decide whether buildFullCtrlItems adds its 00723 entry.
 */
package app.pelvivan.ctrl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolia.ev.R;
import com.pelrolia.ev.tbox.bean.VehFuncBean;
import com.pelrolia.ev.tbox.bean.VehFuncListBean;
import com.pelrolia.ev.ui.pelvivan.CtrlItem;

import java.util.ArrayList;
import java.util.List;

import app.vehicle2.VehicleModels;
import app.vehicle2.VehicleRemoteManager;

public class CtrlItemFactory {

    //是否车控
    public static boolean hasCtrlFunction(VehFuncListBean bean) {
        // Returns true as soon as any cmdCode is in the model's set: 00631, 00630 or 00723 for
        // isS51Series models, and 00631, 00630, 00657 or 00691 for isSh52Model models. Any other
        // model returns false. Example: an isSh52Model list holding only 00723 returns false. For
        // the two matching models, bean and bean.funs are used without a null check.
        String model = VehicleRemoteManager.getInstance().getModelCode();
        // The isS51Series branch is tested first, so a model code that passes both checks uses the
        // first set.
        if (VehicleModels.isS51Series(model)) {
            for (VehFuncBean item : bean.funs) {
                if (TextUtils.equals(item.cmdCode, "00631")
                        || TextUtils.equals(item.cmdCode, "00630")
                        || TextUtils.equals(item.cmdCode, "00723")) {
                    //S51系 满足其中一个即可
                    return true;
                }
            }
        } else if (VehicleModels.isSh52Model(model)) {
            for (VehFuncBean item : bean.funs) {
                if (TextUtils.equals(item.cmdCode, "00631")
                        || TextUtils.equals(item.cmdCode, "00630")
                        || TextUtils.equals(item.cmdCode, "00657")
                        || TextUtils.equals(item.cmdCode, "00691")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null for a missing or empty function list. It returns an empty list when the model
     * is not isSh52Model or 00693 is absent, so callers see both outcomes.
     */
    public static List<CtrlItem> buildHomeItems(Context context, VehFuncListBean bean) {
        if (bean == null || bean.funs == null || bean.funs.isEmpty()) return null;
        String model = VehicleRemoteManager.getInstance().getModelCode();
        List<CtrlItem> items = new ArrayList<>();
        //根据接口是否有对应的车控指令 决定是否显示项目
        List<String> cmdCodes = new ArrayList<>();
        for (VehFuncBean item : bean.funs) {
            cmdCodes.add(item.cmdCode);
        }
        if (VehicleModels.isSh52Model(model)) {
            // 00693 alone decides whether all three home items appear; their own codes 00631,
            // 00630 and 00691 need not be in the list. Each item gets its own airMode (2, 1, 3), a
            // field buildCtrlItems does not set.
            if (cmdCodes.contains("00693")) {
                CtrlItem item = new CtrlItem();
                item.remoteCmdCode = "00631";
                item.iconDisableResId = R.mipmap.ic_car_function_default_icon_2;
                item.iconHighlightResId = R.mipmap.ic_car_function_on_icon_2;
                item.iconNormalResId = R.mipmap.ic_car_function_off_icon_2;
                item.title = context.getString(R.string.ctrl_item_00631_title);
                item.airMode = 2;
                items.add(item);
                //
                item = new CtrlItem();
                item.remoteCmdCode = "00630";
                item.iconDisableResId = R.mipmap.ic_car_function_default_icon_4;
                item.iconHighlightResId = R.mipmap.ic_car_function_on_icon_4;
                item.iconNormalResId = R.mipmap.ic_car_function_off_icon_4;
                item.title = context.getString(R.string.ctrl_item_00630_title);
                item.airMode = 1;
                items.add(item);
                //
                item = new CtrlItem();
                item.remoteCmdCode = "00691";
                item.iconDisableResId = R.mipmap.ic_car_function_default_icon;
                item.iconHighlightResId = R.mipmap.ic_car_function_on_icon;
                item.iconNormalResId = R.mipmap.ic_car_function_off_icon;
                item.title = context.getString(R.string.ctrl_item_00691_title);
                item.airMode = 3;
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Returns null for a missing or empty list. Otherwise the result always ends with the 00000000
     * item, so it has at least one entry even when no code matches.
     */
    public static List<CtrlItem> buildCtrlItems(Context context, VehFuncListBean bean) {
        if (bean == null || bean.funs == null || bean.funs.isEmpty()) return null;
        String model = VehicleRemoteManager.getInstance().getModelCode();
        List<CtrlItem> items = new ArrayList<>();
        //根据接口是否有对应的车控指令 决定是否显示项目
        List<String> cmdCodes = new ArrayList<>();
        for (VehFuncBean item : bean.funs) {
            cmdCodes.add(item.cmdCode);
        }
        // 00631 and 00630 are added for any model that reports them; their icon and title
        // resources match the home items in buildHomeItems.
        if (cmdCodes.contains("00631")) {
            CtrlItem item = new CtrlItem();
            item.remoteCmdCode = "00631";
            item.iconDisableResId = R.mipmap.ic_car_function_default_icon_2;
            item.iconHighlightResId = R.mipmap.ic_car_function_on_icon_2;
            item.iconNormalResId = R.mipmap.ic_car_function_off_icon_2;
            item.title = context.getString(R.string.ctrl_item_00631_title);
            items.add(item);
        }
        if (cmdCodes.contains("00630")) {
            CtrlItem item = new CtrlItem();
            item.remoteCmdCode = "00630";
            item.iconDisableResId = R.mipmap.ic_car_function_default_icon_4;
            item.iconHighlightResId = R.mipmap.ic_car_function_on_icon_4;
            item.iconNormalResId = R.mipmap.ic_car_function_off_icon_4;
            item.title = context.getString(R.string.ctrl_item_00630_title);
            items.add(item);
        }
        // 00723 appears only for isS51Series models and uses the ctrl_item_00723_title_2 text.
        if (cmdCodes.contains("00723") && VehicleModels.isS51Series(model)) {
            //S51车型才有
            CtrlItem item = new CtrlItem();
            item.remoteCmdCode = "00723";
            item.iconDisableResId = R.mipmap.ic_car_function_default_icon_3;
            item.iconHighlightResId = R.mipmap.ic_car_function_on_icon_3;
            item.iconNormalResId = R.mipmap.ic_car_function_off_icon_3;
            item.title = context.getString(R.string.ctrl_item_00723_title_2);
            items.add(item);
        }
        // 00657 and 00691 appear only for isSh52Model models; 00657 shares the _3 icon set with
        // 00723.
        if (cmdCodes.contains("00657") && VehicleModels.isSh52Model(model)) {
            CtrlItem item = new CtrlItem();
            item.remoteCmdCode = "00657";
            item.iconDisableResId = R.mipmap.ic_car_function_default_icon_3;
            item.iconHighlightResId = R.mipmap.ic_car_function_on_icon_3;
            item.iconNormalResId = R.mipmap.ic_car_function_off_icon_3;
            item.title = context.getString(R.string.ctrl_item_00657_title);
            items.add(item);
        }
        if (cmdCodes.contains("00691") && VehicleModels.isSh52Model(model)) {
            CtrlItem item = new CtrlItem();
            item.remoteCmdCode = "00691";
            item.iconDisableResId = R.mipmap.ic_car_function_default_icon;
            item.iconHighlightResId = R.mipmap.ic_car_function_on_icon;
            item.iconNormalResId = R.mipmap.ic_car_function_off_icon;
            item.title = context.getString(R.string.ctrl_item_00691_title);
            items.add(item);
        }
        //固定添加该项
        CtrlItem item = new CtrlItem();
        item.remoteCmdCode = "00000000";
        item.iconDisableResId = R.mipmap.ic_car_function_default_icon_5;
        item.iconHighlightResId = R.mipmap.ic_car_function_on_icon_5;
        item.iconNormalResId = R.mipmap.ic_car_function_off_icon_5;
        item.title = context.getString(R.string.ctrl_item_00000000_title);
        items.add(item);
        return items;
    }

    /**
     * Always returns a one-item list holding the 00623 entry, with the same title and icons that
     * buildFullCtrlItems gives 00623. It does not read any function list, and status keeps
     * CtrlItem's default.
     */
    public static List<CtrlItem> buildDefaultItem(Context context) {
        List<CtrlItem> items = new ArrayList<>();
        CtrlItem item = new CtrlItem();
        item.title = context.getString(R.string.ctrl_item_title);
        item.remoteCmdCode = "00623";
        item.iconNormalResId = R.mipmap.ic_ctrl_item_00623_icon_normal;
        item.iconDisableResId = R.mipmap.ic_ctrl_item_00623_icon_disable;
        item.iconHighlightResId = R.mipmap.ic_ctrl_item_00623_icon_highlight;
        items.add(item);
        return items;
    }

    /**
     * Unlike the other builders, returns an empty list rather than null for missing input. All
     * items but the 00623 one set status to 0 explicitly.
     */
    public static List<CtrlItem> buildFullCtrlItems(Context context, VehFuncListBean bean) {
        if (bean == null || bean.funs == null || bean.funs.isEmpty()) return new ArrayList<>();
        List<CtrlItem> items = new ArrayList<>();
        //根据接口是否有对应的车控指令 决定是否显示项目
        List<String> cmdCodes = new ArrayList<>();
        for (VehFuncBean item : bean.funs) {
            cmdCodes.add(item.cmdCode);
        }
        if (cmdCodes.contains("00623")) {
            CtrlItem item = new CtrlItem();
            item.title = context.getString(R.string.ctrl_item_title);
            item.remoteCmdCode = "00623";
            item.iconNormalResId = R.mipmap.ic_ctrl_item_00623_icon_normal;
            item.iconDisableResId = R.mipmap.ic_ctrl_item_00623_icon_disable;
            item.iconHighlightResId = R.mipmap.ic_ctrl_item_00623_icon_highlight;
            items.add(item);
        }
        // Either 00715 or 00724 produces one item, always coded 00715, so a list holding only
        // 00724 still yields a 00715 entry.
        if (cmdCodes.contains("00715") ||
                cmdCodes.contains("00724")) {
            CtrlItem item = new CtrlItem();
            item.status = 0;
            item.remoteCmdCode = "00715";
            item.title = context.getString(R.string.ctrl_item_00715_title);
            item.iconNormalResId = R.mipmap.ic_ctrl_item_00715_icon_normal;
            item.iconDisableResId = R.mipmap.ic_ctrl_item_00715_icon_disable;
            item.iconHighlightResId = R.mipmap.ic_ctrl_item_00715_icon_highlight;
            items.add(item);
        }
        //车控
        if (hasCtrlFunction(bean)) {
            CtrlItem item = new CtrlItem();
            item.remoteCmdCode = "00723";
            item.status = 0;
            item.title = context.getString(R.string.ctrl_item_00723_title);
            item.iconNormalResId = R.mipmap.ic_ctrl_item_00723_icon_normal;
            item.iconDisableResId = R.mipmap.ic_ctrl_item_00723_icon_disable;
            item.iconHighlightResId = R.mipmap.ic_ctrl_item_00723_icon_highlight;
            items.add(item);
        }
        // Reads the model code again here; 00720 is listed only for isS51Series models.
        if (VehicleModels.isS51Series(VehicleRemoteManager.getInstance().getModelCode()) && cmdCodes.contains("00720")) {
            CtrlItem item = new CtrlItem();
            item.status = 0;
            item.remoteCmdCode = "00720";
            item.title = context.getString(R.string.ctrl_item_00720_title);
            item.iconNormalResId = R.mipmap.ic_ctrl_item_00720_icon_normal;
            item.iconDisableResId = R.mipmap.ic_ctrl_item_00720_icon_disable;
            // The highlight icon reuses the normal image, so these two states look the same.
            item.iconHighlightResId = R.mipmap.ic_ctrl_item_00720_icon_normal;
            items.add(item);
        }
        if (cmdCodes.contains("00627")) {
            CtrlItem item = new CtrlItem();
            item.status = 0;
            item.remoteCmdCode = "00627";
            item.title = context.getString(R.string.ctrl_item_00627_title);
            item.iconNormalResId = R.mipmap.ic_ctrl_item_00627_icon_normal;
            // The disabled state reuses the normal image; only the highlight state differs.
            item.iconDisableResId = R.mipmap.ic_ctrl_item_00627_icon_normal;
            item.iconHighlightResId = R.mipmap.ic_ctrl_item_00627_icon_highlight;
            items.add(item);
        }
        if (cmdCodes.contains("00633")) {
            CtrlItem item = new CtrlItem();
            item.status = 0;
            item.remoteCmdCode = "00633";
            item.title = context.getString(R.string.ctrl_item_00633_title);
            item.iconNormalResId = R.mipmap.ic_ctrl_item_00633_icon_normal;
            // All three icon states use the same image, so status changes do not alter this cell's
            // icon.
            item.iconDisableResId = R.mipmap.ic_ctrl_item_00633_icon_normal;
            item.iconHighlightResId = R.mipmap.ic_ctrl_item_00633_icon_normal;
            items.add(item);
        }
        if (cmdCodes.contains("00634")) {
            CtrlItem item = new CtrlItem();
            item.status = 0;
            item.remoteCmdCode = "00634";
            item.title = context.getString(R.string.ctrl_item_00634_title);
            item.iconNormalResId = R.mipmap.ic_ctrl_item_00634_icon_normal;
            // As with 00633, one image serves every state.
            item.iconDisableResId = R.mipmap.ic_ctrl_item_00634_icon_normal;
            item.iconHighlightResId = R.mipmap.ic_ctrl_item_00634_icon_normal;
            items.add(item);
        }
        if (cmdCodes.contains("00625")) {
            CtrlItem item = new CtrlItem();
            item.status = 0;
            item.remoteCmdCode = "00625";
            item.title = context.getString(R.string.ctrl_item_00625_title);
            item.iconNormalResId = R.mipmap.ic_ctrl_item_00625_icon_normal;
            item.iconDisableResId = R.mipmap.ic_ctrl_item_00625_icon_disable;
            item.iconHighlightResId = R.mipmap.ic_ctrl_item_00625_icon_highlight;
            items.add(item);
        }
        return items;
    }
}
