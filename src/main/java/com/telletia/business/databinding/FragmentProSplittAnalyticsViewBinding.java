/*
 * Gives code typed access to the forty id-bearing views of the fragment_pro_splitt_analytics_view
 * layout, including text fields, list containers, three pie charts, two gauge views and a floating
 * action button. A view tree is built through inflate or checked through bind, and then the
 * constructor has the data binding runtime collect the tagged root and each id-bearing view into
 * one array. Each slot is then cast into a typed field. The class declares no variables and
 * watches no observable fields. Its dirty flags therefore only move from pending to cleared when
 * the runtime runs executeBindings, and no view is written by the binding itself.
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

public class FragmentProSplittAnalyticsViewBinding extends ViewDataBinding {
    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup from view id to array slot for mapBindings. Slots run from 1 to 40 in the order of
     * the puts, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each put fixes which array slot a field reads in the constructor. For example,
        // scrollView is put at 1 and is later read from bindings[1].
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tv_category, 2);
        sViewsWithIds.put(R.id.tv_question, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.tvYes, 5);
        sViewsWithIds.put(R.id.tvNo, 6);
        sViewsWithIds.put(R.id.tv_question_yes_no, 7);
        sViewsWithIds.put(R.id.llFourAnswer, 8);
        // The four answer fields take the consecutive slots 9 to 12. The constructor reads them as
        // etAnswerOne=9, etAnswerTwo=10, etAnswerThree=11 and etAnswerFour=12.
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
        sViewsWithIds.put(R.id.llListOrGraph, 25);
        sViewsWithIds.put(R.id.tvListView, 26);
        sViewsWithIds.put(R.id.tvGraphView, 27);
        sViewsWithIds.put(R.id.tvSplittersWhoSent, 28);
        sViewsWithIds.put(R.id.ll_pie_chart, 29);
        // The three PieChart views take slots 30 to 32, in the order gender, age, location.
        sViewsWithIds.put(R.id.pcGender, 30);
        sViewsWithIds.put(R.id.pcAge, 31);
        sViewsWithIds.put(R.id.pcLocation, 32);
        sViewsWithIds.put(R.id.rvSplittersWhoSent, 33);
        sViewsWithIds.put(R.id.tvNoSplitts, 34);
        sViewsWithIds.put(R.id.tv_show_more, 35);
        sViewsWithIds.put(R.id.tv_response_time, 36);
        sViewsWithIds.put(R.id.sv_question_strength, 37);
        sViewsWithIds.put(R.id.tv_redemption_time, 38);
        sViewsWithIds.put(R.id.sv_revert_strength, 39);
        // The last id takes slot 40, so the array passed to mapBindings must hold 41 entries.
        sViewsWithIds.put(R.id.fb_change_layout, 40);
    }
    /**
     * Pending-work bits. The value is all ones at field initialisation, 0x1 after the
     * constructor's invalidateAll and 0 after executeBindings. All accesses are guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerFour;
    /**
     * Each view field is final and assigned once in the constructor from the slot its id was put
     * at. A field stays tied to this one view for the life of the binding.
     */
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerOne;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerThree;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerTwo;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fbChangeLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.LinearLayout llAnswered;
    @NonNull
    public final android.widget.LinearLayout llFourAnswer;
    @NonNull
    public final android.widget.LinearLayout llListOrGraph;
    @NonNull
    public final android.widget.LinearLayout llPieChart;
    @NonNull
    public final android.widget.LinearLayout llRedeemed;
    @NonNull
    public final android.widget.LinearLayout llSent;
    @NonNull
    public final android.widget.LinearLayout llViewed;
    /**
     * The root view kept privately. Only its tag is touched, in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Typed as PieChart from the charting library, so the layout's views with these ids must be
     * that class or a subclass, or the constructor's cast fails.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pcAge;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pcGender;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pcLocation;
    /**
     * The RecyclerView sits in slot 33, separate from the pie charts, and receives no adapter
     * here.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSplittersWhoSent;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    /**
     * Both gauge fields expect the speed view class from the gauge library. Their slots are 37 and
     * 39.
     */
    @NonNull
    public final com.github.anastr.speedviewlib.SpeedView svQuestionStrength;
    @NonNull
    public final com.github.anastr.speedviewlib.SpeedView svRevertStrength;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvAnswered;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvAnsweredValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCategory;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvGraphView;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvListView;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvNo;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvNoSplitts;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvQuestion;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvQuestionYesNo;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRedeemed;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRedeemedValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRedemptionTime;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvResponseTime;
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

    public FragmentProSplittAnalyticsViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 41 covers the root at slot 0 plus the forty mapped ids. The assignments that follow go
        // in field order rather than slot order, and each slot matches the put for that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.etAnswerFour = (com.telletia.business.widgets.MyEditText) bindings[12];
        this.etAnswerOne = (com.telletia.business.widgets.MyEditText) bindings[9];
        this.etAnswerThree = (com.telletia.business.widgets.MyEditText) bindings[11];
        this.etAnswerTwo = (com.telletia.business.widgets.MyEditText) bindings[10];
        // Slot 40 is the highest index, reading the last entry of the 41-element array.
        this.fbChangeLayout = (android.support.design.widget.FloatingActionButton) bindings[40];
        this.linearLayout = (android.widget.LinearLayout) bindings[4];
        this.llAnswered = (android.widget.LinearLayout) bindings[19];
        this.llFourAnswer = (android.widget.LinearLayout) bindings[8];
        this.llListOrGraph = (android.widget.LinearLayout) bindings[25];
        this.llPieChart = (android.widget.LinearLayout) bindings[29];
        this.llRedeemed = (android.widget.LinearLayout) bindings[22];
        this.llSent = (android.widget.LinearLayout) bindings[13];
        this.llViewed = (android.widget.LinearLayout) bindings[16];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's "layout/..._0" tag that bind matched. Slot 0 is the root view passed
        // in.
        this.mboundView0.setTag(null);
        this.pcAge = (com.github.mikephil.charting.charts.PieChart) bindings[31];
        this.pcGender = (com.github.mikephil.charting.charts.PieChart) bindings[30];
        this.pcLocation = (com.github.mikephil.charting.charts.PieChart) bindings[32];
        this.rvSplittersWhoSent = (android.support.v7.widget.RecyclerView) bindings[33];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.svQuestionStrength = (com.github.anastr.speedviewlib.SpeedView) bindings[37];
        this.svRevertStrength = (com.github.anastr.speedviewlib.SpeedView) bindings[39];
        this.tvAnswered = (com.telletia.business.widgets.MyTextView) bindings[21];
        this.tvAnsweredValue = (com.telletia.business.widgets.MyTextView) bindings[20];
        this.tvCategory = (com.telletia.business.widgets.MyTextView) bindings[2];
        this.tvGraphView = (com.telletia.business.widgets.MyTextView) bindings[27];
        this.tvListView = (com.telletia.business.widgets.MyTextView) bindings[26];
        this.tvNo = (com.telletia.business.widgets.MyTextView) bindings[6];
        this.tvNoSplitts = (com.telletia.business.widgets.MyTextView) bindings[34];
        this.tvQuestion = (com.telletia.business.widgets.MyTextView) bindings[3];
        this.tvQuestionYesNo = (com.telletia.business.widgets.MyTextView) bindings[7];
        this.tvRedeemed = (com.telletia.business.widgets.MyTextView) bindings[24];
        this.tvRedeemedValue = (com.telletia.business.widgets.MyTextView) bindings[23];
        this.tvRedemptionTime = (com.telletia.business.widgets.MyTextView) bindings[38];
        this.tvResponseTime = (com.telletia.business.widgets.MyTextView) bindings[36];
        this.tvSentValue = (com.telletia.business.widgets.MyTextView) bindings[14];
        this.tvShowMore = (com.telletia.business.widgets.MyTextView) bindings[35];
        this.tvSplitsSent = (com.telletia.business.widgets.MyTextView) bindings[15];
        this.tvSplittersWhoSent = (com.telletia.business.widgets.MyTextView) bindings[28];
        this.tvViewed = (com.telletia.business.widgets.MyTextView) bindings[18];
        this.tvViewedValue = (com.telletia.business.widgets.MyTextView) bindings[17];
        this.tvYes = (com.telletia.business.widgets.MyTextView) bindings[5];
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks a binding pass as pending right after construction.
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 under the lock, then asks the runtime for a rebind
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The check is made inside the lock so that it sees the flags written by invalidateAll or
     * executeBindings on other threads.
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
     * Returns true for every id and value and keeps nothing, because the class has no variable
     * fields to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, since the constructor passes 0 to super, so any field
     * change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Swaps the flags to 0 under the lock. With nothing bound, no view is updated, and afterwards
     * hasPendingBindings reports false.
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
     * Uses whatever default component DataBindingUtil holds, which may be null.
     */
    @NonNull
    public static FragmentProSplittAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProSplittAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentProSplittAnalyticsViewBinding)DataBindingUtil.<FragmentProSplittAnalyticsViewBinding>inflate(inflater, com.telletia.business.R.layout.fragment_pro_splitt_analytics_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProSplittAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout with no parent and attachToRoot false, then passes the new root to bind
     * for the tag check.
     */
    @NonNull
    public static FragmentProSplittAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telletia.business.R.layout.fragment_pro_splitt_analytics_view, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProSplittAnalyticsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Construction only goes ahead when the root tag equals
     * "layout/fragment_pro_splitt_analytics_view_0". Any other tag, or no tag, throws a
     * RuntimeException that quotes the tag it found.
     */
    @NonNull
    public static FragmentProSplittAnalyticsViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        if (!"layout/fragment_pro_splitt_analytics_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProSplittAnalyticsViewBinding(bindingComponent, view);
    }
}
