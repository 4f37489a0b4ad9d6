/*
 * Builds, sends and reads the wallet's request and answer messages. sendReqMsg passes a body
 * through SetJsonHeadReqMsg, which adds a head and wraps both under the request name, encodes the
 * result with UXUNMSGEncrypt and posts it to SXAppClient.HTTPURL. Callers hand the raw answer to
 * readRspMsg, which decodes it and returns its msgrsp object, whose retcode "0000" they treat as
 * success. addBankQuery is a complete use of this pair that reports to a Handler instead of the
 * screen.
 */
package com.mirolio.sxsdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mirolio.sxsdk.dncry.UXUNMSGEncrypt;
import com.mirolio.sxsdk.utils.Logs;
import com.mirolio.sxsdk.utils.NetworkHelper;
import com.mirolio.sxsdk.utils.SXAppClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 请求报文: {"xxxReqMsg": {"msghead": {...}, "msgreq": {...}}}, sent as UXUNMSGEncrypt encodes it.
 */
public class JsonData {

    /**
     * 组装请求报文.
     *
     * @param encrypt 1: 报文加密(UXUNMSGEncrypt); otherwise the plain message
     * @return the request body, or "" when it could not be built
     */
    public static String SetJsonHeadReqMsg(Context context, JSONObject body, ServiceCodeEnum code, int encrypt) {
        try {
            JSONObject head = new JSONObject();
            // The enum constant's name is the service code, and the message names come from the
            // same constant, so head and wrapper always match.
            head.put("serviceCode", code.name());
            head.put("memberNo", SXAppClient.MEMBERNO);
            // Local time to the second, fourteen digits.
            head.put("reqTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
            head.put("appId", context.getPackageName());
            head.put("ip", NetworkHelper.getIp());

            JSONObject msg = new JSONObject();
            msg.put("msghead", head);
            msg.put("msgreq", body);
            JSONObject req = new JSONObject();
            // Example: ADDBANKCARD wraps the message under addBankCardReqMsg.
            req.put(code.getReqMsgName(), msg);

            String plain = req.toString();
            // sendReqMsg always passes 1, so what goes out is {"msg": Base64 of this JSON text}.
            return encrypt == 1 ? UXUNMSGEncrypt.getInstance().encrypt(plain).toString() : plain;
        } catch (JSONException e) {
            Logs.i("my", "组装请求报文失败:" + e.toString());
            // "" is the failure signal sendReqMsg checks for; built JSON text is never empty, so
            // the two cannot be confused.
            return "";
        }
    }

    /**
     * 添加银行卡前的查询. Answers through handler: 132 to go on to the new card page, 133 with the
     * message to show.
     */
    public static void addBankQuery(Context context, final Handler handler) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("memberno", SXAppClient.MEMBERNO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replies reach the Handler from the HTTP callback; message 133 always carries a String in
        // obj.
        boolean sent = sendReqMsg(context, jsonObj, ServiceCodeEnum.ADDBANKQUERY, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject rsp = readRspMsg(response, ServiceCodeEnum.ADDBANKQUERY);
                    // getString throws when retcode is missing, which sends the parse-failure
                    // message instead.
                    if ("0000".equals(rsp.getString("retcode"))) {
                        handler.sendEmptyMessage(132);
                    } else {
                        sendError(handler, rsp.optString("retshow"));
                    }
                } catch (Exception e) {
                    Logs.i("my", "添加银行卡查询成功但报文解密失败" + e.toString());
                    sendError(handler, "报文解析失败，请重试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.i("my", "添加银行卡查询请求失败:" + e.toString());
                sendError(handler, "连接服务器失败，请重试");
            }
        });
        // No callback runs when nothing was sent, so the failure is reported here and the handler
        // still gets an answer.
        if (!sent) {
            sendError(handler, "请求失败，请重试");
        }
    }

    /**
     * 发送请求报文 to SXAppClient.HTTPURL.
     *
     * @return false when the request could not be built (nothing is sent then)
     */
    public static boolean sendReqMsg(Context context, JSONObject body, ServiceCodeEnum code, StringCallback callback) {
        String json = SetJsonHeadReqMsg(context, body, code, 1);
        if (json.length() == 0) {
            return false;
        }
        // tag(context) marks the call with the calling page in OkHttpUtils. Each timeout is 10 *
        // 3000 = 30000 ms, thirty seconds.
        OkHttpUtils.postString().url(SXAppClient.HTTPURL).tag(context)
                .content(json).addHeader("Accept", "application/json")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().connTimeOut(10 * 3000).readTimeOut(10 * 3000)
                .writeTimeOut(10 * 3000)
                .execute(callback);
        return true;
    }

    /**
     * 解析应答报文: the "msgrsp" of the answer's xxxRspMsg (retcode, retshow, ...).
     */
    public static JSONObject readRspMsg(String response, ServiceCodeEnum code) throws JSONException {
        // Order matters: the answer is first decoded from its msg field, then parsed as JSON; a
        // missing msg, bad JSON or a missing xxxRspMsg or msgrsp throws to the caller.
        String result = UXUNMSGEncrypt.getInstance().decrypt(new JSONObject(response));
        Logs.i("my", code.name() + "请求成功:" + result);
        return new JSONObject(result).getJSONObject(code.getRspMsgName()).getJSONObject("msgrsp");
    }

    private static void sendError(Handler handler, String msg) {
        // obtainMessage sets this handler as the target, so sendMessage delivers it to the same
        // handler.
        Message message = handler.obtainMessage(133);
        message.obj = msg;
        handler.sendMessage(message);
    }
}
