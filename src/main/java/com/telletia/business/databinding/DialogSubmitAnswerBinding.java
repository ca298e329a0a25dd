/*
 * Binds the views of the dialog_submit_answer layout to typed public fields: a heading, an answer
 * text field, a radio group with four buttons, a radio group with two buttons, and cancel and
 * submit buttons. Every static inflate or bind overload reaches the constructor, which maps the
 * tree into a 13-slot array and casts each slot into its field. bind rejects a root without this
 * layout's tag, and the constructor clears that tag once mapping is done. No values are bound, so
 * the dirty flags only record whether a rebind was requested.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyRadioButton;
import com.telletia.business.widgets.MyTextView;

public class DialogSubmitAnswerBinding extends ViewDataBinding {
    @NonNull
    public final MyButton btnCancel;
    @NonNull
    public final MyButton btnSubmit;
    @NonNull
    public final MyEditText etAnswer;
    @NonNull
    public final MyTextView myTextView3;
    /**
     * The four lettered buttons take slots 4 to 7, right after rgFourOptions at 3, and the
     * two-option buttons take 9 and 10, right after rgTwoOptions at 8.
     */
    @NonNull
    public final MyRadioButton rbA;
    @NonNull
    public final MyRadioButton rbAOfTwoOptions;
    @NonNull
    public final MyRadioButton rbB;
    @NonNull
    public final MyRadioButton rbBOfTwoOptions;
    @NonNull
    public final MyRadioButton rbC;
    @NonNull
    public final MyRadioButton rbD;
    @NonNull
    public final RadioGroup rgFourOptions;
    @NonNull
    public final RadioGroup rgTwoOptions;
    /**
     * Root CardView at slot 0, reached by callers through getRoot.
     */
    @NonNull
    private final CardView mboundView0;

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Twelve ids occupy slots 1 to 12, which with the root's slot 0 makes the 13 entries the
     * constructor requests.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.myTextView3, 1);
        sViewsWithIds.put(R.id.etAnswer, 2);
        sViewsWithIds.put(R.id.rgFourOptions, 3);
        sViewsWithIds.put(R.id.rbA, 4);
        sViewsWithIds.put(R.id.rbB, 5);
        sViewsWithIds.put(R.id.rbC, 6);
        sViewsWithIds.put(R.id.rbD, 7);
        sViewsWithIds.put(R.id.rgTwoOptions, 8);
        sViewsWithIds.put(R.id.rbAOfTwoOptions, 9);
        sViewsWithIds.put(R.id.rbBOfTwoOptions, 10);
        sViewsWithIds.put(R.id.btnCancel, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
    }

    public DialogSubmitAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the view tree fills the array by the slots in sViewsWithIds; each cast below
        // relies on the layout keeping that view's type.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnCancel = (MyButton) bindings[11];
        this.btnSubmit = (MyButton) bindings[12];
        this.etAnswer = (MyEditText) bindings[2];
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the plain tag means this root fails the tag check if bind is called on it
        // again.
        this.mboundView0.setTag(null);
        this.myTextView3 = (MyTextView) bindings[1];
        this.rbA = (MyRadioButton) bindings[4];
        this.rbAOfTwoOptions = (MyRadioButton) bindings[9];
        this.rbB = (MyRadioButton) bindings[5];
        this.rbBOfTwoOptions = (MyRadioButton) bindings[10];
        this.rbC = (MyRadioButton) bindings[6];
        this.rbD = (MyRadioButton) bindings[7];
        this.rgFourOptions = (RadioGroup) bindings[3];
        this.rgTwoOptions = (RadioGroup) bindings[8];
        setRootTag(root);
        // Sets the flags to 1, replacing their all-ones start, and schedules a rebind;
        // hasPendingBindings stays true until executeBindings resets them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards the flags so this write cannot interleave with the
        // read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With sIncludes null there are no nested bindings, so only this binding's flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 observable fields, so this always answers false and
        // never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags as one locked step; no view changes follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static DialogSubmitAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSubmitAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the supplied parent, honouring attachToRoot, and
        // returns this binding type.
        return (DialogSubmitAnswerBinding)DataBindingUtil.<DialogSubmitAnswerBinding>inflate(inflater, R.layout.dialog_submit_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSubmitAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSubmitAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and without attaching leaves the root's XML layout params
        // unresolved; bind then validates the tag.
        return bind(inflater.inflate(R.layout.dialog_submit_answer, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSubmitAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSubmitAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; any other tag, or none, throws with the
        // value found.
        if (!"layout/dialog_submit_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSubmitAnswerBinding(bindingComponent, view);
    }
}
