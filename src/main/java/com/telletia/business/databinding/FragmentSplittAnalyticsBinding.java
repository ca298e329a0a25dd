/*
 * Wraps an inflated fragment_splitt_analytics tree and exposes its tab texts, the refresh layout,
 * the analytics list, the empty text and both progress bars as typed fields. The inflate overloads
 * reach either DataBindingUtil or bind, and bind builds the binding only for a view whose root
 * carries this layout's tag. The constructor maps each id to a slot, casts the slots into fields,
 * clears the root tag, registers the binding on the root and marks it dirty. No variables or
 * expressions exist, so a binding pass only clears the dirty flag.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;

/**
 * Holds the fragment_splitt_analytics views: the custom, pro and survey tabs, the pull-to-refresh
 * list of analysed splitts, its empty text and two progress bars (first page and next page). The
 * root LinearLayout stays private as mboundView0.
 */
public class FragmentSplittAnalyticsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the order of the views in the layout. Slot 0 is the root, so ids start at 1.
        sViewsWithIds.put(R.id.tvCustomSplitts, 1);
        sViewsWithIds.put(R.id.tvProSplitts, 2);
        sViewsWithIds.put(R.id.tvProSurveys, 3);
        sViewsWithIds.put(R.id.swipe_to_refresh, 4);
        sViewsWithIds.put(R.id.rvAnalyticsRecycler, 5);
        sViewsWithIds.put(R.id.tv_no_splitt, 6);
        sViewsWithIds.put(R.id.loadingBar, 7);
        sViewsWithIds.put(R.id.pbMore, 8);
    }
    /**
     * All bits are set, so the binding counts as pending from creation until executeBindings
     * zeroes the flag.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbMore;
    @NonNull
    public final im.ene.toro.widget.Container rvAnalyticsRecycler;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCustomSplitts;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvNoSplitt;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvProSplitts;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvProSurveys;

    public FragmentSplittAnalyticsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the highest slot (8) plus one; each cast below reads the slot its id has above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fields are assigned in declaration order, not slot order, so each cast must use the slot
        // from sViewsWithIds; loadingBar reads slot 7 before the root's slot 0 is read.
        this.loadingBar = (android.widget.ProgressBar) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared only after mapBindings has read it; bind on this view then
        // throws.
        this.mboundView0.setTag(null);
        this.pbMore = (android.widget.ProgressBar) bindings[8];
        // Slot 5 is cast to the toro Container type, so the layout must declare that widget at
        // rvAnalyticsRecycler or construction throws ClassCastException.
        this.rvAnalyticsRecycler = (im.ene.toro.widget.Container) bindings[5];
        this.swipeToRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.tvCustomSplitts = (com.telletia.business.widgets.MyTextView) bindings[1];
        this.tvNoSplitt = (com.telletia.business.widgets.MyTextView) bindings[6];
        this.tvProSplitts = (com.telletia.business.widgets.MyTextView) bindings[2];
        this.tvProSurveys = (com.telletia.business.widgets.MyTextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings uses to read and clear it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings zeroes the flag; for
            // example 0x1 makes this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id; the value is dropped and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a concurrent invalidateAll from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentSplittAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSplittAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding for this layout.
        return (FragmentSplittAnalyticsBinding)DataBindingUtil.<FragmentSplittAnalyticsBinding>inflate(inflater, com.telletia.business.R.layout.fragment_splitt_analytics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSplittAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSplittAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so root layout params from XML are ignored and the caller
        // must attach the tree.
        return bind(inflater.inflate(com.telletia.business.R.layout.fragment_splitt_analytics, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSplittAnalyticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSplittAnalyticsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Rejects any view not inflated from fragment_splitt_analytics, and any root that was
        // already bound.
        if (!"layout/fragment_splitt_analytics_0".equals(view.getTag())) {
            // The message includes the actual tag, so a root already bound shows null here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSplittAnalyticsBinding(bindingComponent, view);
    }
}
