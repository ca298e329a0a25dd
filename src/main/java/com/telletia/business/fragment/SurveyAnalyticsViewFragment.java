/*
 * Shows analytics for one survey item. It posts the user and item ids to the analytics endpoint,
 * then fills counts, average times, strength gauges, per-question answer tallies and a list of
 * people from the reply. The reply is kept in mWholeData, and the sent, answered, redeemed and
 * viewed tiles each switch mDataList and the gender, age and location pie charts to the matching
 * section of that stored reply without a new request. The list and graph tabs only toggle which of
 * those two views is visible. The export icon asks for storage permission where needed, renders
 * the scroll view to a file and offers it through a share chooser.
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
import android.widget.TextView;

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
import com.telletia.business.databinding.FragmentSurveyAnalyticsViewBinding;
import com.telletia.business.databinding.LayoutCellSurveyAnalyticsBinding;
import com.telletia.business.databinding.LayoutCellSurveyRatingBinding;
import com.telletia.business.databinding.LayoutCellSurveyYesNoBinding;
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
 * Must be hosted by a HomeActivity, because setToolbar casts the context to it, and the purchase
 * path also casts the context to BaseActivity. The fragment is its own click listener for the
 * toolbar icons, tiles and tabs, and it is the adapter's item-click callback, so every tap on this
 * screen comes back through onClick or onItemClick.
 */
public class SurveyAnalyticsViewFragment extends BaseFragment implements OnAnalyticsItemClick {

    /**
     * Created in onCreateView; every view access below goes through it, so nothing here may run
     * before onCreateView.
     */
    private FragmentSurveyAnalyticsViewBinding binding;
    private PrefManager prefManager;
    private AnalyticsViewAdapter mAdapter;
    /**
     * Read from the arguments; when false, the stored customer id replaces any user_id argument in
     * getData.
     */
    private boolean isOtherProfile;
    /**
     * Sent as user_id in the request and passed on to the feed screen by
     * startAnalyticsFeedActivity.
     */
    private String userId = "";
    private String splittId="";
    /**
     * Sent as page_number; each handler that reloads the list empties it first when this is 1.
     */
    private int pageNo = 1;
    /**
     * Taken from the pagination of whichever section was loaded last, and only when that section
     * reports more than zero pages; otherwise it keeps its previous value, starting at 1.
     */
    private int maxPage = 1;
    /**
     * The same list object is handed to the adapter in setUpRecycler, and every reload changes it
     * in place and then calls notifyDataSetChanged, so it must not be reassigned.
     */
    private List<SignUpData> mDataList = new ArrayList<>();
    /**
     * Data of the last reply with code 200; null until then, which is why the tile handlers check
     * it before use.
     */
    private ProSplittAnalyticsData mWholeData;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * 0 while the list tab is active and 1 for the graph tab; the "show more" link and the
     * empty-state text are only turned on when this is 0.
     */
    private int selectedTab=0;
    /**
     * Loaded once in setInitialControl and reused by unSelectAll whenever the tabs are reset.
     */
    private Typeface regularTypeface;


