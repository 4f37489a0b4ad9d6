// Stand-in for the JMessage IM SDK (cn.jpush, not served): a custom message's content, string
// values by key.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public class CustomContent extends MessageContent {
    private final Map<String, String> values = new HashMap<>();

    public CustomContent(Map<String, String> values) {
        if (values != null) {
            this.values.putAll(values);
        }
    }

    public Map<String, String> getAllStringValues() {
        return new HashMap<>(values);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
