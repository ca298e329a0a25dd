package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One store photo of a business profile: its URL (or a local path before upload) and the id
 * the server gave it. The entry with a null image_id is the "add photo" placeholder.
 */
public class BusinessImageModel {

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("image_id")
    @Expose
    private String image_id;

    public BusinessImageModel(String image, String image_id) {
        this.image = image;
        this.image_id = image_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }
}
