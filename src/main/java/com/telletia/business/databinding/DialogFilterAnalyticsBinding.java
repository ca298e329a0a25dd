/*
 * Binds the dialog_filter_analytics layout to typed fields for a CardView root and nine children:
 * two MyCheckBoxes, a RecyclerView, four MyTextViews and two MyButtons. No variables, expressions
 * or includes are declared. The constructor fills each field from the slot array built by
 * mapBindings, and one dirty bit is set by invalidateAll and cleared by executeBindings. Callers
 * get instances through inflate or bind, and each path reaches the constructor.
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

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyCheckBox;
import com.telletia.business.widgets.MyTextView;

public class DialogFilterAnalyticsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MyButton btnApply;
    @NonNull
    public final MyButton btnCancel;
    @NonNull
    public final MyCheckBox cbCurrent;
    @NonNull
    public final MyCheckBox cbExpired;
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final MyTextView myTextView;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final MyTextView tvCampaign;
    @NonNull
    public final MyTextView tvFrom;
    @NonNull
    public final MyTextView tvTo;

    static {
        // Null since the layout has no include tags.
        sIncludes = null;
        // Nine id'd views take slots 1 to 9, with slot 0 kept for the root. Several ids are snake
        // case (cb_current, cb_expired, tv_campaign) while their fields are camel case.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myTextView, 1);
        sViewsWithIds.put(R.id.cb_current, 2);
        sViewsWithIds.put(R.id.cb_expired, 3);
        sViewsWithIds.put(R.id.tv_campaign, 4);
        sViewsWithIds.put(R.id.rvCategory, 5);
        sViewsWithIds.put(R.id.tvFrom, 6);
        sViewsWithIds.put(R.id.tvTo, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnApply, 9);
    }

    public DialogFilterAnalyticsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No local fields are observed, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // The length 10 is slot 0 plus slots 1 to 9; any slot added past 9 needs this count
        // raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, DialogFilterAnalyticsBinding.sIncludes, DialogFilterAnalyticsBinding.sViewsWithIds);
        this.btnApply = (MyButton) bindings[9];
        this.btnCancel = (MyButton) bindings[8];
        this.cbCurrent = (MyCheckBox) bindings[2];
        this.cbExpired = (MyCheckBox) bindings[3];
        (this.mboundView0 = (CardView) bindings[0]).setTag(null);
        this.myTextView = (MyTextView) bindings[1];
        this.rvCategory = (RecyclerView) bindings[5];
        this.tvCampaign = (MyTextView) bindings[4];
        this.tvFrom = (MyTextView) bindings[6];
        this.tvTo = (MyTextView) bindings[7];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        this.setRootTag(root);
        // Turns the starting flags of -1 into the single dirty bit and requests the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags, and again after any
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables exist in the layout, so any value is dropped and true is returned.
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
            // The pass has nothing to apply and only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogFilterAnalyticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFilterAnalyticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id; attachToRoot decides
        // whether the view joins root.
        return (DialogFilterAnalyticsBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_filter_analytics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogFilterAnalyticsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFilterAnalyticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.dialog_filter_analytics, null, false), bindingComponent);
    }

    @NonNull
    public static DialogFilterAnalyticsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFilterAnalyticsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails with a RuntimeException naming
        // the tag.
        if (!"layout/dialog_filter_analytics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFilterAnalyticsBinding(bindingComponent, view);
    }
}
