/*
 * Binds the update-business-profile form's view tree to typed fields for its inputs, error labels,
 * spinners, lists, images and update button. Callers create it through inflate or bind. The
 * constructor copies each view out of a 54-slot array that the base class fills from the
 * id-to-slot table built once in the static block. The toolbar include is held as a nested
 * binding. Pending work is tracked in one dirty-flag field under this object's lock. invalidateAll
 * and toolbar changes set it, and executeBindings clears it and then rebinds only the toolbar. No
 * data variables are stored, so screen content goes straight through the public view fields.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;

public class ActivityUpdateBusinessProfileBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 is the slot count: slot 0 is the root LinearLayout, slot 1 is the toolbar include,
        // and slots 2 through 53 come from sViewsWithIds. Registering the include under index 0
        // places it inside the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(54);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Each put maps a layout id to the slot the constructor reads. For example, R.id.btnUpdate
        // goes to 53, which the constructor then casts to MyButton. The slots run from 2 to 53
        // without gaps. A new view needs the next slot, and the 54 here and in mapBindings must
        // grow with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCoverPic, 2);
        sViewsWithIds.put(R.id.iv_camera_cover, 3);
        sViewsWithIds.put(R.id.iv_profile, 4);
        sViewsWithIds.put(R.id.iv_camera, 5);
        sViewsWithIds.put(R.id.ll_username, 6);
        sViewsWithIds.put(R.id.et_username, 7);
        sViewsWithIds.put(R.id.tv_error_username, 8);
        sViewsWithIds.put(R.id.ll_email, 9);
        sViewsWithIds.put(R.id.et_email, 10);
        sViewsWithIds.put(R.id.tv_error_email, 11);
        sViewsWithIds.put(R.id.tvChangePassword, 12);
        sViewsWithIds.put(R.id.etFaceBookId, 13);
        sViewsWithIds.put(R.id.tvFaceBookError, 14);
        sViewsWithIds.put(R.id.etTwitter, 15);
        sViewsWithIds.put(R.id.tvTwitterError, 16);
        sViewsWithIds.put(R.id.etInstagram, 17);
        sViewsWithIds.put(R.id.tvInstagramError, 18);
        sViewsWithIds.put(R.id.etLinkedIn, 19);
        sViewsWithIds.put(R.id.tvLinkedInError, 20);
        sViewsWithIds.put(R.id.etBusinessName, 21);
        sViewsWithIds.put(R.id.tvBusinessNameError, 22);
        sViewsWithIds.put(R.id.etWebsiteAddress, 23);
        sViewsWithIds.put(R.id.tvWebsiteError, 24);
        sViewsWithIds.put(R.id.tvCompanyAddress, 25);
        sViewsWithIds.put(R.id.rv_location, 26);
        sViewsWithIds.put(R.id.tvLocationPlus, 27);
        sViewsWithIds.put(R.id.et_country_code, 28);
        sViewsWithIds.put(R.id.et_mobile, 29);
        sViewsWithIds.put(R.id.tv_error_mobile, 30);
        sViewsWithIds.put(R.id.ll_fax, 31);
        sViewsWithIds.put(R.id.et_fax, 32);
        sViewsWithIds.put(R.id.tv_error_fax, 33);
        sViewsWithIds.put(R.id.flOperationalDays, 34);
        sViewsWithIds.put(R.id.tvOperationalDays, 35);
        sViewsWithIds.put(R.id.spOperationalDays, 36);
        sViewsWithIds.put(R.id.tvOperationalDaysError, 37);
        sViewsWithIds.put(R.id.fl_types_of_buisness, 38);
        sViewsWithIds.put(R.id.tvBusinessCategory, 39);
        sViewsWithIds.put(R.id.sp_types_of_business, 40);
        sViewsWithIds.put(R.id.tv_types_of_business_Error, 41);
        sViewsWithIds.put(R.id.ll_bio, 42);
        sViewsWithIds.put(R.id.et_bio, 43);
        sViewsWithIds.put(R.id.tv_error_bio, 44);
        sViewsWithIds.put(R.id.tv_store_photo, 45);
        sViewsWithIds.put(R.id.rv_store_photo, 46);
        sViewsWithIds.put(R.id.tv_refer, 47);
        sViewsWithIds.put(R.id.fl_reference_address, 48);
        sViewsWithIds.put(R.id.tv_reference_address, 49);
        sViewsWithIds.put(R.id.sp_reference_address, 50);
        sViewsWithIds.put(R.id.tv_reference_address_Error, 51);
        sViewsWithIds.put(R.id.ll_user_name, 52);
        sViewsWithIds.put(R.id.btnUpdate, 53);
    }
    /**
     * Public, non-null view fields are set once in the constructor and never reassigned. Their
     * order is alphabetical, not slot order.
     */
    @NonNull
    public final com.telletia.business.widgets.MyButton btnUpdate;
    /**
     * Most edit fields have an error label in the next slot: etUsername 7 and tvErrorUsername 8,
     * etEmail 10 and tvErrorEmail 11, up to etBio 43 and tvErrorBio 44. etCountryCode (28) is
     * followed by etMobile (29) instead.
     */
    @NonNull
    public final com.telletia.business.widgets.MyEditText etBio;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etBusinessName;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etCountryCode;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etEmail;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etFaceBookId;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etFax;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etInstagram;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etLinkedIn;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etMobile;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etTwitter;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etUsername;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etWebsiteAddress;
    /**
     * Each of the three frames opens a run of four slots: frame, label, spinner and error. For
     * example, flOperationalDays is 34, tvOperationalDays 35, spOperationalDays 36 and
     * tvOperationalDaysError 37. The same holds for 38–41 and 48–51.
     */
    @NonNull
    public final android.widget.FrameLayout flOperationalDays;
    @NonNull
    public final android.widget.FrameLayout flReferenceAddress;
    @NonNull
    public final android.widget.FrameLayout flTypesOfBuisness;
    /**
     * The cover image and its camera icon are slots 2 and 3. The profile image and its camera icon
     * are slots 4 and 5.
     */
    @NonNull
    public final android.widget.ImageView ivCamera;
    @NonNull
    public final android.widget.ImageView ivCameraCover;
    @NonNull
    public final android.widget.ImageView ivCoverPic;
    @NonNull
    public final android.widget.ImageView ivProfile;
    /**
     * llUserName and llUsername differ only in case and are distinct views: llUsername is slot 6
     * and wraps etUsername, while llUserName is slot 52.
     */
    @NonNull
    public final android.widget.LinearLayout llBio;
    @NonNull
    public final android.widget.LinearLayout llEmail;
    @NonNull
    public final android.widget.LinearLayout llFax;
    @NonNull
    public final android.widget.LinearLayout llUserName;
    @NonNull
    public final android.widget.LinearLayout llUsername;
    /**
     * rvLocation (26) is followed by tvLocationPlus (27). rvStorePhoto (46) comes just after its
     * label tvStorePhoto (45).
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLocation;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvStorePhoto;
    @NonNull
    public final android.widget.Spinner spOperationalDays;
    @NonNull
    public final android.widget.Spinner spReferenceAddress;
    @NonNull
    public final android.widget.Spinner spTypesOfBusiness;
    /**
     * This is the nested binding for slot 1. invalidateAll, hasPendingBindings and executeBindings
     * each call it directly.
     */
    @Nullable
    public final com.telletia.business.databinding.ToolbarBinding toolbar;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvBusinessCategory;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvBusinessNameError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvChangePassword;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCompanyAddress;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorBio;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorEmail;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorFax;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorMobile;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvErrorUsername;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvFaceBookError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvInstagramError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvLinkedInError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvLocationPlus;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvOperationalDays;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvOperationalDaysError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRefer;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvReferenceAddress;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvReferenceAddressError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvStorePhoto;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTwitterError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTypesOfBusinessError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvWebsiteError;

    /**
     * The root LinearLayout in slot 0 is kept private. Its only use here is clearing its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityUpdateBusinessProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, is the number of observed local fields. Index 0 is the toolbar,
        // which matches the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the tree under root once and fills the array by the slot numbers in sIncludes and
        // sViewsWithIds. The array size must cover the highest slot, 53.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        // Each index must equal the slot put for that id in the static block. A mismatch would
        // throw a ClassCastException here or hand a field the wrong view of the same type.
        this.btnUpdate = (com.telletia.business.widgets.MyButton) bindings[53];
        this.etBio = (com.telletia.business.widgets.MyEditText) bindings[43];
        this.etBusinessName = (com.telletia.business.widgets.MyEditText) bindings[21];
        this.etCountryCode = (com.telletia.business.widgets.MyEditText) bindings[28];
        this.etEmail = (com.telletia.business.widgets.MyEditText) bindings[10];
        this.etFaceBookId = (com.telletia.business.widgets.MyEditText) bindings[13];
        this.etFax = (com.telletia.business.widgets.MyEditText) bindings[32];
        this.etInstagram = (com.telletia.business.widgets.MyEditText) bindings[17];
        this.etLinkedIn = (com.telletia.business.widgets.MyEditText) bindings[19];
        this.etMobile = (com.telletia.business.widgets.MyEditText) bindings[29];
        this.etTwitter = (com.telletia.business.widgets.MyEditText) bindings[15];
        this.etUsername = (com.telletia.business.widgets.MyEditText) bindings[7];
        this.etWebsiteAddress = (com.telletia.business.widgets.MyEditText) bindings[23];
        this.flOperationalDays = (android.widget.FrameLayout) bindings[34];
        this.flReferenceAddress = (android.widget.FrameLayout) bindings[48];
        this.flTypesOfBuisness = (android.widget.FrameLayout) bindings[38];
        this.ivCamera = (android.widget.ImageView) bindings[5];
        this.ivCameraCover = (android.widget.ImageView) bindings[3];
        this.ivCoverPic = (android.widget.ImageView) bindings[2];
        this.ivProfile = (android.widget.ImageView) bindings[4];
        this.llBio = (android.widget.LinearLayout) bindings[42];
        this.llEmail = (android.widget.LinearLayout) bindings[9];
        this.llFax = (android.widget.LinearLayout) bindings[31];
        this.llUserName = (android.widget.LinearLayout) bindings[52];
        this.llUsername = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind validated, now that the root has been mapped.
        this.mboundView0.setTag(null);
        this.rvLocation = (android.support.v7.widget.RecyclerView) bindings[26];
        this.rvStorePhoto = (android.support.v7.widget.RecyclerView) bindings[46];
        this.spOperationalDays = (android.widget.Spinner) bindings[36];
        this.spReferenceAddress = (android.widget.Spinner) bindings[50];
        this.spTypesOfBusiness = (android.widget.Spinner) bindings[40];
        this.toolbar = (com.telletia.business.databinding.ToolbarBinding) bindings[1];
        // Makes the toolbar a child binding, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        this.tvBusinessCategory = (com.telletia.business.widgets.MyTextView) bindings[39];
        this.tvBusinessNameError = (com.telletia.business.widgets.MyTextView) bindings[22];
        this.tvChangePassword = (com.telletia.business.widgets.MyTextView) bindings[12];
        this.tvCompanyAddress = (com.telletia.business.widgets.MyTextView) bindings[25];
        this.tvErrorBio = (com.telletia.business.widgets.MyTextView) bindings[44];
        this.tvErrorEmail = (com.telletia.business.widgets.MyTextView) bindings[11];
        this.tvErrorFax = (com.telletia.business.widgets.MyTextView) bindings[33];
        this.tvErrorMobile = (com.telletia.business.widgets.MyTextView) bindings[30];
        this.tvErrorUsername = (com.telletia.business.widgets.MyTextView) bindings[8];
        this.tvFaceBookError = (com.telletia.business.widgets.MyTextView) bindings[14];
        this.tvInstagramError = (com.telletia.business.widgets.MyTextView) bindings[18];
        this.tvLinkedInError = (com.telletia.business.widgets.MyTextView) bindings[20];
        this.tvLocationPlus = (com.telletia.business.widgets.MyTextView) bindings[27];
        this.tvOperationalDays = (com.telletia.business.widgets.MyTextView) bindings[35];
        this.tvOperationalDaysError = (com.telletia.business.widgets.MyTextView) bindings[37];
        this.tvRefer = (com.telletia.business.widgets.MyTextView) bindings[47];
        this.tvReferenceAddress = (com.telletia.business.widgets.MyTextView) bindings[49];
        this.tvReferenceAddressError = (com.telletia.business.widgets.MyTextView) bindings[51];
        this.tvStorePhoto = (com.telletia.business.widgets.MyTextView) bindings[45];
        this.tvTwitterError = (com.telletia.business.widgets.MyTextView) bindings[16];
        this.tvTypesOfBusinessError = (com.telletia.business.widgets.MyTextView) bindings[41];
        this.tvWebsiteError = (com.telletia.business.widgets.MyTextView) bindings[24];
        // Attaches this binding to root, so the data-binding library can later find it from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. Until that runs, hasPendingBindings
        // is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial -1 with bit 0x2 alone. Any nonzero value is
                // reported as pending.
                mDirtyFlags = 0x2L;
        }
        // Dirties the toolbar as well, so its pending state and rebind follow this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, under the lock, and only then asks the toolbar. Either
            // source being dirty makes the result true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, returns true and stores nothing, since the class has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled. Any other index returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.telletia.business.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.telletia.business.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which leads the base class to request a
        // rebind. Any other id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a flag set by another thread
            // after this line is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinding is limited to the toolbar. None of the 52 mapped views are touched here.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityUpdateBusinessProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateBusinessProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the form's layout into root and lets DataBindingUtil build and return this
        // binding. attachToRoot decides whether the tree is added to root.
        return DataBindingUtil.<ActivityUpdateBusinessProfileBinding>inflate(inflater, R.layout.activity_update_business_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdateBusinessProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateBusinessProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind, so the tag check also runs on
        // this path.
        return bind(inflater.inflate(R.layout.activity_update_business_profile, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdateBusinessProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateBusinessProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the slot casts. Binding, for example, the terms and conditions root
        // here fails with a RuntimeException that names the actual tag, rather than casting
        // mismatched views.
        if (!"layout/activity_update_business_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateBusinessProfileBinding(bindingComponent, view);
    }
}
