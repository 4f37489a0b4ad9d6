// Plain stand-in for the yzq zxing library's QR scanner screen (a camera device that can't be had
// here). It answers as a scanner that found no code: it closes at once with RESULT_CANCELED and
// no "codedContent" extra.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
