/*
 * Gives typed access to the views of the survey yes/no cell layout: a RelativeLayout root, two
 * LinearLayout rows, two MyTextView labels and a plain View. It binds no data to them. A static
 * id-to-slot table lets mapBindings collect the views into an array, and the constructor copies
 * each slot into a final field. The inflate and bind factories all reach that constructor through
 * a tag check on the root. Pending-rebind state lives in one dirty-flag long that is guarded by
 * the instance lock: invalidateAll raises it and executeBindings clears it.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

public class LayoutCellSurveyYesNoBinding extends ViewDataBinding {

    /**
     * Null since this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each child id its slot in the mapBindings array; slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The yes side takes slots 1 and 2, the line takes 3, and the no side takes 4 and 5.
        sViewsWithIds.put(R.id.rl_yes, 1);
        sViewsWithIds.put(R.id.tv_value_yes, 2);
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.rl_no, 4);
        sViewsWithIds.put(R.id.tv_value_no, 5);
    }

    @NonNull
    public final LinearLayout rlNo;

    @NonNull
    public final RelativeLayout rlSurveyYesNo;

    @NonNull
    public final LinearLayout rlYes;

    @NonNull
    public final MyTextView tvValueNo;

    @NonNull
    public final MyTextView tvValueYes;

    @NonNull
    public final View vLine;

    /**
     * All bits set at first, so a pending rebind is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutCellSurveyYesNoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers slots 0 to 5, meaning the root plus the five mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order, so each index must match the table. For
        // example, rlNo reads slot 4, which the table gives to R.id.rl_no. A view of another type
        // under that id would make the cast throw ClassCastException.
        this.rlNo = (LinearLayout) bindings[4];
        this.rlSurveyYesNo = (RelativeLayout) bindings[0];
        // Removing the layout tag string here makes a second bind on this root fail the tag check.
        this.rlSurveyYesNo.setTag(null);
        this.rlYes = (LinearLayout) bindings[1];
        this.tvValueNo = (MyTextView) bindings[5];
        this.tvValueYes = (MyTextView) bindings[2];
        this.vLine = (View) bindings[3];
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, leaving executeBindings to run later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, any id is accepted without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // Zero observed fields were passed to the super constructor, so no field change
                // can mark this binding dirty.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Resets the dirty flags under the lock and updates no views, since nothing is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutCellSurveyYesNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCellSurveyYesNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCellSurveyYesNoBinding>inflate(inflater, com.telletia.business.R.layout.layout_cell_survey_yes_no, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCellSurveyYesNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCellSurveyYesNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then sends the view through bind so the tag is
        // checked.
        return bind(inflater.inflate(com.telletia.business.R.layout.layout_cell_survey_yes_no, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCellSurveyYesNoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCellSurveyYesNoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag this constructor already cleared, fails
        // this comparison and throws.
        if (!"layout/layout_cell_survey_yes_no_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCellSurveyYesNoBinding(bindingComponent, view);
    }
}
