// Stand-in for the JMessage IM SDK (cn.jpush, not served): an IM user of the in-memory service.
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

import java.io.File;

public class UserInfo {
    private final String userName;
    private final String appKey;
    private String nickname;
    private File avatarFile;

    public enum Field {
        nickname
    }

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    /** Set by the IM service (JMessageClient.updateUserAvatar). */
    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }

    /** Decodes the avatar file the user uploaded; an error when they have none. */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        File file = avatarFile;
        final Bitmap bitmap = file != null && file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        JMessageClient.onMainThread(() -> {
            if (bitmap != null) {
                callback.gotResult(0, "Success", bitmap);
            } else {
                callback.gotResult(871312, "用户没有头像", null);
            }
        });
    }
}
