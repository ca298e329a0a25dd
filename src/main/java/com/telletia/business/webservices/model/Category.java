package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A consumer or business category. Lists of these are also kept in preferences as JSON, so the
 * same keys are used there.
 */
public class Category {

    /**
     * -1 marks the "All" / "Select category" entry added on the client.
     */
    @SerializedName("category_id")
    @Expose
    private int categoryId;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    /**
     * "business" or "consumer".
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Selection state of a filter or gift-store tab, set on the client. Not part of the
     * reply, though it is kept with the list saved in preferences.
     */
    private boolean isChecked;

    public Category(String categoryName, int categoryId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
