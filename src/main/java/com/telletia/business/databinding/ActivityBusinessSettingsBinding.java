/*
 * Gives typed references to the views of the activity_business_settings layout, so callers can
 * reach them without looking each one up. The static block assigns 31 view ids to slots 2 to 32
 * and places one included toolbar layout in slot 1. The constructor asks mapBindings to walk the
 * root into a 33-slot array and casts each slot into its field. mDirtyFlags is guarded by this
 * object's lock: invalidateAll or a toolbar change sets it, and executeBindings clears it and
 * hands off to the toolbar binding. The static inflate and bind methods are the entry points, and
 * bind rejects any view whose tag does not name this layout.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyEditText;

public class ActivityBusinessSettingsBinding extends ViewDataBinding {
    /**
     * Describes the single include in this layout: the view in slot 0 contains the toolbar layout,
     * and that layout's binding lands in slot 1 of the mapped array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. These slot numbers must
     * match the indices the constructor casts, or a field would receive the wrong view or throw a
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbPushNotification;
    @NonNull
    public final CheckBox cbReview;
    @NonNull
    public final CardView cvRowHide;
    @NonNull
    public final MyEditText etGpsRadius;
    @NonNull
    public final ImageView ivAccountHistory;
    @NonNull
    public final ImageView ivAppVersion;
    @NonNull
    public final ImageView ivContactUs;
    @NonNull
    public final ImageView ivInAppPurchase;
    @NonNull
    public final ImageView ivLogOut;
    @NonNull
    public final ImageView ivNewRides;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final LinearLayout llAppVersion;
    @NonNull
    public final LinearLayout llCommunityGuide;
    @NonNull
    public final LinearLayout llContactUs;
    @NonNull
    public final LinearLayout llInAppPurchase;
    @NonNull
    public final LinearLayout llInviteFriends;
    @NonNull
    public final LinearLayout llLocalGps;
    @NonNull
    public final LinearLayout llLogOut;
    @NonNull
    public final LinearLayout llManageFollowers;
    @NonNull
    public final LinearLayout llPendingSplitts;
    @NonNull
    public final LinearLayout llPrivacyPolicy;
    @NonNull
    public final LinearLayout llReviews;
    @NonNull
    public final LinearLayout llSplittGuideLines;
    @NonNull
    public final LinearLayout llSplittSupport;
    @NonNull
    public final LinearLayout llTermConditions;
    @NonNull
    public final LinearLayout llUpdateProfile;
    @NonNull
    public final LinearLayout llUpdateRewards;
    @NonNull
    public final LinearLayout llUpgradeToPro;
    /**
     * Bit set of pending work, read and written only inside synchronized(this). Bit 1 means the
     * toolbar's observed field changed, 2 is the value invalidateAll stores, and 0 means nothing
     * is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final NestedScrollView nsc;
    /**
     * Binding of the included toolbar, taken from slot 1. invalidateAll, hasPendingBindings and
     * executeBindings all call into it directly, so they rely on slot 1 being filled.
     */
    @Nullable
    public final ToolbarBinding toolbar;
    @NonNull
    public final View viewReview;
    @NonNull
    public final View viewUpdatePro;

    static {
        // 33 is the slot count: slot 0 for the root, slot 1 for the toolbar binding and slots 2 to
        // 32 for the ids registered below.
        sIncludes = new IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsc, 2);
        sViewsWithIds.put(R.id.cvRowHide, 3);
        sViewsWithIds.put(R.id.llUpdateProfile, 4);
        sViewsWithIds.put(R.id.ivNewRides, 5);
        sViewsWithIds.put(R.id.llUpdateRewards, 6);
        sViewsWithIds.put(R.id.llPendingSplitts, 7);
        sViewsWithIds.put(R.id.ivProfile, 8);
        sViewsWithIds.put(R.id.cbPushNotification, 9);
        sViewsWithIds.put(R.id.llInviteFriends, 10);
        sViewsWithIds.put(R.id.llManageFollowers, 11);
        sViewsWithIds.put(R.id.llSplittGuideLines, 12);
        sViewsWithIds.put(R.id.llUpgradeToPro, 13);
        sViewsWithIds.put(R.id.viewUpdatePro, 14);
        sViewsWithIds.put(R.id.llCommunityGuide, 15);
        sViewsWithIds.put(R.id.llLocalGps, 16);
        sViewsWithIds.put(R.id.ivContactUs, 17);
        sViewsWithIds.put(R.id.et_gps_radius, 18);
        sViewsWithIds.put(R.id.llReviews, 19);
        sViewsWithIds.put(R.id.cbReview, 20);
        sViewsWithIds.put(R.id.viewReview, 21);
        sViewsWithIds.put(R.id.llSplittSupport, 22);
        sViewsWithIds.put(R.id.llTermConditions, 23);
        sViewsWithIds.put(R.id.llPrivacyPolicy, 24);
        sViewsWithIds.put(R.id.llContactUs, 25);
        sViewsWithIds.put(R.id.ivAccountHistory, 26);
        sViewsWithIds.put(R.id.llInAppPurchase, 27);
        sViewsWithIds.put(R.id.ivInAppPurchase, 28);
        sViewsWithIds.put(R.id.llAppVersion, 29);
        sViewsWithIds.put(R.id.ivAppVersion, 30);
        sViewsWithIds.put(R.id.llLogOut, 31);
        sViewsWithIds.put(R.id.ivLogOut, 32);
    }

    public ActivityBusinessSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of observed local fields; local field 0 is the
        // toolbar, which is the only case onFieldChange handles.
        super(bindingComponent, root, 1);
        // Starts with every bit set so the binding counts as dirty while the fields are still
        // being assigned; invalidateAll at the end replaces this with 2.
        this.mDirtyFlags = -1;
        // Walks the view tree under root once and fills an array of 33 entries by slot number,
        // using sIncludes for the toolbar and sViewsWithIds for the rest, so each cast below reads
        // a fixed index.
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.cbPushNotification = (CheckBox) bindings[9];
        this.cbReview = (CheckBox) bindings[20];
        this.cvRowHide = (CardView) bindings[3];
        this.etGpsRadius = (MyEditText) bindings[18];
        this.ivAccountHistory = (ImageView) bindings[26];
        this.ivAppVersion = (ImageView) bindings[30];
        this.ivContactUs = (ImageView) bindings[17];
        this.ivInAppPurchase = (ImageView) bindings[28];
        this.ivLogOut = (ImageView) bindings[32];
        this.ivNewRides = (ImageView) bindings[5];
        this.ivProfile = (ImageView) bindings[8];
        this.llAppVersion = (LinearLayout) bindings[29];
        this.llCommunityGuide = (LinearLayout) bindings[15];
        this.llContactUs = (LinearLayout) bindings[25];
        this.llInAppPurchase = (LinearLayout) bindings[27];
        this.llInviteFriends = (LinearLayout) bindings[10];
        this.llLocalGps = (LinearLayout) bindings[16];
        this.llLogOut = (LinearLayout) bindings[31];
        this.llManageFollowers = (LinearLayout) bindings[11];
        this.llPendingSplitts = (LinearLayout) bindings[7];
        this.llPrivacyPolicy = (LinearLayout) bindings[24];
        this.llReviews = (LinearLayout) bindings[19];
        this.llSplittGuideLines = (LinearLayout) bindings[12];
        this.llSplittSupport = (LinearLayout) bindings[22];
        this.llTermConditions = (LinearLayout) bindings[23];
        this.llUpdateProfile = (LinearLayout) bindings[4];
        this.llUpdateRewards = (LinearLayout) bindings[6];
        this.llUpgradeToPro = (LinearLayout) bindings[13];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to place this view in slot 0, now that the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.nsc = (NestedScrollView) bindings[2];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Links the toolbar binding to this one, so a rebind the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.viewReview = (View) bindings[21];
        this.viewUpdatePro = (View) bindings[14];
        // Stores this binding on the root view so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass, which also reaches the
        // toolbar.
        invalidateAll();
    }

    /**
     * Writes 2 under the lock before invalidating the toolbar and requesting a rebind, so the
     * scheduled pass finds work already recorded.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns false only when this binding's flags are 0 and the toolbar binding also reports
     * nothing pending.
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
     * Ignores both arguments and returns true for any variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, the toolbar, is handled; any other id returns false, so no rebind
     * follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets bit 1 only for field id 0; any other field id returns false and leaves the flags
     * unchanged.
     */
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
     * Reads and zeroes the flags under the lock, so a change that arrives during the pass marks
     * the binding dirty again instead of being lost. The only work done afterwards is the toolbar
     * binding's pending pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityBusinessSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBusinessSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_business_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBusinessSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_business_settings, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBusinessSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_business_settings_0".equals(view.getTag())) {
            return new ActivityBusinessSettingsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
