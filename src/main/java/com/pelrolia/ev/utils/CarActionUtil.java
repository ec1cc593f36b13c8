/*
 * Turns the vehicle's supported functions into a list of control tiles and keeps the user's chosen
 * tiles per vehicle. One shared instance comes from getInstance, and setCarAction must be given a
 * CarAction before listActions or any is* check, because all of them read mCarAction.getData().
 * getSaveActions reads the stored list for the current default VIN from shared preferences. When
 * nothing is stored, it falls back to the first four tiles from listActions. setSaveActions writes
 * the list back as JSON under the same key.
 */
package com.pelrolia.ev.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.R;
import com.pelrolia.ev.action.IAction;
import com.pelrolia.ev.model.CarAction;

import java.util.ArrayList;
import java.util.List;

public class CarActionUtil {

    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static CarActionUtil mCarActionUtil;

    /**
     * Reused by every listActions call: it is cleared and refilled, so a list returned earlier
     * changes when listActions runs again.
     */
    private List<ActionItem> mActions = new ArrayList<>();

    private CarAction mCarAction;

    /**
     * Handler reachable through getActionView and setActionView; because the instance is shared,
     * any caller can read what another caller set.
     */
    private IAction mIAction;
    public IAction getActionView() {
        return mIAction;
    }

    public void setActionView(IAction mIActions) {
        this.mIAction = mIActions;
    }

    /**
     * Returns this so calls can chain, e.g. getInstance().setCarAction(data).listActions().
     */
    public CarActionUtil setCarAction(CarAction mCarAction) {
        this.mCarAction = mCarAction;
        return this;
    }

    private CarActionUtil() {
    }

