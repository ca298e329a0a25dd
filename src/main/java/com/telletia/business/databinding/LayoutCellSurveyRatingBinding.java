/*
 * Gives typed access to the views of the survey rating cell layout: a LinearLayout root and five
 * MyTextView children. It binds no data to them. A static table gives each child's resource id a
 * slot index, and the constructor has mapBindings fill an array by those slots, then copies each
 * slot into a final field. Every inflate and bind factory ends in that constructor, after bind
 * checks that the root view still carries this layout's tag string. A dirty-flag long, guarded by
 * the instance lock, records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

public class LayoutCellSurveyRatingBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child view id to its index in the array that mapBindings returns. Index 0 is
     * reserved for the root, so the children take 1 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_value_0, 1);
        sViewsWithIds.put(R.id.tv_value_1, 2);
        sViewsWithIds.put(R.id.tv_value_2, 3);
        sViewsWithIds.put(R.id.tv_value_3, 4);
        sViewsWithIds.put(R.id.tv_value_4, 5);
    }

    @NonNull
    public final LinearLayout llSurveyRating;

    @NonNull
    public final MyTextView tvValue0;

    @NonNull
    public final MyTextView tvValue1;

    @NonNull
    public final MyTextView tvValue2;

    @NonNull
    public final MyTextView tvValue3;

    @NonNull
    public final MyTextView tvValue4;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutCellSurveyRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields, which is zero; onFieldChange
        // therefore never has a field to handle.
        super(bindingComponent, root, 0);
        // The size 6 is the highest slot in the table, 5, plus one for the root at 0. A slot at or
        // above the size would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llSurveyRating = (LinearLayout) bindings[0];
        // Clears the layout tag string from the root, so a later bind on the same view fails the
        // tag check instead of building a second binding.
        this.llSurveyRating.setTag(null);
        this.tvValue0 = (MyTextView) bindings[1];
        this.tvValue1 = (MyTextView) bindings[2];
        this.tvValue2 = (MyTextView) bindings[3];
        this.tvValue3 = (MyTextView) bindings[4];
        this.tvValue4 = (MyTextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs later rather
        // than inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so nothing is stored and true is returned for
        // every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only takes and resets the dirty flags under the lock; no view is touched because no data
        // is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutCellSurveyRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCellSurveyRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCellSurveyRatingBinding>inflate(inflater, com.telletia.business.R.layout.layout_cell_survey_rating, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCellSurveyRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCellSurveyRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the result goes through the tag check in
        // bind before it is wrapped.
        return bind(inflater.inflate(com.telletia.business.R.layout.layout_cell_survey_rating, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCellSurveyRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCellSurveyRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one already passed to the constructor, lacks
        // this exact string and gets the RuntimeException.
        if (!"layout/layout_cell_survey_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCellSurveyRatingBinding(bindingComponent, view);
    }
}
