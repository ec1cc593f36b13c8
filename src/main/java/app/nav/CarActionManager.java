/*
 * Keeps the vehicle action buttons for the current default vehicle. getActionItems reads a saved
 * JSON list from preferences under a key built from ActionItemDatas plus the default VIN, and
 * saveActionItems writes the list back under the same key. When nothing usable is saved,
 * getActionItems falls back to the first four entries from buildActionItems, which turns the
 * server function list held in carAction into ActionItem entries. That fallback reads carAction,
 * so setCarAction must run before getActionItems whenever no list has been saved yet.
 */
package app.nav;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CarAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.config.callback.ConfigListener;

/**
 * 车辆动作意图管理
 */
public class CarActionManager {

    /**
     * Key prefix only; the default VIN is appended on every read and write, so each vehicle keeps
     * its own saved list.
     */
    public final static String ActionItemDatas = "ActionItem2_Datas";//车辆动作数据

	/**
	 * Created lazily by the first getInstance call and reused after that.
	 */
	public static CarActionManager instance;
	public CarAction carAction;
    /**
     * Shared buffer for buildActionItems: each call clears it and refills it, and the method
     * returns this same object, so an earlier result changes when buildActionItems runs again.
     */
    public List<ActionItem> actionItems = new ArrayList<>();
    public ConfigListener callback;

	public static CarActionManager getInstance() {
		if (null == instance) {
			instance = new CarActionManager();
		}
		return instance;
	}

    public ConfigListener getCallback() {
        return callback;
    }

