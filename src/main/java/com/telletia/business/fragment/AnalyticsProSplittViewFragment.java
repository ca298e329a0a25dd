/*
 * Loads the analytics of one splitt with a single Retrofit request and shows them: the question,
 * the yes and no answers, the counts, the average times, two gauges, a list of rows and three pie
 * charts (gender, age, location). onCreateView reads the arguments, sets up the toolbar, listeners
 * and adapter, and then sends the request. The reply is stored in mWholeData, which every later
 * click reads. Each category tile (sent, answered, redeemed, viewed) refills the shared mDataList
 * and redraws the charts from that category's section, while the list and graph tabs only switch
 * which of the two is visible. The toolbar export icon turns the scroll view into a PDF, asking
 * for storage permission first where needed, and shares it.
 */
package com.telletia.business.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.AnalyticsFeedActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.adapter.AnalyticsViewAdapter;
import com.telletia.business.databinding.FragmentProSplittAnalyticsViewBinding;
import com.telletia.business.interfaces.OnAnalyticsItemClick;
import com.telletia.business.interfaces.SaveFileReponse;
import com.telletia.business.utils.AppUtils;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CheckPermission;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.TakePdfScreenshot;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.request.MyLocation;
import com.telletia.business.webservices.response.ProSplittAnalyticsData;
import com.telletia.business.webservices.response.ProSplittAnalyticsResponse;
import com.telletia.business.webservices.response.SplittRedeemSendAnswers;
import com.telletia.business.widgets.MyTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click handling comes from two sources: view clicks are routed to onClick, and adapter row clicks
 * arrive through the OnAnalyticsItemClick callbacks.
 */
public class AnalyticsProSplittViewFragment extends BaseFragment implements OnAnalyticsItemClick {

    //pagination
    private int pageNo = 1;
    /**
     * Takes the pagination max pages of whichever section was last applied, but only when that
     * value is present and above zero; otherwise the previous value stays, starting at 1.
     */
    private int maxPage = 1;
    private Typeface regularTypeface;
    private PrefManager prefManager;
    /**
     * False when the arguments are missing or say so; getData then replaces userId with the
     * logged-in customer id.
     */
    private boolean isOtherProfile;
    /**
     * Both come from the fragment arguments; splittId stays "" when no arguments were passed.
     */
    private String userId = "", splittId = "";
    /**
     * Null until a reply with response code 200 arrives. Click cases that read it check for null
     * first, and the chart runnable only runs after it has been assigned.
     */
    private ProSplittAnalyticsData mWholeData;
    private FragmentProSplittAnalyticsViewBinding binding;
    private LinearLayoutManager mLinearLayoutManager;
    private AnalyticsViewAdapter mAdapter;
    /**
     * Rows for the currently selected category, given to the adapter. Every category switch clears
     * and refills this same list and then notifies the adapter, so it must not be replaced with a
     * new list.
     */
    private List<SignUpData> mDataList = new ArrayList<>();
    /**
     * 0 while the list tab is shown and 1 while the graph tab is shown. Category clicks read it to
     * decide whether the show-more and no-data texts may appear.
     */
    private int selectedTab = 0;

    @Override
    public String getTAG() {
        // Used as the log tag in the request and failure logs.
        return AnalyticsProSplittViewFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context and PrefManager are stored here because getData, which runs in onCreateView
        // after attach, reads prefManager to resolve the user id.
        this.context = context;
        prefManager = PrefManager.getInstance(context);
    }

