/*
 * Binds the activity_splitt_guide_lines layout to Java fields. A view tree, either inflated or
 * supplied, is checked for its layout tag and walked once. The root ConstraintLayout, one included
 * toolbar binding and eight views with ids then land in public final fields. No variables are
 * bound, and the only state is a lock-guarded dirty-flag word that invalidation and toolbar
 * changes set and executeBindings clears.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.telletia.business.R;

public class ActivitySplittGuideLinesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 records a toolbar change and bit value 2 a full invalidation; any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final CardView cvRowHide;
    @NonNull
    public final ImageView ivNewRides;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final LinearLayout llCommunityGuideline;
    @NonNull
    public final ScrollView llNsc;
    @NonNull
    public final LinearLayout llPrivacyPolicy;
    @NonNull
    public final LinearLayout llSafety;
    @NonNull
    public final LinearLayout llTermsAndConditions;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    public final ToolbarBinding toolbar;

    static {
        // Ten slots: 0 is the root, 1 the included toolbar and 2 to 9 the views mapped below; this
        // count must equal the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts( 10 );
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // Each id maps to the slot mapBindings fills for it, and the constructor casts those same
        // slots, so a changed number needs its cast changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llNsc, 2);
        sViewsWithIds.put(R.id.cvRowHide, 3);
        sViewsWithIds.put(R.id.llCommunityGuideline, 4);
        sViewsWithIds.put(R.id.ivNewRides, 5);
        sViewsWithIds.put(R.id.llTermsAndConditions, 6);
        sViewsWithIds.put(R.id.llPrivacyPolicy, 7);
        sViewsWithIds.put(R.id.ivProfile, 8);
        sViewsWithIds.put(R.id.llSafety, 9);
    }

    public ActivitySplittGuideLinesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the toolbar is that field and reaches
        // onFieldChange as local id 0.
        super( bindingComponent, root, 1 );
        // -1 sets every bit so the binding reads as pending until invalidateAll below replaces it
        // with 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings( bindingComponent, root, 10, sIncludes, sViewsWithIds );
        this.cvRowHide = (CardView) bindings[3];
        this.ivNewRides = (ImageView) bindings[5];
        this.ivProfile = (ImageView) bindings[8];
        this.llCommunityGuideline = (LinearLayout) bindings[4];
        this.llNsc = (ScrollView) bindings[2];
        this.llPrivacyPolicy = (LinearLayout) bindings[7];
        this.llSafety = (LinearLayout) bindings[9];
        this.llTermsAndConditions = (LinearLayout) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Slot 0 is the root view; clearing its tag removes the marker bind checked, so binding
        // the same view again would throw.
        this.mboundView0.setTag( null );
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding( this.toolbar );
        setRootTag( root );
        invalidateAll();
    }

    /**
     * Sets the flags to 2, marks the toolbar dirty as well, then schedules a rebind; the child
     * call happens after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar( (ToolbarBinding) object, fieldId );
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1: from 0 the flags become 1, and after an invalidation 2 | 1 gives 3;
     * other ids return false and leave the flags alone.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a change arriving during the rebind sets a
            // fresh flag for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn( this.toolbar );
    }

    @NonNull
    public static ActivitySplittGuideLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static ActivitySplittGuideLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySplittGuideLinesBinding) DataBindingUtil.inflate( inflater, R.layout.activity_splitt_guide_lines, root, attachToRoot, bindingComponent );
    }

    @NonNull
    public static ActivitySplittGuideLinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static ActivitySplittGuideLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind( inflater.inflate( R.layout.activity_splitt_guide_lines, null, false ), bindingComponent );
    }

    @NonNull
    public static ActivitySplittGuideLinesBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static ActivitySplittGuideLinesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other tag, null included,
        // throws with the tag in the message.
        if ("layout/activity_splitt_guide_lines_0".equals( view.getTag() )) {
            return new ActivitySplittGuideLinesBinding( bindingComponent, view );
        }
        throw new RuntimeException( "view tag isn't correct on view:" + view.getTag() );
    }
}
