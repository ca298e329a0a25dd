/*
 * Holds the views of the company profile layout as typed public fields: 51 id-bearing views plus a
 * private LinearLayout root. A static table gives each view id a slot in a 52-entry array that
 * mapBindings fills from the view tree. The constructor casts every slot into its field and then
 * schedules a first rebind. Callers reach the constructor through inflate, which can attach to a
 * parent, or through bind, which first requires the root to carry this layout's tag. Nothing is
 * bound into the views, so the dirty flags only track whether a rebind is pending, and
 * executeBindings just clears them.
 */
package com.telletia.business.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telletia.business.R;

public class FragmentCompanyProfileBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves only the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of these puts, from 1 to 51, with slot 0 kept for the root.
        // Adding a view needs a new unique slot, a matching cast in the constructor and a larger
        // count in mapBindings. Example: R.id.btnReview is 51, the last slot, so the array must
        // hold 52 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvParent, 1);
        sViewsWithIds.put(R.id.ivCoverPic, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.ivBusinessProfile, 4);
        sViewsWithIds.put(R.id.tvBusinessName, 5);
        sViewsWithIds.put(R.id.btnFollow, 6);
        // The four ImageButtons sit in consecutive slots 7 to 10 in the order fb, twitter,
        // linkedin, insta, which differs from the alphabetical order of their fields.
        sViewsWithIds.put(R.id.ib_fb_login, 7);
        sViewsWithIds.put(R.id.ib_twitter, 8);
        sViewsWithIds.put(R.id.ib_linkedin, 9);
        sViewsWithIds.put(R.id.ib_insta, 10);
        sViewsWithIds.put(R.id.lllSplitts, 11);
        // Each count view is put before its label, so the count takes the lower slot:
        // tvSplitsCount is 12 and tvSplits is 13, and followers, following, groups and rewards
        // follow the same pattern.
        sViewsWithIds.put(R.id.tvSplitsCount, 12);
        sViewsWithIds.put(R.id.tvSplits, 13);
        sViewsWithIds.put(R.id.llFollowers, 14);
        sViewsWithIds.put(R.id.tvFollowersCount, 15);
        sViewsWithIds.put(R.id.tvFollowers, 16);
        sViewsWithIds.put(R.id.llFollowings, 17);
        sViewsWithIds.put(R.id.tvFollowingCount, 18);
        sViewsWithIds.put(R.id.tvFollowing, 19);
        sViewsWithIds.put(R.id.llGroups, 20);
        sViewsWithIds.put(R.id.tvGroupsCount, 21);
        sViewsWithIds.put(R.id.tvGroups, 22);
        sViewsWithIds.put(R.id.llRewards, 23);
        sViewsWithIds.put(R.id.tvRewardsCount, 24);
        sViewsWithIds.put(R.id.tvRewards, 25);
        sViewsWithIds.put(R.id.llGiftStore, 26);
        sViewsWithIds.put(R.id.tvGiftCounts, 27);
        sViewsWithIds.put(R.id.myTextView8, 28);
        sViewsWithIds.put(R.id.cardView, 29);
        // The profile details come next as label and value pairs in adjacent slots, label first,
        // from tvBio 30 and tvBioValue 31 through tvWebsite 38 and tvWebsiteValue 39.
        sViewsWithIds.put(R.id.tvBio, 30);
        sViewsWithIds.put(R.id.tvBioValue, 31);
        sViewsWithIds.put(R.id.tvCategory, 32);
        sViewsWithIds.put(R.id.tvCategoryValue, 33);
        sViewsWithIds.put(R.id.tvPhoneNumber, 34);
        sViewsWithIds.put(R.id.tvPhoneNumberValue, 35);
        sViewsWithIds.put(R.id.tvEmaild, 36);
        sViewsWithIds.put(R.id.tvEmaildValue, 37);
        sViewsWithIds.put(R.id.tvWebsite, 38);
        sViewsWithIds.put(R.id.tvWebsiteValue, 39);
        // Each spinner follows its FrameLayout and label. flLocations, tvLocations and
        // spinnerLocations take 40 to 42, and the hours of operation group takes 43 to 45.
        sViewsWithIds.put(R.id.flLocations, 40);
        sViewsWithIds.put(R.id.tvLocations, 41);
        sViewsWithIds.put(R.id.spinnerLocations, 42);
        sViewsWithIds.put(R.id.flSelectHoursOfOperation, 43);
        sViewsWithIds.put(R.id.tvSelectHoursOfOperation, 44);
        sViewsWithIds.put(R.id.spinnerHoursOfOperation, 45);
        sViewsWithIds.put(R.id.llStorePhoto, 46);
        sViewsWithIds.put(R.id.tv_store_photo, 47);
        sViewsWithIds.put(R.id.rv_store_photo, 48);
        sViewsWithIds.put(R.id.llReview, 49);
        sViewsWithIds.put(R.id.rv_reviews, 50);
        sViewsWithIds.put(R.id.btnReview, 51);
    }
    // views
    @NonNull
    public final com.telletia.business.widgets.MyButton btnFollow;
    @NonNull
    public final com.telletia.business.widgets.MyButton btnReview;
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.FrameLayout flLocations;
    @NonNull
    public final android.widget.FrameLayout flSelectHoursOfOperation;
    @NonNull
    public final android.widget.ImageButton ibFbLogin;
    @NonNull
    public final android.widget.ImageButton ibInsta;
    @NonNull
    public final android.widget.ImageButton ibLinkedin;
    @NonNull
    public final android.widget.ImageButton ibTwitter;
    /**
     * Typed as ImageZoomButton, so the view in slot 4 must be that widget or the constructor's
     * cast throws.
     */
    @NonNull
    public final com.telletia.business.imageutils.ImageZoomButton ivBusinessProfile;
    @NonNull
    public final android.widget.ImageView ivCoverPic;
    @NonNull
    public final android.widget.LinearLayout llFollowers;
    @NonNull
    public final android.widget.LinearLayout llFollowings;
    @NonNull
    public final android.widget.LinearLayout llGiftStore;
    @NonNull
    public final android.widget.LinearLayout llGroups;
    @NonNull
    public final android.widget.LinearLayout llReview;
    @NonNull
    public final android.widget.LinearLayout llRewards;
    @NonNull
    public final android.widget.LinearLayout llStorePhoto;
    @NonNull
    public final android.widget.LinearLayout lllSplitts;
    /**
     * Private because it is the root in slot 0; callers get it through the base class's getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.telletia.business.widgets.MyTextView myTextView8;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvParent;
    /**
     * Both RecyclerViews, reviews in slot 50 and store photos in slot 48, get no adapter from this
     * class.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvReviews;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvStorePhoto;
    @NonNull
    public final android.widget.Spinner spinnerHoursOfOperation;
    @NonNull
    public final android.widget.Spinner spinnerLocations;
    @NonNull
    public final android.widget.RelativeLayout topLayout;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvBio;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvBioValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvBusinessName;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCategory;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCategoryValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvEmaild;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvEmaildValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvFollowers;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvFollowersCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvFollowing;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvFollowingCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvGiftCounts;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvGroups;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvGroupsCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvLocations;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvPhoneNumber;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvPhoneNumberValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRewards;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRewardsCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectHoursOfOperation;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSplits;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSplitsCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvStorePhoto;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvWebsite;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvWebsiteValue;

    /**
     * -1L sets all 64 bits, so hasPendingBindings is true from construction until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCompanyProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers no observable fields, which matches onFieldChange's constant false.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and fills slot n with the view whose id maps to n
        // in sViewsWithIds. The 52 here must exceed the largest slot, 51.
        final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the inflated layout; a mismatch throws
        // ClassCastException here, during construction, rather than later at use.
        this.btnFollow = (com.telletia.business.widgets.MyButton) bindings[6];
        this.btnReview = (com.telletia.business.widgets.MyButton) bindings[51];
        this.cardView = (android.support.v7.widget.CardView) bindings[29];
        this.flLocations = (android.widget.FrameLayout) bindings[40];
        this.flSelectHoursOfOperation = (android.widget.FrameLayout) bindings[43];
        this.ibFbLogin = (android.widget.ImageButton) bindings[7];
        this.ibInsta = (android.widget.ImageButton) bindings[10];
        this.ibLinkedin = (android.widget.ImageButton) bindings[9];
        this.ibTwitter = (android.widget.ImageButton) bindings[8];
        this.ivBusinessProfile = (com.telletia.business.imageutils.ImageZoomButton) bindings[4];
        this.ivCoverPic = (android.widget.ImageView) bindings[2];
        this.llFollowers = (android.widget.LinearLayout) bindings[14];
        this.llFollowings = (android.widget.LinearLayout) bindings[17];
        this.llGiftStore = (android.widget.LinearLayout) bindings[26];
        this.llGroups = (android.widget.LinearLayout) bindings[20];
        this.llReview = (android.widget.LinearLayout) bindings[49];
        this.llRewards = (android.widget.LinearLayout) bindings[23];
        this.llStorePhoto = (android.widget.LinearLayout) bindings[46];
        this.lllSplitts = (android.widget.LinearLayout) bindings[11];
        // The root in slot 0 loses its tag here, after bind has already compared it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myTextView8 = (com.telletia.business.widgets.MyTextView) bindings[28];
        this.nsvParent = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.rvReviews = (android.support.v7.widget.RecyclerView) bindings[50];
        this.rvStorePhoto = (android.support.v7.widget.RecyclerView) bindings[48];
        this.spinnerHoursOfOperation = (android.widget.Spinner) bindings[45];
        this.spinnerLocations = (android.widget.Spinner) bindings[42];
        this.topLayout = (android.widget.RelativeLayout) bindings[3];
        this.tvBio = (com.telletia.business.widgets.MyTextView) bindings[30];
        this.tvBioValue = (com.telletia.business.widgets.MyTextView) bindings[31];
        this.tvBusinessName = (com.telletia.business.widgets.MyTextView) bindings[5];
        this.tvCategory = (com.telletia.business.widgets.MyTextView) bindings[32];
        this.tvCategoryValue = (com.telletia.business.widgets.MyTextView) bindings[33];
        this.tvEmaild = (com.telletia.business.widgets.MyTextView) bindings[36];
        this.tvEmaildValue = (com.telletia.business.widgets.MyTextView) bindings[37];
        this.tvFollowers = (com.telletia.business.widgets.MyTextView) bindings[16];
        this.tvFollowersCount = (com.telletia.business.widgets.MyTextView) bindings[15];
        this.tvFollowing = (com.telletia.business.widgets.MyTextView) bindings[19];
        this.tvFollowingCount = (com.telletia.business.widgets.MyTextView) bindings[18];
        this.tvGiftCounts = (com.telletia.business.widgets.MyTextView) bindings[27];
        this.tvGroups = (com.telletia.business.widgets.MyTextView) bindings[22];
        this.tvGroupsCount = (com.telletia.business.widgets.MyTextView) bindings[21];
        this.tvLocations = (com.telletia.business.widgets.MyTextView) bindings[41];
        this.tvPhoneNumber = (com.telletia.business.widgets.MyTextView) bindings[34];
        this.tvPhoneNumberValue = (com.telletia.business.widgets.MyTextView) bindings[35];
        this.tvRewards = (com.telletia.business.widgets.MyTextView) bindings[25];
        this.tvRewardsCount = (com.telletia.business.widgets.MyTextView) bindings[24];
        this.tvSelectHoursOfOperation = (com.telletia.business.widgets.MyTextView) bindings[44];
        this.tvSplits = (com.telletia.business.widgets.MyTextView) bindings[13];
        this.tvSplitsCount = (com.telletia.business.widgets.MyTextView) bindings[12];
        this.tvStorePhoto = (com.telletia.business.widgets.MyTextView) bindings[47];
        this.tvWebsite = (com.telletia.business.widgets.MyTextView) bindings[38];
        this.tvWebsiteValue = (com.telletia.business.widgets.MyTextView) bindings[39];
        // setRootTag stores this binding on the root before invalidateAll requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit in use; hasPendingBindings only tests for non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same monitor that guards every write to mDirtyFlags in this class.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is accepted and ignored, and true is returned.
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
        // The flags are copied and the shared field is zeroed in one locked step. A concurrent
        // invalidateAll either lands before and is consumed, or lands after and stays pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentCompanyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_company_profile through DataBindingUtil into root, attaching only when
     * attachToRoot is true; the three-argument overload above delegates here with the default
     * component.
     */
    @NonNull
    public static FragmentCompanyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCompanyProfileBinding>inflate(inflater, R.layout.fragment_company_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCompanyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent, so the root's layout parameters from a parent are not
     * applied; bind then validates the tag.
     */
    @NonNull
    public static FragmentCompanyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_company_profile, null, false), bindingComponent);
    }
    /**
     * Uses whatever default component DataBindingUtil holds, which may be null, as the parameter
     * below allows.
     */
    @NonNull
    public static FragmentCompanyProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCompanyProfileBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Compares the whole tag string exactly. A view from another layout, or one with no tag,
        // fails here, and its tag appears in the message.
        if (!"layout/fragment_company_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompanyProfileBinding(bindingComponent, view);
    }
}
