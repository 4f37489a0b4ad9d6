// Stand-in for the JMessage IM SDK (cn.jpush, not served): the answer of UserInfo.getAvatarBitmap,
// on the main thread.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {

    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);
}
