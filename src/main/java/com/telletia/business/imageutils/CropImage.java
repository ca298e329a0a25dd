package com.telletia.business.imageutils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a picture file without asking the user: the largest centred area with the requested aspect
 * ratio is kept, scaled to the requested output size, and written back over the same file as a
 * JPEG. Extras: "image-path" (the file), "aspectX"/"aspectY" (the ratio, e.g. 1:1 or 2:1),
 * "outputX"/"outputY" (the size in pixels) and "scale" (whether to scale to that size). The result
 * is RESULT_OK with "image-path", or RESULT_CANCELED when the file cannot be read or written.
 */
public class CropImage extends Activity {

    public static final String IMAGE_PATH = "image-path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String imagePath = intent.getStringExtra(IMAGE_PATH);
        int aspectX = intent.getIntExtra("aspectX", 0);
        int aspectY = intent.getIntExtra("aspectY", 0);
        int outputX = intent.getIntExtra("outputX", 0);
        int outputY = intent.getIntExtra("outputY", 0);
        boolean scale = intent.getBooleanExtra("scale", true);

        if (imagePath != null && crop(imagePath, aspectX, aspectY, outputX, outputY, scale)) {
            setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, imagePath));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean crop(String imagePath, int aspectX, int aspectY, int outputX, int outputY, boolean scale) {
        Bitmap source = decode(imagePath, outputX, outputY);
        if (source == null) {
            return false;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        // Keep the widest centred area that has the requested ratio.
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = height * aspectX / aspectY;
            } else {
                cropHeight = width * aspectY / aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap result = cropped;
        if (scale && outputX > 0 && outputY > 0) {
            result = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        }

        try (FileOutputStream outputStream = new FileOutputStream(imagePath)) {
            return result.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the file, skipping pixels (powers of two) while the picture stays at least twice the
     * output size, so large camera pictures do not fill the memory.
     */
    private static Bitmap decode(String imagePath, int outputX, int outputY) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        if (outputX > 0 && outputY > 0) {
            while (options.outWidth / (sampleSize * 2) >= outputX * 2 && options.outHeight / (sampleSize * 2) >= outputY * 2) {
                sampleSize *= 2;
            }
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }
}
