/*
 * Binds the views of the dialog_filter layout to typed public fields, so callers reach the
 * buttons, check boxes, category list and time spinner without looking them up. Every static
 * inflate and bind overload ends in the constructor, either directly or through DataBindingUtil,
 * and bind first checks the root's layout tag. The constructor walks the view tree once into an
 * array indexed by sViewsWithIds, casts each slot into its field, then marks the binding dirty.
 * The layout has no variables or observable fields, so executeBindings only clears the dirty flags
 * and writes nothing into the views.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyTextView;

public class DialogFilterBinding extends ViewDataBinding {
    @NonNull
    public final MyButton btnApply;
    @NonNull
    public final MyButton btnCancel;
    @NonNull
    public final CheckBox cbInternational;
    @NonNull
    public final CheckBox cbOnlyConnections;
    @NonNull
    public final Guideline firstGuideline;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout llInterNational;
    @NonNull
    public final LinearLayout llOnlyConnections;
    @NonNull
    public final MyTextView myTextView;
    @NonNull
    public final MyTextView myTextView2;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final Spinner spinnerSelectTime;
    @NonNull
    public final MyTextView tvBusinessSplitts;
    @NonNull
    public final MyTextView tvConsumerSplitts;
    @NonNull
    public final MyTextView tvSelectTime;
    /**
     * The root CardView always occupies slot 0 of the mapped array; callers reach it through
     * getRoot rather than this private field.
     */
    @NonNull
    private final CardView mboundView0;

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the constructor's array; ids take slots 1 to 15 because slot
     * 0 is reserved for the root, which is why mapBindings is asked for 16 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.tvConsumerSplitts, 2);
        sViewsWithIds.put(R.id.tvBusinessSplitts, 3);
        sViewsWithIds.put(R.id.myTextView, 4);
        sViewsWithIds.put(R.id.firstGuideline, 5);
        sViewsWithIds.put(R.id.rvCategory, 6);
        sViewsWithIds.put(R.id.llOnlyConnections, 7);
        sViewsWithIds.put(R.id.cbOnlyConnections, 8);
        sViewsWithIds.put(R.id.llInterNational, 9);
        sViewsWithIds.put(R.id.cbInternational, 10);
        sViewsWithIds.put(R.id.myTextView2, 11);
        sViewsWithIds.put(R.id.tvSelectTime, 12);
        sViewsWithIds.put(R.id.btnCancel, 13);
        sViewsWithIds.put(R.id.btnApply, 14);
        sViewsWithIds.put(R.id.spinnerSelectTime, 15);
    }

    public DialogFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root once and fills the array at the slots from
        // sViewsWithIds, with the tagged root at 0; if the layout changes a view's type, its cast
        // below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnApply = (MyButton) bindings[14];
        this.btnCancel = (MyButton) bindings[13];
        this.cbInternational = (CheckBox) bindings[10];
        this.cbOnlyConnections = (CheckBox) bindings[8];
        this.firstGuideline = (Guideline) bindings[5];
        this.linearLayout = (LinearLayout) bindings[1];
        this.llInterNational = (LinearLayout) bindings[9];
        this.llOnlyConnections = (LinearLayout) bindings[7];
        this.mboundView0 = (CardView) bindings[0];
        // Clears the plain layout tag that bind checked, so handing this same root to bind again
        // finds no matching tag and throws.
        this.mboundView0.setTag(null);
        this.myTextView = (MyTextView) bindings[4];
        this.myTextView2 = (MyTextView) bindings[11];
        this.rvCategory = (RecyclerView) bindings[6];
        this.spinnerSelectTime = (Spinner) bindings[15];
        this.tvBusinessSplitts = (MyTextView) bindings[3];
        this.tvConsumerSplitts = (MyTextView) bindings[2];
        this.tvSelectTime = (MyTextView) bindings[12];
        // Stores this binding on the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the instance lock, the same lock executeBindings holds while
        // it reads and clears them, so a request cannot slip between that read and clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // sIncludes is null, so there are no child bindings to consult and only this binding's
            // own flags decide the answer.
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
        // The superclass was given 0 observable fields, so no field listener exists and nothing
        // here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; with no variables, no view is updated
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogFilterBinding)DataBindingUtil.<DialogFilterBinding>inflate(inflater, R.layout.dialog_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false leaves the XML root's layout params
        // unresolved against any parent; the view then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.dialog_filter, null, false), bindingComponent);
    }
    @NonNull
    public static DialogFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or a root already bound here whose tag was cleared,
        // fails with its actual tag in the message.
        if (!"layout/dialog_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFilterBinding(bindingComponent, view);
    }
}
