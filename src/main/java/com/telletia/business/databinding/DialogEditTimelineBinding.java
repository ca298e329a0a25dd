/*
 * Gives callers the timeline spinner, the label that shows its choice, and the cancel and apply
 * buttons of the dialog_edit_timeline layout as typed fields. The parentless inflate overloads
 * inflate the layout and call bind, which checks the root's layout tag before it constructs the
 * binding. The overloads that take a parent go through DataBindingUtil. The constructor pulls each
 * view out of a five-slot array by the table's slot numbers, clears the root tag, registers on the
 * root and marks itself dirty. The only mutable state is mDirtyFlags, which invalidateAll,
 * executeBindings and hasPendingBindings share under the instance lock.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;

/**
 * Holds the dialog_edit_timeline views: a timeline spinner with the label that shows its choice,
 * and cancel/apply buttons. The root RelativeLayout stays private as mboundView0.
 */
public class DialogEditTimelineBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout pulls in no included layouts that mapBindings would have to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes read in the constructor; btnApply, for example, is
     * read from bindings[4] because its id maps to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the order of the views in the layout. Slot 0 is the root, so ids start at 1.
        sViewsWithIds.put(R.id.spinnerSelectTime, 1);
        sViewsWithIds.put(R.id.tvSelectTime, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnApply, 4);
    }
    /**
     * Starts at -1L (all bits set), so the binding is pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.telletia.business.widgets.MyButton btnApply;
    @NonNull
    public final com.telletia.business.widgets.MyButton btnCancel;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.Spinner spinnerSelectTime;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectTime;

    public DialogEditTimelineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 5 is the highest slot (4) plus one; each cast below reads the slot its id has above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The casts fail with ClassCastException if the view with that id in the layout is some
        // other widget type.
        this.btnApply = (com.telletia.business.widgets.MyButton) bindings[4];
        this.btnCancel = (com.telletia.business.widgets.MyButton) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The cleared tag is what bind checks, so this same root can't be bound twice.
        this.mboundView0.setTag(null);
        this.spinnerSelectTime = (android.widget.Spinner) bindings[1];
        this.tvSelectTime = (com.telletia.business.widgets.MyTextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can look it up later.
        setRootTag(root);
        // Kept last so the rebind it requests only ever sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Trace of the flags: -1L at construction, then 0x1 here, then 0 after
                // executeBindings. Only the last reads as not pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never runs while the lock is
        // held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // them under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value isn't kept, and the result is true whatever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. An invalidateAll that races with it
        // is therefore either taken in now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogEditTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null; the four-argument overload
        // accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEditTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is added to root only when attachToRoot is true; with false, root is still
        // passed to DataBindingUtil.inflate.
        return (DialogEditTimelineBinding)DataBindingUtil.<DialogEditTimelineBinding>inflate(inflater, com.telletia.business.R.layout.dialog_edit_timeline, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogEditTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEditTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(com.telletia.business.R.layout.dialog_edit_timeline, null, false), bindingComponent);
    }
    @NonNull
    public static DialogEditTimelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEditTimelineBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Rejects any view not inflated from dialog_edit_timeline, and any root that was already
        // bound.
        if (!"layout/dialog_edit_timeline_0".equals(view.getTag())) {
            // Thrown for a view from any other layout, and for an already bound root, whose tag is
            // null by then.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEditTimelineBinding(bindingComponent, view);
    }
}
