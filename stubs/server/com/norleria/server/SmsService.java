// Stand-in for the SMS gateway of the app's backend, which is not available here: issues a random
// code per phone, prints it as the message it would send, and checks it.
package com.norleria.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SmsService {
    /** Registration sends the code to sp_register and then to login_phone: two uses. */
    private static final int USES = 2;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, Integer> usesLeft = new HashMap<String, Integer>();
    private final Map<String, String> lastSent = new HashMap<String, String>();

    /** Issues a new 6-digit code for the phone (replacing an older one) and "sends" it. */
    public String send(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        usesLeft.put(phone, USES);
        lastSent.put(phone, code);
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
        return code;
    }

    /** True when the code is the phone's current one; spends one use. */
    public boolean check(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        int left = usesLeft.get(phone) - 1;
        if (left <= 0) {
            codes.remove(phone);
            usesLeft.remove(phone);
        } else {
            usesLeft.put(phone, left);
        }
        return true;
    }

    public String last(String phone) {
        return lastSent.get(phone);
    }
}
