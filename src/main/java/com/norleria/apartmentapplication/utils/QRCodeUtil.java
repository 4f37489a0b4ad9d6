/*
 * Encodes a string as a QR code bitmap with ZXing, optionally stamps a logo in its centre, shows
 * it in an ImageView and writes it as a JPEG to a given path. It can also render any View into a
 * bitmap and save a bitmap to the public Pictures folder and the media store. createQRImage drives
 * the QR path and calls addLogo only when a logo is given. view2Bitmap and saveImageToGallery
 * stand apart and can be chained to save what a view shows. No state is kept between calls.
 */
package com.norleria.apartmentapplication.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * Returns true only when the JPEG is written. A null or empty url, an encode error, a path
     * that cannot be opened or a failed compress all give false. The ImageView is set before the
     * file is written, so a failed save still leaves the code on screen. qr_img must not be null.
     */
    public static boolean createQRImage(String url, final int QR_WIDTH, final int QR_HEIGHT, Bitmap logoBm, String filePath, ImageView qr_img) {
        try {
            //判断URL合法性
            if (url == null || "".equals(url)) {
                return false;
            }
            // Level H lets a QR code survive about 30% damage, which leaves room for the logo
            // drawn over its centre; MARGIN is counted in modules, not pixels.
            Map<EncodeHintType, Object> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错级别
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //设置空白边距的宽度
            hst.put(EncodeHintType.MARGIN, 2);
            //生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            //二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // Row-major flattening: pixel (x, y) goes to index y * QR_WIDTH + x, so with a width
            // of 300 the module at x=5, y=2 lands at 605.
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = Color.WHITE;
                    }
                }
            }
            //生成二维码图片的格式
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            // addLogo returns null for a zero-size code or a drawing failure, and the null checks
            // below then show and save nothing.
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            //显示二维码并保存到文件
            if (bitmap != null) {
                qr_img.setImageBitmap(bitmap);
            }
            if (bitmap != null) {
                // The finally closes the stream even if compress throws; an IOException from close
                // is caught below and turns the result into false.
                FileOutputStream fos = new FileOutputStream(filePath);
                try {
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        return true;
                    }
                } finally {
                    fos.close();
                }
            }

        } catch (WriterException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 在二维码中心添加Logo图标
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }
        //传入的Bitmap的宽和高
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
            return qrBitmap;
        }
        //logo大小为二维码的1/5
        float scaleFactor = qrBitmapWidth * 1.0f / logoBitmapWidth / 5;
        float scaleFactorY = qrBitmapHeight * 1.0f / logoBitmapHeight / 5;
        //新的二维码
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            //直接锁定logo左上角位置
            canvas.scale(scaleFactor, scaleFactorY, qrBitmapWidth / 2, qrBitmapHeight / 2);
            canvas.drawBitmap(logoBitmap, (qrBitmapWidth - logoBitmapWidth) / 2, (qrBitmapHeight - logoBitmapHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }


    //view转bitmap
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存文件到相册
     */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        String message = "";
        // 首先保存图片
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.toastMsg(context, "sdcard未使用");
            return message;
        }
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        if (!picturesDir.exists()) {
            picturesDir.mkdir();
        }
        long time = System.currentTimeMillis();
        String filename = time + ".jpg";
        File imageFile = new File(picturesDir, filename);
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            message = imageFile.getAbsolutePath();
            // insertImage adds the bitmap to the media store as its own entry, and the broadcast
            // asks the media scanner to index the file written above.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp,
                    filename, null);
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
        } catch (FileNotFoundException e) {
            ToastUtil.toastMsg(context, "保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            ToastUtil.toastMsg(context, "保存失败");
            e.printStackTrace();
        }
        return message;
    }

}
