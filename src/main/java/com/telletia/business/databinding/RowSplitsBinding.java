/*
 * Wraps one inflated row_splits layout and gives typed references to 35 of its views plus the
 * CardView root. These include the view, like, comment and answer counters, a CheckBox held as
 * ivLike and a constraint Group held as commentGroup. The constructor has mapBindings fill a
 * 36-slot array from the id-to-slot table, reads every public field from its slot, then tags the
 * root and marks the binding dirty. A single dirty flag under the instance lock links
 * invalidateAll, hasPendingBindings and executeBindings. Instances come from the inflate or bind
 * factories, and bind requires the layout's marker tag on the root.
 */
package com.telletia.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class RowSplitsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means no included sub-layouts are tracked; views are placed by the id table alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 35 are listed with no gaps, and slot 0 is reserved for the root, so the
     * constructor requests 36 slots. For example, commentGroup's id maps to 35 and the constructor
     * reads bindings[35] into commentGroup. Moving a view to another slot needs the same change in
     * the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.telletia.business.R.id.ivCoverPic, 1);
        sViewsWithIds.put(com.telletia.business.R.id.flVideo, 2);
        sViewsWithIds.put(com.telletia.business.R.id.ivVideoBackground, 3);
        sViewsWithIds.put(com.telletia.business.R.id.player, 4);
        sViewsWithIds.put(com.telletia.business.R.id.ivVolume, 5);
        sViewsWithIds.put(com.telletia.business.R.id.ivProfilePic, 6);
        sViewsWithIds.put(com.telletia.business.R.id.tvUserName, 7);
        sViewsWithIds.put(com.telletia.business.R.id.tvPostContent, 8);
        sViewsWithIds.put(com.telletia.business.R.id.flContainer, 9);
        sViewsWithIds.put(com.telletia.business.R.id.view_pager, 10);
        sViewsWithIds.put(com.telletia.business.R.id.indicator, 11);
        sViewsWithIds.put(com.telletia.business.R.id.tvTitle, 12);
        sViewsWithIds.put(com.telletia.business.R.id.tvCategory, 13);
        sViewsWithIds.put(com.telletia.business.R.id.bottom_layout, 14);
        sViewsWithIds.put(com.telletia.business.R.id.time_layout, 15);
        sViewsWithIds.put(com.telletia.business.R.id.tvTimeCreated, 16);
        sViewsWithIds.put(com.telletia.business.R.id.tvTimeLeft, 17);
        sViewsWithIds.put(com.telletia.business.R.id.tvRewardOrPoints, 18);
        sViewsWithIds.put(com.telletia.business.R.id.viewCommentSeperator, 19);
        sViewsWithIds.put(com.telletia.business.R.id.llView, 20);
        sViewsWithIds.put(com.telletia.business.R.id.ivView, 21);
        sViewsWithIds.put(com.telletia.business.R.id.tvViewsCount, 22);
        sViewsWithIds.put(com.telletia.business.R.id.llLike, 23);
        sViewsWithIds.put(com.telletia.business.R.id.ivLike, 24);
        sViewsWithIds.put(com.telletia.business.R.id.tvLikeCount, 25);
        sViewsWithIds.put(com.telletia.business.R.id.llComment, 26);
        sViewsWithIds.put(com.telletia.business.R.id.ivComment, 27);
        sViewsWithIds.put(com.telletia.business.R.id.tvCommentCount, 28);
        sViewsWithIds.put(com.telletia.business.R.id.llAnswer, 29);
        sViewsWithIds.put(com.telletia.business.R.id.ivAnswer, 30);
        sViewsWithIds.put(com.telletia.business.R.id.tvAnswersCount, 31);
        sViewsWithIds.put(com.telletia.business.R.id.ivMenu, 32);
        sViewsWithIds.put(com.telletia.business.R.id.tvCommentLabel, 33);
        sViewsWithIds.put(com.telletia.business.R.id.commentSwitch, 34);
        sViewsWithIds.put(com.telletia.business.R.id.commentGroup, 35);
    }
    /**
     * Starts at -1, every bit set, so a rebind counts as pending before the first executeBindings.
     * Every access is inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.RelativeLayout bottomLayout;
    /**
     * Held in slot 35, the highest one, which sets the array size of 36.
     */
    @NonNull
    public final android.support.constraint.Group commentGroup;
    @NonNull
    public final android.widget.CheckBox commentSwitch;
    @NonNull
    public final android.support.v7.widget.CardView cvRowHide;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.FrameLayout flVideo;
    @NonNull
    public final me.relex.circleindicator.CircleIndicator indicator;
    @NonNull
    public final android.widget.ImageView ivAnswer;
    @NonNull
    public final android.widget.ImageView ivComment;
    @NonNull
    public final android.widget.ImageView ivCoverPic;
    /**
     * Declared as a CheckBox rather than an ImageView, so it carries a checked state. The
     * constructor's cast throws ClassCastException if the layout holds another view type under
     * this id.
     */
    @NonNull
    public final android.widget.CheckBox ivLike;
    @NonNull
    public final android.widget.ImageView ivMenu;
    @NonNull
    public final android.widget.ImageView ivProfilePic;
    @NonNull
    public final android.widget.ImageView ivVideoBackground;
    @NonNull
    public final android.widget.ImageView ivView;
    @NonNull
    public final android.widget.ImageView ivVolume;
    @NonNull
    public final android.widget.LinearLayout llAnswer;
    @NonNull
    public final android.widget.LinearLayout llComment;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.widget.LinearLayout llView;
    @NonNull
    public final com.google.android.exoplayer2.ui.SimpleExoPlayerView player;
    @NonNull
    public final android.widget.LinearLayout timeLayout;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvAnswersCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCategory;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCommentCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCommentLabel;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvLikeCount;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvPostContent;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRewardOrPoints;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTimeCreated;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTimeLeft;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTitle;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvUserName;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvViewsCount;
    @NonNull
    public final android.view.View viewCommentSeperator;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public RowSplitsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 0 means no observable fields are registered with the base class, so onFieldChange is
        // never given one to handle.
        super(bindingComponent, root, 0);
        // mapBindings puts the root in index 0 and each id found in sViewsWithIds at its listed
        // index. For example, tvAnswersCount is registered as 31 and read from bindings[31].
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[14];
        this.commentGroup = (android.support.constraint.Group) bindings[35];
        this.commentSwitch = (android.widget.CheckBox) bindings[34];
        // The root view must be a CardView, or this cast throws.
        this.cvRowHide = (android.support.v7.widget.CardView) bindings[0];
        // Clearing the root's marker tag makes any later bind on this root fail the tag check with
        // a RuntimeException.
        this.cvRowHide.setTag(null);
        this.flContainer = (android.widget.FrameLayout) bindings[9];
        this.flVideo = (android.widget.FrameLayout) bindings[2];
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[11];
        this.ivAnswer = (android.widget.ImageView) bindings[30];
        this.ivComment = (android.widget.ImageView) bindings[27];
        this.ivCoverPic = (android.widget.ImageView) bindings[1];
        this.ivLike = (android.widget.CheckBox) bindings[24];
        this.ivMenu = (android.widget.ImageView) bindings[32];
        this.ivProfilePic = (android.widget.ImageView) bindings[6];
        this.ivVideoBackground = (android.widget.ImageView) bindings[3];
        this.ivView = (android.widget.ImageView) bindings[21];
        this.ivVolume = (android.widget.ImageView) bindings[5];
        this.llAnswer = (android.widget.LinearLayout) bindings[29];
        this.llComment = (android.widget.LinearLayout) bindings[26];
        this.llLike = (android.widget.LinearLayout) bindings[23];
        this.llView = (android.widget.LinearLayout) bindings[20];
        this.player = (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[4];
        this.timeLayout = (android.widget.LinearLayout) bindings[15];
        this.tvAnswersCount = (com.telletia.business.widgets.MyTextView) bindings[31];
        this.tvCategory = (com.telletia.business.widgets.MyTextView) bindings[13];
        this.tvCommentCount = (com.telletia.business.widgets.MyTextView) bindings[28];
        this.tvCommentLabel = (com.telletia.business.widgets.MyTextView) bindings[33];
        this.tvLikeCount = (com.telletia.business.widgets.MyTextView) bindings[25];
        this.tvPostContent = (com.telletia.business.widgets.MyTextView) bindings[8];
        this.tvRewardOrPoints = (com.telletia.business.widgets.MyTextView) bindings[18];
        this.tvTimeCreated = (com.telletia.business.widgets.MyTextView) bindings[16];
        this.tvTimeLeft = (com.telletia.business.widgets.MyTextView) bindings[17];
        this.tvTitle = (com.telletia.business.widgets.MyTextView) bindings[12];
        this.tvUserName = (com.telletia.business.widgets.MyTextView) bindings[7];
        this.tvViewsCount = (com.telletia.business.widgets.MyTextView) bindings[22];
        this.viewCommentSeperator = (android.view.View) bindings[19];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[10];
        // Ties this binding to the root so the library can look it up from the view, then marks it
        // dirty so that a first executeBindings pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flag with 1 under the lock; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the initial -1, means a rebind is pending; the lock pairs
        // this read with the reset in executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and keeps nothing, since the class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flag under the lock, so invalidations made later are not lost. The
        // copied value is not applied to any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RowSplitsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSplitsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, attaching only when attachToRoot is
        // true, and returns the binding for row_splits.
        return android.databinding.DataBindingUtil.<RowSplitsBinding>inflate(inflater, com.telletia.business.R.layout.row_splits, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowSplitsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSplitsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then binds through the tag check below.
        return bind(inflater.inflate(com.telletia.business.R.layout.row_splits, null, false), bindingComponent);
    }
    @NonNull
    public static RowSplitsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSplitsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is missing or differs from this layout's marker string is rejected, and
        // the actual tag is shown in the exception message.
        if (!"layout/row_splits_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSplitsBinding(bindingComponent, view);
    }
}
