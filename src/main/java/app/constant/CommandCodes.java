/*
 * Holds the two-character string codes the app exchanges for phone-side commands and for key
 * operation log entries, as public static fields that share no state and run no logic. The fields
 * are not final, so any code can reassign them at runtime, and every reader then sees the new
 * value.
 */
package app.constant;

import java.util.HashMap;

public class CommandCodes {


    /*  --------------------手机端命令8A---------------------*/
    /*
     * VIN码校验命令
     * */
    public static String vinCheckReply = "02";   //VIN校验应答，手机发出
    public static String setMacAuthCode = "01";   //设置mac、鉴权码As138 时发出该命令

    public static String setRandomPadding = "04";  // 设置随机补位时手机发出该命令
    public static String paddingDone = "05";   //设置补位完成发出
    public static String timeSyncMatchCode = ""; // 对时与匹配码播报命令
    public static String clearInfoMatchCode = "";   //清除信息与匹配码更改
    public static String powerOnMatch = "";   //上电匹配
    /**
     * Shares the value "07" with userAuth, so anything that matches on code values alone cannot
     * tell a guest from a user.
     */
    public static String guestAuth = "07"; //游客鉴权
    public static String userAuth = "07"; //用户鉴权
    public static String queryOnlineUsers = "24"; //查询当前在线用户
    public static String queryUserSend = "25"; //查询用户发送

    /*  --------------------BLE 钥匙操作日志码---------------------*/
    public static String codeType1 = "01";
    public static String codeType2 = "02";
    public static String codeType3 = "03";
    public static String codeType4 = "04";
    public static String codeType5 = "05";
    public static String codeType6 = "06";
    public static String codeType7 = "07";
    public static String codeType10 = "10";
    public static String codeType11 = "11";
    /**
     * The log codes from here on use "20" to "22", which lie outside the values used by the
     * numbered codeType fields above.
     */
    public static String authLogCode = "20";      //鉴权
    public static String connectFailEvent = "21"; //连接失败
    public static String disconnectEvent = "22";  //断开连接

    static {
        new HashMap<>();
    }
}
