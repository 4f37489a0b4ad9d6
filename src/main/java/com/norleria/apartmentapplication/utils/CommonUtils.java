/*
 * Static Android helpers for resource lookup, dp-to-px conversion, screen size, the app version
 * name, the dialler and the camera, hiding the keyboard, and checking whether given packages are
 * installed. The resource getters go through MyApplication.getContext() rather than a caller's
 * context, so they need no Activity.
 */
package com.norleria.apartmentapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import com.norleria.apartmentapplication.application.MyApplication;

import java.io.File;

public class CommonUtils {

    public static Resources getResources() {
        return MyApplication.getContext().getResources();
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public static String getStrings(int id) {
        return getResources().getString(id);
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10dp is
        // 27.5 + 0.5 = 28.0, giving 28px instead of the truncated 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static String phoneBrand(Context context) {
        return Build.BRAND;
    }

    /** The app's version name, "" when unknown. */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Only a NameNotFoundException is mapped to the empty string; other failures
            // propagate.
            return "";
        }
    }

    /** Opens the dialler on the number. */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills the number into the dialler, so it needs no call permission; the
        // user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context such as the application throws unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the camera for a photo saved in the app's pictures folder; the result comes back in
     * the activity's onActivityResult with requestCode. Returns the photo's path.
     */
    public static String takePhoto(Context context, int requestCode) {
        // The file sits in the app-specific external pictures folder. The millisecond timestamp
        // gives each photo its own name unless two are taken within the same millisecond.
        File photo = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        // getUriForFile throws IllegalArgumentException unless a FileProvider with the authority
        // "<package>.fileprovider" is configured to cover this folder.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the content URI it was given in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, requestCode);
        // The path is returned before the camera has written anything, so the caller keeps it
        // until onActivityResult to find the photo.
        return photo.getAbsolutePath();
    }

    public static void closeSoftInput(Context context) {
        // Only an Activity that has a focused view has a window token to hide the keyboard from;
        // in every other case nothing happens.
        if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** Whether the WeChat app is installed. */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /** Whether the Alipay app is installed. */
    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch below turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
