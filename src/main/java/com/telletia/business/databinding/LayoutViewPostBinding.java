/*
 * Gives typed access to the views of the post view layout. These are a ScrollView root holding a
 * title, a CarouselView, a description, a video frame with an ExoPlayer view, category and
 * time-left labels, several separate sets of answer radio buttons, a comment counter, a decision
 * summary and a submit button. No data is bound to any of them. A static table gives each of 54
 * child ids a slot, and the constructor has mapBindings fill a 55-entry array and copies every
 * slot into a final field. The inflate and bind factories all reach that constructor only after
 * the root's layout tag is checked. A dirty-flag long, locked on the instance, tracks whether a
 * rebind is pending.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.telletia.business.R;
import com.telletia.business.widgets.MyRadioButton;
import com.telletia.business.widgets.MyTextView;
import com.synnapps.carouselview.CarouselView;

public class LayoutViewPostBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child view id to its slot in the mapBindings array; slot 0 belongs to the root
     * ScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots run from 1 to 54 in table order, so views that belong together get consecutive
        // slots, as the field comments below use.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.flVideo, 4);
        sViewsWithIds.put(R.id.ivVideoBackground, 5);
        sViewsWithIds.put(R.id.videoView, 6);
        sViewsWithIds.put(R.id.ivVolume, 7);
        sViewsWithIds.put(R.id.tvCategoryTitle, 8);
        sViewsWithIds.put(R.id.tvCategory, 9);
        sViewsWithIds.put(R.id.tvTimeLeftTitle, 10);
        sViewsWithIds.put(R.id.tvTimeLeftCounter, 11);
        sViewsWithIds.put(R.id.tvAnswerForSplitt, 12);
        sViewsWithIds.put(R.id.tvAnswerHead, 13);
        sViewsWithIds.put(R.id.llImageAnswerType, 14);
        sViewsWithIds.put(R.id.radioGroupYesNo, 15);
        sViewsWithIds.put(R.id.rbYes, 16);
        sViewsWithIds.put(R.id.rbNo, 17);
        sViewsWithIds.put(R.id.radioGroupABCD, 18);
        sViewsWithIds.put(R.id.rbA, 19);
        sViewsWithIds.put(R.id.rbB, 20);
        sViewsWithIds.put(R.id.rbC, 21);
        sViewsWithIds.put(R.id.rbD, 22);
        sViewsWithIds.put(R.id.radioGroupWithImage, 23);
        sViewsWithIds.put(R.id.llFirstImage, 24);
        sViewsWithIds.put(R.id.rbFirst, 25);
        sViewsWithIds.put(R.id.ivFirstImage, 26);
        sViewsWithIds.put(R.id.llSecondImage, 27);
        sViewsWithIds.put(R.id.rbSecond, 28);
        sViewsWithIds.put(R.id.ivSecondImage, 29);
        sViewsWithIds.put(R.id.llThirdImage, 30);
        sViewsWithIds.put(R.id.rbThird, 31);
        sViewsWithIds.put(R.id.ivThirdImage, 32);
        sViewsWithIds.put(R.id.llFourthImage, 33);
        sViewsWithIds.put(R.id.rbFourth, 34);
        sViewsWithIds.put(R.id.ivFourthImage, 35);
        sViewsWithIds.put(R.id.llRadioGroupABCDLatest, 36);
        sViewsWithIds.put(R.id.llAnswerA, 37);
        sViewsWithIds.put(R.id.rbALatest, 38);
        sViewsWithIds.put(R.id.tvAnswerA, 39);
        sViewsWithIds.put(R.id.llAnswerB, 40);
        sViewsWithIds.put(R.id.rbBLatest, 41);
        sViewsWithIds.put(R.id.tvAnswerB, 42);
        sViewsWithIds.put(R.id.llAnswerC, 43);
        sViewsWithIds.put(R.id.rbCLatest, 44);
        sViewsWithIds.put(R.id.tvAnswerC, 45);
        sViewsWithIds.put(R.id.llAnswerD, 46);
        sViewsWithIds.put(R.id.rbDLatest, 47);
        sViewsWithIds.put(R.id.tvAnswerD, 48);
        sViewsWithIds.put(R.id.ivComment, 49);
        sViewsWithIds.put(R.id.tvCommentCount, 50);
        sViewsWithIds.put(R.id.tvCurrentOrFinalSplittDecisionTitle, 51);
        sViewsWithIds.put(R.id.ivSelectedImage, 52);
        sViewsWithIds.put(R.id.tvCurrentOrFinalSplittDecisionValue, 53);
        sViewsWithIds.put(R.id.btn_Submit, 54);
    }

    /**
     * Slot 54 is the last slot in the table, which is why the array size passed to mapBindings is
     * 55.
     */
    @NonNull
    public final com.telletia.business.widgets.MyButton btnSubmit;

    /**
     * The video block takes slots 4 to 7: this frame, the background image at 5, the player view
     * at 6 and the volume icon at 7.
     */
    @NonNull
    public final FrameLayout flVideo;

    /**
     * Slot 49, followed by the comment count label at 50.
     */
    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivFirstImage;

    @NonNull
    public final ImageView ivFourthImage;

    @NonNull
    public final ImageView ivSecondImage;

    /**
     * Slot 52, between the decision title at 51 and the decision value at 53.
     */
    @NonNull
    public final ImageView ivSelectedImage;

    @NonNull
    public final ImageView ivThirdImage;

    @NonNull
    public final ImageView ivVideoBackground;

    @NonNull
    public final ImageView ivVolume;

    /**
     * These four rows belong to the set under llRadioGroupABCDLatest at slot 36. Each row takes
     * three consecutive slots in the order row, radio button, text: A uses 37 to 39, B 40 to 42, C
     * 43 to 45 and D 46 to 48.
     */
    @NonNull
    public final LinearLayout llAnswerA;

    @NonNull
    public final LinearLayout llAnswerB;

    @NonNull
    public final LinearLayout llAnswerC;

    @NonNull
    public final LinearLayout llAnswerD;

    /**
     * The image options after radioGroupWithImage at slot 23 also take three slots each, in the
     * order row, radio button, image: first 24 to 26, second 27 to 29, third 30 to 32 and fourth
     * 33 to 35.
     */
    @NonNull
    public final LinearLayout llFirstImage;

    @NonNull
    public final LinearLayout llFourthImage;

    /**
     * Slot 14, directly after the answer head label at 13.
     */
    @NonNull
    public final LinearLayout llImageAnswerType;

    @NonNull
    public final LinearLayout llRadioGroupABCDLatest;

    @NonNull
    public final LinearLayout llSecondImage;

    @NonNull
    public final LinearLayout llThirdImage;

    /**
     * The root at slot 0 is kept private, unlike the children; it is held so the constructor can
     * clear its layout tag.
     */
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Slot 18, with its buttons rbA to rbD at 19 to 22. These are separate from the rbALatest to
     * rbDLatest buttons of the set at 36.
     */
    @NonNull
    public final RadioGroup radioGroupABCD;

    @NonNull
    public final RadioGroup radioGroupWithImage;

    /**
     * Slot 15, holding rbYes at 16 and rbNo at 17.
     */
    @NonNull
    public final RadioGroup radioGroupYesNo;

    @NonNull
    public final MyRadioButton rbA;

    /**
     * Slot 38, second in the A row of the set at 36.
     */
    @NonNull
    public final MyRadioButton rbALatest;

    @NonNull
    public final MyRadioButton rbB;

    @NonNull
    public final MyRadioButton rbBLatest;

    @NonNull
    public final MyRadioButton rbC;

    @NonNull
    public final MyRadioButton rbCLatest;

    @NonNull
    public final MyRadioButton rbD;

    @NonNull
    public final MyRadioButton rbDLatest;

    @NonNull
    public final MyRadioButton rbFirst;

    @NonNull
    public final MyRadioButton rbFourth;

    @NonNull
    public final MyRadioButton rbNo;

    @NonNull
    public final MyRadioButton rbSecond;

    @NonNull
    public final MyRadioButton rbThird;

    @NonNull
    public final MyRadioButton rbYes;

    @NonNull
    public final MyTextView tvAnswerA;

    @NonNull
    public final MyTextView tvAnswerB;

    @NonNull
    public final MyTextView tvAnswerC;

    @NonNull
    public final MyTextView tvAnswerD;

    /**
     * Slot 12, followed by tvAnswerHead at 13.
     */
    @NonNull
    public final MyTextView tvAnswerForSplitt;

    @NonNull
    public final MyTextView tvAnswerHead;

    @NonNull
    public final MyTextView tvCategory;

    @NonNull
    public final MyTextView tvCategoryTitle;

    @NonNull
    public final MyTextView tvCommentCount;

    @NonNull
    public final MyTextView tvCurrentOrFinalSplittDecisionTitle;

    @NonNull
    public final MyTextView tvCurrentOrFinalSplittDecisionValue;

    @NonNull
    public final MyTextView tvDescription;

    /**
     * Slot 11, right after the time-left title at 10.
     */
    @NonNull
    public final MyTextView tvTimeLeftCounter;

    @NonNull
    public final MyTextView tvTimeLeftTitle;

    @NonNull
    public final MyTextView tvTitle;

    /**
     * Slot 6 inside the video block that starts with flVideo.
     */
    @NonNull
    public final SimpleExoPlayerView videoView;

    /**
     * Typed as CarouselView and filled from slot 2, which the table gives to R.id.view_pager.
     */
    @NonNull
    public final CarouselView viewPager;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutViewPostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero is the count of observed local fields, which matches onFieldChange never
        // handling one.
        super(bindingComponent, root, 0);
        // The size 55 must be at least the highest slot, 54, plus one. Adding a view to the table
        // with slot 55 would need this size raised, or its index would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order, so each index must match the table.
        // Each cast throws ClassCastException if the layout's view under that id has another type;
        // for example, btn_Submit must be a MyButton.
        this.btnSubmit = (com.telletia.business.widgets.MyButton) bindings[54];
        this.flVideo = (FrameLayout) bindings[4];
        this.ivComment = (ImageView) bindings[49];
        this.ivFirstImage = (ImageView) bindings[26];
        this.ivFourthImage = (ImageView) bindings[35];
        this.ivSecondImage = (ImageView) bindings[29];
        this.ivSelectedImage = (ImageView) bindings[52];
        this.ivThirdImage = (ImageView) bindings[32];
        this.ivVideoBackground = (ImageView) bindings[5];
        this.ivVolume = (ImageView) bindings[7];
        this.llAnswerA = (LinearLayout) bindings[37];
        this.llAnswerB = (LinearLayout) bindings[40];
        this.llAnswerC = (LinearLayout) bindings[43];
        this.llAnswerD = (LinearLayout) bindings[46];
        this.llFirstImage = (LinearLayout) bindings[24];
        this.llFourthImage = (LinearLayout) bindings[33];
        this.llImageAnswerType = (LinearLayout) bindings[14];
        this.llRadioGroupABCDLatest = (LinearLayout) bindings[36];
        this.llSecondImage = (LinearLayout) bindings[27];
        this.llThirdImage = (LinearLayout) bindings[30];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the root's layout tag string makes any later bind on this same view fail the
        // tag check.
        this.mboundView0.setTag(null);
        this.radioGroupABCD = (RadioGroup) bindings[18];
        this.radioGroupWithImage = (RadioGroup) bindings[23];
        this.radioGroupYesNo = (RadioGroup) bindings[15];
        this.rbA = (MyRadioButton) bindings[19];
        this.rbALatest = (MyRadioButton) bindings[38];
        this.rbB = (MyRadioButton) bindings[20];
        this.rbBLatest = (MyRadioButton) bindings[41];
        this.rbC = (MyRadioButton) bindings[21];
        this.rbCLatest = (MyRadioButton) bindings[44];
        this.rbD = (MyRadioButton) bindings[22];
        this.rbDLatest = (MyRadioButton) bindings[47];
        this.rbFirst = (MyRadioButton) bindings[25];
        this.rbFourth = (MyRadioButton) bindings[34];
        this.rbNo = (MyRadioButton) bindings[17];
        this.rbSecond = (MyRadioButton) bindings[28];
        this.rbThird = (MyRadioButton) bindings[31];
        this.rbYes = (MyRadioButton) bindings[16];
        this.tvAnswerA = (MyTextView) bindings[39];
        this.tvAnswerB = (MyTextView) bindings[42];
        this.tvAnswerC = (MyTextView) bindings[45];
        this.tvAnswerD = (MyTextView) bindings[48];
        this.tvAnswerForSplitt = (MyTextView) bindings[12];
        this.tvAnswerHead = (MyTextView) bindings[13];
        this.tvCategory = (MyTextView) bindings[9];
        this.tvCategoryTitle = (MyTextView) bindings[8];
        this.tvCommentCount = (MyTextView) bindings[50];
        this.tvCurrentOrFinalSplittDecisionTitle = (MyTextView) bindings[51];
        this.tvCurrentOrFinalSplittDecisionValue = (MyTextView) bindings[53];
        this.tvDescription = (MyTextView) bindings[3];
        this.tvTimeLeftCounter = (MyTextView) bindings[11];
        this.tvTimeLeftTitle = (MyTextView) bindings[10];
        this.tvTitle = (MyTextView) bindings[1];
        this.videoView = (SimpleExoPlayerView) bindings[6];
        this.viewPager = (CarouselView) bindings[2];
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so executeBindings runs after construction
        // instead of during it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is dropped and true is returned for every
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No local field is observed, so every change notice returns false and causes no
                // rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the dirty flags under the lock and writes to no view, because no data
        // is bound. Afterwards hasPendingBindings returns false until invalidateAll is called
        // again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutViewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent or detached, as attachToRoot says, and
        // returns the binding typed to this class.
        return DataBindingUtil.<LayoutViewPostBinding>inflate(inflater, com.telletia.business.R.layout.layout_view_post, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutViewPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind so the tag
        // is verified before wrapping.
        return bind(inflater.inflate(com.telletia.business.R.layout.layout_view_post, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutViewPostBinding bind(@NonNull View view) {
        // Uses the default binding component for the tag check and construction.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewPostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose tag an earlier constructor call
        // cleared, does not carry this exact string and gets the RuntimeException, with its actual
        // tag in the message.
        if (!"layout/layout_view_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutViewPostBinding(bindingComponent, view);
    }
}
