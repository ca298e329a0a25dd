/*
 * Gives callers the search field, the pull-to-refresh container and the list of the
 * fragment_following layout as typed fields. The two inflate overloads without a parent inflate
 * the layout and run it through bind, which rejects any root not tagged for fragment_following
 * before constructing. The overloads with a parent delegate to DataBindingUtil. Construction fills
 * the fields from four slots, clears the root tag, records the binding on the root and marks it
 * dirty. invalidateAll, executeBindings and hasPendingBindings coordinate only through
 * mDirtyFlags, each touching it under the instance lock.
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
 * Holds the fragment_following views: a search field over a pull-to-refresh list. The root
 * LinearLayout stays private as mboundView0.
 */
public class FragmentFollowingBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts; mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view ids here are the same as in fragment_followers; only the layout tag checked in bind
     * tells the two layouts apart.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the order of the views in the layout. Slot 0 is the root, so ids start at 1.
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.swipe_to_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    /**
     * Initialized to all bits set, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.telletia.business.widgets.MyEditText etSearch;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeToRefresh;

    public FragmentFollowingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // 4 is the highest slot (3) plus one; each cast below reads the slot its id has above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each slot is cast to a fixed widget class; a layout with another type under that id
        // throws ClassCastException here.
        this.etSearch = (com.telletia.business.widgets.MyEditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag means bind rejects this root if it is passed in again.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.swipeToRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        // Lets DataBindingUtil map the root view back to this binding.
        setRootTag(root);
        // Placed after the field assignments so that the first rebind sees them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 is only a nonzero marker; hasPendingBindings doesn't look at which
                // bit is set.
                mDirtyFlags = 0x1L;
        }
        // Requested after the synchronized block ends, so the lock isn't held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: this returns true while the flags hold 0x1 and false once executeBindings
            // has set them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is discarded, and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A single locked swap, so an invalidateAll that runs at the same time is not lost: it
        // either lands before the read or leaves the flag set afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is allowed to be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root is used for attaching only when attachToRoot is true.
        return (FragmentFollowingBinding)DataBindingUtil.<FragmentFollowingBinding>inflate(inflater, com.telletia.business.R.layout.fragment_following, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated parentless and unattached, then checked by bind.
        return bind(inflater.inflate(com.telletia.business.R.layout.fragment_following, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFollowingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFollowingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Rejects any view not inflated from fragment_following, and any root that was already
        // bound.
        if (!"layout/fragment_following_0".equals(view.getTag())) {
            // The message shows the tag actually found, which is null for a root that is already
            // bound.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFollowingBinding(bindingComponent, view);
    }
}
