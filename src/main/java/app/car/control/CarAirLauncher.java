/*
 * Keeps a shared CarStats snapshot and timestamp in static fields, and opens the air-conditioning
 * screen for the current car. CarAirNewActivity is chosen when the model code equals "S51EV"
 * (case-insensitive), and CarAirActivity otherwise.
 */
package app.car.control;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.CarStats;
import com.pelrolia.ev.ui.control.air.CarAirActivity;
import com.pelrolia.ev.ui.control.air.CarAirNewActivity;

import app.nav.UserSession;

/**
 * 空调页面启动管理
 */
public class CarAirLauncher {

  /**
   * Static and public, so one snapshot is shared across the process and can be written directly or
   * through setStats.
   */
  public static CarStats stats;
  public static long lastTime;

  public static CarStats getStats() {
    return stats;
  }

  public static long getLastTime() {
    return lastTime;
  }

  public static void setStats(CarStats stats) {
    CarAirLauncher.stats = stats;
  }

  public static void setLastTime(long lastTime) {
    CarAirLauncher.lastTime = lastTime;
  }

  /**
   * 启动空调页
   *
   * @param from 起始页
   */
  public static void launch(Activity from) {
    // A null bundle starts the screen without extras.
    launchWithBundle(from, null);
  }

  /**
   * 启动空调页
   *
   * @param from   起始页
   * @param bundle 额外数据
   */
  public static void launchWithBundle(Activity from, Bundle bundle) {
    CarList.DataBean car = UserSession.getCurrentCar(from);
    if (car != null && "S51EV".equalsIgnoreCase(car.getModelCode())) {
      // S51车型
      ActivityUtils.startActivity(from, CarAirNewActivity.class, bundle);
    } else {
      // Reached when no car is selected or when the model code differs.
      ActivityUtils.startActivity(from, CarAirActivity.class, bundle);
    }
  }

}
