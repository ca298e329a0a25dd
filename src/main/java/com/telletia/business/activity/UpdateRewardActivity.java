/*
 * Shows the user's rewards in a list, deletes one through the server on a left swipe, and opens
 * AddRewardActivity to add or edit one. onCreate reads the profile flag, starts the reward-list
 * request with this activity passed as the listener, sets up the toolbar, then builds the adapter
 * over rewardsList. notifyData refills that same list from the rewards held in PrefManager and
 * redraws it. A confirmed delete removes the row locally and saves the shorter list back to
 * PrefManager. Coming back from AddRewardActivity with RESULT_OK starts a fresh fetch.
 */
package com.telletia.business.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.adapter.RewardsAdapter;
import com.telletia.business.databinding.ActivityUpdateRewardBinding;
import com.telletia.business.interfaces.INotify;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.SwipeToDeleteCallback;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.ApiUtils;
import com.telletia.business.webservices.response.RewardData;
import com.telletia.business.webservices.response.ServiceResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateRewardActivity extends BaseActivity implements OnItemClickListener, INotify {

    /**
     * The add launch and the edit launch both use this code, so onActivityResult needs one check
     * to refresh after either.
     */
    private static final int REQ_CODE_UPDATE_REWARD = 104;

    private ActivityUpdateRewardBinding binding;
    private PrefManager prefManager;
    private Context mContext;
    private boolean isFromProfile;
    /**
     * The same object is handed to RewardsAdapter, so every change has to be made to this list,
     * followed by an adapter notify.
     */
    private List<RewardData> rewardsList = new ArrayList<>();
    private RewardsAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_reward);
        mContext = this;
        prefManager = PrefManager.getInstance(mContext);
        // Runs before init so that init can choose the title from isFromProfile.
        getDataFromIntent();
        fetchData();
        init();
        // notifyData calls mAdapter, and this call is the only place mAdapter is created.
        cookDataForRecycler();
    }


    private void getDataFromIntent() {
        // If the extra is absent, isFromProfile keeps its default of false.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isFromProfile")) {
            isFromProfile = getIntent().getBooleanExtra("isFromProfile", false);
        }
    }

    private void fetchData() {
        ApiUtils.apiRewardList(this, prefManager, this);
    }

    private void cookDataForRecycler() {
        binding.rvRewards.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvRewards.setHasFixedSize(true);

        mAdapter = new RewardsAdapter(rewardsList, this);
        binding.rvRewards.setAdapter(mAdapter);

        // Only left swipes are enabled, and the drag directions are 0.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, mContext) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                final int position = viewHolder.getAdapterPosition();
                // The item stays in rewardsList here; it is removed only in apiDeleteReward's
                // success branch, after the server confirms.
                apiDeleteReward(rewardsList.get(position).getId());
                // Rebinding the swiped position draws the row back in place, because the swipe
                // moved its view off screen while the item is still in the list.
                mAdapter.notifyItemChanged(position);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(binding.rvRewards);
    }

    /**
     * Sends user_id and reward_id as a JSON body. With no connection it shows an alert and sends
     * no request.
     */
    private void apiDeleteReward(final String reward_id) {
        if (Connectivity.isConnected(mContext)) {
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("reward_id", reward_id);

            Call<ServiceResponse> call = ApiExecutor.getApiClient(mContext, false).apiDeleteReward(request);
            LogUtils.infoLog(getTAG(), ">>>apiDeleteSplitt<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {

                    if (response.isSuccessful()) {
                        ServiceResponse rewardResponse = response.body();
                        if (rewardResponse != null && rewardResponse.getResponseCode() != null) {
                            if (rewardResponse.getResponseCode() == 200) {
                                LogUtils.infoLog(getTAG(), ">>>SuccessHiddenApi<<<" + rewardResponse.getMessage());
                                // Matches by id rather than by the swiped position, because the
                                // list may have been refilled while the request was pending. Only
                                // the first matching row is removed.
                                for (int i = 0; i < rewardsList.size(); i++) {
                                    if (TextUtils.equals(rewardsList.get(i).getId(), reward_id)) {
                                        rewardsList.remove(i);
                                        break;
                                    }
                                }
                                // The saved list is what a later empty reply shows, so it
                                // drops the row too.
                                prefManager.saveRewards(rewardsList);
                                mAdapter.notifyDataSetChanged();
                                if (rewardResponse.getMessage() != null) {
                                    CommonUtils.showToast(mContext, rewardResponse.getMessage());
                                }
                            }
                            /*Token Expired*/
                            else if (rewardResponse.getResponseCode() != null && rewardResponse.getResponseCode() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                finish();
                            }
                            // IN APP PURCHASE
                            else if (rewardResponse.getResponseCode() != null && rewardResponse.getResponseCode() == 402 || rewardResponse.getResponseCode() != null && rewardResponse.getResponseCode() == 426) {
                                doInAppPurchaseTask();
                            }
                            else {
                                LogUtils.infoLog(getTAG(), ">>>ErrorInHiddenApi<<<" + rewardResponse.getMessage());
                                if (rewardResponse.getMessage() != null) {
                                    CommonUtils.showToast(mContext, rewardResponse.getMessage());
                                }
                            }
                        } else {
                            LogUtils.infoLog(getTAG(), ">>>ErrorInHiddenApi<<<" + response.raw().message());
                            CommonUtils.showToast(mContext, getString(R.string.server_error));
                        }

                    } else {
                        LogUtils.infoLog(getTAG(), ">>>ErrorInHiddenApi<<<" + response.raw().message());
                        CommonUtils.showToast(mContext, getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    CommonUtils.showToast(mContext, getString(R.string.server_error));
                }
            });
        } else {
            DialogUtils.showAlertDialog(mContext, getString(R.string.pls_check_your_internet_connection));
        }
    }


    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.VISIBLE);
        binding.toolbar.ivRight.setImageResource(R.drawable.plus1);
        // The title says rewards when the screen is opened from the profile, and update rewards
        // otherwise.
        if (isFromProfile) {
            binding.toolbar.tvTitle.setText(getString(R.string.rewards));
        } else {
            binding.toolbar.tvTitle.setText(getString(R.string.update_rewards));
        }
        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.toolbar.ivRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.ivRight:
                startActivityForResult(new Intent(UpdateRewardActivity.this, AddRewardActivity.class), REQ_CODE_UPDATE_REWARD);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return skips the refetch, so the list is reloaded only after a save.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_UPDATE_REWARD) {
                /*Refresh Data*/
                fetchData();

            }
        }
    }

    @Override
    public String getTAG() {
        return UpdateRewardActivity.class.getSimpleName();
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.clRewardRow:
                // Unlike the toolbar plus button, this launch carries is_update together with the
                // tapped reward's id and name.
                startActivityForResult(new Intent(UpdateRewardActivity.this, AddRewardActivity.class).
                        putExtra("is_update", true).
                        putExtra("reward_id", rewardsList.get(position).getId()).
                        putExtra("reward", rewardsList.get(position).getReward_name()), REQ_CODE_UPDATE_REWARD);
                break;
        }
    }

    @Override
    public void notifyData() {
        rewardsList.clear();
        // This local list shadows the field. The field is cleared and refilled rather than
        // reassigned because mAdapter was built with that same list object. Nothing saved yet
        // reads as no rewards.
        List<RewardData> rewardsList = prefManager.getRewardsList() != null ? prefManager.getRewardsList() : new ArrayList<>();
        this.rewardsList.addAll(rewardsList);
        // Shows the empty-state text when there are 0 rewards and hides it otherwise.
        if (rewardsList.size() > 0) {
            binding.tvNoRewards.setVisibility(View.GONE);
        } else {
            binding.tvNoRewards.setVisibility(View.VISIBLE);
        }


        mAdapter.notifyDataSetChanged();
    }

}
