/*
 * Holds a ShimmerManager; stop resets every tracked view and empties its map.
 */
package ui.shimmer;

import android.graphics.Color;

/**
 *
 * 闪光效果View容器
 *
 * */
public class ShimmerHolder {

  static {
    Color.parseColor("#dddddd");
  }

  /**
   * 动画管理器
   */
  public ShimmerManager animator = new ShimmerManager();

  public void stop() {
    animator.stopAll(true);
  }

}
