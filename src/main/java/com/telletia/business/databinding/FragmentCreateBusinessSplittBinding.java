/*
 * Gives typed access to every view of the fragment_create_business_splitt layout through public
 * fields, so callers never need findViewById. The static sViewsWithIds table maps each view id to
 * a slot index. The constructor hands that table to mapBindings, which fills a 90-slot array from
 * the inflated tree, and then casts each slot into its field. The static inflate and bind helpers
 * create instances, and bind checks the root's tag before construction. Binding state is one
 * dirty-flag word guarded by the instance lock: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings tests it.
 */
package com.telletia.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telletia.business.R;

/**
 * Holds no binding variables or observed fields. Its only runtime state beyond the view references
 * is mDirtyFlags.
 */
public class FragmentCreateBusinessSplittBinding extends android.databinding.ViewDataBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts, so no nested binding
     * objects are created or merged into the slot array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id with the slot index as the value. Slot 0 is kept for the root ScrollView,
     * which has no entry here. Each index must be unique and below the 90 passed to mapBindings. A
     * view added to the layout needs a fresh index, a matching cast in the constructor, and a
     * larger array size if the index passes 89.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, when mapBindings meets the view whose id is R.id.cardView, it stores that
        // view in bindings[1], and the constructor then casts bindings[1] to CardView for the
        // cardView field.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.flSelectCategory, 3);
        sViewsWithIds.put(R.id.tvSelectCategory, 4);
        sViewsWithIds.put(R.id.spinnerSelectCategory, 5);
        sViewsWithIds.put(R.id.rgFutureSplitt, 6);
        sViewsWithIds.put(R.id.rbFutureYes, 7);
        sViewsWithIds.put(R.id.rbFutureNo, 8);
        sViewsWithIds.put(R.id.flSelectDate, 9);
        sViewsWithIds.put(R.id.tvSelectDate, 10);
        sViewsWithIds.put(R.id.spinnerSelectDate, 11);
        sViewsWithIds.put(R.id.flSelectType, 12);
        sViewsWithIds.put(R.id.tvSelectType, 13);
        sViewsWithIds.put(R.id.spinnerSplittType, 14);
        sViewsWithIds.put(R.id.ll_pro_splitt, 15);
        sViewsWithIds.put(R.id.rv_category, 16);
        sViewsWithIds.put(R.id.tvNoCategory, 17);
        sViewsWithIds.put(R.id.ll_custom_splitt, 18);
        sViewsWithIds.put(R.id.flSelectTimeline, 19);
        sViewsWithIds.put(R.id.tvSelectTimeline, 20);
        sViewsWithIds.put(R.id.spinnerSelectTimeline, 21);
        sViewsWithIds.put(R.id.flSelectTextVideo, 22);
        sViewsWithIds.put(R.id.tvSelectTextVideo, 23);
        sViewsWithIds.put(R.id.spinnerSelectTextVideo, 24);
        sViewsWithIds.put(R.id.tv_category_label, 25);
        // This id differs from R.id.flSelectCategory only in spelling style, so its slot 26 is
        // cast into the field flSelectCategory1, while slot 3 feeds flSelectCategory. Keep the two
        // indices apart when editing either entry.
        sViewsWithIds.put(R.id.fl_select_category, 26);
        sViewsWithIds.put(R.id.tvCategory, 27);
        sViewsWithIds.put(R.id.spinnerCategory, 28);
        sViewsWithIds.put(R.id.tvCategoryError, 29);
        sViewsWithIds.put(R.id.tv_text_video, 30);
        sViewsWithIds.put(R.id.fl_text_video, 31);
        sViewsWithIds.put(R.id.tvTextOrVideoValue, 32);
        sViewsWithIds.put(R.id.spinnertextVideo, 33);
        sViewsWithIds.put(R.id.tv_textOrVideoError, 34);
        sViewsWithIds.put(R.id.etDescription, 35);
        sViewsWithIds.put(R.id.tvDescriptionError, 36);
        sViewsWithIds.put(R.id.tv_record_video, 37);
        sViewsWithIds.put(R.id.flvideo, 38);
        sViewsWithIds.put(R.id.imageView5, 39);
        sViewsWithIds.put(R.id.myTextView7, 40);
        sViewsWithIds.put(R.id.ivVideoThumbnail, 41);
        sViewsWithIds.put(R.id.etSplittType, 42);
        sViewsWithIds.put(R.id.tvSplittTitleError, 43);
        sViewsWithIds.put(R.id.tv_add_photo, 44);
        sViewsWithIds.put(R.id.rgYesNo0, 45);
        sViewsWithIds.put(R.id.rbYes, 46);
        sViewsWithIds.put(R.id.rbNo, 47);
        sViewsWithIds.put(R.id.ll_split_images, 48);
        sViewsWithIds.put(R.id.ivFirst, 49);
        sViewsWithIds.put(R.id.ivSecond, 50);
        sViewsWithIds.put(R.id.ivThird, 51);
        sViewsWithIds.put(R.id.ivFourth, 52);
        sViewsWithIds.put(R.id.fl_answer_type, 53);
        sViewsWithIds.put(R.id.tvAnswerType, 54);
        sViewsWithIds.put(R.id.spinnerAnswerType, 55);
        sViewsWithIds.put(R.id.llFourAnswer, 56);
        sViewsWithIds.put(R.id.etAnswerOne, 57);
        sViewsWithIds.put(R.id.etAnswerTwo, 58);
        sViewsWithIds.put(R.id.etAnswerThree, 59);
        sViewsWithIds.put(R.id.etAnswerFour, 60);
        sViewsWithIds.put(R.id.rgPublicPrivate, 61);
        sViewsWithIds.put(R.id.rbPublic, 62);
        sViewsWithIds.put(R.id.rbPrivate, 63);
        sViewsWithIds.put(R.id.tvSelectBusinessIndividual, 64);
        sViewsWithIds.put(R.id.rgPublicPrivateSendTo, 65);
        sViewsWithIds.put(R.id.rbSendToFollowers, 66);
        sViewsWithIds.put(R.id.rbSendToNearBy, 67);
        sViewsWithIds.put(R.id.tv_select_individual_title, 68);
        sViewsWithIds.put(R.id.tvSelectIndividualError, 69);
        sViewsWithIds.put(R.id.tv_timeline, 70);
        sViewsWithIds.put(R.id.tvSelectBusiness, 71);
        sViewsWithIds.put(R.id.etSplittRadius, 72);
        sViewsWithIds.put(R.id.llGivaAnswer, 73);
        sViewsWithIds.put(R.id.tv_reward, 74);
        sViewsWithIds.put(R.id.rgAddRewards, 75);
        sViewsWithIds.put(R.id.rbSplittRewards, 76);
        sViewsWithIds.put(R.id.rbsplittPoints, 77);
        sViewsWithIds.put(R.id.etSplittPoints, 78);
        sViewsWithIds.put(R.id.flSelectReward, 79);
        sViewsWithIds.put(R.id.tvRewardText, 80);
        sViewsWithIds.put(R.id.spinnerSelectReward, 81);
        sViewsWithIds.put(R.id.tvSelectRewardError, 82);
        sViewsWithIds.put(R.id.flSelectRewardExpiry, 83);
        sViewsWithIds.put(R.id.tvRewardExpiryText, 84);
        sViewsWithIds.put(R.id.spinnerSelectRewardExpiry, 85);
        sViewsWithIds.put(R.id.tvTimelineError, 86);
        sViewsWithIds.put(R.id.etRewardTerms, 87);
        sViewsWithIds.put(R.id.cb_disable_comment, 88);
        // The highest index in the table, 89, is why the slot array is sized 90 in the
        // constructor: indices 0 to 89 inclusive.
        sViewsWithIds.put(R.id.btnPost, 89);
    }
    /**
     * Each public final field is assigned exactly once in the constructor from its slot. Its
     * declared type must match the layout element's class or a supertype of it, otherwise the cast
     * there throws ClassCastException when the binding is built.
     */
    @NonNull
    public final com.telletia.business.widgets.MyButton btnPost;
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final com.telletia.business.widgets.MyCheckBox cbDisableComment;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerFour;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerOne;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerThree;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etAnswerTwo;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etDescription;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etRewardTerms;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etSplittPoints;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etSplittRadius;
    @NonNull
    public final com.telletia.business.widgets.MyEditText etSplittType;
    @NonNull
    public final android.widget.FrameLayout flAnswerType;
    @NonNull
    public final android.widget.FrameLayout flSelectCategory;
    /**
     * Filled from slot 26, the fl_select_category id, not from the flSelectCategory id that feeds
     * the field above.
     */
    @NonNull
    public final android.widget.FrameLayout flSelectCategory1;
    @NonNull
    public final android.widget.FrameLayout flSelectDate;
    @NonNull
    public final android.widget.FrameLayout flSelectReward;
    @NonNull
    public final android.widget.FrameLayout flSelectRewardExpiry;
    @NonNull
    public final android.widget.FrameLayout flSelectTextVideo;
    @NonNull
    public final android.widget.FrameLayout flSelectTimeline;
    @NonNull
    public final android.widget.FrameLayout flSelectType;
    @NonNull
    public final android.widget.FrameLayout flTextVideo;
    @NonNull
    public final android.widget.FrameLayout flvideo;
    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.ImageView ivFirst;
    @NonNull
    public final android.widget.ImageView ivFourth;
    @NonNull
    public final android.widget.ImageView ivSecond;
    @NonNull
    public final android.widget.ImageView ivThird;
    @NonNull
    public final android.widget.ImageView ivVideoThumbnail;
    @NonNull
    public final android.widget.LinearLayout llCustomSplitt;
    @NonNull
    public final android.widget.LinearLayout llFourAnswer;
    @NonNull
    public final android.widget.LinearLayout llGivaAnswer;
    /**
     * Declared as RelativeLayout, so the layout element carrying ll_pro_splitt must be a
     * RelativeLayout or a subclass for the cast from slot 15 to succeed.
     */
    @NonNull
    public final android.widget.RelativeLayout llProSplitt;
    @NonNull
    public final android.widget.LinearLayout llSplitImages;
    /**
     * The root ScrollView, taken from slot 0. It stays private because callers already hold the
     * root through the view they inflated or bound.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final com.telletia.business.widgets.MyTextView myTextView7;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbFutureNo;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbFutureYes;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbNo;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbPrivate;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbPublic;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbSendToFollowers;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbSendToNearBy;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbSplittRewards;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbYes;
    @NonNull
    public final com.telletia.business.widgets.MyRadioButton rbsplittPoints;
    @NonNull
    public final android.widget.RadioGroup rgAddRewards;
    @NonNull
    public final android.widget.RadioGroup rgFutureSplitt;
    @NonNull
    public final android.widget.RadioGroup rgPublicPrivate;
    @NonNull
    public final android.widget.RadioGroup rgPublicPrivateSendTo;
    @NonNull
    public final android.widget.RadioGroup rgYesNo0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCategory;
    @NonNull
    public final android.widget.Spinner spinnerAnswerType;
    @NonNull
    public final android.widget.Spinner spinnerCategory;
    @NonNull
    public final android.widget.Spinner spinnerSelectCategory;
    @NonNull
    public final android.widget.Spinner spinnerSelectDate;
    @NonNull
    public final android.widget.Spinner spinnerSelectReward;
    @NonNull
    public final android.widget.Spinner spinnerSelectRewardExpiry;
    @NonNull
    public final android.widget.Spinner spinnerSelectTextVideo;
    @NonNull
    public final android.widget.Spinner spinnerSelectTimeline;
    @NonNull
    public final android.widget.Spinner spinnerSplittType;
    @NonNull
    public final android.widget.Spinner spinnertextVideo;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvAddPhoto;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvAnswerType;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCategory;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCategoryError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCategoryLabel;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvDescriptionError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvNoCategory;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRecordVideo;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvReward;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRewardExpiryText;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRewardText;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectBusiness;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectBusinessIndividual;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectCategory;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectDate;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectIndividualError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectIndividualTitle;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectRewardError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectTextVideo;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectTimeline;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSelectType;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvSplittTitleError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTextOrVideoError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTextOrVideoValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTextVideo;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTimeline;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTimelineError;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTitle;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x1. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * The root must be the top view of fragment_create_business_splitt; the static bind checks
     * this before calling here. The 0 passed to super is the count of locally observed fields,
     * which matches onFieldChange never asking for a rebind.
     */
    public FragmentCreateBusinessSplittBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and places each view found in sViewsWithIds at its index,
        // with the tagged root at index 0. Every cast below indexes this array, so the size must
        // stay above the largest table value.
        final Object[] bindings = mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds);
        this.btnPost = (com.telletia.business.widgets.MyButton) bindings[89];
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.cbDisableComment = (com.telletia.business.widgets.MyCheckBox) bindings[88];
        this.etAnswerFour = (com.telletia.business.widgets.MyEditText) bindings[60];
        this.etAnswerOne = (com.telletia.business.widgets.MyEditText) bindings[57];
        this.etAnswerThree = (com.telletia.business.widgets.MyEditText) bindings[59];
        this.etAnswerTwo = (com.telletia.business.widgets.MyEditText) bindings[58];
        this.etDescription = (com.telletia.business.widgets.MyEditText) bindings[35];
        this.etRewardTerms = (com.telletia.business.widgets.MyEditText) bindings[87];
        this.etSplittPoints = (com.telletia.business.widgets.MyEditText) bindings[78];
        this.etSplittRadius = (com.telletia.business.widgets.MyEditText) bindings[72];
        this.etSplittType = (com.telletia.business.widgets.MyEditText) bindings[42];
        this.flAnswerType = (android.widget.FrameLayout) bindings[53];
        this.flSelectCategory = (android.widget.FrameLayout) bindings[3];
        this.flSelectCategory1 = (android.widget.FrameLayout) bindings[26];
        this.flSelectDate = (android.widget.FrameLayout) bindings[9];
        this.flSelectReward = (android.widget.FrameLayout) bindings[79];
        this.flSelectRewardExpiry = (android.widget.FrameLayout) bindings[83];
        this.flSelectTextVideo = (android.widget.FrameLayout) bindings[22];
        this.flSelectTimeline = (android.widget.FrameLayout) bindings[19];
        this.flSelectType = (android.widget.FrameLayout) bindings[12];
        this.flTextVideo = (android.widget.FrameLayout) bindings[31];
        this.flvideo = (android.widget.FrameLayout) bindings[38];
        this.imageView5 = (android.widget.ImageView) bindings[39];
        this.ivFirst = (android.widget.ImageView) bindings[49];
        this.ivFourth = (android.widget.ImageView) bindings[52];
        this.ivSecond = (android.widget.ImageView) bindings[50];
        this.ivThird = (android.widget.ImageView) bindings[51];
        this.ivVideoThumbnail = (android.widget.ImageView) bindings[41];
        this.llCustomSplitt = (android.widget.LinearLayout) bindings[18];
        this.llFourAnswer = (android.widget.LinearLayout) bindings[56];
        this.llGivaAnswer = (android.widget.LinearLayout) bindings[73];
        this.llProSplitt = (android.widget.RelativeLayout) bindings[15];
        this.llSplitImages = (android.widget.LinearLayout) bindings[48];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The layout tag string was already checked by bind before this constructor ran. It is
        // cleared here only after mapBindings has placed the root in slot 0.
        this.mboundView0.setTag(null);
        this.myTextView7 = (com.telletia.business.widgets.MyTextView) bindings[40];
        this.rbFutureNo = (com.telletia.business.widgets.MyRadioButton) bindings[8];
        this.rbFutureYes = (com.telletia.business.widgets.MyRadioButton) bindings[7];
        this.rbNo = (com.telletia.business.widgets.MyRadioButton) bindings[47];
        this.rbPrivate = (com.telletia.business.widgets.MyRadioButton) bindings[63];
        this.rbPublic = (com.telletia.business.widgets.MyRadioButton) bindings[62];
        this.rbSendToFollowers = (com.telletia.business.widgets.MyRadioButton) bindings[66];
        this.rbSendToNearBy = (com.telletia.business.widgets.MyRadioButton) bindings[67];
        this.rbSplittRewards = (com.telletia.business.widgets.MyRadioButton) bindings[76];
        this.rbYes = (com.telletia.business.widgets.MyRadioButton) bindings[46];
        this.rbsplittPoints = (com.telletia.business.widgets.MyRadioButton) bindings[77];
        this.rgAddRewards = (android.widget.RadioGroup) bindings[75];
        this.rgFutureSplitt = (android.widget.RadioGroup) bindings[6];
        this.rgPublicPrivate = (android.widget.RadioGroup) bindings[61];
        this.rgPublicPrivateSendTo = (android.widget.RadioGroup) bindings[65];
        this.rgYesNo0 = (android.widget.RadioGroup) bindings[45];
        this.rvCategory = (android.support.v7.widget.RecyclerView) bindings[16];
        this.spinnerAnswerType = (android.widget.Spinner) bindings[55];
        this.spinnerCategory = (android.widget.Spinner) bindings[28];
        this.spinnerSelectCategory = (android.widget.Spinner) bindings[5];
        this.spinnerSelectDate = (android.widget.Spinner) bindings[11];
        this.spinnerSelectReward = (android.widget.Spinner) bindings[81];
        this.spinnerSelectRewardExpiry = (android.widget.Spinner) bindings[85];
        this.spinnerSelectTextVideo = (android.widget.Spinner) bindings[24];
        this.spinnerSelectTimeline = (android.widget.Spinner) bindings[21];
        this.spinnerSplittType = (android.widget.Spinner) bindings[14];
        this.spinnertextVideo = (android.widget.Spinner) bindings[33];
        this.tvAddPhoto = (com.telletia.business.widgets.MyTextView) bindings[44];
        this.tvAnswerType = (com.telletia.business.widgets.MyTextView) bindings[54];
        this.tvCategory = (com.telletia.business.widgets.MyTextView) bindings[27];
        this.tvCategoryError = (com.telletia.business.widgets.MyTextView) bindings[29];
        this.tvCategoryLabel = (com.telletia.business.widgets.MyTextView) bindings[25];
        this.tvDescriptionError = (com.telletia.business.widgets.MyTextView) bindings[36];
        this.tvNoCategory = (com.telletia.business.widgets.MyTextView) bindings[17];
        this.tvRecordVideo = (com.telletia.business.widgets.MyTextView) bindings[37];
        this.tvReward = (com.telletia.business.widgets.MyTextView) bindings[74];
        this.tvRewardExpiryText = (com.telletia.business.widgets.MyTextView) bindings[84];
        this.tvRewardText = (com.telletia.business.widgets.MyTextView) bindings[80];
        this.tvSelectBusiness = (com.telletia.business.widgets.MyTextView) bindings[71];
        this.tvSelectBusinessIndividual = (com.telletia.business.widgets.MyTextView) bindings[64];
        this.tvSelectCategory = (com.telletia.business.widgets.MyTextView) bindings[4];
        this.tvSelectDate = (com.telletia.business.widgets.MyTextView) bindings[10];
        this.tvSelectIndividualError = (com.telletia.business.widgets.MyTextView) bindings[69];
        this.tvSelectIndividualTitle = (com.telletia.business.widgets.MyTextView) bindings[68];
        this.tvSelectRewardError = (com.telletia.business.widgets.MyTextView) bindings[82];
        this.tvSelectTextVideo = (com.telletia.business.widgets.MyTextView) bindings[23];
        this.tvSelectTimeline = (com.telletia.business.widgets.MyTextView) bindings[20];
        this.tvSelectType = (com.telletia.business.widgets.MyTextView) bindings[13];
        this.tvSplittTitleError = (com.telletia.business.widgets.MyTextView) bindings[43];
        this.tvTextOrVideoError = (com.telletia.business.widgets.MyTextView) bindings[34];
        this.tvTextOrVideoValue = (com.telletia.business.widgets.MyTextView) bindings[32];
        this.tvTextVideo = (com.telletia.business.widgets.MyTextView) bindings[30];
        this.tvTimeline = (com.telletia.business.widgets.MyTextView) bindings[70];
        this.tvTimelineError = (com.telletia.business.widgets.MyTextView) bindings[86];
        this.tvTitle = (com.telletia.business.widgets.MyTextView) bindings[2];
        // Attaches this binding object to the root view so the data binding library can find the
        // binding again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first binding pass right after construction,
        // after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the instance lock so it cannot interleave with the
        // read-and-clear in executeBindings.
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses, so one assignment replaces whatever
                // bits were set, including the initial -1L.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It asks the library to run executeBindings later
        // rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, so it is true from construction until the first
        // executeBindings pass clears the word. With no included layouts, no child bindings need
        // checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false because the constructor registered zero observed fields. No field
     * change can mark this binding dirty; only invalidateAll does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step. Suppose invalidateAll runs on another
     * thread just after the swap: it sets 0x1 again and schedules another pass, so that request is
     * kept instead of being wiped. Nothing from the copied flags is written into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the library's default DataBindingComponent; otherwise this behaves like the
     * four-argument overload.
     */
    @NonNull
    public static FragmentCreateBusinessSplittBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil.inflate with this layout's resource id. root and attachToRoot
     * follow LayoutInflater rules: when attachToRoot is true, the inflated tree is added to root.
     * The result is the binding the library creates for that layout.
     */
    @NonNull
    public static FragmentCreateBusinessSplittBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCreateBusinessSplittBinding>inflate(inflater, R.layout.fragment_create_business_splitt, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and the default DataBindingComponent by way of the two-argument
     * overload.
     */
    @NonNull
    public static FragmentCreateBusinessSplittBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the tree stays detached and
     * LayoutInflater does not apply parent layout params to its root. The tagged root then goes
     * through bind, so the tag check below applies.
     */
    @NonNull
    public static FragmentCreateBusinessSplittBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_create_business_splitt, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated root with the default DataBindingComponent by way of the
     * two-argument overload.
     */
    @NonNull
    public static FragmentCreateBusinessSplittBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the layout's root, carrying its exact tag string. Any other view fails the
     * check below and throws. For example, a view with no tag produces the message "view tag isn't
     * correct on view:null", because string concatenation turns a null tag into the text null.
     */
    @NonNull
    public static FragmentCreateBusinessSplittBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_create_business_splitt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is constructed on each call, remapping the tree and taking over the root's
        // tags. Nothing here caches or reuses an earlier instance.
        return new FragmentCreateBusinessSplittBinding(bindingComponent, view);
    }
}
