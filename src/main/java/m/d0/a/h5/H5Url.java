/*
 * Builds the web page address from a test or production base, chosen by SwitchConfig.isEnabled().
 * memberId and vin are appended as given, without encoding, e.g. "7" and "V1" add
 * "&memberId=7&vin=V1".
 */
package m.d0.a.h5;

import app.ui.dialog.SwitchConfig;

/**
 * 与web端交互的url
 */
public class H5Url {
    public static String buildUrl(String memberId, String vin) {
        String url = "";
        if (SwitchConfig.isEnabled()) {
            // 测试
            url = "https://testapi.h5demo.example/h5Demo/?" +
                    "branch=YOUR_TEST_BRANCH_ID";
        } else {
            // 线上
            url = "https://h5.h5demo.example/h5Demo/?" +
                    "branch=YOUR_BRANCH_ID";
        }
        url += "&memberId=" + memberId;
        url += "&vin=" + vin;
        return url;
    }
}
