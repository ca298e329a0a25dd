/*
 * Translates between three kinds of identifiers used by the data binding runtime: layout resource
 * ids to binding objects, view tag strings to layout resource ids, and binding-resource ids to
 * their names. getDataBinder switches on a layout id and passes the caller's view and component to
 * the matching binding class's static bind method, returning null when no case matches.
 * getLayoutId takes a tag of the form "layout/<layout name>_0", dispatches on its hashCode and
 * confirms with equals, yielding the layout id or 0. convertBrIdToString indexes a one-entry name
 * table held in a nested class. None of the methods read or write instance state, so calls may
 * come in any order.
 */
package android.databinding;

import android.view.View;

import com.telletia.business.R;
import com.telletia.business.databinding.ActivityAddGiftStoreBinding;
import com.telletia.business.databinding.ActivityAddQuestionProSplittBinding;
import com.telletia.business.databinding.ActivityAddRewardBinding;
import com.telletia.business.databinding.ActivityAnalyticsFeedBinding;
import com.telletia.business.databinding.ActivityBusinessInviteFriendsBinding;
import com.telletia.business.databinding.ActivityBusinessSettingsBinding;
import com.telletia.business.databinding.ActivityBusinessTermsAndConditionBinding;
import com.telletia.business.databinding.ActivityChangePasswordBinding;
import com.telletia.business.databinding.ActivityCountryCodeBinding;
import com.telletia.business.databinding.ActivityCreateGroupBinding;
import com.telletia.business.databinding.ActivityFollowUsersBinding;
import com.telletia.business.databinding.ActivityForgotPasswordBinding;
import com.telletia.business.databinding.ActivityGiftStoreBinding;
import com.telletia.business.databinding.ActivityHomeBinding;
import com.telletia.business.databinding.ActivityIndividualGroupBinding;
import com.telletia.business.databinding.ActivityInstagramLoginBinding;
import com.telletia.business.databinding.ActivityInviteContactsBinding;
import com.telletia.business.databinding.ActivityLoginBinding;
import com.telletia.business.databinding.ActivityManageFollowersBinding;
import com.telletia.business.databinding.ActivityPaymentBinding;
import com.telletia.business.databinding.ActivityPendingSplittsBinding;
import com.telletia.business.databinding.ActivityReviewBinding;
import com.telletia.business.databinding.ActivityRewardDetailsBinding;
import com.telletia.business.databinding.ActivitySignupBinding;
import com.telletia.business.databinding.ActivitySplashBinding;
import com.telletia.business.databinding.ActivitySplittEditBinding;
import com.telletia.business.databinding.ActivitySplittGuideLinesBinding;
import com.telletia.business.databinding.ActivitySplittSupportBinding;
import com.telletia.business.databinding.ActivitySurveyQuestionBinding;
import com.telletia.business.databinding.ActivityTermsAndConditionBinding;
import com.telletia.business.databinding.ActivityUpdateBusinessProfileBinding;
import com.telletia.business.databinding.ActivityUpdateRewardBinding;
import com.telletia.business.databinding.AdapterCountryCodeBinding;
import com.telletia.business.databinding.BusinessFooterBinding;
import com.telletia.business.databinding.CellProSplittAnalyticsBinding;
import com.telletia.business.databinding.DialogAlertBinding;
import com.telletia.business.databinding.DialogAlertCrossBinding;
import com.telletia.business.databinding.DialogAlertSingleButtonBinding;
import com.telletia.business.databinding.DialogEditTimelineBinding;
import com.telletia.business.databinding.DialogFilterAnalyticsBinding;
import com.telletia.business.databinding.DialogFilterBinding;
import com.telletia.business.databinding.DialogOperationHourBinding;
import com.telletia.business.databinding.DialogSubmitAnswerBinding;
import com.telletia.business.databinding.FragmentAnalyticsViewBinding;
import com.telletia.business.databinding.FragmentBusinessFollowersBinding;
import com.telletia.business.databinding.FragmentBusinessUsersListBinding;
import com.telletia.business.databinding.FragmentCommentsBinding;
import com.telletia.business.databinding.FragmentCompanyProfileBinding;
import com.telletia.business.databinding.FragmentCreateBusinessSplittBinding;
import com.telletia.business.databinding.FragmentFollowersBinding;
import com.telletia.business.databinding.FragmentFollowingBinding;
import com.telletia.business.databinding.FragmentGroupBinding;
import com.telletia.business.databinding.FragmentHomeBinding;
import com.telletia.business.databinding.FragmentLikesBinding;
import com.telletia.business.databinding.FragmentNotificationsBinding;
import com.telletia.business.databinding.FragmentProSplittAnalyticsViewBinding;
import com.telletia.business.databinding.FragmentProSplittBinding;
import com.telletia.business.databinding.FragmentProfileBinding;
import com.telletia.business.databinding.FragmentRewardsListBinding;
import com.telletia.business.databinding.FragmentSplittAnalyticsBinding;
import com.telletia.business.databinding.FragmentSurveyAnalyticsViewBinding;
import com.telletia.business.databinding.LayoutAddCategoryBinding;
import com.telletia.business.databinding.LayoutAdditionalSplittPointsBinding;
import com.telletia.business.databinding.LayoutCellAnalyticAnswerBinding;
import com.telletia.business.databinding.LayoutCellGiftBinding;
import com.telletia.business.databinding.LayoutCellGiftCategoriesBinding;
import com.telletia.business.databinding.LayoutCellPaymentBinding;
import com.telletia.business.databinding.LayoutCellProSplittBinding;
import com.telletia.business.databinding.LayoutCellSurveyAnalyticsBinding;
import com.telletia.business.databinding.LayoutCellSurveyRatingBinding;
import com.telletia.business.databinding.LayoutCellSurveyYesNoBinding;
import com.telletia.business.databinding.LayoutProgressDialogBinding;
import com.telletia.business.databinding.LayoutViewPostBinding;
import com.telletia.business.databinding.RowAnalyticsSplittersBinding;
import com.telletia.business.databinding.RowBusinessAnalyticsSplitsBinding;
import com.telletia.business.databinding.RowBusinessImageBinding;
import com.telletia.business.databinding.RowBusinessSplitsBinding;
import com.telletia.business.databinding.RowFilterBinding;
import com.telletia.business.databinding.RowFilterDialogBinding;
import com.telletia.business.databinding.RowFollowBusinessUserBinding;
import com.telletia.business.databinding.RowFollowUserBinding;
import com.telletia.business.databinding.RowFollowersBinding;
import com.telletia.business.databinding.RowFollowingBinding;
import com.telletia.business.databinding.RowGroupsBinding;
import com.telletia.business.databinding.RowImageBinding;
import com.telletia.business.databinding.RowIndividualGroupBinding;
import com.telletia.business.databinding.RowInviteContactsBusinessBinding;
import com.telletia.business.databinding.RowLocationBinding;
import com.telletia.business.databinding.RowManageUsersBinding;
import com.telletia.business.databinding.RowNotificationsBinding;
import com.telletia.business.databinding.RowPendingSplitsBinding;
import com.telletia.business.databinding.RowProSplittTextBinding;
import com.telletia.business.databinding.RowReviewsBinding;
import com.telletia.business.databinding.RowRewardsBinding;
import com.telletia.business.databinding.RowSplitAnswerBinding;
import com.telletia.business.databinding.RowSplitsBinding;
import com.telletia.business.databinding.RowSplittRewardsBinding;
import com.telletia.business.databinding.ToolbarBinding;

