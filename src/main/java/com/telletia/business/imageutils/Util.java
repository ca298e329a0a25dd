package com.telletia.business.imageutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video helpers for posting a video splitt.
 */
public class Util {

    /**
     * Saves the first frame of the video as a JPEG in the app's external "temp" folder, for the
     * splitt's thumbnail, and returns that file's path.
     *
     * @throws Throwable when the video cannot be read or the file cannot be written
     */
    public static String retriveVideoFrameFromVideo(Context context, String videoPath) throws Throwable {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            retriever.release();
        }
        if (frame == null) {
            throw new IOException("No frame in " + videoPath);
        }
        File file = new File(context.getExternalFilesDir("temp"), "thumbnail_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        }
        return file.getAbsolutePath();
    }
}
