/*
 * Wraps one inflated row_pending_splits layout and gives callers typed references to 27 of its
 * views plus the CardView root. The static table pairs each view id with a slot number. The
 * constructor has mapBindings walk the view tree into a 28-slot array, copies every public field
 * out of its slot, then tags the root and marks the binding dirty. The dirty flag is the only
 * mutable state and is guarded by the instance lock: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it. Instances come from the static inflate or bind
 * factories, and bind accepts only a root whose tag is this layout's marker string.
 */
package com.telletia.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class RowPendingSplitsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means no included sub-layouts are tracked, so mapBindings places views using only the
     * id table below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns. Slot 0 is left
     * out because it belongs to the root. The slots run from 1 to 27 with no gaps, which is why
     * the constructor asks for 28 slots. Renumbering an entry here means changing the matching
     * bindings[...] index in the constructor as well.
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
        sViewsWithIds.put(com.telletia.business.R.id.rlUserName, 7);
        sViewsWithIds.put(com.telletia.business.R.id.tvUserName, 8);
        sViewsWithIds.put(com.telletia.business.R.id.tvCategory, 9);
        sViewsWithIds.put(com.telletia.business.R.id.flContainer, 10);
        sViewsWithIds.put(com.telletia.business.R.id.view_pager, 11);
        sViewsWithIds.put(com.telletia.business.R.id.indicator, 12);
        sViewsWithIds.put(com.telletia.business.R.id.tvTitle, 13);
        sViewsWithIds.put(com.telletia.business.R.id.bottom_layout, 14);
        sViewsWithIds.put(com.telletia.business.R.id.time_layout, 15);
        sViewsWithIds.put(com.telletia.business.R.id.tvTimeCreated, 16);
        sViewsWithIds.put(com.telletia.business.R.id.tvTimeLeft, 17);
        sViewsWithIds.put(com.telletia.business.R.id.tvRewardOrPoints, 18);
        sViewsWithIds.put(com.telletia.business.R.id.tvCommentLabel, 19);
        sViewsWithIds.put(com.telletia.business.R.id.commentSwitch, 20);
        sViewsWithIds.put(com.telletia.business.R.id.llStartDate, 21);
        sViewsWithIds.put(com.telletia.business.R.id.tvStartDTTag, 22);
        sViewsWithIds.put(com.telletia.business.R.id.tvStartDTValue, 23);
        sViewsWithIds.put(com.telletia.business.R.id.llTimeForVote, 24);
        sViewsWithIds.put(com.telletia.business.R.id.tvTimeForVoteTitle, 25);
        sViewsWithIds.put(com.telletia.business.R.id.tvTimeForVoteValue, 26);
        sViewsWithIds.put(com.telletia.business.R.id.ivEdit, 27);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 1. Only executeBindings brings it back to
     * 0, and every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.RelativeLayout bottomLayout;
    @NonNull
    public final android.widget.CheckBox commentSwitch;
    /**
     * The layout's root view, held in slot 0. The constructor's cast throws ClassCastException if
     * the root of row_pending_splits is not a CardView.
     */
    @NonNull
    public final android.support.v7.widget.CardView cvRowHide;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.FrameLayout flVideo;
    @NonNull
    public final me.relex.circleindicator.CircleIndicator indicator;
    @NonNull
    public final android.widget.ImageView ivCoverPic;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivProfilePic;
    @NonNull
    public final android.widget.ImageView ivVideoBackground;
    @NonNull
    public final android.widget.ImageView ivVolume;
    @NonNull
    public final android.widget.LinearLayout llStartDate;
    @NonNull
    public final android.widget.LinearLayout llTimeForVote;
    @NonNull
    public final com.google.android.exoplayer2.ui.SimpleExoPlayerView player;
    @NonNull
    public final android.widget.RelativeLayout rlUserName;
    @NonNull
    public final android.widget.LinearLayout timeLayout;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCategory;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvCommentLabel;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvRewardOrPoints;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvStartDTTag;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvStartDTValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTimeCreated;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTimeForVoteTitle;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTimeForVoteValue;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTimeLeft;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvTitle;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvUserName;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public RowPendingSplitsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Index 0 receives the root, and any view whose id appears in sViewsWithIds goes to the
        // index given there. For example, ivEdit is registered as 27, so it lands in bindings[27]
        // and is read back into the ivEdit field below.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[14];
        this.commentSwitch = (android.widget.CheckBox) bindings[20];
        this.cvRowHide = (android.support.v7.widget.CardView) bindings[0];
        // Clearing the root's plain tag removes the marker string that bind checks, so passing
        // this same root to bind again fails the tag test with a RuntimeException.
        this.cvRowHide.setTag(null);
        this.flContainer = (android.widget.FrameLayout) bindings[10];
        this.flVideo = (android.widget.FrameLayout) bindings[2];
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[12];
        this.ivCoverPic = (android.widget.ImageView) bindings[1];
        this.ivEdit = (android.widget.ImageView) bindings[27];
        this.ivProfilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[6];
        this.ivVideoBackground = (android.widget.ImageView) bindings[3];
        this.ivVolume = (android.widget.ImageView) bindings[5];
        this.llStartDate = (android.widget.LinearLayout) bindings[21];
        this.llTimeForVote = (android.widget.LinearLayout) bindings[24];
        this.player = (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[4];
        this.rlUserName = (android.widget.RelativeLayout) bindings[7];
        this.timeLayout = (android.widget.LinearLayout) bindings[15];
        this.tvCategory = (com.telletia.business.widgets.MyTextView) bindings[9];
        this.tvCommentLabel = (com.telletia.business.widgets.MyTextView) bindings[19];
        this.tvRewardOrPoints = (com.telletia.business.widgets.MyTextView) bindings[18];
        this.tvStartDTTag = (com.telletia.business.widgets.MyTextView) bindings[22];
        this.tvStartDTValue = (com.telletia.business.widgets.MyTextView) bindings[23];
        this.tvTimeCreated = (com.telletia.business.widgets.MyTextView) bindings[16];
        this.tvTimeForVoteTitle = (com.telletia.business.widgets.MyTextView) bindings[25];
        this.tvTimeForVoteValue = (com.telletia.business.widgets.MyTextView) bindings[26];
        this.tvTimeLeft = (com.telletia.business.widgets.MyTextView) bindings[17];
        this.tvTitle = (com.telletia.business.widgets.MyTextView) bindings[13];
        this.tvUserName = (com.telletia.business.widgets.MyTextView) bindings[8];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[11];
        // Attaches this binding to the root so the data binding library can find it from the view
        // later. invalidateAll then marks the binding dirty and asks for a first executeBindings
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag to exactly 1, replacing whatever was there instead of OR-ing into it;
        // requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, counts as pending. The lock keeps this read
        // consistent with executeBindings clearing the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and stores nothing; this class has no variable
        // fields to hold a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flag under the lock, so a request that arrives afterwards sets a
        // fresh flag. No view is updated from the copied value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RowPendingSplitsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowPendingSplitsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it only when
        // attachToRoot is true, and returns the binding it creates for this layout.
        return android.databinding.DataBindingUtil.<RowPendingSplitsBinding>inflate(inflater, com.telletia.business.R.layout.row_pending_splits, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowPendingSplitsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowPendingSplitsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container, and then runs the tag check in bind.
        return bind(inflater.inflate(com.telletia.business.R.layout.row_pending_splits, null, false), bindingComponent);
    }
    @NonNull
    public static RowPendingSplitsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowPendingSplitsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose plain tag equals this layout's marker string passes. Any other tag,
        // including null from a root that was already bound, throws with the tag found included in
        // the message.
        if (!"layout/row_pending_splits_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowPendingSplitsBinding(bindingComponent, view);
    }
}
