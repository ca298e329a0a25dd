/*
 * Gives a dialog direct field access to the views of dialog_alert. Callers get an instance through
 * the static inflate overloads, which either let DataBindingUtil inflate and bind the layout or
 * inflate it here and hand the view to bind; bind checks the root tag and runs the constructor.
 * The constructor has mapBindings collect the tagged root and the three id'd views into a slot
 * array, assigns each field from its slot, then marks itself dirty. The layout declares no
 * variables or expressions, so a rebind changes no view.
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
 * Holds the dialog_alert views: a message above a cancel and an OK button. The root RelativeLayout
 * stays private as mboundView0.
 */
public class DialogAlertBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the order of the views in the layout. Slot 0 is the root, so ids start at 1.
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
    }
    /**
     * All bits are set at first, so hasPendingBindings reports true from construction on;
     * invalidateAll narrows it to 0x1 and executeBindings clears it, all under the binding's own
     * lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.telletia.business.widgets.MyButton btnCancel;
    @NonNull
    public final com.telletia.business.widgets.MyButton btnOk;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvMessage;

    public DialogAlertBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the highest slot (3) plus one; each cast below reads the slot its id has above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (com.telletia.business.widgets.MyButton) bindings[2];
        this.btnOk = (com.telletia.business.widgets.MyButton) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag once mapBindings has matched the root, so this root no longer
        // passes bind's tag check.
        this.mboundView0.setTag(null);
        this.tvMessage = (com.telletia.business.widgets.MyTextView) bindings[1];
        setRootTag(root);
        // Called last, after every field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and the value is dropped, since nothing in the layout reads
        // one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the whole rebind: hasPendingBindings turns false and no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogAlertBinding)DataBindingUtil.<DialogAlertBinding>inflate(inflater, com.telletia.business.R.layout.dialog_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the root's layout_ attributes get no parent
        // to resolve against until the caller adds the view.
        return bind(inflater.inflate(com.telletia.business.R.layout.dialog_alert, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAlertBinding bind(@NonNull View view) {
        // Without a component argument, DataBindingUtil's default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAlertBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Rejects any view not inflated from dialog_alert, and any root that was already bound.
        if (!"layout/dialog_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAlertBinding(bindingComponent, view);
    }
}
