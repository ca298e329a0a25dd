/*
 * Data-binding class for the add-gift-store screen. It finds each view once, exposes it as a
 * public field and wraps the included toolbar as a nested binding. Apart from the views, its only
 * bound state is that toolbar binding, so a bind pass just forwards to it. mDirtyFlags records
 * pending work: value 2 means a full invalidation and bit value 1 means the toolbar reported a
 * change. The static inflate and bind methods all end in the constructor once the root tag has
 * been checked.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.telletia.business.R;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyTextView;

public class ActivityAddGiftStoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final MyEditText etCouponQuantity;
    public final MyEditText etPoints;
    public final MyEditText etPromoCode;
    public final MyEditText etQuantityPerUser;
    public final MyEditText etTitle;
    public final FrameLayout flCategories;
    public final ImageView ivCameraCover;
    public final ImageView ivGiftImage;
    public final LinearLayout llAdd;
    public final LinearLayout llPickImage;
    @NonNull
    private final RelativeLayout mboundView0;
    public final Spinner spCategory;
    @Nullable
    public final ToolbarBinding toolbar;
    public final MyTextView tvCategories;
    public final MyTextView tvCategoryError;
    public final MyTextView tvExpiryDate;
    /**
     * Starting at -1, with every bit set, marks a new binding as pending; the constructor's
     * invalidateAll then sets it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gift_image, 2);
        sViewsWithIds.put(R.id.ll_pick_image, 3);
        sViewsWithIds.put(R.id.iv_camera_cover, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.et_points, 6);
        sViewsWithIds.put(R.id.flCategories, 7);
        sViewsWithIds.put(R.id.tvCategories, 8);
        sViewsWithIds.put(R.id.spCategory, 9);
        sViewsWithIds.put(R.id.tvCategoryError, 10);
        sViewsWithIds.put(R.id.et_coupon_quantity, 11);
        sViewsWithIds.put(R.id.et_quantity_per_user, 12);
        sViewsWithIds.put(R.id.et_promo_code, 13);
        sViewsWithIds.put(R.id.tv_expiry_date, 14);
        sViewsWithIds.put(R.id.ll_add, 15);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending toolbar bit is folded into the full refresh.
            // The toolbar is invalidated too, and a rebind is requested.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if any local flag is set or if the toolbar binding has its own.
            // For example, flags of 0 with a dirty toolbar still return true.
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
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks this binding dirty, turning flags of 0 into 1 or flags of 2 into
        // 3. Other ids return false.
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
        // Reads and clears the flags under the lock, so a change that arrives mid-pass sets them
        // again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    public ActivityAddGiftStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once to fill a 16-slot array: slot 0 is the root, 1 the toolbar
        // binding and 2 to 15 the views in sViewsWithIds. The casts below rely on those slot
        // numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etCouponQuantity = (MyEditText) bindings[11];
        this.etPoints = (MyEditText) bindings[6];
        this.etPromoCode = (MyEditText) bindings[13];
        this.etQuantityPerUser = (MyEditText) bindings[12];
        this.etTitle = (MyEditText) bindings[5];
        this.flCategories = (FrameLayout) bindings[7];
        this.ivCameraCover = (ImageView) bindings[4];
        this.ivGiftImage = (ImageView) bindings[2];
        this.llAdd = (LinearLayout) bindings[15];
        this.llPickImage = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.spCategory = (Spinner) bindings[9];
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.tvCategories = (MyTextView) bindings[8];
        this.tvCategoryError = (MyTextView) bindings[10];
        this.tvExpiryDate = (MyTextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static ActivityAddGiftStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddGiftStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddGiftStoreBinding)DataBindingUtil.<ActivityAddGiftStoreBinding>inflate(inflater, com.telletia.business.R.layout.activity_add_gift_store, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddGiftStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddGiftStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are ignored, then checks and binds
        // the new view.
        return bind(inflater.inflate(com.telletia.business.R.layout.activity_add_gift_store, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddGiftStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddGiftStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view, including an
        // already bound root whose tag was cleared, fails with a RuntimeException that names the
        // tag it found.
        if (!"layout/activity_add_gift_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddGiftStoreBinding(bindingComponent, view);
    }
}
