/*
 * Binds the activity_business_terms_and_condition layout to typed fields: a card, a text view and
 * the included toolbar. The static block puts the toolbar include in slot 1 and two view ids in
 * slots 2 and 3. The constructor casts the four-slot array from mapBindings into these fields.
 * mDirtyFlags is set under the lock by invalidateAll or a toolbar change and cleared by
 * executeBindings, which then runs only the toolbar binding. Instances come from inflate or bind,
 * and bind checks the root's tag first.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

public class ActivityBusinessTermsAndConditionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cvRowHide;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ToolbarBinding toolbar;
    @NonNull
    public final MyTextView tvTermConditionData;

    static {
        // Four slots: 0 for the root, 1 for the toolbar binding, 2 for cvRowHide and 3 for
        // tvTermConditionData.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvRowHide, 2);
        sViewsWithIds.put(R.id.tvTermConditionData, 3);
    }

    public ActivityBusinessTermsAndConditionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Set to all bits while the constructor runs; invalidateAll at the end overwrites it with
        // 2.
        this.mDirtyFlags = -1;
        // The array has 4 entries and the casts below read indices 0 to 3, so adding a view means
        // raising this count, the count in sIncludes and the id map together.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cvRowHide = (CardView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that marked the slot-0 view for mapBindings.
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Makes this binding the parent of the toolbar binding, so toolbar rebind requests go
        // through here.
        setContainedBinding(this.toolbar);
        this.tvTermConditionData = (MyTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flags are written before the toolbar is invalidated and a rebind is requested, so the
     * scheduled pass sees pending work.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's own flags are non-zero, otherwise whatever the toolbar binding
     * reports.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id and ignores the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets bit 1 and returns true; other ids leave the flags alone.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Snapshot and reset happen under one lock, so a concurrent toolbar change is not lost, then
     * the toolbar's pending bindings run.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityBusinessTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBusinessTermsAndConditionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_business_terms_and_condition, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBusinessTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and relies on bind to verify the tag.
        return bind(inflater.inflate(R.layout.activity_business_terms_and_condition, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBusinessTermsAndConditionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessTermsAndConditionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag that does not match this layout's slot-0 marker, including a missing tag, ends in
        // a RuntimeException naming the tag that was found.
        if ("layout/activity_business_terms_and_condition_0".equals(view.getTag())) {
            return new ActivityBusinessTermsAndConditionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
