/*
 * Wraps the inflated group-creation layout and gives typed access to its views and to an included
 * toolbar binding. The root is checked and wrapped by bind, directly or through the inflate
 * overloads, and the constructor sorts the mapped views into fields. Pending work is tracked in
 * mDirtyFlags: bit 0x1 marks a toolbar change and bit 0x2 marks a full invalidation. Each pass
 * clears those bits and passes the work on to the toolbar. The flags are read and written only
 * inside synchronized(this).
 */
package com.telletia.business.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCreateGroupBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots are used. Slot 0 is the root, and the include tagged "toolbar" fills
        // slot 1 with the toolbar layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.telletia.business.R.layout.toolbar});
        // Each view id gets a fixed slot from 2 to 8, for example iv_profile goes to bindings[2].
        // The constructor casts from these same indexes, so a change here must be matched there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telletia.business.R.id.iv_profile, 2);
        sViewsWithIds.put(com.telletia.business.R.id.iv_camera, 3);
        sViewsWithIds.put(com.telletia.business.R.id.et_group_name, 4);
        sViewsWithIds.put(com.telletia.business.R.id.tv_error_group, 5);
        sViewsWithIds.put(com.telletia.business.R.id.tv_select_group, 6);
        sViewsWithIds.put(com.telletia.business.R.id.tv_select_group_error, 7);
        sViewsWithIds.put(com.telletia.business.R.id.btn_create_account, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyButton btnCreateAccount;
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyEditText etGroupName;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivCamera;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivProfile;
    @android.support.annotation.Nullable
    public final com.telletia.business.databinding.ToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorGroup;
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectGroup;
    @android.support.annotation.NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectGroupError;

    /**
     * Starting at -1L sets every bit, so a new binding reports pending work until its first pass
     * clears the flags.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateGroupBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the number of observed local fields. Only field 0, the toolbar, is observed,
        // and onFieldChange handles it.
        super(bindingComponent, root, 1);
        // The count of 9 must cover the highest slot index in use, which is 8; a smaller count
        // would leave the higher views unmapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCreateAccount = (com.telletia.business.widgets.MyButton) bindings[8];
        this.etGroupName = (com.telletia.business.widgets.MyEditText) bindings[4];
        this.ivCamera = (android.widget.ImageView) bindings[3];
        this.ivProfile = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag on the root means a later bind on the same view fails the tag
        // check rather than wrapping it twice.
        this.mboundView0.setTag(null);
        this.toolbar = (com.telletia.business.databinding.ToolbarBinding) bindings[1];
        // Registers this binding as the toolbar's container, so rebind requests from the toolbar
        // are routed through this binding.
        setContainedBinding(this.toolbar);
        this.tvErrorGroup = (com.telletia.business.widgets.MyTextView) bindings[5];
        this.tvSelectGroup = (com.telletia.business.widgets.MyTextView) bindings[6];
        this.tvSelectGroupError = (com.telletia.business.widgets.MyTextView) bindings[7];
        // Stores this binding on the root view, so the root can be used later to look the binding
        // up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any toolbar bit. The toolbar is then invalidated on its
                // own, so both refresh in the same pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included toolbar has work queued, even
        // after this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.telletia.business.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.telletia.business.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 on the toolbar sets bit 0x1 and asks for a rebind; any other field id
        // returns false and is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, so the toolbar is updated together
        // with its container.
        executeBindingsOn(toolbar);
    }
    @android.support.annotation.NonNull
    public static ActivityCreateGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCreateGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCreateGroupBinding)android.databinding.DataBindingUtil.<ActivityCreateGroupBinding>inflate(inflater, com.telletia.business.R.layout.activity_create_group, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCreateGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCreateGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then wraps the result through bind so the
        // tag check still applies.
        return bind(inflater.inflate(com.telletia.business.R.layout.activity_create_group, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCreateGroupBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCreateGroupBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is missing fails here, for example with the message "view tag isn't
        // correct on view:null".
        if (!"layout/activity_create_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
