/*
 * Stand-in for CarouselView ImageListener (not served): fills the image of one carousel page.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

/**
 * Sets the image shown on a page of a CarouselView.
 */
public interface ImageListener {

    void setImageForPosition(int position, ImageView imageView);
}
