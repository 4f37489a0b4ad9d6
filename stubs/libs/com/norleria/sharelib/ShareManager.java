// Stand-in for the share module com.norleria.sharelib, which is not in this repository: it keeps
// the application context that sharing hands on to the WeChat SDK with. An image for WeChat
// friends or Moments goes to WeChat through the SDK (nothing happens when WeChat is not installed);
// there is no QQ SDK here, so QQ and Qzone share nothing.
package com.norleria.sharelib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();
    private static final int THUMB_SIZE = 150;
    private Context context;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @param type 0 WeChat Moments, 1 WeChat friend, 2 QQ friend, 3 Qzone
     */
    public void shareImage(Activity activity, Bitmap bitmap, int type) {
        if (bitmap == null || (type != 0 && type != 1)) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context != null ? context : activity.getApplicationContext(), null);
        if (!api.isWXAppInstalled()) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        int thumbHeight = Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, thumbHeight, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
