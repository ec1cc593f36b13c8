// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat asks the app to show a message (opened from a shared card).
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class ShowMessageFromWX {
    private ShowMessageFromWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            if (message != null) {
                bundle.putString("_wxobject_title", message.title);
                bundle.putString("_wxobject_description", message.description);
                bundle.putString("_wxobject_message_ext", message.messageExt);
            }
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // Only title, description and messageExt travel through the bundle; thumbData and
            // mediaObject are lost, unlike the SDK, which carries them too.
            message = new WXMediaMessage();
            message.title = bundle.getString("_wxobject_title");
            message.description = bundle.getString("_wxobject_description");
            message.messageExt = bundle.getString("_wxobject_message_ext");
        }
    }
}
