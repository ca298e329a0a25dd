package com.telletia.business.imageutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Starts the camera (request code 1) or the gallery (request code 2) for a picture. Both save into
 * the app's external "temp" folder: the camera writes straight to the file whose full path
 * {@link #getImagePath()} gives; a gallery pick is copied there by the caller under the name
 * {@link #galleryImagePath} + ".jpg", which {@link #getGalleryImagePath(Intent)} gives back.
 */
public class SelectPictureUtils {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    private final Context context;
    private String imagePath;
    /**
     * Name (without ".jpg") under which the caller stores the last gallery pick in "temp".
     */
    public String galleryImagePath;

    public SelectPictureUtils(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera to take a picture into a new file in "temp"; the result comes back to the
     * activity as request code 1.
     */
    public void takePictureFromCamera() {
        File file = new File(tempDirectory(), "camera_" + System.currentTimeMillis() + ".jpg");
        imagePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the gallery; the pick comes back to the activity as request code 2.
     */
    public void openGallery() {
        galleryImagePath = newGalleryName();
        ((Activity) context).startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    /**
     * Opens the gallery; the pick comes back to the fragment as request code 2.
     */
    public void openGallery(Fragment fragment) {
        galleryImagePath = newGalleryName();
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    /**
     * Full path of the file the last camera picture was written to.
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * File name, inside "temp", of the copy of the gallery pick in the result intent.
     */
    public String getGalleryImagePath(Intent data) {
        return galleryImagePath + ".jpg";
    }

    private File tempDirectory() {
        File directory = context.getExternalFilesDir("temp");
        if (directory != null && !directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    private static String newGalleryName() {
        return "gallery_" + System.currentTimeMillis();
    }

    private static Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }
}
