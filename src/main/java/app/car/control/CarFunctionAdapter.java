/*
 * Backs a list of air-conditioning controls where each CarAction sub-function item is drawn with
 * an icon and label looked up by id, and the icon follows the flags in the current CarStats and
 * whether the vehicle control link is awake. A click reads those flags to decide whether the
 * function is on, then picks the item's close or open value ("00" for id 100). It updates the
 * local stats to the expected state, hands the key and value to the ControlCallback, and shows a
 * loading animation. After 1.5 s the list is redrawn and a 20-second timer is armed. When the
 * timer fires, refreshTask fetches vehicle info and applies it only if no later timer was started.
 */
package app.car.control;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.google.gson.Gson;
import com.lib.ut.excutor.TaskExecutor;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CarAction;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.CarStats;

import app.dialog.MessageDialog;
import app.model.StatusHolder;
import app.nav.UserSession;
import braderia.net.api.VehicleApi;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能界面的ListView适配器
 */
public class CarFunctionAdapter extends BaseAdapter {

  /**
   * Used to inflate rows, build dialogs and the loading animation, and look up the user and car in
   * refreshTask.
   */
  public Context context;
  /**
   * List positions match row positions; getView and onItemClick index it directly, so replace it
   * through setItems so that styleMap is rebuilt.
   */
  public List<CarAction.DataBean.OnlineAction.SubFunctionsBean> items = new ArrayList<>();
  /**
   * 每个功能项的图标和名称，按 id 索引
   */
  public HashMap<String, ItemStyle> styleMap;

  /**
   * 最近一次操作的功能 id 及其目标状态
   */
  public boolean pendingOn;
  /**
   * Set by onItemClick just before applyToggle and read by applyPendingState; pendingOn is the
   * inverse of the state found at click time.
   */
  public String pendingId;

  /**
   * Receives the key and value of each click; without it only the local state and animation
   * change.
   */
  public ControlCallback listener;
  /**
   * Icons and click decisions read its flags, applyPendingState edits it in place, and refreshTask
   * or updateStats replaces it.
   */
  public CarStats stats;
  /**
   * elapsedRealtime of the latest startTimer call; refreshTask measures its 20 s window from here.
   */
  public long lastRequestTime;

  public CarFunctionAdapter(Context context) {
    // Starts with null items and stats, so getCount returns 0 until setItems is called.
    this(context, null, null);
  }

  public CarFunctionAdapter(Context context, List<CarAction.DataBean.OnlineAction.SubFunctionsBean> items, CarStats stats) {
    this.context = context;
    this.items = items;
    this.stats = stats;
    // Null items skip style building and leave styleMap null, which makes icons 0 and titles
    // empty.
    buildStyles(items);
  }

  /**
   * 车辆已连接且空调任一功能开启
   */
  public boolean isAirOn() {
    // Uses the same four-flag test as id 100, but returns false whenever the link is not awake or
    // there is no data.
    boolean connected = VehicleApi.isControlWakeUp();
    boolean anyOn = false;
    if (connected) {
      if (stats != null && stats.getData() != null) {
        CarStats.DataBean data = stats.getData();
        if (data.getAcOption() == 1
            || data.getAutoOption() == 1
            || data.getDefrostHead() == 1
            || data.getPtcOption() == 1) {
          anyOn = true;
        }
      }
    }
    return anyOn;
  }

