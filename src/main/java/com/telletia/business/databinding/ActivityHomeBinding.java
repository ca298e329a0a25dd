/*
 * Maps the views of one inflated home screen onto fields and keeps two included bindings, the
 * toolbar and the footer, in step with it. The static factories inflate the layout or verify an
 * existing root's tag; the constructor fills four slots through mapBindings, registers both
 * includes as contained bindings and queues a first rebind. mDirtyFlags uses one bit per include
 * plus one for a full rebind, all set and cleared under the object's lock. executeBindings clears
 * the bits and runs the toolbar's bindings, then the footer's.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telletia.business.R;

/**
 * Binding for activity_home: the included toolbar at the top, the fragment container and the
 * included footer with the five tabs at the bottom. HomeActivity hands both included bindings to
 * its fragments.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flContainer;
    @Nullable
    public final BusinessFooterBinding footer;
    @Nullable
    public final ToolbarBinding llBusinessToolbar;
    /**
     * Bit set of pending work, read and changed under synchronized (this) outside the constructor;
     * 0 means nothing to rebind.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // 4 slots: the root at 0, the two includes at 1 and 2, flContainer at 3.
        sIncludes = new IncludedLayouts(4);
        // Tag "toolbar" is built from R.layout.toolbar and tag "business_footer" from
        // R.layout.business_footer, both nested directly in the root.
        sIncludes.setIncludes(0, new String[]{"toolbar", "business_footer"}, new int[]{1, 2}, new int[]{R.layout.toolbar, R.layout.business_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContainer, 3);
    }

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observed local fields: id 0 for the toolbar and id 1 for the
        // footer, as onFieldChange dispatches them.
        super(bindingComponent, root, 2);
        // All bits start set; invalidateAll at the end of the constructor overwrites this with 4.
        this.mDirtyFlags = -1;
        // Slots 1 and 2 come back as ready bindings for the two includes, not as plain views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[3];
        this.footer = (BusinessFooterBinding) bindings[2];
        // Each include gets this binding as its container, the footer first, then the toolbar.
        setContainedBinding(this.footer);
        this.llBusinessToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.llBusinessToolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checks, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root later.
        setRootTag(root);
        // Runs last because invalidateAll dereferences both included bindings assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; bit 0 for llBusinessToolbar, bit 1 for footer changes.
            this.mDirtyFlags = 4L;
        }
        // Both includes are invalidated too, so one pass rebinds all three bindings.
        this.llBusinessToolbar.invalidateAll();
        this.footer.invalidateAll();
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags first, under the lock; then the toolbar, then the footer, without it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.llBusinessToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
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
                // Any id other than 0 or 1 returns false, meaning not handled.
                return onChangeLlBusinessToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeFooter((BusinessFooterBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlBusinessToolbar(ToolbarBinding llBusinessToolbar, int fieldId) {
        // Only a whole-object change (fieldId 0) marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Same rule as the toolbar handler, but a whole-object footer change sets bit 1 (value 2).
     */
    private boolean onChangeFooter(BusinessFooterBinding footer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: 4 after invalidateAll, a toolbar change gives 5, then a footer change gives
            // 7.
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset under one lock, so a change arriving later sets new bits for the
            // next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.llBusinessToolbar);
        // The toolbar's pending bindings always run before the footer's.
        executeBindingsOn(this.footer);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds, attaching to root only when attachToRoot is true.
        return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, another layout's tag or one cleared by an earlier bind makes this throw.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
