/*
 * An EditText input filter that accepts unsigned digits and drops any edit that would push the
 * value above maxValue. It also drops a single "0" typed at the start. The DigitsKeyListener
 * superclass first strips disallowed characters. The surviving text is then spliced into the
 * field's current content at the edit range and parsed. On overflow, a toast chosen by matching
 * suffix explains the limit, and the edit is dropped by returning an empty string.
 */
package com.norleria.apartmentapplication.mvp.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.norleria.apartmentapplication.utils.NumberUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;

public class MoneyValueIntFilter extends DigitsKeyListener {
    private static final String TAG="MoneyValueFilter";
    private String maxValue;
    private String suffix;
    private Context mContext;
    public MoneyValueIntFilter(String maxValue, String suffix, EditText editText) {
        // The arguments false and true mean no sign but decimals allowed in the parent, so a dot
        // is not stripped at that stage.
        super(false, true);
        this.maxValue=maxValue;
        this.suffix=suffix;
        mContext=editText.getContext();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;
        if(len==0){
            return source;
        }
        // The text as it will read after the edit, with source in place of dest[dstart, dend).
        double nextValue =NumberUtils.doubleOf(dest.subSequence(0, dstart).toString()+source
                +dest.subSequence(dend, dest.length()));

        if (nextValue>NumberUtils.doubleOf(maxValue)){
            if (suffix.contains("租金"))
                ToastUtil.toastMsg(mContext,"最大租金不超过"+maxValue+"元");
            else if (suffix.contains("m²")){
                ToastUtil.toastMsg(mContext,"最大面积不超过"+maxValue+"m²");
            }else {
                ToastUtil.toastMsg(mContext,"最高不超过"+maxValue+suffix);
            }


            return "";
        }
        // Only the exact source "0" inserted at position 0 is refused. Pasting "05" at the start
        // passes this check, because the source is not "0".
        if (source.toString().equals("0") && dstart == 0){

            return "";
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
