/*
 * Holds typed references to every view of the row_business_splits layout, so callers reach each
 * child without repeated lookups. A root view comes in through the static inflate and bind
 * methods, and bind checks its layout tag before the constructor runs. The constructor has
 * mapBindings walk the tree once into a 37-slot array, then casts each slot into a public field.
 * No variables are declared, so a binding pass only clears the dirty flag; invalidateAll sets that
 * flag, hasPendingBindings reads it, and all three do so under the same lock on this instance.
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

public class RowBusinessSplitsBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot in the bindings array. Slot 0 belongs to the root,
     * so ids fill slots 1 to 36 and the constructor needs 36 + 1 = 37 slots. Adding a view means
     * adding an entry here, raising that size and adding a cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCoverPic, 1);
        sViewsWithIds.put(R.id.flVideo, 2);
        sViewsWithIds.put(R.id.ivVideoBackground, 3);
        sViewsWithIds.put(R.id.player, 4);
        sViewsWithIds.put(R.id.ivVolume, 5);
        sViewsWithIds.put(R.id.ivProfilePic, 6);
        sViewsWithIds.put(R.id.rlUserName, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        sViewsWithIds.put(R.id.tvCategory, 9);
        sViewsWithIds.put(R.id.flContainer, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.bottom_layout, 14);
        sViewsWithIds.put(R.id.time_layout, 15);
        sViewsWithIds.put(R.id.tvTimeCreated, 16);
        sViewsWithIds.put(R.id.tvTimeLeft, 17);
        sViewsWithIds.put(R.id.tvRewardOrPoints, 18);
        sViewsWithIds.put(R.id.tvPostContent, 19);
        sViewsWithIds.put(R.id.viewCommentSeperator, 20);
        sViewsWithIds.put(R.id.llView, 21);
        sViewsWithIds.put(R.id.ivView, 22);
        sViewsWithIds.put(R.id.tvViewsCount, 23);
        sViewsWithIds.put(R.id.llLike, 24);
        sViewsWithIds.put(R.id.ivLike, 25);
        sViewsWithIds.put(R.id.tvLikeCount, 26);
        sViewsWithIds.put(R.id.llComment, 27);
        sViewsWithIds.put(R.id.ivComment, 28);
        sViewsWithIds.put(R.id.tvCommentCount, 29);
        sViewsWithIds.put(R.id.llAnswer, 30);
        sViewsWithIds.put(R.id.ivAnswer, 31);
        sViewsWithIds.put(R.id.tvAnswersCount, 32);
        sViewsWithIds.put(R.id.ivMenu, 33);
        sViewsWithIds.put(R.id.tvCommentLabel, 34);
        sViewsWithIds.put(R.id.commentSwitch, 35);
        sViewsWithIds.put(R.id.commentGroup, 36);
    }
    // views
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final Group commentGroup;
    @NonNull
    public final CheckBox commentSwitch;
    /**
     * The layout root, bound from slot 0. It is found by its layout tag rather than by an entry in
     * sViewsWithIds.
     */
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
     * Bound as a CheckBox, not an ImageView, so its checked state can be read and set.
     */
    @NonNull
    public final CheckBox ivLike;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final CircleImageView ivProfilePic;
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
    public final LinearLayout llView;
    @NonNull
    public final SimpleExoPlayerView player;
    @NonNull
    public final RelativeLayout rlUserName;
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
    @NonNull
    public final View viewCommentSeperator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Expects a root that still carries the layout tag, which bind checks first; a root from
     * another layout fails one of the casts below.
     */
    public RowBusinessSplitsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the count of observed local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // Fills slot i with the view whose id maps to i, and slot 0 with the root. If the view
        // type behind an id changes in the layout, the matching cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.bottomLayout = (RelativeLayout) bindings[14];
        this.commentGroup = (Group) bindings[36];
        this.commentSwitch = (CheckBox) bindings[35];
        this.cvRowHide = (CardView) bindings[0];
        // Clears the layout string tag that bind matched, so the tag no longer sits on the root
        // once the binding exists.
        this.cvRowHide.setTag(null);
        this.flContainer = (FrameLayout) bindings[10];
        this.flVideo = (FrameLayout) bindings[2];
        this.indicator = (CircleIndicator) bindings[12];
        this.ivAnswer = (ImageView) bindings[31];
        this.ivComment = (ImageView) bindings[28];
        this.ivCoverPic = (ImageView) bindings[1];
        this.ivLike = (CheckBox) bindings[25];
        this.ivMenu = (ImageView) bindings[33];
        this.ivProfilePic = (CircleImageView) bindings[6];
        this.ivVideoBackground = (ImageView) bindings[3];
        this.ivView = (ImageView) bindings[22];
        this.ivVolume = (ImageView) bindings[5];
        this.llAnswer = (LinearLayout) bindings[30];
        this.llComment = (LinearLayout) bindings[27];
        this.llLike = (LinearLayout) bindings[24];
        this.llView = (LinearLayout) bindings[21];
        this.player = (SimpleExoPlayerView) bindings[4];
        this.rlUserName = (RelativeLayout) bindings[7];
        this.timeLayout = (LinearLayout) bindings[15];
        this.tvAnswersCount = (MyTextView) bindings[32];
        this.tvCategory = (MyTextView) bindings[9];
        this.tvCommentCount = (MyTextView) bindings[29];
        this.tvCommentLabel = (MyTextView) bindings[34];
        this.tvLikeCount = (MyTextView) bindings[26];
        this.tvPostContent = (MyTextView) bindings[19];
        this.tvRewardOrPoints = (MyTextView) bindings[18];
        this.tvTimeCreated = (MyTextView) bindings[16];
        this.tvTimeLeft = (MyTextView) bindings[17];
        this.tvTitle = (MyTextView) bindings[13];
        this.tvUserName = (MyTextView) bindings[8];
        this.tvViewsCount = (MyTextView) bindings[23];
        this.viewCommentSeperator = (View) bindings[20];
        this.viewPager = (ViewPager) bindings[11];
        // Links this binding to the root view, so the binding can later be found from that view.
        setRootTag(root);
        // The field initializer has already run after super() returned, so mDirtyFlags is all ones
        // here; this call narrows it to 1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is ever used, because no variables exist. The lock is shared with
     * hasPendingBindings and executeBindings so the flag never tears between threads.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables are declared, so the value is not stored and any id gets true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable is ever registered, so false is returned and a field change never schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock, so an invalidateAll arriving afterwards sets a
     * fresh flag instead of being lost. No view is written, since nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the process-wide default component, which may be null when none was set.
     */
    @NonNull
    public static RowBusinessSplitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowBusinessSplitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and binds it; the binding is returned
        // whether or not the view was attached.
        return DataBindingUtil.<RowBusinessSplitsBinding>inflate(inflater, R.layout.row_business_splits, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowBusinessSplitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowBusinessSplitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent-derived layout params are applied to the root, and
        // then passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.row_business_splits, null, false), bindingComponent);
    }
    @NonNull
    public static RowBusinessSplitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowBusinessSplitsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here; a missing tag prints as
        // "null" in the message.
        if (!"layout/row_business_splits_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowBusinessSplitsBinding(bindingComponent, view);
    }
}
