// Plain stand-in for the Megvii FaceID liveness SDK's detection screen (the front camera, a
// device that can't be had here). It answers as a camera that found no face: it closes at once
// with RESULT_CANCELED.
package com.megvii.livenessdetection;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
