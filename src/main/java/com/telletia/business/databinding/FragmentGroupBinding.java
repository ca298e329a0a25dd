/*
 * Gives code typed access to the views of the fragment_group layout. inflate and bind produce a
 * view tree whose root is tagged "layout/fragment_group_0", and the constructor lets the data
 * binding runtime gather that root and the id-bearing views into an array, then casts each slot
 * into a field. The class binds no variables and no observable fields, so its dirty-flag cycle
 * only marks a rebind as pending and then clears it. Callers either inflate through one of the
 * inflate overloads or call bind on a root that was inflated elsewhere.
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

public class FragmentGroupBinding extends ViewDataBinding {
    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the five ids take slots 1 to 5 and the array needs 6 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.cvRowHide, 2);
        sViewsWithIds.put(R.id.swipe_to_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tvNoGroups, 5);
    }
    /**
     * Bit set of pending binding work. It starts as all ones, the constructor's call to
     * invalidateAll sets it to 0x1, and executeBindings sets it to 0. Every read and write happens
     * under the lock on this.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.v7.widget.CardView cvRowHide;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etSearch;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvNoGroups;

    public FragmentGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root plus the five mapped ids. If a view's class differs from a field's
        // declared type, the matching cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cvRowHide = (android.support.v7.widget.CardView) bindings[2];
        this.etSearch = (com.telletia.business.widgets.MyEditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // bindings[0] is the root. Clearing its plain tag removes the "layout/..._0" marker that
        // bind checked.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.swipeToRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.tvNoGroups = (com.telletia.business.widgets.MyTextView) bindings[5];
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only dirty bit and asks the runtime to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings runs. For example, flags of 1 after
     * invalidateAll give true, and 0 after executeBindings gives false.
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
     * Accepts any variable id and value without storing it, because the class has no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor registers 0 observable fields with super, so no field change ever asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Takes and clears the flags under the lock. There are no values to push into views, so the
     * only effect is that hasPendingBindings then reports false.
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
    public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout resource to DataBindingUtil, which creates the binding and attaches the
     * tree to root when attachToRoot is true.
     */
    @NonNull
    public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentGroupBinding)DataBindingUtil.<FragmentGroupBinding>inflate(inflater, com.telletia.business.R.layout.fragment_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params are applied, and then validates the
     * root's tag through bind.
     */
    @NonNull
    public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telletia.business.R.layout.fragment_group, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws for any view whose tag is not this layout's root tag. A missing tag also fails, and
     * the message then ends in "null".
     */
    @NonNull
    public static FragmentGroupBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        if (!"layout/fragment_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGroupBinding(bindingComponent, view);
    }
}
