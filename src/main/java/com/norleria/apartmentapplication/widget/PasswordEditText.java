/*
 * Turns a numeric EditText into a six-cell code entry. The constructor caps input at six digits
 * and hides the usual cursor and background. onDraw paints one rounded box per cell with the typed
 * digit centred in it, and onSelectionChanged pins the caret to the end.
 */
package com.norleria.apartmentapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 6位验证码输入框: an EditText for up to six digits, drawn as six boxes with one digit in each.
 * The box that takes the next digit is outlined in blue.
 */
public class PasswordEditText extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private final float mDensity;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density scales the drawing constants to pixels: the stroke is 1dp, the gap 8dp and the
        // corner radius 4dp.
        mDensity = getResources().getDisplayMetrics().density;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(mDensity);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The digit paint copies the EditText's own text size, so a textSize set in the layout
        // still sizes the digits.
        mTextPaint.setTextSize(getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes replace the EditText's own text and cursor.
        float gap = 8 * mDensity;
        // Half the stroke width is inset so each outline is drawn fully inside its cell rather
        // than clipped at the view edges.
        float inset = mBoxPaint.getStrokeWidth() / 2;
        // The inner width is shared among six cells after five gaps; for example, 300px of inner
        // width at density 2 gives (300 - 80) / 6 ≈ 36.7px per cell.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (LENGTH - 1)) / LENGTH;
        float top = getPaddingTop() + inset;
        float bottom = getHeight() - getPaddingBottom() - inset;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = (top + bottom) / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < LENGTH; i++) {
            float left = getPaddingLeft() + i * (boxWidth + gap);
            mBox.set(left + inset, top, left + boxWidth - inset, bottom);
            // The cell at index length takes the next digit, so with three digits typed the fourth
            // box is blue; with all six typed, or when unfocused, no box is blue.
            mBoxPaint.setColor(i == length && isFocused() ? Color.parseColor("#2B7BE5") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(mBox, 4 * mDensity, 4 * mDensity, mBoxPaint);
            if (i < length) {
                canvas.drawText(String.valueOf(text.charAt(i)), mBox.centerX(), baseline, mTextPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are only ever added or removed at the end.
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }
}
