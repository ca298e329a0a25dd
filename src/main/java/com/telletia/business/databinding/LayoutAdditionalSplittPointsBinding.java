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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyTextView;

/**
 * Holds references to the views of layout_additional_splitt_points, the bottom dialog in which a
 * business grants extra Splitt points with an expiry date for one answer.
 */
public class LayoutAdditionalSplittPointsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the layout from top to bottom: close icon, points field, expiry date, submit
     * button. The root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCross, 1);
        sViewsWithIds.put(R.id.etSplittPoints, 2);
        sViewsWithIds.put(R.id.tvExpirationDate, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }
    // views
    @NonNull
    public final MyButton btnSubmit;
    @NonNull
    public final MyEditText etSplittPoints;
    @NonNull
    public final ImageView ivCross;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with the expiry_date text. Callers treat that text as no date picked, and the date
     * picker replaces it with the chosen date.
     */
    @NonNull
    public final MyTextView tvExpirationDate;

    public LayoutAdditionalSplittPointsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the highest slot (4, btnSubmit) plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSubmit = (MyButton) bindings[4];
        this.etSplittPoints = (MyEditText) bindings[2];
        this.ivCross = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared once mapBindings has used it.
        this.mboundView0.setTag(null);
        this.tvExpirationDate = (MyTextView) bindings[3];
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
    public static LayoutAdditionalSplittPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAdditionalSplittPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutAdditionalSplittPointsBinding>inflate(inflater, R.layout.layout_additional_splitt_points, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutAdditionalSplittPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAdditionalSplittPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_additional_splitt_points, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutAdditionalSplittPointsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A dialog view inflated from any other layout fails here, because its root tag names that
     * layout.
     */
    @NonNull
    public static LayoutAdditionalSplittPointsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_additional_splitt_points_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAdditionalSplittPointsBinding(bindingComponent, view);
    }
}
