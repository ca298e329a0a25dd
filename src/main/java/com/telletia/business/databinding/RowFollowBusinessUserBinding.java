/*
 * Binds the row_follow_business_user layout to six typed fields: the root LinearLayout llRow and
 * five children found by id. Callers get an instance through inflate, which inflates and binds, or
 * through bind, which checks the view's layout tag first. The constructor has mapBindings fill a
 * 6-slot array once and casts each slot. No variables are declared, so the invalidateAll,
 * hasPendingBindings and executeBindings methods only set, test and clear one dirty flag under a
 * shared lock.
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

public class RowFollowBusinessUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map. Slot 0 is the root, so five ids plus the root give the array size of 6 used
     * in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_user, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.ivCheckBox, 3);
        sViewsWithIds.put(R.id.btnFollow, 4);
        sViewsWithIds.put(R.id.btnBlock, 5);
    }
    // views
    @NonNull
    public final MyButton btnBlock;
    @NonNull
    public final MyButton btnFollow;
    @NonNull
    public final ImageView ivCheckBox;
    @NonNull
    public final ImageView ivUser;
    /**
     * The layout root, taken from slot 0 rather than found by an id.
     */
    @NonNull
    public final LinearLayout llRow;
    @NonNull
    public final MyTextView tvName;

    public RowFollowBusinessUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once. A change to a view's class in the layout breaks the matching cast
        // below with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBlock = (MyButton) bindings[5];
        this.btnFollow = (MyButton) bindings[4];
        this.ivCheckBox = (ImageView) bindings[3];
        this.ivUser = (ImageView) bindings[1];
        this.llRow = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked before this binding takes over the root.
        this.llRow.setTag(null);
        this.tvName = (MyTextView) bindings[2];
        setRootTag(root);
        // mDirtyFlags is all ones after field initialization; this call sets it to 1 and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock is shared with hasPendingBindings and executeBindings.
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
    public static RowFollowBusinessUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowFollowBusinessUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowFollowBusinessUserBinding>inflate(inflater, R.layout.row_follow_business_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowFollowBusinessUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowFollowBusinessUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.row_follow_business_user, null, false), bindingComponent);
    }
    @NonNull
    public static RowFollowBusinessUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowFollowBusinessUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view inflated from another layout, or for an untagged view, whose tag shows
        // as "null".
        if (!"layout/row_follow_business_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowFollowBusinessUserBinding(bindingComponent, view);
    }
}
