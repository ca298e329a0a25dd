/*
 * Maps the views of one inflated change-password screen onto public fields and keeps the included
 * toolbar binding in step with it. A static factory either inflates the layout or checks the tag
 * of an existing root. The constructor then lets mapBindings fill a nine-slot array from the
 * include table and the id table, assigns each field and queues a first rebind. The dirty bits in
 * mDirtyFlags are set by invalidateAll and onChangeToolbar, read by hasPendingBindings and cleared
 * by executeBindings, which then runs the toolbar's bindings.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyTextView;

/**
 * Binding for activity_change_password: the included toolbar, the old, new and confirm password
 * fields, each with its error text, and the change button.
 */
public class ActivityChangePasswordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MyButton btnChangePassword;
    @NonNull
    public final MyEditText etConfirmPassword;
    @NonNull
    public final MyEditText etNewPassword;
    @NonNull
    public final MyEditText etOldPassword;
    /**
     * Bit set of pending work, read and changed under synchronized (this) outside the constructor;
     * 0 means nothing to rebind.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ToolbarBinding toolbar;
    @NonNull
    public final MyTextView tvErrorConfirmPassword;
    @NonNull
    public final MyTextView tvErrorNewPassword;
    @NonNull
    public final MyTextView tvErrorPassword;

    static {
        // Nine slots: the root at 0, the toolbar include at 1, and seven views with ids at 2 to 8.
        sIncludes = new IncludedLayouts(9);
        // The include tagged "toolbar" sits directly in the root (slot 0) and fills slot 1 from
        // R.layout.toolbar.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Id-to-slot table; each password field is followed by the slot of its error text, for
        // example etOldPassword at 2 and tvErrorPassword at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etOldPassword, 2);
        sViewsWithIds.put(R.id.tvErrorPassword, 3);
        sViewsWithIds.put(R.id.etNewPassword, 4);
        sViewsWithIds.put(R.id.tvErrorNewPassword, 5);
        sViewsWithIds.put(R.id.etConfirmPassword, 6);
        sViewsWithIds.put(R.id.tvErrorConfirmPassword, 7);
        sViewsWithIds.put(R.id.btnChangePassword, 8);
    }

    public ActivityChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, matching the single id, 0, that
        // onFieldChange accepts.
        super(bindingComponent, root, 1);
        // All bits start set; invalidateAll at the end of the constructor replaces this with 2.
        this.mDirtyFlags = -1;
        // Returns the nine slots in the order given by sIncludes and sViewsWithIds; slot 1 is
        // already a ToolbarBinding.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnChangePassword = (MyButton) bindings[8];
        this.etConfirmPassword = (MyEditText) bindings[6];
        this.etNewPassword = (MyEditText) bindings[4];
        this.etOldPassword = (MyEditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers this binding as the container of the toolbar binding.
        setContainedBinding(this.toolbar);
        this.tvErrorConfirmPassword = (MyTextView) bindings[7];
        this.tvErrorNewPassword = (MyTextView) bindings[5];
        this.tvErrorPassword = (MyTextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Runs last because invalidateAll dereferences the toolbar field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; bit 0 for toolbar changes.
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated too, so both bindings rebind in the same pass.
        this.toolbar.invalidateAll();
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are tested under the lock; the toolbar's pending state is tested
            // afterwards without it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variableId is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is the toolbar; any other id gives false, meaning not handled.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // Only a whole-object change (fieldId 0) marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: flags 2 after invalidateAll become 3 once a toolbar change ORs in 1.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under one lock means a change arriving afterwards sets new bits
            // for the next pass rather than being wiped.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one step, attaching to root only when attachToRoot
        // is true.
        return (ActivityChangePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is verified.
        return bind(inflater.inflate(R.layout.activity_change_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag, another layout's tag or a tag already cleared by an earlier bind.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
}
