/*
 * Lists pro splitt categories for one of two tabs, "pro" or "survey". The user can mark categories
 * as saved or open an editor to customize a category's questionnaire. The type field selects the
 * tab; getProSplitCategory loads that tab's categories through ApiUtils, fills proCategory and
 * seeds selectedList from each category's save_status, then builds the adapter over those two
 * shared collections. Checkbox taps change selectedList and send the whole selection in
 * apiUpdateCategory, and an edit that returns RESULT_OK reloads the list. Replies for a tab the
 * user has already left are dropped.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.AddQuestionProSplittActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.activity.SurveyQuestionActivity;
import com.telletia.business.adapter.SaveProSplittCategoryAdapter;
import com.telletia.business.databinding.FragmentProSplittBinding;
import com.telletia.business.interfaces.ProCategoryResponse;
import com.telletia.business.utils.AppConstant;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.ApiUtils;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.response.ProSplittCategoryResponse;
import com.telletia.business.widgets.MyCheckBox;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProSplittFragment extends BaseFragment {

    /**
     * Shared with every adapter built in setAdapter; cleared and refilled on each load.
     */
    private List<ProSplittCategoryResponse.ProSplittCategoryData> proCategory;
    private FragmentProSplittBinding binding;
    /**
     * Category IDs saved for the current type; the adapter gets this same set, and
     * apiUpdateCategory sends all of it.
     */
    private Set<String> selectedList;
    private PrefManager prefManager;
    /**
     * Either "pro" or "survey"; it picks the load request, the type sent with a save, and which
     * activity customizes a category.
     */
    private String type;

    /**
     * The collections and the default "pro" tab are created here, before onCreateView loads into
     * them, so each new attach starts empty on the pro tab.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        prefManager = PrefManager.getInstance(context);
        this.context = context;
        proCategory = new ArrayList<>();
        selectedList = new HashSet<>();
        type = "pro";
    }

    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.INVISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().tvTitle.setVisibility(View.GONE);
        getToolBarBinding().ivLogo.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getFooterBinding().getRoot().setVisibility(View.VISIBLE);
        // The footer stays visible here, so the container gets a bottom margin of _65sdp to keep
        // the list above it; the cast requires HomeActivity as host.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, context.getResources().getDimensionPixelSize(R.dimen._65sdp));
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setInitialControl is not part of this sequence; the adapter is built only once
        // categories arrive.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_splitt, container, false);
        setToolbar();
        setListeners();
        getProSplitCategory();
        return binding.getRoot();
    }

    private void setAdapter() {
        // A new adapter is built on each load over the same proCategory and selectedList, and it
        // replaces any earlier adapter on the RecyclerView.
        SaveProSplittCategoryAdapter adapter = new SaveProSplittCategoryAdapter(context, (view, position) -> {
            switch (view.getId()) {
                case R.id.cb_save:
                    saveCategoryList(view, position);
                    break;
                case R.id.tvCustomize:
                    startActivityForCustomize(proCategory.get(position), position);
                    break;
                default:
                    break;
            }
        }, proCategory, selectedList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.context);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 0 highlights the Splitt tab and dims Survey, 1 does the reverse; any other value changes
     * nothing.
     */
    private void selectTab(int position) {
        if (position == 0) {
            binding.tvSplitt.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
            binding.tvSurvey.setBackgroundColor(ContextCompat.getColor(context, R.color.transparentBlack60));
        } else if (position == 1) {
            binding.tvSurvey.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
            binding.tvSplitt.setBackgroundColor(ContextCompat.getColor(context, R.color.transparentBlack60));
        }
    }

    /**
     * Uses the tapped view's selected state, not its checked state, to decide between saving and
     * unsaving.
     */
    private void saveCategoryList(View view, int selectedPosition) {
        MyCheckBox myCheckBox = (MyCheckBox) view;
        // A category without a questionnaire cannot be saved: the box is unchecked again, a toast
        // asks for a questionnaire, and no request is made.
        if (proCategory.get(selectedPosition).getQuestion_detail().getQuestionID().isEmpty()) {
            myCheckBox.setChecked(false);
            CommonUtils.showToast(context, getString(R.string.add_pro_splitt_questionaire));
        } else {
            if (view.isSelected()) {
                selectedList.add(proCategory.get(selectedPosition).getCategory_id());
                apiUpdateCategory(true);
            } else if (selectedList.contains(proCategory.get(selectedPosition).getCategory_id())) {
                selectedList.remove(proCategory.get(selectedPosition).getCategory_id());
                apiUpdateCategory(false);
            }
        }
    }

    /**
     * Both editors use the same request code, so onActivityResult reloads after either one returns
     * RESULT_OK; any type other than "survey" opens the pro questionnaire editor.
     */
    private void startActivityForCustomize(ProSplittCategoryResponse.ProSplittCategoryData data, int position) {
        if (type.equals("survey")) {
            Intent intent = new Intent(getActivity(), SurveyQuestionActivity.class);
            intent.putExtra("category_data", data);
            startActivityForResult(intent, AppConstant.PRO_SPLITT_QUESTION_CODE);
        } else {
            Intent intent = new Intent(getActivity(), AddQuestionProSplittActivity.class);
            intent.putExtra("category_data", data);
            startActivityForResult(intent, AppConstant.PRO_SPLITT_QUESTION_CODE);
        }
    }

    private void getProSplitCategory() {
        // Clearing first and notifying any existing adapter empties the screen at once, so rows of
        // the previous tab cannot be shown or tapped while the new ones load.
        proCategory.clear();
        selectedList.clear();
        if (binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
        // requestType fixes the type this load was made for. Example: tap Survey, then Splitt
        // before the survey reply arrives; that reply carries "survey" while type is now "pro", so
        // it is ignored and the pro reply fills the list.
        String requestType = type;
        ProCategoryResponse proCategoryResponse = proSplittCategoryResponseList -> {
            if (!requestType.equals(type)) {
                return;
            }
            // Cleared again because more than one load can be in flight, for example after a tab
            // tap and an editor result, so the latest matching reply replaces rather than adds to
            // earlier rows.
            proCategory.clear();
            selectedList.clear();
            proCategory.addAll(proSplittCategoryResponseList);
            for (int i = 0; i < proCategory.size(); i++) {
                // save_status 1 marks a category as saved, and its ID goes into selectedList,
                // which the adapter also receives.
                if (proCategory.get(i).getSave_status() == 1) {
                    selectedList.add(proCategory.get(i).getCategory_id());
                }

            }
            setAdapter();
        };
        ApiUtils.apiProSplittCategory(context, prefManager, proCategoryResponse, type);
    }

    private void apiUpdateCategory(boolean isAdded) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            // The whole selection is sent as one comma-separated string, not just the tapped ID;
            // saved IDs 4 and 7 give "4,7" or "7,4", since a HashSet keeps no order.
            request.addProperty("categoryID", TextUtils.join(",", selectedList));
            request.addProperty("type", type);
            Call<ProSplittCategoryResponse> call = ApiExecutor.getApiClient(context, false).apiSaveProSplittCategory(request);
            LogUtils.infoLog(TAG, ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ProSplittCategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProSplittCategoryResponse> call, @NonNull Response<ProSplittCategoryResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // On code 200 the server message is toasted only when a category was added.
                    // Code 405 clears the logged-in flag, opens LoginActivity and finishes the
                    // host. Any other code with a message shows the generic server error rather
                    // than that message.
                    if (response.isSuccessful()) {
                        ProSplittCategoryResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponse_code() != null) {
                            if (categoryResponse.getResponse_code() == 200) {
                                if (isAdded) {
                                    CommonUtils.showToast(context, categoryResponse.getMessage());
                                }
                            } else if (categoryResponse.getResponse_code() != null && categoryResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();
                            } else if (categoryResponse.getMessage() != null) {
                                CommonUtils.showToast(context, context.getString(R.string.server_error));
                            }
                        }
                    } else {
                        // For a response that is not successful, the error body is parsed. A parse
                        // failure shows nothing, and a missing error body shows the generic server
                        // error.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // A 405 code inside the error body also logs the user out, after
                                // the alert.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        } else {
                            CommonUtils.showToast(context, context.getString(R.string.server_error));
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ProSplittCategoryResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    CommonUtils.showToast(context, context.getString(R.string.server_error));
                }
            });
        } else {
            // When offline, only an alert is shown and no request is made.
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    @Override
    public void setListeners() {
        binding.tvSplitt.setOnClickListener(this);
        binding.tvSurvey.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRight:
                // The description dialog is given a callback that does nothing when the dialog
                // closes.
                DialogUtils.showAlertDialogCallback(context, getString(R.string.pro_splitt_description), dialog -> {

                });
                break;

            case R.id.tvSplitt:
                // type is set before loading so that both the request and the reply check in
                // getProSplitCategory use the new tab.
                type = "pro";
                getProSplitCategory();
                selectTab(0);
                break;

            case R.id.tvSurvey:
                type = "survey";
                getProSplitCategory();
                selectTab(1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload categories after a questionnaire was customized
        if (requestCode == AppConstant.PRO_SPLITT_QUESTION_CODE && resultCode == Activity.RESULT_OK) {
            getProSplitCategory();
        }
    }

    @Override
    public String getTAG() {
        return ProSplittFragment.class.getSimpleName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When this view goes away, the title of the shared toolbar is set to white for the next
        // screen that uses it.
        getToolBarBinding().tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
    }

}
