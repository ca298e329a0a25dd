/*
 * Maps the views of one inflated forgot-password screen onto public fields and keeps the included
 * toolbar binding in step with it. The static factories either inflate the layout or verify the
 * tag of an existing root, then the constructor fills a five-slot array through mapBindings,
 * copies the slots into fields and queues a first rebind. mDirtyFlags, guarded by the object's
 * lock, carries pending work between invalidateAll, onChangeToolbar, hasPendingBindings and
 * executeBindings, which clears it and then runs the toolbar's bindings.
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
 * Binding for activity_forgot_password: the included toolbar, the e-mail field with its error
 * text and the send button.
 */
public class ActivityForgotPasswordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MyButton btnSend;
    @NonNull
    public final MyEditText etEmail;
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
    public final MyTextView tvErrorEmail;

    static {
        // Five slots: the root at 0, the toolbar include at 1, then the e-mail field, its error
        // text and the send button at 2 to 4.
        sIncludes = new IncludedLayouts(5);
        // The include tagged "toolbar" lies directly in the root (slot 0) and fills slot 1 from
        // R.layout.toolbar.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.tv_error_email, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }

    public ActivityForgotPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; its only id, 0, is the toolbar in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // All bits start set; the invalidateAll at the end of the constructor overwrites this with
        // 2.
        this.mDirtyFlags = -1;
        // One tree walk fills the five slots; slot 1 already holds a ToolbarBinding rather than a
        // View.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSend = (MyButton) bindings[4];
        this.etEmail = (MyEditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers this binding as the container of the toolbar binding.
        setContainedBinding(this.toolbar);
        this.tvErrorEmail = (MyTextView) bindings[3];
        // Lets DataBindingUtil.getBinding find this binding from the root later.
        setRootTag(root);
        // Must follow the toolbar assignment, since invalidateAll calls toolbar.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; bit 0 for toolbar changes.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock before the toolbar is asked, outside it.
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
        // Stores nothing; every variableId is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is the toolbar; anything else returns false, meaning not handled.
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
            // Example: 2 after invalidateAll, ORed with 1 here, gives 3 until the next
            // executeBindings.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset under one lock, so later changes set new bits for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this pass.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds, attaching to root only when attachToRoot is true.
        return (ActivityForgotPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_forgot_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, another layout's tag or a tag cleared by an earlier bind makes this throw.
        if (!"layout/activity_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPasswordBinding(bindingComponent, view);
    }
}
