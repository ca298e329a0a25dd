/*
 * Keeps direct references to the views of the activity_splitt_edit layout, so callers reach each
 * widget through a field instead of looking it up. Static tables map layout ids and the one
 * included layout to slots in a 91-entry array. The constructor has the base class fill that array
 * from the inflated tree, casts each slot into a field and registers the included toolbar binding
 * as a child. Dirty state is one long bit field guarded by the instance lock, and a rebind clears
 * it before passing execution on to the toolbar binding. Instances come from the inflate or bind
 * factories, and bind checks the root view's tag first.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.telletia.business.R;
import com.telletia.business.widgets.MyButton;
import com.telletia.business.widgets.MyCheckBox;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyRadioButton;
import com.telletia.business.widgets.MyTextView;

public class ActivitySplittEditBinding extends ViewDataBinding {
    /**
     * Describes the single include in this layout: which parent slot holds it, its tag, the slot
     * its binding takes and the layout it is inflated from.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id that needs a field to its slot in the bindings array; slots 0 and 1 are
     * absent here because the root and the include are found another way.
     */
    private static final SparseIntArray sViewsWithIds;
    public final MyButton btnUpdate;
    public final CardView cardView;
    public final MyCheckBox cbDisableComment;
    public final MyEditText etAnswerFour;
    public final MyEditText etAnswerOne;
    public final MyEditText etAnswerThree;
    public final MyEditText etAnswerTwo;
    public final MyEditText etDescription;
    public final MyEditText etRewardTerms;
    public final MyEditText etSplittPoints;
    public final MyEditText etSplittRadius;
    public final MyEditText etSplittType;
    public final FrameLayout flAnswerType;
    public final FrameLayout flSelectCategory;
    public final FrameLayout flSelectCategory1;
    public final FrameLayout flSelectDate;
    public final FrameLayout flSelectReward;
    public final FrameLayout flSelectRewardExpiry;
    public final FrameLayout flSelectTextVideo;
    public final FrameLayout flSelectTimeline;
    public final FrameLayout flSelectType;
    public final FrameLayout flTextVideo;
    public final FrameLayout flvideo;
    public final ImageView imageView5;
    public final ImageView ivFirst;
    public final ImageView ivFourth;
    public final ImageView ivSecond;
    public final ImageView ivThird;
    public final ImageView ivVideoThumbnail;
    public final LinearLayout llCustomSplitt;
    public final LinearLayout llFourAnswer;
    public final LinearLayout llGivaAnswer;
    public final RelativeLayout llProSplitt;
    public final LinearLayout llSplitImages;
    /**
     * Bit field of pending work: 0x1 is set when the toolbar reports a change, 0x2 by
     * invalidateAll, and the constructor starts it at all ones. Read and written only inside
     * synchronized blocks because change callbacks and rebinds may run on different threads.
     */
    private long mDirtyFlags;
    /**
     * Root LinearLayout at slot 0; private because no R.id in sViewsWithIds maps to it, so it is
     * not exposed like the id-based views.
     */
    private final LinearLayout mboundView0;
    public final MyTextView myTextView7;
    public final MyRadioButton rbFutureNo;
    public final MyRadioButton rbFutureYes;
    public final MyRadioButton rbNo;
    public final MyRadioButton rbPrivate;
    public final MyRadioButton rbPublic;
    public final MyRadioButton rbSendToFollowers;
    public final MyRadioButton rbSendToNearBy;
    public final MyRadioButton rbSplittRewards;
    public final MyRadioButton rbYes;
    public final MyRadioButton rbsplittPoints;
    public final RadioGroup rgAddRewards;
    public final RadioGroup rgFutureSplitt;
    public final RadioGroup rgPublicPrivate;
    public final RadioGroup rgPublicPrivateSendTo;
    public final RadioGroup rgYesNo0;
    public final RecyclerView rvCategory;
    public final Spinner spinnerAnswerType;
    public final Spinner spinnerCategory;
    public final Spinner spinnerSelectCategory;
    public final Spinner spinnerSelectDate;
    public final Spinner spinnerSelectReward;
    public final Spinner spinnerSelectRewardExpiry;
    public final Spinner spinnerSelectTextVideo;
    public final Spinner spinnerSelectTimeline;
    public final Spinner spinnerSplittType;
    public final Spinner spinnertextVideo;
    /**
     * Binding of the included toolbar layout, kept in slot 1 and driven by this binding's
     * invalidate, pending-check and execute calls.
     */
    public final ToolbarBinding toolbar;
    public final MyTextView tvAddPhoto;
    public final MyTextView tvAnswerType;
    public final MyTextView tvCategory;
    public final MyTextView tvCategoryError;
    public final MyTextView tvCategoryLabel;
    public final MyTextView tvDescriptionError;
    public final MyTextView tvNoCategory;
    public final MyTextView tvRecordVideo;
    public final MyTextView tvReward;
    public final MyTextView tvRewardExpiryText;
    public final MyTextView tvRewardText;
    public final MyTextView tvSelectBusiness;
    public final MyTextView tvSelectBusinessIndividual;
    public final MyTextView tvSelectCategory;
    public final MyTextView tvSelectDate;
    public final MyTextView tvSelectIndividualError;
    public final MyTextView tvSelectIndividualTitle;
    public final MyTextView tvSelectRewardError;
    public final MyTextView tvSelectTextVideo;
    public final MyTextView tvSelectTimeline;
    public final MyTextView tvSelectType;
    public final MyTextView tvSplittTitleError;
    public final MyTextView tvTextOrVideoError;
    public final MyTextView tvTextOrVideoValue;
    public final MyTextView tvTextVideo;
    public final MyTextView tvTimeline;
    public final MyTextView tvTimelineError;
    public final MyTextView tvTitle;

    static {
        // 91 is the number of slots, indices 0 through 90, and must equal the count passed to
        // mapBindings in the constructor or slot lookups go out of range.
        sIncludes = new ViewDataBinding.IncludedLayouts(91);
        // The include sits inside the view at slot 0, is found by the tag "toolbar", has its
        // binding stored at slot 1 and is inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 already hold the root and the toolbar
        // include; each id gets a distinct slot that the constructor casts back to a field.
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.flSelectCategory, 4);
        sViewsWithIds.put(R.id.tvSelectCategory, 5);
        sViewsWithIds.put(R.id.spinnerSelectCategory, 6);
        sViewsWithIds.put(R.id.rgFutureSplitt, 7);
        sViewsWithIds.put(R.id.rbFutureYes, 8);
        sViewsWithIds.put(R.id.rbFutureNo, 9);
        sViewsWithIds.put(R.id.flSelectDate, 10);
        sViewsWithIds.put(R.id.tvSelectDate, 11);
        sViewsWithIds.put(R.id.spinnerSelectDate, 12);
        sViewsWithIds.put(R.id.flSelectType, 13);
        sViewsWithIds.put(R.id.tvSelectType, 14);
        sViewsWithIds.put(R.id.spinnerSplittType, 15);
        sViewsWithIds.put(R.id.ll_pro_splitt, 16);
        sViewsWithIds.put(R.id.rv_category, 17);
        sViewsWithIds.put(R.id.tvNoCategory, 18);
        sViewsWithIds.put(R.id.ll_custom_splitt, 19);
        sViewsWithIds.put(R.id.flSelectTimeline, 20);
        sViewsWithIds.put(R.id.tvSelectTimeline, 21);
        sViewsWithIds.put(R.id.spinnerSelectTimeline, 22);
        sViewsWithIds.put(R.id.flSelectTextVideo, 23);
        sViewsWithIds.put(R.id.tvSelectTextVideo, 24);
        sViewsWithIds.put(R.id.spinnerSelectTextVideo, 25);
        sViewsWithIds.put(R.id.tv_category_label, 26);
        sViewsWithIds.put(R.id.fl_select_category, 27);
        sViewsWithIds.put(R.id.tvCategory, 28);
        sViewsWithIds.put(R.id.spinnerCategory, 29);
        sViewsWithIds.put(R.id.tvCategoryError, 30);
        sViewsWithIds.put(R.id.tv_text_video, 31);
        sViewsWithIds.put(R.id.fl_text_video, 32);
        sViewsWithIds.put(R.id.tvTextOrVideoValue, 33);
        sViewsWithIds.put(R.id.spinnertextVideo, 34);
        sViewsWithIds.put(R.id.tv_textOrVideoError, 35);
        sViewsWithIds.put(R.id.etDescription, 36);
        sViewsWithIds.put(R.id.tvDescriptionError, 37);
        sViewsWithIds.put(R.id.tv_record_video, 38);
        sViewsWithIds.put(R.id.flvideo, 39);
        sViewsWithIds.put(R.id.imageView5, 40);
        sViewsWithIds.put(R.id.myTextView7, 41);
        sViewsWithIds.put(R.id.ivVideoThumbnail, 42);
        sViewsWithIds.put(R.id.etSplittType, 43);
        sViewsWithIds.put(R.id.tvSplittTitleError, 44);
        sViewsWithIds.put(R.id.tv_add_photo, 45);
        sViewsWithIds.put(R.id.rgYesNo0, 46);
        sViewsWithIds.put(R.id.rbYes, 47);
        sViewsWithIds.put(R.id.rbNo, 48);
        sViewsWithIds.put(R.id.ll_split_images, 49);
        sViewsWithIds.put(R.id.ivFirst, 50);
        sViewsWithIds.put(R.id.ivSecond, 51);
        sViewsWithIds.put(R.id.ivThird, 52);
        sViewsWithIds.put(R.id.ivFourth, 53);
        sViewsWithIds.put(R.id.fl_answer_type, 54);
        sViewsWithIds.put(R.id.tvAnswerType, 55);
        sViewsWithIds.put(R.id.spinnerAnswerType, 56);
        sViewsWithIds.put(R.id.llFourAnswer, 57);
        sViewsWithIds.put(R.id.etAnswerOne, 58);
        sViewsWithIds.put(R.id.etAnswerTwo, 59);
        sViewsWithIds.put(R.id.etAnswerThree, 60);
        sViewsWithIds.put(R.id.etAnswerFour, 61);
        sViewsWithIds.put(R.id.rgPublicPrivate, 62);
        sViewsWithIds.put(R.id.rbPublic, 63);
        sViewsWithIds.put(R.id.rbPrivate, 64);
        sViewsWithIds.put(R.id.tvSelectBusinessIndividual, 65);
        sViewsWithIds.put(R.id.rgPublicPrivateSendTo, 66);
        sViewsWithIds.put(R.id.rbSendToFollowers, 67);
        sViewsWithIds.put(R.id.rbSendToNearBy, 68);
        sViewsWithIds.put(R.id.tv_select_individual_title, 69);
        sViewsWithIds.put(R.id.tvSelectIndividualError, 70);
        sViewsWithIds.put(R.id.tv_timeline, 71);
        sViewsWithIds.put(R.id.tvSelectBusiness, 72);
        sViewsWithIds.put(R.id.etSplittRadius, 73);
        sViewsWithIds.put(R.id.llGivaAnswer, 74);
        sViewsWithIds.put(R.id.tv_reward, 75);
        sViewsWithIds.put(R.id.rgAddRewards, 76);
        sViewsWithIds.put(R.id.rbSplittRewards, 77);
        sViewsWithIds.put(R.id.rbsplittPoints, 78);
        sViewsWithIds.put(R.id.etSplittPoints, 79);
        sViewsWithIds.put(R.id.flSelectReward, 80);
        sViewsWithIds.put(R.id.tvRewardText, 81);
        sViewsWithIds.put(R.id.spinnerSelectReward, 82);
        sViewsWithIds.put(R.id.tvSelectRewardError, 83);
        sViewsWithIds.put(R.id.flSelectRewardExpiry, 84);
        sViewsWithIds.put(R.id.tvRewardExpiryText, 85);
        sViewsWithIds.put(R.id.spinnerSelectRewardExpiry, 86);
        sViewsWithIds.put(R.id.tvTimelineError, 87);
        sViewsWithIds.put(R.id.etRewardTerms, 88);
        sViewsWithIds.put(R.id.cb_disable_comment, 89);
        sViewsWithIds.put(R.id.btnUpdate, 90);
    }

    public ActivitySplittEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, reserves one observed local field; the toolbar takes it as local
        // field id 0, which onFieldChange checks for.
        super(bindingComponent, root, 1);
        // -1L sets every bit, so the binding counts as pending until the first executeBindings
        // clears the flags.
        this.mDirtyFlags = -1L;
        // Walks the view tree under root once and returns an array where each slot holds the view
        // or include binding assigned to it by sIncludes and sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds);
        // Each cast must match the widget class declared in the layout for that id; a mismatch
        // throws ClassCastException during construction.
        this.btnUpdate = (MyButton) bindings[90];
        this.cardView = (CardView) bindings[2];
        this.cbDisableComment = (MyCheckBox) bindings[89];
        this.etAnswerFour = (MyEditText) bindings[61];
        this.etAnswerOne = (MyEditText) bindings[58];
        this.etAnswerThree = (MyEditText) bindings[60];
        this.etAnswerTwo = (MyEditText) bindings[59];
        this.etDescription = (MyEditText) bindings[36];
        this.etRewardTerms = (MyEditText) bindings[88];
        this.etSplittPoints = (MyEditText) bindings[79];
        this.etSplittRadius = (MyEditText) bindings[73];
        this.etSplittType = (MyEditText) bindings[43];
        this.flAnswerType = (FrameLayout) bindings[54];
        this.flSelectCategory = (FrameLayout) bindings[4];
        this.flSelectCategory1 = (FrameLayout) bindings[27];
        this.flSelectDate = (FrameLayout) bindings[10];
        this.flSelectReward = (FrameLayout) bindings[80];
        this.flSelectRewardExpiry = (FrameLayout) bindings[84];
        this.flSelectTextVideo = (FrameLayout) bindings[23];
        this.flSelectTimeline = (FrameLayout) bindings[20];
        this.flSelectType = (FrameLayout) bindings[13];
        this.flTextVideo = (FrameLayout) bindings[32];
        this.flvideo = (FrameLayout) bindings[39];
        this.imageView5 = (ImageView) bindings[40];
        this.ivFirst = (ImageView) bindings[50];
        this.ivFourth = (ImageView) bindings[53];
        this.ivSecond = (ImageView) bindings[51];
        this.ivThird = (ImageView) bindings[52];
        this.ivVideoThumbnail = (ImageView) bindings[42];
        this.llCustomSplitt = (LinearLayout) bindings[19];
        this.llFourAnswer = (LinearLayout) bindings[57];
        this.llGivaAnswer = (LinearLayout) bindings[74];
        this.llProSplitt = (RelativeLayout) bindings[16];
        this.llSplitImages = (LinearLayout) bindings[49];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it; setRootTag below then stores this
        // binding on the root view in its place.
        this.mboundView0.setTag(null);
        this.myTextView7 = (MyTextView) bindings[41];
        this.rbFutureNo = (MyRadioButton) bindings[9];
        this.rbFutureYes = (MyRadioButton) bindings[8];
        this.rbNo = (MyRadioButton) bindings[48];
        this.rbPrivate = (MyRadioButton) bindings[64];
        this.rbPublic = (MyRadioButton) bindings[63];
        this.rbSendToFollowers = (MyRadioButton) bindings[67];
        this.rbSendToNearBy = (MyRadioButton) bindings[68];
        this.rbSplittRewards = (MyRadioButton) bindings[77];
        this.rbYes = (MyRadioButton) bindings[47];
        this.rbsplittPoints = (MyRadioButton) bindings[78];
        this.rgAddRewards = (RadioGroup) bindings[76];
        this.rgFutureSplitt = (RadioGroup) bindings[7];
        this.rgPublicPrivate = (RadioGroup) bindings[62];
        this.rgPublicPrivateSendTo = (RadioGroup) bindings[66];
        this.rgYesNo0 = (RadioGroup) bindings[46];
        this.rvCategory = (RecyclerView) bindings[17];
        this.spinnerAnswerType = (Spinner) bindings[56];
        this.spinnerCategory = (Spinner) bindings[29];
        this.spinnerSelectCategory = (Spinner) bindings[6];
        this.spinnerSelectDate = (Spinner) bindings[12];
        this.spinnerSelectReward = (Spinner) bindings[82];
        this.spinnerSelectRewardExpiry = (Spinner) bindings[86];
        this.spinnerSelectTextVideo = (Spinner) bindings[25];
        this.spinnerSelectTimeline = (Spinner) bindings[22];
        this.spinnerSplittType = (Spinner) bindings[15];
        this.spinnertextVideo = (Spinner) bindings[34];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so its lifecycle and rebinds follow this one.
        setContainedBinding(this.toolbar);
        this.tvAddPhoto = (MyTextView) bindings[45];
        this.tvAnswerType = (MyTextView) bindings[55];
        this.tvCategory = (MyTextView) bindings[28];
        this.tvCategoryError = (MyTextView) bindings[30];
        this.tvCategoryLabel = (MyTextView) bindings[26];
        this.tvDescriptionError = (MyTextView) bindings[37];
        this.tvNoCategory = (MyTextView) bindings[18];
        this.tvRecordVideo = (MyTextView) bindings[38];
        this.tvReward = (MyTextView) bindings[75];
        this.tvRewardExpiryText = (MyTextView) bindings[85];
        this.tvRewardText = (MyTextView) bindings[81];
        this.tvSelectBusiness = (MyTextView) bindings[72];
        this.tvSelectBusinessIndividual = (MyTextView) bindings[65];
        this.tvSelectCategory = (MyTextView) bindings[5];
        this.tvSelectDate = (MyTextView) bindings[11];
        this.tvSelectIndividualError = (MyTextView) bindings[70];
        this.tvSelectIndividualTitle = (MyTextView) bindings[69];
        this.tvSelectRewardError = (MyTextView) bindings[83];
        this.tvSelectTextVideo = (MyTextView) bindings[24];
        this.tvSelectTimeline = (MyTextView) bindings[21];
        this.tvSelectType = (MyTextView) bindings[14];
        this.tvSplittTitleError = (MyTextView) bindings[44];
        this.tvTextOrVideoError = (MyTextView) bindings[35];
        this.tvTextOrVideoValue = (MyTextView) bindings[33];
        this.tvTextVideo = (MyTextView) bindings[31];
        this.tvTimeline = (MyTextView) bindings[71];
        this.tvTimelineError = (MyTextView) bindings[87];
        this.tvTitle = (MyTextView) bindings[3];
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are bound without the
        // caller having to ask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks this binding dirty with bit 0x1 and returns true; any other field id
     * leaves the flags as they are and returns false.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivitySplittEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplittEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id; when attachToRoot is false, root supplies
        // layout params but the new view is not added to it.
        return (ActivitySplittEditBinding)DataBindingUtil.<ActivitySplittEditBinding>inflate(inflater, R.layout.activity_splitt_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplittEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplittEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then goes through bind, so the same tag check
        // applies as for a view supplied by the caller.
        return bind(inflater.inflate(R.layout.activity_splitt_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySplittEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplittEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying exactly the layout tag of activity_splitt_edit passes. A view
        // from another layout, a child view, or a view whose tag is null throws RuntimeException,
        // with the actual tag in the message.
        if (!"layout/activity_splitt_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which re-maps the view tree and clears the root tag, so
        // binding a view that is already bound does not return the earlier instance.
        return new ActivitySplittEditBinding(bindingComponent, view);
    }
}
