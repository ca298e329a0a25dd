/*
 * Binds the fragment_business_users_list layout to fields for its search box, the select-all row
 * with its check image, a hideable card, the list and an empty-state text. The constructor has the
 * data binding library collect the tree into seven slots, six mapped ids plus the root in slot 0,
 * and casts each into its field. The static inflate and bind methods all funnel into that
 * constructor. No variable is ever held, so the rebind methods just set and clear a dirty mask
 * under a lock.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;

public class FragmentBusinessUsersListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot from 1 to 6; slot 0 is kept for the root, so mapBindings is asked for
     * 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ll_select_all, 2);
        sViewsWithIds.put(R.id.check_selectall, 3);
        sViewsWithIds.put(R.id.cvRowHide, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tvNoUsers, 6);
    }
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageView checkSelectall;
    @NonNull
    public final android.support.v7.widget.CardView cvRowHide;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etSearch;
    @NonNull
    public final android.widget.LinearLayout llSelectAll;
    /**
     * The root view has no public field; callers get it through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvNoUsers;

    public FragmentBusinessUsersListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // If a mapped id is missing from the inflated tree, its slot stays null and the matching
        // field is null despite its annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkSelectall = (android.widget.ImageView) bindings[3];
        this.cvRowHide = (android.support.v7.widget.CardView) bindings[4];
        this.etSearch = (com.telletia.business.widgets.MyEditText) bindings[1];
        this.llSelectAll = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker that bind checked; binding the same root a second time then
        // throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvNoUsers = (com.telletia.business.widgets.MyTextView) bindings[6];
        setRootTag(root);
        // Sets the mask to 0x1 and queues a pass that will clear it.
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
     * Returns true for any id, and the value is not stored.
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
     * Reading and resetting under one lock keeps an invalidateAll racing with this pass from being
     * lost without a new rebind being scheduled.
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
    public static FragmentBusinessUsersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBusinessUsersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentBusinessUsersListBinding)DataBindingUtil.<FragmentBusinessUsersListBinding>inflate(inflater, R.layout.fragment_business_users_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBusinessUsersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBusinessUsersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tree is built detached from any parent and then checked by bind, so its marker tag
        // is still present.
        return bind(inflater.inflate(R.layout.fragment_business_users_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBusinessUsersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBusinessUsersListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag passes; anything else throws with the tag
        // that was found.
        if (!"layout/fragment_business_users_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBusinessUsersListBinding(bindingComponent, view);
    }
}
