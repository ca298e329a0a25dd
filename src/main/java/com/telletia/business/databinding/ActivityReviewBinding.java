/*
 * Holds typed references to the review screen's close arrow, rating bar, review text field and
 * submit button, found by id in a single walk of the view tree. Unlike the toolbar screens it
 * nests no child binding and observes nothing, so its only state is one dirty bit. invalidateAll
 * sets that bit and schedules a pass, and executeBindings just clears it because there is nothing
 * to push into the views.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyEditText;

/**
 * Binding for activity_review: a close arrow, the star rating, the review text and the submit
 * button. The screen has no toolbar; it slides up and the arrow slides it down again.
 */
public class ActivityReviewBinding extends ViewDataBinding {
    /**
     * Null because this layout has no include tags.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Id-to-slot table; ratingBar maps to 2, so bindings[2] is cast to AppCompatRatingBar.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MyButton btnSubmit;
    @NonNull
    public final MyEditText etShareReview;
    @NonNull
    public final ImageView ivGoDown;
    /**
     * Single pending bit; 1 means a rebind is outstanding and 0 means none.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatRatingBar ratingBar;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGoDown, 1);
        sViewsWithIds.put(R.id.ratingBar, 2);
        sViewsWithIds.put(R.id.etShareReview, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }

    public ActivityReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root at 0 and the four id-carrying views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSubmit = (MyButton) bindings[4];
        this.etShareReview = (MyEditText) bindings[3];
        this.ivGoDown = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[2];
        // Registers this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never requests a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; none of the views take bound values.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_review, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_review, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the activity_review tag, or one this class already bound, throws before
        // anything is mapped.
        if (!"layout/activity_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReviewBinding(bindingComponent, view);
    }
}
