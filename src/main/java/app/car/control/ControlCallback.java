package app.car.control;

/**
 * 控车接口
 */
public interface ControlCallback {

  /**
   * 控车状态改变
   *
   * @param key   主控 key
   * @param value 下发的值
   */
  void onControlChanged(String key, String value);

}
