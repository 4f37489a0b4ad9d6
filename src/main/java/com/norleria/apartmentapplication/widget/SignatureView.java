package com.norleria.apartmentapplication.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 手写签名板: draws the strokes the finger makes and saves them as a PNG picture.
 * getTouched() tells whether anything has been drawn since the last clear().
 */
public class SignatureView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /** Bounds of everything drawn, for cutting away the blank edges when saving. */
    private final RectF mBounds = new RectF();
    private boolean mHasBounds;
    private float mLastX, mLastY;
    private boolean mTouched;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                include(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A quadratic curve through the midpoint keeps the stroke smooth.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                include(x, y);
                mTouched = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                include(x, y);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void include(float x, float y) {
        if (mHasBounds) {
            mBounds.union(x, y);
        } else {
            mBounds.set(x, y, x, y);
            mHasBounds = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    /** Whether a stroke has been drawn since the view was created or cleared. */
    public boolean getTouched() {
        return mTouched;
    }

    /** Wipes the signature. */
    public void clear() {
        mPath.reset();
        mBounds.setEmpty();
        mHasBounds = false;
        mTouched = false;
        invalidate();
    }

    /**
     * Writes the signature as a PNG picture on white to path.
     *
     * @param clearBlank cut the picture down to the drawn strokes
     * @param blank      margin in pixels kept around the strokes when cutting
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            throw new IOException("the signature view has no size yet");
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        if (clearBlank && mTouched) {
            float half = mPaint.getStrokeWidth() / 2;
            int left = Math.max(0, (int) (mBounds.left - half) - blank);
            int top = Math.max(0, (int) (mBounds.top - half) - blank);
            int right = Math.min(width, (int) Math.ceil(mBounds.right + half) + blank);
            int bottom = Math.min(height, (int) Math.ceil(mBounds.bottom + half) + blank);
            if (right > left && bottom > top) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            }
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot encode the signature");
            }
        } finally {
            out.close();
        }
    }
}
