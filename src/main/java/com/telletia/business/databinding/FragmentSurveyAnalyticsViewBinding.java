/*
 * Binds the survey-analytics fragment layout to typed fields. The layout has a scroll view root
 * holding five question containers. Each container holds three included cell bindings (multiple
 * choice, rating, yes/no). Around them sit counters, pie charts, a recycler list, two speed gauges
 * and text views. Static tables tell the data binding library where the includes and id'd views
 * sit in a 54-slot array, and the constructor casts each slot into a field. No variables of its
 * own are bound: change notices from the fifteen includes set bits in mDirtyFlags, and
 * executeBindings clears that mask and runs every include's pending bindings.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.mikephil.charting.charts.PieChart;
import com.telletia.business.BR;
import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

/**
 * Instances come only through the static inflate and bind methods or direct construction with an
 * already inflated root, since every view field is filled once in the constructor and never
 * reassigned.
 */
public class FragmentSurveyAnalyticsViewBinding extends ViewDataBinding {

    /**
     * Describes which layouts are included where, keyed by the index of the parent view that
     * contains them, so mapBindings can create a child binding for each include.
     */
    @Nullable
    private  static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry an id but no binding expression;
     * mapBindings locates them by id while walking the tree.
     */
    @Nullable
    private  static final SparseIntArray sViewsWithIds;
    static {
        // The 54 slots split as: slot 0 is the scroll view root, 1 to 5 are the question
        // containers, 6 to 20 are included bindings, and 21 to 53 are id'd views. The count must
        // equal the one passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // For the container in slot 1, the three includes fill slots 6, 7 and 8 in the order
        // multiple choice, rating, yes/no. Container n gets slots 3n+3 to 3n+5, so container 4
        // gets 15, 16 and 17. The calls are keyed by container index, so their order (1, 3, 2, 4,
        // 5) does not matter.
        sIncludes.setIncludes(1, new String[]{"layout_cell_survey_analytics", "layout_cell_survey_rating", "layout_cell_survey_yes_no"}, new int[]{6, 7, 8}, new int[]{com.telletia.business.R.layout.layout_cell_survey_analytics, com.telletia.business.R.layout.layout_cell_survey_rating, com.telletia.business.R.layout.layout_cell_survey_yes_no});
        sIncludes.setIncludes(3, new String[]{"layout_cell_survey_analytics", "layout_cell_survey_rating", "layout_cell_survey_yes_no"}, new int[]{12, 13, 14}, new int[]{com.telletia.business.R.layout.layout_cell_survey_analytics, com.telletia.business.R.layout.layout_cell_survey_rating, com.telletia.business.R.layout.layout_cell_survey_yes_no});
        sIncludes.setIncludes(2, new String[]{"layout_cell_survey_analytics", "layout_cell_survey_rating", "layout_cell_survey_yes_no"}, new int[]{9, 10, 11}, new int[]{com.telletia.business.R.layout.layout_cell_survey_analytics, com.telletia.business.R.layout.layout_cell_survey_rating, com.telletia.business.R.layout.layout_cell_survey_yes_no});
        sIncludes.setIncludes(4, new String[]{"layout_cell_survey_analytics", "layout_cell_survey_rating", "layout_cell_survey_yes_no"}, new int[]{15, 16, 17}, new int[]{com.telletia.business.R.layout.layout_cell_survey_analytics, com.telletia.business.R.layout.layout_cell_survey_rating, com.telletia.business.R.layout.layout_cell_survey_yes_no});
        sIncludes.setIncludes(5, new String[]{"layout_cell_survey_analytics", "layout_cell_survey_rating", "layout_cell_survey_yes_no"}, new int[]{18, 19, 20}, new int[]{com.telletia.business.R.layout.layout_cell_survey_analytics, com.telletia.business.R.layout.layout_cell_survey_rating, com.telletia.business.R.layout.layout_cell_survey_yes_no});
        sViewsWithIds = new SparseIntArray();
        // Numbering resumes at 21, right after the last include slot 20, and runs without gaps to
        // 53, the last valid index of the 54-slot array.
        sViewsWithIds.put(R.id.tv_category, 21);
        sViewsWithIds.put(R.id.tv_question_1, 22);
        sViewsWithIds.put(R.id.tv_question_2, 23);
        sViewsWithIds.put(R.id.tv_question_3, 24);
        sViewsWithIds.put(R.id.tv_question_4, 25);
        sViewsWithIds.put(R.id.tv_question_5, 26);
        sViewsWithIds.put(R.id.llSent, 27);
        sViewsWithIds.put(R.id.tvSentValue, 28);
        sViewsWithIds.put(R.id.tvSplitsSent, 29);
        sViewsWithIds.put(R.id.llViewed, 30);
        sViewsWithIds.put(R.id.tvViewedValue, 31);
        sViewsWithIds.put(R.id.tvViewed, 32);
        sViewsWithIds.put(R.id.llAnswered, 33);
        sViewsWithIds.put(R.id.tvAnsweredValue, 34);
        sViewsWithIds.put(R.id.tvAnswered, 35);
        sViewsWithIds.put(R.id.llRedeemed, 36);
        sViewsWithIds.put(R.id.tvRedeemedValue, 37);
        sViewsWithIds.put(R.id.tvRedeemed, 38);
        sViewsWithIds.put(R.id.llListOrGraph, 39);
        sViewsWithIds.put(R.id.tvListView, 40);
        sViewsWithIds.put(R.id.tvGraphView, 41);
        sViewsWithIds.put(R.id.tvSplittersWhoSent, 42);
        sViewsWithIds.put(R.id.ll_pie_chart, 43);
        sViewsWithIds.put(R.id.pcGender, 44);
        sViewsWithIds.put(R.id.pcAge, 45);
        sViewsWithIds.put(R.id.pcLocation, 46);
        sViewsWithIds.put(R.id.rvSplittersWhoSent, 47);
        sViewsWithIds.put(R.id.tvNoSplitts, 48);
        sViewsWithIds.put(R.id.tv_show_more, 49);
        sViewsWithIds.put(R.id.tv_response_time, 50);
        sViewsWithIds.put(R.id.sv_question_strength, 51);
        sViewsWithIds.put(R.id.tv_redemption_time, 52);
        sViewsWithIds.put(R.id.sv_revert_strength, 53);
    }
    // views
    @NonNull
    public final LinearLayout llAnswered;
    @NonNull
    public final LinearLayout llListOrGraph;
    @NonNull
    public final LinearLayout llPieChart;
    @NonNull
    public final LinearLayout llRedeemed;
    @NonNull
    public final LinearLayout llSent;
    @NonNull
    public final LinearLayout llViewed;
    /**
     * The three question-1 bindings share container slot 1. Fields for question n come from slots
     * 3n+3 (multiple choice), 3n+4 (rating) and 3n+5 (yes/no).
     */
    @Nullable
    public final LayoutCellSurveyAnalyticsBinding question1Mcq;
    @Nullable
    public final LayoutCellSurveyRatingBinding question1Rating;
    @Nullable
    public final LayoutCellSurveyYesNoBinding question1YesNo;
    @Nullable
    public final LayoutCellSurveyAnalyticsBinding question2Mcq;
    @Nullable
    public final LayoutCellSurveyRatingBinding question2Rating;
    @Nullable
    public final LayoutCellSurveyYesNoBinding question2YesNo;
    @Nullable
    public final LayoutCellSurveyAnalyticsBinding question3Mcq;
    @Nullable
    public final LayoutCellSurveyRatingBinding question3Rating;
    @Nullable
    public final LayoutCellSurveyYesNoBinding question3YesNo;
    @Nullable
    public final LayoutCellSurveyAnalyticsBinding question4Mcq;
    @Nullable
    public final LayoutCellSurveyRatingBinding question4Rating;
    @Nullable
    public final LayoutCellSurveyYesNoBinding question4YesNo;
    @Nullable
    public final LayoutCellSurveyAnalyticsBinding question5Mcq;
    @Nullable
    public final LayoutCellSurveyRatingBinding question5Rating;
    @Nullable
    public final LayoutCellSurveyYesNoBinding question5YesNo;
    /**
     * The five private containers occupy slots 1 to 5 and are the parents keyed in sIncludes; only
     * the bindings inside them are exposed publicly.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    /**
     * Root of the layout, always slot 0 of the bindings array.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final PieChart pcAge;
    @NonNull
    public final PieChart pcGender;
    @NonNull
    public final PieChart pcLocation;
    @NonNull
    public final RecyclerView rvSplittersWhoSent;
    @NonNull
    public final SpeedView svQuestionStrength;
    @NonNull
    public final SpeedView svRevertStrength;
    @NonNull
    public final MyTextView tvAnsweredValue;
    @NonNull
    public final MyTextView tvAnswered;

    @NonNull
    public final MyTextView tvCategory;

    @NonNull
    public final MyTextView tvRedeemed;
    @NonNull
    public final MyTextView tvRedeemedValue;

    @NonNull
    public final MyTextView tvGraphView;
    @NonNull
    public final MyTextView tvListView;

    @NonNull
    public final MyTextView tvNoSplitts;
    @NonNull
    public final MyTextView tvQuestion1;
    @NonNull
    public final MyTextView tvQuestion2;
    @NonNull
    public final MyTextView tvQuestion3;
    @NonNull
    public final MyTextView tvQuestion4;
    @NonNull
    public final MyTextView tvQuestion5;
    @NonNull
    public final MyTextView tvRedemptionTime;
    @NonNull
    public final MyTextView tvResponseTime;
    @NonNull
    public final MyTextView tvSentValue;
    @NonNull
    public final MyTextView tvShowMore;

    @NonNull
    public final MyTextView tvSplitsSent;

    @NonNull
    public final MyTextView tvSplittersWhoSent;

    @NonNull
    public final MyTextView tvViewed;
    @NonNull
    public final MyTextView tvViewedValue;

    /**
     * Bits 0 to 14 each record that one include reported a whole-binding change; bit 15 (0x8000)
     * marks a full rebind. The value starts at -1, with every bit set, until the constructor's
     * invalidateAll overwrites it with 0x8000.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root must be the inflated fragment_survey_analytics_view tree. The bind method checks
     * its tag before calling here.
     */
    public FragmentSurveyAnalyticsViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The 15 is the number of local field ids the base class tracks, one per included binding,
        // matching cases 0 to 14 in onFieldChange.
        super(bindingComponent, root, 15);
        // mapBindings walks the view tree once and returns an array in which each slot holds
        // either a view or, for includes, an already created child binding, following the two
        // static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);