  /**
   * 按 id 生成各功能项的图标和名称
   */
  public final void buildStyles(List<CarAction.DataBean.OnlineAction.SubFunctionsBean> items) {
    if (items == null) {
      return;
    }
    // A fresh map per call, so styles from a previous item list are dropped.
    styleMap = new HashMap<>(items.size());
    for (CarAction.DataBean.OnlineAction.SubFunctionsBean item : items) {
      String id = item.getId();
      ItemStyle s = new ItemStyle();
      String key = item.getKey();
      String openValue = item.getOpenValue();
      String closeValue = item.getCloseValue();
      if ("100".equals(id)) {
        s.defaultIcon = R.mipmap.ic_car_function_default_icon_5;
        s.onIcon = R.mipmap.ic_car_function_on_icon_5;
        s.offIcon = R.mipmap.ic_car_function_off_icon_5;
        s.label = "关闭空调";
      } else if ("101".equals(id) || "102".equals(id)) {
        s.defaultIcon = R.mipmap.ic_car_function_default_icon_2;
        s.onIcon = R.mipmap.ic_car_function_on_icon_2;
        s.offIcon = R.mipmap.ic_car_function_off_icon_2;
        s.label = "快速制冷";
      } else if ("103".equals(id)) {
        s.defaultIcon = R.mipmap.ic_car_function_default_icon_4;
        s.onIcon = R.mipmap.ic_car_function_on_icon_4;
        s.offIcon = R.mipmap.ic_car_function_off_icon_4;
        s.label = "快速制热";
      } else if ("104".equals(id)) {
        s.defaultIcon = R.mipmap.ic_car_function_default_icon;
        s.onIcon = R.mipmap.ic_car_function_on_icon;
        s.offIcon = R.mipmap.ic_car_function_off_icon;
        s.label = "Auto空调";
      } else if ("105".equals(id)) {
        s.defaultIcon = R.mipmap.ic_car_function_default_icon_3;
        s.onIcon = R.mipmap.ic_car_function_on_icon_3;
        s.offIcon = R.mipmap.ic_car_function_off_icon_3;
        s.label = "快速除霜";
      }
      // Ids outside 100–105 still get an entry, with zero icons and a null label.
      styleMap.put(id, s);
    }
  }

