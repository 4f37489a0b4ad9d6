/*
 * TextWatcher that removes a newly typed character when the text ends with one of the disabled
 * keys, then puts the cursor back. All the work happens in afterTextChanged, which reads the
 * cursor positions from the EditText it was built with.
 */
package com.norleria.apartmentapplication.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 过滤特殊符号
 */

public class InputVerify implements TextWatcher {

    private EditText mEditText;
    private String[] disabledKey;
    private CharSequence temp;
    private int selectionStart;
    private int selectionEnd;

    /**
     * Keys are compared as whole strings against one character, so only one-character keys can
     * ever match. The constructor does not register itself; the caller adds it with
     * addTextChangedListener.
     */
    public InputVerify(String[] disabledKey, EditText editText) {
        this.disabledKey = disabledKey;
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        temp = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        /** 得到光标开始和结束位置 */
        selectionStart = mEditText.getSelectionStart();
        selectionEnd = mEditText.getSelectionEnd();
        String s1 = s.toString();
        // Empty text has no last character, and substring(-1, 0) below would throw without this
        // return.
        if (s1.isEmpty()) {
            return;
        }
        // Only the final character of the whole text is checked, not the character at the cursor.
        String endKey = s1.substring(s1.length() - 1, s1.length());
        if (containKey(endKey)) {
            // Removes from one before the selection start to the selection end; with a plain
            // cursor that is the single character just before it.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            mEditText.setText(s);
            // setText moves the cursor, so it is set back to the end position saved before the
            // delete.
            mEditText.setSelection(tempSelection);
        }
    }

    /**
     * Linear scan using StringUtils.equals that returns true on the first match.
     */
    private boolean containKey(String key) {
        for (String disableKey : disabledKey) {
            if (StringUtils.equals(key, disableKey)) {
                return true;
            }
        }
        return false;
    }
}