    /**
     * Runs before onCreateView, so context and prefManager are ready by the time getData reads the
     * stored customer id.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        prefManager = PrefManager.getInstance(context);
    }

    /**
     * Configures the host's shared toolbar: a back icon on the left and an export icon on the
     * right, both routed to onClick here. It also hides the footer.
     */
    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setImageResource(R.drawable.export_file);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().tvTitle.setText(getString(R.string.analytics_view));
        getToolBarBinding().ivLeft.setOnClickListener(this);
        getToolBarBinding().ivRight.setOnClickListener(this);
        getFooterBinding().getRoot().setVisibility(View.GONE);
        // With the footer hidden, the container's bottom margin is set to 0 so the content reaches
        // the bottom edge.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, 0);
    }

    /**
     * The order matters: getData must fill userId and splittId before the request is built,
     * setUpRecycler must create mAdapter before a reply reaches setUpUI, and setInitialControl
     * must load regularTypeface before a tab tap calls unSelectAll.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey_analytics_view, container, false);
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
     * A vertical list over mDataList, with this fragment as the item-click callback;
     * setHasFixedSize tells the RecyclerView that content changes do not resize the view itself.
     */
    private void setUpRecycler() {
        mLinearLayoutManager = new LinearLayoutManager(context);
        binding.rvSplittersWhoSent.setLayoutManager(mLinearLayoutManager);
        binding.rvSplittersWhoSent.setHasFixedSize(true);
        mAdapter = new AnalyticsViewAdapter(mDataList, this, context);
        binding.rvSplittersWhoSent.setAdapter(mAdapter);
    }

    /**
     * Resolves the ids for the request. Without arguments, isOtherProfile stays false and splittId
     * keeps its empty default.
     */
    private void getData() {
        if (getArguments() != null) {
            isOtherProfile = getArguments().getBoolean("is_other_profile");
            userId = getArguments().getString("user_id");
            splittId = getArguments().getString("splitt_id");


        }
        // For the user's own profile the stored customer id always wins. For example, arguments
        // with is_other_profile=false and user_id set still end with userId equal to prefManager's
        // customer id.
        if (!isOtherProfile) {
            userId = prefManager.getKeyCustomerId();
        }
    }

    /**
     * Builds a JSON body of user_id, splitt_id, page_number and a fixed page_size of 10, and sends
     * it asynchronously. The progress dialog is closed on both success and failure, and when
     * offline no request is made.
     */
    private void callAnalyticsViewApi() {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("splitt_id", splittId);
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", 10);
            Call<ProSplittAnalyticsResponse> call = ApiExecutor.getApiClient(context, false).apiProSplittAnalytics(request);
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<request>>>" + new Gson().toJson(request));
            // Retrofit on Android delivers these callbacks on the main thread, so the views and
            // the new Handler below can be used directly inside them.
            call.enqueue(new Callback<ProSplittAnalyticsResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProSplittAnalyticsResponse> call, @NonNull Response<ProSplittAnalyticsResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    try {
                        // A parsed body goes through the code checks: 200 renders, 405 logs out,
                        // 402 or 426 start the in-app purchase flow, and any other code only
                        // toasts a non-empty message.
                        if (response.body() != null) {
                            ProSplittAnalyticsResponse serviceResponse = response.body();
                            // Code 200 updates the screen. The message is shown as a toast only
                            // when it is non-empty.
                            if (serviceResponse != null && serviceResponse.getResponse_code() == 200) {
                                if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty())
                                    CommonUtils.showToast(context,serviceResponse.getMessage());
                                // Stored before setUpUI and before the chart runnable is posted,
                                // since both read mWholeData rather than the response.
                                mWholeData = serviceResponse.getData();
                                setUpUI();
                                Handler handler = new Handler();
                                // Charts are drawn 500 ms after the list and counts; the
                                // runnable's isAdded check covers a fragment that was removed
                                // within that delay.
                                handler.postDelayed(() -> mSetUpChartRunnable.run(), 500);

                            } else if (serviceResponse != null && serviceResponse.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();

                            }
                            else if (serviceResponse != null && serviceResponse.getResponse_code() == 402 || serviceResponse != null && serviceResponse.getResponse_code() == 426) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context,serviceResponse.getMessage());
                            }
                        } else if (response.errorBody() != null) {
                            // A non-2xx reply has no body but has an error body. It is parsed as
                            // APIErrorModel, and a parse failure leaves it null, so nothing is
                            // shown.
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // A 405 inside the error body logs out like the 405 in a normal
                                // body, but only after the alert with the server message has been
                                // shown.
                                if (apiErrorResponse.getResponse_code()==405) {
                                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while rendering, for example from setUpUI, is printed and
                        // dropped, so the screen keeps whatever had been set before it was thrown.
                        e.printStackTrace();
                    }
                }

                // Transport failures only log and close the dialog; the screen keeps its earlier
                // contents and the user sees no message.
                @Override
                public void onFailure(@NonNull Call<ProSplittAnalyticsResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            // Offline, only an alert is shown; no request is sent, so the screen stays empty until
            // it is reopened.
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }

    }

    /**
     * Draws the charts that the given section carries and leaves the others as they are, so
     * callers that switch sections run clearPieChart first.
     */
    private void setUpChartUI(SplittRedeemSendAnswers splitt) {
        if (splitt == null)
            return;
        // An analytics value that arrives as a String carries no counts and is skipped; any other
        // object is turned back into JSON text via toString and parsed into label-to-count pairs.
        if (splitt.getGenderAnalytics()!=null && !(splitt.getGenderAnalytics() instanceof String)) {
            try {
                HashMap<String, Integer> genderData = convertToHashMap(splitt.getGenderAnalytics().toString());
                setGenderData(genderData.entrySet());

            }catch (ClassCastException e){
                e.printStackTrace();
            }
        }
        if (splitt.getAgeAnalytics()!=null && !(splitt.getAgeAnalytics() instanceof String)) {
            try {
                HashMap<String, Integer> ageData = convertToHashMap(splitt.getAgeAnalytics().toString());
                setAgeData(ageData.entrySet());

            }catch (ClassCastException e){
                e.printStackTrace();
            }
        }
        // Location analytics map a group key to a list of cities, and the chart is skipped when
        // that map is null or empty.
        if (splitt.getLocationAnalytics()!=null && !splitt.getLocationAnalytics().isEmpty())
            setLocationData(splitt.getLocationAnalytics().entrySet());
    }
    private Runnable mSetUpChartRunnable=new Runnable() {
        @Override
        public void run() {
            // mWholeData is set before this is posted; a reply without a sent list has no charts,
            // and none are drawn once the screen has been left.
            if (isAdded() && mWholeData.getSplittSend() != null)
                setUpChartUI(mWholeData.getSplittSend());
        }
    };
    /**
     * Turns a JSON object's text into a map of key to int. For example, {"Male":3,"Female":2}
     * gives Male=3 and Female=2.
     */
    public HashMap<String, Integer> convertToHashMap(String jsonString){
        HashMap<String, Integer> myHashMap = new HashMap<>();
        try {
            JSONObject jObject = new JSONObject(jsonString);
            for (int i=0; i<jObject.length(); i++){
                // names() lists the object's keys, and the loop reads one key per index up to
                // length().
                String keyString = (String) jObject.names().get(i);
                Log.e("key String", keyString);
                myHashMap.put(keyString, jObject.getInt(keyString));
            }
        } catch (JSONException e) {
            // A JSONException, such as a non-numeric value or text that is not a JSON object, ends
            // the loop and the keys read so far are returned; unparsable input therefore yields an
            // empty map.
            e.printStackTrace();
        }
        return myHashMap;
    }


    /**
     * Builds one pie with a slice per city across all groups, sized by the city's count. The chart
     * setup matches the age and gender charts.
     */
    private void setLocationData(Set<Map.Entry<String, List<MyLocation>>> entriesLocation) {
        // Percent mode scales each slice by its share of the total. For example, counts 3 and 1
        // become 75% and 25%.
        binding.pcLocation.setUsePercentValues(true);
        binding.pcLocation.getDescription().setEnabled(false);
        binding.pcLocation.setExtraOffsets(5, 10, 5, 5);
        binding.pcLocation.setDragDecelerationFrictionCoef(0.95f);
        binding.pcLocation.setHoleColor(Color.WHITE);
        binding.pcLocation.setTransparentCircleColor(Color.WHITE);
        binding.pcLocation.setTransparentCircleAlpha(110);
        binding.pcLocation.setTransparentCircleRadius(61f);
        binding.pcLocation.setDrawCenterText(true);
        // -90 degrees puts the start of the first slice at the top of the circle.
        binding.pcLocation.setRotationAngle(-90);
        binding.pcLocation.setRotationEnabled(true);
        binding.pcLocation.setHighlightPerTapEnabled(true);
        binding.pcLocation.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        binding.pcLocation.setEntryLabelColor(ContextCompat.getColor(context,R.color.colorAccent));
        binding.pcLocation.setEntryLabelTextSize(8f);
        // Touch is turned off, so the rotation and tap-highlight settings above have no effect on
        // user gestures.
        binding.pcLocation.setTouchEnabled(false);
        int[] androidColors = getResources().getIntArray(R.array.androidcolors);
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (Map.Entry<String, List<MyLocation>> m : entriesLocation) {
            List<MyLocation> locations=m.getValue();
            for (MyLocation location:locations) {
                // The count arrives as text; a value that is not an integer throws
                // NumberFormatException here, and nothing in this method catches it.
                int value = Integer.parseInt(location.getCount());
                String key = location.getCity();
                // The colour index is the city's position inside its own group's list, not across
                // all slices. With two groups of two cities each, the colours run
                // androidColors[0], [1], [0], [1], and the colour array must be at least as long
                // as the longest group.
                int randomAndroidColor = androidColors[locations.indexOf(location)];
                entries.add(new PieEntry(value, key));
                colors.add(randomAndroidColor);
            }
        }
        // With the legend off and values hidden below, the city name on each slice is the only
        // text drawn on the chart.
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
        data.setValueTextColor(ContextCompat.getColor(context,R.color.colorAccent));
        binding.pcLocation.setData(data);
        // Disabling the hole makes a full pie, so the hole and transparent-circle settings above
        // are not visible.
        binding.pcLocation.setDrawHoleEnabled(false);
        // Clears any highlighted slice before invalidate redraws the chart with the new data.
        binding.pcLocation.highlightValues(null);
        binding.pcLocation.invalidate();


    }

    /**
     * Builds the age pie from label-to-count pairs. Slice order follows the iteration order of the
     * set that was passed in.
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
        binding.pcAge.setEntryLabelColor(ContextCompat.getColor(context,R.color.colorAccent));
        binding.pcAge.setEntryLabelTextSize(8f);
        binding.pcAge.setTouchEnabled(false);
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int[] androidColors = getResources().getIntArray(R.array.androidcolors);
        for (Map.Entry<String, Integer> m : entriesAge) {
            int value = m.getValue();
            String key = m.getKey();
            // Only the exact keys 18Years and 25Years (case ignored) keep their own labels; every
            // other key, including unknown ones, is shown as "40 Y".
            if (key.equalsIgnoreCase("18Years"))
                key="18 Y";
            else if (key.equalsIgnoreCase("25Years"))
                key="25 Y";
            else
             key="40 Y";
            entries.add(new PieEntry(value, key));
        }
        for (PieEntry entry:entries) {
            if (entry!=null) {
                // Colours are picked by the entry's index in the entries list, so the first slice
                // gets androidColors[0], the second androidColors[1], and so on.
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
        data.setValueTextColor(ContextCompat.getColor(context,R.color.colorAccent));
        binding.pcAge.setData(data);
        binding.pcAge.setDrawHoleEnabled(false);
        binding.pcAge.highlightValues(null);
        binding.pcAge.invalidate();

    }

    /**
     * Builds the gender pie in the same way as the age pie, with short labels and a fixed colour
     * for the third group.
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
        binding.pcGender.setEntryLabelColor(ContextCompat.getColor(context,R.color.colorAccent));
        binding.pcGender.setEntryLabelTextSize(8f);
        binding.pcGender.setTouchEnabled(false);
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int[] androidColors = getResources().getIntArray(R.array.androidcolors);
        for (Map.Entry<String, Integer> m : entriesGender) {
            int value = m.getValue();
           String key = m.getKey();
             // Male becomes M and Female becomes F (case ignored), and every other key is labelled
             // O.
             if (key.equalsIgnoreCase("Male"))
                 key="M";
             else if (key.equalsIgnoreCase("Female"))
                 key="F";
             else {
                 key="O";
             }
            entries.add(new PieEntry(value, key));
        }
        for (PieEntry entry:entries) {
            if (entry!=null) {
                // An O slice always uses dark_blue; M and F take the palette colour at their list
                // index. For example, with entries M, O, F the colours are androidColors[0],
                // dark_blue and androidColors[2].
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
        data.setValueTextColor(ContextCompat.getColor(context,R.color.colorAccent));
        binding.pcGender.setData(data);
        binding.pcGender.setDrawHoleEnabled(false);
        binding.pcGender.highlightValues(null);
        binding.pcGender.invalidate();
    }

    /**
     * Removes the data from all three charts, so a section that lacks some analytics does not
     * leave the previous section's pies on screen.
     */
    private void clearPieChart(){
        binding.pcLocation.clear();
        binding.pcAge.clear();
        binding.pcGender.clear();
    }

    /**
     * Renders the stored reply into the header, the survey blocks and the list, always using the
     * sent section for the list and pagination.
     */
    private void setUpUI() {
        if (pageNo == 1)
            mDataList.clear();
        // maxPage is changed only when the sent section reports a positive page count.
        if (mWholeData.getSplittSend() != null && mWholeData.getSplittSend().getPagination() != null &&
                mWholeData.getSplittSend().getPagination().getMaxPages() != null && mWholeData.getSplittSend().getPagination().getMaxPages() > 0)
            maxPage = mWholeData.getSplittSend().getPagination().getMaxPages();
        binding.tvCategory.setText(mWholeData.getCategoryName());
        setUIforSurvey(mWholeData);
        binding.tvSentValue.setText(mWholeData.getSplittSendCount());
        binding.tvAnsweredValue.setText(mWholeData.getSplittAnswersCount());
        binding.tvRedeemedValue.setText(mWholeData.getSplittRedeemCount());
        binding.tvViewedValue.setText(mWholeData.getSplittViewCount());
        // The average times are given in seconds and shown through AppUtils.formatSeconds; a null
        // value leaves the label's earlier text in place.
        if (mWholeData.getAverageResponseTime() != null)
            binding.tvResponseTime.setText(AppUtils.formatSeconds(mWholeData.getAverageResponseTime()));
        if (mWholeData.getAverageRedemptionTime() != null)
            binding.tvRedemptionTime.setText(AppUtils.formatSeconds(mWholeData.getAverageRedemptionTime()));
        // The two gauges move only when their value is present.
        if (mWholeData.getQuestionsstrength()!=null)
        binding.svQuestionStrength.speedTo(mWholeData.getQuestionsstrength());
        if (mWholeData.getQuestionsReward()!=null)
        binding.svRevertStrength.speedTo(mWholeData.getQuestionsReward());
        // The list is emptied on every reply, not only on page 1, so each reply replaces the list
        // completely.
        mDataList.clear();
        if (mWholeData != null && mWholeData.getSplittSend() != null && mWholeData.getSplittSend().getData() != null && mWholeData.getSplittSend().getData().size() > 0) {
            binding.tvNoSplitts.setVisibility(View.GONE);
            mDataList.addAll(mWholeData.getSplittSend().getData());
            // More than five items reveals "show more"; nothing in this method hides it again,
            // which is left to the tile and tab handlers.
            if (mDataList.size()>5)
                binding.tvShowMore.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoSplitts.setVisibility(View.VISIBLE);
        }

        // Code 1 marks the sent category for the adapter, the same code the sent tile sets in
        // onClick.
        mAdapter.comingFromWhere(1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The layout has five fixed question slots, each with an MCQ, a yes/no and a rating cell plus
     * a question label, and question i fills slot i.
     */
    private void setUIforSurvey(ProSplittAnalyticsData mWholeData) {
        LayoutCellSurveyAnalyticsBinding[] surveyAnalyticsBindings={binding.question1Mcq,binding.question2Mcq,binding.question3Mcq,binding.question4Mcq,binding.question5Mcq};
        LayoutCellSurveyYesNoBinding[] surveyYesNoBinding={binding.question1YesNo,binding.question2YesNo,binding.question3YesNo,binding.question4YesNo,binding.question5YesNo};
        LayoutCellSurveyRatingBinding[] surveyRatingBinding={binding.question1Rating,binding.question2Rating,binding.question3Rating,binding.question4Rating,binding.question5Rating};
        TextView[] textView={binding.tvQuestion1,binding.tvQuestion2,binding.tvQuestion3,binding.tvQuestion4,binding.tvQuestion5};
        // The type code chooses both the question list and the cell shown: "5" uses survey_zero
        // with the MCQ cell, "4" uses survey_one with the yes/no cell, and "6" uses survey_two
        // with the rating cell. Any other code leaves all slots as they are.
        switch (mWholeData.getIsYesNo()) {
            case "5"://mcq
                // Only as many slots as there are questions are set; the remaining slots keep
                // their layout defaults.
                for (int i =0; i<mWholeData.getSurvey_zero().size();i++) {
                    surveyYesNoBinding[i].rlSurveyYesNo.setVisibility(View.GONE);
                    surveyRatingBinding[i].llSurveyRating.setVisibility(View.GONE);
                    surveyAnalyticsBindings[i].llSurveyMcq.setVisibility(View.VISIBLE);
                    textView[i].setText(mWholeData.getSurvey_zero().get(i).getSurvey_question());
                    setDataForANswerMcq(mWholeData.getSurvey_zero().get(i),surveyAnalyticsBindings[i]);

                }

                break;
            case "4"://yesno
                for (int i =0; i<mWholeData.getSurvey_one().size();i++) {
                    surveyYesNoBinding[i].rlSurveyYesNo.setVisibility(View.VISIBLE);
                    surveyRatingBinding[i].llSurveyRating.setVisibility(View.GONE);
                    surveyAnalyticsBindings[i].llSurveyMcq.setVisibility(View.GONE);
                    textView[i].setText(mWholeData.getSurvey_one().get(i).getSurvey_question());
                    setDataForANswerYesNo(mWholeData.getSurvey_one().get(i),surveyYesNoBinding[i]);

                }
                break;

            case "6"://rating
                for (int i =0; i<mWholeData.getSurvey_two().size();i++) {
                    surveyRatingBinding[i].llSurveyRating.setVisibility(View.VISIBLE);
                    surveyYesNoBinding[i].rlSurveyYesNo.setVisibility(View.GONE);
                    surveyAnalyticsBindings[i].llSurveyMcq.setVisibility(View.GONE);
                    textView[i].setText(mWholeData.getSurvey_two().get(i).getSurvey_question());
                    setDataForANswerRating(mWholeData.getSurvey_two().get(i),surveyRatingBinding[i]);
                }
                break;
        }

    }

    /**
     * Fills the five MCQ values in scale order, from strongly disagree in tvValue0 to strongly
     * agree in tvValue4. Formatting with %s turns a null count into the text "null".
     */
    private void setDataForANswerMcq(ProSplittAnalyticsData.SurveyZeroBean surveyZeroBean, LayoutCellSurveyAnalyticsBinding binding) {
        binding.tvValue0.setText(String.format("%s",surveyZeroBean.getStrongly_disagree()));
        binding.tvValue1.setText(String.format("%s",surveyZeroBean.getDisagree()));
        binding.tvValue2.setText(String.format("%s",surveyZeroBean.getNuetral()));
        binding.tvValue3.setText(String.format("%s",surveyZeroBean.getAgree()));
        binding.tvValue4.setText(String.format("%s",surveyZeroBean.getStrongly_agree()));
    }
    /**
     * Fills the yes and no tallies for one yes/no question.
     */
    private void setDataForANswerYesNo(ProSplittAnalyticsData.SurveyOneBean surveyZeroBean, LayoutCellSurveyYesNoBinding binding) {
        binding.tvValueYes.setText(String.format("%s",surveyZeroBean.getYes()));
        binding.tvValueNo.setText(String.format("%s",surveyZeroBean.getNo()));
    }
    /**
     * Fills the star counts in order, one star in tvValue0 through five stars in tvValue4.
     */
    private void setDataForANswerRating(ProSplittAnalyticsData.SurveyTwoBean surveyTwoBean, LayoutCellSurveyRatingBinding binding) {

        binding.tvValue0.setText(String.format("%s",surveyTwoBean.getStar_one()));
        binding.tvValue1.setText(String.format("%s",surveyTwoBean.getStar_two()));
        binding.tvValue2.setText(String.format("%s",surveyTwoBean.getStar_three()));
        binding.tvValue3.setText(String.format("%s",surveyTwoBean.getStar_four()));
        binding.tvValue4.setText(String.format("%s",surveyTwoBean.getStar_five()));
    }

    /**
     * All four tiles and both tabs go to onClick; the sent tile has no case of its own there and
     * is handled by the default branch.
     */
    @Override
    public void setListeners() {
        binding.llAnswered.setOnClickListener(this);
        binding.llRedeemed.setOnClickListener(this);
        binding.llSent.setOnClickListener(this);
        binding.llViewed.setOnClickListener(this);
        binding.tvShowMore.setOnClickListener(this);
        binding.tvListView.setOnClickListener(this);
        binding.tvGraphView.setOnClickListener(this);
    }

    /**
     * The regular font is loaded from assets once here, while selectTab loads the semibold font on
     * each call.
     */
    @Override
    public void setInitialControl() {
        regularTypeface=Typeface.createFromAsset(Objects.requireNonNull(getContext()).getAssets(), "fonts/" + getString(R.string.itckabelregular));
    }

    /**
     * Each tile re-renders the list and the charts from the stored reply without a network call,
     * and records a category code for the adapter: sent 1, answered 2, redeemed 3, viewed 4.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;
            case R.id.ivRight:
                // Before Android M, permissions are granted at install time, so the export starts
                // at once.
                if (CheckPermission.checkIsMarshMallowVersion()) { // M or higher.
                    if (!CheckPermission.checkStoragePermission(context)) {

                        // Request code 112 is matched in onRequestPermissionsResult, which starts
                        // the export once permission is given.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);

                    } else
                        takeScreenShot();
                } else
                    takeScreenShot();
                break;
            // Reached by the sent tile and by any other id without a case. It highlights the sent
            // tile, resets the others and loads the sent section.
            default:
                clearPieChart();
                binding.tvShowMore.setVisibility(View.GONE);
                mAdapter.comingFromWhere(1);
                binding.llSent.setBackground(ContextCompat.getDrawable(context, R.drawable.light_selector_blue));
                binding.llViewed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                // Emptied before the null check, so if no reply has arrived yet the list is left
                // empty.
                if (pageNo == 1)
                    mDataList.clear();

                if (mWholeData != null) {
                    if (mWholeData.getSplittSend() != null && mWholeData.getSplittSend().getPagination() != null &&
                            mWholeData.getSplittSend().getPagination().getMaxPages() != null && mWholeData.getSplittSend().getPagination().getMaxPages() > 0)
                        maxPage = mWholeData.getSplittSend().getPagination().getMaxPages();

                    // Unlike the first load, charts are redrawn at once, after clearPieChart has
                    // removed the previous section's pies.
                    setUpChartUI(mWholeData.getSplittSend());
                    if (mWholeData.getSplittSend() != null && mWholeData.getSplittSend().getData() != null && mWholeData.getSplittSend().getData().size() > 0) {
                        mDataList.clear();
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittSend().getData());
                        // "show more" appears only with more than five items and the list tab
                        // active, so switching tiles in graph view keeps it hidden.
                        if (mDataList.size()>5&&selectedTab==0)
                            binding.tvShowMore.setVisibility(View.VISIBLE);
                    } else if (selectedTab==0){
                        binding.tvNoSplitts.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                break;
            // Same steps as the sent branch, using the redeemed section and category code 3.
            case R.id.llRedeemed:
                clearPieChart();
                binding.tvShowMore.setVisibility(View.GONE);
                mAdapter.comingFromWhere(3);
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context, R.drawable.light_selector_blue));
                binding.llViewed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llSent.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                if (pageNo == 1)
                    mDataList.clear();

                if (mWholeData != null) {
                    if (mWholeData.getSplittRedeem() != null && mWholeData.getSplittRedeem().getPagination() != null &&
                            mWholeData.getSplittRedeem().getPagination().getMaxPages() != null && mWholeData.getSplittRedeem().getPagination().getMaxPages() > 0)
                        maxPage = mWholeData.getSplittRedeem().getPagination().getMaxPages();
                    setUpChartUI(mWholeData.getSplittRedeem());
                    if (mWholeData.getSplittRedeem() != null && mWholeData.getSplittRedeem().getData() != null && mWholeData.getSplittRedeem().getData().size() > 0) {
                        mDataList.clear();
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittRedeem().getData());
                        if (mDataList.size()>5&&selectedTab==0)
                            binding.tvShowMore.setVisibility(View.VISIBLE);
                    } else if (selectedTab==0){
                        binding.tvNoSplitts.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                break;
            // Same steps as the sent branch, using the viewed section and category code 4.
            case R.id.llViewed:
                clearPieChart();
                binding.tvShowMore.setVisibility(View.GONE);
                mAdapter.comingFromWhere(4);
                binding.llViewed.setBackground(ContextCompat.getDrawable(context, R.drawable.light_selector_blue));
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llSent.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));

                if (pageNo == 1)
                    mDataList.clear();

                if (mWholeData != null) {
                    if (mWholeData.getSplittView() != null && mWholeData.getSplittView().getPagination() != null &&
                            mWholeData.getSplittView().getPagination().getMaxPages() != null && mWholeData.getSplittView().getPagination().getMaxPages() > 0)
                        maxPage = mWholeData.getSplittView().getPagination().getMaxPages();
                    setUpChartUI(mWholeData.getSplittView());
                    if (mWholeData != null && mWholeData.getSplittView() != null && mWholeData.getSplittView().getData() != null && mWholeData.getSplittView().getData().size() > 0) {
                        mDataList.clear();
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittView().getData());
                        if (mDataList.size()>5&&selectedTab==0)
                            binding.tvShowMore.setVisibility(View.VISIBLE);
                    } else if (selectedTab==0){
                        binding.tvNoSplitts.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Same steps as the sent branch, using the answered section and category code 2.
            case R.id.llAnswered:
                clearPieChart();
                binding.tvShowMore.setVisibility(View.GONE);
                mAdapter.comingFromWhere(2);
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context, R.drawable.light_selector_blue));
                binding.llViewed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llSent.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                if (pageNo == 1)
                    mDataList.clear();
                if (mWholeData != null) {
                    if (mWholeData.getSplittAnswers() != null && mWholeData.getSplittAnswers().getPagination() != null &&
                            mWholeData.getSplittAnswers().getPagination().getMaxPages() != null && mWholeData.getSplittAnswers().getPagination().getMaxPages() > 0)
                        maxPage = mWholeData.getSplittAnswers().getPagination().getMaxPages();
                    setUpChartUI(mWholeData.getSplittAnswers());
                    if (mWholeData != null && mWholeData.getSplittAnswers() != null && mWholeData.getSplittAnswers().getData() != null && mWholeData.getSplittAnswers().getData().size() > 0) {
                        mDataList.clear();
                        binding.tvNoSplitts.setVisibility(View.GONE);
                        mDataList.addAll(mWholeData.getSplittAnswers().getData());
                        if (mDataList.size()>5&&selectedTab==0)
                            binding.tvShowMore.setVisibility(View.VISIBLE);
                    } else if (selectedTab==0){
                        binding.tvNoSplitts.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                break;
            // Graph view hides the list, the empty-state text and "show more", and shows the chart
            // container; the data itself is not changed.
            case R.id.tvGraphView:
                unSelectAll();
                selectTab(binding.tvGraphView);
                selectedTab=1;
                binding.tvNoSplitts.setVisibility(View.GONE);
                binding.rvSplittersWhoSent.setVisibility(View.GONE);
                binding.llPieChart.setVisibility(View.VISIBLE);
                binding.tvShowMore.setVisibility(View.GONE);
                break;
            case R.id.tvListView:
                unSelectAll();
                selectTab(binding.tvListView);
                selectedTab=0;
                // The list is shown again, and the empty-state text is restored when the current
                // category has no items, so an empty category keeps showing its message.
                binding.rvSplittersWhoSent.setVisibility(View.VISIBLE);
                binding.tvNoSplitts.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
                // This restores "show more" under the same more-than-five rule that the tile
                // handlers use.
                if (mDataList!=null&&mDataList.size()>5)
                    binding.tvShowMore.setVisibility(View.VISIBLE);
                binding.llPieChart.setVisibility(View.GONE);
                break;

            // Opens the full feed for the category that was last chosen on the adapter.
            case R.id.tv_show_more:
                startAnalyticsFeedActivity();
                break;
        }
    }

    /**
     * Resets both tabs to no background, the regular font and grey text; selectTab then highlights
     * one of them.
     */
    private void unSelectAll() {
        binding.tvListView.setBackgroundResource(0);
        binding.tvListView.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvListView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
        binding.tvGraphView.setBackgroundResource(0);
        binding.tvGraphView.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvGraphView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
    }
    /**
     * The selected tab gets the tab background, the semibold font and white text.
     */
    private void selectTab(MyTextView view) {
        view.setBackgroundResource(R.drawable.bg_tab_home);
        view.setTypeface(Typeface.createFromAsset(Objects.requireNonNull(getContext()).getAssets(), "fonts/" + getString(R.string.itckabelsemibold)), Typeface.NORMAL);
        view.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
    }
    /**
     * Hands the feed screen the current category code and the same ids used for this screen's
     * request.
     */
    private void startAnalyticsFeedActivity() {
        Intent intent = new Intent(getActivity(), AnalyticsFeedActivity.class);
        intent.putExtra("coming_from", mAdapter.getComingFromWhere());
        // Always true here, because userId already holds the resolved id, whether it is the stored
        // one or the one passed in.
        intent.putExtra("is_other_profile", true);
        intent.putExtra("user_id", userId);
        intent.putExtra("splitt_id", splittId);
        startActivity(intent);
    }

    /**
     * A tap on ivHideShowDetails flips that row's isMenuClicked flag, and the whole list is
     * redrawn after a tap on any view.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ivHideShowDetails:
                if (mDataList.get(position).isMenuClicked())
                    mDataList.get(position).setMenuClicked(false);
                else
                    mDataList.get(position).setMenuClicked(true);
                break;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRewardClick(String id, int position) {

    }

    @Override
    public String getTAG() {
        return AnalyticsProSplittViewFragment.class.getSimpleName();
    }
    /**
     * TakePdfScreenshot renders the scroll view; on success the path it returns is shared as
     * application/pdf through a chooser, and on failure a toast reports the export error.
     */
    private void takeScreenShot() {
        SaveFileReponse saveFileReponse = new SaveFileReponse() {
            @Override
            public void onSuccess(String result) {
                File file=new File(result);
                Uri uri = Uri.fromFile(file);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("application/pdf");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sharingIntent, "Share File..."));

            }

            @Override
            public void onError(String error) {
                CommonUtils.showToast(context,getString(R.string.export_fail_error));
            }
        };
        new TakePdfScreenshot(context, saveFileReponse).execute(binding.scrollView);
    }

    /**
     * Handles only the storage request with code 112, sent from the export icon.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            try {
                // Only the first result, the read permission, is checked. If the request is
                // interrupted the arrays are empty, and the catch below absorbs the index error,
                // so nothing is shown.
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
