/*
 * Shows a paged list of people for one splitt, in one of four buckets (sent, answered, redeemed or
 * viewed), and lets the business award extra points to an answer. onCreate reads the intent
 * extras, sets up the toolbar and the RecyclerView, then loads page one through one of two
 * endpoints, chosen by the custom-splitt flag. Each response is stored in mWholeData or
 * mCustomSplittData and then appended to the shared mDataList, which the adapter renders.
 * Scrolling near the end raises pageNo and fetches the next page until pageNo reaches the server's
 * maxPage. The reward dialog collects points and an expiry date and posts them with apiSendData.
 */
package com.telletia.business.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.AnalyticsViewAdapter;
import com.telletia.business.databinding.ActivityAnalyticsFeedBinding;
import com.telletia.business.databinding.LayoutAdditionalSplittPointsBinding;
import com.telletia.business.interfaces.OnAnalyticsItemClick;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EndlessRecyclerViewScrollListener;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.response.AnalyticsData;
import com.telletia.business.webservices.response.AnalyticsResponse;
import com.telletia.business.webservices.response.ProSplittAnalyticsData;
import com.telletia.business.webservices.response.ProSplittAnalyticsResponse;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.SplittRedeemSendAnswers;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the adapter's item-click listener, so row taps and reward taps from AnalyticsViewAdapter
 * come back here and can change the shared list.
 */
public class AnalyticsFeedActivity extends BaseActivity implements OnAnalyticsItemClick {

    /**
     * Bound in onCreate before any other method runs; every view access below goes through it.
     */
    private ActivityAnalyticsFeedBinding binding;

    private PrefManager prefManager;
    private Gson gson;

    /**
     * Identifies whose analytics are requested; for the user's own profile, getData replaces the
     * intent value with the stored customer id.
     */
    private String userId = "";
    private String splittId = "";

    /**
     * When false, userId is forced to the logged-in customer id, so any "user_id" extra is
     * ignored.
     */
    private boolean isOtherProfile;
    /**
     * pageNo is the page being requested, or the last one loaded; maxPage comes from the server's
     * pagination and stops onLoadMore once pageNo reaches it. Both start at 1, so no second page
     * is fetched until a response reports more pages.
     */
    private int pageNo = 1, maxPage = 1;

    /**
     * Captured once in init and used as the minimum selectable expiry date, so a screen left open
     * past midnight still allows the earlier day.
     */
    private Date currentDate;

    /**
     * Latest page from the standard endpoint; setAdapter picks one bucket out of it.
     */
    private ProSplittAnalyticsData mWholeData;
    /**
     * Latest page from the custom-splitt endpoint; its buckets are converted to
     * SplittRedeemSendAnswers before use.
     */
    private AnalyticsData mCustomSplittData;

    private AnalyticsViewAdapter mAdapter;
    /**
     * The one list the adapter holds; pages are appended to it and it is cleared only when page
     * one is loaded.
     */
    private List<SignUpData> mDataList = new ArrayList<>();
    /**
     * Selects both the title and the response bucket: 1 sent, 2 answered, 3 redeemed, 4 viewed.
     * Any other value, including the 0 used when extras are missing, gets the "sent" title but
     * adds no rows.
     */
    private int comingFromWhere;
    private boolean isCustomSplitt = false;
    /**
     * Size of mDataList after the last append in setAdapter, used as the insert position for the
     * next page. For example, after a first page of 10 rows it is 10, so a second page of 10 is
     * announced as inserted at positions 10 to 19.
     */
    private int previousCount = 0;

    @Override
    public String getTAG() {
        return AnalyticsFeedActivity.class.getSimpleName();
    }

