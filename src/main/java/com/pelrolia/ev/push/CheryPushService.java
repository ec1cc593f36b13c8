/*
 * Subclasses JPush's JCommonService with no overrides, so the library's behaviour applies
 * unchanged.
 */
package com.pelrolia.ev.push;

import cn.jpush.android.service.JCommonService;

public class CheryPushService extends JCommonService {

    public CheryPushService() {

    }
}