        // Each index here must match the slot given for that id in sViewsWithIds; a mismatch would
        // cast the wrong view and fail with a ClassCastException at construction.
        this.llAnswered = (LinearLayout) bindings[33];
        this.llListOrGraph = (LinearLayout) bindings[39];
        this.llPieChart = (LinearLayout) bindings[43];
        this.llRedeemed = (LinearLayout) bindings[36];
        this.llSent = (LinearLayout) bindings[27];
        this.llViewed = (LinearLayout) bindings[30];
        this.mboundView1 = (RelativeLayout) bindings[1];
        // Once the container has been mapped, its binding tag is cleared so the tag does not
        // remain on the live view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.pcAge = (PieChart) bindings[45];
        this.pcGender = (PieChart) bindings[44];
        this.pcLocation = (PieChart) bindings[46];
        this.question1Mcq = (LayoutCellSurveyAnalyticsBinding) bindings[6];
        // Registers the include as contained by this binding, so its rebinds are driven through
        // this binding's executeBindings pass rather than being scheduled on their own.
        setContainedBinding(this.question1Mcq);
        this.question1Rating = (LayoutCellSurveyRatingBinding) bindings[7];
        setContainedBinding(this.question1Rating);
        this.question1YesNo = (LayoutCellSurveyYesNoBinding) bindings[8];
        setContainedBinding(this.question1YesNo);
        this.question2Mcq = (LayoutCellSurveyAnalyticsBinding) bindings[9];
        setContainedBinding(this.question2Mcq);
        this.question2Rating = (LayoutCellSurveyRatingBinding) bindings[10];
        setContainedBinding(this.question2Rating);
        this.question2YesNo = (LayoutCellSurveyYesNoBinding) bindings[11];
        setContainedBinding(this.question2YesNo);
        this.question3Mcq = (LayoutCellSurveyAnalyticsBinding) bindings[12];
        setContainedBinding(this.question3Mcq);
        this.question3Rating = (LayoutCellSurveyRatingBinding) bindings[13];
        setContainedBinding(this.question3Rating);
        this.question3YesNo = (LayoutCellSurveyYesNoBinding) bindings[14];
        setContainedBinding(this.question3YesNo);
        this.question4Mcq = (LayoutCellSurveyAnalyticsBinding) bindings[15];
        setContainedBinding(this.question4Mcq);
        this.question4Rating = (LayoutCellSurveyRatingBinding) bindings[16];
        setContainedBinding(this.question4Rating);
        this.question4YesNo = (LayoutCellSurveyYesNoBinding) bindings[17];
        setContainedBinding(this.question4YesNo);
        this.question5Mcq = (LayoutCellSurveyAnalyticsBinding) bindings[18];
        setContainedBinding(this.question5Mcq);
        this.question5Rating = (LayoutCellSurveyRatingBinding) bindings[19];
        setContainedBinding(this.question5Rating);
        this.question5YesNo = (LayoutCellSurveyYesNoBinding) bindings[20];
        setContainedBinding(this.question5YesNo);
        this.rvSplittersWhoSent = (RecyclerView) bindings[47];
        this.scrollView = (NestedScrollView) bindings[0];
        // The root's layout tag is cleared here too; setRootTag below then stores this binding on
        // the root view.
        this.scrollView.setTag(null);
        this.svQuestionStrength = (SpeedView) bindings[51];
        this.svRevertStrength = (SpeedView) bindings[53];
        this.tvAnswered = (MyTextView) bindings[35];
        this.tvAnsweredValue = (MyTextView) bindings[34];
        this.tvCategory = (MyTextView) bindings[21];
        this.tvGraphView = (MyTextView) bindings[41];
        this.tvListView = (MyTextView) bindings[40];
        this.tvNoSplitts = (MyTextView) bindings[48];
        this.tvQuestion1 = (MyTextView) bindings[22];
        this.tvQuestion2 = (MyTextView) bindings[23];
        this.tvQuestion3 = (MyTextView) bindings[24];
        this.tvQuestion4 = (MyTextView) bindings[25];
        this.tvQuestion5 = (MyTextView) bindings[26];
        this.tvRedeemed = (MyTextView) bindings[38];
        this.tvRedeemedValue = (MyTextView) bindings[37];
        this.tvRedemptionTime = (MyTextView) bindings[52];
        this.tvResponseTime = (MyTextView) bindings[50];
        this.tvSentValue = (MyTextView) bindings[28];
        this.tvShowMore = (MyTextView) bindings[49];
        this.tvSplitsSent = (MyTextView) bindings[29];
        this.tvSplittersWhoSent = (MyTextView) bindings[42];
        this.tvViewed = (MyTextView) bindings[32];
        this.tvViewedValue = (MyTextView) bindings[31];

