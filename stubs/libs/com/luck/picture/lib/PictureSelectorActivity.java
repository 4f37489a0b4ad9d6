// Stand-in for the unserved PictureSelector library: the gallery screen. As the device's gallery
// it offers the pictures in the external storage's Pictures folder, newest first, and picks them
// the way a person taps the first ones shown, up to the allowed number. The picked pictures go
// back to the caller's onActivityResult with RESULT_OK (read them with
// PictureSelector.obtainMultipleResult); an empty folder gives RESULT_CANCELED, as when the user
// leaves an empty gallery. With compress, each picture also gets a JPEG copy whose long side is
// at most 1280 px, cropped to a centred square first when crop is on.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    private static final String TAG = "PictureSelector";
    private static final int MAX_SIDE = 1280;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mimeType = intent.getIntExtra(PictureSelectionModel.EXTRA_MIME_TYPE, PictureMimeType.ofImage());
        int max = intent.getIntExtra(PictureSelectionModel.EXTRA_MAX_SELECT_NUM, 9);
        boolean crop = intent.getBooleanExtra(PictureSelectionModel.EXTRA_ENABLE_CROP, false);
        boolean compress = intent.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false);

        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Only images are offered: any other type picks nothing and so answers RESULT_CANCELED,
        // unlike the library, which can also list videos and audio.
        if (mimeType == PictureMimeType.ofImage()) {
            // Picks with no user input: it takes the newest files of the Pictures folder until max
            // is reached, where the library shows a gallery grid and returns only what the user
            // taps. With max 9 and 20 images, the 9 most recently modified come back.
            for (File file : galleryImages()) {
                if (picked.size() >= max) {
                    break;
                }
                LocalMedia media = new LocalMedia(file.getAbsolutePath());
                if (compress) {
                    try {
                        media.setCompressPath(compress(file, crop).getAbsolutePath());
                    } catch (IOException e) {
                        Log.w(TAG, "compress failed: " + file, e);
                    }
                }
                picked.add(media);
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /** The image files of the Pictures folder, newest first. */
    private static List<File> galleryImages() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        List<File> images = new ArrayList<>();
        if (files == null) {
            return images;
        }
        List<String> extensions = Arrays.asList(".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp");
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            int dot = name.lastIndexOf('.');
            if (f.isFile() && dot >= 0 && extensions.contains(name.substring(dot))) {
                images.add(f);
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        return images;
    }

    private File compress(File source, boolean crop) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode");
        }
        // The crop is a fixed centred square made without asking, where the library opens a crop
        // screen for the user to frame the picture.
        if (crop) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                    (bitmap.getHeight() - side) / 2, side, side);
            if (square != bitmap) {
                bitmap.recycle();
                bitmap = square;
            }
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(getCacheDir(), "picture_compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os)) {
                throw new IOException("cannot encode");
            }
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }
}
