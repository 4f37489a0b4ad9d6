// Stand-in for the JMessage IM SDK (cn.jpush, not served): an image message's content. The
// in-memory service keeps the sender's local file for both sides, so it is its own thumbnail.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;

public class ImageContent extends MessageContent {
    private final File file;

    public ImageContent(File file) {
        this.file = file;
    }

    /** The local image, or null once the file is gone. */
    public String getLocalThumbnailPath() {
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    public void downloadThumbnailImage(Message message, final DownloadCompletionCallback callback) {
        final boolean found = file.isFile();
        JMessageClient.onMainThread(new Runnable() {
            @Override
            public void run() {
                if (found) {
                    callback.onComplete(0, "Success", file);
                } else {
                    callback.onComplete(871305, "文件不存在", null);
                }
            }
        });
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