    /**
     * Builds one ActionItem for each function entry whose id is recognised, in the order the
     * functions arrive; unknown ids are skipped, and a repeated id yields a repeated tile.
     */
    public List<ActionItem> listActions() {
        mActions.clear();

        for (CarAction.DataBean.OnlineAction function : mCarAction.getData().getFunctions()) {
            // Ids 2 and 1 map to keys 1001 and 1000 with empty action and close values, unlike the
            // tiles below, which carry two-digit values.
            if ("2".equals(function.getId())) {
                //充电中心
                mActions.add(new ActionItem("充电中心"
                        , R.mipmap.custom_icon_power_center
                        , R.mipmap.custom_icon_power_center_disable
                        , R.mipmap.custom_icon_power_center
                        , "1001"
                        , ""
                        , ""));
            }
            if ("1".equals(function.getId())) {
                //空调控制
                mActions.add(new ActionItem("控制空调"
                        , R.mipmap.custom_icon_ac_control
                        , R.mipmap.custom_icon_ac_control_disable
                        , R.mipmap.custom_icon_ac_control
                        , "1000"
                        , ""
                        , ""));
            }
            // The seven-argument constructor takes (title, closeRes, dft, res, ...). Here
            // ac_cool_on lands in closeRes, ac_control_disable in dft and ac_cool_off in res, with
            // actionKey 1, actionValue 01 and closeValue 00.
            if ("101".equals(function.getId())) {
                //快速制冷
                mActions.add(new ActionItem("快速制冷"
                        , R.mipmap.custom_icon_ac_cool_on
                        , R.mipmap.custom_icon_ac_control_disable
                        , R.mipmap.custom_icon_ac_cool_off
                        , "1"
                        , "01"
                        , "00"));
            }
            if ("100".equals(function.getId())) {
                //关闭空调
                mActions.add(new ActionItem("关闭空调"
                        , R.mipmap.custom_icon_ac_switch_on
                        , R.mipmap.custom_icon_ac_switch_disable
                        , R.mipmap.custom_icon_ac_switch_off
                        , "1"
                        , "00"
                        , "00"));
            }
            if ("401".equals(function.getId())) {
                //车门
                mActions.add(new ActionItem("车门"
                        , R.mipmap.custom_icon_lock_open
                        , R.mipmap.custom_icon_lock_close_disable
                        , R.mipmap.custom_icon_lock_close
                        , "4"
                        , "00"
                        , "01"));
            }
            if ("500".equals(function.getId())) {
                //后备厢
                mActions.add(new ActionItem("后备箱"
                        , R.mipmap.custom_icon_trunk_open
                        , R.mipmap.custom_icon_trunk_open_disable
                        , R.mipmap.custom_icon_trunk_close
                        , "5"
                        , "00"
                        , "00"));
            }
            if ("700".equals(function.getId())) {
                //寻车
                mActions.add(new ActionItem("寻车"
                        , R.mipmap.custom_icon_car_find
                        , R.mipmap.custom_icon_car_find_disable
                        , R.mipmap.custom_icon_car_find
                        , "7"
                        , "00"
                        , "00"));
            }
            if ("901".equals(function.getId())) {
                //车窗
                mActions.add(new ActionItem("车窗"
                        , R.mipmap.custom_icon_window_open
                        , R.mipmap.custom_icon_window_open_disable
                        , R.mipmap.custom_icon_window_close
                        , "9"
                        , "00"
                        , "01"));
            }
            if ("1000".equals(function.getId())) {
                //天窗
                mActions.add(new ActionItem("天窗"
                        , R.mipmap.custom_icon_skylight_open
                        , R.mipmap.custom_icon_skylight_close_disable
                        , R.mipmap.custom_icon_skylight_close
                        , "10"
                        , "01"
                        , "00"));
            }
        }


        return mActions;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CarActionUtil getInstance() {
        if (mCarActionUtil == null) {
            mCarActionUtil = new CarActionUtil();
        }
        return mCarActionUtil;
    }

    /**
     * The key is the fixed prefix plus the default VIN, so each vehicle keeps its own tile list;
     * Gson serializes the public ActionItem fields.
     */
    public void setSaveActions(List<ActionItem> actions) {
        SharedPreferencesUtil.putString(BradeRiaApplication.getApp()
                , "ActionItem2_Datas" + UserUtils.getUserDefaultVin(BradeRiaApplication.getApp())
                , new Gson().toJson(actions));
    }

    public List<ActionItem> getSaveActions() {
        String savedJson = SharedPreferencesUtil.getString(BradeRiaApplication.getApp()
                , "ActionItem2_Datas" + UserUtils.getUserDefaultVin(BradeRiaApplication.getApp())
                , "");
        List<ActionItem> datas = new ArrayList<>();
        // An absent key yields the empty-string default, so parsing is skipped and datas stays an
        // empty list.
        if (!TextUtils.isEmpty(savedJson)) {
            datas = new Gson().fromJson(savedJson, new TypeToken<ArrayList<ActionItem>>() {
            }.getType());
        }

        // Fallback when nothing usable is stored: six recognised functions give the first four
        // tiles, and two give just two. The result is a fresh list, not mActions.
        if (datas.size() == 0) {
            List<ActionItem> tmpActions = listActions();

            for (ActionItem action : tmpActions) {
                if (datas.size() < 4) {
                    datas.add(action);
                }
            }

        }

        return datas;
    }

    /**
     * Each is* check treats a flag value of exactly 1 as true; any other value reads as false.
     */
    public boolean isAirAuton() {
        return mCarAction.getData().getAirConditionerAuto() == 1;
    }

    public boolean isAirDefrost() {
        return mCarAction.getData().getAirConditionerDefrost() == 1;
    }

    public boolean isAirHot() {
        return mCarAction.getData().getAirConditionerHeating() == 1;
    }

    public boolean isAirOff() {
        return mCarAction.getData().getAirConditionerOff() == 1;
    }

    public boolean isAirOpen() {
        return mCarAction.getData().getAirConditionerOpen() == 1;
    }

    public boolean isAirIce() {
        return mCarAction.getData().getAirConditionerRefrigeration() == 1;
    }

    public boolean isAirSwitch() {
        return mCarAction.getData().getAirConditionerSwitch() == 1;
    }

    public boolean isWindowClose() {
        return mCarAction.getData().getCarWindowClose() == 1;
    }

    public boolean isWindowOpen() {
        return mCarAction.getData().getCarWindowOpen() == 1;
    }

    /**
     * True when any one of the flash, honk or flash-and-honk flags is 1.
     */
    public boolean isCarFind() {
        return mCarAction.getData().getOpenFlash() == 1
                || mCarAction.getData().getOpenHonking() == 1
                || mCarAction.getData().getOpenFlashHonking() == 1;
    }

    public boolean isLockClose() {
        return mCarAction.getData().getSafetyLockClose() == 1;
    }

    public boolean isLockOpen() {
        return mCarAction.getData().getSafetyLockOpen() == 1;
    }

    public boolean isSkylightClose() {
        return mCarAction.getData().getSkylightClose() == 1;
    }

    public boolean isSkylightOpen() {
        return mCarAction.getData().getSkylightOpen() == 1;
    }


    //后备箱，开
    public boolean isTrunkOpen() {
        return mCarAction.getData().getTrunkOpen() == 1;
    }

    /**
     * Tile model, and also the Gson shape stored by setSaveActions; its fields are public and read
     * directly.
     */
    public static class ActionItem {
        public String title;
        public int res;
        public int dft;
        public String actionKey;
        public String actionValue;
        public String closeValue;
        public int closeRes;

        public ActionItem(String title, int res, int dft, String actionKey, String actionValue) {
            this.title = title;
            this.res = res;
            this.dft = dft;
            this.actionValue = actionValue;
            this.actionKey = actionKey;
        }

        /**
         * Leaves dft, closeRes and closeValue at their defaults (0, 0, null); the five-argument
         * form sets dft but leaves the close fields unset.
         */
        public ActionItem(String title, int res, String actionKey, String actionValue) {
            this.title = title;
            this.res = res;
            this.actionValue = actionValue;
            this.actionKey = actionKey;
        }

        /**
         * Argument order differs from field order: the second argument fills closeRes and the
         * fourth fills res.
         */
        public ActionItem(String title, int closeRes, int dft, int res, String actionKey, String actionValue, String closeValue) {
            this.title = title;
            this.res = res;
            this.dft = dft;
            this.closeRes = closeRes;
            this.actionValue = actionValue;
            this.actionKey = actionKey;
            this.closeValue = closeValue;
        }
    }
}
