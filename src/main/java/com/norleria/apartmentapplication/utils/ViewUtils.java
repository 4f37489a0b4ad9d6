/*
 * Reads an EditText's current content as a String with leading and trailing whitespace removed.
 */
package com.norleria.apartmentapplication.utils;

import android.widget.EditText;

/**
 * 控件相关工具
 */
public class ViewUtils {

    /**
     * 输入框的文字(去掉首尾空格)
     */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
