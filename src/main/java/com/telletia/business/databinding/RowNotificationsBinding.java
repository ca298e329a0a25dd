/*
 * Binds the row_notifications layout: a private root LinearLayout and seven public children, among
 * them the accept and reject texts inside llAcceptRejectButtons. A view comes in through inflate
 * or bind, where its layout tag is checked, and the constructor has mapBindings fill an 8-slot
 * array once before casting each slot. The root is kept only for clearing its tag, since callers
 * use the binding's root view instead. No variables exist, so the dirty flag handled by
 * invalidateAll, hasPendingBindings and executeBindings under one lock is the only state.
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
import com.telletia.business.widgets.MyTextView;

public class RowNotificationsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids map to slots 1 to 7, and slot 0 is the root, so the array holds 7 + 1 = 8 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivUser, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvNotificationContent, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.llAcceptRejectButtons, 5);
        sViewsWithIds.put(R.id.tvReject, 6);
        sViewsWithIds.put(R.id.tvAccept, 7);
    }
    // views
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final LinearLayout llAcceptRejectButtons;
    /**
     * Private because callers reach the root through the binding itself; it is kept here only so
     * its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MyTextView tvAccept;
    @NonNull
    public final MyTextView tvName;
    @NonNull
    public final MyTextView tvNotificationContent;
    @NonNull
    public final MyTextView tvReject;
    @NonNull
    public final MyTextView tvTime;

    public RowNotificationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once. A change to any view's class in the layout makes the matching
        // cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivUser = (ImageView) bindings[1];
        this.llAcceptRejectButtons = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind matched, before setRootTag links this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.tvAccept = (MyTextView) bindings[7];
        this.tvName = (MyTextView) bindings[2];
        this.tvNotificationContent = (MyTextView) bindings[3];
        this.tvReject = (MyTextView) bindings[6];
        this.tvTime = (MyTextView) bindings[4];
        setRootTag(root);
        // The field initializer has left mDirtyFlags at all ones; this sets it to 0x1 and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True after construction or invalidateAll, and false once executeBindings has run.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
    public static RowNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowNotificationsBinding>inflate(inflater, R.layout.row_notifications, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.row_notifications, null, false), bindingComponent);
    }
    @NonNull
    public static RowNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowNotificationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the tag equals this layout's marker; a view with no tag reports "null".
        if (!"layout/row_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowNotificationsBinding(bindingComponent, view);
    }
}
