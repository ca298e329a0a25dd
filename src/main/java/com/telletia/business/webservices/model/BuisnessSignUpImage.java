package com.telletia.business.webservices.model;

import java.io.File;

/**
 * A store photo picked on the sign-up screen before it is uploaded. Local only: path is shown
 * in the photo strip and imageFile is sent as a business_images[i] part.
 */
public class BuisnessSignUpImage {

    private String path;

    private File imageFile;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
