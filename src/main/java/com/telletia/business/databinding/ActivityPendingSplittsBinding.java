/*
 * Exposes the pending-splitts screen to code as typed fields: the refresh container, the list, a
 * progress bar for further pages and the empty message, with the toolbar include nested as a child
 * binding. After the layout tag check, the constructor maps six slots and casts them into fields.
 * With no variables bound, the refresh path only handles dirty bits: invalidateAll sets them on
 * both levels, the toolbar callback adds bit 0, and executeBindings clears them and runs the
 * toolbar's pending work.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

/**
 * Binding for activity_pending_splitts: the included toolbar, the pull-to-refresh list of pending
 * splitts, a small progress bar while a further page loads and a message when there are none.
 */
public class ActivityPendingSplittsBinding extends ViewDataBinding {
    /**
     * The include tagged toolbar within the root is placed in slot 1 and bound with
     * R.layout.toolbar.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Id-to-slot table: swipeToRefresh 2, rvMySplitts 3, tvNoSplitt 4, pbMore 5.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending work; 2 asks for a full rebind and bit 0 records a toolbar change.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar pbMore;
    @NonNull
    public final RecyclerView rvMySplitts;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @Nullable
    public final ToolbarBinding toolbar;
    @NonNull
    public final MyTextView tvNoSplitt;

    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeToRefresh, 2);
        sViewsWithIds.put(R.id.rvMySplitts, 3);
        sViewsWithIds.put(R.id.tvNoSplitt, 4);
        sViewsWithIds.put(R.id.pbMore, 5);
    }

    public ActivityPendingSplittsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The toolbar is the single observed local field, id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The slot count of 6 must match sIncludes; each cast below fails with ClassCastException
        // if the layout changes that view's type.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        this.pbMore = (ProgressBar) bindings[5];
        this.rvMySplitts = (RecyclerView) bindings[3];
        this.swipeToRefresh = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Links the toolbar as a child so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        this.tvNoSplitt = (MyTextView) bindings[4];
        // Lets DataBindingUtil.getBinding(root) return this object.
        setRootTag(root);
        // Runs only after toolbar is assigned, since invalidateAll calls it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; bit 0 for toolbar changes.
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated alongside, so one pass refreshes both.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit here, or pending work in the toolbar, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable belongs to this layout; the id and value are ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar; true leads the base class to request a rebind,
                // while other ids give false.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // Only a whole-object change (fieldId 0) marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps an outstanding full rebind: 2 turns into 3.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting before the toolbar runs keeps changes that land mid-pass for the next
            // pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityPendingSplittsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPendingSplittsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPendingSplittsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pending_splitts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPendingSplittsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPendingSplittsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflate, then bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_pending_splitts, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPendingSplittsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPendingSplittsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this tag, such as one this class already bound and whose tag was cleared,
        // throws RuntimeException.
        if (!"layout/activity_pending_splitts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPendingSplittsBinding(bindingComponent, view);
    }
}