    @Override
    public void init() {
        // Only the back arrow and the title stay visible; the right-hand actions and the logo are
        // hidden.
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        binding.toolbar.ivLogo.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setVisibility(View.VISIBLE);

        binding.toolbar.ivLeft.setOnClickListener(this);

        // getData may already have created this when it needed the customer id; asking for the
        // instance again keeps both paths working.
        prefManager = PrefManager.getInstance(this);
        gson = new Gson();

        Calendar c = Calendar.getInstance();
        currentDate = c.getTime();

        // 1 = sent, 2 = answered, 3 = redeemed, 4 = viewed
        switch (comingFromWhere) {
            case 1:
                binding.toolbar.tvTitle.setText(R.string.sent);
                break;
            case 2:
                binding.toolbar.tvTitle.setText(R.string.answered);
                break;
            case 3:
                binding.toolbar.tvTitle.setText(R.string.redeemed);
                break;
            case 4:
                binding.toolbar.tvTitle.setText(R.string.viewed);
                break;
            default:
                binding.toolbar.tvTitle.setText(R.string.sent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist before getData, init or setUpRecycler touch any view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_analytics_feed);

        getData();
        init();

        // The adapter must be created before the first request, because the response handlers call
        // notify methods on mAdapter.
        setUpRecycler();

        // Both endpoints take the same request fields; they differ in response type and in how
        // setAdapter and setAdapterForCustomSplitt read the buckets.
        if (isCustomSplitt) {

            callAnalyticsViewApiForCustomSplitt(false);

        } else {

            callAnalyticsViewApi(false);

        }
    }

    private void setUpRecycler() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        binding.rvSplittFeeds.setLayoutManager(mLinearLayoutManager);
        // The list shares the adapter's view of mDataList, so every change to mDataList must be
        // followed by a notify call on mAdapter.
        binding.rvSplittFeeds.setHasFixedSize(true);

        mAdapter = new AnalyticsViewAdapter(mDataList, this, context);
        binding.rvSplittFeeds.setAdapter(mAdapter);
        mAdapter.setFromAnalytics();

        // The listener's own page counter is ignored; paging runs on pageNo and maxPage instead.
        // With maxPage 3, scrolling requests page 2, then page 3, then nothing more.
        EndlessRecyclerViewScrollListener onScrollListener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // Triggered only when new data needs to be appended to the list
                if (pageNo < maxPage) {
                    // pageNo is raised before the request is sent so that the request body carries
                    // the new page; the failure and offline paths lower it again so the same page
                    // can be requested on the next scroll.
                    pageNo++;

                    if (isCustomSplitt) {

                        callAnalyticsViewApiForCustomSplitt(true);

                    } else {

                        callAnalyticsViewApi(true);

                    }
                }

            }
        };

        binding.rvSplittFeeds.addOnScrollListener(onScrollListener);
    }

    private void getData() {
        // With no extras at all, every field keeps its default: not custom, comingFromWhere 0, and
        // userId taken from preferences below.
        if (getIntent().getExtras() != null) {
            isOtherProfile = getIntent().getExtras().getBoolean("is_other_profile");
            userId = getIntent().getExtras().getString("user_id");
            splittId = getIntent().getExtras().getString("splitt_id");
            comingFromWhere = getIntent().getExtras().getInt("coming_from");
        }
        if (getIntent().getExtras() != null) {
            // Read with getBooleanExtra, so it falls back to false when that key is absent.
            isCustomSplitt = getIntent().getBooleanExtra("isCustomSplitt", false);
        }

        if (!isOtherProfile) {
            // getData runs before init, so prefManager is normally still null here and is created
            // on demand.
            if (prefManager == null)
                prefManager = PrefManager.getInstance(this);
            userId = prefManager.getKeyCustomerId();
        }
    }

    private void callAnalyticsViewApi(boolean isPagination) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = null;

            // Only the first load shows a blocking progress dialog; pagination loads in the
            // background so scrolling is not interrupted.
            if (!isPagination) {
                progressDialog = DialogUtils.getProgressDialog(context);
            }

            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("splitt_id", splittId);
            request.addProperty("page_number", pageNo);
            // A fixed page size of 10 is sent with each request; the page count itself comes back
            // in the response pagination.
            request.addProperty("page_size", 10);

            Call<ProSplittAnalyticsResponse> call = ApiExecutor.getApiClient(context, false).apiProSplittAnalytics(request);
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<request>>>" + new Gson().toJson(request));
            // A final copy lets the callbacks dismiss the dialog; it is null for pagination
            // requests, which the null checks below allow for.
            Dialog finalProgressDialog = progressDialog;
            call.enqueue(new retrofit2.Callback<ProSplittAnalyticsResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProSplittAnalyticsResponse> call, @NonNull Response<ProSplittAnalyticsResponse> response) {
                    if (finalProgressDialog != null && finalProgressDialog.isShowing()) {
                        finalProgressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ProSplittAnalyticsResponse serviceResponse = response.body();
                        // A 200 response changes the list only when it also carries a non-empty
                        // message; a 200 with a null or empty message leaves the list unchanged.
                        if (serviceResponse != null && serviceResponse.getResponse_code() == 200) {
                            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                // The success toast is shown for the first page only, so each
                                // scroll does not show it again.
                                if (!isPagination) {
                                    CommonUtils.showToast(context, serviceResponse.getMessage());
                                }
                                mWholeData = serviceResponse.getData();
                                setAdapter();
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponse_code() == 405) {
                            // Code 405 sends the user back to login, clearing the activities above
                            // it, wipes the stored session through clearData and closes this
                            // screen.
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if (serviceResponse != null && serviceResponse.getResponse_code() == 402 || serviceResponse != null && serviceResponse.getResponse_code() == 426) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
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

                            // The error message is shown first, then a 405 also ends the session
                            // the same way as in the body branch above.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ProSplittAnalyticsResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (finalProgressDialog != null && finalProgressDialog.isShowing()) {
                        finalProgressDialog.dismiss();
                    }
                    // Undoes the increment made in onLoadMore, so the same page is requested again
                    // on the next scroll.
                    if (isPagination) pageNo--;
                }
            });

        } else {
            // Offline pagination also rolls pageNo back, because the increment already happened
            // before this check.
            if (isPagination) pageNo--;
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Same request and response handling as callAnalyticsViewApi, except that the response type is
     * AnalyticsResponse, the success toast is shown on every page, and the whole handler is
     * wrapped in a catch-all.
     */
    private void callAnalyticsViewApiForCustomSplitt(boolean isPagination) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = null;

            if (!isPagination) {
                progressDialog = DialogUtils.getProgressDialog(context);
            }

            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("splitt_id", splittId);
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", 10);

            Call<AnalyticsResponse> call = ApiExecutor.getApiClient(context, false).apiSplittAnalytics(request);
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<request>>>" + new Gson().toJson(request));
            Dialog finalProgressDialog = progressDialog;
            call.enqueue(new retrofit2.Callback<AnalyticsResponse>() {
                @Override
                public void onResponse(@NonNull Call<AnalyticsResponse> call, @NonNull Response<AnalyticsResponse> response) {
                    // Exceptions thrown while applying the response, including those from
                    // setAdapterForCustomSplitt, are caught and logged below, leaving the list as
                    // it was.
                    try {
                        if (finalProgressDialog != null && finalProgressDialog.isShowing()) {
                            finalProgressDialog.dismiss();
                        }
                        if (response.body() != null) {
                            AnalyticsResponse serviceResponse = response.body();
                            if (serviceResponse != null && serviceResponse.getResponse_code() == 200) {
                                if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {

                                    // Unlike the standard endpoint, this toast is shown for
                                    // pagination pages as well.
                                    CommonUtils.showToast(context, serviceResponse.getMessage());
                                    mCustomSplittData = serviceResponse.getData();
                                    setAdapterForCustomSplitt();
                                }
                            } else if (serviceResponse != null && serviceResponse.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if (serviceResponse != null && serviceResponse.getResponse_code() == 402 || serviceResponse != null && serviceResponse.getResponse_code() == 426) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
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
                                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
                public void onFailure(@NonNull Call<AnalyticsResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (finalProgressDialog != null && finalProgressDialog.isShowing()) {
                        finalProgressDialog.dismiss();
                    }
                    if (isPagination) pageNo--;
                }
            });

        } else {
            if (isPagination) pageNo--;
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Appends the selected bucket of mWholeData to mDataList and announces only the new range to
     * the adapter, so rows already shown are not rebound.
     */
    private void setAdapter() {
        // Page one starts a fresh list; later pages only append to it.
        if (pageNo == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (mWholeData != null) {
            switch (comingFromWhere) {
                case 1:
                    // maxPage is taken from the response only when it is positive; otherwise the
                    // previous value stays and paging stops when pageNo reaches it.
                    if (mWholeData.getSplittSend() != null && mWholeData.getSplittSend().getPagination() != null && mWholeData.getSplittSend().getPagination().getMaxPages() != null && mWholeData.getSplittSend().getPagination().getMaxPages() > 0) {
                        maxPage = mWholeData.getSplittSend().getPagination().getMaxPages();
                    }
                    // An empty page leaves tvNoSplitts as it was and previousCount unchanged, so
                    // the next insert position is still correct.
                    if (mWholeData.getSplittSend() != null && mWholeData.getSplittSend().getData() != null && mWholeData.getSplittSend().getData().size() > 0) {
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittSend().getData());
                        // The insert starts at previousCount, the list size before this page. For
                        // example, 10 existing rows plus 7 new ones give an insert at 10 for 7
                        // items, and previousCount then becomes 17.
                        mAdapter.notifyItemRangeInserted(previousCount, mWholeData.getSplittSend().getData().size());
                        previousCount = mDataList.size();
                    }
                    break;
                case 2:
                    if (mWholeData.getSplittAnswers() != null && mWholeData.getSplittAnswers().getPagination() != null && mWholeData.getSplittAnswers().getPagination().getMaxPages() != null && mWholeData.getSplittAnswers().getPagination().getMaxPages() > 0) {
                        maxPage = mWholeData.getSplittAnswers().getPagination().getMaxPages();
                    }
                    if (mWholeData.getSplittAnswers() != null && mWholeData.getSplittAnswers().getData() != null && mWholeData.getSplittAnswers().getData().size() > 0) {
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittAnswers().getData());
                        mAdapter.notifyItemRangeInserted(previousCount, mWholeData.getSplittAnswers().getData().size());
                        previousCount = mDataList.size();
                    }
                    break;
                case 3:
                    if (mWholeData.getSplittRedeem() != null && mWholeData.getSplittRedeem().getPagination() != null && mWholeData.getSplittRedeem().getPagination().getMaxPages() != null && mWholeData.getSplittRedeem().getPagination().getMaxPages() > 0) {
                        maxPage = mWholeData.getSplittRedeem().getPagination().getMaxPages();
                    }
                    if (mWholeData.getSplittRedeem() != null && mWholeData.getSplittRedeem().getData() != null && mWholeData.getSplittRedeem().getData().size() > 0) {
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittRedeem().getData());
                        mAdapter.notifyItemRangeInserted(previousCount, mWholeData.getSplittRedeem().getData().size());
                        previousCount = mDataList.size();
                    }
                    break;
                case 4:
                    if (mWholeData.getSplittView() != null && mWholeData.getSplittView().getPagination() != null && mWholeData.getSplittView().getPagination().getMaxPages() != null && mWholeData.getSplittView().getPagination().getMaxPages() > 0) {
                        maxPage = mWholeData.getSplittView().getPagination().getMaxPages();
                    }
                    if (mWholeData.getSplittView() != null && mWholeData.getSplittView().getData() != null && mWholeData.getSplittView().getData().size() > 0) {
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittView().getData());
                        mAdapter.notifyItemRangeInserted(previousCount, mWholeData.getSplittView().getData().size());
                        previousCount = mDataList.size();
                    }
                    break;
            }
        }

        setPagination();
    }

    /**
     * Appends the selected bucket of mCustomSplittData and then refreshes the whole list, because
     * this path does not track insert positions.
     */
    private void setAdapterForCustomSplitt() {
        if (pageNo == 1) {
            // Unlike setAdapter, no notify is sent here; the notifyDataSetChanged at the end
            // covers it when data is present.
            mDataList.clear();
        }

        if (mCustomSplittData != null) {
            switch (comingFromWhere) {
                case 1:

                    try {
                        // The bucket is serialized with Gson and parsed back as
                        // SplittRedeemSendAnswers, which lets its pagination and rows be read
                        // whatever type the response model declares for it. A bucket that does not
                        // fit that shape throws and is caught below, and no rows are added.
                        String data = ConvertToJson(mCustomSplittData.getSplittSend());

                        SplittRedeemSendAnswers splittRedeemSendAnswers = gson.fromJson(data, SplittRedeemSendAnswers.class);

                        if (splittRedeemSendAnswers != null && splittRedeemSendAnswers.getPagination() != null && splittRedeemSendAnswers.getPagination().getMaxPages() != null && splittRedeemSendAnswers.getPagination().getMaxPages() > 0) {
                            maxPage = splittRedeemSendAnswers.getPagination().getMaxPages();
                        }
                        // Rows are appended only when the parsed page has data; an empty page
                        // changes neither the list nor the empty-state view.
                        if (mCustomSplittData != null && splittRedeemSendAnswers != null && splittRedeemSendAnswers.getData() != null && splittRedeemSendAnswers.getData().size() > 0) {
                            binding.tvNoSplitts.setVisibility(View.GONE);
                            mDataList.addAll(splittRedeemSendAnswers.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        // Only for answered rows: when the answer type matches "Give_An_Answer",
                        // ignoring case, the adapter is switched to its answered display. Once
                        // set, it is never cleared.
                        if (mCustomSplittData.getAnswerType() != null && mCustomSplittData.getAnswerType().equalsIgnoreCase("Give_An_Answer")) {
                            mAdapter.setIsAnswered(true);
                        }
                        String data = ConvertToJson(mCustomSplittData.getSplittAnswers());

                        SplittRedeemSendAnswers splittRedeemSendAnswers = gson.fromJson(data, SplittRedeemSendAnswers.class);

                        if (splittRedeemSendAnswers != null && splittRedeemSendAnswers.getPagination() != null && splittRedeemSendAnswers.getPagination().getMaxPages() != null && splittRedeemSendAnswers.getPagination().getMaxPages() > 0) {
                            maxPage = splittRedeemSendAnswers.getPagination().getMaxPages();
                        }
                        if (mCustomSplittData != null && splittRedeemSendAnswers != null && splittRedeemSendAnswers.getData() != null && splittRedeemSendAnswers.getData().size() > 0) {
                            binding.tvNoSplitts.setVisibility(View.GONE);
                            mDataList.addAll(splittRedeemSendAnswers.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        String data = ConvertToJson(mCustomSplittData.getSplittRedeem());

                        SplittRedeemSendAnswers splittRedeemSendAnswers = gson.fromJson(data, SplittRedeemSendAnswers.class);

                        if (splittRedeemSendAnswers != null && splittRedeemSendAnswers.getPagination() != null && splittRedeemSendAnswers.getPagination().getMaxPages() != null && splittRedeemSendAnswers.getPagination().getMaxPages() > 0) {
                            maxPage = splittRedeemSendAnswers.getPagination().getMaxPages();
                        }
                        if (mCustomSplittData != null && splittRedeemSendAnswers != null && splittRedeemSendAnswers.getData() != null && splittRedeemSendAnswers.getData().size() > 0) {
                            binding.tvNoSplitts.setVisibility(View.GONE);
                            mDataList.addAll(splittRedeemSendAnswers.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        String data = ConvertToJson(mCustomSplittData.getSplittView());

                        SplittRedeemSendAnswers splittRedeemSendAnswers = gson.fromJson(data, SplittRedeemSendAnswers.class);

                        if (splittRedeemSendAnswers != null && splittRedeemSendAnswers.getPagination() != null && splittRedeemSendAnswers.getPagination().getMaxPages() != null && splittRedeemSendAnswers.getPagination().getMaxPages() > 0) {
                            maxPage = splittRedeemSendAnswers.getPagination().getMaxPages();
                        }
                        if (mCustomSplittData != null && splittRedeemSendAnswers != null && splittRedeemSendAnswers.getData() != null && splittRedeemSendAnswers.getData().size() > 0) {
                            binding.tvNoSplitts.setVisibility(View.GONE);
                            mDataList.addAll(splittRedeemSendAnswers.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

            // Runs after whichever case matched, so it also refreshes the list after page one
            // cleared it, even when the new page was empty.
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Serializes any object with the shared Gson; setAdapterForCustomSplitt relies on it for the
     * round-trip conversion, and gson must already be created in init.
     */
    public String ConvertToJson(Object object) {
        return gson.toJson(object);
    }

    private void setPagination() {
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's back arrow is registered for clicks in init.
        switch (v.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Tapping the details icon flips that row's expanded state; any other view id leaves the
        // data alone.
        switch (view.getId()) {
            case R.id.ivHideShowDetails:
                // position indexes mDataList directly, so it must come from the adapter that
                // renders that same list.
                if (mDataList.get(position).isMenuClicked()) {
                    mDataList.get(position).setMenuClicked(false);
                } else {
                    mDataList.get(position).setMenuClicked(true);
                }
                break;
        }

        // Refreshes every row after any item click, not just the one toggled.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRewardClick(String answer_id, int userId) {
        // The userId passed here is the answering user's numeric id, not the activity's userId
        // field.
        openBottomDialog(this, answer_id, userId);
    }


    /**
     * Builds a translucent dialog that spans the screen width, sits at the bottom and dims what
     * lies behind it by 0.75, for entering reward points and an expiry date. The userId parameter
     * hides the field of the same name inside this method.
     */
    private void openBottomDialog(Context context, String answer_id, int userId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().getAttributes().dimAmount = 0.75f;
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow();
        View dialoglayout = inflater
                .inflate(R.layout.layout_additional_splitt_points, null);
        // The dialog uses its own binding, named binding, which hides the activity binding inside
        // this method and its lambdas.
        LayoutAdditionalSplittPointsBinding binding = DataBindingUtil.bind(dialoglayout);
        mDialog.setContentView(binding.getRoot());
        mDialog.getWindow().setWindowAnimations(R.style.AnimationBottomPopUp);
        mDialog.show();

        binding.btnSubmit.setOnClickListener(v -> {
            // Submission needs non-empty points, and an expiry date that is no longer the
            // placeholder text (compared ignoring case); otherwise a toast explains what is
            // missing and the dialog stays open.
            if (binding.etSplittPoints.getText().toString().isEmpty()) {
                CommonUtils.showToast(context, getString(R.string.please_enter_splitt_points));
            } else if (binding.tvExpirationDate.getText().toString().equalsIgnoreCase(getString(R.string.expiry_date))) {
                CommonUtils.showToast(context, getString(R.string.enter_expiry_date));
            } else {
                mDialog.dismiss();
                // The answering user's id is sent as a string to become consumer_id. Points are
                // sent as entered, and the expiry date as the text shown, which the date picker
                // writes in the "yyyy-MM-dd HH:mm:ss" format.
                apiSendData("" + userId, answer_id, binding.tvExpirationDate.getText().toString(), binding.etSplittPoints.getText().toString());
            }
        });

        binding.tvExpirationDate.setOnClickListener(v -> {

            // Hides the keyboard so the date picker is not covered while the points field still
            // has focus.
            CommonUtils.hide_keyboard((Activity) context);
            DatePickerDialog dpd1 = showDialog(context, binding.tvExpirationDate);
            // Days before the date captured in init cannot be selected.
            dpd1.getDatePicker().setMinDate(currentDate.getTime());
            dpd1.show();
        });

        binding.ivCross.setOnClickListener(v -> mDialog.dismiss());

    }

    /**
     * Creates, without showing, a date picker that writes the chosen date into textView. textView
     * must be a MyTextView or a MyEditText, because any other type fails the cast when a date is
     * picked.
     */
    private DatePickerDialog showDialog(Context mContext, View textView) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar startDate = Calendar.getInstance();
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(mContext,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Only year, month and day are replaced, so the hour, minute and second in the
                    // output are those of the moment this dialog was created.
                    startDate.set(year, monthOfYear, dayOfMonth);

                    if (textView instanceof MyTextView) {
                        ((MyTextView) textView).setText(dateFormatter.format(startDate.getTime()));
                    } else {
                        ((MyEditText) textView).setText(dateFormatter.format(startDate.getTime()));
                    }
                }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH));

        // Replaces the initial year, month and day given to the constructor; month values are
        // zero-based, so 0 means January.
        fromDatePickerDialog.updateDate(2000, 0, 1);
        fromDatePickerDialog.setCancelable(true);
        return fromDatePickerDialog;
    }

    /**
     * Posts the reward for one answer. user_id is the activity's userId field, and consumer_id is
     * the answering user passed in from the dialog.
     */
    private void apiSendData(String consumerId, String id, String expireDate, String splittPoints) {
        if (Connectivity.isConnected(context)) {
            // Always shown, because this call is made only from the dialog and never while paging.
            Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("splitt_id", splittId);
            request.addProperty("consumer_id", consumerId);
            request.addProperty("answer_id", id);
            request.addProperty("expire_date", expireDate);
            request.addProperty("reward_point", splittPoints);

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAddRewardBusinessAnswer(request);
            call.enqueue(new retrofit2.Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    try {
                        if (response.body() != null) {
                            ServiceResponse serviceResponse = response.body();
                            // A 200 shows the server's message in an alert dialog; any other code
                            // with a message shows it as a toast, and this call has no branches
                            // for the 402, 405 or 426 body codes.
                            if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {

                                DialogUtils.showAlertDialog(context, serviceResponse.getMessage());

                            } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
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

                                // Only an error body with code 405 ends the session; other error
                                // codes just show their message.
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
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    // A failed network call only logs the error and closes the progress dialog, so
                    // the user gets no message and must open the reward dialog again.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });

        } else {
            // Offline, nothing is sent and the points entered are lost, because the dialog has
            // already been dismissed.
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

}
