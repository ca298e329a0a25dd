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
import android.widget.ImageView;

import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

/**
 * Holds references to the views of layout_cell_gift, one gift of the gift store: a blurred picture
 * with the title, points and expiry date over it.
 */
public class LayoutCellGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The picture comes first so the texts are drawn over it; the root card takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivGiftImage, 1);
        sViewsWithIds.put(R.id.tvGiftTitle, 2);
        sViewsWithIds.put(R.id.tvPoints, 3);
        sViewsWithIds.put(R.id.tvExpDate, 4);
    }
    // views
    @NonNull
    public final ImageView ivGiftImage;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final MyTextView tvExpDate;
    @NonNull
    public final MyTextView tvGiftTitle;
    @NonNull
    public final MyTextView tvPoints;

    public LayoutCellGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the highest slot (4, tvExpDate) plus the root's slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivGiftImage = (ImageView) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // The root card has no id, so it stays private; its layout tag is cleared here.
        this.mboundView0.setTag(null);
        this.tvExpDate = (MyTextView) bindings[4];
        this.tvGiftTitle = (MyTextView) bindings[2];
        this.tvPoints = (MyTextView) bindings[3];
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
    public static LayoutCellGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCellGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCellGiftBinding>inflate(inflater, R.layout.layout_cell_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCellGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCellGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_cell_gift, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutCellGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag names layout_cell_gift.
     */
    @NonNull
    public static LayoutCellGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_cell_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCellGiftBinding(bindingComponent, view);
    }
}
