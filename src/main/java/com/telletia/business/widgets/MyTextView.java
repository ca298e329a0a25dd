package com.telletia.business.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telletia.business.R;

/**
 * TextView in the app's regular font. Screens that switch tabs put this same regular face back on
 * unselected tabs and the semibold one on the selected tab.
 */
public class MyTextView extends AppCompatTextView {

    // Loaded once per process; every widget of this package shares it.
    private static Typeface regularTypeface;

    public MyTextView(Context context) {
        super(context);
        useRegularFont(this);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        useRegularFont(this);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        useRegularFont(this);
    }

    /**
     * Puts the regular face from assets "fonts/" (named by R.string.itckabelregular, as the screens
     * load it) on view, keeping a bold or italic textStyle from XML.
     */
    static void useRegularFont(TextView view) {
        synchronized (MyTextView.class) {
            if (regularTypeface == null) {
                Context context = view.getContext();
                regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.itckabelregular));
            }
        }
        Typeface current = view.getTypeface();
        view.setTypeface(regularTypeface, current == null ? Typeface.NORMAL : current.getStyle());
    }
}
