/*
 * Gives typed access to each view of the row_analytics_splitters layout, so callers reach every
 * view through a field rather than by looking it up by id. The static table maps each view id to a
 * slot index. The constructor passes that table to mapBindings, which walks the inflated tree and
 * returns an array of views indexed by slot, and each public field is cast from its slot. The
 * inflate overloads build the view tree first and then obtain a binding for it, while bind accepts
 * an existing tree only if its root carries the expected layout tag. One dirty-flag word, guarded
 * by synchronizing on the binding, records whether a rebind is pending.
 */
package com.telletia.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.widgets.MyTextView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Declares no variables or bound expressions, so its only work is locating views; text, images and
 * visibility are all set by callers through the fields.
 */
public class RowAnalyticsSplittersBinding extends ViewDataBinding {
    /**
     * Null because the layout merges no included layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block and shared by every instance; a view whose id is missing
     * here gets no slot and is never found by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 31 with slot 0 left for the root, whose view has no entry here;
        // adding an id means giving it the next slot and raising the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llReviews, 1);
        sViewsWithIds.put(R.id.ivProfilePic, 2);
        sViewsWithIds.put(R.id.llQA, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvAnswerValue, 5);
        sViewsWithIds.put(R.id.ll_reward, 6);
        sViewsWithIds.put(R.id.tvReward, 7);
        sViewsWithIds.put(R.id.llRedeemed, 8);
        sViewsWithIds.put(R.id.tvRedeemedTitle, 9);
        sViewsWithIds.put(R.id.tvRedeemedValue, 10);
        sViewsWithIds.put(R.id.ivHideShowDetails, 11);
        sViewsWithIds.put(R.id.llRedeemedDate, 12);
        sViewsWithIds.put(R.id.tvRedeemedDate, 13);
        sViewsWithIds.put(R.id.tvRedeemedDateValue, 14);
        sViewsWithIds.put(R.id.ll_answer, 15);
        sViewsWithIds.put(R.id.tvAnswer, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
        sViewsWithIds.put(R.id.indicator, 18);
        sViewsWithIds.put(R.id.llContactDetails, 19);
        sViewsWithIds.put(R.id.tv_contact_details, 20);
        sViewsWithIds.put(R.id.tvEmail, 21);
        sViewsWithIds.put(R.id.tvEmailValue, 22);
        sViewsWithIds.put(R.id.tvPhoneNumber, 23);
        sViewsWithIds.put(R.id.tvPhoneNumberValue, 24);
        sViewsWithIds.put(R.id.tvSocialMedia, 25);
        sViewsWithIds.put(R.id.ib_fb_login, 26);
        sViewsWithIds.put(R.id.ib_twitter, 27);
        sViewsWithIds.put(R.id.ib_linkedin, 28);
        sViewsWithIds.put(R.id.ib_insta, 29);
        sViewsWithIds.put(R.id.tvBirthDate, 30);
        sViewsWithIds.put(R.id.tvBirthDateValue, 31);
    }

    @NonNull
    public final ImageButton ibFbLogin;
    @NonNull
    public final ImageButton ibInsta;
    @NonNull
    public final ImageButton ibLinkedin;
    @NonNull
    public final ImageButton ibTwitter;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ImageView ivHideShowDetails;
    @NonNull
    public final ImageView ivProfilePic;
    @NonNull
    public final LinearLayout llAnswer;
    @NonNull
    public final LinearLayout llContactDetails;
    @NonNull
    public final LinearLayout llQA;
    @NonNull
    public final LinearLayout llRedeemed;
    @NonNull
    public final LinearLayout llRedeemedDate;
    @NonNull
    public final LinearLayout llReviews;
    @NonNull
    public final LinearLayout llReward;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MyTextView tvAnswer;
    @NonNull
    public final MyTextView tvAnswerValue;
    @NonNull
    public final MyTextView tvBirthDate;
    @NonNull
    public final MyTextView tvBirthDateValue;
    @NonNull
    public final MyTextView tvContactDetails;
    @NonNull
    public final MyTextView tvEmail;
    @NonNull
    public final MyTextView tvEmailValue;
    @NonNull
    public final MyTextView tvName;
    @NonNull
    public final MyTextView tvPhoneNumber;
    @NonNull
    public final MyTextView tvPhoneNumberValue;
    @NonNull
    public final MyTextView tvRedeemedDate;
    @NonNull
    public final MyTextView tvRedeemedDateValue;
    @NonNull
    public final MyTextView tvRedeemedTitle;
    @NonNull
    public final MyTextView tvRedeemedValue;
    @NonNull
    public final MyTextView tvReward;
    @NonNull
    public final MyTextView tvSocialMedia;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Only the value 1 is ever set as a flag; any non-zero value means a rebind is pending, and
     * the field is touched only inside synchronized(this).
     */
    private long mDirtyFlags;

