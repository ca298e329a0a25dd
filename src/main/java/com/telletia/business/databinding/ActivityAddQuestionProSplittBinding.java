/*
 * Data-binding class for the add-question screen. It gathers the question and answer fields, the
 * yes/no labels, the timeline spinner and the done button into public fields, and nests the
 * included toolbar as a child binding. The toolbar is the only bound state, so invalidation,
 * pending checks and bind passes all pass through to it. mDirtyFlags holds 2 after a full
 * invalidation, gains bit value 1 when the toolbar reports a change, and returns to 0 once
 * executeBindings runs. Every static inflate and bind path checks the root's layout tag and then
 * calls the constructor.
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
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyTextView;

public class ActivityAddQuestionProSplittBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final MyButton btnDone;
    public final MyEditText etAnswerFour;
    public final MyEditText etAnswerOne;
    public final MyEditText etAnswerThree;
    public final MyEditText etAnswerTwo;
    public final MyEditText etQuestion;
    public final FrameLayout flTimeline;
    public final LinearLayout linearLayout;
    public final LinearLayout llFourAnswer;
    @NonNull
    private final LinearLayout mboundView0;
    public final Spinner spinnerTimeline;
    @Nullable
    public final ToolbarBinding toolbar;
    public final MyTextView tvCategory;
    public final MyTextView tvExampleSplitt;
    public final MyTextView tvNo;
    public final MyTextView tvQuestion;
    public final MyTextView tvQuestionYesNo;
    public final MyTextView tvTimelineText;
    public final MyTextView tvYes;
    /**
     * Set to -1, with every bit on, so a new instance counts as needing a bind until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_category, 2);
        sViewsWithIds.put(R.id.tv_question, 3);
        sViewsWithIds.put(R.id.et_question, 4);
        sViewsWithIds.put(R.id.tv_example_splitt, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.tvYes, 7);
        sViewsWithIds.put(R.id.tvNo, 8);
        sViewsWithIds.put(R.id.tv_question_yes_no, 9);
        sViewsWithIds.put(R.id.llFourAnswer, 10);
        sViewsWithIds.put(R.id.etAnswerOne, 11);
        sViewsWithIds.put(R.id.etAnswerTwo, 12);
        sViewsWithIds.put(R.id.etAnswerThree, 13);
        sViewsWithIds.put(R.id.etAnswerFour, 14);
        sViewsWithIds.put(R.id.fl_timeline, 15);
        sViewsWithIds.put(R.id.tvTimelineText, 16);
        sViewsWithIds.put(R.id.spinnerTimeline, 17);
        sViewsWithIds.put(R.id.btnDone, 18);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any toolbar bit with the full-refresh value 2, invalidates the nested
            // toolbar as well, and asks for a rebind.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding's flags are non-zero or the toolbar binding still has
            // work; it returns false only when both are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the toolbar, matching the one tracked field declared through super; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // A change with field id 0 sets bit value 1, so flags of 2 become 3. Other field ids leave
        // the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags inside the lock, so changes reported during the pass mark the
        // binding dirty again for the next one. Only the toolbar's bindings are then run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    public ActivityAddQuestionProSplittBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills a 19-slot array in one tree walk: the root at 0, the toolbar binding at 1 and the
        // id views at 2 to 18. Each cast below has to match the view type in its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnDone = (MyButton) bindings[18];
        this.etAnswerFour = (MyEditText) bindings[14];
        this.etAnswerOne = (MyEditText) bindings[11];
        this.etAnswerThree = (MyEditText) bindings[13];
        this.etAnswerTwo = (MyEditText) bindings[12];
        this.etQuestion = (MyEditText) bindings[4];
        this.flTimeline = (FrameLayout) bindings[15];
        this.linearLayout = (LinearLayout) bindings[6];
        this.llFourAnswer = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag checked in bind, and setRootTag below links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.spinnerTimeline = (Spinner) bindings[17];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so that it is tracked together with this one.
        setContainedBinding(this.toolbar);
        this.tvCategory = (MyTextView) bindings[2];
        this.tvExampleSplitt = (MyTextView) bindings[5];
        this.tvNo = (MyTextView) bindings[8];
        this.tvQuestion = (MyTextView) bindings[3];
        this.tvQuestionYesNo = (MyTextView) bindings[9];
        this.tvTimelineText = (MyTextView) bindings[16];
        this.tvYes = (MyTextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty so the first bind pass runs on the new instance.
        invalidateAll();
    }
    @NonNull
    public static ActivityAddQuestionProSplittBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddQuestionProSplittBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddQuestionProSplittBinding)DataBindingUtil.<ActivityAddQuestionProSplittBinding>inflate(inflater, com.telletia.business.R.layout.activity_add_question_pro_splitt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddQuestionProSplittBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddQuestionProSplittBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout params are dropped, then verifies and
        // binds the new view.
        return bind(inflater.inflate(com.telletia.business.R.layout.activity_add_question_pro_splitt, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddQuestionProSplittBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddQuestionProSplittBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or a root already bound and left with its tag
        // cleared, fails here with a RuntimeException showing the tag it found.
        if (!"layout/activity_add_question_pro_splitt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddQuestionProSplittBinding(bindingComponent, view);
    }
}
