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
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

/**
 * Holds references to the views of layout_cell_survey_analytics, the answer counts of one
 * multiple-choice survey question, from strongly disagree (tvValue0) to strongly agree (tvValue4).
 * It is included five times in fragment_survey_analytics_view.
 */
public class LayoutCellSurveyAnalyticsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_value_0 to tv_value_4 take slots 1 to 5 in answer order. The root llSurveyMcq takes slot
     * 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_value_0, 1);
        sViewsWithIds.put(R.id.tv_value_1, 2);
        sViewsWithIds.put(R.id.tv_value_2, 3);
        sViewsWithIds.put(R.id.tv_value_3, 4);
        sViewsWithIds.put(R.id.tv_value_4, 5);
    }
    // views
    /**
     * The root. When the layout is included, the include's id replaces the root's own id, so
     * callers reach it only through this field.
     */
    @NonNull
    public final LinearLayout llSurveyMcq;
    @NonNull
    public final MyTextView tvValue0;
    @NonNull
    public final MyTextView tvValue1;
    @NonNull
    public final MyTextView tvValue2;
    @NonNull
    public final MyTextView tvValue3;
    @NonNull
    public final MyTextView tvValue4;

    public LayoutCellSurveyAnalyticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root slot plus five counts, one more than the highest slot (5).
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llSurveyMcq = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it.
        this.llSurveyMcq.setTag(null);
        this.tvValue0 = (MyTextView) bindings[1];
        this.tvValue1 = (MyTextView) bindings[2];
        this.tvValue2 = (MyTextView) bindings[3];
        this.tvValue3 = (MyTextView) bindings[4];
        this.tvValue4 = (MyTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a non-zero flag so a pass is pending, then asks for one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables are declared for this layout, so every id is reported as set and the value is
     * dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flags under the lock. There are no expressions, so no view is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static LayoutCellSurveyAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCellSurveyAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCellSurveyAnalyticsBinding>inflate(inflater, R.layout.layout_cell_survey_analytics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCellSurveyAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCellSurveyAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_cell_survey_analytics, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutCellSurveyAnalyticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag names layout_cell_survey_analytics. The
     * including binding calls this for each of its five includes.
     */
    @NonNull
    public static LayoutCellSurveyAnalyticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_cell_survey_analytics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCellSurveyAnalyticsBinding(bindingComponent, view);
    }
}
