/*
 * Shows a paged feed of splitt posts in one RecyclerView, switching between five server feeds and
 * narrowing them by category, timeline and two flags chosen in a filter dialog. onCreateView binds
 * the layout, toolbar and listeners and requests page 1 of the all feed. onViewCreated then
 * replays a click on the tab saved in PrefManager; when online, this cancels that first request
 * through the shared call field and loads the saved tab instead. Every feed request reads the same
 * filter fields and page counters, appends to splitItemsList and advances loadingPosition, while
 * refresh, load-more and Apply all dispatch on selectedTab. onResume refreshes the unread count
 * that onCreateOptionsMenu draws on the menu badge.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.CreateGroupActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.adapter.BusinessSplittItemAdapter;
import com.telletia.business.adapter.CategoryListAdapter;
import com.telletia.business.adapter.TimelineSpinnerAdapter;
import com.telletia.business.databinding.FragmentHomeBinding;
import com.telletia.business.interfaces.INotify;
import com.telletia.business.interfaces.OnBottomDialogClickListener;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EndlessRecyclerViewScrollListener;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.ApiUtils;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.Category;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.model.Timeline;
import com.telletia.business.webservices.response.NotificationCountResponse;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.SplitDataResponse;
import com.telletia.business.widgets.MyTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Business home feed with five tabs, a filter dialog and an unread-notification badge. The filter
 * covers categories, timeline, connections only and international posts. All tabs share one list,
 * one adapter and one in-flight feed call. Choosing a tab clears the list and loads page 1.
 */
public class BusinessHomeFragment extends BaseFragment implements INotify {

    /**
     * Data-bound views of fragment_home. Every feed callback writes to it, so it must exist before
     * any request is sent; onCreateView inflates it before anything else for that reason.
     */
    private FragmentHomeBinding binding;
    /**
     * Host activity taken in onAttach; here it is used only to hide the soft keyboard after group
     * creation is opened.
     */
    private Activity mActivity;
    /**
     * Endless-scroll listener built in setRecycler. The swipe-to-refresh listener calls resetState
     * on it, so setRecycler, reached through setInitialControl, has to run before setListeners, as
     * onCreateView does.
     */
    private EndlessRecyclerViewScrollListener onScrollListener;
    /**
     * The single feed request in flight, shared by all five tabs. Each feed method cancels the
     * previous one before assigning its own, and each feed onFailure returns early for a cancelled
     * call, so a superseded request never hides the loaders that the newer request has just shown.
     */
    private Call<SplitDataResponse> call;
    /**
     * Regular font loaded once in setInitialControl and applied by unSelectAll to every tab;
     * selectTab loads the semibold font again on each call instead of keeping it.
     */
    private Typeface regularTypeface;
    /**
     * Last fragment pushed into flContainer from this screen: the notifications screen or a person
     * or company profile.
     */
    private Fragment fragment;
    /**
     * Label in the filter dialog that shows the chosen timeline's text; rebound from the dialog's
     * views each time the dialog opens.
     */
    private TextView tvSelectTime;
    /**
     * Category adapters of the filter dialog, rebuilt on each opening over fresh local lists. Both
     * stay null until openDialogFilter has run once; notifyData uses the consumer one.
     */
    private CategoryListAdapter categoryAdapterConsumer, categoryAdapterBusiness;

    /**
     * Spinner entries: index 0 is a placeholder with id -1, then the timelines from PrefManager.
     * Apply maps the spinner position straight into this list, so spinner positions and list
     * indices must stay in step.
     */
    public List<Timeline> timelineList = new ArrayList<>();
    /**
     * Spinner of the current filter dialog, reassigned on each opening before
     * settingTimeLineSpinner binds it.
     */
    private Spinner spinnerTime;
    /**
     * Set to false when the spinner is rebound and to true by its first selection callback. A
     * selection is only taken while this is true.
     */
    private boolean edit;
    /**
     * Spinner position restored when the dialog reopens. It changes as soon as the user picks an
     * entry, even if the dialog is then cancelled, while timeLineID changes only on Apply.
     */
    private int seletedTimelinePosition;
    /**
     * Category ids sent as the category_id array of every feed request. Empty until a filter is
     * applied, so the first requests send an empty array; each Apply replaces it with a new list.
     */
    private List<Integer> categoryIdList = new ArrayList<>();

    /**
     * Source of the customer id, the saved tab index and the cached category and timeline lists.
     */
    private PrefManager prefManager;
    /**
     * Adapter over splitItemsList. The feed methods change the list themselves and then notify
     * this adapter of the change.
     */
    private BusinessSplittItemAdapter splitItemAdapter;

    /**
     * Sent as timeline_id. The empty string means no timeline filter; otherwise it holds the
     * chosen Timeline's id as text.
     */
    private String timeLineID = "";
    /**
     * onlyConnection is 0 or 1 from the dialog checkbox. pageNo is the last page requested,
     * pageSize goes out with every request, and maxPage is the server's page count. Example: page
     * 1 reports 3 max pages, so load-more may request pages 2 and 3 and then stops asking.
     */
    private int onlyConnection = 0, pageNo = 1, pageSize = 10, maxPage = 1;
    /**
     * Rows of whichever tab is selected. Page 1 of any tab clears it before the request; later
     * pages append to it.
     */
    private List<SplittItem> splitItemsList = new ArrayList<>();
    /**
     * Both category types as read from PrefManager, refilled on each dialog opening before being
     * split into the consumer and business lists.
     */
    private List<Category> categoryList = new ArrayList<>();
    /**
     * Selected tab in the 1-based order all, trending, local, group, direct. Refresh, load-more
     * and Apply all switch on it. PrefManager stores the same tab 0-based, so the tab clicks save
     * one less.
     */
    private int selectedTab = 1;
    /**
     * Set together with selectedTab by each tab click, and from the stored index in
     * getSelectedTab, which is the only place that reads it.
     */
    private int mSelectedTab = 1;
    /**
     * Unread notification count as the server sends it, a string; starts at "0" and is drawn on
     * the menu badge by onCreateOptionsMenu.
     */
    private String mCount = "0";
    /**
     * 0 or 1 from the international checkbox, sent as international_filter.
     */
    private int international = 0;
    /**
     * Index where the next page's rows begin, kept equal to splitItemsList.size() after each
     * append so notifyItemRangeInserted gets the right start. Example: 10 rows shown, page 2 adds
     * 10, the insertion is signalled at 10 for 10 rows and the value becomes 20.
     */
    private int loadingPosition = 0;

    /**
     * Enables the options menu so onCreateOptionsMenu runs and the notification badge is drawn.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Captures context, activity and PrefManager before calling super, so every later lifecycle
     * step can use them.
     */
    @Override
    public void onAttach(Context context) {
        this.context = context;
        mActivity = getActivity();
        prefManager = PrefManager.getInstance(context);
        super.onAttach(context);
    }

