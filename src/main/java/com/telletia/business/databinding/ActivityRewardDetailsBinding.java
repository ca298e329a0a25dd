/*
 * Maps the inflated activity_reward_details tree onto typed fields and keeps the included toolbar
 * binding in step with it. The constructor splits what mapBindings finds into slots: 0 is the
 * root, 1 is the toolbar binding, and 2 to 7 are the views with ids. It then marks everything
 * dirty and requests a first pass. Pending work lives in mDirtyFlags under the object's lock.
 * Toolbar changes reach it through onFieldChange, and executeBindings clears the bits and then
 * runs the toolbar's pending bindings. The static inflate and bind methods are the entry points,
 * and bind accepts only a root that still carries its layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyTextView;

/**
 * Binding for activity_reward_details: the included toolbar, the business picture and name, the
 * reward, its expiry and terms, and the redeem button.
 */
public class ActivityRewardDetailsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Here those slots are 2
     * to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MyButton btnRedeem;
    @NonNull
    public final ImageView ivBusinessProfile;
    /**
     * Bit field of pending work, read and written only under the lock on this. It starts at -1,
     * with all bits set, until invalidateAll narrows it.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ToolbarBinding toolbar;
    @NonNull
    public final MyTextView tvBusinessName;
    @NonNull
    public final MyTextView tvExpiryValue;
    @NonNull
    public final MyTextView tvRewardValue;
    @NonNull
    public final MyTextView tvTermsValue;

    static {
        // Sized 8 to match the slot count passed to mapBindings. Only slot 0, the root, has an
        // include.
        sIncludes = new IncludedLayouts(8);
        // The include tagged "toolbar" goes into slot 1 and is bound with R.layout.toolbar, so
        // bindings[1] holds a ToolbarBinding rather than a View.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBusinessProfile, 2);
        sViewsWithIds.put(R.id.tvBusinessName, 3);
        sViewsWithIds.put(R.id.tvRewardValue, 4);
        sViewsWithIds.put(R.id.tvExpiryValue, 5);
        sViewsWithIds.put(R.id.tvTermsValue, 6);
        sViewsWithIds.put(R.id.btnRedeem, 7);
    }

    public ActivityRewardDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Field 0 is the toolbar binding, which
        // onFieldChange matches.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnRedeem = (MyButton) bindings[7];
        this.ivBusinessProfile = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so a rebind the toolbar asks for is routed
        // through this one.
        setContainedBinding(this.toolbar);
        this.tvBusinessName = (MyTextView) bindings[3];
        this.tvExpiryValue = (MyTextView) bindings[5];
        this.tvRewardValue = (MyTextView) bindings[4];
        this.tvTermsValue = (MyTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; bit 0 for toolbar changes.
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated as well, so the first pass after construction rebinds it too.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, since the class holds no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A true result tells the base class that a rebind is needed.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // Only a whole-object change (fieldId 0) marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are swapped to zero under the lock, so a change that arrives during the pass
            // sets new bits for the next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityRewardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRewardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for this layout id. With a parent and
        // attachToRoot false, the root gets that parent's layout params without being added to it.
        return (ActivityRewardDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reward_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRewardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRewardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root gets no layout params from one, and the caller attaches it.
        return bind(inflater.inflate(R.layout.activity_reward_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRewardDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRewardDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An inflated root carries this tag until the constructor clears it, so views from other
        // layouts and roots that were already bound both throw here.
        if (!"layout/activity_reward_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRewardDetailsBinding(bindingComponent, view);
    }
}
