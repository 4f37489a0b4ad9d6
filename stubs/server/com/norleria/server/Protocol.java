// Stand-in for the app's backend server, which is not available here: the wire protocol
// (AES/ECB param, MD5 key signs, the {status, msg, sign, param} envelope) with CommomData's keys.
package com.norleria.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norleria.apartmentapplication.data.CommomData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Protocol {
    /** The literal key the app's legacy password calls sign with. */
    public static final String LEGACY_SIGN_KEY = "YOUR_SIGN_SECRET";

    private Protocol() {
    }

    /** Same as the app's utils.MD5.md5 ("" for empty input), which needs android.text.TextUtils. */
    public static String md5(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes())) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5Padding with CommomData.AES_KEY, Base64 (standard alphabet, no line breaks). */
    public static String encrypt(String text) {
        try {
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(sealed);
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    /** Reverse of encrypt; tolerates line breaks, and '+' that a form decode turned into ' '. */
    public static String decrypt(String base64) throws Exception {
        String clean = base64.replace(' ', '+').replaceAll("[\\r\\n\\t]", "");
        byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(clean));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(CommomData.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return c;
    }

    /** Request sign: md5(mod + key + sorted parameter names + key + fun), with either accepted key. */
    public static boolean signOk(String mod, String fun, Collection<String> keys, String sign) {
        String names = String.join("", new TreeSet<String>(keys));
        for (String key : new String[] {CommomData.MD5_KEY, LEGACY_SIGN_KEY}) {
            if (md5(mod + key + names + key + fun).equalsIgnoreCase(sign)) {
                return true;
            }
        }
        return false;
    }

    /** The data's JSON text; non-string map keys are written as strings ("0", "1", ...). */
    public static String dataJson(Object data) {
        return JSON.toJSONString(data, SerializerFeature.WriteNonStringKeyAsString);
    }

    /** Top-level keys of a JSON object: all int keys by value (as Integer.valueOf reads them), else text. */
    static String keysConcat(String json) {
        Object tree = JSON.parse(json);
        if (!(tree instanceof Map)) {
            return "";
        }
        List<String> keys = ((Map<?, ?>) tree).keySet().stream().map(String::valueOf)
            .collect(Collectors.toList());
        try {
            List<Integer> numbers = keys.stream().map(Integer::valueOf).sorted().collect(Collectors.toList());
            return numbers.stream().map(String::valueOf).collect(Collectors.joining());
        } catch (NumberFormatException e) {
            keys.sort(null);
            return String.join("", keys);
        }
    }

    /** The response body for a reply: {"status", "msg", "sign", "param"}. */
    public static String envelope(Reply r) {
        String json = r.data == null ? null : dataJson(r.data);
        String keys = json == null ? "" : keysConcat(json);
        JSONObject out = new JSONObject(true);
        out.put("status", r.status);
        out.put("msg", r.msg);
        out.put("sign", md5(r.status + CommomData.MD5_KEY + keys + CommomData.MD5_KEY + r.msg));
        out.put("param", json == null ? "" : encrypt(json));
        return out.toJSONString();
    }
}