    public RowAnalyticsSplittersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, marking everything dirty until invalidateAll at the end of
        // the constructor narrows it to 1.
        this.mDirtyFlags = -1;
        // 32 is the slot count: index 0 for the root plus the 31 ids in the table, so index 31 is
        // the highest valid slot; a smaller count would leave the last views out of the array.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.ibFbLogin = (ImageButton) bindings[26];
        this.ibInsta = (ImageButton) bindings[29];
        this.ibLinkedin = (ImageButton) bindings[28];
        this.ibTwitter = (ImageButton) bindings[27];
        this.indicator = (CircleIndicator) bindings[18];
        this.ivHideShowDetails = (ImageView) bindings[11];
        this.ivProfilePic = (ImageView) bindings[2];
        this.llAnswer = (LinearLayout) bindings[15];
        this.llContactDetails = (LinearLayout) bindings[19];
        this.llQA = (LinearLayout) bindings[3];
        this.llRedeemed = (LinearLayout) bindings[8];
        this.llRedeemedDate = (LinearLayout) bindings[12];
        this.llReviews = (LinearLayout) bindings[1];
        this.llReward = (LinearLayout) bindings[6];
        // The root takes slot 0 because it has no entry in the id table.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapBindings has read it; setRootTag
        // below then links this binding to the root view.
        this.mboundView0.setTag(null);
        this.tvAnswer = (MyTextView) bindings[16];
        this.tvAnswerValue = (MyTextView) bindings[5];
        this.tvBirthDate = (MyTextView) bindings[30];
        this.tvBirthDateValue = (MyTextView) bindings[31];
        this.tvContactDetails = (MyTextView) bindings[20];
        this.tvEmail = (MyTextView) bindings[21];
        this.tvEmailValue = (MyTextView) bindings[22];
        this.tvName = (MyTextView) bindings[4];
        this.tvPhoneNumber = (MyTextView) bindings[23];
        this.tvPhoneNumberValue = (MyTextView) bindings[24];
        this.tvRedeemedDate = (MyTextView) bindings[13];
        this.tvRedeemedDateValue = (MyTextView) bindings[14];
        this.tvRedeemedTitle = (MyTextView) bindings[9];
        this.tvRedeemedValue = (MyTextView) bindings[10];
        this.tvReward = (MyTextView) bindings[7];
        this.tvSocialMedia = (MyTextView) bindings[25];
        this.viewPager = (ViewPager) bindings[17];
        setRootTag(root);
        // Schedules the first rebind, which only clears the dirty flag because nothing is bound.
        invalidateAll();
    }

    @NonNull
    public static RowAnalyticsSplittersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
     * returns the binding it made for that layout; a null component falls back to whatever
     * DataBindingUtil uses by default.
     */
    @NonNull
    public static RowAnalyticsSplittersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowAnalyticsSplittersBinding) DataBindingUtil.inflate(inflater, R.layout.row_analytics_splitters, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowAnalyticsSplittersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowAnalyticsSplittersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached,
        // then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.row_analytics_splitters, null, false), bindingComponent);
    }

    @NonNull
    public static RowAnalyticsSplittersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calling equals on the literal lets a null tag simply fail the match; any tag other than the
     * expected one, null included, raises a RuntimeException that names the tag found.
     */
    @NonNull
    public static RowAnalyticsSplittersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/row_analytics_splitters_0".equals(view.getTag())) {
            return new RowAnalyticsSplittersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets the flag under the lock but calls requestRebind after releasing it, so the lock is not
     * held while the rebind is scheduled.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction, when invalidateAll leaves the flag at 1, until executeBindings
     * resets it to 0.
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
     * Ignores both arguments and reports success for every id, because there are no variables to
     * store.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * There are no observed fields, so a field change never marks the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a concurrent invalidateAll lands either
     * before the copy or after the reset. The copied value is not read afterwards, because there
     * is nothing to write to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
