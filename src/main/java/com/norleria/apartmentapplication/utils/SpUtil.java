/*
 * Keeps the user's session and settings in one private SharedPreferences file, reached through a
 * lazily cached instance that every read and write goes through. Values are stored in one of three
 * ways: as plain strings, ints and booleans; as fastjson text that is read back with Gson; or as
 * Java-serialized objects encoded as Base64 text on a background task. putSharedPreferencesObj
 * copies a user bean field by field under the key constants below. clear wipes the file, but first
 * saves and then restores the phone, the city and province choices, a photo flag and the draft
 * house data.
 */
package com.norleria.apartmentapplication.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.HouseClassBean;
import com.norleria.apartmentapplication.mvp.bean.UserInfoDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xujl.task.Emitter;
import com.xujl.task.RxExecutor;
import com.xujl.task.Task;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class SpUtil {
    /**
     * Name of the preferences file; every key constant below is a key inside this one file.
     */
    private static final String USER_SP = "User_Info";
    /**
     * Set on the first getInstance call that passes a context, then shared by every method here;
     * it stays null until a non-null context arrives.
     */
    private static SharedPreferences sp;
    public static final String TOKEN = "token";
    public static final String PHONE = "phone";
    public static final String ADDRESS = "address";
    public static final String PASSWORD = "password";

    public static final String UUID = "uuid";
    public static final String LANDLORD_ID = "landlordid";
    public static final String USER_ID = "userid";
    public static final String RULE = "rule";
    public static final String ISASK = "isask";
    public static final String LANGUAGE = "language";
    public static final String NAME = "name";
    public static final String ID_CARD = "idcard";
    public static final String ID_CARD_ADDRESS = "idcard_addr";
    public static final String BANK = "bank";
    public static final String BANK_NUMBER = "bankno";
    public static final String BANK_TYPE = "banktype";
    public static final String BANK_PHONE = "bankphone";
    public static final String RZ_LEVEL = "rzlevel";
    public static final String HUO_TI = "huoti";
    public static final String IC_CARD_0 = "idcard_0";
    public static final String IC_CARD_1 = "idcard_1";
    public static final String ESIGN_ACCOUNT = "esign_account";
    public static final String OVERT_IME = "overtime";
    public static final String ADD_TIME = "addtime";
    public static final String SEX = "SEX";
    public static final String RZ_LEVEL_TIME = "rzleveltime";
    public static final String HUO_TI_TIME = "huotitime";
    public static final String JINJI_NAME = "jinji_name";
    public static final String JINJI_PHONE = "jinji_phone";
    public static final String JINJI_GUANXI = "jinji_guanxi";
    public static final String IDCARD_BEAN = "id_Card_Bean";
    public static final String UNIONID = "unionid";
    public static final String OPENID = "openid";
    public static final String NIKE_NAME = "nickname";
    public static final String HEADIMGURL = "headimgurl";
    public static final String JMESSAGE_UID = "jiguang_uid";

    public static final String DK_ACCOUNT = "dk_account";

    public static final String COUNTRY = "country";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String CODE = "code";
    public static final String USER_CITY = "user_city";
    public static final String USER_CHOOSE_CITY = "user_choose_city";
    public static final String USER_CHOOSE_PROVIENCE = "user_choose_provience";
    public static final String J_IM_LOGIN_STATUS = "JMessage_login_status";
    //房源列表排序等
    public static final String RENT_TYPE = "house_class_rent_type";
    public static final String ORIENTATION_TYPE = "house_class_orientation_type";
    public static final String DECORATION_TYPE = "house_class_decoration_type";
    public static final String PRICE_TYPE = "house_class_price_type";

    public static final String PAY_TYPE = "house_class_pay_type";

    public static final String SEARCH_HOUSE_HISTORY = "searcj_house_history";
    public static final String SEARCH_ADD_HOUSE_HISTORY = "search_add_house_history";
    public static final String FIRST_PHOTO = "first_photo";
    public static final String DEMAND_DETAIL = "demand_detail";
    //保存添加房源数据
    public static final String SAVE_HOUSE_DETAIL = "save_add_house_detail";


    /**
     * Synchronized so two threads cannot create the instance at once. The application context is
     * used so the cached object does not hold on to an activity. If sp is still null and the
     * context is null, null is returned, so the first call must pass a context.
     */
    public static synchronized  SharedPreferences getInstance(Context context) {
        if (sp == null && context != null) {
            sp = context.getApplicationContext().getSharedPreferences(USER_SP, Context.MODE_PRIVATE);
        }
        return sp;
    }


    /**
     * Serializes obj with fastjson and commits the text synchronously. It is read back by
     * getObject(context, key, class) or getLists, which parse with Gson, so the bean's fields must
     * map the same way in both libraries.
     */
    public static void putSharePreferenceObject(Context context, String key, Object obj) {
        String gson = JSON.toJSONString(obj);
        getInstance(context).edit().putString(key, gson).commit();
    }

    /**
     * A missing key reads as the empty default and yields null without parsing; otherwise Gson
     * builds an instance of clss, which callers cast.
     */
    public static Object getObject(Context context, String key, Class clss) {
        String gson = getInstance(context).getString(key, "");
        return gson.isEmpty() ? null : new Gson().fromJson(gson, clss);
    }

    /**
     * Works like getObject, but the TypeToken makes Gson build a List of HouseClassBean rather
     * than a list of raw maps; the result is null when the key is absent.
     */
    public static List<HouseClassBean> getLists(Context context, String key) {
        String gson = getInstance(context).getString(key, "");
        return gson.isEmpty() ? null : new Gson().fromJson(gson, new TypeToken<List<HouseClassBean>>(){}.getType());
    }

    /**
     * commit writes to disk before returning, which is why the ApplySharedPref lint is suppressed;
     * the int and boolean variants below work the same way.
     */
    @SuppressLint("ApplySharedPref")
    public synchronized static void putSharedPreferencesString(Context context, String key, String value) {
        getInstance(context).edit().putString(key, value).commit();
    }

    @SuppressLint("ApplySharedPref")
    public synchronized static void putSharedPreferencesInt(Context context, String key, int value) {
        getInstance(context).edit().putInt(key, value).commit();
    }

    @SuppressLint("ApplySharedPref")
    public synchronized static void putSharedPreferencesBoolean(Context context, String key, boolean value) {
        getInstance(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Defaults to true, so a key that was never written reads as set, and clear then stores that
     * true for FIRST_PHOTO.
     */
    public static boolean getboolean(Context context, String key) {
        return getInstance(context).getBoolean(key, true);
    }

    /**
     * 提交保存数据
     *
     * @param userInfoDetailBean
     */
    @SuppressLint("ApplySharedPref")
    public synchronized static void putSharedPreferencesObj(Context context
            , UserInfoDetailBean userInfoDetailBean) {
        Log.e("UserInfoDetailBean", userInfoDetailBean.toString());
        //保存数据
        putSharedPreferencesString(context, TOKEN, userInfoDetailBean.getSession());
        putSharedPreferencesString(context, UUID, userInfoDetailBean.getUuid());
        putSharedPreferencesString(context, PHONE, userInfoDetailBean.getPhone());
        putSharedPreferencesString(context, LANDLORD_ID, userInfoDetailBean.getLandlordid());
        putSharedPreferencesString(context, USER_ID, userInfoDetailBean.getUserid());
        putSharedPreferencesString(context, RULE, userInfoDetailBean.getRule());
        putSharedPreferencesString(context, NAME, userInfoDetailBean.getName());

        putSharedPreferencesString(context, ID_CARD, userInfoDetailBean.getIdcard());

        putSharedPreferencesString(context, ID_CARD_ADDRESS, userInfoDetailBean.getIdcard_addr());

        putSharedPreferencesString(context, BANK, userInfoDetailBean.getBank());

        //认证状态
        putSharedPreferencesString(context, RZ_LEVEL, userInfoDetailBean.getRzlevel());

        putSharedPreferencesString(context, HUO_TI, userInfoDetailBean.getHuoti());

        putSharedPreferencesString(context, IC_CARD_0, userInfoDetailBean.getIdcard_0());

        putSharedPreferencesString(context, IC_CARD_1, userInfoDetailBean.getIdcard_1());

        putSharedPreferencesString(context, ESIGN_ACCOUNT, userInfoDetailBean.getEsign_account());

        putSharedPreferencesString(context, ADD_TIME, userInfoDetailBean.getAddtime());

        putSharedPreferencesString(context, RZ_LEVEL_TIME, userInfoDetailBean.getRzleveltime());

        putSharedPreferencesString(context, HUO_TI_TIME, userInfoDetailBean.getHuotitime());

        putSharedPreferencesString(context, JINJI_NAME, userInfoDetailBean.getJinji_name());

        putSharedPreferencesString(context, JINJI_PHONE, userInfoDetailBean.getJinji_phone());

        putSharedPreferencesString(context, JINJI_GUANXI, userInfoDetailBean.getJinji_guanxi());

        // Written as a fixed value, not taken from the bean, so every save overwrites ADDRESS with
        // it.
        putSharedPreferencesString(context, ADDRESS, "5001");
        //微信等登录信息
        putSharedPreferencesString(context, UNIONID, userInfoDetailBean.getUnionid());
        putSharedPreferencesString(context, OPENID, userInfoDetailBean.getWx_openid());
        putSharedPreferencesString(context, NIKE_NAME, userInfoDetailBean.getNickname());
        putSharedPreferencesString(context, HEADIMGURL, userInfoDetailBean.getAvatar());
        putSharedPreferencesString(context, JMESSAGE_UID, userInfoDetailBean.getU_jiguang());


        //保存用户银行账户信息
        if (userInfoDetailBean.getBankinfo()!=null) {
            putSharedPreferencesString(context, BANK_NUMBER, userInfoDetailBean.getBankinfo().getBankno());
            putSharedPreferencesString(context, BANK_TYPE, userInfoDetailBean.getBankinfo().getBanktype());
            putSharedPreferencesString(context, BANK_PHONE, userInfoDetailBean.getBankinfo().getBankphone());
        }



    }

    /**
     * Stores t as Java serialization bytes encoded as Base64 text, to be read back by
     * getObject(context, key). The work runs as a task on RxExecutor, so the value may not be
     * stored yet when this method returns. An IOException, including one raised by a
     * non-serializable field, is only printed, and nothing is written.
     */
    public static <T extends Serializable> void putObject(final Context context, final String key, final T t) {
        RxExecutor.getInstance().executeTask(new Task<Object>() {
            @Override
            public void run(Emitter emitter) throws Exception {
                super.run(emitter);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = null;
                try {
                    oos = new ObjectOutputStream(baos);
                    oos.writeObject(t);
                    String objectToString = new String(Base64.encode(baos.toByteArray(),
                            Base64.DEFAULT));
                    putSharedPreferencesString(context, key, objectToString);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (oos != null) {
                        try {
                            oos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reverses putObject: it reads the string, Base64-decodes it and deserializes it, printing any
     * failure and returning null. The cast to T is unchecked, so a stored object of another type
     * fails only where the caller uses it.
     */
    public static <T extends Serializable> T getObject(Context context, String key) {
        String oggect = getString(context, key);
        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(oggect.getBytes(),
                Base64.DEFAULT));
        ObjectInputStream iis = null;
        try {
            iis = new ObjectInputStream(bais);
            T t = (T) iis.readObject();
            return t;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (iis != null) {
                try {
                    iis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * A missing key reads as the empty string.
     */
    public static String getString(Context context, String key) {
        return getInstance(context).getString(key, "");
    }

    /**
     * Every value to keep is read before the wipe, because after the commit it is gone. Example:
     * if PHONE is set and FIRST_PHOTO was never written, then after clear PHONE holds the same
     * number, FIRST_PHOTO is stored as true, and login keys such as TOKEN are absent. Kept keys
     * that were missing come back as empty strings.
     */
    @SuppressLint({"ApplySharedPref", "CommitPrefEdits"})
    public static synchronized void clear(Context context) {
        String phone = getString(context, PHONE);
        String user_city = getString(context,USER_CITY);
        String user_choose_city = getString(context,USER_CHOOSE_CITY);
        String user_choose_provience = getString(context, USER_CHOOSE_PROVIENCE);

        boolean firstPhoto = getboolean(context, FIRST_PHOTO);
        AddHouseBean addHouseBean = (AddHouseBean) getObject(context, SAVE_HOUSE_DETAIL, AddHouseBean.class);
        SharedPreferences.Editor editor = getInstance(context).edit();
        // editor.clear() plus commit removes every key in the file in one write; the saved values
        // are then written back one commit at a time.
        editor.clear();
        editor.commit();
        putSharedPreferencesString(context, PHONE, phone);
        putSharedPreferencesString(context, USER_CITY, user_city);
        putSharedPreferencesString(context, USER_CHOOSE_CITY,user_choose_city);
        putSharedPreferencesString(context, USER_CHOOSE_PROVIENCE, user_choose_provience);
        //再保存存起来的添加房源的信息
        putSharedPreferencesBoolean(context, FIRST_PHOTO, firstPhoto);
        putSharePreferenceObject(context, SAVE_HOUSE_DETAIL, addHouseBean);
    }


}
