/*
 * Binds the terms and conditions screen's view tree to typed fields, so callers reach its card,
 * text view and toolbar without looking them up by id. One of the static inflate or bind methods
 * creates the object, and the constructor takes the views out of the inflated tree by slot index.
 * The included toolbar becomes a nested binding. The dirty-flag field is guarded by synchronizing
 * on this object. It is set by invalidateAll or by a toolbar change and is cleared by
 * executeBindings, which only passes the rebind down to the toolbar.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;

public class ActivityTermsAndConditionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root LinearLayout, 1 is the included toolbar, and 2 and 3
        // are the views mapped in sViewsWithIds. The include is registered under slot 0 because
        // slot 0 is its parent.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvRowHide, 2);
        sViewsWithIds.put(R.id.tvTermConditionData, 3);
    }
    @NonNull
    public final android.support.v7.widget.CardView cvRowHide;
    @Nullable
    public final com.telletia.business.databinding.ToolbarBinding toolbar;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTermConditionData;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityTermsAndConditionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Its only index, 0, is the toolbar, which
        // is the case handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cvRowHide = (android.support.v7.widget.CardView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root once the tree has been mapped. This is the tag that
        // bind checks before the constructor runs.
        this.mboundView0.setTag(null);
        this.toolbar = (com.telletia.business.databinding.ToolbarBinding) bindings[1];
        // Registers toolbar as a child binding, so its changes come back through onFieldChange as
        // local field 0.
        setContainedBinding(this.toolbar);
        this.tvTermConditionData = (com.telletia.business.widgets.MyTextView) bindings[3];
        setRootTag(root);
        // Requests the first bind. hasPendingBindings reports true until executeBindings clears
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial -1 (all bits set) becomes just bit 0x2.
                // Any nonzero value counts as pending.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and value without storing either. The class has no variable
        // fields to set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.telletia.business.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.telletia.business.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records the toolbar change. Returning true lets the base class
                    // request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the same lock, so a flag set by another thread after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTermsAndConditionBinding>inflate(inflater, R.layout.activity_terms_and_condition, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check also applies on
        // this path.
        return bind(inflater.inflate(R.layout.activity_terms_and_condition, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTermsAndConditionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTermsAndConditionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A view from any other layout, for example
        // the update-profile screen, ends in a RuntimeException instead of a wrongly cast binding.
        if (!"layout/activity_terms_and_condition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTermsAndConditionBinding(bindingComponent, view);
    }
}