    /**
     * Order matters: the binding is inflated first, setInitialControl builds the adapter and
     * scroll listener, setListeners then wires the refresh listener that uses them, and only then
     * is page 1 requested.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container,
                false);
        setToolbar();
        setInitialControl();
        setListeners();
        // This all-feed request is normally replaced at once by getSelectedTab in onViewCreated,
        // which cancels it if it is still pending.
        pageNo = 1;
        apiAllSplitFeeds(pageNo);

        return binding.getRoot();
    }


    /**
     * onViewCreated runs after onCreateView, so the binding and regularTypeface are ready when the
     * saved tab is restored here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getSelectedTab();
    }

    /**
     * Handles the toolbar icons, the add-group button and the five tabs. Each tab branch saves its
     * 0-based index, sets the 1-based selectedTab, resets loadingPosition, restyles the tab row
     * and loads page 1 of its feed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens group creation with type business and the clear-top and clear-task flags, then
            // hides the keyboard.
            case R.id.ivAddGroup:
                Intent intent = new Intent(context, CreateGroupActivity.class);
                intent.putExtra("type", "business");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                CommonUtils.hideSoftKeyboard(mActivity);
                break;
            // The filter icon opens the filter dialog; its Apply button reloads the selected tab
            // with the new filter.
            case R.id.ivLeft:
                openDialogFilter();
                break;
            // Opens notifications in flContainer under the tag Accepted, the same way the menu
            // item does.
            case R.id.ivRight:
                fragment = new BusinessNotificationsFragment();
                CommonUtils.setFragment(fragment, false,
                        (FragmentActivity) context, R.id.flContainer, "Accepted");

                break;
            // loadingPosition goes back to 0 here because apiAllSplitFeeds clears the list on page
            // 1 but leaves that counter alone.
            case R.id.tvAll:
                prefManager.setSelectedNewTab(0);
                selectedTab = 1;
                mSelectedTab = 1;
                loadingPosition = 0;
                unSelectAll();
                selectTab(binding.tvAll);
                pageNo = 1;
                apiAllSplitFeeds(pageNo);
                break;
            // As with the all tab, the direct feed method clears rows on page 1 but relies on this
            // branch to reset loadingPosition.
            case R.id.tvDirect:
                prefManager.setSelectedNewTab(4);
                selectedTab = 5;
                mSelectedTab = 5;
                loadingPosition = 0;
                unSelectAll();
                selectTab(binding.tvDirect);
                pageNo = 1;
                apiDirectSplittFeeds(pageNo);
                break;
            // Only the group tab shows the add-group button and wires its click; unSelectAll hides
            // and detaches it again whenever any tab is chosen.
            case R.id.tvGroup:
                prefManager.setSelectedNewTab(3);
                selectedTab = 4;
                mSelectedTab = 4;
                loadingPosition = 0;
                unSelectAll();
                selectTab(binding.tvGroup);
                binding.ivAddGroup.setVisibility(View.VISIBLE);
                binding.ivAddGroup.setOnClickListener(this);
                pageNo = 1;
                apiGroupSplittFeeds(pageNo);
                break;
            // The local feed method also resets loadingPosition on page 1, so the reset here is
            // repeated there.
            case R.id.tvLocal:
                prefManager.setSelectedNewTab(2);
                selectedTab = 3;
                mSelectedTab = 3;
                loadingPosition = 0;
                unSelectAll();
                selectTab(binding.tvLocal);
                pageNo = 1;
                apiLocalSplittFeeds(pageNo);
                break;
            case R.id.tvTrending:
                prefManager.setSelectedNewTab(1);
                selectedTab = 2;
                mSelectedTab = 2;
                loadingPosition = 0;
                unSelectAll();
                selectTab(binding.tvTrending);
                // Only maxPage is reset here; the trending response raises it again.
                maxPage = 1;
                pageNo = 1;
                apiTrendingSplittFeeds();

                break;
        }
    }

    /**
     * Styles one tab as selected: tab background, semibold font loaded from assets, white text.
     * Call it after unSelectAll, which first returns all five tabs to the plain look.
     */
    private void selectTab(MyTextView view) {
        view.setBackgroundResource(R.drawable.bg_tab_home);
        view.setTypeface(Typeface.createFromAsset(Objects.requireNonNull(getContext()).getAssets(), "fonts/" + getString(R.string.itckabelsemibold)), Typeface.NORMAL);
        view.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
    }

