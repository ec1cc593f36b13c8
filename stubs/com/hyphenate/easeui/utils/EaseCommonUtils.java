// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): dp to px, and the digest a message shows in a list.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    public static float dip2px(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    /** The text of a text message; a bracketed kind for the others. */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message.getBody() instanceof EMTextMessageBody) return ((EMTextMessageBody) message.getBody()).getMessage();
        return message.getType() == EMMessage.Type.IMAGE ? "[图片]" : "[" + message.getType().name().toLowerCase() + "]";
    }
}
