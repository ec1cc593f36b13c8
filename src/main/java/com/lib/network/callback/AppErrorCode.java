/*
 * Named values for the resultCode field of responses, used by AppParser.
 */
package com.lib.network.callback;

/**
 * 错误码说明
 */
public class AppErrorCode {
    public static final int SUCCESS = 0; //返回成功调用
    public static final int FAILURE = 1; //返回失败调用
    public static final int TOKEN_INVALID = 501; //无效Token
    public static final int APP_UPGRADE = 10; //应用需要升级
}
