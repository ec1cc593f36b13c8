/*
 * Keeps one process-wide token listener and one JSON callback, which callers set and read through
 * plain getters and setters. The nested holder class creates the single instance when getInstance
 * first touches it.
 */
package app.remote;

import app.client.JsonCallback;
import app.client.TokenListener;

public class BleSdkHolder {

  private TokenListener updateTokenListener;

  private JsonCallback callback;

  private BleSdkHolder(){}

  private static class InstanceHolder {
    private  static final BleSdkHolder INSTANCE = new BleSdkHolder();

    public static BleSdkHolder getInstance() {
      return INSTANCE;
    }
  }


  public static BleSdkHolder getInstance() {
    return InstanceHolder.getInstance();
  }

  public TokenListener getSdkListener() {
    return updateTokenListener;
  }

  public JsonCallback getConnectListener() {
    return callback;
  }

  public void setSdkListener(TokenListener sdkListener) {
    this.updateTokenListener = sdkListener;
  }

  public void setConnectListener(JsonCallback callback) {
    this.callback = callback;
  }

}
