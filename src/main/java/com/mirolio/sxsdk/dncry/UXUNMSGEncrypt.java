package com.mirolio.sxsdk.dncry;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * 报文加解密.
 * The wallet service's own message cipher is not in the sources. This is a plain encoding both
 * sides can agree on instead: the message JSON in UTF-8, Base64-encoded, carried as
 * {"msg": "..."}. It only encodes; it does not hide the message.
 */
public class UXUNMSGEncrypt {
    private static final String KEY_MSG = "msg";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static UXUNMSGEncrypt instance;

    private UXUNMSGEncrypt() {
    }

    public static synchronized UXUNMSGEncrypt getInstance() {
        if (instance == null) {
            instance = new UXUNMSGEncrypt();
        }
        return instance;
    }

    /**
     * 加密: the message as it is sent.
     */
    public JSONObject encrypt(String plain) throws JSONException {
        JSONObject data = new JSONObject();
        data.put(KEY_MSG, Base64.encodeToString(plain.getBytes(UTF8), Base64.NO_WRAP));
        return data;
    }

    /**
     * 解密: the message text carried by an answer.
     */
    public String decrypt(JSONObject data) throws JSONException {
        return new String(Base64.decode(data.getString(KEY_MSG), Base64.NO_WRAP), UTF8);
    }
}
