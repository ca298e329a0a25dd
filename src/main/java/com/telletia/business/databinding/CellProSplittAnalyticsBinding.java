/*
 * Binds the cell_pro_splitt_analytics layout to typed fields, exposing its CardView root as well
 * as sixteen children. The children are three LinearLayouts, a FrameLayout, eight MyTextViews,
 * three ImageViews and an ExoPlayer SimpleExoPlayerView. No variables, expressions or includes
 * exist in the layout. The constructor just copies each view from the slot array that mapBindings
 * builds, and a single dirty bit answers hasPendingBindings until executeBindings resets it. The
 * static inflate and bind methods are the ways in; all of them end at the constructor after the
 * layout tag is checked.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

public class CellProSplittAnalyticsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cvRowHide;
    @NonNull
    public final FrameLayout flVideo;
    @NonNull
    public final ImageView ivAnswer;
    @NonNull
    public final ImageView ivVideoBackground;
    @NonNull
    public final ImageView ivVolume;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    private long mDirtyFlags = -1L;
    @NonNull
    public final SimpleExoPlayerView player;
    @NonNull
    public final MyTextView tvAgree;
    @NonNull
    public final MyTextView tvAnswer;
    @NonNull
    public final MyTextView tvDisagree;
    @NonNull
    public final MyTextView tvNeutral;
    @NonNull
    public final MyTextView tvNo;
    @NonNull
    public final MyTextView tvStronglyAGree;
    @NonNull
    public final MyTextView tvStronglyDisagree;
    @NonNull
    public final MyTextView tvYes;

    static {
        // No include tags in this layout, so there is nothing to nest.
        sIncludes = null;
        // Sixteen id'd views take slots 1 to 16, while slot 0 is kept for the root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAnswer, 1);
        sViewsWithIds.put(R.id.tvAnswer, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.tvYes, 4);
        sViewsWithIds.put(R.id.tvNo, 5);
        sViewsWithIds.put(R.id.linearLayout1, 6);
        sViewsWithIds.put(R.id.tvStronglyDisagree, 7);
        sViewsWithIds.put(R.id.tvDisagree, 8);
        sViewsWithIds.put(R.id.tvNeutral, 9);
        sViewsWithIds.put(R.id.tvAgree, 10);
        sViewsWithIds.put(R.id.tvStronglyAGree, 11);
        sViewsWithIds.put(R.id.linearLayout2, 12);
        sViewsWithIds.put(R.id.flVideo, 13);
        sViewsWithIds.put(R.id.ivVideoBackground, 14);
        sViewsWithIds.put(R.id.player, 15);
        sViewsWithIds.put(R.id.ivVolume, 16);
    }

    public CellProSplittAnalyticsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observed local fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        // The length 17 covers slot 0 plus the sixteen slots above; raising any slot past 16 would
        // require a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, CellProSplittAnalyticsBinding.sIncludes, CellProSplittAnalyticsBinding.sViewsWithIds);
        // Unlike the other bindings, the root itself is a public field, so callers can change the
        // card directly.
        this.cvRowHide = (CardView) bindings[0];
        // Clears the layout marker tag that bind checked, once mapping no longer needs it.
        this.cvRowHide.setTag(null);
        this.flVideo = (FrameLayout) bindings[13];
        this.ivAnswer = (ImageView) bindings[1];
        this.ivVideoBackground = (ImageView) bindings[14];
        this.ivVolume = (ImageView) bindings[16];
        this.linearLayout = (LinearLayout) bindings[3];
        this.linearLayout1 = (LinearLayout) bindings[6];
        this.linearLayout2 = (LinearLayout) bindings[12];
        // The cast ties this field to ExoPlayer's SimpleExoPlayerView; the layout must declare
        // that exact view type in slot 15.
        this.player = (SimpleExoPlayerView) bindings[15];
        this.tvAgree = (MyTextView) bindings[10];
        this.tvAnswer = (MyTextView) bindings[2];
        this.tvDisagree = (MyTextView) bindings[8];
        this.tvNeutral = (MyTextView) bindings[9];
        this.tvNo = (MyTextView) bindings[5];
        this.tvStronglyAGree = (MyTextView) bindings[11];
        this.tvStronglyDisagree = (MyTextView) bindings[7];
        this.tvYes = (MyTextView) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from the
        // card.
        this.setRootTag(root);
        // Replaces the starting flags of -1 with the single dirty bit and schedules the first
        // pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone stands for the whole binding being dirty.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a concurrent invalidateAll or executeBindings is never seen
            // half-done.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout has no variables, so the value is ignored and true is reported for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, since no local fields were registered in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Nothing is bound, so the pass amounts to clearing the flags; hasPendingBindings then
            // returns false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CellProSplittAnalyticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellProSplittAnalyticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class by the layout id; the view is added to root
        // only if attachToRoot is true.
        return (CellProSplittAnalyticsBinding) DataBindingUtil.inflate(inflater, R.layout.cell_pro_splitt_analytics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CellProSplittAnalyticsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellProSplittAnalyticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so root-level layout_ attributes are not resolved against a
        // container, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.cell_pro_splitt_analytics, null, false), bindingComponent);
    }

    @NonNull
    public static CellProSplittAnalyticsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellProSplittAnalyticsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from a different layout, or with no tag, fails here with a RuntimeException
        // naming the tag found.
        if (!"layout/cell_pro_splitt_analytics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CellProSplittAnalyticsBinding(bindingComponent, view);
    }
}
