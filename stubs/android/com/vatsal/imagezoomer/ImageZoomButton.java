/*
 * Stand-in for the image-zoomer library's ImageZoomButton (not served): the app's own
 * imageutils.ImageZoomButton does the same work (a tap shows the image enlarged), so this is it
 * under the library's name.
 */
package com.vatsal.imagezoomer;

import android.content.Context;
import android.util.AttributeSet;

public class ImageZoomButton extends com.telletia.business.imageutils.ImageZoomButton {

    public ImageZoomButton(Context context) {
        super(context);
    }

    public ImageZoomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageZoomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