  @Override
  public int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return items != null ? items.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      // Rows are inflated once and then reused; the click listener is attached only here, so it
      // reads the position from the holder tag instead of capturing it.
      convertView = LayoutInflater.from(context).inflate(R.layout.adapter_car_function, null);
      ViewHolder holder = new ViewHolder();
      holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
      holder.title = (TextView) convertView.findViewById(R.id.item_title);
      convertView.setTag(holder);
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onItemClick(view);
        }
      });
    }
    ViewHolder holder = (ViewHolder) convertView.getTag();
    // Rebinding updates holder.position on every call, which keeps clicks on a recycled row
    // pointing at the right item.
    bindView(holder, position, items.get(position));
    return convertView;
  }

  public static class ViewHolder {

    public ImageView icon;
    public TextView title;
    /**
     * Position most recently bound to this row, read back in onItemClick.
     */
    public int position;
  }

  public final void bindView(ViewHolder holder, int position, CarAction.DataBean.OnlineAction.SubFunctionsBean item) {
    holder.position = position;
    holder.icon.setImageResource(resolveIcon(item, stats));
    holder.title.setText(labelFor(item.getId()));
  }

  /**
   * 车辆未连接时提示并刷新列表
   */
  public void checkConnection() {
    if (!VehicleApi.isControlWakeUp()) {
      ToastUtils.showShort("车辆已断开连接");
      // The redraw shows each item's default icon, because resolveIcon checks the link first.
      notifyDataSetChanged();
    }
  }

  /**
   * 根据连接状态和车况返回功能项图标
   */
  public final int resolveIcon(CarAction.DataBean.OnlineAction.SubFunctionsBean item, CarStats stats) {
    String id = item.getId();
    // A return value of 0 means no image: styles were never built or the id has no entry.
    if (styleMap == null) {
      return 0;
    }
    ItemStyle style = styleMap.get(id);
    if (style == null) {
      return 0;
    }
    //没有连接，默认
    if (!VehicleApi.isControlWakeUp()) {
      return style.defaultIcon;
    }
    CarStats.DataBean data = stats != null ? stats.getData() : null;
    // Without data the item shows as off rather than as default.
    if (data == null) {
      return style.offIcon;
    }
    if ("100".equals(id)) {
      // 空调总开关：四个子项任一为 1 时亮
      boolean anyOn = data.getAcOption() == 1
          || data.getAutoOption() == 1
          || data.getDefrostHead() == 1
          || data.getPtcOption() == 1;
      // Example: with only defrostHead at 1, id 100 and id 105 light up and the others stay off.
      return anyOn ? style.onIcon : style.offIcon;
    } else if ("101".equals(id) || "102".equals(id)) {
      // 快速制冷：acOption 或 autoOption 任一为 1 时亮
      boolean on = data.getAcOption() == 1 || data.getAutoOption() == 1;
      // Example: acOption 0 and autoOption 1 lights 101, 102 and 104.
      return on ? style.onIcon : style.offIcon;
    } else if ("103".equals(id)) {
      return data.getPtcOption() == 1 ? style.onIcon : style.offIcon;
    } else if ("104".equals(id)) {
      return data.getAutoOption() == 1 ? style.onIcon : style.offIcon;
    } else if ("105".equals(id)) {
      return data.getDefrostHead() == 1 ? style.onIcon : style.offIcon;
    }
    // Reached only by ids that have a style but fall outside 100–105.
    return style.offIcon;
  }

  /**
   * 获取标题
   */
  public final String labelFor(String id) {
    if (styleMap == null) {
      // An unknown id gives an empty title.
      return "";
    }
    ItemStyle style = styleMap.get(id);
    if (style != null) {
      return style.label;
    }
    return "";
  }

  /**
   * 根据实际车况数据计算需要下发的指令，发送请求控车
   *
   * @param view 操作视图
   */
  public final void onItemClick(View view) {
    //没有连接，默认
    if (!VehicleApi.isControlWakeUp()) {
      ToastUtils.showShort("车辆未连接");
      return;
    }
    // The tag was set in getView, and its position was set by the latest bindView.
    ViewHolder holder = (ViewHolder) view.getTag();
    CarAction.DataBean.OnlineAction.SubFunctionsBean bean = items.get(holder.position);
    // Any inUse value above 0 blocks the command and only shows a dialog; the scheduled refresh is
    // left running.
    if (stats != null && stats.getData() != null && stats.getData().getInUse() > 0) {
      MessageDialog dialog = new MessageDialog(context);
      dialog.setTitleText("温馨提醒");
      dialog.setMessage("当前车辆使用中，远控功能不可用，请稍后再试！");
      dialog.setButton("我知道了",new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });
      dialog.show();
      return;
    }
    //点击了，停止20秒自动查询车辆状态
    TaskExecutor.getInstance().cancel(refreshTask);
    // The refresh is already cancelled here, so a click with null stats or data stops the timer
    // without sending anything.
    CarStats.DataBean data;
    String id = bean.getId();
    if (stats != null) {
      data = stats.getData();
    } else {
      return;
    }
    if (data == null) {
      return;
    }
    String key = bean.getKey();
    boolean on = false;
    String onOrOffValue = "";
    if ("100".equals(id)) {
      // 总开关：任一子项开启时下发关闭，全部关闭时不支持操作
      boolean anyOn = data.getAcOption() == 1
          || data.getAutoOption() == 1
          || data.getDefrostHead() == 1
          || data.getPtcOption() == 1;
      if (!anyOn) {
        ToastUtils.showShort("抱歉，暂不支持该操作！");
        return;
      }
      // Id 100 sends the literal "00" with on=true, so pendingOn becomes false and
      // applyPendingState leaves all flags at 0.
      onOrOffValue = "00";
      on = true;
    } else if ("101".equals(id) || "102".equals(id)) {
      // For 101/102 the toggle direction follows the same flags resolveIcon uses to light the icon:
      // acOption or autoOption is 1.
      on = data.getAcOption() == 1 || data.getAutoOption() == 1;
      // Example: acOption 1 gives on=true, so the close value is sent and pendingOn becomes false.
      onOrOffValue = on ? bean.getCloseValue() : bean.getOpenValue();
    } else if ("103".equals(id)) {
      on = data.getPtcOption() == 1;
      onOrOffValue = on ? bean.getCloseValue() : bean.getOpenValue();
    } else if ("104".equals(id)) {
      on = data.getAutoOption() == 1;
      onOrOffValue = on ? bean.getCloseValue() : bean.getOpenValue();
    } else if ("105".equals(id)) {
      on = data.getDefrostHead() == 1;
      onOrOffValue = on ? bean.getCloseValue() : bean.getOpenValue();
    }
    // For an id outside 100–105, on stays false, an empty value is sent, and pendingOn is true.
    pendingId = id;
    pendingOn = !on;
    // The tapped row's icon receives the loading animation.
    applyToggle(holder.icon, key, onOrOffValue);
  }

  /**
   * 视图翻转
   *
   * @param view      视图
   * @param key       主控 key
   * @param modelCode 命令值
   */
  public void applyToggle(ImageView view, String key, String modelCode) {
    //先按本次操作更新本地车况
    applyPendingState();
    // The local state is changed first, so a listener that reads getStats sees the expected state.
    if (listener != null) {
      listener.onControlChanged(key, modelCode);
    }
    //显示加载动画
    ResourceStreamLoader source = new ResourceStreamLoader(context, R.raw.apng_car_control);
    // The animation stays until the delayed redraw replaces it through bindView.
    view.setImageDrawable(new APNGDrawable(source));
    TaskExecutor.getInstance().postToMainThread(new Runnable() {
      @Override
      public void run() {
        // If the link dropped during the 1.5 s delay, the list is redrawn with default icons and
        // no refresh is scheduled.
        if (!VehicleApi.isControlWakeUp()) {
          //此时打断了连接
          notifyDataSetChanged();
          return;
        }
        notifyDataSetChanged();
        startTimer();
      }
    }, 1500);
  }

  /**
   * 开始计时，20 秒后刷新车辆状态
   */
  public final void startTimer() {
    // Cancelling before posting keeps a single pending refresh, and its window restarts from now.
    lastRequestTime = SystemClock.elapsedRealtime();
    String message = "===========开始计时状态===========" + lastRequestTime;
    TaskExecutor.getInstance().cancel(refreshTask);
    TaskExecutor.getInstance().postToMainThread(refreshTask, 20 * 1000);
  }

  public void setItems(List<CarAction.DataBean.OnlineAction.SubFunctionsBean> items) {
    // Styles are rebuilt before the redraw so that new ids get their icons and labels.
    this.items = items;
    buildStyles(items);
    notifyDataSetChanged();
  }

  public void updateStats(CarStats stats) {
    // Replacing stats discards the local edits made by applyPendingState.
    this.stats = stats;
    notifyDataSetChanged();
  }

  /**
   * 刷新车辆状态
   */
  public Runnable refreshTask = new Runnable() {
    @Override
    public void run() {
      //重新刷新数据车的状态
      CarList.DataBean car = UserSession.getCurrentCar(context);
      VehicleApi api = VehicleApi.getInstance(context);
      api.getCarInfo(UserSession.getUser(context).getPhoneNum(), car.getVin(), "", 0, new ApiCallbacks.ApiCallback() {

        @Override
        public void onError(int code, String message) {
          EventBus.getDefault().post(new StatusHolder(2));
        }

        @Override
        public void onSuccess(String msg) {
          EventBus.getDefault().post(new StatusHolder(2));
          //距上次操作超过 20 秒才更新状态
          long time = SystemClock.elapsedRealtime() - lastRequestTime;
          // Example: with lastRequestTime 0 the task fires at 20000 and a response at 20300 gives
          // 20300, so it is applied; if a later click set lastRequestTime to 20100, the same
          // response gives 200 and is dropped.
          if (time > 20 * 1000) {
            //已经超间隔时间
            stats = new Gson().fromJson(msg, CarStats.class);
            updateStats(stats);
            EventBus.getDefault().post(stats);
          }
        }
      });
    }
  };


  public static class ItemStyle {

    /**
     * Shown while the vehicle control link is not awake.
     */
    public int defaultIcon;
    public int onIcon;
    public int offIcon;

    public String label;

    public ItemStyle() {}
  }

  public void setListener(ControlCallback listener) {
    this.listener = listener;
  }

  /**
   * 按最近一次操作更新本地车况
   */
  public final void applyPendingState() {
    // Does nothing without stats, data or a pending id.
    if (stats == null) {
      return;
    }
    CarStats.DataBean data = stats.getData();
    boolean on = pendingOn;
    String id = pendingId;
    int value = on ? 1 : 0;
    if (data == null) {
      return;
    }
    if (TextUtils.isEmpty(id) || TextUtils.isEmpty(pendingId)) {
      return;
    }
    // All four flags are cleared before one is set, so at most one shows as on; for example,
    // pendingId 104 with pendingOn true leaves only autoOption at 1.
    data.setAcOption(0);
    data.setAutoOption(0);
    data.setDefrostHead(0);
    data.setPtcOption(0);
    if ("100".equals(id)) {
      // 总开关：全部保持关闭
    } else if ("101".equals(id) || "102".equals(id)) {
      // Ids 101 and 102 are both recorded through acOption.
      data.setAcOption(value);
    } else if ("103".equals(id)) {
      data.setPtcOption(value);
    } else if ("104".equals(id)) {
      data.setAutoOption(value);
    } else if ("105".equals(id)) {
      data.setDefrostHead(value);
    }
  }

  public CarStats getStats() {
    return stats;
  }

  public long getLastRequestTime() {
    return lastRequestTime;
  }

  /**
   * Moves the window that refreshTask measures its 20 s from.
   */
  public void setLastRequestTime(long lastRequestTime) {
    this.lastRequestTime = lastRequestTime;
  }
}
