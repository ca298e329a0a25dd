/*
 * Shows a user's profile, either the signed-in user's own or another user's chosen through
 * fragment arguments, with header counts, pictures, a follow button and a paged list of SplittItem
 * posts. onAttach creates the preferences handle and the shared list; onCreateView then reads the
 * arguments, builds the toolbar, listeners and adapter, and requests page 1. Each successful
 * response fills the header and appends items to the same list the adapter reads. Scrolling to the
 * bottom asks for the next page while pageNo is below maxPage and no load is running, and
 * swipe-to-refresh asks for page 1 again, which clears the list first. The follow button, the row
 * menus and the counter rows lead to apiFollowUnfollow, apiDeleteSplitt, a report call or other
 * fragments placed in flContainer.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.adapter.SplitItemAdapter;
import com.telletia.business.databinding.FragmentProfileBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnBottomDialogClickListener;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.ValidationHelper;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.ApiUtils;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.response.ServiceResponse;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {
    /**
     * Set in onAttach and used for every dialog, toast and request. It is also cast to
     * HomeActivity, Activity, FragmentActivity and BaseActivity, so the host must be all of these.
     */
    private Context context;
    private SplitItemAdapter splitItemAdapter;
    /**
     * Created in onAttach and handed to the adapter in setRecycler. It is only changed in place
     * with clear, addAll and remove, so the adapter keeps reading the same object; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<SplittItem> splittDataList;
    public FragmentProfileBinding binding;

    /**
     * Last page that loaded successfully. apiGetProfile writes it only inside a 200 response, so a
     * failed request leaves it unchanged and the same next page is asked for again on the next
     * scroll.
     */
    private int pageNo = 1;
    /**
     * Highest page the server reports. It stays at 1 until a response gives a positive value, so
     * no scroll request is sent before that.
     */
    private int maxPage = 1;
    /**
     * True from the moment a profile request is queued until its response or failure arrives. The
     * scroll listener checks it so that repeated bottom events during one load do not queue
     * duplicate requests.
     */
    private boolean isLoading;
    /**
     * Whose profile is requested and whose followers and followings are opened; getData settles it
     * before any request is sent.
     */
    private String userId = "";
    private boolean isOtherProfile;
    private PrefManager prefManager;
    /**
     * Latest profile payload; it is replaced by each successful response that carries data.
     */
    private SignUpData data;
    /**
     * Reassigned every time the answer dialog opens, and checkValidation reads it, so validation
     * is only meaningful after openDialogSubmitAnswer has run.
     */
    private EditText etSubmitAnswer;
    /**
     * Follow state taken from the last profile response and flipped locally after a successful
     * follow call; it chooses both the confirmation text and the button label.
     */
    private boolean mFollowing;
    /**
     * Read from the "follow" argument; when true, setToolbar hides the right toolbar icon.
     */
    private boolean isFollow;

    @Override
    public void onAttach(Context context) {
        // State is created here rather than in onCreateView because getData and setRecycler, which
        // run from onCreateView, already need prefManager and the list.
        this.context = context;
        prefManager = PrefManager.getInstance(context);
        splittDataList = new ArrayList<>();
        data = new SignUpData();
        super.onAttach(context);
    }

    @Override
    public String getTAG() {
        return ProfileFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);

        getData();
        setToolbar();
        setListeners();
        setInitialControl();
        // Passing page 1 makes the response clear the list before adding, so a refresh replaces
        // the items instead of appending them. The lambda reads userId when the refresh happens,
        // not when the listener is registered.
        binding.swipeToRefresh.setOnRefreshListener(() -> apiGetProfile(1, userId));
        apiGetProfile(pageNo, userId);
        return binding.getRoot();
    }

    /**
     * A missing boolean argument reads as false, so without arguments the own profile is shown.
     * For example, arguments with is_other_profile true and user_id "42" give userId "42"; with
     * is_other_profile false, any user_id argument is overwritten by the stored customer id.
     */
    private void getData() {
        if (getArguments() != null) {
            isOtherProfile = getArguments().getBoolean("is_other_profile");
            userId = getArguments().getString("user_id");
            isFollow = getArguments().getBoolean("follow");
        }
        if (!isOtherProfile) {
            userId = prefManager.getKeyCustomerId();
        }
    }

    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().ivRight.setImageResource(R.drawable.search_s);
        if (isFollow) {
            getToolBarBinding().ivRight.setVisibility(View.INVISIBLE);
        } else {
            getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
        }
        getToolBarBinding().tvTitle.setText(getString(R.string.user_profile));
        getFooterBinding().getRoot().setVisibility(View.GONE);
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer,
                context.getResources().getDimensionPixelSize(R.dimen.margin_large));
        getToolBarBinding().tvRight.setVisibility(View.GONE);
    }

    @Override
    public void setListeners() {
        // All of these clicks are sent to onClick in this fragment, which picks the action from
        // the view id.
        binding.linearLayout2.setOnClickListener(this);
        binding.linearLayout4.setOnClickListener(this);
        binding.linearLayout5.setOnClickListener(this);
        binding.linearLayout6.setOnClickListener(this);
        getToolBarBinding().ivRight.setOnClickListener(this);
        getToolBarBinding().ivLeft.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {
        // Both branches send the same follow request and differ only in the confirmation text; the
        // server's 200 reply is what flips mFollowing in apiFollowUnfollow.
        binding.btnFollow.setVisibility(View.VISIBLE);
        binding.btnFollow.setOnClickListener(v -> {
            if (!mFollowing) {
                DialogUtils.showAlertDialog(context, getString(R.string.follow_message),
                        dialog -> apiFollowUnfollow());
            } else {
                DialogUtils.showAlertDialog(context, getString(R.string.unfollow_message),
                        dialog -> apiFollowUnfollow());
            }
        });
        // The adapter and scroll listener are set up last, after the follow button, so they exist
        // before onCreateView sends the first request.
        setRecycler();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;
            case R.id.ivRight:
                Fragment followUsersFragment =
                        new FollowUserFragment();
                CommonUtils.setFragment(followUsersFragment, false, (FragmentActivity) context,
                        R.id.flContainer, "Accepted");
                break;
            case R.id.linearLayout2:
                Fragment followersFragment =
                        new FollowersFragment();
                Bundle bundle = new Bundle();
                bundle.putString("user_id", userId);
                followersFragment.setArguments(bundle);
                CommonUtils.setFragment(followersFragment, false, (FragmentActivity) context,
                        R.id.flContainer, "Accepted");
                break;
            case R.id.linearLayout4:
                Fragment followingFragment =
                        new FollowingFragment();
                Bundle followingBundle = new Bundle();
                followingBundle.putString("user_id", userId);
                followingFragment.setArguments(followingBundle);
                CommonUtils.setFragment(followingFragment, false, (FragmentActivity) context,
                        R.id.flContainer, "Accepted");
                break;
            case R.id.linearLayout5:
                Fragment groupFragment = new GroupFragment();
                Bundle groupBundle = new Bundle();
                groupBundle.putString("type", "consumer");
                groupFragment.setArguments(groupBundle);
                CommonUtils.setFragment(groupFragment, false, (FragmentActivity) context,
                        R.id.flContainer, "Accepted");
                break;
            case R.id.linearLayout6:
                Fragment rewardsListFragment =
                        new RewardsListFragment();
                CommonUtils.setFragment(rewardsListFragment, false, (FragmentActivity) context,
                        R.id.flContainer, "Accepted");
                break;
        }
    }

    private void setRecycler() {
        // The adapter shares splittDataList and reports clicks as a view plus a row position, and
        // the listener picks the action from the clicked view's id. Whether the profile is the
        // user's own is passed in as !isOtherProfile.
        splitItemAdapter =
                new SplitItemAdapter(R.layout.row_splits, splittDataList, (view, position) -> {
                    switch (view.getId()) {
                        case R.id.ivCoverPic:
                            // The answer dialog opens only from a cover picture on another user's
                            // profile; on the own profile this click does nothing.
                            if (isOtherProfile) {
                                openDialogSubmitAnswer();
                            }
                            break;
                        case R.id.ivMenu:
                            // The own profile's menu offers share and delete, while another user's
                            // profile offers share and report.
                            if (!isOtherProfile) {
                                DialogUtils.openBottomDialog(context, getString(R.string.share),
                                        getString(R.string.delete),
                                        new OnBottomDialogClickListener() {
                                            @Override
                                            public void onFirstButtonClick() {
                                                // The shared text is the post title and description
                                                // joined by a newline, for example "Title\nBody".
                                                DialogUtils.shareDialog(context,
                                                        splittDataList.get(position).getSplittTitle() +
                                                                "\n" + splittDataList.get(position)
                                                                .getSplittDescription());
                                            }

                                            @Override
                                            public void onSecondButtonClick() {
                                                DialogUtils.showAlertDialog(context,
                                                        getString(R.string.are_you_sure_to_delete_this_post),
                                                        dialog -> {
                                                            // The id is read before the row is removed, because
                                                            // removal shifts the list and the position would
                                                            // then point at a different post.
                                                            String splittId =
                                                                    splittDataList.get(position)
                                                                            .getSplittId();
                                                            DialogUtils.dismissAll();
                                                            // The row is removed and the toast shown right after
                                                            // the delete request is queued, without waiting for
                                                            // its reply; apiDeleteSplitt only logs the result
                                                            // except for its session and purchase codes.
                                                            apiDeleteSplitt(splittId);
                                                            if (splittDataList.size() > 0) {
                                                                splittDataList.remove(position);
                                                                splitItemAdapter.notifyItemRemoved(
                                                                        position);
                                                                CommonUtils.showToast(context,
                                                                        getString(
                                                                                R.string.post_has_been_deleted));
                                                                // The count is lowered by parsing the label, so a
                                                                // label of "5" becomes "4". This relies on the label
                                                                // holding a plain integer, which is how the profile
                                                                // response writes it with %s.
                                                                binding.tvSplitsCount.setText(
                                                                        String.valueOf(Integer
                                                                                .parseInt(binding.tvSplitsCount
                                                                                        .getText()
                                                                                        .toString())
                                                                                - 1));
                                                            }
                                                        });
                                            }
                                        });
                            } else {
                                DialogUtils.openBottomDialog(context, getString(R.string.share),
                                        getString(R.string.report_as_inappropriate),
                                        new OnBottomDialogClickListener() {
                                            @Override
                                            public void onFirstButtonClick() {
                                                DialogUtils.shareDialog(context, splittDataList
                                                        .get(position)
                                                        .getSplittTitle() + "\n" +
                                                        splittDataList.get(position)
                                                                .getSplittDescription());
                                            }

                                            @Override
                                            public void onSecondButtonClick() {
                                                DialogUtils.showAlertDialog(context,
                                                        getString(
                                                                R.string.are_you_sure_want_to_report_as_inappropriate),
                                                        dialog -> {
                                                            // The report is sent through ApiUtils and the
                                                            // confirmation toast is shown straight away,
                                                            // independent of the server's reply.
                                                            ApiUtils.apiReportSplitt(context,
                                                                    prefManager,
                                                                    splittDataList.get(position)
                                                                            .getSplittId());
                                                            DialogUtils.dismissAll();
                                                            CommonUtils.showToast(context,
                                                                    getString(
                                                                            R.string.post_has_been_reported_as_inappropriate));
                                                        });
                                            }
                                        });
                            }
                            break;
                    }
                }, context, !isOtherProfile, prefManager, this);
        binding.rvHomeRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.rvHomeRecycler.setAdapter(splitItemAdapter);
        // Load the next page once the scroll view reaches its bottom
        binding.nsvParent.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The view tested is the scroll view's last child; its bottom minus the visible height
            // plus the scroll offset gives the distance still left to scroll.
            View view =
                    binding.nsvParent.getChildAt(binding.nsvParent.getChildCount() - 1);
            // For example, a child bottom of 2000 with a height of 800 and scrollY of 1200 gives
            // 0, which triggers a load; any other value, including a negative overscroll, does
            // not.
            int diff =
                    view.getBottom() - (binding.nsvParent.getHeight() +
                            binding.nsvParent.getScrollY());
            if (diff == 0) {
                // The next page number is sent, and pageNo is raised only once that page loads.
                // Once pageNo reaches maxPage, scrolling sends no more requests.
                if (!isLoading && pageNo < maxPage) {
                    if (isOtherProfile) {
                        apiGetProfile(pageNo + 1, userId);
                    } else {
                        // On the own profile getData already set userId to the stored customer id,
                        // so both branches send the same id in that case.
                        apiGetProfile(pageNo + 1, prefManager.getKeyCustomerId());
                    }
                }
            }
        });
    }

    private void openDialogSubmitAnswer() {
        // The Done key and the Submit button share one path: validate, dismiss only when valid,
        // and always hide the keyboard. requireNonNull throws if the fragment is no longer
        // attached to an activity.
        Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_submit_answer, 0);
        etSubmitAnswer = dialog.findViewById(R.id.etAnswer);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

        etSubmitAnswer.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Returning true consumes only the Done action; other editor actions return false and
            // keep their default handling.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (checkValidation()) {
                    DialogUtils.dismiss(dialog);
                }
                CommonUtils.hideSoftKeyboard(Objects.requireNonNull(getActivity()));
                handled = true;
            }
            return handled;
        });

        // Cancel closes the dialog directly, without validating and without hiding the keyboard.
        btnCancel.setOnClickListener(view -> dialog.dismiss());

        btnSubmit.setOnClickListener(view -> {
            if (checkValidation()) {
                DialogUtils.dismiss(dialog);
            }
            CommonUtils.hideSoftKeyboard(Objects.requireNonNull(getActivity()));
        });
    }

    private boolean checkValidation() {
        // Exactly one outcome per call: a blank answer gives the blank toast, a true result from
        // ValidationHelper.lengthFieldValidation with 2 gives the length toast, and otherwise the
        // answer is valid. Whitespace-only text is not blank for TextUtils.isEmpty.
        boolean isValid = false;

        if (TextUtils.isEmpty(etSubmitAnswer.getText().toString())) {
            CommonUtils.showToast(context, getString(R.string.answer_cannot_be_blank));
        } else if (ValidationHelper.lengthFieldValidation(etSubmitAnswer.getText().toString(),
                2)) {
            CommonUtils.showToast(context, getString(R.string.answer_field_max_length_validation));
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * The parameters shadow the fields: pageNo is the page being asked for and is copied into the
     * field only on a 200 reply. The body sends the viewed user as user_id, the signed-in customer
     * as other_user_id, the page and a fixed page size of 10.
     */
    private void apiGetProfile(int pageNo, String userId) {
        if (Connectivity.isConnected(context)) {
            // This is set before the request is queued so that scroll events arriving during the
            // request see a load in progress.
            isLoading = true;
            Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("other_user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            int pageSize = 10;
            request.addProperty("page_size", pageSize);

            // The request is logged by its URL and JSON body before it is queued asynchronously.
            Call<ServiceResponse> call =
                    ApiExecutor.getApiClient(context, false).apiGetProfile(request);
            LogUtils.infoLog(getTAG(),
                    ">>>apiGetProfile<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGetProfile<<<request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                        @NonNull Response<ServiceResponse> response) {
                    // Every response closes the progress dialog, clears isLoading and stops the
                    // refresh spinner before its code is examined.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    isLoading = false;
                    binding.swipeToRefresh.setRefreshing(false);
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        // Codes are checked in order: 200 fills the screen, 405 sends the user to
                        // LoginActivity with CLEAR_TOP after clearData and finishes the host, 402
                        // or 426 calls doInAppPurchaseTask on the BaseActivity host, and any other
                        // code with a non-empty message shows it as a toast.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 200) {
                            // Page 1 empties the list first, so a refresh or first load replaces
                            // the items, while later pages append to them.
                            if (pageNo == 1) {
                                splittDataList.clear();
                            }
                            // The qualified name is needed because the parameter hides the field;
                            // without it the assignment would change only the parameter.
                            ProfileFragment.this.pageNo = pageNo;
                            // maxPage changes only for a positive value. With maxPages 3,
                            // scrolling requests pages 2 and 3, and then stops once pageNo reaches
                            // 3.
                            if (serviceResponse.getPagination().getMaxPages() != null &&
                                    serviceResponse.getPagination().getMaxPages() > 0) {
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            }
                            if (serviceResponse.getData() != null) {
                                data = serviceResponse.getData();
                                // The stored image string is loaded only when it equals the
                                // response's user id as text, ignoring case; otherwise the picture
                                // from the response is used, if it has one.
                                if (prefManager.getKeyImage() != null &&
                                        !prefManager.getKeyImage().isEmpty() &&
                                        prefManager.getKeyImage()
                                                .equalsIgnoreCase(String.valueOf(data.getUserId()))) {
                                    // NO_CACHE and NO_STORE make Picasso skip its memory cache for
                                    // reading and writing, so a picture changed under the same URL
                                    // is fetched again; the placeholder shows until the load
                                    // finishes.
                                    Picasso.with(context)
                                            .load(prefManager.getKeyImage())
                                            .memoryPolicy(MemoryPolicy.NO_CACHE,
                                                    MemoryPolicy.NO_STORE)
                                            .fit()
                                            .transform(new CircleTranform())
                                            .placeholder(R.drawable.circleerrornew)
                                            .into(binding.imageView3);
                                } else {
                                    if (data.getUserimage() != null &&
                                            !data.getUserimage().isEmpty()) {
                                        // Only the own profile's picture is the signed-in user's.
                                        if (!isOtherProfile) {
                                            prefManager.setKeyImage(data.getUserimage());
                                        }
                                        Picasso.with(context)
                                                .load(data.getUserimage())
                                                .memoryPolicy(MemoryPolicy.NO_CACHE,
                                                        MemoryPolicy.NO_STORE)
                                                .fit()
                                                .transform(new CircleTranform())
                                                .placeholder(R.drawable.circleerrornew)
                                                .into(binding.imageView3);
                                    }
                                }
                                // The cover picture uses the same cache policy but no circle
                                // transform, and it is left unchanged when the response has none.
                                if (data.getBackgrounImage() != null &&
                                        !data.getBackgrounImage().isEmpty()) {
                                    Picasso.with(context)
                                            .load(data.getBackgrounImage())
                                            .memoryPolicy(MemoryPolicy.NO_CACHE,
                                                    MemoryPolicy.NO_STORE)
                                            .fit()
                                            .into(binding.ivCoverPic);
                                }
                                // The own full name is saved to preferences only when it is
                                // non-empty, so a blank value never overwrites a stored one.
                                if (data.getFullname() != null && !data.getFullname().isEmpty()) {
                                    if (!isOtherProfile) {
                                        prefManager.setKeyFullname(data.getFullname());
                                    }
                                    binding.tvName.setText(data.getFullname());
                                }
                                // Each counter is updated only when its value is present, so a
                                // null keeps the previous text; %s turns the value into the plain
                                // text that the delete handler later parses.
                                if (data.getSplittCount() != null) {
                                    binding.tvSplitsCount.setText(
                                            String.format("%s", data.getSplittCount()));
                                }
                                if (data.getFollowersCount() != null) {
                                    binding.tvFollowersCount.setText(
                                            String.format("%s", data.getFollowersCount()));
                                }
                                if (data.getFollowingsCount() != null) {
                                    binding.tvFollowingCount.setText(
                                            String.format("%s", data.getFollowingsCount()));
                                }
                                if (data.getGroupsCount() != null) {
                                    binding.tvGroupsCount.setText(
                                            String.format("%s", data.getGroupsCount()));
                                }
                                if (data.getUser_reward_count() != null) {
                                    binding.tvRewardsCount.setText(
                                            String.format("%s", data.getUser_reward_count()));
                                }
                                // The rewards value arrives as a string and is parsed as a double
                                // before formatting, so it must be numeric text.
                                if (data.getUserRewards() != null) {
                                    binding.myTextView9.setSelected(true);
                                    binding.myTextView9.setText(CommonUtils.getFormattedNumber(
                                            Double.parseDouble(data.getUserRewards())));
                                }
                                // When the response has no items the recycler is hidden and the
                                // empty-state text is shown in its place.
                                if (data.getSplittItem() != null && !data.getSplittItem()
                                        .isEmpty()) {
                                    binding.tvNoSplitt.setVisibility(View.GONE);
                                    binding.rvHomeRecycler.setVisibility(View.VISIBLE);
                                    // Items are appended to the shared list and the whole adapter
                                    // is refreshed, since both the cleared and the appended rows
                                    // must be redrawn.
                                    splittDataList.addAll(data.getSplittItem());
                                    splitItemAdapter.notifyDataSetChanged();
                                } else {
                                    binding.tvNoSplitt.setVisibility(View.VISIBLE);
                                    binding.rvHomeRecycler.setVisibility(View.GONE);
                                }
                                // The server's follow status overrides any state flipped locally,
                                // so the label matches the server after every load.
                                mFollowing = data.isFollowerStatus();
                                setFollowButton(mFollowing);
                            }
                        } else if (serviceResponse != null &&
                                serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 405) {
                            startActivity((new Intent(context, LoginActivity.class)).setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if (serviceResponse != null &&
                                serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 402 ||
                                serviceResponse != null &&
                                        serviceResponse.getResponseCode() != null &&
                                        serviceResponse.getResponseCode() == 426) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null &&
                                !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else {
                        // A response without a body is read as an APIErrorModel. A parse failure
                        // only prints the stack trace and leaves the model null, so nothing is
                        // shown; a message is shown as an alert, and a 405 code in it also signs
                        // the user out.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                // The error body can be read only once, so it is read a single
                                // time here and passed straight to Gson.
                                apiErrorResponse = new Gson().fromJson(
                                        Objects.requireNonNull(response.errorBody()).string(),
                                        APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context,
                                        apiErrorResponse.getMessage());
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity((new Intent(context,
                                            LoginActivity.class)).setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                // A network failure only closes the progress dialog and refresh spinner and logs
                // the error; the user sees no message.
                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    // Clearing isLoading without changing pageNo lets the next bottom scroll retry
                    // the same page.
                    isLoading = false;
                    binding.swipeToRefresh.setRefreshing(false);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            // When offline no request is queued and isLoading is never set, so only the spinner is
            // stopped and an alert is shown.
            binding.swipeToRefresh.setRefreshing(false);
            DialogUtils.showAlertDialog(context,
                    getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Follow and unfollow use the same body: follow_to is the viewed user and follow_by is the
     * signed-in customer. An unsuccessful HTTP reply or a failure only closes the progress dialog.
     */
    public void apiFollowUnfollow() {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("follow_to", userId);
            jsonObject.addProperty("follow_by", prefManager.getKeyCustomerId());
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiFollowUnfollow(jsonObject);
            LogUtils.infoLog(getTAG(), ">>>apiFollowUnFollow<<<url>>>" + call.request()
                    .url()
                    .toString());
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                        @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null &&
                                categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                // The state is flipped locally instead of reloading the profile;
                                // for example, not following plus a 200 reply gives following and
                                // the unfollow label.
                                mFollowing = !mFollowing;
                                setFollowButton(mFollowing);
                                // Prefixing "" keeps a null message from failing, though it then
                                // shows the text "null".
                                CommonUtils.showToast(context, "" + categoryResponse.getMessage());
                            } else if (categoryResponse.getResponseCode() != null &&
                                    categoryResponse.getResponseCode() == 405) {
                                // A 405 code ends the session the same way as in the profile load:
                                // it opens LoginActivity with CLEAR_TOP, calls clearData and
                                // finishes the host activity.
                                startActivity((new Intent(context,
                                        LoginActivity.class)).setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if (categoryResponse.getResponseCode() != null &&
                                    categoryResponse.getResponseCode() == 402 ||
                                    categoryResponse.getResponseCode() != null &&
                                            categoryResponse.getResponseCode() == 426) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (categoryResponse.getMessage() != null &&
                                    !categoryResponse.getMessage()
                                            .isEmpty()) {
                                // Any other code with a non-empty message is shown as an alert,
                                // and a code without a message shows nothing.
                                DialogUtils.showAlertDialog(context,
                                        categoryResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            DialogUtils.showAlertDialog(context,
                    context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * The label names the action the next click performs: unfollow while following, follow
     * otherwise.
     */
    private void setFollowButton(boolean mFollowing) {
        if (mFollowing) {
            binding.btnFollow.setText(getString(R.string.unfollow));
        } else {
            binding.btnFollow.setText(getString(R.string.follow));
        }
    }

    /**
     * No progress dialog is used, and 200 or other replies are only logged. Because the caller has
     * already removed the row, an offline alert or a failed reply leaves it out of the list until
     * a page-1 load brings it back.
     */
    public void apiDeleteSplitt(String splittId) {
        if (Connectivity.isConnected(context)) {
            JsonObject jsonObject = new JsonObject();
            // user_id here is always the signed-in customer, since delete is offered only on the
            // own profile.
            jsonObject.addProperty("user_id", prefManager.getKeyCustomerId());
            jsonObject.addProperty("splitt_id", splittId);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiDeleteSplitt(jsonObject);
            LogUtils.infoLog(getTAG(),
                    ">>>apiDeleteSplitt<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                        @NonNull Response<ServiceResponse> response) {
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null &&
                                categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                LogUtils.infoLog(TAG,
                                        ">>>SuccessHiddenApi<<<" + categoryResponse.getMessage());
                            } else if (categoryResponse.getResponseCode() != null &&
                                    categoryResponse.getResponseCode() == 405) {
                                startActivity((new Intent(context,
                                        LoginActivity.class)).setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                // Unlike the other 405 branches, this one finishes getActivity(),
                                // which throws if the fragment has already been detached when the
                                // reply arrives.
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (categoryResponse.getResponseCode() != null &&
                                    categoryResponse.getResponseCode() == 402 ||
                                    categoryResponse.getResponseCode() != null &&
                                            categoryResponse.getResponseCode() == 426) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else {
                                LogUtils.infoLog(TAG,
                                        ">>>ErrorInHiddenApi<<<" + categoryResponse.getMessage());
                            }
                        } else {
                            LogUtils.infoLog(TAG,
                                    ">>>ErrorInHiddenApi<<<" + response.raw().message());
                        }
                    } else {
                        // A non-2xx HTTP reply is only logged with the raw status message; the
                        // user sees nothing.
                        LogUtils.infoLog(TAG, ">>>ErrorInHiddenApi<<<" + response.raw().message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            DialogUtils.showAlertDialog(context,
                    context.getString(R.string.pls_check_your_internet_connection));
        }
    }
}
