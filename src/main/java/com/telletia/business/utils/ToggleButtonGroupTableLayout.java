package com.telletia.business.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * A TableLayout that acts as one radio group across its rows: checking a RadioButton in any row
 * unchecks the one checked before. A RadioGroup can't do this, as it only sees direct children.
 */
public class ToggleButtonGroupTableLayout extends TableLayout implements View.OnClickListener {

    private RadioButton activeRadioButton;

    public ToggleButtonGroupTableLayout(Context context) {
        super(context);
    }

    public ToggleButtonGroupTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        final RadioButton rb = (RadioButton) v;
        if (activeRadioButton != null && activeRadioButton != rb) {
            activeRadioButton.setChecked(false);
        }
        rb.setChecked(true);
        activeRadioButton = rb;
    }

    /**
     * The id of the checked RadioButton, or -1 when none is checked, as RadioGroup answers.
     */
    public int getCheckedRadioButtonId() {
        return activeRadioButton != null && activeRadioButton.isChecked() ? activeRadioButton.getId() : -1;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // XML inflation adds each row through this method, with its buttons already in it.
        if (child instanceof TableRow) {
            TableRow row = (TableRow) child;
            for (int i = 0; i < row.getChildCount(); i++) {
                View view = row.getChildAt(i);
                if (view instanceof RadioButton) {
                    view.setOnClickListener(this);
                    if (((RadioButton) view).isChecked()) {
                        activeRadioButton = (RadioButton) view;
                    }
                }
            }
        }
    }
}
