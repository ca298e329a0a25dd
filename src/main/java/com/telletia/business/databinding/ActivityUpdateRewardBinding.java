/*
 * Ties the views of the activity_update_reward layout to typed fields and nests the toolbar
 * layout's own binding inside this one. The constructor fills each final field from the slot array
 * that mapBindings builds from the static tables, then marks everything dirty so a first pass is
 * scheduled. Dirty bits are kept under the instance lock. Bit 1 marks a full invalidation and bit
 * 0 a change reported by the toolbar binding. executeBindings clears both bits and then runs the
 * toolbar's pending pass.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

public class ActivityUpdateRewardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cvReward;
    private long mDirtyFlags = -1L;
    @Nullable
    public final ToolbarBinding toolbar;
    @NonNull
    public final MyTextView tvNoRewards;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvRewards;

    static {
        // Five slots: 0 is the root RelativeLayout, 1 the included toolbar binding, and 2 to 4 the
        // plain views below. setIncludes tells mapBindings that the view in slot 0 holds the
        // include tagged toolbar, inflated from R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Views with an id but no binding expression, each mapped to its slot in the array
        // mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvReward, 2);
        sViewsWithIds.put(R.id.rvRewards, 3);
        sViewsWithIds.put(R.id.tvNoRewards, 4);
    }

    public ActivityUpdateRewardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the number of observed local fields; field 0 is the toolbar binding, which
        // onFieldChange matches.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, ActivityUpdateRewardBinding.sIncludes, ActivityUpdateRewardBinding.sViewsWithIds);
        this.cvReward = (CardView) bindings[2];
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag(null);
        this.rvRewards = (RecyclerView) bindings[3];
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding; the cast fails if slot 1 holds anything else.
        this.setContainedBinding(this.toolbar = (ToolbarBinding) bindings[1]);
        this.tvNoRewards = (MyTextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 sets bit 1; the toolbar is invalidated too, so its views are redone in the
            // same pass.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags come first; with none pending, the answer falls to the included toolbar
            // binding.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout declares no variables, so the value is ignored and true comes back for every
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(final ToolbarBinding Toolbar, final int fieldId) {
        // Only fieldId 0 sets bit 0 and asks for a rebind by returning true; any other id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and resetting in one locked step means a bit set by a change callback after
            // this point survives for the next pass.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This binding has no expressions of its own, so its pass is running the toolbar's pending
        // bindings.
        this.executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityUpdateRewardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateRewardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityUpdateRewardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_reward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdateRewardBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateRewardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves root-level layout_ attributes unresolved against any
        // container; bind then checks and wraps the view.
        return bind(inflater.inflate(R.layout.activity_update_reward, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdateRewardBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateRewardBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails the check and raises
        // RuntimeException showing the tag found.
        if (!"layout/activity_update_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateRewardBinding(bindingComponent, view);
    }
}
