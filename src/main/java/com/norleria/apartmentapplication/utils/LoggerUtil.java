/*
 * Logging front end over the orhanobut Logger. Each level has a form that uses the AppLog tag and
 * a form that takes the caller's tag, and every value first passes through toString so arrays
 * print their contents. json and xml hand raw text to that library's formatters under AppLog.
 * getActivityTaskInfo logs the id, activity count and top class of the current task. Every method
 * here logs only while isDebug is set, except getActivityTaskInfo, which does not check it.
 */
package com.norleria.apartmentapplication.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Arrays;

/**
 * 日志打印工具--支持打印数组对象（默认TAG="AppLog"）
 */

public class LoggerUtil {
    private static final String TAG = "AppLog";
    /**
     * Private and never reassigned in this class, so it stays true and every guarded call logs.
     */
    private static boolean isDebug = true;

    public static void v(Object object) {
        if (isDebug) {
            // t sets a tag used for this one log call only.
            com.orhanobut.logger.Logger.t(TAG).v(toString(object));
        }
    }

    public static void v(String tag, Object object) {
        if (isDebug) {
            com.orhanobut.logger.Logger.t(tag).v(toString(object));
        }
    }

    public static void d(Object object) {
        if (isDebug) {
            com.orhanobut.logger.Logger.t(TAG).d(toString(object));
        }
    }

    public static void d(String tag, Object object) {
        if (isDebug) {
            com.orhanobut.logger.Logger.t(tag).d(toString(object));
        }
    }

    public static void i(Object object) {
        if (isDebug) {
            com.orhanobut.logger.Logger.t(TAG).i(toString(object));
        }
    }

    public static void i(String tag, Object object) {
        if (isDebug) {
            com.orhanobut.logger.Logger.t(tag).i(toString(object));
        }
    }

    public static void w(Object object) {
        if (isDebug) {
            com.orhanobut.logger.Logger.t(TAG).w(toString(object));
        }
    }

    public static void w(String tag, Object object) {
        if (isDebug) {
            com.orhanobut.logger.Logger.t(tag).w(toString(object));
        }
    }

    public static void e(Object object) {
        if (isDebug) {
            com.orhanobut.logger.Logger.t(TAG).e(toString(object));
        }
    }

    public static void e(String tag, Object object) {
        if (isDebug) {
            com.orhanobut.logger.Logger.t(tag).e(toString(object));
        }
    }

    public static void json(String message) {
        if (isDebug) {
            // Appending an empty string turns a null message into the text "null" before it
            // reaches the formatter.
            com.orhanobut.logger.Logger.t(TAG).json(message + "");
        }
    }

    public static void xml(String message) {
        if (isDebug) {
            com.orhanobut.logger.Logger.t(TAG).xml(message + "");
        }
    }

    /**
     * 得到当前活动任务的名称
     */
    public static void getActivityTaskInfo(Context context) {
        // getRunningTasks(1) asks only for the most recent task, and an empty result would make
        // get(0) throw.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo;
        if (manager != null) {
            runningTaskInfo = manager.getRunningTasks(1).get(0);
        } else {
            runningTaskInfo = null;
        }
        // A null manager leaves runningTaskInfo null, so nothing is logged.
        if (runningTaskInfo != null) {
            int numActivity = runningTaskInfo.numActivities;
            int id = runningTaskInfo.id;
            String className = runningTaskInfo.topActivity.getClassName();
            com.orhanobut.logger.Logger.t(TAG).e("activityTask:\n" + "id == " + id + "\n" + "numActivity == " + numActivity + "\n" + "className == " + className);
        }
    }

    /**
     * 数组toString方法
     */
    public static String toString(Object object) {
        // null prints as the word null instead of throwing.
        if (object == null) {
            return "null";
        }
        // Non-arrays use their own toString. Arrays continue to the checks below, because an
        // array's own toString shows only its type and hash.
        if (!object.getClass().isArray()) {
            return object.toString();
        }
        // Each primitive array type needs its own cast because Arrays.toString has one overload
        // per type; an int[] of 1 and 2 gives "[1, 2]".
        if (object instanceof boolean[]) {
            return Arrays.toString((boolean[]) object);
        }
        if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        }
        if (object instanceof char[]) {
            return Arrays.toString((char[]) object);
        }
        if (object instanceof short[]) {
            return Arrays.toString((short[]) object);
        }
        if (object instanceof int[]) {
            return Arrays.toString((int[]) object);
        }
        if (object instanceof long[]) {
            return Arrays.toString((long[]) object);
        }
        if (object instanceof float[]) {
            return Arrays.toString((float[]) object);
        }
        if (object instanceof double[]) {
            return Arrays.toString((double[]) object);
        }
        // Reference arrays use deepToString, so nested arrays print their contents too: an
        // Object[] holding an int[] of 1 prints "[[1]]".
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        // Reached only by a non-array value, which the check above already returns for, because
        // every array is either one of the primitive types above or an Object[].
        return "Couldn't find a correct type for the object";
    }


}
