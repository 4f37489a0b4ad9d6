// Plain stand-in for the Megvii ID-card SDK's scanner screen (a camera device that can't be had
// here). It answers as a scanner that found no card: it closes at once with RESULT_CANCELED and
// no "idcardimg_bitmap" extra.
package com.megvii.idcard.activity;

import android.app.Activity;
import android.os.Bundle;

public class IDCardDetectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
