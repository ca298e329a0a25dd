/*
 * Binds the signup screen's layout to typed view fields so that callers can use each widget
 * directly instead of looking it up. Two static tables tell mapBindings what to collect into a
 * 64-slot array: one included toolbar layout at slot 1, and 62 views found by id at slots 2
 * through 63. The constructor then casts each slot into its field. The binding holds no variables
 * of its own, so its dirty flags only record a change reported by the toolbar binding or a full
 * invalidation, and executeBindings just passes the rebind on to the toolbar. The static inflate
 * and bind methods create an instance, either from a LayoutInflater or from an existing view that
 * carries the expected layout tag.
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

import com.telletia.business.R;

public class ActivitySignupBinding extends ViewDataBinding  {

    /**
     * Describes the layouts included in this one; mapBindings reads it to know that slot 1 must
     * hold a child binding rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the slot in the bindings array where mapBindings stores the view
     * carrying that id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 64 is the total slot count: the root at 0, the toolbar include at 1 and the 62 id'd
        // views at 2 through 63. It must equal the count passed to mapBindings in the constructor,
        // or a slot index would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(64);
        // Declares that the view in slot 0 (the root) contains one include tagged "toolbar", whose
        // binding goes into slot 1 and is built from R.layout.toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Each put pairs an id with the index the constructor later reads. For example,
        // R.id.et_email is put at 12, so etEmail is read from bindings[12]. Changing a number here
        // without changing the matching cast in the constructor would give a field the wrong view
        // or a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.iv_profile, 3);
        sViewsWithIds.put(R.id.iv_camera, 4);
        sViewsWithIds.put(R.id.ll_user_name, 5);
        sViewsWithIds.put(R.id.et_user_name, 6);
        sViewsWithIds.put(R.id.tv_error_user_name, 7);
        sViewsWithIds.put(R.id.ll_business_name, 8);
        sViewsWithIds.put(R.id.et_business_name, 9);
        sViewsWithIds.put(R.id.tv_error_business_name, 10);
        sViewsWithIds.put(R.id.ll_email, 11);
        sViewsWithIds.put(R.id.et_email, 12);
        sViewsWithIds.put(R.id.tv_error_email, 13);
        sViewsWithIds.put(R.id.ll_password, 14);
        sViewsWithIds.put(R.id.et_password, 15);
        sViewsWithIds.put(R.id.tv_error_password, 16);
        sViewsWithIds.put(R.id.ll_confirm_password, 17);
        sViewsWithIds.put(R.id.et_confirm_password, 18);
        sViewsWithIds.put(R.id.tv_error_confirm_password, 19);
        sViewsWithIds.put(R.id.ll_fb_address, 20);
        sViewsWithIds.put(R.id.et_fb_address, 21);
        sViewsWithIds.put(R.id.tv_error_fb_address, 22);
        sViewsWithIds.put(R.id.ll_twitter_address, 23);
        sViewsWithIds.put(R.id.et_twitter_address, 24);
        sViewsWithIds.put(R.id.tv_error_twitter_address, 25);
        sViewsWithIds.put(R.id.ll_insta_address, 26);
        sViewsWithIds.put(R.id.et_insta_address, 27);
        sViewsWithIds.put(R.id.tv_error_insta_address, 28);
        sViewsWithIds.put(R.id.ll_linkedIn_address, 29);
        sViewsWithIds.put(R.id.et_linkedIn_address, 30);
        sViewsWithIds.put(R.id.tv_linkedIn_fb_address, 31);
        sViewsWithIds.put(R.id.ll_website_info, 32);
        sViewsWithIds.put(R.id.et_website_info, 33);
        sViewsWithIds.put(R.id.tv_error_website_info, 34);
        sViewsWithIds.put(R.id.tv_company_address, 35);
        sViewsWithIds.put(R.id.rv_location, 36);
        sViewsWithIds.put(R.id.tvLocationPlus, 37);
        sViewsWithIds.put(R.id.et_country_code, 38);
        sViewsWithIds.put(R.id.et_mobile, 39);
        sViewsWithIds.put(R.id.tv_error_mobile, 40);
        sViewsWithIds.put(R.id.ll_fax, 41);
        sViewsWithIds.put(R.id.et_fax, 42);
        sViewsWithIds.put(R.id.tv_error_fax, 43);
        sViewsWithIds.put(R.id.ll_Operation_hour, 44);
        sViewsWithIds.put(R.id.tv_Operation_hour, 45);
        sViewsWithIds.put(R.id.tv_operation_hour_error, 46);
        sViewsWithIds.put(R.id.fl_types_of_buisness, 47);
        sViewsWithIds.put(R.id.tv_types_of_business, 48);
        sViewsWithIds.put(R.id.sp_types_of_business, 49);
        sViewsWithIds.put(R.id.tv_types_of_business_Error, 50);
        sViewsWithIds.put(R.id.ll_bio, 51);
        sViewsWithIds.put(R.id.et_bio, 52);
        sViewsWithIds.put(R.id.tv_error_bio, 53);
        sViewsWithIds.put(R.id.tv_store_photo, 54);
        sViewsWithIds.put(R.id.rv_store_photo, 55);
        sViewsWithIds.put(R.id.tv_refer, 56);
        sViewsWithIds.put(R.id.fl_reference_address, 57);
        sViewsWithIds.put(R.id.tv_reference_address, 58);
        sViewsWithIds.put(R.id.sp_reference_address, 59);
        sViewsWithIds.put(R.id.tv_reference_address_Error, 60);
        sViewsWithIds.put(R.id.cb_accept_all, 61);
        sViewsWithIds.put(R.id.tv_terms_and_conditions, 62);
        // 63 is the highest slot, which is why both the IncludedLayouts table and mapBindings are
        // sized 64.
        sViewsWithIds.put(R.id.btn_create_account, 63);
    }
    // views
    @NonNull
    public final com.telletia.business.widgets.MyButton btnCreateAccount;
    @NonNull
    public final com.telletia.business.widgets.MyCheckBox cbAcceptAll;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etBio;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etBusinessName;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etConfirmPassword;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etCountryCode;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etEmail;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etFax;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etFbAddress;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etInstaAddress;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etLinkedInAddress;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etMobile;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etPassword;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etTwitterAddress;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etUserName;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etWebsiteInfo;
    @NonNull
    public final android.widget.FrameLayout flReferenceAddress;
    @NonNull
    public final android.widget.FrameLayout flTypesOfBuisness;
    @NonNull
    public final android.widget.ImageView ivCamera;
    @NonNull
    public final android.widget.ImageView ivProfile;
    @NonNull
    public final android.widget.LinearLayout llBio;
    @NonNull
    public final android.widget.LinearLayout llBusinessName;
    @NonNull
    public final android.widget.LinearLayout llConfirmPassword;
    @NonNull
    public final android.widget.LinearLayout llEmail;
    @NonNull
    public final android.widget.LinearLayout llFax;
    @NonNull
    public final android.widget.LinearLayout llFbAddress;
    @NonNull
    public final android.widget.LinearLayout llInstaAddress;
    @NonNull
    public final android.widget.LinearLayout llLinkedInAddress;
    @NonNull
    public final android.widget.LinearLayout llOperationHour;
    @NonNull
    public final android.widget.LinearLayout llPassword;
    @NonNull
    public final android.widget.LinearLayout llTwitterAddress;
    @NonNull
    public final android.widget.LinearLayout llUserName;
    @NonNull
    public final android.widget.LinearLayout llWebsiteInfo;
    /**
     * The root LinearLayout from slot 0. It has no entry in sViewsWithIds; it is collected because
     * it is the root passed to mapBindings, and it is kept private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLocation;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvStorePhoto;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.Spinner spReferenceAddress;
    @NonNull
    public final android.widget.Spinner spTypesOfBusiness;
    /**
     * Holds the binding object of the included toolbar layout (slot 1), not a View. invalidateAll,
     * hasPendingBindings and executeBindings call into it directly.
     */
    @Nullable
    public final com.telletia.business.databinding.ToolbarBinding toolbar;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCompanyAddress;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorBio;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorBusinessName;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorConfirmPassword;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorEmail;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorFax;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorFbAddress;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorInstaAddress;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorMobile;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorPassword;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorTwitterAddress;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorUserName;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorWebsiteInfo;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvLinkedInFbAddress;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvLocationPlus;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvOperationHour;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvOperationHourError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRefer;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvReferenceAddress;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvReferenceAddressError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvStorePhoto;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTermsAndConditions;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTypesOfBusiness;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTypesOfBusinessError;

    /**
     * Builds the binding over an already inflated root. The 1 passed to super is the number of
     * observed local fields; here the only one is the toolbar, which onFieldChange knows as
     * localFieldId 0. mapBindings walks the view tree and fills the array using sIncludes and
     * sViewsWithIds; each cast below must match the class of the view in the layout at that slot.
     */
    public ActivitySignupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots whose id is absent from the inflated tree stay null. The fields are marked
        // @NonNull, so the layout is expected to contain every mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds);
        this.btnCreateAccount = (com.telletia.business.widgets.MyButton) bindings[63];
        this.cbAcceptAll = (com.telletia.business.widgets.MyCheckBox) bindings[61];
        this.etBio = (com.telletia.business.widgets.MyEditText) bindings[52];
        this.etBusinessName = (com.telletia.business.widgets.MyEditText) bindings[9];
        this.etConfirmPassword = (com.telletia.business.widgets.MyEditText) bindings[18];
        this.etCountryCode = (com.telletia.business.widgets.MyEditText) bindings[38];
        this.etEmail = (com.telletia.business.widgets.MyEditText) bindings[12];
        this.etFax = (com.telletia.business.widgets.MyEditText) bindings[42];
        this.etFbAddress = (com.telletia.business.widgets.MyEditText) bindings[21];
        this.etInstaAddress = (com.telletia.business.widgets.MyEditText) bindings[27];
        this.etLinkedInAddress = (com.telletia.business.widgets.MyEditText) bindings[30];
        this.etMobile = (com.telletia.business.widgets.MyEditText) bindings[39];
        this.etPassword = (com.telletia.business.widgets.MyEditText) bindings[15];
        this.etTwitterAddress = (com.telletia.business.widgets.MyEditText) bindings[24];
        this.etUserName = (com.telletia.business.widgets.MyEditText) bindings[6];
        this.etWebsiteInfo = (com.telletia.business.widgets.MyEditText) bindings[33];
        this.flReferenceAddress = (android.widget.FrameLayout) bindings[57];
        this.flTypesOfBuisness = (android.widget.FrameLayout) bindings[47];
        this.ivCamera = (android.widget.ImageView) bindings[4];
        this.ivProfile = (android.widget.ImageView) bindings[3];
        this.llBio = (android.widget.LinearLayout) bindings[51];
        this.llBusinessName = (android.widget.LinearLayout) bindings[8];
        this.llConfirmPassword = (android.widget.LinearLayout) bindings[17];
        this.llEmail = (android.widget.LinearLayout) bindings[11];
        this.llFax = (android.widget.LinearLayout) bindings[41];
        this.llFbAddress = (android.widget.LinearLayout) bindings[20];
        this.llInstaAddress = (android.widget.LinearLayout) bindings[26];
        this.llLinkedInAddress = (android.widget.LinearLayout) bindings[29];
        this.llOperationHour = (android.widget.LinearLayout) bindings[44];
        this.llPassword = (android.widget.LinearLayout) bindings[14];
        this.llTwitterAddress = (android.widget.LinearLayout) bindings[23];
        this.llUserName = (android.widget.LinearLayout) bindings[5];
        this.llWebsiteInfo = (android.widget.LinearLayout) bindings[32];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_signup_0" tag that bind() checked on this same root view.
        this.mboundView0.setTag(null);
        this.rvLocation = (android.support.v7.widget.RecyclerView) bindings[36];
        this.rvStorePhoto = (android.support.v7.widget.RecyclerView) bindings[55];
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.spReferenceAddress = (android.widget.Spinner) bindings[59];
        this.spTypesOfBusiness = (android.widget.Spinner) bindings[49];
        this.toolbar = (com.telletia.business.databinding.ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this binding, so that it is tied to this
        // parent binding.
        setContainedBinding(this.toolbar);
        this.tvCompanyAddress = (com.telletia.business.widgets.MyTextView) bindings[35];
        this.tvErrorBio = (com.telletia.business.widgets.MyTextView) bindings[53];
        this.tvErrorBusinessName = (com.telletia.business.widgets.MyTextView) bindings[10];
        this.tvErrorConfirmPassword = (com.telletia.business.widgets.MyTextView) bindings[19];
        this.tvErrorEmail = (com.telletia.business.widgets.MyTextView) bindings[13];
        this.tvErrorFax = (com.telletia.business.widgets.MyTextView) bindings[43];
        this.tvErrorFbAddress = (com.telletia.business.widgets.MyTextView) bindings[22];
        this.tvErrorInstaAddress = (com.telletia.business.widgets.MyTextView) bindings[28];
        this.tvErrorMobile = (com.telletia.business.widgets.MyTextView) bindings[40];
        this.tvErrorPassword = (com.telletia.business.widgets.MyTextView) bindings[16];
        this.tvErrorTwitterAddress = (com.telletia.business.widgets.MyTextView) bindings[25];
        this.tvErrorUserName = (com.telletia.business.widgets.MyTextView) bindings[7];
        this.tvErrorWebsiteInfo = (com.telletia.business.widgets.MyTextView) bindings[34];
        this.tvLinkedInFbAddress = (com.telletia.business.widgets.MyTextView) bindings[31];
        this.tvLocationPlus = (com.telletia.business.widgets.MyTextView) bindings[37];
        this.tvOperationHour = (com.telletia.business.widgets.MyTextView) bindings[45];
        this.tvOperationHourError = (com.telletia.business.widgets.MyTextView) bindings[46];
        this.tvRefer = (com.telletia.business.widgets.MyTextView) bindings[56];
        this.tvReferenceAddress = (com.telletia.business.widgets.MyTextView) bindings[58];
        this.tvReferenceAddressError = (com.telletia.business.widgets.MyTextView) bindings[60];
        this.tvStorePhoto = (com.telletia.business.widgets.MyTextView) bindings[54];
        this.tvTermsAndConditions = (com.telletia.business.widgets.MyTextView) bindings[62];
        this.tvTypesOfBusiness = (com.telletia.business.widgets.MyTextView) bindings[48];
        this.tvTypesOfBusinessError = (com.telletia.business.widgets.MyTextView) bindings[50];
        // Stores this binding on the root view so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first binding pass. It also overwrites the all-ones initial value of
        // mDirtyFlags with 0x2 before the constructor returns.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding. The flags are assigned 0x2 (flag 1) rather than OR-ed, which
     * drops any pending toolbar bit; that bit is covered because the toolbar is then invalidated
     * itself. requestRebind asks for executeBindings to run later.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which onChangeToolbar and executeBindings also read and
        // write under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding's own flags are non-zero or the toolbar's
     * binding still has pending work of its own. Otherwise it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock, but the toolbar check runs after the lock is
            // released, so the result is only a snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no binding variables, so the id and value are not stored. The method
     * still returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Called with the local field index of an observed object that reported a change. Index 0 is
     * the toolbar binding, matching the count of 1 given to super. Any other index returns false,
     * which means nothing is marked for rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.telletia.business.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 on the toolbar sets dirty bit 0x1 and returns true so that a rebind follows.
     * Any other fieldId leaves the flags unchanged and returns false.
     */
    private boolean onChangeToolbar(com.telletia.business.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a binding pass. It copies and clears the flags in one locked step, so a change reported
     * while the pass is running sets fresh bits for the next pass instead of being wiped out. This
     * layout has no expressions of its own, so the only work is running the toolbar's pending
     * bindings through executeBindingsOn.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * Inflates activity_signup into an optional parent, attaching it only when attachToRoot is
     * true, and uses the library's default DataBindingComponent.
     */
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates R.layout.activity_signup and returns its binding. The
     * component may be null.
     */
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySignupBinding>inflate(inflater, R.layout.activity_signup, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, then validates and wraps the resulting
     * root through bind(view, component).
     */
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_signup, null, false), bindingComponent);
    }

    /**
     * Wraps an existing view using the default component.
     */
    @NonNull
    public static ActivitySignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root view tagged "layout/activity_signup_0", as produced by inflating this
     * layout. Any other tag, including null, throws a RuntimeException that includes the tag
     * actually found.
     */
    @NonNull
    public static ActivitySignupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_signup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
