/*
 * Shows the signed-in customer's rewards in a list and reloads them from the server every time the
 * fragment resumes. onAttach creates the reward list, and setInitialControl hands that same list
 * to the adapter, so the network callback only clears and refills it before notifying the adapter.
 * The reply decides what happens next: code 200 fills the list, 405 sends the user to login, 402
 * or 426 starts the purchase flow, and any other message is toasted. Taps on a list item open the
 * reward details screen or the business profile. The casts on context require the host to be a
 * HomeActivity that is also a BaseActivity.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.activity.RewardDetailsActivity;
import com.telletia.business.adapter.SplittRewardsAdapter;
import com.telletia.business.databinding.FragmentRewardsListBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.RewardListData;
import com.telletia.business.webservices.response.BusinessUserRewardResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardsListFragment extends BaseFragment {

    private Context context;
    private PrefManager prefManager;
    private FragmentRewardsListBinding binding;
    /**
     * Owned by this fragment and shared by reference with the adapter, so it is only changed in
     * place and never reassigned after onAttach.
     */
    private List<RewardListData> rewardsList;
    private SplittRewardsAdapter mAdapter;
    /**
     * Starts as the empty string and is never left null, so readers need no null check.
     */
    private String userId = "";
    /**
     * One bundle per view creation, reused for every profile tap.
     */
    private Bundle bundle;

    @Override
    public void onAttach(Context context) {
        // Set here, before onCreateView runs, so setInitialControl can give the adapter a list
        // that already exists.
        this.context = context;
        prefManager = PrefManager.getInstance(context);
        rewardsList = new ArrayList<>();
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rewards_list, container, false);
        bundle = new Bundle();
        // Order matters: setInitialControl creates mAdapter here, and the onResume request later
        // depends on it.
        getData();
        setToolbar();
        setListeners();
        setInitialControl();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the reward details screen fetches a fresh list.
        apiGetRewardList();
    }

    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("user_id");
        }
        // Bundle.getString returns null when the key is missing, and this normalises that to "".
        if (userId == null) {
            userId = "";
        }
    }

    private void apiGetRewardList() {
        if (Connectivity.isConnected(context)) {
            // Dismissed in both onResponse and onFailure so the spinner cannot stay on screen.
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            // The body is a single JSON property whose value is the customer id saved in
            // preferences.
            request.addProperty("user_id", prefManager.getKeyCustomerId());

            Call<BusinessUserRewardResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiUserBusinessRewardsList(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<request>>>" + new Gson().toJson(request));
            // Retrofit runs the call in the background and delivers these callbacks on the Android
            // main thread, so views can be touched directly.
            call.enqueue(new Callback<BusinessUserRewardResponse>() {
                @Override
                public void onResponse(@NonNull Call<BusinessUserRewardResponse> call, @NonNull Response<BusinessUserRewardResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // Retrofit sets a body only for successful HTTP codes, and otherwise the
                    // errorBody branch below handles the reply.
                    if (response.body() != null) {
                        BusinessUserRewardResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponse_code() == 200) {
                            // A non-empty data array replaces the whole list. For example, 3 items
                            // returned leaves exactly 3 rows and hides the empty-state text.
                            if (serviceResponse.getData() != null && !serviceResponse.getData().isEmpty()) {
                                binding.tvNoRewards.setVisibility(View.GONE);
                                rewardsList.clear();
                                rewardsList.addAll(serviceResponse.getData());
                                if (rewardsList.size() > 0) {
                                    binding.tvNoRewards.setVisibility(View.GONE);
                                } else {
                                    binding.tvNoRewards.setVisibility(View.VISIBLE);
                                }
                                // Must follow the change to the shared list, or the RecyclerView
                                // would draw stale rows.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A null or empty data array clears any earlier rows and shows the
                                // "no rewards" text instead.
                                rewardsList.clear();
                                mAdapter.notifyDataSetChanged();
                                binding.tvNoRewards.setVisibility(View.VISIBLE);
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponse_code() == 405) {
                            // Code 405 in a successful body logs the user out: it opens login with
                            // CLEAR_TOP, wipes stored data, then finishes the host activity.
                            context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponse_code() == 402) ||
                                (serviceResponse != null && serviceResponse.getResponse_code() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            // Any other code that carries a non-empty message only shows a toast.
                            // Without a message the reply is ignored and the list is left
                            // unchanged.
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            // The error body stream can be read only once. A parse or IO failure
                            // leaves the model null, so no dialog is shown.
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // The alert is shown first, then a 405 also logs out exactly as in the
                            // success branch.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BusinessUserRewardResponse> call, @NonNull Throwable t) {
                    // Network failure only logs and hides the spinner, so the list keeps its
                    // previous rows and no message is shown.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });

        } else
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
    }

    @Override
    public void setToolbar() {
        // Shows only the back arrow and the title on the shared toolbar.
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);

        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().tvTitle.setText(getString(R.string.splitt_rewards));

        // Hides the footer and sets the container's bottom margin to 0 so the list can use the
        // full height.
        getFooterBinding().getRoot().setVisibility(View.GONE);
        // Throws ClassCastException unless the host is a HomeActivity.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, 0);
    }

    @Override
    public void setListeners() {
        // Clicks are routed to onClick below.
        getToolBarBinding().ivLeft.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        // Tells the RecyclerView that content changes do not alter its size, so it can skip some
        // layout passes.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);

        // One listener serves every row, and it branches on the id of the tapped view.
        mAdapter = new SplittRewardsAdapter(context, rewardsList, (view, position) -> {
            switch (view.getId()) {
                case R.id.btnReward:
                    Bundle anim = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_from_right, R.anim.slide_to_left).toBundle();
                    // Opens the details screen for the tapped reward's id with a
                    // slide-in-from-right animation.
                    RewardDetailsActivity.start(context, rewardsList.get(position).getReward_id(), anim);
                    break;
                case R.id.iv_reward_profile:
                    // Writes into the shared bundle, so each tap overwrites the previous tap's
                    // keys.
                    bundle.putBoolean("is_other_profile", true);
                    // The business id is sent as a string under "user_id", which the profile
                    // fragment reads as the profile to show.
                    bundle.putString("user_id", String.valueOf(rewardsList.get(position).getBusiness_id()));
                    bundle.putString("roll_type", prefManager.getRoleType());
                    Fragment fragmentProfile = new CompanyProfileFragment();
                    fragmentProfile.setArguments(bundle);
                    // Puts the profile fragment into the host's flContainer under the tag
                    // "myprofile_fragment".
                    CommonUtils.setFragment(fragmentProfile, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                    break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;
        }
    }

    @Override
    public String getTAG() {
        // Gives the log tag used by the infoLog calls in the request code.
        return RewardsListFragment.class.getSimpleName();
    }
}
