/*
 * Gives typed access to each view of the row_business_analytics_splits layout, a card whose
 * children include a video player, an image pager with a page indicator, several count labels,
 * checkboxes and a constraint group. A static table maps 37 view ids to slots 1 to 37; the
 * constructor hands it to mapBindings, receives an array of views indexed by slot, and casts each
 * public field from its slot. The card root takes slot 0. Both inflate paths end in a binding for
 * a freshly inflated tree, and bind accepts only a tree whose root carries this layout's tag. A
 * single dirty-flag word, locked on the binding, tracks pending rebinds.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds no variables or bound expressions, so callers fill in every view themselves through the
 * public fields.
 */
public class RowBusinessAnalyticsSplitsBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so no nested bindings are created.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Built once and shared by every instance; any view whose id is absent from this table is left
     * without a field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots are numbered 1 to 37 in a single run; slot 0 is reserved for the CardView root,
        // whose view has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCoverPic, 1);
        sViewsWithIds.put(R.id.flVideo, 2);
        sViewsWithIds.put(R.id.ivVideoBackground, 3);
        sViewsWithIds.put(R.id.player, 4);
        sViewsWithIds.put(R.id.ivVolume, 5);
        sViewsWithIds.put(R.id.ivProfilePic, 6);
        sViewsWithIds.put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.flContainer, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.tvCategory, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.time_layout, 14);
        sViewsWithIds.put(R.id.tvTimeCreated, 15);
        sViewsWithIds.put(R.id.tvTimeLeft, 16);
        sViewsWithIds.put(R.id.tvRewardOrPoints, 17);
        sViewsWithIds.put(R.id.tvPostContent, 18);
        sViewsWithIds.put(R.id.viewCommentSeperator, 19);
        sViewsWithIds.put(R.id.llView, 20);
        sViewsWithIds.put(R.id.ivView, 21);
        sViewsWithIds.put(R.id.tvViewsCount, 22);
        sViewsWithIds.put(R.id.llLike, 23);
        sViewsWithIds.put(R.id.ivLike, 24);
        sViewsWithIds.put(R.id.tvLikeCount, 25);
        sViewsWithIds.put(R.id.llComment, 26);
        sViewsWithIds.put(R.id.ivComment, 27);
        sViewsWithIds.put(R.id.tvCommentCount, 28);
        sViewsWithIds.put(R.id.llAnswer, 29);
        sViewsWithIds.put(R.id.ivAnswer, 30);
        sViewsWithIds.put(R.id.tvAnswersCount, 31);
        sViewsWithIds.put(R.id.llSplittAnalytics, 32);
        sViewsWithIds.put(R.id.ivSplittAnalyticsClick, 33);
        sViewsWithIds.put(R.id.ivMenu, 34);
        sViewsWithIds.put(R.id.tvCommentLabel, 35);
        sViewsWithIds.put(R.id.commentSwitch, 36);
        sViewsWithIds.put(R.id.commentGroup, 37);
    }

    @NonNull
    public final RelativeLayout bottomLayout;
    /**
     * A ConstraintLayout Group, which applies its visibility to the views it references, so hiding
     * it hides those views together.
     */
    @NonNull
    public final Group commentGroup;
    @NonNull
    public final CheckBox commentSwitch;
    @NonNull
    public final CardView cvRowHide;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout flVideo;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ImageView ivAnswer;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ImageView ivCoverPic;
    /**
     * Typed as a CheckBox despite its name, so callers read and set its checked state rather than
     * an image.
     */
    @NonNull
    public final CheckBox ivLike;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final CircleImageView ivProfilePic;
    @NonNull
    public final ImageView ivSplittAnalyticsClick;
    @NonNull
    public final ImageView ivVideoBackground;
    @NonNull
    public final ImageView ivView;
    @NonNull
    public final ImageView ivVolume;
    @NonNull
    public final LinearLayout llAnswer;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llLike;
    @NonNull
    public final LinearLayout llSplittAnalytics;
    @NonNull
    public final LinearLayout llView;
    @NonNull
    public final SimpleExoPlayerView player;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final MyTextView tvAnswersCount;
    @NonNull
    public final MyTextView tvCategory;
    @NonNull
    public final MyTextView tvCommentCount;
    @NonNull
    public final MyTextView tvCommentLabel;
    @NonNull
    public final MyTextView tvLikeCount;
    @NonNull
    public final MyTextView tvPostContent;
    @NonNull
    public final MyTextView tvRewardOrPoints;
    @NonNull
    public final MyTextView tvTimeCreated;
    @NonNull
    public final MyTextView tvTimeLeft;
    @NonNull
    public final MyTextView tvTitle;
    @NonNull
    public final MyTextView tvUserName;
    @NonNull
    public final MyTextView tvViewsCount;
    /**
     * Typed as a plain View, so only generic View operations such as visibility are available on
     * it.
     */
    @NonNull
    public final View viewCommentSeperator;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Only the value 1 is ever stored as a flag; non-zero means a rebind is pending. The field is
     * read and written only while holding the binding's lock.
     */
    private long mDirtyFlags;

    public RowBusinessAnalyticsSplitsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set marks the binding fully dirty until invalidateAll at the end of the
        // constructor reduces it to 1.
        this.mDirtyFlags = -1;
        // 38 is one root slot plus the 37 mapped ids, making 37 the highest valid index; the count
        // must grow whenever an id is added to the table.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.bottomLayout = (RelativeLayout) bindings[13];
        this.commentGroup = (Group) bindings[37];
        this.commentSwitch = (CheckBox) bindings[36];
        // The root CardView comes from slot 0, which no id in the table uses.
        this.cvRowHide = (CardView) bindings[0];
        // Drops the layout tag once mapBindings has read it; setRootTag below then attaches this
        // binding to the root view.
        this.cvRowHide.setTag(null);
        this.flContainer = (FrameLayout) bindings[8];
        this.flVideo = (FrameLayout) bindings[2];
        this.indicator = (CircleIndicator) bindings[10];
        this.ivAnswer = (ImageView) bindings[30];
        this.ivComment = (ImageView) bindings[27];
        this.ivCoverPic = (ImageView) bindings[1];
        this.ivLike = (CheckBox) bindings[24];
        this.ivMenu = (ImageView) bindings[34];
        this.ivProfilePic = (CircleImageView) bindings[6];
        this.ivSplittAnalyticsClick = (ImageView) bindings[33];
        this.ivVideoBackground = (ImageView) bindings[3];
        this.ivView = (ImageView) bindings[21];
        this.ivVolume = (ImageView) bindings[5];
        this.llAnswer = (LinearLayout) bindings[29];
        this.llComment = (LinearLayout) bindings[26];
        this.llLike = (LinearLayout) bindings[23];
        this.llSplittAnalytics = (LinearLayout) bindings[32];
        this.llView = (LinearLayout) bindings[20];
        this.player = (SimpleExoPlayerView) bindings[4];
        this.timeLayout = (LinearLayout) bindings[14];
        this.tvAnswersCount = (MyTextView) bindings[31];
        this.tvCategory = (MyTextView) bindings[12];
        this.tvCommentCount = (MyTextView) bindings[28];
        this.tvCommentLabel = (MyTextView) bindings[35];
        this.tvLikeCount = (MyTextView) bindings[25];
        this.tvPostContent = (MyTextView) bindings[18];
        this.tvRewardOrPoints = (MyTextView) bindings[17];
        this.tvTimeCreated = (MyTextView) bindings[15];
        this.tvTimeLeft = (MyTextView) bindings[16];
        this.tvTitle = (MyTextView) bindings[11];
        this.tvUserName = (MyTextView) bindings[7];
        this.tvViewsCount = (MyTextView) bindings[22];
        this.viewCommentSeperator = (View) bindings[19];
        this.viewPager = (ViewPager) bindings[9];
        setRootTag(root);
        // Requests the first rebind, which only resets the dirty word because there is nothing to
        // bind.
        invalidateAll();
    }

    @NonNull
    public static RowBusinessAnalyticsSplitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowBusinessAnalyticsSplitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding it made for that layout; the cast narrows that result to this class.
        return (RowBusinessAnalyticsSplitsBinding) DataBindingUtil.inflate(inflater, R.layout.row_business_analytics_splits, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowBusinessAnalyticsSplitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowBusinessAnalyticsSplitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so the root has no parent layout params, then
        // passes the tree through bind for the tag check.
        return bind(inflater.inflate(R.layout.row_business_analytics_splits, null, false), bindingComponent);
    }

    @NonNull
    public static RowBusinessAnalyticsSplitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Comparing with the literal on the left means a null tag just fails; any other tag raises a
     * RuntimeException naming what was found, for example a view inflated from a different layout.
     */
    @NonNull
    public static RowBusinessAnalyticsSplitsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/row_business_analytics_splits_0".equals(view.getTag())) {
            return new RowBusinessAnalyticsSplitsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets the flag inside the lock but calls requestRebind outside it, so scheduling the rebind
     * never holds the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction, when the flag is left at 1, until executeBindings sets it back to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports every id as handled while storing nothing, since this binding has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Never requests a rebind, because no observable fields are registered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags in one locked step, so a concurrent invalidateAll lands either
     * before the read or after the reset. Nothing else follows, so the views keep whatever values
     * callers set on them.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
