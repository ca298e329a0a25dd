/*
 * Gives code typed access to the views of the fragment_profile layout, whose root is a
 * SwipeRefreshLayout. inflate or bind yield a view tree tagged "layout/fragment_profile_0", and
 * the constructor has the data binding runtime gather the root and twenty-four id-bearing views
 * into an array. It then casts each array slot into a field. The root is exposed as the public
 * swipeToRefresh field rather than held privately. Nothing is bound into the views: the dirty
 * flags only record that a pass is pending until executeBindings clears them.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;

public class FragmentProfileBinding extends ViewDataBinding {
    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 through 24 for mapBindings. The root's own id is not listed because the
     * root always takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The NestedScrollView takes slot 1, directly under the root in slot order.
        sViewsWithIds.put(R.id.nsvParent, 1);
        sViewsWithIds.put(R.id.ivCoverPic, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.btnFollow, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.linearLayout3, 6);
        sViewsWithIds.put(R.id.tvSplitsCount, 7);
        sViewsWithIds.put(R.id.tvSplits, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.tvFollowersCount, 10);
        sViewsWithIds.put(R.id.tvFollowers, 11);
        sViewsWithIds.put(R.id.linearLayout4, 12);
        sViewsWithIds.put(R.id.tvFollowingCount, 13);
        sViewsWithIds.put(R.id.tvFollowing, 14);
        sViewsWithIds.put(R.id.linearLayout5, 15);
        sViewsWithIds.put(R.id.tvGroupsCount, 16);
        sViewsWithIds.put(R.id.tvGroups, 17);
        sViewsWithIds.put(R.id.linearLayout6, 18);
        sViewsWithIds.put(R.id.tvRewardsCount, 19);
        sViewsWithIds.put(R.id.tvRewards, 20);
        // myTextView8 and myTextView9 take slots 21 and 22, just before the list container at 23.
        sViewsWithIds.put(R.id.myTextView8, 21);
        sViewsWithIds.put(R.id.myTextView9, 22);
        sViewsWithIds.put(R.id.rvHomeRecycler, 23);
        // The last id takes slot 24, so the array must have 25 entries.
        sViewsWithIds.put(R.id.tv_no_splitt, 24);
    }
    /**
     * Pending-work bits: all ones at field initialisation, 0x1 once the constructor calls
     * invalidateAll, and 0 after executeBindings. Access is always under the lock on this.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.telletia.business.widgets.MyButton btnFollow;
    /**
     * Declared as ImageZoomButton, so the view with id imageView3 in the layout must be that class
     * or a subclass.
     */
    @NonNull
    public final com.vatsal.imagezoomer.ImageZoomButton imageView3;
    @NonNull
    public final android.widget.ImageView ivCoverPic;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.LinearLayout linearLayout3;
    @NonNull
    public final android.widget.LinearLayout linearLayout4;
    @NonNull
    public final android.widget.LinearLayout linearLayout5;
    @NonNull
    public final android.widget.LinearLayout linearLayout6;
    @NonNull
    public final com.telletia.business.widgets.MyTextView myTextView8;
    @NonNull
    public final com.telletia.business.widgets.MyTextView myTextView9;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvParent;
    /**
     * Typed as Container from the toro library. The cast in the constructor fails with
     * ClassCastException if the view at slot 23 is a plain RecyclerView.
     */
    @NonNull
    public final im.ene.toro.widget.Container rvHomeRecycler;
    /**
     * Public handle to the root view itself. It is read from slot 0, not looked up through
     * sViewsWithIds.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvFollowers;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvFollowersCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvFollowing;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvFollowingCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvGroups;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvGroupsCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvName;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvNoSplitt;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRewards;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRewardsCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSplits;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSplitsCount;

    public FragmentProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 is the root plus the twenty-four mapped ids. Each later cast reads the slot its id
        // was put at, for example btnFollow from 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btnFollow = (com.telletia.business.widgets.MyButton) bindings[4];
        this.imageView3 = (com.vatsal.imagezoomer.ImageZoomButton) bindings[3];
        this.ivCoverPic = (android.widget.ImageView) bindings[2];
        this.linearLayout2 = (android.widget.LinearLayout) bindings[9];
        this.linearLayout3 = (android.widget.LinearLayout) bindings[6];
        this.linearLayout4 = (android.widget.LinearLayout) bindings[12];
        this.linearLayout5 = (android.widget.LinearLayout) bindings[15];
        this.linearLayout6 = (android.widget.LinearLayout) bindings[18];
        this.myTextView8 = (com.telletia.business.widgets.MyTextView) bindings[21];
        this.myTextView9 = (com.telletia.business.widgets.MyTextView) bindings[22];
        this.nsvParent = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.rvHomeRecycler = (im.ene.toro.widget.Container) bindings[23];
        // Slot 0 is the root, so this field is the same view that was passed in as root.
        this.swipeToRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the root's "layout/fragment_profile_0" tag after mapping, because the root is the
        // view bind checked.
        this.swipeToRefresh.setTag(null);
        this.tvFollowers = (com.telletia.business.widgets.MyTextView) bindings[11];
        this.tvFollowersCount = (com.telletia.business.widgets.MyTextView) bindings[10];
        this.tvFollowing = (com.telletia.business.widgets.MyTextView) bindings[14];
        this.tvFollowingCount = (com.telletia.business.widgets.MyTextView) bindings[13];
        this.tvGroups = (com.telletia.business.widgets.MyTextView) bindings[17];
        this.tvGroupsCount = (com.telletia.business.widgets.MyTextView) bindings[16];
        this.tvName = (com.telletia.business.widgets.MyTextView) bindings[5];
        this.tvNoSplitt = (com.telletia.business.widgets.MyTextView) bindings[24];
        this.tvRewards = (com.telletia.business.widgets.MyTextView) bindings[20];
        this.tvRewardsCount = (com.telletia.business.widgets.MyTextView) bindings[19];
        this.tvSplits = (com.telletia.business.widgets.MyTextView) bindings[8];
        this.tvSplitsCount = (com.telletia.business.widgets.MyTextView) bindings[7];
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Leaves the binding with a pending pass straight after construction.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x1 inside the lock and calls requestRebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that guards writes. It returns true between
     * invalidateAll and the next executeBindings.
     */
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
     * Reports success for any variable id without storing the value, because the binding keeps no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With 0 observable fields passed to super, there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Clears the flags under the lock. No view is updated, so the only effect is that
     * hasPendingBindings then returns false.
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
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil with the fragment_profile resource, which attaches the tree to
     * root when attachToRoot is true.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentProfileBinding)DataBindingUtil.<FragmentProfileBinding>inflate(inflater, com.telletia.business.R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the tree is detached and gets no parent layout params, before
     * the tag check in bind.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telletia.business.R.layout.fragment_profile, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding only when the root tag is exactly "layout/fragment_profile_0". A
     * mismatched or missing tag throws a RuntimeException that includes the tag found.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }
}
