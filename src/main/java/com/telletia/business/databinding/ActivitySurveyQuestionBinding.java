/*
 * Binds the activity_survey_question layout by walking a view tree that carries this layout's tag
 * once. Its root LinearLayout, an included toolbar binding and fifteen views with ids are stored
 * in public final fields. Those views include five answer inputs, a rating bar, a timeline
 * spinner, an anonymity check box and a done button. No variables are bound, so the binding's own
 * state is just a dirty-flag word under this object's lock, which invalidation and toolbar changes
 * set and executeBindings clears before rebinding the toolbar. Instances come from the static
 * inflate and bind methods, and bind rejects a view with any other tag.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyCheckBox;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyTextView;

public class ActivitySurveyQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 2 marks a full invalidation and bit value 1 a toolbar change; while any bit is set
     * hasPendingBindings is true.
     */
    private long mDirtyFlags;
    @NonNull
    public final MyButton btnDone;
    @NonNull
    public final MyCheckBox cbAnonymousAnswering;
    @NonNull
    public final MyEditText etAnswerFive;
    @NonNull
    public final MyEditText etAnswerFour;
    @NonNull
    public final MyEditText etAnswerOne;
    @NonNull
    public final MyEditText etAnswerThree;
    @NonNull
    public final MyEditText etAnswerTwo;
    @NonNull
    public final FrameLayout flTimeline;
    @NonNull
    public final LinearLayout llFourAnswer;
    @NonNull
    public final LinearLayout llSurvey;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final Spinner spinnerTimeline;
    @Nullable
    public final ToolbarBinding toolbar;
    @NonNull
    public final MyTextView tvCategory;
    @NonNull
    public final MyTextView tvQuestionYesNo;
    @NonNull
    public final MyTextView tvTimelineText;

    static {
        // Seventeen slots: 0 root, 1 toolbar, 2 to 16 the fifteen views below, matching the 17 in
        // the constructor's mapBindings call.
        sIncludes = new ViewDataBinding.IncludedLayouts( 17 );
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // Slot numbers here are read back by number in the constructor, for example etAnswerOne
        // from slot 7 and btnDone from slot 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_category, 2);
        sViewsWithIds.put(R.id.ll_survey, 3);
        sViewsWithIds.put(R.id.tv_question_yes_no, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
        sViewsWithIds.put(R.id.llFourAnswer, 6);
        sViewsWithIds.put(R.id.etAnswerOne, 7);
        sViewsWithIds.put(R.id.etAnswerTwo, 8);
        sViewsWithIds.put(R.id.etAnswerThree, 9);
        sViewsWithIds.put(R.id.etAnswerFour, 10);
        sViewsWithIds.put(R.id.etAnswerFive, 11);
        sViewsWithIds.put(R.id.fl_timeline, 12);
        sViewsWithIds.put(R.id.tvTimelineText, 13);
        sViewsWithIds.put(R.id.spinnerTimeline, 14);
        sViewsWithIds.put(R.id.cb_anonymous_answering, 15);
        sViewsWithIds.put(R.id.btnDone, 16);
    }

    public ActivitySurveyQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super( bindingComponent, root, 1 );
        // -1 marks every bit dirty until invalidateAll narrows it to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings( bindingComponent, root, 17, sIncludes, sViewsWithIds );
        this.btnDone = (MyButton) bindings[16];
        this.cbAnonymousAnswering = (MyCheckBox) bindings[15];
        this.etAnswerFive = (MyEditText) bindings[11];
        this.etAnswerFour = (MyEditText) bindings[10];
        this.etAnswerOne = (MyEditText) bindings[7];
        this.etAnswerThree = (MyEditText) bindings[9];
        this.etAnswerTwo = (MyEditText) bindings[8];
        this.flTimeline = (FrameLayout) bindings[12];
        this.llFourAnswer = (LinearLayout) bindings[6];
        this.llSurvey = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag once matched, so calling bind again on this same view would
        // throw.
        this.mboundView0.setTag( null );
        this.ratingBar = (AppCompatRatingBar) bindings[5];
        this.spinnerTimeline = (Spinner) bindings[14];
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding( this.toolbar );
        this.tvCategory = (MyTextView) bindings[2];
        this.tvQuestionYesNo = (MyTextView) bindings[4];
        this.tvTimelineText = (MyTextView) bindings[13];
        setRootTag( root );
        invalidateAll();
    }

    /**
     * Order: flags to 2 under the lock, then the toolbar invalidated, then a rebind requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Answers true for its own dirty flags without asking the toolbar; only when they are 0 does
     * the toolbar decide.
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
     * Returns true for every variable id and stores nothing, since no variable drives this layout.
     */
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
     * From flags 0, a toolbar change with field id 0 leaves 1; with flags already 2 it leaves 3.
     * Any other field id changes nothing and returns false.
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

    /**
     * The flags are captured and zeroed together under the lock, so a change that lands while the
     * toolbar rebinds is kept for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn( this.toolbar );
    }

    /**
     * Uses DataBindingUtil's default component; root gives layout parameters and attachToRoot says
     * whether to add the view to it.
     */
    @NonNull
    public static ActivitySurveyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static ActivitySurveyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySurveyQuestionBinding) DataBindingUtil.inflate( inflater, R.layout.activity_survey_question, root, attachToRoot, bindingComponent );
    }

    /**
     * Inflates detached from any parent with the default component, then goes through bind.
     */
    @NonNull
    public static ActivitySurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static ActivitySurveyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind( inflater.inflate( R.layout.activity_survey_question, null, false ), bindingComponent );
    }

    @NonNull
    public static ActivitySurveyQuestionBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    /**
     * Only a view tagged with this layout's marker string becomes a binding; a different or null
     * tag throws a RuntimeException that names it.
     */
    @NonNull
    public static ActivitySurveyQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_survey_question_0".equals( view.getTag() )) {
            return new ActivitySurveyQuestionBinding( bindingComponent, view );
        }
        throw new RuntimeException( "view tag isn't correct on view:" + view.getTag() );
    }
}
