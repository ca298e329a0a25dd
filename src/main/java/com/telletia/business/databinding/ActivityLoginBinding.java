/*
 * Wraps the inflated login screen so callers reach each view through a typed field instead of
 * looking it up by id. Inflating or binding first checks the root's layout tag; the constructor
 * then walks the tree once into a slot array, casts each slot into its field and nests the toolbar
 * include as a child binding. Pending work lives in mDirtyFlags under this object's lock:
 * invalidateAll sets it, the toolbar callback ORs a bit into it, and executeBindings clears it and
 * forwards to the toolbar, because this layout binds no variables of its own.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyCheckBox;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyTextView;

/**
 * Binding for activity_login: the included toolbar, the e-mail or username and password fields
 * with their error texts, remember me, forgot password, the login button, Facebook and
 * Instagram sign-in and the link to create an account.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the view in slot 0 holds an include tagged toolbar, which goes into
     * slot 1 and is bound as R.layout.toolbar, so bindings[1] is a ToolbarBinding rather than a
     * View.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot mapBindings fills with that view; R.id.btn_login maps to 9,
     * which is why btnLogin is read from bindings[9].
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MyButton btnLogin;
    @NonNull
    public final MyCheckBox cbRememberMe;
    @NonNull
    public final MyEditText etLoginEmail;
    @NonNull
    public final MyEditText etLoginPassword;
    @NonNull
    public final ImageButton ibFbLogin;
    @NonNull
    public final ImageButton ibInstaLogin;
    @NonNull
    public final LinearLayout llCreateAccount;
    @NonNull
    public final LinearLayout llRow;
    /**
     * Bit set of pending work; apart from the constructor it is only touched inside synchronized
     * (this), and zero means nothing is left to rebind.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Child binding for the toolbar include; invalidateAll, hasPendingBindings and executeBindings
     * all pass through to it.
     */
    @Nullable
    public final ToolbarBinding toolbar;
    @NonNull
    public final MyTextView tvErrorEmail;
    @NonNull
    public final MyTextView tvErrorPassword;
    @NonNull
    public final MyTextView tvForgotPassword;

    static {
        // 13 slots: the root at 0, the toolbar include at 1, then each view with an id in layout
        // order.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_row, 2);
        sViewsWithIds.put(R.id.et_login_email, 3);
        sViewsWithIds.put(R.id.tv_error_email, 4);
        sViewsWithIds.put(R.id.et_login_password, 5);
        sViewsWithIds.put(R.id.tv_error_password, 6);
        sViewsWithIds.put(R.id.cb_remember_me, 7);
        sViewsWithIds.put(R.id.tv_forgot_password, 8);
        sViewsWithIds.put(R.id.btn_login, 9);
        sViewsWithIds.put(R.id.ib_fb_login, 10);
        sViewsWithIds.put(R.id.ib_insta_login, 11);
        sViewsWithIds.put(R.id.ll_create_account, 12);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields, here one: the toolbar, which
        // later reaches onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Returns 13 slots, matching sIncludes; each cast below relies on the slot numbers in
        // sViewsWithIds, so a view of another type at a slot fails here with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnLogin = (MyButton) bindings[9];
        this.cbRememberMe = (MyCheckBox) bindings[7];
        this.etLoginEmail = (MyEditText) bindings[3];
        this.etLoginPassword = (MyEditText) bindings[5];
        this.ibFbLogin = (ImageButton) bindings[10];
        this.ibInstaLogin = (ImageButton) bindings[11];
        this.llCreateAccount = (LinearLayout) bindings[12];
        this.llRow = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as contained in this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.toolbar);
        this.tvErrorEmail = (MyTextView) bindings[4];
        this.tvErrorPassword = (MyTextView) bindings[6];
        this.tvForgotPassword = (MyTextView) bindings[8];
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Runs last because invalidateAll dereferences toolbar, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; bit 0 for toolbar changes.
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated as well, so the next pass rebinds the whole tree and not just
        // this level.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when either level has work; for example, after executeBindings has set mDirtyFlags
        // to 0, a toolbar that was invalidated on its own still makes this return true.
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
        // No variable ids belong to this layout; nothing is stored and true is returned for any
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; an id other than 0 returns false
        // and requests nothing.
        switch (localFieldId) {
            case 0:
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
            // ORs in bit 0 only, so a pending full rebind stays set: 2 becomes 3, not 1.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock before the work runs, so a change that
        // arrives during the toolbar's pass sets a fresh bit for the next pass instead of being
        // wiped.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the same tag check runs.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_login carries this tag; any other view, or a root
        // this class already bound (the constructor set its tag to null), throws before any
        // mapping.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
