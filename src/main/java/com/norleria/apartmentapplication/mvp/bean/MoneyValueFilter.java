package com.norleria.apartmentapplication.mvp.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.norleria.apartmentapplication.utils.NumberUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;

/**
 * Input filter for decimal fields. DigitsKeyListener(false, true) allows no sign and one dot.
 * Input is capped at maxValue and limited to `digits` places after the dot. Rejected input is
 * dropped by returning "".
 */
public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG="MoneyValueFilter";
    private int digits = 2;

    private String maxValue;
    private String suffix;
    private Context mContext;
    /**
     * editText must be non-null because its context is read here. suffix must be non-null because
     * suffix.contains runs whenever the cap is exceeded.
     */
    public MoneyValueFilter(String maxValue, String suffix, EditText editText) {
        super(false, true);
        this.maxValue=maxValue;
        this.suffix=suffix;
        mContext=editText.getContext();
    }

    /**
     * Returns this so it can be chained after the constructor. The default is 2 decimal places.
     */
    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // super.filter returns null when the text passes unchanged, otherwise the reduced text,
        // which then replaces the source range.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;
        // Deletions arrive as empty source and are always accepted, so the cap and decimal checks
        // never block erasing.
        if(len==0){
            return source;
        }
        // The new text is placed into dest at the cursor for this check: dest "12" with "5"
        // typed in front is compared as 512.
        double nextValue =NumberUtils.doubleOf(dest.subSequence(0, dstart).toString()+source.subSequence(start, end)+dest.subSequence(dend, dest.length()));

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
        // A dot at the start becomes "0.", so typing "." first yields "0.".
        if (source.toString().equals(".") && dstart == 0){

            return "0.";
        }
        // After a lone "0" only a dot is accepted, which keeps out "05".
        if (!(source.toString().equals(".")) && dest.toString().equals("0")){

            return "";
        }
        // Keeps "0.0" from becoming "0.00".
        if (dest.toString().equals("0.0")&&source.toString().equals("0")){

            return "";
        }
        int dlen = dest.length();
        // find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            // With digits 2 and dest "3.5", typing after the dot counts 1 existing plus 1 new
            // digit = 2, which is accepted. One more digit makes 3 and is dropped.
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1) + len <= digits ?new SpannableStringBuilder(source, start, end):"");
            }
        }

        for (int i = start; i < end; ++i) {
            // Counts the digits that would follow the new dot. Dest "1234" with "." inserted at
            // position 1 leaves 3 digits after it, more than 2, so it is rejected.
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend + end - (i + 1)) <= digits)
                    break;
                else

                    return "";
            }
        }

        // if the cursor is positioned behind the dot or
        // the text does not contain a dot,
        // the inserted text must be ok...
        return new SpannableStringBuilder(source, start, end);
    }
}
