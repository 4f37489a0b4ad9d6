// Stand-in for the unserved okhttputils library (com.zhy:okhttputils): builder of a POST whose
// body is the given string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;

public class PostStringBuilder {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String url;
    private Object tag;
    private String content;
    private MediaType mediaType;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder addHeader(String key, String val) {
        headers.put(key, val);
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        // A null content is sent here as an empty body, while the library's post-string request
        // rejects a null content with an exception.
        return new RequestCall(url, tag, headers, content == null ? "" : content,
                mediaType == null ? MEDIA_TYPE_PLAIN : mediaType);
    }
}
