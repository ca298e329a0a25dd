/*
 * Wraps the inflated gift-store layout, giving typed access to a category list, a gift list, an
 * empty-state text and their containers. The inflate overloads and bind lead to the constructor,
 * which maps six slots into fields after bind checks the root tag. There is no included layout and
 * no observed field. Only the full-invalidation bit 0x1 is tracked in mDirtyFlags, which is
 * guarded by synchronized(this) and cleared by each pass.
 */
package com.telletia.business.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ActivityGiftStoreBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapping covers only the root and the ids listed below.
        sIncludes = null;
        // Slot numbers 1 to 5 must agree with the indexes the constructor casts from, for example
        // rv_gifts at bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telletia.business.R.id.linearLayout, 1);
        sViewsWithIds.put(com.telletia.business.R.id.rv_category, 2);
        sViewsWithIds.put(com.telletia.business.R.id.rl_gift, 3);
        sViewsWithIds.put(com.telletia.business.R.id.tv_no_gift_available, 4);
        sViewsWithIds.put(com.telletia.business.R.id.rv_gifts, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlGift;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvCategory;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvGifts;
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyTextView tvNoGiftAvailable;

    /**
     * All bits are set at creation, so hasPendingBindings is true until the first pass runs.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGiftStoreBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 means no local fields are observed, which leaves onFieldChange empty.
        super(bindingComponent, root, 0);
        // The six slots cover index 0 for the root and indexes 1 to 5 for the mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the layout tag from the root makes a repeated bind on the same view throw.
        this.mboundView0.setTag(null);
        this.rlGift = (android.widget.RelativeLayout) bindings[3];
        this.rvCategory = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvGifts = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvNoGiftAvailable = (com.telletia.business.widgets.MyTextView) bindings[4];
        // Attaches this binding to the root view so the binding can be looked up from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-invalidation bit and requests a rebind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed atomically; after this, hasPendingBindings returns
            // false until the next invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityGiftStoreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityGiftStoreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGiftStoreBinding)android.databinding.DataBindingUtil.<ActivityGiftStoreBinding>inflate(inflater, com.telletia.business.R.layout.activity_gift_store, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityGiftStoreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityGiftStoreBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached from any parent, then checks and wraps it through bind.
        return bind(inflater.inflate(com.telletia.business.R.layout.activity_gift_store, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityGiftStoreBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityGiftStoreBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found when the root's tag is not the
        // expected layout tag.
        if (!"layout/activity_gift_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGiftStoreBinding(bindingComponent, view);
    }
}
