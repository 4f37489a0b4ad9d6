/*
 * Builds a CharSequence in which the first occurrence of one substring is drawn in a colour
 * resource. Callers set the whole text, the substring and the colour id, then call fillColor.
 * Until set, the texts are empty strings and the colour id is 0.
 */
package com.norleria.apartmentapplication.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 给一段文字(allstr)中的某段(str)单独着色
 */
public class StringFormatUtil {
    private final Context context;
    private String allstr = "";
    private String str = "";
    private int color;

    public StringFormatUtil(Context context) {
        this.context = context;
    }

    /**
     * 整段文字
     */
    public void setAllstr(String allstr) {
        this.allstr = allstr;
    }

    /**
     * 要着色的那段文字
     */
    public void setStr(String str) {
        this.str = str;
    }

    /**
     * 颜色资源id
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 按上面三项生成文字：str第一次出现的地方着色，找不到时整段原样
     */
    public CharSequence fillColor() {
        SpannableStringBuilder builder = new SpannableStringBuilder(allstr);
        // An empty str would match at index 0 with length 0, so it is treated as not found.
        // Example: allstr "共3间" and str "3" give start 1, so the span covers 1 to 2.
        int start = str.isEmpty() ? -1 : allstr.indexOf(str);
        if (start >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span uncoloured.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)),
                    start, start + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
