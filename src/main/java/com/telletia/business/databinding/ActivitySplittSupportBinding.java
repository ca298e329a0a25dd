/*
 * Binds the activity_splitt_support layout by walking a view tree with that layout's tag once. The
 * walk fills fields for the root ConstraintLayout, an included toolbar binding, a scroll view, a
 * card, a comment input and a submit button. Nothing is bound from variables, so the binding
 * tracks only a lock-guarded dirty-flag word and rebinds the toolbar when it runs. Static inflate
 * and bind methods create it, and bind rejects views carrying any other tag.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyEditText;

public class ActivitySplittSupportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending: 2 after invalidateAll, with bit 1 added when the toolbar
     * reports field 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final MyButton btnSubmitComment;
    @NonNull
    public final CardView cvRowHide;
    @NonNull
    public final MyEditText etEnterComment;
    @NonNull
    public final ScrollView llNsc;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    public final ToolbarBinding toolbar;

    static {
        // Six slots: root at 0, toolbar at 1, the four id-bearing views at 2 to 5; the constructor
        // passes the same 6 to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts( 6 );
        // The root, index 0, includes R.layout.toolbar once, named toolbar, stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llNsc, 2);
        sViewsWithIds.put(R.id.cvRowHide, 3);
        sViewsWithIds.put(R.id.etEnterComment, 4);
        sViewsWithIds.put(R.id.btnSubmitComment, 5);
    }

    public ActivitySplittSupportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super( bindingComponent, root, 1 );
        // All bits set until invalidateAll sets the flags to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings( bindingComponent, root, 6, sIncludes, sViewsWithIds );
        this.btnSubmitComment = (MyButton) bindings[5];
        this.cvRowHide = (CardView) bindings[3];
        this.etEnterComment = (MyEditText) bindings[4];
        this.llNsc = (ScrollView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag( null );
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding( this.toolbar );
        setRootTag( root );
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
     * Checks this binding's flags first under the lock, then the toolbar's, so either having work
     * makes the answer true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    /**
     * The layout declares no variables here: every id returns true and the value is not kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Local field 0 is the toolbar; any other id returns false and requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar( (ToolbarBinding) object, fieldId );
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeros the flags under the lock, then rebinds the included toolbar, the only
     * binding work this layout has.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn( this.toolbar );
    }

    @NonNull
    public static ActivitySplittSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    /**
     * Inflates through DataBindingUtil: root supplies layout parameters and attachToRoot decides
     * whether the new view is added to it.
     */
    @NonNull
    public static ActivitySplittSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySplittSupportBinding) DataBindingUtil.inflate( inflater, R.layout.activity_splitt_support, root, attachToRoot, bindingComponent );
    }

    @NonNull
    public static ActivitySplittSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    /**
     * Inflates with no parent and no attaching, then passes the result through bind's tag check.
     */
    @NonNull
    public static ActivitySplittSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind( inflater.inflate( R.layout.activity_splitt_support, null, false ), bindingComponent );
    }

    @NonNull
    public static ActivitySplittSupportBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    /**
     * A view whose tag is not this layout's marker, or that has no tag, ends in a RuntimeException
     * that reports the tag found.
     */
    @NonNull
    public static ActivitySplittSupportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_splitt_support_0".equals( view.getTag() )) {
            return new ActivitySplittSupportBinding( bindingComponent, view );
        }
        throw new RuntimeException( "view tag isn't correct on view:" + view.getTag() );
    }
}
