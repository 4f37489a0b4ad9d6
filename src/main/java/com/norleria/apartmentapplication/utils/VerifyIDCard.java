package com.norleria.apartmentapplication.utils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reads an ID-card photo with the Megvii FaceID OCR service (ocridcard). The answer is its JSON:
 * result (1001 for a readable front side) and each field as {result: text, ...}. The call blocks,
 * so callers run it off the main thread.
 */
public class VerifyIDCard {
    private static final String OCR_URL = "https://api.megvii.com/faceid/v3/ocridcard";
    private static final String API_KEY = "YOUR_FACEID_API_KEY";
    private static final String API_SECRET = "YOUR_FACEID_API_SECRET";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /** The service's answer for the photo, or null when it could not be sent or was refused. */
    public static String testUploadImage(File file) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("api_key", API_KEY)
                .addFormDataPart("api_secret", API_SECRET)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder().url(OCR_URL).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                LoggerUtil.e("VerifyIDCard refused: " + response.code());
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
