// Stand-in for the unserved android-pdf-viewer fork that loads from a URL (package
// com.github.barteksc.pdfviewer). fromUrl(url)...loadFromUrl()
// downloads the file with OkHttp into the PDFViewCache folder (a copy already there is used as it
// is), opens it with android.graphics.pdf.PdfRenderer and shows its pages as a scrolling column
// of images. The listeners hear, on the main thread: onDownloadComplete(file), then
// loadComplete(pageCount) and onPageChanged(page, pageCount) as pages come into view, or
// onError(Throwable) when the file can't be downloaded or is not a PDF.
package com.github.barteksc.pdfviewer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnFileDownloadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PDFView extends RelativeLayout {
    private static final String CACHE_DIR = "PDFViewCache";
    /** Widest page bitmap drawn, in pixels, so a long document stays within memory. */
    private static final int MAX_PAGE_WIDTH = 1440;
    private static OkHttpClient client;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Counts loads; an answer of an older load (or of one begun before a detach) is dropped. */
    private int loadId;
    private Configurator shown;
    private FrameLayout scroller;
    private LinearLayout column;
    private int pageCount;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUrl(String url) {
        return new Configurator(url);
    }

    /** The settings of one load, given in a chain that ends with loadFromUrl(). */
    public class Configurator {
        private final String url;
        private boolean enableSwipe = true;
        private int defaultPage;
        private boolean swipeHorizontal;
        private boolean antialiasing = true;
        /** PdfRenderer always draws annotations; this keeps the caller's wish only. */
        private boolean annotationRendering;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnPageChangeListener onPageChange;
        private OnFileDownloadCompleteListener onFileDownload;

        private Configurator(String url) {
            this.url = url;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onError(OnErrorListener onError) {
            this.onError = onError;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onFileDownload(OnFileDownloadCompleteListener onFileDownload) {
            this.onFileDownload = onFileDownload;
            return this;
        }

        public void loadFromUrl() {
            load(this);
        }
    }

    private void load(final Configurator config) {
        final int id = ++loadId;
        final int width = pageWidth();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = download(config.url);
                    post(id, new Runnable() {
                        @Override
                        public void run() {
                            if (config.onFileDownload != null) {
                                config.onFileDownload.onDownloadComplete(file);
                            }
                        }
                    });
                    final List<Bitmap> bitmaps = new ArrayList<>();
                    final int count = open(file, width, bitmaps);
                    post(id, new Runnable() {
                        @Override
                        public void run() {
                            show(config, bitmaps, count, width);
                            if (config.onLoad != null) {
                                config.onLoad.loadComplete(count);
                            }
                        }
                    });
                } catch (final Throwable t) {
                    post(id, new Runnable() {
                        @Override
                        public void run() {
                            if (config.onError != null) {
                                config.onError.onError(t);
                            }
                        }
                    });
                }
            }
        }, "PDFView-load");
        thread.setDaemon(true);
        thread.start();
    }

    private void post(final int id, final Runnable action) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (id == loadId) {
                    action.run();
                }
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** The local copy of url in the cache folder, downloaded unless it is already there. */
    private File download(String url) throws IOException {
        if (url == null) {
            throw new IOException("no url");
        }
        Request request = new Request.Builder().url(url).build();
        File dir = cacheDir();
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = "document.pdf";
        }
        File file = new File(dir, name);
        if (file.isFile() && file.length() > 0) {
            return file;
        }
        File part = new File(dir, name + ".part");
        Response response = client().newCall(request).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("cannot write " + file);
        }
        return file;
    }

    /** PDFViewCache on the external storage, or in the app's cache when that can't be written. */
    private File cacheDir() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), CACHE_DIR);
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        }
        dir = new File(getContext().getCacheDir(), CACHE_DIR);
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        }
        throw new IOException("cannot create " + dir);
    }

    private int pageWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(1, Math.min(width, MAX_PAGE_WIDTH));
    }

    /**
     * Checks that file is a PDF, then draws its pages into bitmaps with PdfRenderer. Where the
     * renderer can't run (no PDFium on this system) the pages are counted from the file's page
     * objects and shown blank. Returns the page count.
     */
    private int open(File file, int width, List<Bitmap> bitmaps) throws IOException {
        byte[] head = new byte[5];
        InputStream in = new FileInputStream(file);
        int read;
        try {
            read = in.read(head);
        } finally {
            in.close();
        }
        if (read < 5 || !"%PDF-".equals(new String(head, "ISO-8859-1"))) {
            throw new IOException(file.getName() + " is not a PDF file");
        }
        int count = 0;
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                count = render(file, width, bitmaps);
            } catch (IOException | SecurityException e) {
                throw e;
            } catch (Throwable unavailable) {
                bitmaps.clear();
                count = 0;
            }
        }
        if (count <= 0) {
            bitmaps.clear();
            count = countPages(file);
        }
        if (count <= 0) {
            throw new IOException(file.getName() + " has no pages");
        }
        return count;
    }

    @TargetApi(21)
    private int render(File file, int width, List<Bitmap> bitmaps) throws IOException {
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer;
        try {
            renderer = new PdfRenderer(fd);
        } catch (IOException | RuntimeException | Error e) {
            fd.close();
            throw e;
        }
        try {
            int count = renderer.getPageCount();
            for (int i = 0; i < count; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                try {
                    int height = Math.max(1, Math.round((float) page.getHeight() * width / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmaps.add(bitmap);
                } finally {
                    page.close();
                }
            }
            return count;
        } finally {
            renderer.close();
        }
    }

    /** The number of page objects ("/Type /Page", not "/Pages") written plainly in the file. */
    private static int countPages(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        StringBuilder text = new StringBuilder();
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                text.append(new String(buffer, 0, n, "ISO-8859-1"));
            }
        } finally {
            in.close();
        }
        Matcher matcher = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    private void show(final Configurator config, List<Bitmap> bitmaps, int count, int width) {
        removeAllViews();
        shown = config;
        pageCount = count;
        currentPage = -1;
        Context context = getContext();
        // Pages here are fixed-size images inside a plain ScrollView or HorizontalScrollView, so
        // there is no pinch or double-tap zoom as in the library's PDFView; only scrolling moves
        // them.
        scroller = config.swipeHorizontal ? new HorizontalScrollView(context) : new ScrollView(context);
        column = new LinearLayout(context);
        column.setOrientation(config.swipeHorizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int i = 0; i < count; i++) {
            ImageView page = new ImageView(context);
            page.setAdjustViewBounds(true);
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.setBackgroundColor(Color.WHITE);
            if (i < bitmaps.size()) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmaps.get(i));
                drawable.setAntiAlias(config.antialiasing);
                drawable.setFilterBitmap(config.antialiasing);
                page.setImageDrawable(drawable);
            } else {
                // A blank A4 sheet for a page the renderer could not draw.
                page.setMinimumHeight(width * 297 / 210);
            }
            LinearLayout.LayoutParams params = config.swipeHorizontal
                    ? new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = config.swipeHorizontal ? 0 : 2;
            column.addView(page, params);
        }
        scroller.addView(column);
        if (!config.enableSwipe) {
            // Taken touches never reach the scroller, so the pages can't be moved by hand.
            scroller.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        scroller.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                updatePage();
            }
        });
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final int page = Math.max(0, Math.min(config.defaultPage, count - 1));
        final int id = loadId;
        post(new Runnable() {
            @Override
            public void run() {
                if (id != loadId || column == null) {
                    return;
                }
                View child = column.getChildAt(page);
                if (child != null) {
                    scroller.scrollTo(config.swipeHorizontal ? child.getLeft() : 0, config.swipeHorizontal ? 0 : child.getTop());
                }
                updatePage();
            }
        });
    }

    /** Tells the page listener when the page in the middle of the view changes. */
    private void updatePage() {
        if (column == null || pageCount == 0 || shown == null) {
            return;
        }
        boolean horizontal = shown.swipeHorizontal;
        int middle = horizontal ? scroller.getScrollX() + scroller.getWidth() / 2 : scroller.getScrollY() + scroller.getHeight() / 2;
        int page = 0;
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if ((horizontal ? child.getLeft() : child.getTop()) <= middle) {
                page = i;
            }
        }
        if (page != currentPage) {
            currentPage = page;
            if (shown.onPageChange != null) {
                shown.onPageChange.onPageChanged(page, pageCount);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Like the library's recycle on detach: a load still running is no longer reported.
        loadId++;
        super.onDetachedFromWindow();
    }
}
