// Stand-in for the JMessage IM SDK (cn.jpush, not served): the answer of a file download of a
// message (ImageContent.downloadThumbnailImage), on the main thread.
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {

    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