        // Lets DataBindingUtil.getBinding find this instance again from the root view.
        setRootTag(root);
        // Schedules the first binding pass, which marks this binding and every include dirty.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with the full-rebind bit, then marks each of the fifteen includes
     * dirty before requestRebind. That order lets the scheduled executeBindings see both this
     * binding and its children as pending.
     */
    @Override
    public void invalidateAll() {
        // The mask is touched under this object's lock in every method that reads or writes it, so
        // a change notice arriving during a pass is not lost.
        synchronized (this) {
                mDirtyFlags = 0x8000L;
        }
        question1Mcq.invalidateAll();
        question1Rating.invalidateAll();
        question1YesNo.invalidateAll();
        question2Mcq.invalidateAll();
        question2Rating.invalidateAll();
        question2YesNo.invalidateAll();
        question3Mcq.invalidateAll();
        question3Rating.invalidateAll();
        question3YesNo.invalidateAll();
        question4Mcq.invalidateAll();
        question4Rating.invalidateAll();
        question4YesNo.invalidateAll();
        question5Mcq.invalidateAll();
        question5Rating.invalidateAll();
        question5YesNo.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's mask is nonzero or any include reports pending work,
     * checking the includes in question order and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (question1Mcq.hasPendingBindings()) {
            return true;
        }
        if (question1Rating.hasPendingBindings()) {
            return true;
        }
        if (question1YesNo.hasPendingBindings()) {
            return true;
        }
        if (question2Mcq.hasPendingBindings()) {
            return true;
        }
        if (question2Rating.hasPendingBindings()) {
            return true;
        }
        if (question2YesNo.hasPendingBindings()) {
            return true;
        }
        if (question3Mcq.hasPendingBindings()) {
            return true;
        }
        if (question3Rating.hasPendingBindings()) {
            return true;
        }
        if (question3YesNo.hasPendingBindings()) {
            return true;
        }
        if (question4Mcq.hasPendingBindings()) {
            return true;
        }
        if (question4Rating.hasPendingBindings()) {
            return true;
        }
        if (question4YesNo.hasPendingBindings()) {
            return true;
        }
        if (question5Mcq.hasPendingBindings()) {
            return true;
        }
        if (question5Rating.hasPendingBindings()) {
            return true;
        }
        if (question5YesNo.hasPendingBindings()) {
            return true;
        }
        // Reached only when the mask is zero and none of the fifteen includes has pending
        // bindings.
        return false;
    }

