/*
 * Binds the fragment_analytics_view layout to Java fields, so callers reach its pie charts, answer
 * inputs, counter texts and list without looking views up by id. A static table maps each view id
 * to a slot. The constructor has the data binding library walk the inflated tree into an array of
 * 29 slots, casts each slot into its field, then marks itself dirty. Every inflate overload ends
 * in that constructor, either through bind or through DataBindingUtil. No variable is ever stored,
 * so the rebind cycle of invalidateAll, hasPendingBindings and executeBindings only sets and
 * clears a dirty mask.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;

public class FragmentAnalyticsViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because no included layout gets a binding of its own, so mapBindings only collects
     * plain views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slots run from 1 to 28
     * and slot 0 is kept for the root, which is why the constructor asks for 29 slots; for example
     * R.id.pcAge maps to 2, so bindings[2] becomes pcAge.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pcGender, 1);
        sViewsWithIds.put(R.id.pcAge, 2);
        sViewsWithIds.put(R.id.pcLocation, 3);
        sViewsWithIds.put(R.id.tv_question, 4);
        sViewsWithIds.put(R.id.llYesNo, 5);
        sViewsWithIds.put(R.id.tvYes, 6);
        sViewsWithIds.put(R.id.tvNo, 7);
        sViewsWithIds.put(R.id.llFourAnswer, 8);
        sViewsWithIds.put(R.id.etAnswerOne, 9);
        sViewsWithIds.put(R.id.etAnswerTwo, 10);
        sViewsWithIds.put(R.id.etAnswerThree, 11);
        sViewsWithIds.put(R.id.etAnswerFour, 12);
        sViewsWithIds.put(R.id.llSent, 13);
        sViewsWithIds.put(R.id.tvSentValue, 14);
        sViewsWithIds.put(R.id.tvSplitsSent, 15);
        sViewsWithIds.put(R.id.llViewed, 16);
        sViewsWithIds.put(R.id.tvViewedValue, 17);
        sViewsWithIds.put(R.id.tvViewed, 18);
        sViewsWithIds.put(R.id.llAnswered, 19);
        sViewsWithIds.put(R.id.tvAnsweredValue, 20);
        sViewsWithIds.put(R.id.tvAnswered, 21);
        sViewsWithIds.put(R.id.llRedeemed, 22);
        sViewsWithIds.put(R.id.tvRedeemedValue, 23);
        sViewsWithIds.put(R.id.tvRedeemed, 24);
        sViewsWithIds.put(R.id.tvSplittersWhoSent, 25);
        sViewsWithIds.put(R.id.rvSplittersWhoSent, 26);
        sViewsWithIds.put(R.id.tvNoSplitts, 27);
        sViewsWithIds.put(R.id.tv_show_more, 28);
    }
    /**
     * Bit mask of pending rebind work. Starting at -1L, with every bit set, makes
     * hasPendingBindings report true even before the constructor's invalidateAll narrows the mask
     * to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerFour;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerOne;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerThree;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerTwo;
    @NonNull
    public final android.widget.LinearLayout llAnswered;
    @NonNull
    public final android.widget.LinearLayout llFourAnswer;
    @NonNull
    public final android.widget.LinearLayout llRedeemed;
    @NonNull
    public final android.widget.LinearLayout llSent;
    @NonNull
    public final android.widget.LinearLayout llViewed;
    @NonNull
    public final android.widget.LinearLayout llYesNo;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pcAge;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pcGender;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pcLocation;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSplittersWhoSent;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvAnswered;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvAnsweredValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvNo;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvNoSplitts;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvQuestion;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRedeemed;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRedeemedValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSentValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvShowMore;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSplitsSent;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSplittersWhoSent;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvViewed;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvViewedValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvYes;

    /**
     * Expects root to be a freshly inflated fragment_analytics_view tree; the bind method checks
     * the root's tag before it gets here.
     */
    public FragmentAnalyticsViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange having nothing to handle.
        super(bindingComponent, root, 0);
        // Each cast below relies on the view with that id having the field's type, so a layout
        // edit that swaps a widget class fails here with a ClassCastException; adding a view id
        // means adding a table entry and raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.etAnswerFour = (com.telletia.business.widgets.MyEditText) bindings[12];
        this.etAnswerOne = (com.telletia.business.widgets.MyEditText) bindings[9];
        this.etAnswerThree = (com.telletia.business.widgets.MyEditText) bindings[11];
        this.etAnswerTwo = (com.telletia.business.widgets.MyEditText) bindings[10];
        this.llAnswered = (android.widget.LinearLayout) bindings[19];
        this.llFourAnswer = (android.widget.LinearLayout) bindings[8];
        this.llRedeemed = (android.widget.LinearLayout) bindings[22];
        this.llSent = (android.widget.LinearLayout) bindings[13];
        this.llViewed = (android.widget.LinearLayout) bindings[16];
        this.llYesNo = (android.widget.LinearLayout) bindings[5];
        this.pcAge = (com.github.mikephil.charting.charts.PieChart) bindings[2];
        this.pcGender = (com.github.mikephil.charting.charts.PieChart) bindings[1];
        this.pcLocation = (com.github.mikephil.charting.charts.PieChart) bindings[3];
        this.rvSplittersWhoSent = (android.support.v7.widget.RecyclerView) bindings[26];
        // The root lands in slot 0, so scrollView is the same object as the root view passed in.
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the layout marker tag that bind checked, so a second bind on this same view fails
        // that check and throws.
        this.scrollView.setTag(null);
        this.tvAnswered = (com.telletia.business.widgets.MyTextView) bindings[21];
        this.tvAnsweredValue = (com.telletia.business.widgets.MyTextView) bindings[20];
        this.tvNo = (com.telletia.business.widgets.MyTextView) bindings[7];
        this.tvNoSplitts = (com.telletia.business.widgets.MyTextView) bindings[27];
        this.tvQuestion = (com.telletia.business.widgets.MyTextView) bindings[4];
        this.tvRedeemed = (com.telletia.business.widgets.MyTextView) bindings[24];
        this.tvRedeemedValue = (com.telletia.business.widgets.MyTextView) bindings[23];
        this.tvSentValue = (com.telletia.business.widgets.MyTextView) bindings[14];
        this.tvShowMore = (com.telletia.business.widgets.MyTextView) bindings[28];
        this.tvSplitsSent = (com.telletia.business.widgets.MyTextView) bindings[15];
        this.tvSplittersWhoSent = (com.telletia.business.widgets.MyTextView) bindings[25];
        this.tvViewed = (com.telletia.business.widgets.MyTextView) bindings[18];
        this.tvViewedValue = (com.telletia.business.widgets.MyTextView) bindings[17];
        this.tvYes = (com.telletia.business.widgets.MyTextView) bindings[6];
        // Stores this binding on the root view, so the library can later find it from the view,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Queues the first pass; from here mDirtyFlags stays 0x1 until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it inline.
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings; the read is under the same lock that
     * writes the mask.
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
     * Returns true for any id and value and keeps neither, so nothing passed here reaches the
     * views.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the mask and resets it under the lock. A concurrent invalidateAll lands either before
     * the reset and is cleared with it, or after it and schedules another pass; no view property
     * is set from the taken mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component. With attachToRoot false, root only supplies layout params and
     * the new view is not added to it.
     */
    @NonNull
    public static FragmentAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and returns the binding it builds for that layout,
        // cast here to this type.
        return (FragmentAnalyticsViewBinding)DataBindingUtil.<FragmentAnalyticsViewBinding>inflate(inflater, R.layout.fragment_analytics_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind, so the fresh tree still
        // carries the marker tag the check needs.
        return bind(inflater.inflate(R.layout.fragment_analytics_view, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAnalyticsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAnalyticsViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal the layout marker string. Any other view, or a view whose marker an
        // earlier binding already cleared, throws a RuntimeException that names the tag it found.
        if (!"layout/fragment_analytics_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAnalyticsViewBinding(bindingComponent, view);
    }
}