    /**
     * Touches the binding (fbChangeLayout), so it must run after the layout is inflated, as
     * onCreateView does. It casts context to HomeActivity, so the fragment must be hosted by that
     * activity.
     */
    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);

        getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setImageResource(R.drawable.export_file);

        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().tvTitle.setText(getString(R.string.analytics_view));

        //set listeners
        getToolBarBinding().ivLeft.setOnClickListener(this);
        getToolBarBinding().ivRight.setOnClickListener(this);
        getFooterBinding().getRoot().setVisibility(View.GONE);

        binding.fbChangeLayout.setSelected(true);
        // The footer is hidden above, so the container's bottom margin is set to 0 to match.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, 0);
    }

    /**
     * The order of calls matters: the binding is inflated first because every later step uses it;
     * getData runs before the request that sends userId and splittId; and the adapter exists
     * before the asynchronous reply can notify it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_splitt_analytics_view, container, false);
        getData();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setToolbar();
        setListeners();
        setUpRecycler();
        setInitialControl();
        callAnalyticsViewApi();
        return binding.getRoot();
    }

    /**
     * Shows the question and four answers for the yes option (0) or the no option (1) and marks
     * the pressed button dark blue. It reads mWholeData, so callers only call it after a reply has
     * arrived.
     */
    private void selectTab(int position){
        setDataForYesNo(mWholeData, position);

        if(position == 0){
            binding.tvYes.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
            binding.tvNo.setBackgroundColor(ContextCompat.getColor(context, R.color.transparentBlack60));
        }else if(position == 1){
            binding.tvNo.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
            binding.tvYes.setBackgroundColor(ContextCompat.getColor(context, R.color.transparentBlack60));
        }
    }

    /**
     * The adapter gets mDataList and this fragment as its click listener, so row clicks come back
     * to onItemClick.
     */
    private void setUpRecycler() {
        //layout
        mLinearLayoutManager = new LinearLayoutManager(context);
        binding.rvSplittersWhoSent.setLayoutManager(mLinearLayoutManager);
        binding.rvSplittersWhoSent.setHasFixedSize(true);
        mAdapter = new AnalyticsViewAdapter(mDataList, this, context);
        binding.rvSplittersWhoSent.setAdapter(mAdapter);
    }

    /**
     * Example: with is_other_profile true and user_id "42", the request uses "42". With it false,
     * the stored customer id is used whatever user_id holds.
     */
    private void getData() {
        if (getArguments() != null) {
            isOtherProfile = getArguments().getBoolean("is_other_profile");
            userId = getArguments().getString("user_id");
            splittId = getArguments().getString("splitt_id");
        }

        if (!isOtherProfile) {
            userId = prefManager.getKeyCustomerId();
        }
    }

    /**
     * Offline, only an alert is shown and nothing is sent. Otherwise the request asks for page
     * pageNo, 10 rows per page, for userId and splittId, and both callbacks dismiss the progress
     * dialog.
     */
    private void callAnalyticsViewApi() {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("splitt_id", splittId);
            request.addProperty("page_number", pageNo);
            int pageSize = 10;
            request.addProperty("page_size", pageSize);

            final Call<ProSplittAnalyticsResponse> call = ApiExecutor.getApiClient(context, false).apiProSplittAnalytics(request);

            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<request>>>" + new Gson().toJson(request));

            // Retrofit on Android delivers these callbacks on the main thread, which is why the
            // views can be updated directly inside them.
            call.enqueue(new Callback<ProSplittAnalyticsResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProSplittAnalyticsResponse> call, @NonNull Response<ProSplittAnalyticsResponse> response) {
                    // Any exception thrown while applying the reply is only printed, so a
                    // malformed reply leaves the screen as it was, with the dialog already
                    // dismissed by the first step.
                    try {
                        //dismiss dialog
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        APIErrorModel apiErrorResponse;

                        // A non-null body means a successful HTTP status; what the screen does
                        // next depends on the response_code field inside the body.
                        if (response.body() != null) {
                            ProSplittAnalyticsResponse serviceResponse = response.body();
                            // Code 200 applies the data. The message is shown as a toast only
                            // when it is non-empty.
                            if (serviceResponse != null && serviceResponse.getResponse_code() == 200) {
                                if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty())
                                    CommonUtils.showToast(context, serviceResponse.getMessage());

                                mWholeData = serviceResponse.getData();

                                // Texts and rows are filled right away, while the charts are drawn
                                // 500 ms later by a Handler on the main looper; the runnable skips
                                // drawing if the fragment has been detached by then.
                                setUpUI();
                                Handler handler = new Handler();
                                handler.postDelayed(() -> {
                                    mSetUpChartRunnable.run();
                                }, 500);
                            } else if (serviceResponse != null && serviceResponse.getResponse_code() == 405) {
                                // Response code 405 sends the user to the login screen with the
                                // back stack cleared above it, runs clearData and finishes the
                                // host activity.
                                startActivity(new Intent(context, LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((serviceResponse != null && serviceResponse.getResponse_code() == 402)
                                    || (serviceResponse != null && serviceResponse.getResponse_code() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else {
                                if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                    CommonUtils.showToast(context, serviceResponse.getMessage());
                                }
                            }
                        } else if (response.errorBody() != null) {
                            // An error body that cannot be read or parsed leaves this null, and
                            // then nothing is shown to the user.
                            apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // A 405 in the error body also goes to login, but only after its
                                // message alert has been shown, because this check sits inside the
                                // message check.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    startActivity(new Intent(context, LoginActivity.class)
                                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
                public void onFailure(@NonNull Call<ProSplittAnalyticsResponse> call, @NonNull Throwable t) {
                    // A network or parsing failure is only logged; the user sees nothing but the
                    // progress dialog closing.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    //Hide progress
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Draws the charts for the sent section, the category selected by default after a reply.
     */
    private Runnable mSetUpChartRunnable = new Runnable() {
        @Override
        public void run() {
            // mWholeData is set before this is posted; a reply without a sent list has no charts,
            // and none are drawn once the screen has been left.
            if (isAdded() && mWholeData.getSplittSend() != null)
                setUpChartUI(mWholeData.getSplittSend());
        }
    };
    /**
     * Gender and age are accepted only when they are non-null and not a plain String. Their
     * toString() text is parsed as a JSON object of name-to-integer pairs, and text that isn't
     * such JSON yields an empty map and so an empty chart. The charts are not cleared here, so a
     * section that is null or empty leaves whatever the callers already cleared or drew.
     */
    private void setUpChartUI(SplittRedeemSendAnswers splitt) {
        if (splitt == null)
            return;
        if(splitt.getGenderAnalytics()!=null && !(splitt.getGenderAnalytics() instanceof String)) {
            try {
                HashMap<String, Integer> genderData = convertToHashMap(splitt.getGenderAnalytics().toString());
                setGenderData(genderData.entrySet());
            }catch (ClassCastException e){
                e.printStackTrace();
            }
        }

        if(splitt.getAgeAnalytics()!=null && !(splitt.getAgeAnalytics() instanceof String)) {
            try {
                HashMap<String, Integer> ageData = convertToHashMap(splitt.getAgeAnalytics().toString());
                setAgeData(ageData.entrySet());
            }catch (ClassCastException e){
                e.printStackTrace();
            }
        }

        if(splitt.getLocationAnalytics()!=null && !splitt.getLocationAnalytics().isEmpty()) {
            try {
                setLocationData(splitt.getLocationAnalytics().entrySet());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads each key with getInt, which also accepts numeric strings. Example:
     * {"Male":3,"Female":"1"} gives {Male=3, Female=1}. Invalid JSON, or a value that isn't a
     * number, stops reading and returns the pairs read so far, possibly none. The result is a
     * HashMap, so the chart's slice order follows hash order, not the JSON order.
     */
    public HashMap<String, Integer> convertToHashMap(String jsonString) {
        HashMap<String, Integer> myHashMap = new HashMap<>();
        try {
            JSONObject jObject = new JSONObject(jsonString);
            for(int i=0; i<jObject.length(); i++){
                String keyString = (String) jObject.names().get(i);
                Log.e("key String", keyString);
                myHashMap.put(keyString, jObject.getInt(keyString));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myHashMap;
    }
    /**
     * Draws one slice per city from every group, with its count parsed from text. Any parse error
     * or indexing error thrown here is caught by the caller's catch, which skips this chart.
     */
    private void setLocationData(Set<Map.Entry<String, List<MyLocation>>> entriesLocation) {

        // Percent mode is set, but dataSet.setDrawValues(false) below hides the value text, so
        // only the city labels appear on the slices.
        binding.pcLocation.setUsePercentValues(true);
        binding.pcLocation.getDescription().setEnabled(false);
        binding.pcLocation.setExtraOffsets(5, 10, 5, 5);
        binding.pcLocation.setDragDecelerationFrictionCoef(0.95f);

        binding.pcLocation.setHoleColor(Color.WHITE);
        binding.pcLocation.setTransparentCircleColor(Color.WHITE);
        binding.pcLocation.setTransparentCircleAlpha(110);

        binding.pcLocation.setTransparentCircleRadius(61f);

        binding.pcLocation.setDrawCenterText(true);

        binding.pcLocation.setRotationAngle(-90);
        binding.pcLocation.setRotationEnabled(true);
        binding.pcLocation.setHighlightPerTapEnabled(true);

        // The slices grow in vertically over 1400 ms each time data is applied.
        binding.pcLocation.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        binding.pcLocation.setEntryLabelColor(ContextCompat.getColor(context, R.color.colorAccent));
        binding.pcLocation.setEntryLabelTextSize(8f);
        binding.pcLocation.setTouchEnabled(false);

        int[] androidColors = getResources().getIntArray(R.array.androidcolors);
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();

        for (Map.Entry<String, List<MyLocation>> m : entriesLocation) {

            List<MyLocation> locations = m.getValue();
            for (MyLocation location : locations) {
                int value = Integer.parseInt(location.getCount());
                String key = location.getCity();

                // The colour comes from the location's position within its own group's list, so
                // the first city of every group gets androidColors[0]. A group longer than the
                // colour array throws here.
                int randomAndroidColor = androidColors[locations.indexOf(location)];

                entries.add(new PieEntry(value, key));
                colors.add(randomAndroidColor);
            }
        }

        // With the legend off, the slice labels are the only thing identifying each slice.
        binding.pcLocation.getLegend().setEnabled(false);

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(0f);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        data.setValueTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        binding.pcLocation.setData(data);

        binding.pcLocation.setDrawHoleEnabled(false);

        // undo all highlights
        binding.pcLocation.highlightValues(null);
        binding.pcLocation.invalidate();
    }

    /**
     * Maps the age keys to short labels: 18Years becomes "18 Y", 25Years becomes "25 Y", and any
     * other key becomes "40 Y". Example: {"18Years":4,"25Years":2,"40Years":2} gives slices of
     * 50%, 25% and 25%.
     */
    private void setAgeData(Set<Map.Entry<String, Integer>> entriesAge) {

        binding.pcAge.setUsePercentValues(true);
        binding.pcAge.getDescription().setEnabled(false);
        binding.pcAge.setExtraOffsets(5, 10, 5, 5);

        binding.pcAge.setDragDecelerationFrictionCoef(0.95f);

        binding.pcAge.setHoleColor(Color.WHITE);
        binding.pcAge.setTransparentCircleColor(Color.WHITE);
        binding.pcAge.setTransparentCircleAlpha(110);

        binding.pcAge.setTransparentCircleRadius(61f);

        binding.pcAge.setDrawCenterText(true);

        binding.pcAge.setRotationAngle(-90);
        binding.pcAge.setRotationEnabled(true);
        binding.pcAge.setHighlightPerTapEnabled(true);

        binding.pcAge.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        binding.pcAge.setEntryLabelColor(ContextCompat.getColor(context, R.color.colorAccent));
        binding.pcAge.setEntryLabelTextSize(8f);
        binding.pcAge.setTouchEnabled(false);

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int[] androidColors = getResources().getIntArray(R.array.androidcolors);

        for (Map.Entry<String, Integer> m : entriesAge) {
            int value = m.getValue();
            String key = m.getKey();

            if (key.equalsIgnoreCase("18Years")) {
                key = "18 Y";
            } else if (key.equalsIgnoreCase("25Years")) {
                key = "25 Y";
            } else {
                key = "40 Y";
            }

            entries.add(new PieEntry(value, key));
        }

        // Colours follow slice positions 0, 1, 2 in the colour array. Because the entries come
        // from a HashMap, which age gets which colour depends on hash order, not on the age.
        for (PieEntry entry : entries) {
            if (entry != null) {
                int randomAndroidColor = androidColors[entries.indexOf(entry)];
                colors.add(randomAndroidColor);
            }
        }

        binding.pcAge.getLegend().setEnabled(false);

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(0f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        data.setValueTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        binding.pcAge.setData(data);

        binding.pcAge.setDrawHoleEnabled(false);

        // undo all highlights
        binding.pcAge.highlightValues(null);
        binding.pcAge.invalidate();
    }

    /**
     * Male becomes "M", Female becomes "F", and any other key becomes "O". Example:
     * {"Male":3,"Female":1} gives M 75% and F 25%.
     */
    private void setGenderData(Set<Map.Entry<String, Integer>> entriesGender) {

        binding.pcGender.setUsePercentValues(true);
        binding.pcGender.getDescription().setEnabled(false);
        binding.pcGender.setExtraOffsets(5, 10, 5, 5);

        binding.pcGender.setDragDecelerationFrictionCoef(0.95f);

        binding.pcGender.setHoleColor(Color.WHITE);
        binding.pcGender.setTransparentCircleColor(Color.WHITE);
        binding.pcGender.setTransparentCircleAlpha(110);

        binding.pcGender.setTransparentCircleRadius(61f);

        binding.pcGender.setDrawCenterText(true);

        binding.pcGender.setRotationAngle(-90);
        binding.pcGender.setRotationEnabled(true);
        binding.pcGender.setHighlightPerTapEnabled(true);

        binding.pcGender.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        binding.pcGender.setEntryLabelColor(ContextCompat.getColor(context, R.color.colorAccent));
        binding.pcGender.setEntryLabelTextSize(8f);
        binding.pcGender.setTouchEnabled(false);

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int[] androidColors = getResources().getIntArray(R.array.androidcolors);

        for (Map.Entry<String, Integer> m : entriesGender) {
            int value = m.getValue();
            String key = m.getKey();

            if (key.equalsIgnoreCase("Male")) {
                key = "M";// data for male
            } else if (key.equalsIgnoreCase("Female")) {
                key = "F"; // data for female
            } else {
                key = "O"; // data for neither;
            }
            entries.add(new PieEntry(value, key));
        }

        for (PieEntry entry : entries) {
            if (entry != null) {
                // The "O" slice is always dark blue; M and F take the array colour at their
                // position among the entries.
                int randomAndroidColor = "O".equals(entry.getLabel())
                        ? ContextCompat.getColor(context, R.color.dark_blue)
                        : androidColors[entries.indexOf(entry)];
                colors.add(randomAndroidColor);
            }
        }

        binding.pcGender.getLegend().setEnabled(false);

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(0f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        data.setValueTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        binding.pcGender.setData(data);

        binding.pcGender.setDrawHoleEnabled(false);

        // undo all highlights
        binding.pcGender.highlightValues(null);
        binding.pcGender.invalidate();
    }

    /**
     * Removes the data from all three charts, so they stay blank until setUpChartUI supplies a
     * section with data.
     */
    private void clearPieChart() {
        binding.pcLocation.clear();
        binding.pcAge.clear();
        binding.pcGender.clear();
    }

    /**
     * Runs right after mWholeData is assigned, so mWholeData is non-null here. It also resets the
     * list to the sent category, matching adapter mode 1 and the default click branch.
     */
    private void setUpUI() {

        //check pagination
        if (pageNo == 1) {
            mDataList.clear();
        }

        if (mWholeData.getSplittSend() != null) {
            if (mWholeData.getSplittSend().getPagination() != null &&
                    mWholeData.getSplittSend().getPagination().getMaxPages() != null &&
                    mWholeData.getSplittSend().getPagination().getMaxPages() > 0) {
                maxPage = mWholeData.getSplittSend().getPagination().getMaxPages();
            }
        }

        //category
        binding.tvQuestion.setText(mWholeData.getQuestionTitle());
        binding.tvCategory.setText(mWholeData.getCategoryName());

        //options
        binding.tvYes.setText(String.format("%s : %s", getString(R.string.yes_small), mWholeData.getOptionYes()));
        binding.tvNo.setText(String.format("%s : %s", getString(R.string.no_small), mWholeData.getOptionNo()));

        // Only the yes texts are filled here; the button colours are set only when the user taps
        // yes or no through selectTab.
        setDataForYesNo(mWholeData, 0);
        //set sent, answered, redeemed, viewed counts
        binding.tvSentValue.setText(mWholeData.getSplittSendCount());
        binding.tvAnsweredValue.setText(mWholeData.getSplittAnswersCount());
        binding.tvRedeemedValue.setText(mWholeData.getSplittRedeemCount());
        binding.tvViewedValue.setText(mWholeData.getSplittViewCount());

        //set average times, question strength and reward
        if (mWholeData.getAverageResponseTime() != null) {
            // Both average times are in seconds and formatted by AppUtils.formatSeconds; a null
            // value leaves the previous text in place.
            binding.tvResponseTime.setText(AppUtils.formatSeconds(mWholeData.getAverageResponseTime()));
        }

        if (mWholeData.getAverageRedemptionTime() != null) {
            binding.tvRedemptionTime.setText(AppUtils.formatSeconds(mWholeData.getAverageRedemptionTime()));
        }

        if (mWholeData.getQuestionsstrength() != null) {
            binding.svQuestionStrength.speedTo(mWholeData.getQuestionsstrength());
        }

        if (mWholeData.getQuestionsReward() != null) {
            binding.svRevertStrength.speedTo(mWholeData.getQuestionsReward());
        }

        //splitters the splitt was sent to
        mDataList.clear();
        if (mWholeData != null && mWholeData.getSplittSend() != null && mWholeData.getSplittSend().getData() != null && mWholeData.getSplittSend().getData().size() > 0) {
            binding.tvNoSplitts.setVisibility(View.GONE);
            mDataList.addAll(mWholeData.getSplittSend().getData());
            // More than 5 rows reveals the show-more link (for example, 6 rows shows it). This
            // method never hides it, so it keeps whatever visibility it had before.
            if(mDataList.size() > 5){
                binding.tvShowMore.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvNoSplitts.setVisibility(View.VISIBLE);
        }

        mAdapter.comingFromWhere(1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field of the same name. Positions other than 0 and 1 leave every
     * text unchanged.
     */
    private void setDataForYesNo(ProSplittAnalyticsData mWholeData, int position) {

        switch (position){
            case 0://Yes
                binding.tvQuestionYesNo.setText(mWholeData.getQuestionOne());
                binding.etAnswerOne.setText(mWholeData.getAnswerAy());
                binding.etAnswerTwo.setText(mWholeData.getAnswerBy());
                binding.etAnswerThree.setText(mWholeData.getAnswerCy());
                binding.etAnswerFour.setText(mWholeData.getAnswerDy());
                break;
            case 1: //No
                binding.tvQuestionYesNo.setText(mWholeData.getQuestionTwo());
                binding.etAnswerOne.setText(mWholeData.getAnswerAn());
                binding.etAnswerTwo.setText(mWholeData.getAnswerBn());
                binding.etAnswerThree.setText(mWholeData.getAnswerCn());
                binding.etAnswerFour.setText(mWholeData.getAnswerDn());
                break;
        }
    }

    @Override
    public void setListeners() {
        binding.llAnswered.setOnClickListener(this);
        binding.llRedeemed.setOnClickListener(this);
        binding.llSent.setOnClickListener(this);
        binding.llViewed.setOnClickListener(this);
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        binding.tvShowMore.setOnClickListener(this);

        binding.fbChangeLayout.setOnClickListener(this);
        binding.tvListView.setOnClickListener(this);
        binding.tvGraphView.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {
        // Requires an attached context. This regular font is reapplied by unSelectAll to whichever
        // tab is not selected.
        regularTypeface = Typeface.createFromAsset(Objects.requireNonNull(getContext()).getAssets(), "fonts/" + getString(R.string.itckabelregular));
    }

    @Override
    public void onClick(View v) {
        // The category codes passed to comingFromWhere are 1 for sent, 2 for answered, 3 for
        // redeemed and 4 for viewed. The same code is forwarded to the feed screen by show-more.
        switch (v.getId()) {
            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;
            case R.id.ivRight:
                // On Marshmallow and later without storage permission, the export waits for
                // request code 112 to be granted in onRequestPermissionsResult; otherwise it runs
                // at once.
                if (CheckPermission.checkIsMarshMallowVersion()) {
                    if (!CheckPermission.checkStoragePermission(context)) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                    } else {
                        takeScreenShot();
                    }
                } else {
                    takeScreenShot();
                }
                break;
            case R.id.llAnswered:
                // All three charts are cleared first, so if this section has no analytics the
                // charts stay empty instead of showing the previous category.
                clearPieChart();
                binding.tvShowMore.setVisibility(View.GONE);

                mAdapter.comingFromWhere(2);
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context,R.drawable.light_selector_blue));
                binding.llViewed.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));
                binding.llSent.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));

                //check pagination
                if (pageNo == 1) {
                    mDataList.clear();
                }

                if (mWholeData != null) {
                    if (mWholeData.getSplittAnswers() != null) {
                        if(mWholeData.getSplittAnswers().getPagination() != null &&
                                mWholeData.getSplittAnswers().getPagination().getMaxPages() != null &&
                                mWholeData.getSplittAnswers().getPagination().getMaxPages() > 0) {
                            maxPage = mWholeData.getSplittAnswers().getPagination().getMaxPages();
                        }
                    }
                    // The charts are rebuilt even while the list tab is showing; they stay hidden
                    // until the graph tab is chosen.
                    setUpChartUI(mWholeData.getSplittAnswers());
                    if(mWholeData!=null && mWholeData.getSplittAnswers() != null && mWholeData.getSplittAnswers().getData() != null
                            && mWholeData.getSplittAnswers().getData().size() > 0) {
                        mDataList.clear();
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittAnswers().getData());
                        // Show-more appears only in the list tab with more than 5 rows. In the
                        // graph tab it stays hidden, and tvListView brings it back later.
                        if(mDataList.size() > 5 && selectedTab == 0){
                            binding.tvShowMore.setVisibility(View.VISIBLE);}
                    } else{if(selectedTab == 0){binding.tvNoSplitts.setVisibility(View.VISIBLE);}}
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.llRedeemed:
                // Works like the answered case, but reads the redeem section and uses adapter mode
                // 3.
                clearPieChart();
                binding.tvShowMore.setVisibility(View.GONE);

                mAdapter.comingFromWhere(3);
                // set selected layout backgrounds
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context,R.drawable.light_selector_blue));
                binding.llViewed.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));
                binding.llSent.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));

                //check pagination
                if (pageNo == 1) {
                    mDataList.clear();
                }

                if (mWholeData != null) {
                    if (mWholeData.getSplittRedeem() != null) {
                        if(mWholeData.getSplittRedeem().getPagination() != null &&
                                mWholeData.getSplittRedeem().getPagination().getMaxPages() != null &&
                                mWholeData.getSplittRedeem().getPagination().getMaxPages() > 0) {
                            maxPage = mWholeData.getSplittRedeem().getPagination().getMaxPages();
                        }
                    }
                    setUpChartUI(mWholeData.getSplittRedeem());
                    if(mWholeData.getSplittRedeem() != null && mWholeData.getSplittRedeem().getData() != null
                            && mWholeData.getSplittRedeem().getData().size() > 0) {
                        mDataList.clear();
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittRedeem().getData());
                        if(mDataList.size() > 5 && selectedTab == 0){
                            binding.tvShowMore.setVisibility(View.VISIBLE);}
                    } else{if(selectedTab == 0){binding.tvNoSplitts.setVisibility(View.VISIBLE);}}
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.llViewed:
                // Works like the answered case, but reads the view section and uses adapter mode
                // 4.
                clearPieChart();
                binding.tvShowMore.setVisibility(View.GONE);
                mAdapter.comingFromWhere(4);


                // set selected layout backgrounds
                binding.llViewed.setBackground(ContextCompat.getDrawable(context,R.drawable.light_selector_blue));
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));
                binding.llSent.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));

                //check pagination
                if (pageNo == 1) {
                    mDataList.clear();
                }

                if (mWholeData != null) {
                    if (mWholeData.getSplittView() != null) {
                        if(mWholeData.getSplittView().getPagination() != null &&
                                mWholeData.getSplittView().getPagination().getMaxPages() != null &&
                                mWholeData.getSplittView().getPagination().getMaxPages() > 0) {
                            maxPage = mWholeData.getSplittView().getPagination().getMaxPages();
                        }
                    }
                    setUpChartUI(mWholeData.getSplittView());

                    if(mWholeData != null && mWholeData.getSplittView() != null && mWholeData.getSplittView().getData() != null
                            && mWholeData.getSplittView().getData().size() > 0) {
                        mDataList.clear();
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittView().getData());
                        if (mDataList.size() > 5 && selectedTab == 0) {
                            binding.tvShowMore.setVisibility(View.VISIBLE);
                        }
                    } else{if(selectedTab == 0){binding.tvNoSplitts.setVisibility(View.VISIBLE);}}
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvGraphView:
                // Only visibility and tab styling change here; the rows and charts already built
                // for the current category are kept.
                unSelectAll();
                selectTab(binding.tvGraphView);
                selectedTab = 1;

                binding.tvNoSplitts.setVisibility(View.GONE);
                binding.rvSplittersWhoSent.setVisibility(View.GONE);
                binding.llPieChart.setVisibility(View.VISIBLE);
                binding.tvShowMore.setVisibility(View.GONE);
                break;
            case R.id.tvListView:
                unSelectAll();
                selectTab(binding.tvListView);
                selectedTab = 0;

                // The rows are shown again, and the no-data text is restored when the current
                // category has no rows.
                binding.rvSplittersWhoSent.setVisibility(View.VISIBLE);
                // mDataList still holds the rows of the selected category, because category clicks
                // refill it whichever tab is showing.
                binding.tvNoSplitts.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
                if(mDataList!=null && mDataList.size() > 5){
                    binding.tvShowMore.setVisibility(View.VISIBLE);
                }
                binding.llPieChart.setVisibility(View.GONE);
                break;
            case R.id.tvNo:
                // Before the first reply there is nothing to show for the yes or no option, so the
                // tap is ignored.
                if (mWholeData != null) {
                    selectTab(1);
                }
                break;
            case R.id.tvYes:
                if (mWholeData != null) {
                    selectTab(0);
                }
                break;
            case R.id.tv_show_more:
                // Opens the full feed for the current category; the list here keeps all rows, and
                // the show-more link appears only when there are more than 5.
                startAnalyticsFeedActivity();
                break;
            default:
                // Handles llSent and any other id without its own case: it selects the sent
                // category with adapter mode 1, in the same steps as the other categories.
                clearPieChart();
                binding.tvShowMore.setVisibility(View.GONE);

                mAdapter.comingFromWhere(1);
                // set selected layout backgrounds
                binding.llSent.setBackground(ContextCompat.getDrawable(context,R.drawable.light_selector_blue));
                binding.llViewed.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context,R.drawable.dark_blue_selecter));

                //check pagination
                if (pageNo == 1) {
                    mDataList.clear();
                }

                if (mWholeData != null) {
                    if (mWholeData.getSplittSend() != null) {
                        if(mWholeData.getSplittSend().getPagination() != null &&
                                mWholeData.getSplittSend().getPagination().getMaxPages() != null &&
                                mWholeData.getSplittSend().getPagination().getMaxPages() > 0) {
                            maxPage = mWholeData.getSplittSend().getPagination().getMaxPages();
                        }
                    }

                    setUpChartUI(mWholeData.getSplittSend());

                    if(mWholeData.getSplittSend()!=null && mWholeData.getSplittSend().getData() != null
                            && mWholeData.getSplittSend().getData().size() > 0) {
                        mDataList.clear();
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittSend().getData());
                        if(mDataList.size() > 5 && selectedTab == 0){
                            binding.tvShowMore.setVisibility(View.VISIBLE);}
                    } else {if(selectedTab == 0){binding.tvNoSplitts.setVisibility(View.VISIBLE);}}
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void unSelectAll() {
        // A background resource of 0 removes the background; both tabs go back to the regular font
        // and grey text before one is selected.
        binding.tvListView.setBackgroundResource(0);
        binding.tvListView.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvListView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));

        binding.tvGraphView.setBackgroundResource(0);
        binding.tvGraphView.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvGraphView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
    }

    /**
     * Styles a list or graph tab as selected. Unlike selectTab(int), which switches the yes and no
     * answers, it loads the semibold font from assets on every call.
     */
    private void selectTab(MyTextView view) {

        view.setBackgroundResource(R.drawable.bg_tab_home);
        view.setTypeface(Typeface.createFromAsset
                (Objects.requireNonNull(getContext()).getAssets(), "fonts/" + getString(R.string.itckabelsemibold)), Typeface.NORMAL);
        view.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
    }

    /**
     * Passes the current category code together with the already-resolved userId and splittId, and
     * always sets is_other_profile to true.
     */
    private void startAnalyticsFeedActivity() {
        Intent intent = new Intent(getActivity(), AnalyticsFeedActivity.class);
        intent.putExtra("coming_from", mAdapter.getComingFromWhere());
        intent.putExtra("is_other_profile", true);
        intent.putExtra("user_id", userId);
        intent.putExtra("splitt_id", splittId);
        startActivity(intent);
    }

    /**
     * Tapping a row's details icon flips that row's isMenuClicked flag. Every click, whatever view
     * it came from, then refreshes the whole list. The position must be a valid index into
     * mDataList.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ivHideShowDetails:
                if (mDataList.get(position).isMenuClicked()) {
                    mDataList.get(position).setMenuClicked(false);
                } else {
                    mDataList.get(position).setMenuClicked(true);
                }
                break;
        }
        //Refresh recycler adapter
        mAdapter.notifyDataSetChanged();
    }

    @Override 
    public void onRewardClick(String id, int position) {

    }

    /**
     * TakePdfScreenshot renders binding.scrollView and reports back through the callback. On
     * success, the result is treated as a file path and shared as a PDF through the system
     * chooser.
     */
    private void takeScreenShot() {
        SaveFileReponse saveFileReponse = new SaveFileReponse() {
            @Override
            public void onSuccess(String result) {
                File file = new File(result);
                Uri uri = Uri.fromFile(file);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share File..."));
            }

            @Override
            public void onError(String error) {
                CommonUtils.showToast(context, getString(R.string.export_fail_error));
            }
        };
        new TakePdfScreenshot(context, saveFileReponse).execute(binding.scrollView);
    }

    /**
     * Only request code 112 is handled, and only the first permission, read storage, is checked.
     * Example: read granted and write denied still exports. An empty result array, as when the
     * request is cancelled, throws an exception here that is caught, and no message is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            try {
                if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    takeScreenShot();
                } else {
                    DialogUtils.showAlertDialog(context, getString(R.string.storage_permission));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
