/*
 * Wraps the inflated user-follow layout, giving typed access to a search field, a select-all row,
 * a card and a list. bind checks the root tag before the constructor maps views into six slots and
 * stores them as fields. The layout has no includes and observes no fields. mDirtyFlags therefore
 * only tracks the single full-invalidation bit 0x1, which each pass clears under
 * synchronized(this).
 */
package com.telletia.business.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ActivityFollowUsersBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings fills only the root and the ids listed below.
        sIncludes = null;
        // The slots 1 to 5 set here are the indexes the constructor casts from, for example
        // etSearch at bindings[1]; both places must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telletia.business.R.id.etSearch, 1);
        sViewsWithIds.put(com.telletia.business.R.id.ll_select_all, 2);
        sViewsWithIds.put(com.telletia.business.R.id.check_selectall, 3);
        sViewsWithIds.put(com.telletia.business.R.id.cvRowHide, 4);
        sViewsWithIds.put(com.telletia.business.R.id.recycler_view, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView checkSelectall;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView cvRowHide;
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyEditText etSearch;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSelectAll;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * -1L marks the binding as pending from creation until the first pass.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFollowUsersBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The six slots span index 0 for the root through index 5 for recycler_view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkSelectall = (android.widget.ImageView) bindings[3];
        this.cvRowHide = (android.support.v7.widget.CardView) bindings[4];
        this.etSearch = (com.telletia.business.widgets.MyEditText) bindings[1];
        this.llSelectAll = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Nulls the layout tag on the root, so binding the same view a second time fails the tag
        // check in bind.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, so invalidation sets it and then schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, which includes the -1L start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variable is kept; true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock ends the pending state, and no view is
            // updated in the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityFollowUsersBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFollowUsersBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFollowUsersBinding)android.databinding.DataBindingUtil.<ActivityFollowUsersBinding>inflate(inflater, com.telletia.business.R.layout.activity_follow_users, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityFollowUsersBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFollowUsersBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and passes the root to bind for the tag check.
        return bind(inflater.inflate(com.telletia.business.R.layout.activity_follow_users, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityFollowUsersBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFollowUsersBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from the expected layout tag, including a null tag,
        // by throwing a RuntimeException that shows the tag it found.
        if (!"layout/activity_follow_users_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFollowUsersBinding(bindingComponent, view);
    }
}
