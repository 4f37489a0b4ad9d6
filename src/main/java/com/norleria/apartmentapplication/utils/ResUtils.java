/*
 * Collects app-wide helpers: resource lookups, signed and encrypted request parameters, login and
 * identity gates, reflective property copying, forced re-login, a digit-and-letter check and
 * keyword highlighting. The two gates read stored values through SpUtil. checkLoginAuth chains
 * them, so the identity gate runs only for a logged-in user. reLogin uses a flag held by
 * EnumManager so that only the first of several calls takes effect.
 */
package com.norleria.apartmentapplication.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.data.CommomData;
import com.norleria.apartmentapplication.event.LoginFailureEvent;
import com.norleria.apartmentapplication.manager.EnumManager;
import com.norleria.apartmentapplication.mvp.activity.LoginActivity;
import com.norleria.apartmentapplication.mvp.activity.RealNameOneActivity;
import com.norleria.apartmentapplication.mvp.activity.RealNameTwoActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ResUtils {

    /**
     * Lookups go through the application context, so they work outside any Activity but use no
     * activity theme.
     */
    public static float getDimen(int id) {
        return MyApplication.getContext().getResources().getDimension(id);
    }

    public static int getColor(int id) {
        return MyApplication.getContext().getResources().getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return MyApplication.getContext().getResources().getDrawable(id);
    }

    /**
     * Builds the request envelope. mod and fun are sent as plain values. sign is MD5.md5 of mod,
     * the key, the sorted parameter names, the key again and fun; the values themselves never
     * enter the sign. param holds AES.Encrypt of the sorted parameters as JSON. If encryption
     * throws, param is left out of the map.
     */
    public static Map<String, Object> putParams(Map<String, Object> params, String mod, String fun) {
        StringBuffer encode = new StringBuffer();
        // Sorting by String.compareTo gives a stable name order, e.g. {page, id, name} yields
        // "idnamepage". A null key in params throws here.
        Map<String, Object> param2 = new TreeMap<String, Object>(new Comparator<String>() {
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        param2.putAll(params);
        Set<String> keys = param2.keySet();
        for (String key : keys) {
            encode.append(key);
        }
        Map<String, Object> appParams = new HashMap<String, Object>();
        appParams.put("mod", mod);
        appParams.put("fun", fun);
        appParams.put("sign", MD5.md5(mod + CommomData.MD5_KEY + encode + CommomData.MD5_KEY + fun));
        try {
            String value = AES.Encrypt(JSON.toJSONString(param2) ,CommomData.AES_KEY);
            appParams.put("param", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the full envelope at error level on every call.
        Log.e("最终传入数据", JSON.toJSONString(appParams));
        return appParams;
    }

    // 检验用户是否登录
    public static boolean checkLogin(Activity activity) {
        String token = SpUtil.getInstance(activity).getString("token", "");
        // 未登录的用户
        if (StringUtils.isEmpty(token)) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            EventBus.getDefault().post(new LoginFailureEvent());
            return false;
        } else {
            return true;
        }
    }

    /**
     * Passes only when huoti is "1" and both idcard values are non-empty. Otherwise it shows a
     * dialog and returns false at once, without waiting for the user. Confirming opens
     * RealNameTwoActivity when huoti is already "1" and RealNameOneActivity otherwise.
     */
    public static boolean checkAuth(final Activity activity) {
        final String huoTi = SpUtil.getInstance(activity).getString("huoti", "");
        String idCard0 = SpUtil.getInstance(activity).getString("idcard_0", "");
        String idCard1 = SpUtil.getInstance(activity).getString("idcard_1", "");

        if (huoTi.equals("1") && !TextUtils.isEmpty(idCard0) && !TextUtils.isEmpty(idCard1)) {
            return true;
        } else {
            View inflate = View.inflate(activity, R.layout.dialog_real_name, null);
            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setView(inflate);
            alertDialog.show();
            TextView cancel = (TextView) inflate.findViewById(R.id.dialog_real_name_cancel);
            TextView sure = (TextView) inflate.findViewById(R.id.dialog_real_name_sure);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (huoTi.equals("1")) {
                        Intent intent = new Intent(activity, RealNameTwoActivity.class);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, RealNameOneActivity.class);
                        activity.startActivity(intent);
                    }
                    alertDialog.dismiss();
                }
            });

            return false;
        }
    }

    public static boolean checkLoginAuth(Activity activity) {
        // The && short-circuits, so a logged-out user never sees the checkAuth dialog.
        return checkLogin(activity) && checkAuth(activity);
    }

    public static void copyProperties(Object src, Object dest) throws Exception {
        copyProperties(src, dest, null);
    }

    /**
     * 返回对象属性拷贝
     *
     * @param src
     * @param dest
     * @param ignoreProperty 在此变量中的属性，不去拷贝
     * @throws Exception
     */
    public static void copyProperties(Object src, Object dest,
                                      String[] ignoreProperty) throws Exception {
        List<String> igList = null;
        if (ignoreProperty != null && ignoreProperty.length > 0) {
            igList = Arrays.asList(ignoreProperty);
        }
        Method[] srcMethods = src.getClass().getDeclaredMethods();
        Method[] destMethods = dest.getClass().getDeclaredMethods();
        for (int i = 0; i < srcMethods.length; i++) {
            Method srcMethod = srcMethods[i];
            String srcMethodName = srcMethod.getName();

            if (!srcMethodName.startsWith("get") || srcMethod.getParameterTypes().length != 0) {
                continue;
            }

            // 过滤忽略属性
            if (igList != null) {
                // The ignore check uses the lower-cased name suffix: getUserName is checked as
                // "username", so ignoreProperty must hold lower-case names.
                String lowFieldName = srcMethodName.substring(3).toLowerCase();
                if (igList.contains(lowFieldName)) {
                    continue;
                }
            }
            String destMethodName = "set" + srcMethodName.substring(3);

            // The setter is matched by name only; if its parameter type does not fit the value,
            // invoke throws IllegalArgumentException.
            Method destMethod = findMethodByName(destMethods, destMethodName);
            if (destMethod == null) {
                continue;
            }
            // 调用source的getter方法
            Object obj = srcMethod.invoke(src);
            if (obj == null) {
                continue;
            }
            if (obj instanceof Collection<?>
                    && ((Collection<?>) obj).size() <= 0) {
                continue;
            }
            // 调用dest的setter方法，把source的返回值注入
            destMethod.invoke(dest, obj);
        }
    }

    // 根据Name查找方法
    public static Method findMethodByName(Method[] methods, String name) {
        for (int j = 0; j < methods.length; j++) {
            Method tempMet = methods[j];
            String methodName = tempMet.getName();
            if (methodName.equals(name)) {
                return tempMet;
            }
        }
        return null;
    }

    /**
     * The class lock and the EnumManager flag make every call after the first return early; this
     * method sets the flag but never clears it. A successful call clears SpUtil storage and
     * finishes all activities tracked by AppManager before it opens LoginActivity.
     */
    public synchronized static void reLogin(Context context) {
        // 如果是已经正在重登陆则不必登陆
        if (EnumManager.getInstance().isLogining()) {
            return;
        }
        EnumManager.getInstance().setLogining(true);
        //清除所有缓存
        SpUtil.clear(context);
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }


    /**
     * True when str holds at least one digit and at least one letter. A letter of either case sets
     * both letter flags, so "abc1" returns true. A null str throws.
     */
    public static boolean isContainAll(String str) {

        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字

        boolean isLowerCase = false;//定义一个boolean值，用来表示是否包含字母

        boolean isUpperCase = false;//定义一个boolean值，用来表示是否包含字母

        for (int i = 0; i < str.length(); i++) {

            if (Character.isDigit(str.charAt(i))) {//用char包装类中的判断数字的方法判断每一个字符

                isDigit = true;

            } else if (Character.isLowerCase(str.charAt(i)) || Character.isUpperCase(str.charAt(i))) {//用char包装类中的判断字母的方法判断每一个字符

                isLowerCase = true;

                isUpperCase = true;

            }

        }

        return isDigit && isLowerCase && isUpperCase;

    }

    public static String getString(int id) {
        return MyApplication.getContext().getResources().getString(id);
    }


    /**
     * Colours each non-overlapping literal match of keyword. Pattern.quote makes characters such
     * as '.' match only themselves. An empty keyword gives only zero-width matches, which the end
     * > start check skips.
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        // 关键字按字面匹配
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (end > start) {
                ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

}
