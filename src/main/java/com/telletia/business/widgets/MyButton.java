/*
 * A Button that puts on the regular typeface shared through MyTextView right after construction,
 * whichever constructor inflation or code uses.
 */
package com.telletia.business.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button in the app's regular font (the one MyTextView uses).
 */
public class MyButton extends AppCompatButton {

    public MyButton(Context context) {
        super(context);
        MyTextView.useRegularFont(this);
    }

    public MyButton(Context context, AttributeSet attrs) {
        // Runs after super, so the style from XML is already set and its bold or italic is kept.
        super(context, attrs);
        MyTextView.useRegularFont(this);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MyTextView.useRegularFont(this);
    }
}
