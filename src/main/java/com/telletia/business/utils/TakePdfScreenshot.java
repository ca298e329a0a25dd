package com.telletia.business.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.telletia.business.interfaces.SaveFileReponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a view as a one-page PDF, e.g. an analytics screen to share. For a scroll view the whole
 * scrolled content is drawn, not only the visible part. Drawing happens on the calling (main)
 * thread; the file is written on a background thread and the result comes back on the main thread
 * through SaveFileReponse: the absolute path on success, an error text otherwise.
 */
public class TakePdfScreenshot {

    private final Context context;
    private final SaveFileReponse saveFileReponse;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TakePdfScreenshot(Context context, SaveFileReponse saveFileReponse) {
        this.context = context;
        this.saveFileReponse = saveFileReponse;
    }

    public void execute(View view) {
        View content = view;
        if ((view instanceof ScrollView || view instanceof NestedScrollView) && ((ViewGroup) view).getChildCount() > 0) {
            content = ((ViewGroup) view).getChildAt(0);
        }
        int width = content.getWidth();
        int height = content.getHeight();
        if (width <= 0 || height <= 0) {
            saveFileReponse.onError("Nothing to export: the view has not been laid out");
            return;
        }

        final PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        // Transparent parts of the layout would otherwise come out black in some viewers.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        document.finishPage(page);

        File directory = new File(context.getExternalFilesDir(null), AppConstant.IMAGE_DIRECTORY_NAME);
        final File file = new File(directory, "splitt_analytics_" + System.currentTimeMillis() + ".pdf");
        new Thread(() -> {
            String error = null;
            try {
                if (!directory.exists() && !directory.mkdirs()) {
                    throw new IOException("Cannot create " + directory);
                }
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    document.writeTo(outputStream);
                }
            } catch (IOException e) {
                error = e.getMessage();
            } finally {
                document.close();
            }
            final String failure = error;
            mainHandler.post(() -> {
                if (failure == null) {
                    saveFileReponse.onSuccess(file.getAbsolutePath());
                } else {
                    saveFileReponse.onError(failure);
                }
            });
        }).start();
    }
}