	public List<ActionItem> getActionItems() {
        // The empty-string default means "nothing saved" and leaves the deserialized list empty.
        String json = PrefsUtils.getString(BradeRiaApplication.getInstance(), ActionItemDatas+ UserSession.getDefaultVin(BradeRiaApplication.getInstance()), "");
	    List<ActionItem> actionItems = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            actionItems = new Gson().fromJson(json, new TypeToken<ArrayList<ActionItem>>(){}.getType());//反序列化
        }
        //无保存数据时默认显示前4项
        if(actionItems.size()==0){
            // With no saved items, default items are copied in server order while fewer than four
            // are held. For example, six built items give the first four, and three built items
            // give all three.
            List<ActionItem> actionItems1 = buildActionItems();
            for (int i = 0; i < actionItems1.size(); i++) {
                if(actionItems.size()<4){
                    actionItems.add(actionItems1.get(i));
                }
            }
        }
		return actionItems;
	}

    /**
     * Walks the server functions in order and adds one item for each id that matches a fixed id;
     * unknown ids are skipped, and a repeated id adds a repeated item. Ids are compared as
     * strings.
     */
    public List<ActionItem> buildActionItems(){
        actionItems.clear();
        for (Iterator<CarAction.DataBean.OnlineAction> it = carAction.getData().getFunctions().iterator(); it.hasNext();) {
            CarAction.DataBean.OnlineAction action = it.next();

            if("2".equals(action.getId())){//充电中心
                actionItems.add(new ActionItem("充电中心", R.drawable.btn_degrade_evcharge, R.drawable.btn_pressed_evcharge, R.drawable.btn_degrade_evcharge, "1001", "", ""));
            }
            if("1".equals(action.getId())){//远程空调
                actionItems.add(new ActionItem("控制空调", R.drawable.btn_degrade_air, R.drawable.btn_degrade_sub_air, R.drawable.btn_degrade_air, "1000", "", ""));
            }
            // Ids 101 and 102 give the same title and icons and differ only in subCode.
            if("101".equals(action.getId())){//一键制冷
                actionItems.add(new ActionItem("快速制冷", R.drawable.btn_degrade_antifreeze, R.drawable.btn_degrade_sub_air, R.drawable.btn_degrade_ari_anti, "1", "01", "00"));
            }
            if("102".equals(action.getId())){//一键制冷
                actionItems.add(new ActionItem("快速制冷", R.drawable.btn_degrade_antifreeze, R.drawable.btn_degrade_sub_air, R.drawable.btn_degrade_ari_anti, "1", "02", "00"));
            }
            if("103".equals(action.getId())){//一键制热
                actionItems.add(new ActionItem("快速制热", R.drawable.btn_degrade_antifreeze_warn, R.drawable.btn_degrade_antifreeze_warn_sub, R.drawable.btn_degrade_antifreeze_warn_sub1, "1", "03", "00"));
            }
            if("100".equals(action.getId())){//关闭一键制冷制热
                actionItems.add(new ActionItem("关闭空调", R.drawable.btn_degrade_autoairoff, R.drawable.btn_degrade_autoairoff_sub, R.drawable.btn_degrade_autoarioff_sub1, "1", "00", "00"));
            }
            if("401".equals(action.getId())){//车门
                actionItems.add(new ActionItem("车门", R.drawable.btn_degrade_lock, R.drawable.btn_degrade_lock_sub, R.drawable.btn_degrade_lock1, "4", "00", "01"));
            }
            if("500".equals(action.getId())){//后备箱
                actionItems.add(new ActionItem("后备箱", R.drawable.btn_degrade_tail, R.drawable.btn_degrade_tail1, R.drawable.btn_degrade_tail2, "5", "00", "00"));
            }
            // Unlike the other ids, 501 takes its title from the server description.
            if("501".equals(action.getId())){
                actionItems.add(new ActionItem(action.getDesc(), R.drawable.btn_degrade_find, R.drawable.btn_degrade_find1, R.drawable.btn_degrade_find2, "5", "00", "00"));
            }
            if("700".equals(action.getId())){//语音寻车
                actionItems.add(new ActionItem("寻车", R.drawable.btn_degrade_voicefindcar, R.drawable.btn_degrade_voicefindcar_sub1, R.drawable.btn_degrade_voicefindcar_sub, "7", "00", "00"));
            }
            if("901".equals(action.getId())){//一键关窗
                actionItems.add(new ActionItem("车窗", R.drawable.btn_degrade_window, R.drawable.btn_degrade_blowsun_sub, R.drawable.btn_degrade_window1, "9", "00", "01"));
            }
            if("902".equals(action.getId())){//通风
                actionItems.add(new ActionItem("通风", R.drawable.btn_degrade_window, R.drawable.btn_degrade_blowsun_sub, R.drawable.btn_degrade_window1, "9", "02", "01"));
            }
            if("1000".equals(action.getId())){//天窗
                actionItems.add(new ActionItem("天窗", R.drawable.btn_degrade_sunroof, R.drawable.btn_degrade_sunroof_sub, R.drawable.btn_degrade_sunroof_sub1, "10", "01", "00"));
            }
        }
        return actionItems;
	}

	/**
	 * 保存车辆意图
	 * @param actionItems
	 */
    public void saveActionItems(List<ActionItem> actionItems) {
        // Overwrites the whole stored list. An empty list is stored as "[]", which getActionItems
        // then treats as no data and replaces with the defaults.
        Gson gson = new Gson();
        String json = gson.toJson(actionItems);//序列化
        PrefsUtils.putString(BradeRiaApplication.getInstance(), ActionItemDatas+ UserSession.getDefaultVin(BradeRiaApplication.getInstance()), json);
    }

	public void setCallback(ConfigListener callback) {
		this.callback = callback;
	}

	/**
	 * Returns this so the call can be chained, e.g.
	 * getInstance().setCarAction(a).getActionItems().
	 */
	public CarActionManager setCarAction(CarAction carAction) {
		this.carAction = carAction;
		return this;
	}

    /**
     * One button: its title, three drawable ids, and the command plus two codes sent with it. Gson
     * stores and restores the public fields.
     */
    public static class ActionItem{

		public int iconRes;//灰色
		public int normalIconRes;//正常
		public int pressedIconRes;//按下
		public String title;
		public String command;
		public String subCode;
		public String extraCode;

		/**
		 * The parameter order differs from the field order: normal, pressed, then iconRes (the
		 * grey icon) last.
		 */
		public ActionItem(String title, int normalIconRes, int pressedIconRes, int iconRes, String command, String subCode, String extraCode) {
            this.title = title;
			this.iconRes = iconRes;
            this.pressedIconRes = pressedIconRes;
			this.normalIconRes = normalIconRes;
			this.subCode = subCode;
			this.command = command;
			this.extraCode = extraCode;
		}
	}
}
