/*
 * Binds the toolbar layout's views to typed fields; the layout has no data expressions. The static
 * id table gives each child a slot, mapBindings fills a six-slot array from it, and the
 * constructor casts each slot into its field. invalidateAll sets the single dirty bit and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. The
 * inflate methods build the view and the binding together, while bind wraps an existing view that
 * must carry the tag "layout/toolbar_0".
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

/**
 * Binding for the shared toolbar layout: a Toolbar root with a left icon, a logo, a title, and a
 * right icon and right text. Screens include it and show or hide each part themselves.
 */
public class ToolbarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivRight;
    /**
     * Starts with every bit set so the binding counts as pending from construction; all reads and
     * writes take the instance lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MyTextView tvRight;
    @NonNull
    public final MyTextView tvTitle;

    static {
        sIncludes = null;
        // Each number is the index in the bindings array that the constructor casts from, so a
        // slot changed here must be changed there too.
        sViewsWithIds = new SparseIntArray();
        // The root Toolbar is slot 0 through its layout tag, so only its children are listed.
        sViewsWithIds.put(R.id.ivLeft, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivRight, 4);
        sViewsWithIds.put(R.id.tvRight, 5);
    }

    public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the array length: slot 0 for the root plus slots 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivLeft = (ImageView) bindings[1];
        this.ivLogo = (ImageView) bindings[2];
        this.ivRight = (ImageView) bindings[4];
        this.toolbar = (Toolbar) bindings[0];
        // Clears the layout tag that bind() checks, so the same root cannot be bound twice.
        this.toolbar.setTag(null);
        this.tvRight = (MyTextView) bindings[5];
        this.tvTitle = (MyTextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty so that the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything, as there are no variables to hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions: a pass only clears the flags.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no layout parameters from a parent are applied; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.toolbar, null, false), bindingComponent);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails here.
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }
}
