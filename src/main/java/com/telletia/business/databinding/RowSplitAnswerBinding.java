/*
 * Wraps one inflated row_split_answer layout and gives typed references to seven of its views plus
 * the CardView root. The constructor has mapBindings collect the views into an eight-slot array
 * keyed by the id-to-slot table, copies each slot into a public field, then tags the root and
 * marks the binding dirty. A single dirty flag, guarded by the instance lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings. Callers get instances
 * through inflate, or through bind, which rejects a root whose tag is not this layout's marker.
 */
package com.telletia.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class RowSplitAnswerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 are listed and slot 0 is the root, so the array needs 8 entries. Every number
     * here must match the index the constructor reads; for example, player is 6 and is read from
     * bindings[6].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.telletia.business.R.id.ivAnswer, 1);
        sViewsWithIds.put(com.telletia.business.R.id.tvAnswer, 2);
        sViewsWithIds.put(com.telletia.business.R.id.tvAddAnswer, 3);
        sViewsWithIds.put(com.telletia.business.R.id.flVideo, 4);
        sViewsWithIds.put(com.telletia.business.R.id.ivVideoBackground, 5);
        sViewsWithIds.put(com.telletia.business.R.id.player, 6);
        sViewsWithIds.put(com.telletia.business.R.id.ivVolume, 7);
    }
    /**
     * Starts with all bits set, so a pending rebind is reported before the first executeBindings.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    public final android.support.v7.widget.CardView cvRowHide;
    @NonNull
    public final android.widget.FrameLayout flVideo;
    @NonNull
    public final android.widget.ImageView ivAnswer;
    @NonNull
    public final android.widget.ImageView ivVideoBackground;
    @NonNull
    public final android.widget.ImageView ivVolume;
    @NonNull
    public final com.google.android.exoplayer2.ui.SimpleExoPlayerView player;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvAddAnswer;
    @NonNull
    public final com.telletia.business.widgets.MyTextView tvAnswer;

    public RowSplitAnswerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slot 0 is the root, and the cast throws if that root is not a CardView.
        this.cvRowHide = (android.support.v7.widget.CardView) bindings[0];
        // Clears the root's marker tag, so a later bind on this root fails the tag check.
        this.cvRowHide.setTag(null);
        this.flVideo = (android.widget.FrameLayout) bindings[4];
        this.ivAnswer = (android.widget.ImageView) bindings[1];
        this.ivVideoBackground = (android.widget.ImageView) bindings[5];
        this.ivVolume = (android.widget.ImageView) bindings[7];
        this.player = (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[6];
        this.tvAddAnswer = (com.telletia.business.widgets.MyTextView) bindings[3];
        this.tvAnswer = (com.telletia.business.widgets.MyTextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty straight after construction so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with 1 under the lock, then requests the rebind outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing it; this class holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flag under the lock; nothing is applied to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RowSplitAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSplitAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowSplitAnswerBinding>inflate(inflater, com.telletia.business.R.layout.row_split_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowSplitAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSplitAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.telletia.business.R.layout.row_split_answer, null, false), bindingComponent);
    }
    @NonNull
    public static RowSplitAnswerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSplitAnswerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or null tag throws, and the tag that was found appears in the message.
        if (!"layout/row_split_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSplitAnswerBinding(bindingComponent, view);
    }
}
