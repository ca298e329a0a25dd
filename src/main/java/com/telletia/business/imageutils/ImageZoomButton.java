/*
 * Makes an image view open its current drawable in a full-screen dialog when clicked. Each
 * constructor ends in the three-argument one, which installs the click listener, and a click on
 * the enlarged image dismisses the dialog.
 */
package com.telletia.business.imageutils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * An image that opens itself enlarged, filling the screen, when tapped; a tap on the enlarged
 * image closes it. Used for profile pictures and logos.
 */
public class ImageZoomButton extends AppCompatImageView {

    public ImageZoomButton(Context context) {
        this(context, null);
    }

    public ImageZoomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageZoomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(view -> zoom());
    }

    private void zoom() {
        // With no drawable there is nothing to show, so the click does nothing.
        if (getDrawable() == null) {
            return;
        }
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ScaleType.FIT_CENTER);
        // A new drawable from the constant state keeps the two views from sharing one drawable's
        // bounds and state; without a constant state the same drawable is used.
        image.setImageDrawable(getDrawable().getConstantState() != null
                ? getDrawable().getConstantState().newDrawable() : getDrawable());
        image.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
