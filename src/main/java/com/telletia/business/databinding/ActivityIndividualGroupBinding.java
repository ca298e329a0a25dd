/*
 * Wraps the inflated individual-or-group selection layout, giving typed access to a search field,
 * two switch texts, a select-all row, a list, an empty-state text and an included toolbar binding.
 * The inflate overloads lead to bind, which checks the root tag before the constructor maps eleven
 * slots into fields. Work is tracked in mDirtyFlags: bit 0x1 marks a toolbar change and bit 0x2
 * marks a full invalidation, both guarded by synchronized(this). Each pass clears those bits and
 * runs the toolbar's own bindings, so the two stay refreshed together.
 */
package com.telletia.business.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ActivityIndividualGroupBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots are used. At slot 0, the root, the include tagged "toolbar" is placed in
        // slot 1 using the toolbar layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.telletia.business.R.layout.toolbar});
        // View ids take slots 2 to 10, for example rvIndividualGroup goes to bindings[9] and
        // tvNoUsers to bindings[10]. The constructor reads the same indexes, so the two lists must
        // stay aligned.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telletia.business.R.id.etSearch, 2);
        sViewsWithIds.put(com.telletia.business.R.id.llIndiGroup, 3);
        sViewsWithIds.put(com.telletia.business.R.id.tvIndividual, 4);
        sViewsWithIds.put(com.telletia.business.R.id.tvGroup, 5);
        sViewsWithIds.put(com.telletia.business.R.id.ll_select_all, 6);
        sViewsWithIds.put(com.telletia.business.R.id.check_selectall, 7);
        sViewsWithIds.put(com.telletia.business.R.id.cvRowHide, 8);
        sViewsWithIds.put(com.telletia.business.R.id.rvIndividualGroup, 9);
        sViewsWithIds.put(com.telletia.business.R.id.tvNoUsers, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView checkSelectall;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView cvRowHide;
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyEditText etSearch;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llIndiGroup;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSelectAll;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvIndividualGroup;
    @android.support.annotation.Nullable
    public final com.telletia.business.databinding.ToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyTextView tvGroup;
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyTextView tvIndividual;
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyTextView tvNoUsers;

    /**
     * -1L sets every bit, so the binding is pending from creation until its first pass.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIndividualGroupBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, index 0, which is the included toolbar handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // The slot count of 11 must exceed the highest index in use, 10; otherwise tvNoUsers would
        // not be mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.checkSelectall = (android.widget.ImageView) bindings[7];
        this.cvRowHide = (android.support.v7.widget.CardView) bindings[8];
        this.etSearch = (com.telletia.business.widgets.MyEditText) bindings[2];
        this.llIndiGroup = (android.widget.LinearLayout) bindings[3];
        this.llSelectAll = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the layout tag on the root is cleared, a second bind on this view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.rvIndividualGroup = (android.support.v7.widget.RecyclerView) bindings[9];
        this.toolbar = (com.telletia.business.databinding.ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests pass
        // through this binding.
        setContainedBinding(this.toolbar);
        this.tvGroup = (com.telletia.business.widgets.MyTextView) bindings[5];
        this.tvIndividual = (com.telletia.business.widgets.MyTextView) bindings[4];
        this.tvNoUsers = (com.telletia.business.widgets.MyTextView) bindings[10];
        // Keeps this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites any pending toolbar bit. The toolbar is invalidated separately
                // just after, so it refreshes in the same pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the toolbar also counts, even when this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Stores no variable and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is routed on; any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.telletia.business.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.telletia.business.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and asks for a rebind; other field ids leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means changes made during the pass set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run as part of this binding's pass.
        executeBindingsOn(toolbar);
    }
    @android.support.annotation.NonNull
    public static ActivityIndividualGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityIndividualGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityIndividualGroupBinding)android.databinding.DataBindingUtil.<ActivityIndividualGroupBinding>inflate(inflater, com.telletia.business.R.layout.activity_individual_group, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityIndividualGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityIndividualGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and no attachment, then runs bind so the tag check
        // applies.
        return bind(inflater.inflate(com.telletia.business.R.layout.activity_individual_group, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityIndividualGroupBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityIndividualGroupBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with a different or missing tag is rejected here with a RuntimeException that
        // shows the tag it found.
        if (!"layout/activity_individual_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIndividualGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