/**
 * Holds no instance fields, so every lookup depends only on its arguments and on static constants,
 * and one instance can serve any number of callers. When a layout is added, it needs both a case
 * in getDataBinder and a tag case in getLayoutId. Without the first, getDataBinder returns null
 * for its id. Without the second, getLayoutId returns 0 for its tag.
 */
class DataBinderMapper  {
    /**
     * Minimum Android API level, 19. As a static final int initialised by a literal it is a
     * compile-time constant. Any class that reads it gets the value copied in when that class is
     * compiled, so such a class must be recompiled to see a changed value.
     */
    final static int TARGET_MIN_SDK = 19;
    /**
     * Takes no arguments and sets nothing, since the class keeps no per-instance data.
     */
    public DataBinderMapper() {
    }
    /**
     * Returns the binding for a view inflated from layoutId by calling that layout's static
     * bind(view, bindingComponent); for example R.layout.dialog_alert goes to
     * DialogAlertBinding.bind. The view and component are passed through untouched, so each bind
     * method decides how to check them. An id with no case returns null, and that includes 0,
     * which getLayoutId gives for an unknown tag. The caller has to test for null before using the
     * result.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // A switch over R.layout fields only compiles while those fields are compile-time constants.
      // If they ever stopped being constants, each case would have to become an if/else
      // comparison. Every case block returns, so no case falls through into the next.
      switch(layoutId) {
                // Cases run alphabetically by layout name, starting with the screen layouts
                // prefixed activity_. The order is only for reading, because a switch matches by
                // value whatever the position of the case.
                case R.layout.activity_add_gift_store: {
          return ActivityAddGiftStoreBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_add_question_pro_splitt: {
          return ActivityAddQuestionProSplittBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_add_reward: {
          return ActivityAddRewardBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_analytics_feed: {
          return ActivityAnalyticsFeedBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_business_invite_friends: {
          return ActivityBusinessInviteFriendsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_business_settings: {
          return ActivityBusinessSettingsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_business_terms_and_condition: {
          return ActivityBusinessTermsAndConditionBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_change_password: {
          return ActivityChangePasswordBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_country_code: {
          return ActivityCountryCodeBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_create_group: {
          return ActivityCreateGroupBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_follow_users: {
          return ActivityFollowUsersBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_forgot_password: {
          return ActivityForgotPasswordBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_gift_store: {
          return ActivityGiftStoreBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_home: {
          return ActivityHomeBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_individual_group: {
          return ActivityIndividualGroupBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_instagram_login: {
          return ActivityInstagramLoginBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_invite_contacts: {
          return ActivityInviteContactsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_manage_followers: {
          return ActivityManageFollowersBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_payment: {
          return ActivityPaymentBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_pending_splitts: {
          return ActivityPendingSplittsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_review: {
          return ActivityReviewBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_reward_details: {
          return ActivityRewardDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_signup: {
          return ActivitySignupBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_splash: {
          return ActivitySplashBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_splitt_edit: {
          return ActivitySplittEditBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_splitt_guide_lines: {
          return ActivitySplittGuideLinesBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_splitt_support: {
          return ActivitySplittSupportBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_survey_question: {
          return ActivitySurveyQuestionBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_terms_and_condition: {
          return ActivityTermsAndConditionBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_update_business_profile: {
          return ActivityUpdateBusinessProfileBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_update_reward: {
          return ActivityUpdateRewardBinding.bind(view, bindingComponent);
        }
                // Here the list moves past the activity_ layouts to the adapter, footer and cell
                // layouts. Each is handled exactly like a screen layout, through its own binding
                // class's bind.
                case R.layout.adapter_country_code: {
          return AdapterCountryCodeBinding.bind(view, bindingComponent);
        }
                case R.layout.business_footer: {
          return BusinessFooterBinding.bind(view, bindingComponent);
        }
                case R.layout.cell_pro_splitt_analytics: {
          return CellProSplittAnalyticsBinding.bind(view, bindingComponent);
        }
                // The dialog_ layouts follow. dialog_alert, dialog_alert_cross and
                // dialog_alert_single_button are separate resources with separate ids, so each
                // needs its own case even though their names share a prefix.
                case R.layout.dialog_alert: {
          return DialogAlertBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_alert_cross: {
          return DialogAlertCrossBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_alert_single_button: {
          return DialogAlertSingleButtonBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_edit_timeline: {
          return DialogEditTimelineBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_filter: {
          return DialogFilterBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_filter_analytics: {
          return DialogFilterAnalyticsBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_operation_hour: {
          return DialogOperationHourBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_submit_answer: {
          return DialogSubmitAnswerBinding.bind(view, bindingComponent);
        }
                // Fragment layouts start here. As with the other groups, the binding is attached
                // to a root view the caller has already inflated; this method inflates nothing.
                case R.layout.fragment_analytics_view: {
          return FragmentAnalyticsViewBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_business_followers: {
          return FragmentBusinessFollowersBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_business_users_list: {
          return FragmentBusinessUsersListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_comments: {
          return FragmentCommentsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_company_profile: {
          return FragmentCompanyProfileBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_create_business_splitt: {
          return FragmentCreateBusinessSplittBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_followers: {
          return FragmentFollowersBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_following: {
          return FragmentFollowingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_group: {
          return FragmentGroupBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_home: {
          return FragmentHomeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_likes: {
          return FragmentLikesBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_notifications: {
          return FragmentNotificationsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_pro_splitt: {
          return FragmentProSplittBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_pro_splitt_analytics_view: {
          return FragmentProSplittAnalyticsViewBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_profile: {
          return FragmentProfileBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_rewards_list: {
          return FragmentRewardsListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_splitt_analytics: {
          return FragmentSplittAnalyticsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_survey_analytics_view: {
          return FragmentSurveyAnalyticsViewBinding.bind(view, bindingComponent);
        }
                // The layout_ prefixed resources, such as the list cells and the progress dialog
                // body, are bound with the same call shape as every other case.
                case R.layout.layout_add_category: {
          return LayoutAddCategoryBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_additional_splitt_points: {
          return LayoutAdditionalSplittPointsBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_cell_analytic_answer: {
          return LayoutCellAnalyticAnswerBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_cell_gift: {
          return LayoutCellGiftBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_cell_gift_categories: {
          return LayoutCellGiftCategoriesBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_cell_payment: {
          return LayoutCellPaymentBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_cell_pro_splitt: {
          return LayoutCellProSplittBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_cell_survey_analytics: {
          return LayoutCellSurveyAnalyticsBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_cell_survey_rating: {
          return LayoutCellSurveyRatingBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_cell_survey_yes_no: {
          return LayoutCellSurveyYesNoBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_progress_dialog: {
          return LayoutProgressDialogBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_view_post: {
          return LayoutViewPostBinding.bind(view, bindingComponent);
        }
                // The row_ layouts follow, each bound by its own class. row_filter and
                // row_filter_dialog are distinct ids, as are row_followers and row_following, so
                // each of them has its own case.
                case R.layout.row_analytics_splitters: {
          return RowAnalyticsSplittersBinding.bind(view, bindingComponent);
        }
                case R.layout.row_business_analytics_splits: {
          return RowBusinessAnalyticsSplitsBinding.bind(view, bindingComponent);
        }
                case R.layout.row_business_image: {
          return RowBusinessImageBinding.bind(view, bindingComponent);
        }
                case R.layout.row_business_splits: {
          return RowBusinessSplitsBinding.bind(view, bindingComponent);
        }
                case R.layout.row_filter: {
          return RowFilterBinding.bind(view, bindingComponent);
        }
                case R.layout.row_filter_dialog: {
          return RowFilterDialogBinding.bind(view, bindingComponent);
        }
                case R.layout.row_follow_business_user: {
          return RowFollowBusinessUserBinding.bind(view, bindingComponent);
        }
                case R.layout.row_follow_user: {
          return RowFollowUserBinding.bind(view, bindingComponent);
        }
                case R.layout.row_followers: {
          return RowFollowersBinding.bind(view, bindingComponent);
        }
                case R.layout.row_following: {
          return RowFollowingBinding.bind(view, bindingComponent);
        }
                case R.layout.row_groups: {
          return RowGroupsBinding.bind(view, bindingComponent);
        }
                case R.layout.row_image: {
          return RowImageBinding.bind(view, bindingComponent);
        }
                case R.layout.row_individual_group: {
          return RowIndividualGroupBinding.bind(view, bindingComponent);
        }
                case R.layout.row_invite_contacts_business: {
          return RowInviteContactsBusinessBinding.bind(view, bindingComponent);
        }
                case R.layout.row_location: {
          return RowLocationBinding.bind(view, bindingComponent);
        }
                case R.layout.row_manage_users: {
          return RowManageUsersBinding.bind(view, bindingComponent);
        }
                case R.layout.row_notifications: {
          return RowNotificationsBinding.bind(view, bindingComponent);
        }
                // row_pending_splits and activity_pending_splitts are spelled differently, each as
                // its layout file is named. A case constant must match the resource name exactly,
                // or the R.layout reference will not compile.
                case R.layout.row_pending_splits: {
          return RowPendingSplitsBinding.bind(view, bindingComponent);
        }
                case R.layout.row_pro_splitt_text: {
          return RowProSplittTextBinding.bind(view, bindingComponent);
        }
                case R.layout.row_reviews: {
          return RowReviewsBinding.bind(view, bindingComponent);
        }
                case R.layout.row_rewards: {
          return RowRewardsBinding.bind(view, bindingComponent);
        }
                case R.layout.row_split_answer: {
          return RowSplitAnswerBinding.bind(view, bindingComponent);
        }
                case R.layout.row_splits: {
          return RowSplitsBinding.bind(view, bindingComponent);
        }
                case R.layout.row_splitt_rewards: {
          return RowSplittRewardsBinding.bind(view, bindingComponent);
        }
                // Last case: toolbar. A layout named after it alphabetically would go here, with a
                // matching tag case in getLayoutId.
                case R.layout.toolbar: {
          return ToolbarBinding.bind(view, bindingComponent);
        }
      }
      // Reached only when no case matched. Because the method returns null rather than throwing,
      // an unknown id shows up at the caller as a null binding, not as an exception here.
      return null;
    }
    /**
     * Overload for content made of several root views rather than one. It returns null for every
     * argument, so no layout in this class can be bound through the array form. Callers that need
     * a binding must use the single-view overload.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      return null;
    }
    /**
     * Maps a view tag of the form "layout/<layout name>_0" to that layout's resource id, so a
     * binding can be chosen from a tag read off an inflated view. For example,
     * "layout/row_image_0" gives R.layout.row_image, while "layout/row_image_1" or a bare
     * "row_image_0" gives 0. Null and any unlisted tag also give 0. Android resource ids are never
     * 0, so this result cannot be mistaken for a real layout.
     */
    int getLayoutId(String tag) {
        // Null has no hashCode to switch on, so it is screened out first. Without this check, the
        // hashCode call below would throw NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Switching on the hash avoids comparing the tag with every listed string. The cost
        // becomes one integer lookup followed by at most one equals call.
        final int code = tag.hashCode();
        // Case values are ordered from the most negative hash to the most positive. Two different
        // strings can produce the same hash, so a case match alone proves nothing; the equals
        // check inside each case decides the result.
        switch(code) {
            // First case, for the country code adapter row. Like every case below, it compares the
            // whole tag, including the "layout/" prefix and the "_0" suffix. So
            // "adapter_country_code" on its own, or with another suffix, gives 0.
            case -2096882020 : {
                if(tag.equals("layout/adapter_country_code_0")) {
                    return R.layout.adapter_country_code;
                }
                // A string with the same hash but different text lands here. break leaves the
                // switch and the method returns 0, so a colliding tag never takes another layout's
                // id.
                break;
            }
            case -2041648410 : {
                if(tag.equals("layout/activity_splitt_support_0")) {
                    return R.layout.activity_splitt_support;
                }
                break;
            }
            case -2004918697 : {
                if(tag.equals("layout/row_business_image_0")) {
                    return R.layout.row_business_image;
                }
                break;
            }
            case -1889792130 : {
                if(tag.equals("layout/row_split_answer_0")) {
                    return R.layout.row_split_answer;
                }
                break;
            }
            // Tags spell the layout file name exactly, so "splitt" with two t's must appear in the
            // string. A tag spelled "layout/fragment_create_business_split_0" would fail this
            // check, or match no case at all, and return 0.
            case -1835655087 : {
                if(tag.equals("layout/fragment_create_business_splitt_0")) {
                    return R.layout.fragment_create_business_splitt;
                }
                break;
            }
            case -1826930737 : {
                if(tag.equals("layout/row_notifications_0")) {
                    return R.layout.row_notifications;
                }
                break;
            }
            case -1792119643 : {
                if(tag.equals("layout/dialog_alert_single_button_0")) {
                    return R.layout.dialog_alert_single_button;
                }
                break;
            }
            case -1780515057 : {
                if(tag.equals("layout/activity_invite_contacts_0")) {
                    return R.layout.activity_invite_contacts;
                }
                break;
            }
            case -1741039514 : {
                if(tag.equals("layout/activity_update_business_profile_0")) {
                    return R.layout.activity_update_business_profile;
                }
                break;
            }
            case -1697258416 : {
                if(tag.equals("layout/activity_change_password_0")) {
                    return R.layout.activity_change_password;
                }
                break;
            }
            case -1565623730 : {
                if(tag.equals("layout/activity_gift_store_0")) {
                    return R.layout.activity_gift_store;
                }
                break;
            }
            case -1294576491 : {
                if(tag.equals("layout/activity_individual_group_0")) {
                    return R.layout.activity_individual_group;
                }
                break;
            }
            case -1290494735 : {
                if(tag.equals("layout/activity_survey_question_0")) {
                    return R.layout.activity_survey_question;
                }
                break;
            }
            case -1214913924 : {
                if(tag.equals("layout/fragment_splitt_analytics_0")) {
                    return R.layout.fragment_splitt_analytics;
                }
                break;
            }
            case -1160793916 : {
                if(tag.equals("layout/activity_business_invite_friends_0")) {
                    return R.layout.activity_business_invite_friends;
                }
                break;
            }
            case -1154627133 : {
                if(tag.equals("layout/fragment_likes_0")) {
                    return R.layout.fragment_likes;
                }
                break;
            }
            case -1115993926 : {
                if(tag.equals("layout/fragment_home_0")) {
                    return R.layout.fragment_home;
                }
                break;
            }
            case -1048210284 : {
                if(tag.equals("layout/activity_review_0")) {
                    return R.layout.activity_review;
                }
                break;
            }
            case -1035348026 : {
                if(tag.equals("layout/fragment_group_0")) {
                    return R.layout.fragment_group;
                }
                break;
            }
            case -1016060769 : {
                if(tag.equals("layout/dialog_operation_hour_0")) {
                    return R.layout.dialog_operation_hour;
                }
                break;
            }
            // row_filter is a prefix of row_filter_dialog, which has its own case at a different
            // hash. equals compares the full string, so "layout/row_filter_dialog_0" can never be
            // taken for row_filter here.
            case -967315277 : {
                if(tag.equals("layout/row_filter_0")) {
                    return R.layout.row_filter;
                }
                break;
            }
            case -902115365 : {
                if(tag.equals("layout/fragment_business_users_list_0")) {
                    return R.layout.fragment_business_users_list;
                }
                break;
            }
            case -900988612 : {
                if(tag.equals("layout/row_pending_splits_0")) {
                    return R.layout.row_pending_splits;
                }
                break;
            }
            // dialog_alert is matched by exact string. The two other alert tags, ending in
            // _cross_0 and _single_button_0, go to their own cases instead of this one.
            case -888203365 : {
                if(tag.equals("layout/dialog_alert_0")) {
                    return R.layout.dialog_alert;
                }
                break;
            }
            case -873950290 : {
                if(tag.equals("layout/fragment_company_profile_0")) {
                    return R.layout.fragment_company_profile;
                }
                break;
            }
            case -866388366 : {
                if(tag.equals("layout/activity_country_code_0")) {
                    return R.layout.activity_country_code;
                }
                break;
            }
            case -812688332 : {
                if(tag.equals("layout/fragment_rewards_list_0")) {
                    return R.layout.fragment_rewards_list;
                }
                break;
            }
            case -692989741 : {
                if(tag.equals("layout/activity_splitt_guide_lines_0")) {
                    return R.layout.activity_splitt_guide_lines;
                }
                break;
            }
            case -634210170 : {
                if(tag.equals("layout/business_footer_0")) {
                    return R.layout.business_footer;
                }
                break;
            }
            case -626339766 : {
                if(tag.equals("layout/layout_cell_pro_splitt_0")) {
                    return R.layout.layout_cell_pro_splitt;
                }
                break;
            }
            case -474702252 : {
                if(tag.equals("layout/activity_signup_0")) {
                    return R.layout.activity_signup;
                }
                break;
            }
            case -410929990 : {
                if(tag.equals("layout/row_analytics_splitters_0")) {
                    return R.layout.row_analytics_splitters;
                }
                break;
            }
            case -325908396 : {
                if(tag.equals("layout/layout_cell_analytic_answer_0")) {
                    return R.layout.layout_cell_analytic_answer;
                }
                break;
            }
            case -312764030 : {
                if(tag.equals("layout/row_image_0")) {
                    return R.layout.row_image;
                }
                break;
            }
            case -299639530 : {
                if(tag.equals("layout/row_filter_dialog_0")) {
                    return R.layout.row_filter_dialog;
                }
                break;
            }
            case -284170718 : {
                if(tag.equals("layout/activity_instagram_login_0")) {
                    return R.layout.activity_instagram_login;
                }
                break;
            }
            case -237232145 : {
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -218637700 : {
                if(tag.equals("layout/cell_pro_splitt_analytics_0")) {
                    return R.layout.cell_pro_splitt_analytics;
                }
                break;
            }
            case -206594319 : {
                if(tag.equals("layout/fragment_business_followers_0")) {
                    return R.layout.fragment_business_followers;
                }
                break;
            }
            case -54146577 : {
                if(tag.equals("layout/fragment_notifications_0")) {
                    return R.layout.fragment_notifications;
                }
                break;
            }
            case 117675982 : {
                if(tag.equals("layout/layout_cell_gift_0")) {
                    return R.layout.layout_cell_gift;
                }
                break;
            }
            case 132279445 : {
                if(tag.equals("layout/dialog_edit_timeline_0")) {
                    return R.layout.dialog_edit_timeline;
                }
                break;
            }
            case 134835383 : {
                if(tag.equals("layout/activity_pending_splitts_0")) {
                    return R.layout.activity_pending_splitts;
                }
                break;
            }
            // row_followers and row_following differ only in their last letters before the suffix.
            // They sit in separate cases, and each case still checks for equality, so neither tag
            // can return the other's layout.
            case 140346044 : {
                if(tag.equals("layout/row_followers_0")) {
                    return R.layout.row_followers;
                }
                break;
            }
            case 143909432 : {
                if(tag.equals("layout/row_following_0")) {
                    return R.layout.row_following;
                }
                break;
            }
            case 151471746 : {
                if(tag.equals("layout/layout_cell_survey_yes_no_0")) {
                    return R.layout.layout_cell_survey_yes_no;
                }
                break;
            }
            case 193896795 : {
                if(tag.equals("layout/dialog_filter_0")) {
                    return R.layout.dialog_filter;
                }
                break;
            }
            case 222310172 : {
                if(tag.equals("layout/dialog_alert_cross_0")) {
                    return R.layout.dialog_alert_cross;
                }
                break;
            }
            case 260233231 : {
                if(tag.equals("layout/row_groups_0")) {
                    return R.layout.row_groups;
                }
                break;
            }
            case 293647131 : {
                if(tag.equals("layout/activity_home_0")) {
                    return R.layout.activity_home;
                }
                break;
            }
            case 313991674 : {
                if(tag.equals("layout/row_splitt_rewards_0")) {
                    return R.layout.row_splitt_rewards;
                }
                break;
            }
            case 336863786 : {
                if(tag.equals("layout/layout_cell_payment_0")) {
                    return R.layout.layout_cell_payment;
                }
                break;
            }
            case 364367155 : {
                if(tag.equals("layout/activity_analytics_feed_0")) {
                    return R.layout.activity_analytics_feed;
                }
                break;
            }
            case 406635960 : {
                if(tag.equals("layout/row_business_analytics_splits_0")) {
                    return R.layout.row_business_analytics_splits;
                }
                break;
            }
            // Shortest tag in the table. A tag with trailing whitespace, such as "layout/toolbar_0
            // ", either matches no case or fails every equals check, and so it returns 0. Callers
            // must pass the tag exactly as it is stored.
            case 519370695 : {
                if(tag.equals("layout/toolbar_0")) {
                    return R.layout.toolbar;
                }
                break;
            }
            case 555397588 : {
                if(tag.equals("layout/row_individual_group_0")) {
                    return R.layout.row_individual_group;
                }
                break;
            }
            case 570889809 : {
                if(tag.equals("layout/layout_additional_splitt_points_0")) {
                    return R.layout.layout_additional_splitt_points;
                }
                break;
            }
            case 634368903 : {
                if(tag.equals("layout/fragment_pro_splitt_0")) {
                    return R.layout.fragment_pro_splitt;
                }
                break;
            }
            case 688562295 : {
                if(tag.equals("layout/activity_manage_followers_0")) {
                    return R.layout.activity_manage_followers;
                }
                break;
            }
            case 702174319 : {
                if(tag.equals("layout/layout_cell_gift_categories_0")) {
                    return R.layout.layout_cell_gift_categories;
                }
                break;
            }
            case 756376471 : {
                if(tag.equals("layout/row_follow_business_user_0")) {
                    return R.layout.row_follow_business_user;
                }
                break;
            }
            case 784639936 : {
                if(tag.equals("layout/row_follow_user_0")) {
                    return R.layout.row_follow_user;
                }
                break;
            }
            case 789763978 : {
                if(tag.equals("layout/fragment_survey_analytics_view_0")) {
                    return R.layout.fragment_survey_analytics_view;
                }
                break;
            }
            case 797595057 : {
                if(tag.equals("layout/row_invite_contacts_business_0")) {
                    return R.layout.row_invite_contacts_business;
                }
                break;
            }
            case 905429563 : {
                if(tag.equals("layout/layout_progress_dialog_0")) {
                    return R.layout.layout_progress_dialog;
                }
                break;
            }
            case 916724974 : {
                if(tag.equals("layout/activity_reward_details_0")) {
                    return R.layout.activity_reward_details;
                }
                break;
            }
            case 967302520 : {
                if(tag.equals("layout/activity_create_group_0")) {
                    return R.layout.activity_create_group;
                }
                break;
            }
            case 1015401590 : {
                if(tag.equals("layout/activity_follow_users_0")) {
                    return R.layout.activity_follow_users;
                }
                break;
            }
            case 1042074069 : {
                if(tag.equals("layout/activity_splitt_edit_0")) {
                    return R.layout.activity_splitt_edit;
                }
                break;
            }
            case 1071250461 : {
                if(tag.equals("layout/layout_add_category_0")) {
                    return R.layout.layout_add_category;
                }
                break;
            }
            case 1120753497 : {
                if(tag.equals("layout/fragment_analytics_view_0")) {
                    return R.layout.fragment_analytics_view;
                }
                break;
            }
            case 1146174380 : {
                if(tag.equals("layout/activity_add_gift_store_0")) {
                    return R.layout.activity_add_gift_store;
                }
                break;
            }
            case 1185668036 : {
                if(tag.equals("layout/dialog_submit_answer_0")) {
                    return R.layout.dialog_submit_answer;
                }
                break;
            }
            case 1205043039 : {
                if(tag.equals("layout/row_business_splits_0")) {
                    return R.layout.row_business_splits;
                }
                break;
            }
            case 1217589040 : {
                if(tag.equals("layout/row_location_0")) {
                    return R.layout.row_location;
                }
                break;
            }
            case 1285668364 : {
                if(tag.equals("layout/activity_payment_0")) {
                    return R.layout.activity_payment;
                }
                break;
            }
            case 1309082247 : {
                if(tag.equals("layout/row_pro_splitt_text_0")) {
                    return R.layout.row_pro_splitt_text;
                }
                break;
            }
            case 1331000073 : {
                if(tag.equals("layout/activity_add_reward_0")) {
                    return R.layout.activity_add_reward;
                }
                break;
            }
            case 1341916088 : {
                if(tag.equals("layout/fragment_pro_splitt_analytics_view_0")) {
                    return R.layout.fragment_pro_splitt_analytics_view;
                }
                break;
            }
            case 1452424898 : {
                if(tag.equals("layout/row_reviews_0")) {
                    return R.layout.row_reviews;
                }
                break;
            }
            case 1499197249 : {
                if(tag.equals("layout/activity_terms_and_condition_0")) {
                    return R.layout.activity_terms_and_condition;
                }
                break;
            }
            case 1503653000 : {
                if(tag.equals("layout/activity_business_settings_0")) {
                    return R.layout.activity_business_settings;
                }
                break;
            }
            case 1571199131 : {
                if(tag.equals("layout/layout_view_post_0")) {
                    return R.layout.layout_view_post;
                }
                break;
            }
            case 1573928931 : {
                if(tag.equals("layout/activity_splash_0")) {
                    return R.layout.activity_splash;
                }
                break;
            }
            case 1619510534 : {
                if(tag.equals("layout/layout_cell_survey_rating_0")) {
                    return R.layout.layout_cell_survey_rating;
                }
                break;
            }
            case 1713812877 : {
                if(tag.equals("layout/activity_add_question_pro_splitt_0")) {
                    return R.layout.activity_add_question_pro_splitt;
                }
                break;
            }
            case 1714097897 : {
                if(tag.equals("layout/row_manage_users_0")) {
                    return R.layout.row_manage_users;
                }
                break;
            }
            case 1775435517 : {
                if(tag.equals("layout/activity_forgot_password_0")) {
                    return R.layout.activity_forgot_password;
                }
                break;
            }
            case 1843907320 : {
                if(tag.equals("layout/activity_business_terms_and_condition_0")) {
                    return R.layout.activity_business_terms_and_condition;
                }
                break;
            }
            case 1846316011 : {
                if(tag.equals("layout/activity_update_reward_0")) {
                    return R.layout.activity_update_reward;
                }
                break;
            }
            case 1870421951 : {
                if(tag.equals("layout/layout_cell_survey_analytics_0")) {
                    return R.layout.layout_cell_survey_analytics;
                }
                break;
            }
            case 1940278000 : {
                if(tag.equals("layout/fragment_profile_0")) {
                    return R.layout.fragment_profile;
                }
                break;
            }
            // fragment_followers and fragment_following mirror the row_ pair: their names are
            // close, but they have separate cases and each is confirmed by equals.
            case 2015501532 : {
                if(tag.equals("layout/fragment_followers_0")) {
                    return R.layout.fragment_followers;
                }
                break;
            }
            case 2019064920 : {
                if(tag.equals("layout/fragment_following_0")) {
                    return R.layout.fragment_following;
                }
                break;
            }
            case 2020883343 : {
                if(tag.equals("layout/fragment_comments_0")) {
                    return R.layout.fragment_comments;
                }
                break;
            }
            case 2025932066 : {
                if(tag.equals("layout/dialog_filter_analytics_0")) {
                    return R.layout.dialog_filter_analytics;
                }
                break;
            }
            // row_splits and row_rewards sit in adjacent cases near the top of the int range.
            // Their order has no effect on which one matches, because only the hash value and the
            // equals result decide.
            case 2122230164 : {
                if(tag.equals("layout/row_splits_0")) {
                    return R.layout.row_splits;
                }
                break;
            }
            // Last case, with the highest value in the table. A new tag can be placed anywhere in
            // the switch, since the sorting only helps reading. Its case value must equal the
            // exact hashCode of its tag string; otherwise the equals check inside that case is
            // never reached.
            case 2122335115 : {
                if(tag.equals("layout/row_rewards_0")) {
                    return R.layout.row_rewards;
                }
                break;
            }
        }
        // Fallback for a tag whose hash matched no case, or matched a case but failed its equals
        // check. Returning 0 tells the caller no layout is known for that tag.
        return 0;
    }
    /**
     * Returns the name registered for a binding-resource id by indexing InnerBrLookup.sKeys
     * directly. With the single entry present, id 0 yields "_all" and every other id yields null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked because id arrives as a plain int. Without them, -1 or 1 would
        // throw ArrayIndexOutOfBoundsException against the one-element array. Reading sKeys.length
        // here is the first use of InnerBrLookup, and it triggers that class's initialisation.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The index is in range at this point, so the array read cannot throw. The string returned
        // is the array's own element, not a new string built per call.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Nested holder for the name table. The JVM initialises a static nested class on its first
     * active use, so the array is built when convertBrIdToString first runs, not when
     * DataBinderMapper is loaded.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position in the array is its id: index 0 holds "_all". A new name must go at
         * the index equal to its id, because convertBrIdToString does no search, only direct
         * indexing.
         */
        static String[] sKeys = new String[]{
            "_all"
        };
    }
}
