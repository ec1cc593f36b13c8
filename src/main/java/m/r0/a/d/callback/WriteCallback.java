package m.r0.a.d.callback;

/**
 * 发送数据的结果回调接口
 */
public interface WriteCallback {
    /**
     * 成功回调
     */
    void onSuccess();

    /**
     * 失败回调
     *
     * @param code 错误码
     * @param msg  错误描述
     */
    void onError(int code, String msg);
}
