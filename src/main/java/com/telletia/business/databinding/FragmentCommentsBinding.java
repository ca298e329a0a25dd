/*
 * Wraps an inflated comments layout and exposes its fifteen id-bearing views as typed public
 * fields, plus a private root. The static id table tells mapBindings which slot of a 16-entry
 * array each view lands in. The constructor casts each slot into its field, then marks the binding
 * dirty. Every static inflate and bind path ends in the constructor, and the bind paths check the
 * root's layout tag first. No variables or observable fields are bound, so a rebind only clears
 * the dirty flags.
 */
package com.telletia.business.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telletia.business.R;

public class FragmentCommentsBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view's resource id to its slot in the bindings array. Slot 0 is kept for the
        // root, so these run from 1 to 15 and must stay unique and below the size 16 passed to
        // mapBindings. Example: R.id.rvComments maps to 15, and the constructor reads bindings[15]
        // as the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flAnswer, 1);
        sViewsWithIds.put(R.id.flAnswerInner, 2);
        sViewsWithIds.put(R.id.etMessage, 3);
        sViewsWithIds.put(R.id.radGroup1, 4);
        sViewsWithIds.put(R.id.rbA, 5);
        sViewsWithIds.put(R.id.rbB, 6);
        sViewsWithIds.put(R.id.rbC, 7);
        sViewsWithIds.put(R.id.rbD, 8);
        sViewsWithIds.put(R.id.radGroup2, 9);
        sViewsWithIds.put(R.id.rb_yes, 10);
        sViewsWithIds.put(R.id.rb_no, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.ivSend, 13);
        sViewsWithIds.put(R.id.cardView, 14);
        sViewsWithIds.put(R.id.rvComments, 15);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etMessage;
    @NonNull
    public final android.widget.FrameLayout flAnswer;
    @NonNull
    public final android.widget.FrameLayout flAnswerInner;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView ivSend;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final com.telletia.business.utils.ToggleButtonGroupTableLayout radGroup1;
    @NonNull
    public final android.widget.RadioGroup radGroup2;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbA;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbB;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbC;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbD;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbNo;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbYes;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvComments;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommentsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 registers no observed fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[14];
        this.etMessage = (com.telletia.business.widgets.MyEditText) bindings[3];
        this.flAnswer = (android.widget.FrameLayout) bindings[1];
        this.flAnswerInner = (android.widget.FrameLayout) bindings[2];
        this.imageView = (android.widget.ImageView) bindings[12];
        this.ivSend = (android.widget.ImageView) bindings[13];
        // Slot 0 is the root view itself; clearing its tag removes the layout-name string that
        // bind compared.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radGroup1 = (com.telletia.business.utils.ToggleButtonGroupTableLayout) bindings[4];
        this.radGroup2 = (android.widget.RadioGroup) bindings[9];
        this.rbA = (com.telletia.business.widgets.MyRadioButton) bindings[5];
        this.rbB = (com.telletia.business.widgets.MyRadioButton) bindings[6];
        this.rbC = (com.telletia.business.widgets.MyRadioButton) bindings[7];
        this.rbD = (com.telletia.business.widgets.MyRadioButton) bindings[8];
        this.rbNo = (com.telletia.business.widgets.MyRadioButton) bindings[11];
        // rbYes takes slot 10 and rbNo slot 11, the reverse of their field order, so each cast
        // must follow the slot numbers rather than the declarations.
        this.rbYes = (com.telletia.business.widgets.MyRadioButton) bindings[10];
        this.rvComments = (android.support.v7.widget.RecyclerView) bindings[15];
        setRootTag(root);
        // Requests the first rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, since nothing is bound; any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps nothing.
     */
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
        // Reads and zeroes the flags under the same lock that invalidateAll and hasPendingBindings
        // use; no view updates follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCommentsBinding>inflate(inflater, R.layout.fragment_comments, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind so that the tag check
     * runs.
     */
    @NonNull
    public static FragmentCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_comments, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCommentsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommentsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must name exactly this layout. A null tag or another layout's tag throws here,
        // before any constructor cast can fail.
        if (!"layout/fragment_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommentsBinding(bindingComponent, view);
    }
}
