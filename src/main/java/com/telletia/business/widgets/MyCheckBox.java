/*
 * A CheckBox that puts on the regular typeface shared through MyTextView once constructed, for
 * each of the three constructors.
 */
package com.telletia.business.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * CheckBox in the app's regular font (the one MyTextView uses).
 */
public class MyCheckBox extends AppCompatCheckBox {

    public MyCheckBox(Context context) {
        super(context);
        MyTextView.useRegularFont(this);
    }

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // After super, so the textStyle parsed from XML is already on the view and useRegularFont
        // keeps its bold or italic.
        MyTextView.useRegularFont(this);
    }

    public MyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MyTextView.useRegularFont(this);
    }
}
