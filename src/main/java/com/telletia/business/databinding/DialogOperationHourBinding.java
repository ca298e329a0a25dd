/*
 * Binds the views of the dialog_operation_hour layout to typed public fields: one check box, one
 * row layout and a start and an end time text view for each of seven days, plus a heading and
 * cancel and apply buttons. All static factories lead to the constructor, which maps the view tree
 * once into a 32-slot array and casts each slot into its field. bind refuses a root whose tag is
 * not this layout's, and the constructor clears that tag after mapping. With no layout variables
 * or observable fields, invalidateAll only sets the dirty flags and executeBindings only clears
 * them; no view values are written.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyCheckBox;
import com.telletia.business.widgets.MyTextView;

public class DialogOperationHourBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor; its view type must match the one at
     * that id in the layout, or the constructor's cast fails.
     */
    @NonNull
    public final MyButton btnApply;
    @NonNull
    public final MyButton btnCancel;
    /**
     * The day check boxes sit at slots 2, 6, 10 and onward in steps of 4, each opening its day's
     * group of four slots.
     */
    @NonNull
    public final MyCheckBox cbFriday;
    @NonNull
    public final MyCheckBox cbMonday;
    @NonNull
    public final MyCheckBox cbSaturday;
    @NonNull
    public final MyCheckBox cbSunday;
    @NonNull
    public final MyCheckBox cbThursday;
    @NonNull
    public final MyCheckBox cbTuesday;
    @NonNull
    public final MyCheckBox cbWednesday;
    /**
     * Within a day's group the start time is at the check box slot plus 2 and the end time at plus
     * 3; Wednesday's check box at 10 gives its start time at 12 and end time at 13.
     */
    @NonNull
    public final TextView etFriEndTime;
    @NonNull
    public final TextView etFriStartTime;
    @NonNull
    public final TextView etMonEndTime;
    @NonNull
    public final TextView etMonStartTime;
    @NonNull
    public final TextView etSatEndTime;
    @NonNull
    public final TextView etSatStartTime;
    @NonNull
    public final TextView etSunEndTime;
    @NonNull
    public final TextView etSunStartTime;
    @NonNull
    public final TextView etThurEndTime;
    @NonNull
    public final TextView etThurStartTime;
    @NonNull
    public final TextView etTueEndTime;
    @NonNull
    public final TextView etTueStartTime;
    @NonNull
    public final TextView etWedEndTime;
    @NonNull
    public final TextView etWedStartTime;
    /**
     * Each day's row layout takes the slot right after its check box; Sunday's check box at 26
     * puts llSunday at 27.
     */
    @NonNull
    public final LinearLayout llFriday;
    @NonNull
    public final LinearLayout llMonday;
    @NonNull
    public final LinearLayout llSaturday;
    @NonNull
    public final LinearLayout llSunday;
    @NonNull
    public final LinearLayout llThursday;
    @NonNull
    public final LinearLayout llTuesday;
    @NonNull
    public final LinearLayout llWednesday;
    @NonNull
    public final MyTextView myTextView;
    /**
     * The root CardView, always at slot 0; callers use getRoot to reach it.
     */
    @NonNull
    private final CardView mboundView0;

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the heading, then seven groups of four run from Monday in the order check box,
     * row, start, end, so day k counted from Monday as 0 starts at 2 + 4k; Friday, k = 4, gets 18
     * to 21 and Sunday ends at 29, leaving 30 and 31 for the buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.myTextView, 1);
        sViewsWithIds.put(R.id.cbMonday, 2);
        sViewsWithIds.put(R.id.llMonday, 3);
        sViewsWithIds.put(R.id.etMonStartTime, 4);
        sViewsWithIds.put(R.id.etMonEndTime, 5);
        sViewsWithIds.put(R.id.cbTuesday, 6);
        sViewsWithIds.put(R.id.llTuesday, 7);
        sViewsWithIds.put(R.id.etTueStartTime, 8);
        sViewsWithIds.put(R.id.etTueEndTime, 9);
        sViewsWithIds.put(R.id.cbWednesday, 10);
        sViewsWithIds.put(R.id.llWednesday, 11);
        sViewsWithIds.put(R.id.etWedStartTime, 12);
        sViewsWithIds.put(R.id.etWedEndTime, 13);
        sViewsWithIds.put(R.id.cbThursday, 14);
        sViewsWithIds.put(R.id.llThursday, 15);
        sViewsWithIds.put(R.id.etThurStartTime, 16);
        sViewsWithIds.put(R.id.etThurEndTime, 17);
        sViewsWithIds.put(R.id.cbFriday, 18);
        sViewsWithIds.put(R.id.llFriday, 19);
        sViewsWithIds.put(R.id.etFriStartTime, 20);
        sViewsWithIds.put(R.id.etFriEndTime, 21);
        sViewsWithIds.put(R.id.cbSaturday, 22);
        sViewsWithIds.put(R.id.llSaturday, 23);
        sViewsWithIds.put(R.id.etSatStartTime, 24);
        sViewsWithIds.put(R.id.etSatEndTime, 25);
        sViewsWithIds.put(R.id.cbSunday, 26);
        sViewsWithIds.put(R.id.llSunday, 27);
        sViewsWithIds.put(R.id.etSunStartTime, 28);
        sViewsWithIds.put(R.id.etSunEndTime, 29);
        sViewsWithIds.put(R.id.btnCancel, 30);
        sViewsWithIds.put(R.id.btnApply, 31);
    }

    public DialogOperationHourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length 32 is the root's slot 0 plus the 31 mapped ids; mapBindings fills each
        // slot from one walk of the tree under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.btnApply = (MyButton) bindings[31];
        this.btnCancel = (MyButton) bindings[30];
        this.cbFriday = (MyCheckBox) bindings[18];
        this.cbMonday = (MyCheckBox) bindings[2];
        this.cbSaturday = (MyCheckBox) bindings[22];
        this.cbSunday = (MyCheckBox) bindings[26];
        this.cbThursday = (MyCheckBox) bindings[14];
        this.cbTuesday = (MyCheckBox) bindings[6];
        this.cbWednesday = (MyCheckBox) bindings[10];
        this.etFriEndTime = (TextView) bindings[21];
        this.etFriStartTime = (TextView) bindings[20];
        this.etMonEndTime = (TextView) bindings[5];
        this.etMonStartTime = (TextView) bindings[4];
        this.etSatEndTime = (TextView) bindings[25];
        this.etSatStartTime = (TextView) bindings[24];
        this.etSunEndTime = (TextView) bindings[29];
        this.etSunStartTime = (TextView) bindings[28];
        this.etThurEndTime = (TextView) bindings[17];
        this.etThurStartTime = (TextView) bindings[16];
        this.etTueEndTime = (TextView) bindings[9];
        this.etTueStartTime = (TextView) bindings[8];
        this.etWedEndTime = (TextView) bindings[13];
        this.etWedStartTime = (TextView) bindings[12];
        this.llFriday = (LinearLayout) bindings[19];
        this.llMonday = (LinearLayout) bindings[3];
        this.llSaturday = (LinearLayout) bindings[23];
        this.llSunday = (LinearLayout) bindings[27];
        this.llThursday = (LinearLayout) bindings[15];
        this.llTuesday = (LinearLayout) bindings[7];
        this.llWednesday = (LinearLayout) bindings[11];
        this.mboundView0 = (CardView) bindings[0];
        // Removes the layout tag that bind tested, so a second bind on this root no longer passes
        // that check.
        this.mboundView0.setTag(null);
        this.myTextView = (MyTextView) bindings[1];
        // Attaches this binding to the root so the library can look it up from the view.
        setRootTag(root);
        // Lowers the flags from their all-ones start to 1 and asks for a rebind; until
        // executeBindings clears them, hasPendingBindings is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing the flags under the instance lock keeps them consistent with the locked
        // read-and-clear in executeBindings, even across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included layouts exist, so pending work depends only on this binding's flags being
        // nonzero.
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
        // Zero observable fields were declared to the superclass, so no field change can reach
        // here and false is returned every time.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are captured and reset together; nothing is applied to the views afterwards
        // because the layout binds no values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static DialogOperationHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOperationHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This path lets DataBindingUtil inflate against the given parent, so the XML root's
        // layout params are resolved against it and the view may be attached when attachToRoot is
        // true.
        return (DialogOperationHourBinding)DataBindingUtil.<DialogOperationHourBinding>inflate(inflater, R.layout.dialog_operation_hour, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogOperationHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOperationHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then handed to bind, which still
        // checks its tag.
        return bind(inflater.inflate(R.layout.dialog_operation_hour, null, false), bindingComponent);
    }
    @NonNull
    public static DialogOperationHourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOperationHourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else, including a root
        // already bound and cleared here, throws with the tag it actually has.
        if (!"layout/dialog_operation_hour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOperationHourBinding(bindingComponent, view);
    }
}
