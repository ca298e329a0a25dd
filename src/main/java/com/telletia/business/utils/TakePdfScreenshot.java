package com.telletia.business.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.telletia.business.interfaces.SaveFileReponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Saves a view as a one-page PDF, e.g. an analytics screen to share. For a scroll view the whole
 * scrolled content is drawn, not only the visible part. Drawing happens on the calling (main)
 * thread; the file is written on a background thread and the result comes back on the main thread
 * through SaveFileReponse: the absolute path on success, an error text otherwise.
 * <p>
 * The page is the drawn view as one JPEG image, written as a plain PDF here rather than through
 * android.graphics.pdf.PdfDocument, which needs the platform's native PDF writer.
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
        final int width = content.getWidth();
        final int height = content.getHeight();
        if (width <= 0 || height <= 0) {
            saveFileReponse.onError("Nothing to export: the view has not been laid out");
            return;
        }

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Transparent parts of the layout would otherwise come out black in the JPEG.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);

        File directory = new File(context.getExternalFilesDir(null), AppConstant.IMAGE_DIRECTORY_NAME);
        final File file = new File(directory, "splitt_analytics_" + System.currentTimeMillis() + ".pdf");
        new Thread(() -> {
            String error = null;
            try {
                if (!directory.exists() && !directory.mkdirs()) {
                    throw new IOException("Cannot create " + directory);
                }
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    writePdf(outputStream, jpeg.toByteArray(), width, height);
                }
            } catch (IOException e) {
                error = e.getMessage();
            } finally {
                bitmap.recycle();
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

    /**
     * Writes a one-page PDF whose page (width x height points) shows the JPEG: catalog, page tree,
     * page, image and drawing objects, then the cross-reference table that gives their offsets.
     */
    private static void writePdf(OutputStream out, byte[] jpeg, int width, int height) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        String drawing = String.format(Locale.US, "q %d 0 0 %d 0 0 cm /Im0 Do Q", width, height);
        ascii(pdf, "%PDF-1.4\n");
        offsets.add(pdf.size());
        ascii(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        offsets.add(pdf.size());
        ascii(pdf, "2 0 obj\n<< /Type /Pages /Kids [3 0 R] /Count 1 >>\nendobj\n");
        offsets.add(pdf.size());
        ascii(pdf, String.format(Locale.US, "3 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 %d %d]"
                + " /Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>\nendobj\n", width, height));
        offsets.add(pdf.size());
        ascii(pdf, String.format(Locale.US, "4 0 obj\n<< /Type /XObject /Subtype /Image /Width %d /Height %d"
                + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length %d >>\nstream\n",
                width, height, jpeg.length));
        pdf.write(jpeg);
        ascii(pdf, "\nendstream\nendobj\n");
        offsets.add(pdf.size());
        ascii(pdf, "5 0 obj\n<< /Length " + drawing.length() + " >>\nstream\n" + drawing + "\nendstream\nendobj\n");
        int xref = pdf.size();
        ascii(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            ascii(pdf, String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        ascii(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private static void ascii(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