    /**
     * No variable is stored here; the method returns true for every variableId it is given.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Dispatches a change notice by the include's local field id. The ids are not in question
     * order: id 11, for example, goes to question4Rating, whose helper sets bit 0x800 (1 << 11). A
     * true return means a change was recorded, and the base class then requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestion1Rating((LayoutCellSurveyRatingBinding) object, fieldId);
            case 1 :
                return onChangeQuestion3Rating((LayoutCellSurveyRatingBinding) object, fieldId);
            case 2 :
                return onChangeQuestion1Mcq((LayoutCellSurveyAnalyticsBinding) object, fieldId);
            case 3 :
                return onChangeQuestion4YesNo((LayoutCellSurveyYesNoBinding) object, fieldId);
            case 4 :
                return onChangeQuestion4Mcq((LayoutCellSurveyAnalyticsBinding) object, fieldId);
            case 5 :
                return onChangeQuestion5YesNo((LayoutCellSurveyYesNoBinding) object, fieldId);
            case 6 :
                return onChangeQuestion2Rating((LayoutCellSurveyRatingBinding) object, fieldId);
            case 7 :
                return onChangeQuestion3YesNo((LayoutCellSurveyYesNoBinding) object, fieldId);
            case 8 :
                return onChangeQuestion2Mcq((LayoutCellSurveyAnalyticsBinding) object, fieldId);
            case 9 :
                return onChangeQuestion1YesNo((LayoutCellSurveyYesNoBinding) object, fieldId);
            case 10 :
                return onChangeQuestion5Rating((LayoutCellSurveyRatingBinding) object, fieldId);
            case 11 :
                return onChangeQuestion4Rating((LayoutCellSurveyRatingBinding) object, fieldId);
            case 12 :
                return onChangeQuestion3Mcq((LayoutCellSurveyAnalyticsBinding) object, fieldId);
            case 13 :
                return onChangeQuestion5Mcq((LayoutCellSurveyAnalyticsBinding) object, fieldId);
            case 14 :
                return onChangeQuestion2YesNo((LayoutCellSurveyYesNoBinding) object, fieldId);
        }
        // Any id outside 0 to 14 is ignored and triggers no rebind.
        return false;
    }
    /**
     * Each helper below follows one pattern. Only BR._all, a whole-binding invalidation of the
     * include, is recorded, by ORing in the bit 1 << localFieldId. Any other fieldId returns false
     * and causes no rebind.
     */
    private boolean onChangeQuestion1Rating(LayoutCellSurveyRatingBinding Question1Rating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field id 1 maps to bit 0x2, following the same rule as above.
     */
    private boolean onChangeQuestion3Rating(LayoutCellSurveyRatingBinding Question3Rating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion1Mcq(LayoutCellSurveyAnalyticsBinding Question1Mcq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion4YesNo(LayoutCellSurveyYesNoBinding Question4YesNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion4Mcq(LayoutCellSurveyAnalyticsBinding Question4Mcq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field id 5 maps to bit 0x20.
     */
    private boolean onChangeQuestion5YesNo(LayoutCellSurveyYesNoBinding Question5YesNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion2Rating(LayoutCellSurveyRatingBinding Question2Rating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion3YesNo(LayoutCellSurveyYesNoBinding Question3YesNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion2Mcq(LayoutCellSurveyAnalyticsBinding Question2Mcq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion1YesNo(LayoutCellSurveyYesNoBinding Question1YesNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field id 10 maps to bit 0x400.
     */
    private boolean onChangeQuestion5Rating(LayoutCellSurveyRatingBinding Question5Rating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion4Rating(LayoutCellSurveyRatingBinding Question4Rating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion3Mcq(LayoutCellSurveyAnalyticsBinding Question3Mcq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion5Mcq(LayoutCellSurveyAnalyticsBinding Question5Mcq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field id 14 maps to bit 0x4000, the highest include bit, directly below the
     * full-rebind bit 0x8000.
     */
    private boolean onChangeQuestion2YesNo(LayoutCellSurveyYesNoBinding Question2YesNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the mask under the lock, so a change arriving mid-pass sets fresh bits
     * and leads to another pass rather than being wiped. Then it runs each include's pending
     * bindings in fixed order, question 1 to 5 and multiple choice, rating, yes/no within each.
     * The snapshot is not consulted to choose which includes run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(question1Mcq);
        executeBindingsOn(question1Rating);
        executeBindingsOn(question1YesNo);
        executeBindingsOn(question2Mcq);
        executeBindingsOn(question2Rating);
        executeBindingsOn(question2YesNo);
        executeBindingsOn(question3Mcq);
        executeBindingsOn(question3Rating);
        executeBindingsOn(question3YesNo);
        executeBindingsOn(question4Mcq);
        executeBindingsOn(question4Rating);
        executeBindingsOn(question4YesNo);
        executeBindingsOn(question5Mcq);
        executeBindingsOn(question5Rating);
        executeBindingsOn(question5YesNo);
    }
    /* flag mapping
        flag 0 (0x1L): question1Rating
        flag 1 (0x2L): question3Rating
        flag 2 (0x4L): question1Mcq
        flag 3 (0x8L): question4YesNo
        flag 4 (0x10L): question4Mcq
        flag 5 (0x20L): question5YesNo
        flag 6 (0x40L): question2Rating
        flag 7 (0x80L): question3YesNo
        flag 8 (0x100L): question2Mcq
        flag 9 (0x200L): question1YesNo
        flag 10 (0x400L): question5Rating
        flag 11 (0x800L): question4Rating
        flag 12 (0x1000L): question3Mcq
        flag 13 (0x2000L): question5Mcq
        flag 14 (0x4000L): question2YesNo
        flag 15 (0x8000L): null
    flag mapping end*/
    @NonNull
    public static FragmentSurveyAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSurveyAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into the given parent (attaching only if
        // attachToRoot is true) and returns the binding created for it, cast to this type.
        return (FragmentSurveyAnalyticsViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.telletia.business.R.layout.fragment_survey_analytics_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSurveyAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSurveyAnalyticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means layout params from a future parent are not applied to
        // the root; the resulting view is then checked and wrapped by bind.
        return bind(inflater.inflate(com.telletia.business.R.layout.fragment_survey_analytics_view, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSurveyAnalyticsViewBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSurveyAnalyticsViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the tag layout/fragment_survey_analytics_view_0 is accepted. A view
        // with no tag, or with another layout's tag, fails the equals check and throws, and the
        // message includes the tag actually found.
        if (!"layout/fragment_survey_analytics_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on every call; the constructor maps the tree and schedules the
        // first rebind.
        return new FragmentSurveyAnalyticsViewBinding(bindingComponent, view);
    }
}
