/*
 * Binds the row_follow_user layout to typed fields for its root LinearLayout llRow and five
 * children. The same five ids map to the same slots as in the business-user row, so only the
 * layout resource and the expected tag differ. The static inflate and bind methods lead into the
 * constructor, which fills a 6-slot array through mapBindings and casts each slot. With no
 * variables, the dirty flag is the only state, set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings.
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

public class RowFollowUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child ids map to slots 1 to 5, and slot 0 holds the root, hence the size 6 passed to
     * mapBindings.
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
     * Root view from slot 0; no id entry is needed for it.
     */
    @NonNull
    public final LinearLayout llRow;
    @NonNull
    public final MyTextView tvName;

    public RowFollowUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single pass over the tree; each cast below depends on the view class at that id in
        // row_follow_user.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBlock = (MyButton) bindings[5];
        this.btnFollow = (MyButton) bindings[4];
        this.ivCheckBox = (ImageView) bindings[3];
        this.ivUser = (ImageView) bindings[1];
        this.llRow = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once the binding owns it.
        this.llRow.setTag(null);
        this.tvName = (MyTextView) bindings[2];
        setRootTag(root);
        // Lowers the all-ones initial flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held on this instance, as in hasPendingBindings and executeBindings, so flag reads and
        // writes do not interleave.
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
    public static RowFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowFollowUserBinding>inflate(inflater, R.layout.row_follow_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent means the root's layout params come from no container, and
        // bind still enforces the tag.
        return bind(inflater.inflate(R.layout.row_follow_user, null, false), bindingComponent);
    }
    @NonNull
    public static RowFollowUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowFollowUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, including a null tag.
        if (!"layout/row_follow_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowFollowUserBinding(bindingComponent, view);
    }
}
