/*
 * Binds the activity_country_code layout to typed fields: a card, a search text field, a
 * RecyclerView and the included toolbar. Slot 1 of the mapped array holds the toolbar binding and
 * slots 2 to 4 hold the three views. The constructor reads a five-slot array from mapBindings and
 * casts it into the fields. As in the other binding classes, mDirtyFlags is changed under the lock
 * by invalidateAll, a toolbar change or executeBindings, and executeBindings forwards only to the
 * toolbar. inflate and bind create instances, and bind requires the matching layout tag.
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
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyEditText;

public class ActivityCountryCodeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cvRowHide;
    @NonNull
    public final MyEditText etSearch;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvCountryCode;
    @Nullable
    public final ToolbarBinding toolbar;

    static {
        // Five slots: 0 for the root, 1 for the toolbar, then 2, 3 and 4 for cvRowHide, etSearch
        // and rvCountryCode.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvRowHide, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        // The snake-case id rv_country_code still lands in slot 4, which the constructor casts to
        // RecyclerView.
        sViewsWithIds.put(R.id.rv_country_code, 4);
    }

    public ActivityCountryCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The array is indexed by the slot numbers above, so each cast reads a fixed position from
        // 0 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cvRowHide = (CardView) bindings[2];
        this.etSearch = (MyEditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the slot-0 view once it is stored.
        this.mboundView0.setTag(null);
        this.rvCountryCode = (RecyclerView) bindings[4];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child, so its rebind requests pass through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Ends construction with all work pending, so the first pass also runs the toolbar's
        // bindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending means own flags non-zero or the toolbar still has work; both must be clean for
     * false.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Any local field id other than 0 returns false and triggers no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Flags are read and zeroed together under the lock, after which the toolbar binding is
     * executed; no field of this layout is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCountryCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_country_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then routes the view through bind.
        return bind(inflater.inflate(R.layout.activity_country_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCountryCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCountryCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's slot-0 marker is accepted; anything else throws a
        // RuntimeException that reports the tag found.
        if ("layout/activity_country_code_0".equals(view.getTag())) {
            return new ActivityCountryCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