    /**
     * Refreshes the badge count each time the screen returns to the foreground; when offline an
     * alert is shown instead and the count keeps its old value.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Connectivity.isConnected(context)) {
            apiGetNotificationsCount();
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }


    /**
     * Api of get unread notifications count
     */
    private void apiGetNotificationsCount() {
        // Only the user id is sent; the server answers with the unread count.
        final JsonObject request = new JsonObject();
        request.addProperty("user_id", prefManager.getKeyCustomerId());
        final Call<NotificationCountResponse> call =
                ApiExecutor
                        .getApiClient(context, false)
                        .apiNotificationCount(request);

        // Logs the request URL and its JSON body.
        LogUtils.infoLog(getTAG(), ">>>apiGetProfile<<<" + "url" + ">>>" +
                call.request().url().toString());
        LogUtils.infoLog(getTAG(), ">>>apiGetProfile<<<" + "request" + ">>>" +
                new Gson().toJson(request));

        call.enqueue(new Callback<NotificationCountResponse>() {
            @Override
            public void onResponse(@NonNull Call<NotificationCountResponse> call,
                                   @NonNull Response<NotificationCountResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        NotificationCountResponse serviceResponse = response.body();
                        // Every code branch below requires a body with non-null data; a body
                        // without data, even one carrying code 405, only logs.
                        if (serviceResponse != null
                                && serviceResponse.getData() != null) {
                            // The response code arrives as a string and is matched against the
                            // text of 200, 405, 402 and 426. In the 402 and 426 test each side of
                            // the or carries its own null check, because and binds tighter than
                            // or.
                            if (serviceResponse.getResponse_code() != null &&
                                    serviceResponse.getResponse_code().equalsIgnoreCase(String.valueOf(200))) {
                                // The count is stored first, then the host activity is asked to
                                // refresh its title from it.
                                mCount = serviceResponse.getData();
                                ((HomeActivity) context).setActionBarTitle();
                            } else if (serviceResponse.getResponse_code() != null &&
                                    serviceResponse.getResponse_code().equalsIgnoreCase(String.valueOf(405))) {
                                // Code 405 opens login, clears local data through clearData and
                                // finishes the host activity.
                                context.startActivity(new Intent(context, LoginActivity.class));
                                clearData();
                                ((Activity) context).finish();
                            } else if (serviceResponse.getResponse_code() != null &&
                                    serviceResponse.getResponse_code().equalsIgnoreCase(String.valueOf(402))
                                    || serviceResponse.getResponse_code() != null &&
                                    serviceResponse.getResponse_code().equalsIgnoreCase(String.valueOf(426))) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else {
                                LogUtils.errorLog(getTAG(), "no data");
                            }
                        } else {
                            LogUtils.errorLog(getTAG(), "no count");
                        }
                    } else if (response.errorBody() != null) {
                        // A failed response with an error body is parsed as APIErrorModel; if
                        // parsing throws, the model stays null and nothing is shown.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(
                                    Objects.requireNonNull(response.errorBody())
                                            .string(),
                                    APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // Here a numeric 405 logs out straight after the alert is shown,
                            // without waiting for the alert to close.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored; mCount keeps its last value and the badge is not
            // changed.
            @Override
            public void onFailure(@NonNull Call<NotificationCountResponse> call,
                                  @NonNull Throwable t) {

            }
        });

    }

    /**
     * Returns all five tabs to the unselected look and hides and detaches the add-group button. It
     * reads regularTypeface, so setInitialControl must have run first.
     */
    private void unSelectAll() {
        binding.ivAddGroup.setVisibility(View.GONE);
        binding.ivAddGroup.setOnClickListener(null);
        binding.tvAll.setBackgroundResource(0);
        binding.tvAll.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvAll.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
        binding.tvTrending.setBackgroundResource(0);
        binding.tvTrending.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvTrending.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
        binding.tvLocal.setBackgroundResource(0);
        binding.tvLocal.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvLocal.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
        binding.tvGroup.setBackgroundResource(0);
        binding.tvGroup.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvGroup.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
        binding.tvDirect.setBackgroundResource(0);
        binding.tvDirect.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvDirect.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));

    }

    /**
     * Sets the shared toolbar for this screen: filter icon on the left, right icon hidden, the
     * feed title, the footer shown and the container's bottom margin set from the 65sdp dimension.
     */
    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        ((HomeActivity) context).setSupportActionBar(getToolBarBinding().toolbar);
        ((HomeActivity) context).setActionBarTitle();
        getToolBarBinding().ivLogo.setVisibility(View.GONE);
        getToolBarBinding().tvTitle.setVisibility(View.VISIBLE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.fliter_icon);
        getToolBarBinding().ivRight.setImageResource(R.drawable.notification_icon);
        getToolBarBinding().tvTitle.setText(R.string.splitt_feed);

        getFooterBinding().getRoot().setVisibility(View.VISIBLE);
        CommonUtils.setContainerBottomMargin(context,
                ((HomeActivity) context).binding.flContainer, context.getResources().getDimensionPixelSize(R.dimen._65sdp));

    }

    /**
     * Puts mCount on the action_cart item's icon; the cast requires that icon to be a
     * LayerDrawable.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.cart_menu, menu);
        final MenuItem itemCart = menu.findItem(R.id.action_cart);
        final LayerDrawable icon = (LayerDrawable) itemCart.getIcon();
        CommonUtils.setBadgeCount(context, icon, mCount);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Only the action_cart item is handled and consumed; any other item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value = false;
        switch (item.getItemId()) {
            case R.id.action_cart:
                launchNotificationsFragment();
                value = true;
                break;
            default:
                break;
        }
        return value;
    }


    /**
     * Pushes a new notifications fragment into flContainer with the tag Accepted.
     */
    private void launchNotificationsFragment() {

        fragment = new BusinessNotificationsFragment();
        CommonUtils.setFragment(fragment, false,
                (FragmentActivity) context, R.id.flContainer, "Accepted");

    }

    /**
     * Wires the five tabs and both toolbar icons to onClick, and the pull-to-refresh gesture to a
     * reload of the selected tab.
     */
    @Override
    public void setListeners() {
        this.binding.tvAll.setOnClickListener(this);
        this.binding.tvTrending.setOnClickListener(this);
        this.binding.tvLocal.setOnClickListener(this);
        this.binding.tvGroup.setOnClickListener(this);
        this.binding.tvDirect.setOnClickListener(this);
        getToolBarBinding().ivLeft.setOnClickListener(this);
        getToolBarBinding().ivRight.setOnClickListener(this);
        // Refresh resets the scroll listener's page state and pageNo, then reloads page 1 of the
        // selected tab; an unknown tab falls back to the all feed. It does not reset maxPage,
        // which the response raises again.
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            onScrollListener.resetState();
            pageNo = 1;
            switch (selectedTab) {
                case 1:
                    loadingPosition = 0;
                    apiAllSplitFeeds(pageNo);
                    break;
                case 2:
                    loadingPosition = 0;
                    binding.swipeToRefresh.setRefreshing(false);
                    apiTrendingSplittFeeds();
                    break;
                case 3:
                    loadingPosition = 0;
                    apiLocalSplittFeeds(pageNo);
                    break;
                case 4:
                    loadingPosition = 0;
                    apiGroupSplittFeeds(pageNo);
                    break;
                case 5:
                    loadingPosition = 0;
                    apiDirectSplittFeeds(pageNo);
                    break;
                default:
                    loadingPosition = 0;
                    apiAllSplitFeeds(pageNo);
                    break;
            }
        });
    }

    /**
     * Loads the regular font, builds the feed list, and starts the category and timeline fetches
     * with PrefManager, from which the filter dialog later reads both lists.
     */
    @Override
    public void setInitialControl() {
        regularTypeface = Typeface.createFromAsset(Objects.requireNonNull(getContext()).getAssets(), "fonts/" + getString(R.string.itckabelregular));
        setRecycler();
        ApiUtils.apiGetBothCategory(context, prefManager);
        ApiUtils.apiGetAllTimeline(context, prefManager);
    }

    /**
     * Turns the stored 0-based tab into the 1-based order and replays that tab's click, then saves
     * the same 0-based index with setSelectedTab. Example: stored 3 gives 4, the group tab is
     * clicked, and 3 is saved under both keys. Any stored value outside 0 to 4 falls back to the
     * all tab.
     */
    private void getSelectedTab() {

        mSelectedTab = prefManager.getSelectedNewTab() + 1;
        switch (mSelectedTab) {
            case 1:

                onClick(binding.tvAll);
                prefManager.setSelectedTab(0);
                break;
            case 2:
                onClick(binding.tvTrending);
                prefManager.setSelectedTab(1);
                break;
            case 3:
                onClick(binding.tvLocal);
                prefManager.setSelectedTab(2);
                break;
            case 4:
                onClick(binding.tvGroup);
                prefManager.setSelectedTab(3);
                break;
            case 5:
                onClick(binding.tvDirect);
                prefManager.setSelectedTab(4);
                break;
            default:
                onClick(binding.tvAll);
                prefManager.setSelectedTab(0);
                break;

        }
    }


    /**
     * Creates the feed adapter with a row click handler keyed by view id, a linear layout and the
     * endless-scroll listener that loads further pages.
     */
    private void setRecycler() {
        splitItemAdapter = new BusinessSplittItemAdapter(R.layout.row_business_splits, splitItemsList, (view, position) -> {
            switch (view.getId()) {
                // Row menu: the post's owner, found by comparing the stored customer id with the
                // row's user id as text, ignoring case, gets share and delete; every other user
                // gets share and report.
                case R.id.ivMenu:
                    if (prefManager.getKeyCustomerId().equalsIgnoreCase(String.valueOf(splitItemsList.get(position).getUserId()))) {
                        DialogUtils.openBottomDialog(context, getString(R.string.share), getString(R.string.delete), new OnBottomDialogClickListener() {
                            @Override
                            public void onFirstButtonClick() {
                                // Own posts are shared under the poster's full name, other posts
                                // under the username.
                                DialogUtils.shareDialog(context, "You just received a splitt from " + splitItemsList.get(position).getFullname()
                                        + "\nClick here to help them out!!!!\nLink to download :-\n"
                                        + "https://play.google.com/store/apps/details?id=com.telletia.business&hl=en");
                            }

                            @Override
                            public void onSecondButtonClick() {
                                // Deletion asks for confirmation first. Inside, the post id is
                                // read before the row is removed, because afterwards the same
                                // position names the next row.
                                DialogUtils.showAlertDialog(context, getString(R.string.are_you_sure_to_delete_this_post), dialog -> {
                                    String splittId = splitItemsList.get(position).getSplittId();
                                    DialogUtils.dismissAll();
                                    // The row is removed locally at once. The delete response is
                                    // only logged and never brings the row back. Every row is bound
                                    // again, as the answer pagers of the rows below hold their old
                                    // positions.
                                    apiDeleteSplitt(splittId);
                                    splitItemsList.remove(position);
                                    loadingPosition = splitItemsList.size();
                                    splitItemAdapter.notifyDataSetChanged();
                                    CommonUtils.showToast(context, getString(R.string.post_has_been_deleted));
                                });
                            }
                        });
                    } else {
                        DialogUtils.openBottomDialog(context, getString(R.string.share), getString(R.string.report_as_inappropriate), new OnBottomDialogClickListener() {
                            @Override
                            public void onFirstButtonClick() {
                                DialogUtils.shareDialog(context, "You just received a splitt from " + splitItemsList.get(position).getUsername()
                                        + "\nClick here to help them out!!!!\nLink to download :-\n"
                                        + "https://play.google.com/store/apps/details?id=com.telletia.business&hl=en");
                            }

                            @Override
                            public void onSecondButtonClick() {
                                DialogUtils.showAlertDialog(context, getString(R.string.are_you_sure_want_to_report_as_inappropriate), dialog -> {
                                    // Reporting sends the post id through ApiUtils and shows a
                                    // toast at once; the row stays in the list.
                                    ApiUtils.apiReportSplitt(context, prefManager, splitItemsList.get(position).getSplittId());
                                    DialogUtils.dismissAll();
                                    CommonUtils.showToast(context, getString(R.string.post_has_been_reported_as_inappropriate));
                                });
                            }
                        });
                    }
                    break;
                // Profile picture: role type 2 opens a person profile, 3 and 4 a company profile,
                // each with the user id and role type as arguments. Any other role type does
                // nothing.
                case R.id.ivProfilePic:
                    Bundle bundle = new Bundle();
                    switch (splitItemsList.get(position).getRole_type()) {
                        case "2":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(splitItemsList.get(position).getUserId()));
                            bundle.putString("roll_type", String.valueOf(splitItemsList.get(position).getRole_type()));
                            fragment = new ProfileFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false,
                                    (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                            break;
                        case "3":
                        case "4":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(splitItemsList.get(position).getUserId()));
                            bundle.putString("roll_type", String.valueOf(splitItemsList.get(position).getRole_type()));
                            fragment = new CompanyProfileFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false,
                                    (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                            break;
                    }
                    break;
            }
        }, context, false, prefManager);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.rvHomeRecycler.setLayoutManager(mLayoutManager);
        binding.rvHomeRecycler.setHasFixedSize(true);
        binding.rvHomeRecycler.setItemViewCacheSize(20);
        binding.rvHomeRecycler.setDrawingCacheEnabled(true);
        binding.rvHomeRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.rvHomeRecycler.setAdapter(splitItemAdapter);
        // The listener's own page and count arguments are ignored; paging follows pageNo and
        // maxPage. Example: with maxPage 3 and pageNo 1, two scroll ends request pages 2 and 3,
        // and later scroll ends request nothing.
        onScrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads the next page of the selected tab while more pages are available
                if (pageNo < maxPage) {
                    ++pageNo;
                    switch (selectedTab) {
                        case 1:
                            apiAllSplitFeeds(pageNo);
                            break;
                        case 2:
                            // Trending takes no page argument; it reads the pageNo field already
                            // raised above.
                            apiTrendingSplittFeeds();
                            break;
                        case 3:
                            apiLocalSplittFeeds(pageNo);
                            break;
                        case 4:
                            apiGroupSplittFeeds(pageNo);
                            break;
                        case 5:
                            apiDirectSplittFeeds(pageNo);
                            break;
                    }
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        binding.rvHomeRecycler.addOnScrollListener(onScrollListener);
    }

    /**
     * Builds the filter dialog each time it opens: fresh consumer and business category lists, the
     * timeline spinner, and the two checkboxes preset from the last applied values. Apply copies
     * the choices into the filter fields and reloads page 1 of the selected tab.
     */
    private void openDialogFilter() {
        List<Category> consumer = new ArrayList<>();
        List<Category> business = new ArrayList<>();
        Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_filter, 0);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnApply = dialog.findViewById(R.id.btnApply);
        spinnerTime = dialog.findViewById(R.id.spinnerSelectTime);
        tvSelectTime = dialog.findViewById(R.id.tvSelectTime);
        MyTextView consumerSplitt = dialog.findViewById(R.id.tvConsumerSplitts);
        MyTextView businessSplitt = dialog.findViewById(R.id.tvBusinessSplitts);
        CheckBox cbOnlyConnections = dialog.findViewById(R.id.cbOnlyConnections);
        CheckBox cbInternational = dialog.findViewById(R.id.cbInternational);
        RecyclerView rvCategory = dialog.findViewById(R.id.rvCategory);

        // Must come after spinnerTime and tvSelectTime are taken from this dialog, since the
        // spinner setup writes to both.
        settingTimeLineSpinner();

        cbOnlyConnections.setChecked(onlyConnection == 1);

        cbInternational.setChecked(international == 1);


        // The two toggles swap which category list the one RecyclerView shows and restyle
        // themselves; the consumer list is shown first.
        consumerSplitt.setOnClickListener(v -> {
            consumerSplitt.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            consumerSplitt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_accent_lowround));
            businessSplitt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            businessSplitt.setBackground(null);
            rvCategory.setAdapter(categoryAdapterConsumer);
        });

        businessSplitt.setOnClickListener(v -> {

            businessSplitt.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            businessSplitt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_accent_lowround));
            consumerSplitt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            consumerSplitt.setBackground(null);
            rvCategory.setAdapter(categoryAdapterBusiness);
        });

        // Row 0 is the All entry. Tapping it sets every entry, All included, to the opposite of
        // All's state. Tapping a checked entry unchecks it and All; checking one leaves All as it
        // is. Example: all on, tap entry 2, and entry 2 and All go off while the rest stay on.
        categoryAdapterConsumer = new CategoryListAdapter(R.layout.row_filter_dialog, consumer, (view, position) -> {

            if (position == 0) {
                if (consumer.get(position).isChecked()) {
                    for (Category category : consumer) {
                        category.setChecked(false);
                    }
                } else {
                    for (Category category : consumer) {
                        category.setChecked(true);
                    }
                }
            } else {
                if (consumer.get(position).isChecked()) {

                    if (consumer.get(0).isChecked()) {
                        consumer.get(0).setChecked(false);
                    }


                    consumer.get(position).setChecked(false);
                } else {
                    consumer.get(position).setChecked(true);
                }

            }
            categoryAdapterConsumer.notifyDataSetChanged();


        });

        // Business categories follow the same toggle rules as the consumer list, on their own
        // list.
        categoryAdapterBusiness = new CategoryListAdapter(R.layout.row_filter_dialog, business, (view, position) -> {
            if (position == 0) {
                if (business.get(position).isChecked()) {
                    for (Category category : business) {
                        category.setChecked(false);
                    }
                } else {
                    for (Category category : business) {
                        category.setChecked(true);
                    }
                }
            } else {
                if (business.get(position).isChecked()) {

                    if (business.get(0).isChecked()) {
                        business.get(0).setChecked(false);
                    }

                    business.get(position).setChecked(false);
                } else {
                    business.get(position).setChecked(true);
                }

            }
            categoryAdapterBusiness.notifyDataSetChanged();


        });

        rvCategory.setLayoutManager(new GridLayoutManager(context, 2));
        rvCategory.setAdapter(categoryAdapterConsumer);
        // Each list starts with an All entry with id -1; categories of type consumer go to the
        // consumer list and every other type to business. With no cached categories a fetch starts
        // and the store is read again at once; if it is still empty, both lists stay empty.
        if (prefManager.getBothCategoryList() != null && prefManager.getBothCategoryList().size() > 0) {
            categoryList.clear();
            consumer.add(new Category("All", -1));
            business.add(new Category("All", -1));
            categoryList.addAll(prefManager.getBothCategoryList());
            for (int i = 0; i < categoryList.size(); i++) {
                if (categoryList.get(i).getType().equalsIgnoreCase("consumer")) {
                    consumer.add(categoryList.get(i));
                } else {
                    business.add(categoryList.get(i));
                }
            }
        } else {
            ApiUtils.apiGetBothCategory(context, prefManager);
            if (prefManager.getBothCategoryList() != null && prefManager.getBothCategoryList().size() > 0) {
                categoryList.clear();
                consumer.add(new Category("All", -1));
                business.add(new Category("All", -1));
                categoryList.addAll(prefManager.getBothCategoryList());
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).getType().equalsIgnoreCase("consumer")) {
                        consumer.add(categoryList.get(i));
                    } else {
                        business.add(categoryList.get(i));
                    }
                }
            }
        }

        // Both adapters were created over the lists before they were filled, so they are told of
        // the new contents here.
        categoryAdapterConsumer.notifyDataSetChanged();
        categoryAdapterBusiness.notifyDataSetChanged();

        // Cancel closes the dialog and leaves the filter fields unchanged; a timeline picked in
        // the spinner still stays selected for the next opening.
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();

        });

        btnApply.setOnClickListener(view -> {

            // The filter fields are written before the empty check below, so even an Apply that is
            // refused still changes them for the next feed request.
            categoryIdList = new ArrayList<>();
            timeLineID = "";
            onlyConnection = cbOnlyConnections.isChecked() ? 1 : 0;
            international = cbInternational.isChecked() ? 1 : 0;

            // Position 0 is the placeholder, so leaving it selected keeps timeLineID empty.
            if (spinnerTime.getSelectedItemPosition() > 0) {
                timeLineID = String.valueOf(timelineList.get(spinnerTime.getSelectedItemPosition()).getTimelineId());
            }
            // Business ids are collected before consumer ids; the -1 check below depends on this
            // order.
            for (Category category : business) {
                if (category.isChecked()) {
                    categoryIdList.add(category.getCategoryId());
                }
            }
            for (Category category : consumer) {
                if (category.isChecked()) {
                    categoryIdList.add(category.getCategoryId());
                }
            }

            // With no category checked, the dialog stays open and a toast asks for at least one;
            // no request is sent.
            if (categoryIdList.size() > 0) {

                DialogUtils.dismiss(dialog);
                pageNo = 1;
                maxPage = 1;
                loadingPosition = 0;
                // A -1 in front means the first checked entry collected was the business "All"
                // entry. The whole list is then emptied, so the request sends an empty category_id
                // array. A consumer "All" (-1 later) is dropped; its checked entries stay.
                if (categoryIdList.get(0) == -1) {
                    categoryIdList.clear();
                } else {
                    // remove with an Integer object removes the value -1, not the element at an
                    // index. Example: consumer All on with business 5 on gives 5, -1 and the
                    // consumer ids, leaving 5 and the consumer ids.
                    categoryIdList.remove(Integer.valueOf(-1));
                }
                // The selected tab reloads with the new filter.
                switch (selectedTab) {
                    case 1:
                        apiAllSplitFeeds(pageNo);
                        break;
                    case 2:
                        apiTrendingSplittFeeds();
                        break;
                    case 3:
                        apiLocalSplittFeeds(pageNo);
                        break;
                    case 4:
                        apiGroupSplittFeeds(pageNo);
                        break;
                    case 5:
                        apiDirectSplittFeeds(pageNo);
                        break;
                }

            } else {
                CommonUtils.showToast(context, getString(R.string.please_select_at_least_one_category));
            }
        });
    }

    /**
     * Rebuilds timelineList behind the placeholder, binds it to spinnerTime and restores
     * seletedTimelinePosition. openDialogFilter must assign spinnerTime and tvSelectTime before
     * calling this.
     */
    private void settingTimeLineSpinner() {
        timelineList.clear();
        timelineList.add(new Timeline(getString(R.string.select_timeline), -1));
        List<Timeline> localTimelineList = prefManager.getTimelineList();
        if (localTimelineList != null && localTimelineList.size() > 0) {
            timelineList.addAll(localTimelineList);
        } else {
            // With no cached timelines a fetch starts and the store is read again at once; if it
            // is still null, only the placeholder is offered.
            ApiUtils.apiGetAllTimeline(context, prefManager);
            if (prefManager.getTimelineList() != null) {
                timelineList.addAll(prefManager.getTimelineList());
            }
        }
        TimelineSpinnerAdapter timelineSpinnerAdapter = new TimelineSpinnerAdapter(getActivity(), R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, timelineList);
        timelineSpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        edit = false;
        spinnerTime.setAdapter(timelineSpinnerAdapter);
        // seletedTimelinePosition must fall within the rebuilt list. The label is set directly
        // here because the first selection callback is skipped.
        spinnerTime.setSelection(seletedTimelinePosition);
        tvSelectTime.setText(timelineList.get(seletedTimelinePosition).getTimelineValue());
        spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Hides the spinner's own selected view; the chosen text is shown through
                // tvSelectTime instead.
                view.setVisibility(View.INVISIBLE);
                // The first selection callback comes from setting the adapter and is skipped
                if (edit) {
                    tvSelectTime.setText(timelineList.get(position).getTimelineValue());
                    seletedTimelinePosition = position;
                } else {
                    edit = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * To call API of getting all splitt feed
     *
     * @param pageNo : page number
     */
    private void apiAllSplitFeeds(int pageNo) {
        // Offline, only an alert is shown: no request is sent and the list is left as it is.
        if (Connectivity.isConnected(context)) {
            // Cancels the previous feed request of any tab, so its response cannot be appended to
            // this tab's rows.
            if (call != null) {
                call.cancel();
            }
            // Page 1 shows the full-screen loader and hides the empty text; later pages show the
            // smaller bottom progress bar.
            if (pageNo == 1) {
                binding.loadingBar.setVisibility(View.VISIBLE);
                binding.tvNoSplitt.setVisibility(View.GONE);
            } else {
                binding.pbMore.setVisibility(View.VISIBLE);
            }
            final JsonObject request = new JsonObject();
            // Page 1 clears the rows at once, before the response arrives; loadingPosition is
            // reset by the callers.
            if (pageNo == 1) {
                splitItemsList.clear();
                splitItemAdapter.notifyDataSetChanged();
            }
            // The body carries the user id, the paging values and the four filter values; every
            // feed method builds the same shape.
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", pageSize);
            JsonArray jsonArray = new JsonArray();
            for (Integer categoryId : categoryIdList) {
                jsonArray.add(categoryId);
            }
            request.add("category_id", jsonArray);
            request.addProperty("timeline_id", timeLineID);
            request.addProperty("onlyConnection", onlyConnection);
            request.addProperty("international_filter", international);
            call = ApiExecutor
                    .getApiClient(context, false)
                    .apiAllSplitFeeds(request);

            LogUtils.infoLog(getTAG(), ">>>apiAllSplitFeeds<<<" + "url" + ">>>" +
                    call.request().url().toString());

            call.enqueue(new Callback<SplitDataResponse>() {
                @Override
                public void onResponse(@NonNull Call<SplitDataResponse> call,
                                       @NonNull Response<SplitDataResponse> response) {

                    // Both loaders and the refresh indicator are cleared on every response,
                    // whatever code it carries.
                    binding.loadingBar.setVisibility(View.GONE);
                    try {
                        binding.swipeToRefresh.setRefreshing(false);
                        binding.pbMore.setVisibility(View.GONE);

                        if (response.body() != null) {
                            SplitDataResponse splitDataResponse = response.body();
                            if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 200) {

                                // maxPage changes only for a positive page count; otherwise the
                                // previous value stays.
                                if (splitDataResponse.getPagination() != null
                                        && splitDataResponse.getPagination().getMaxPages() != null
                                        && splitDataResponse.getPagination().getMaxPages() > 0) {
                                    maxPage = splitDataResponse.getPagination().getMaxPages();
                                }

                                if (splitDataResponse.getData() != null && splitDataResponse.getData().getSplitItemList() != null
                                        && !splitDataResponse.getData().getSplitItemList().isEmpty()) {
                                    binding.tvNoSplitt.setVisibility(View.GONE);
                                    binding.rvHomeRecycler.setVisibility(View.VISIBLE);
                                    List<SplittItem> list = splitDataResponse.getData().getSplitItemList();
                                    // The page's rows are appended after the rows already shown.
                                    splitItemsList.addAll(list);
                                    // Signals the page's rows inserted after the old ones, then
                                    // moves loadingPosition to the new size.
                                    splitItemAdapter.notifyItemRangeInserted(loadingPosition, list.size());
                                    loadingPosition = splitItemsList.size();
                                    // Nudges the list down one pixel and back.
                                    binding.rvHomeRecycler.smoothScrollBy(0, 1);
                                    binding.rvHomeRecycler.smoothScrollBy(0, -1);

                                } else {
                                    // An empty page shows the no-splitts text and hides the list,
                                    // on later pages as well as on page 1.
                                    binding.tvNoSplitt.setText(getString(R.string.no_splitts_found));
                                    binding.tvNoSplitt.setVisibility(View.VISIBLE);
                                    binding.rvHomeRecycler.setVisibility(View.GONE);
                                }

                            } else if (splitDataResponse != null && splitDataResponse.getResponseCode() != null
                                    && splitDataResponse.getResponseCode() == 405) {
                                // 405 in the body opens login, clears data and finishes the host
                                // activity.
                                context.startActivity(new Intent(context, LoginActivity.class));
                                clearData();
                                ((Activity) context).finish();
                            } else if (splitDataResponse != null && splitDataResponse.getResponseCode() != null
                                    && splitDataResponse.getResponseCode() == 402
                                    || splitDataResponse != null && splitDataResponse.getResponseCode() != null
                                    && splitDataResponse.getResponseCode() == 426) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (splitDataResponse != null && splitDataResponse.getMessage() != null && !splitDataResponse.getMessage().isEmpty()) {
                                // Any other code with a non-empty message is shown as a toast.
                                CommonUtils.showToast(context, splitDataResponse.getMessage());
                            }
                        } else if (response.errorBody() != null) {
                            // The error body is parsed as APIErrorModel. Here a 405 logs out only
                            // inside the alert's dialog callback, not straight away.
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(
                                        Objects.requireNonNull(response.errorBody())
                                                .string(),
                                        APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                APIErrorModel finalApiErrorResponse = apiErrorResponse;
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage(), dialog -> {
                                    if (finalApiErrorResponse.getResponse_code() == 405) {
                                        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        clearData();
                                        ((Activity) context).finish();
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<SplitDataResponse> call,
                                      @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());

                    // A cancelled call was replaced by a newer request, whose loaders must stay
                    // visible.
                    if (call.isCanceled()) {
                        return;
                    }
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.pbMore.setVisibility(View.GONE);
                    binding.swipeToRefresh.setRefreshing(false);
                }
            });

        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }

    }

    /**
     * To call API of getting trending splitt feed
     */
    private void apiTrendingSplittFeeds() {
        // Uses the pageNo field instead of a parameter, so callers set it before calling.
        if (Connectivity.isConnected(context)) {
            if (call != null) {
                call.cancel();
            }
            // Unlike the other feeds, the full-screen loader shows for every page, not only page
            // 1.
            binding.loadingBar.setVisibility(View.VISIBLE);
            binding.tvNoSplitt.setVisibility(View.GONE);
            final JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", pageSize);
            // Page 1 clears the rows and resets loadingPosition here itself.
            if (pageNo == 1) {
                splitItemsList.clear();
                loadingPosition = 0;
                splitItemAdapter.notifyDataSetChanged();
            }
            JsonArray jsonArray = new JsonArray();
            for (Integer categoryId : categoryIdList) {
                jsonArray.add(categoryId);
            }
            request.add("category_id", jsonArray);
            request.addProperty("timeline_id", timeLineID);
            request.addProperty("onlyConnection", onlyConnection);
            request.addProperty("international_filter", international);

            call = ApiExecutor
                    .getApiClient(context, false)
                    .apiTrendingSplittFeeds(request);

            LogUtils.infoLog(getTAG(), ">>>apiTrendingSplittFeeds<<<" + "url" + ">>>" +
                    call.request().url().toString());

            call.enqueue(new Callback<SplitDataResponse>() {
                @Override
                public void onResponse(@NonNull Call<SplitDataResponse> call,
                                       @NonNull Response<SplitDataResponse> response) {

                    // The trending callbacks never touch swipeToRefresh or pbMore. The refresh
                    // listener stops the indicator itself.
                    binding.loadingBar.setVisibility(View.GONE);
                    try {
                        // Success is judged by isSuccessful here rather than by a non-null body.
                        if (response.isSuccessful()) {
                            SplitDataResponse splitDataResponse = response.body();
                            if (splitDataResponse != null && splitDataResponse.getResponseCode() != null) {
                                if (splitDataResponse.getResponseCode() == 200) {
                                    if (splitDataResponse.getPagination() != null && splitDataResponse.getPagination().getMaxPages() != null
                                            && splitDataResponse.getPagination().getMaxPages() > 0) {
                                        maxPage = splitDataResponse.getPagination().getMaxPages();
                                    }

                                    if (splitDataResponse.getData() != null && splitDataResponse.getData().getSplitItemList() != null
                                            && !splitDataResponse.getData().getSplitItemList().isEmpty()) {
                                        binding.tvNoSplitt.setVisibility(View.GONE);
                                        binding.rvHomeRecycler.setVisibility(View.VISIBLE);
                                        List<SplittItem> list = splitDataResponse.getData().getSplitItemList();
                                        splitItemsList.addAll(list);
                                        splitItemAdapter.notifyItemRangeInserted(loadingPosition, list.size());
                                        loadingPosition = splitItemsList.size();
                                        binding.rvHomeRecycler.smoothScrollBy(0, 1);
                                        binding.rvHomeRecycler.smoothScrollBy(0, -1);
                                    } else {
                                        binding.tvNoSplitt.setText(getString(R.string.no_splitts_found));
                                        binding.tvNoSplitt.setVisibility(View.VISIBLE);
                                        binding.rvHomeRecycler.setVisibility(View.GONE);
                                    }

                                } else if (splitDataResponse.getResponseCode() != null
                                        && splitDataResponse.getResponseCode() == 405) {
                                    // 405 opens login with the clear-top flag, clears data and
                                    // finishes the host activity.
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                } else if (splitDataResponse.getResponseCode() != null
                                        && splitDataResponse.getResponseCode() == 402
                                        || splitDataResponse.getResponseCode() != null
                                        && splitDataResponse.getResponseCode() == 426) {
                                    ((BaseActivity) context).doInAppPurchaseTask();
                                } else if (splitDataResponse.getMessage() != null) {
                                    // Any other code with a message is shown as an alert, where
                                    // the other feeds use a toast.
                                    DialogUtils.showAlertDialog(context, splitDataResponse.getMessage());
                                }

                            }
                        } else if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(
                                        Objects.requireNonNull(response.errorBody())
                                                .string(),
                                        APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                // An error-body 405 logs out straight after the alert is shown.
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<SplitDataResponse> call,
                                      @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());

                    // Only the full-screen loader is hidden on a failure that was not cancelled.
                    if (call.isCanceled()) {
                        return;
                    }
                    binding.loadingBar.setVisibility(View.GONE);
                }
            });

        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }

    }

    /**
     * To call API of getting direct splitt feed
     *
     * @param pageNo : page number
     */
    private void apiDirectSplittFeeds(int pageNo) {
        // Same request and handling as apiAllSplitFeeds, sent to the direct feed endpoint.
        if (Connectivity.isConnected(context)) {
            if (call != null) {
                call.cancel();
            }
            if (pageNo == 1) {
                binding.loadingBar.setVisibility(View.VISIBLE);
                binding.tvNoSplitt.setVisibility(View.GONE);
            } else {
                binding.pbMore.setVisibility(View.VISIBLE);
            }
            // Does not reset loadingPosition; the tab click, refresh and Apply paths do that
            // before calling.
            if (pageNo == 1) {
                splitItemsList.clear();
                splitItemAdapter.notifyDataSetChanged();
            }
            final JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", pageSize);
            JsonArray jsonArray = new JsonArray();
            for (Integer categoryId : categoryIdList) {
                jsonArray.add(categoryId);
            }
            request.add("category_id", jsonArray);
            request.addProperty("timeline_id", timeLineID);
            request.addProperty("onlyConnection", onlyConnection);
            request.addProperty("international_filter", international);
            call = ApiExecutor
                    .getApiClient(context, false)
                    .apiDirectSplittFeeds(request);

            LogUtils.infoLog(getTAG(), ">>>apiAllSplitFeeds<<<" + "url" + ">>>" +
                    call.request().url().toString());

            call.enqueue(new Callback<SplitDataResponse>() {
                @Override
                public void onResponse(@NonNull Call<SplitDataResponse> call,
                                       @NonNull Response<SplitDataResponse> response) {
                    binding.loadingBar.setVisibility(View.GONE);
                    try {
                        binding.swipeToRefresh.setRefreshing(false);
                        binding.pbMore.setVisibility(View.GONE);
                        if (response.body() != null) {
                            SplitDataResponse splitDataResponse = response.body();
                            // Only code 200 fills the list; the codes below are handled the same
                            // way as in the all feed.
                            if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 200) {

                                if (splitDataResponse.getPagination() != null
                                        && splitDataResponse.getPagination().getMaxPages() != null
                                        && splitDataResponse.getPagination().getMaxPages() > 0) {
                                    maxPage = splitDataResponse.getPagination().getMaxPages();
                                }


                                if (splitDataResponse.getData() != null && splitDataResponse.getData().getSplitItemList() != null
                                        && !splitDataResponse.getData().getSplitItemList().isEmpty()) {
                                    binding.tvNoSplitt.setVisibility(View.GONE);
                                    binding.rvHomeRecycler.setVisibility(View.VISIBLE);
                                    List<SplittItem> list = splitDataResponse.getData().getSplitItemList();
                                    splitItemsList.addAll(list);
                                    splitItemAdapter.notifyItemRangeInserted(loadingPosition, list.size());
                                    loadingPosition = splitItemsList.size();
                                    binding.rvHomeRecycler.smoothScrollBy(0, 1);
                                    binding.rvHomeRecycler.smoothScrollBy(0, -1);
                                } else {
                                    binding.tvNoSplitt.setText(getString(R.string.no_splitts_found));
                                    binding.tvNoSplitt.setVisibility(View.VISIBLE);
                                    binding.rvHomeRecycler.setVisibility(View.GONE);
                                }

                            } else if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 405) {
                                // 405 in the body opens login without the clear-top flag that the
                                // error-body path uses.
                                context.startActivity(new Intent(context, LoginActivity.class));
                                clearData();
                                ((Activity) context).finish();
                            } else if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 402
                                    || splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 426) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (splitDataResponse != null && splitDataResponse.getMessage() != null && !splitDataResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, splitDataResponse.getMessage());
                            }
                        } else if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                // An error-body 405 logs out straight after the alert is shown.
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<SplitDataResponse> call,
                                      @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());

                    if (call.isCanceled()) {
                        return;
                    }
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.pbMore.setVisibility(View.GONE);
                    binding.swipeToRefresh.setRefreshing(false);
                }
            });

        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * To call API of getting local splitt feed
     *
     * @param pageNo : page number
     */
    private void apiLocalSplittFeeds(int pageNo) {
        // Same flow as the all feed against the local endpoint, except that page 1 also resets
        // loadingPosition here.
        if (Connectivity.isConnected(context)) {
            if (call != null) {
                call.cancel();
            }
            if (pageNo == 1) {
                binding.loadingBar.setVisibility(View.VISIBLE);
                binding.tvNoSplitt.setVisibility(View.GONE);
            } else {
                binding.pbMore.setVisibility(View.VISIBLE);
            }
            if (pageNo == 1) {
                loadingPosition = 0;
                splitItemsList.clear();
                splitItemAdapter.notifyDataSetChanged();
            }
            final JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", pageSize);
            JsonArray jsonArray = new JsonArray();
            for (Integer categoryId : categoryIdList) {
                jsonArray.add(categoryId);
            }
            request.add("category_id", jsonArray);
            request.addProperty("timeline_id", timeLineID);
            request.addProperty("onlyConnection", onlyConnection);
            request.addProperty("international_filter", international);
            call = ApiExecutor
                    .getApiClient(context, false)
                    .apiLocalSplitFeeds(request);

            LogUtils.infoLog(getTAG(), ">>>apiAllSplitFeeds<<<" + "url" + ">>>" +
                    call.request().url().toString());

            call.enqueue(new Callback<SplitDataResponse>() {
                @Override
                public void onResponse(@NonNull Call<SplitDataResponse> call,
                                       @NonNull Response<SplitDataResponse> response) {
                    binding.loadingBar.setVisibility(View.GONE);
                    try {
                        binding.swipeToRefresh.setRefreshing(false);
                        binding.pbMore.setVisibility(View.GONE);
                        if (response.body() != null) {
                            SplitDataResponse splitDataResponse = response.body();
                            if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 200) {

                                if (splitDataResponse.getPagination() != null
                                        && splitDataResponse.getPagination().getMaxPages() != null
                                        && splitDataResponse.getPagination().getMaxPages() > 0) {
                                    maxPage = splitDataResponse.getPagination().getMaxPages();
                                }

                                if (splitDataResponse.getData() != null && splitDataResponse.getData().getSplitItemList() != null
                                        && !splitDataResponse.getData().getSplitItemList().isEmpty()) {
                                    binding.tvNoSplitt.setVisibility(View.GONE);
                                    binding.rvHomeRecycler.setVisibility(View.VISIBLE);
                                    List<SplittItem> list = splitDataResponse.getData().getSplitItemList();
                                    splitItemsList.addAll(list);
                                    // Inserted rows start at loadingPosition, which page 1 set to
                                    // 0 above.
                                    splitItemAdapter.notifyItemRangeInserted(loadingPosition, list.size());
                                    loadingPosition = splitItemsList.size();
                                    binding.rvHomeRecycler.smoothScrollBy(0, 1);
                                    binding.rvHomeRecycler.smoothScrollBy(0, -1);

                                } else {
                                    binding.tvNoSplitt.setText(getString(R.string.no_splitts_found));
                                    binding.tvNoSplitt.setVisibility(View.VISIBLE);
                                    binding.rvHomeRecycler.setVisibility(View.GONE);
                                }

                            } else if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                                clearData();
                                ((Activity) context).finish();
                            } else if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 402
                                    || splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 426) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (splitDataResponse != null && splitDataResponse.getMessage() != null && !splitDataResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, splitDataResponse.getMessage());
                            }
                        } else if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<SplitDataResponse> call,
                                      @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    // A cancelled call leaves the loaders to the newer request.
                    if (call.isCanceled()) {
                        return;
                    }
                    binding.pbMore.setVisibility(View.GONE);
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.swipeToRefresh.setRefreshing(false);
                }
            });

        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * To call API of getting group splitt feed
     *
     * @param pageNo : page number
     */
    private void apiGroupSplittFeeds(int pageNo) {
        // Same flow as the local feed, against the group endpoint.
        if (Connectivity.isConnected(context)) {
            if (call != null) {
                call.cancel();
            }
            if (pageNo == 1) {
                binding.loadingBar.setVisibility(View.VISIBLE);
                binding.tvNoSplitt.setVisibility(View.GONE);
            } else {
                binding.pbMore.setVisibility(View.VISIBLE);
            }
            if (pageNo == 1) {
                loadingPosition = 0;
                splitItemsList.clear();
                splitItemAdapter.notifyDataSetChanged();
            }
            final JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", pageSize);
            JsonArray jsonArray = new JsonArray();
            for (Integer categoryId : categoryIdList) {
                jsonArray.add(categoryId);
            }
            request.add("category_id", jsonArray);
            request.addProperty("timeline_id", timeLineID);
            request.addProperty("onlyConnection", onlyConnection);
            request.addProperty("international_filter", international);
            call = ApiExecutor
                    .getApiClient(context, false)
                    .apiGroupSplittFeeds(request);

            LogUtils.infoLog(getTAG(), ">>>apiAllSplitFeeds<<<" + "url" + ">>>" +
                    call.request().url().toString());

            call.enqueue(new Callback<SplitDataResponse>() {
                @Override
                public void onResponse(@NonNull Call<SplitDataResponse> call,
                                       @NonNull Response<SplitDataResponse> response) {
                    // The loaders are cleared before the try block here, so they go away even if
                    // handling the body throws.
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.swipeToRefresh.setRefreshing(false);
                    binding.pbMore.setVisibility(View.GONE);
                    try {
                        if (response.body() != null) {
                            SplitDataResponse splitDataResponse = response.body();
                            if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 200) {

                                if (splitDataResponse.getPagination() != null
                                        && splitDataResponse.getPagination().getMaxPages() != null
                                        && splitDataResponse.getPagination().getMaxPages() > 0) {
                                    maxPage = splitDataResponse.getPagination().getMaxPages();
                                }


                                if (splitDataResponse.getData() != null && splitDataResponse.getData().getSplitItemList() != null
                                        && !splitDataResponse.getData().getSplitItemList().isEmpty()) {
                                    binding.tvNoSplitt.setVisibility(View.GONE);
                                    binding.rvHomeRecycler.setVisibility(View.VISIBLE);

                                    List<SplittItem> list = splitDataResponse.getData().getSplitItemList();
                                    splitItemsList.addAll(list);
                                    // Inserted rows start at loadingPosition, which page 1 set to
                                    // 0 above.
                                    splitItemAdapter.notifyItemRangeInserted(loadingPosition, list.size());
                                    loadingPosition = splitItemsList.size();
                                    binding.rvHomeRecycler.smoothScrollBy(0, 1);
                                    binding.rvHomeRecycler.smoothScrollBy(0, -1);
                                } else {
                                    binding.tvNoSplitt.setText(getString(R.string.no_splitts_found));
                                    binding.tvNoSplitt.setVisibility(View.VISIBLE);
                                    binding.rvHomeRecycler.setVisibility(View.GONE);
                                }
                            } else if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                                clearData();
                                ((Activity) context).finish();
                            } else if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 402
                                    || splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 426) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (splitDataResponse != null && splitDataResponse.getMessage() != null && !splitDataResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, splitDataResponse.getMessage());
                            }
                        } else if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<SplitDataResponse> call,
                                      @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());

                    // A cancelled call leaves the loaders to the newer request.
                    if (call.isCanceled()) {
                        return;
                    }
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.pbMore.setVisibility(View.GONE);
                    binding.swipeToRefresh.setRefreshing(false);
                }
            });

        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Sends user_id and splitt_id to the delete endpoint. The caller has already removed the row,
     * so this method only logs the outcome, apart from the login and purchase codes.
     */
    public void apiDeleteSplitt(String splittId) {
        if (Connectivity.isConnected(context)) {

            final JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);

            final Call<ServiceResponse> call = ApiExecutor
                    .getApiClient(context, false)
                    .apiDeleteSplitt(request);


            LogUtils.infoLog(getTAG(), ">>>apiDeleteSplitt<<<" + "url" + ">>>" + call.request().url().toString());

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    try {

                        // A failed HTTP response only logs its raw message.
                        if (response.isSuccessful()) {
                            ServiceResponse categoryResponse = response.body();
                            // A body without a code also only logs the raw HTTP message.
                            if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                                if (categoryResponse.getResponseCode() == 200) {
                                    LogUtils.infoLog(TAG, ">>>SuccessHiddenApi<<<" + categoryResponse.getMessage());
                                } else if (categoryResponse.getResponseCode() != null
                                        && categoryResponse.getResponseCode() == 405) {
                                    // 405 opens login through the fragment's own startActivity,
                                    // clears data and finishes the host activity.
                                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getResponseCode() != null
                                        && categoryResponse.getResponseCode() == 402
                                        || categoryResponse.getResponseCode() != null
                                        && categoryResponse.getResponseCode() == 426) {
                                    ((BaseActivity) context).doInAppPurchaseTask();
                                } else {
                                    LogUtils.infoLog(TAG, ">>>ErrorInHiddenApi<<<" + categoryResponse.getMessage());
                                }

                            } else {
                                LogUtils.infoLog(TAG, ">>>ErrorInHiddenApi<<<" + response.raw().message());
                            }
                        } else {
                            LogUtils.infoLog(TAG, ">>>ErrorInHiddenApi<<<" + response.raw().message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // Network failures of the delete are only logged.
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });

        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }

    }

    /**
     * Log tag of this class: its simple class name.
     */
    @Override
    public String getTAG() {
        return BusinessHomeFragment.class.getSimpleName();
    }

    /**
     * INotify callback that refreshes the consumer category adapter, which exists only after
     * openDialogFilter has run once.
     */
    @Override
    public void notifyData() {
        categoryAdapterConsumer.notifyDataSetChanged();
    }
}
