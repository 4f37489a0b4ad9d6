// Stand-in for the unserved PhotoView library (com.github.chrisbanes:PhotoView): the app only
// creates it in code and shows a picture in it, so here it is an ImageView that fits the picture
// inside its bounds.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
