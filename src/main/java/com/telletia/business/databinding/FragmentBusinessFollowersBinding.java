/*
 * Binds the fragment_business_followers layout to fields for its search box, the hideable card,
 * the swipe-to-refresh list and an empty-state text. The constructor has the data binding library
 * gather the tree into six slots, five from the id table and the root in slot 0, and casts them
 * into fields. The inflate and bind factories both end in that constructor. No variables are kept,
 * so invalidating and executing bindings only toggles a dirty mask.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;

public class FragmentBusinessFollowersBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 5; slot 0 is kept for the root, giving the size of 6 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.cvRowHide, 2);
        sViewsWithIds.put(R.id.swipe_to_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tvNoFollowers, 5);
    }
    /**
     * All bits set means a pass is pending from construction until executeBindings clears the
     * mask.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.v7.widget.CardView cvRowHide;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etSearch;
    /**
     * The root LinearLayout is private, so callers reach it through getRoot rather than a named
     * field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvNoFollowers;

    public FragmentBusinessFollowersBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Casts below assume each id keeps its widget class in the layout; a mismatch throws a
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cvRowHide = (android.support.v7.widget.CardView) bindings[2];
        this.etSearch = (com.telletia.business.widgets.MyEditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag that bind verified, so this root cannot be passed to bind again
        // without throwing.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.swipeToRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.tvNoFollowers = (com.telletia.business.widgets.MyTextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind pass right after it is attached to the
        // root.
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

    /**
     * Every id is reported as accepted, but the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the mask to 0 under the lock; afterwards hasPendingBindings returns false until
     * invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentBusinessFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBusinessFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentBusinessFollowersBinding)DataBindingUtil.<FragmentBusinessFollowersBinding>inflate(inflater, R.layout.fragment_business_followers, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBusinessFollowersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBusinessFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attach, so the view has no container layout params until the caller
        // adds it somewhere.
        return bind(inflater.inflate(R.layout.fragment_business_followers, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBusinessFollowersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBusinessFollowersBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this exact layout marker, including one already bound once, makes this
        // throw instead of building a binding.
        if (!"layout/fragment_business_followers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBusinessFollowersBinding(bindingComponent, view);
    }
}
