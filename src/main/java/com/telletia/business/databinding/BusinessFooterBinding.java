/*
 * Binds the business_footer layout to typed fields for a FrameLayout root and fifteen child views:
 * five LinearLayouts, five ImageViews and five MyTextViews. The layout has no variables,
 * expressions or includes. The constructor only copies views out of the slot array built by
 * mapBindings, and the single dirty bit exists so that hasPendingBindings and executeBindings
 * behave as the base class expects. Instances come from inflate or bind, and each path ends in the
 * constructor.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

public class BusinessFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivCompanyProfile;
    @NonNull
    public final ImageView ivMySplitts;
    @NonNull
    public final ImageView ivSplittAnalytics;
    @NonNull
    public final ImageView ivSplitts;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llCompanyProfile;
    @NonNull
    public final LinearLayout llMySplitts;
    @NonNull
    public final LinearLayout llSplittAnalytics;
    @NonNull
    public final LinearLayout llSplitts;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final MyTextView tvAdd;
    @NonNull
    public final MyTextView tvCompanyProfile;
    @NonNull
    public final MyTextView tvMySplitts;
    @NonNull
    public final MyTextView tvSplits;
    @NonNull
    public final MyTextView tvSplittAnalytics;

    static {
        // Null because the layout has no include tags to map.
        sIncludes = null;
        // Fifteen id'd views take slots 1 to 15 and slot 0 is the root, so the array built below
        // needs 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSplitts, 1);
        sViewsWithIds.put(R.id.ivSplitts, 2);
        sViewsWithIds.put(R.id.tvSplits, 3);
        sViewsWithIds.put(R.id.llMySplitts, 4);
        sViewsWithIds.put(R.id.ivMySplitts, 5);
        sViewsWithIds.put(R.id.tvMySplitts, 6);
        sViewsWithIds.put(R.id.llAdd, 7);
        sViewsWithIds.put(R.id.ivAdd, 8);
        sViewsWithIds.put(R.id.tvAdd, 9);
        sViewsWithIds.put(R.id.llCompanyProfile, 10);
        sViewsWithIds.put(R.id.ivCompanyProfile, 11);
        sViewsWithIds.put(R.id.tvCompanyProfile, 12);
        sViewsWithIds.put(R.id.llSplittAnalytics, 13);
        sViewsWithIds.put(R.id.ivSplittAnalytics, 14);
        sViewsWithIds.put(R.id.tvSplittAnalytics, 15);
    }

    public BusinessFooterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No local fields are observed, which is why onFieldChange has nothing to match and
        // returns false.
        super(bindingComponent, root, 0);
        // The length 16 must exceed the highest slot in sViewsWithIds, which is 15; a view put at
        // slot 16 or above would not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, BusinessFooterBinding.sIncludes, BusinessFooterBinding.sViewsWithIds);
        this.ivAdd = (ImageView) bindings[8];
        this.ivCompanyProfile = (ImageView) bindings[11];
        this.ivMySplitts = (ImageView) bindings[5];
        this.ivSplittAnalytics = (ImageView) bindings[14];
        this.ivSplitts = (ImageView) bindings[2];
        this.llAdd = (LinearLayout) bindings[7];
        this.llCompanyProfile = (LinearLayout) bindings[10];
        this.llMySplitts = (LinearLayout) bindings[4];
        this.llSplittAnalytics = (LinearLayout) bindings[13];
        this.llSplitts = (LinearLayout) bindings[1];
        (this.mboundView0 = (FrameLayout) bindings[0]).setTag(null);
        this.tvAdd = (MyTextView) bindings[9];
        this.tvCompanyProfile = (MyTextView) bindings[12];
        this.tvMySplitts = (MyTextView) bindings[6];
        this.tvSplits = (MyTextView) bindings[3];
        this.tvSplittAnalytics = (MyTextView) bindings[15];
        // Stores this binding on the root view, which is where DataBindingUtil.getBinding looks
        // for it.
        this.setRootTag(root);
        // Drops the initial all-bits value of -1 to the single dirty bit and schedules the first
        // pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here because the whole binding is either dirty or clean.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are declared, so the value is dropped and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // With nothing to apply, the pass only resets the flags, after which
            // hasPendingBindings reports false.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static BusinessFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BusinessFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding class from the layout id and attaches the view to root
        // only when attachToRoot is true.
        return (BusinessFooterBinding) DataBindingUtil.inflate(inflater, R.layout.business_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BusinessFooterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BusinessFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the layout tag is checked before
        // the constructor runs.
        return bind(inflater.inflate(R.layout.business_footer, null, false), bindingComponent);
    }

    @NonNull
    public static BusinessFooterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BusinessFooterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from business_footer, including one whose tag is null, with
        // a RuntimeException naming the tag.
        if (!"layout/business_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessFooterBinding(bindingComponent, view);
    }
}
