/*
 * Loads the analytics of one splitt from the server and shows its totals, the question with its
 * answer counts, a list of recipients for the chosen tab and, for the sent group, pie charts of
 * gender, age and location. onCreateView reads the arguments, wires the toolbar, listeners and
 * list, then fires one request. Its success handler stores the payload in mWholeData, fills the
 * sent tab through setUpUI and posts mSetUpChartRunnable to draw the charts half a second later.
 * The tab handlers in onClick rebuild the shared mDataList from the matching section of
 * mWholeData, and the adapter renders that list in place. The export icon turns the scroll view
 * into a PDF and shares it, asking for storage permission first where needed, and a row's reward
 * action opens a bottom dialog whose submit posts reward points for that answer.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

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
import com.telletia.business.databinding.FragmentAnalyticsViewBinding;
import com.telletia.business.databinding.LayoutAdditionalSplittPointsBinding;
import com.telletia.business.interfaces.OnAnalyticsItemClick;
import com.telletia.business.interfaces.SaveFileReponse;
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
import com.telletia.business.webservices.response.AnalyticsData;
import com.telletia.business.webservices.response.AnalyticsResponse;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.SplittRedeemSendAnswers;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyTextView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the row callback for AnalyticsViewAdapter through OnAnalyticsItemClick. It is also the
 * click listener for the toolbar icons, the tab layouts and the show-more text, and all of those
 * clicks are routed into onClick by view id.
 */
public class AnalyticsViewFragment extends BaseFragment implements OnAnalyticsItemClick {
    private PrefManager prefManager;
    private FragmentAnalyticsViewBinding binding;
    /**
     * Both ids start as empty strings and are sent as user_id and splitt_id. getData overwrites
     * them from the arguments, and for the owner's own profile it overwrites userId again from
     * stored preferences.
     */
    private String userId = "", splittId = "";
    /**
     * pageNo is only ever set to 1 in this class, so each analytics request asks for the first
     * page and every refill clears the list first. maxPage takes the pagination's max page count
     * whenever a section reports a positive one.
     */
    private int pageNo = 1, maxPage = 1;
    private Gson gson;
    /**
     * True when the arguments mark the profile as someone else's; false keeps userId on the stored
     * customer id.
     */
    private boolean isOtherProfile;
    private AnalyticsViewAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The same list instance is handed to the adapter in setUpRecycler. Every refill therefore
     * clears and fills it in place and then notifies the adapter; assigning a new list here would
     * leave the adapter showing the old one.
     */
    private List<SignUpData> mDataList = new ArrayList<>();
    /**
     * Payload of the last 200 response that carried a message, and null until then. setUpUI, the
     * tab handlers and the chart runnable all read their sections from it, and it is not refetched
     * when tabs change.
     */
    private AnalyticsData mWholeData;
    /**
     * The moment getData ran, used as the earliest date the reward expiration picker allows.
     */
    private Date currentDate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context is kept from attach because the async callbacks, dialogs and the casts to
        // HomeActivity and BaseActivity all go through it.
        this.context = context;
        // prefManager must exist before onCreateView, because getData reads the stored customer id
        // from it.
        prefManager = PrefManager.getInstance(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_analytics_view, container, false);
        // getData runs first because it creates gson and resolves userId and splittId, which the
        // request and the JSON round-trips need.
        getData();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setToolbar();
        setListeners();
        // The adapter must exist before the request is sent, because the response handler calls
        // setUpUI, which updates and notifies it.
        setUpRecycler();
        setInitialControl();
        // The request runs asynchronously, so the view is returned at once and filled in when the
        // response arrives.
        callAnalyticsViewApi();
        return binding.getRoot();
    }

    private void setUpRecycler() {
        mLinearLayoutManager = new LinearLayoutManager(context);
        binding.rvSplittersWhoSent.setLayoutManager(mLinearLayoutManager);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions.
        binding.rvSplittersWhoSent.setHasFixedSize(true);
        // The adapter holds mDataList itself and reports row taps and reward taps back to this
        // fragment.
        mAdapter = new AnalyticsViewAdapter(mDataList, this, context);
        binding.rvSplittersWhoSent.setAdapter(mAdapter);
    }

    /**
     * Reads the launch arguments and captures the current time. With no arguments isOtherProfile
     * stays false, so the stored customer id is used and splittId stays empty. With arguments that
     * lack a key, getString gives null for that id.
     */
    private void getData() {
        gson = new Gson();
        if (getArguments() != null) {
            isOtherProfile = getArguments().getBoolean("is_other_profile");
            userId = getArguments().getString("user_id");
            splittId = getArguments().getString("splitt_id");
        }
        // For the owner's own analytics the stored customer id wins over any user_id argument.
        if (!isOtherProfile) {
            userId = prefManager.getKeyCustomerId();
        }

        Calendar calendar = Calendar.getInstance();
        currentDate = calendar.getTime();
    }

    /**
     * Posts user_id, splitt_id, page_number and page_size as a JSON body and handles the reply in
     * Retrofit's callback. Without a connection only an alert is shown and no state changes.
     */
    private void callAnalyticsViewApi() {
        if (Connectivity.isConnected(context)) {
            // The dialog reference is captured by both callbacks, so either outcome dismisses it.
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("splitt_id", splittId);
            request.addProperty("page_number", pageNo);
            // Rows per page; with pageNo fixed at 1, each request asks for only the first ten rows
            // of a section.
            request.addProperty("page_size", 10);
            Call<AnalyticsResponse> call = ApiExecutor.getApiClient(context, false).apiSplittAnalytics(request);
            // Logs the final URL and the request body under this fragment's tag.
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<AnalyticsResponse>() {
                @Override
                public void onResponse(@NonNull Call<AnalyticsResponse> call, @NonNull Response<AnalyticsResponse> response) {
                    AnalyticsResponse serviceResponse;
                    try {
                        // The dialog is dismissed before any branching, so it closes even when a
                        // later step throws.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // A body is present only for successful HTTP statuses; the server's own
                        // response_code then picks the branch.
                        if (response.body() != null) {
                            serviceResponse = response.body();
                            // A 200 with a null or empty message is ignored entirely: mWholeData
                            // keeps its old value and nothing is redrawn.
                            if (serviceResponse != null && serviceResponse.getResponse_code() == 200) {
                                if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                    CommonUtils.showToast(context, serviceResponse.getMessage());
                                    // The payload is stored before setUpUI runs, because setUpUI
                                    // and the delayed chart runnable both read mWholeData instead
                                    // of taking it as an argument.
                                    mWholeData = serviceResponse.getData();
                                    setUpUI();
                                    // Charts for the sent list are drawn 500 ms after the rows.
                                    new Handler().postDelayed(mSetUpChartRunnable, 500);
                                }
                            } else if (serviceResponse != null && serviceResponse.getResponse_code() == 405) {
                                // Code 405 opens login with CLEAR_TOP, calls clearData and
                                // finishes the host activity.
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((serviceResponse != null && serviceResponse.getResponse_code() == 402) || (serviceResponse != null && serviceResponse.getResponse_code() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                // Any other code that has a message shows it as a toast; without a
                                // message nothing happens.
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                        } else if (response.errorBody() != null) {

                            // Non-2xx replies carry their JSON in errorBody. A body that cannot be
                            // read or parsed leaves apiErrorResponse null, and nothing is shown.
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson((Objects.requireNonNull(response.errorBody())).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // The alert is shown first, and then the same 405 logout path as
                                // above runs.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception is only printed, for example a cast failure when the host
                        // is not a BaseActivity, so the screen stays as it was.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AnalyticsResponse> call, @NonNull Throwable t) {
                    // A transport failure only logs and dismisses the dialog; the user sees no
                    // message and no retry is made.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Draws the three charts from the sent section of mWholeData. Because it runs 500 ms after
     * setUpUI, it checks isAdded again: the chart setup calls getResources and needs an attached
     * fragment.
     */
    private Runnable mSetUpChartRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded() && mWholeData != null && mWholeData.getSplittSend() != null) {
                // The section is serialised with gson and read back as SplittRedeemSendAnswers,
                // the same round-trip setUpUI uses, to turn the loosely typed section into a typed
                // object.
                setUpChartUI(gson.fromJson(ConvertToJson(mWholeData.getSplittSend()), SplittRedeemSendAnswers.class));
            }
        }
    };

    /**
     * Each chart is drawn only when its section is present and usable. Gender and age are skipped
     * when the server sent them as a string instead of an object, and location is skipped when its
     * map is null or empty. A skipped chart keeps whatever it showed before.
     */
    private void setUpChartUI(SplittRedeemSendAnswers splitt) {
        if (splitt != null && splitt.getGenderAnalytics() != null && !(splitt.getGenderAnalytics() instanceof String)) {
            try {
                // The object's toString text is parsed by convertToHashMap. If that text is not
                // valid JSON, the map comes back empty and the gender chart gets no slices.
                HashMap<String, Integer> genderData = convertToHashMap(splitt.getGenderAnalytics().toString());
                setGenderData(genderData.entrySet());
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        if (splitt != null && splitt.getAgeAnalytics() != null && !(splitt.getAgeAnalytics() instanceof String)) {
            try {
                HashMap<String, Integer> ageData = convertToHashMap(splitt.getAgeAnalytics().toString());
                setAgeData(ageData.entrySet());
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        if (splitt != null && splitt.getLocationAnalytics() != null && !splitt.getLocationAnalytics().isEmpty()) {
            try {
                // Errors while reading locations, such as a non-numeric count, are caught here,
                // and the location chart gets no new data.
                setLocationData(splitt.getLocationAnalytics().entrySet());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a flat JSON object of integer values into a map; for example {"Male":3,"Female":2}
     * gives Male=3 and Female=2. Keys are read by index from names(). A value that getInt cannot
     * coerce throws JSONException, which ends the loop and returns the keys read so far. Text that
     * is not a JSON object returns an empty map.
     */
    public HashMap<String, Integer> convertToHashMap(String jsonString) {
        HashMap<String, Integer> myHashMap = new HashMap<>();
        try {
            JSONObject jObject = new JSONObject(jsonString);
            for (int i = 0; i < jObject.length(); i++) {
                String keyString = (String) jObject.names().get(i);
                // Each key is written to the error log as it is read.
                Log.e("key String", keyString);
                myHashMap.put(keyString, jObject.getInt(keyString));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myHashMap;
    }

    /**
     * Builds the location pie from a map whose values are lists of cities, each with a count
     * string. Every city becomes a slice sized by its count and labelled with the city name, and
     * percent mode turns each slice into its share of the total.
     */
    private void setLocationData(Set<Map.Entry<String, List<MyLocation>>> entriesLocation) {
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
        // enable rotation of the chart by touch
        binding.pcLocation.setRotationEnabled(true);
        binding.pcLocation.setHighlightPerTapEnabled(true);
        binding.pcLocation.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        binding.pcLocation.setEntryLabelColor(ContextCompat.getColor(context, R.color.colorAccent));
        binding.pcLocation.setEntryLabelTextSize(8f);
        // Touch is turned off after the rotation and tap-highlight setup, so the chart does not
        // react to the user.
        binding.pcLocation.setTouchEnabled(false);
        // Colours come from the androidcolors resource array and are picked by a city's position
        // within its own list.
        int[] androidColors = getResources().getIntArray(R.array.androidcolors);
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        for (Map.Entry<String, List<MyLocation>> m : entriesLocation) {
            List<MyLocation> locations = m.getValue();
            for (MyLocation location : locations) {
                // Integer.parseInt throws on a blank or non-numeric count, which aborts the whole
                // method before setData; setUpChartUI catches that exception.
                int value = Integer.parseInt(location.getCount());
                String key = location.getCity();
                // A city whose index is past the end of the colour array is left out entirely, not
                // just left uncoloured: with five colours and seven cities in one list, only the
                // first five appear. Indexing restarts for each map entry, so cities in different
                // lists can share a colour. indexOf returns the first equal element, so duplicate
                // cities share an index.
                if (androidColors.length > locations.indexOf(location)) {
                    int randomAndroidColor = androidColors[locations.indexOf(location)];
                    entries.add(new PieEntry(value, key));
                    colors.add(randomAndroidColor);
                }
            }
        }

        // The legend is hidden and slice values are not drawn, so the city labels are the only
        // text on the chart.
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
        data.setValueTextColor((ContextCompat.getColor(context, R.color.colorAccent)));
        binding.pcLocation.setData(data);
        // undo all highlights
        binding.pcLocation.setDrawHoleEnabled(false);
        // Passing null clears any selected slice before the redraw that invalidate requests.
        binding.pcLocation.highlightValues(null);
        binding.pcLocation.invalidate();
    }

    /**
     * Builds the age pie from bucket names to counts. The keys 18Years and 25Years, in any case,
     * become 18 Y and 25 Y; every other key is labelled 40 Y, so two unknown keys give two slices
     * with the same label.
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
        // enable rotation of the chart by touch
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
        // Colours are taken by slice position, so the androidcolors array needs at least as many
        // values as there are age keys; a fourth key with a three-colour array would index past
        // its end.
        for (PieEntry entry : entries) {
            if (entry != null) {
                int randomAndroidColor = androidColors[entries.indexOf(entry)];
                colors.add(randomAndroidColor);
            }
        }
        // The legend and the values are off, which leaves the short labels above as the only text.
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
        data.setValueTextColor((ContextCompat.getColor(context, R.color.colorAccent)));
        binding.pcAge.setData(data);
        // undo all highlights
        binding.pcAge.setDrawHoleEnabled(false);
        binding.pcAge.highlightValues(null);
        binding.pcAge.invalidate();
    }

    /**
     * Builds the gender pie from names to counts. Male becomes M, Female becomes F and anything
     * else becomes O, compared without regard to case. Slices are the counts shown as shares of
     * the total; for example Male=3 and Female=1 give slices of 75 and 25 percent.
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
        // enable rotation of the chart by touch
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
                key = "M";
            } else if (key.equalsIgnoreCase("Female")) {
                key = "F";
            } else {
                key = "O";
            }
            entries.add(new PieEntry(value, key));
        }
        for (PieEntry entry : entries) {
            if (entry != null) {
                // O slices always take the dark_blue colour. M and F slices take the androidcolors
                // value at their position in entries, so the array must reach the position of the
                // last such slice.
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
        data.setValueTextColor((ContextCompat.getColor(context, R.color.colorAccent)));
        binding.pcGender.setData(data);
        // undo all highlights
        binding.pcGender.setDrawHoleEnabled(false);
        binding.pcGender.highlightValues(null);
        binding.pcGender.invalidate();
    }

    /**
     * Fills the sent tab from mWholeData, then the question block and the four totals. It always
     * sets the adapter's mode to 1 and notifies it, even when no sent section exists.
     */
    private void setUpUI() {
        // pageNo is 1 here, so the list is always rebuilt rather than appended to.
        if (pageNo == 1) {
            mDataList.clear();
        }
        if (mWholeData != null && mWholeData.getSplittSend() != null) {
            try {
                String data = ConvertToJson(mWholeData.getSplittSend());
                SplittRedeemSendAnswers splittRedeemSendAnswers = gson.fromJson(data, SplittRedeemSendAnswers.class);
                // maxPage changes only when the pagination reports a positive max page count.
                if (splittRedeemSendAnswers != null && splittRedeemSendAnswers.getPagination() != null && splittRedeemSendAnswers.getPagination().getMaxPages() != null && splittRedeemSendAnswers.getPagination().getMaxPages() > 0) {
                    maxPage = splittRedeemSendAnswers.getPagination().getMaxPages();
                }
                if (mWholeData != null && splittRedeemSendAnswers != null && splittRedeemSendAnswers.getData() != null && splittRedeemSendAnswers.getData().size() > 0) {
                    binding.tvNoSplitts.setVisibility(View.GONE);
                    mDataList.addAll(splittRedeemSendAnswers.getData());
                    // Show more appears only when more than five rows arrived. setUpUI never hides
                    // it again; the tab handlers hide it on each switch.
                    if (mDataList.size() > 5) {
                        binding.tvShowMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no rows, the empty message is shown and the list stays cleared.
                    binding.tvNoSplitts.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAdapter.comingFromWhere(1);
        mAdapter.notifyDataSetChanged();

        // The question block is filled only when getIsAnswerYesNo is present.
        if (mWholeData != null && mWholeData.getIsAnswerYesNo() != null) {
            binding.tvQuestion.setText(mWholeData.getTitle());
            // Give_An_Answer splitts hide both answer layouts and leave only the title.
            if (mWholeData.getAnswerType() != null && mWholeData.getAnswerType().equalsIgnoreCase("Give_An_Answer")) {
                binding.llFourAnswer.setVisibility(View.GONE);
                binding.llYesNo.setVisibility(View.GONE);
            } else {
                // The string 0 selects the four-option layout. Any other value shows yes and no
                // with their counts; for example, a yes count of 12 renders as the yes label, a
                // space, a colon, a space and 12.
                if (mWholeData.getIsAnswerYesNo().equals("0")) {
                    binding.llFourAnswer.setVisibility(View.VISIBLE);
                    binding.llYesNo.setVisibility(View.GONE);
                    binding.etAnswerOne.setText(mWholeData.getAnswerA());
                    binding.etAnswerTwo.setText(mWholeData.getAnswerB());
                    binding.etAnswerThree.setText(mWholeData.getAnswerC());
                    binding.etAnswerFour.setText(mWholeData.getAnswerD());
                } else {
                    binding.llFourAnswer.setVisibility(View.GONE);
                    binding.llYesNo.setVisibility(View.VISIBLE);
                    binding.tvYes.setText(String.format("%s : %s", getString(R.string.yes_small), mWholeData.getAnswerYes()));
                    binding.tvNo.setText(String.format("%s : %s", getString(R.string.no_small), mWholeData.getAnswerNo()));
                }
            }
        }
        if (mWholeData != null) {
            // The four totals are set whether or not the question block was filled.
            binding.tvSentValue.setText(mWholeData.getSplittSendCount());
            binding.tvAnsweredValue.setText(mWholeData.getSplittAnswersCount());
            binding.tvRedeemedValue.setText(mWholeData.getSplittRedeemCount());
            binding.tvViewedValue.setText(mWholeData.getSplittViewCount());
        }
    }

    /**
     * Configures the toolbar from BaseFragment: back on the left, the export icon on the right,
     * the title, and a hidden footer. The cast to HomeActivity means this fragment must be hosted
     * by HomeActivity, or the call throws ClassCastException.
     */
    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        // ivRight ends up visible, because this call overrides the GONE just before it.
        getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setImageResource(R.drawable.export_file);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().tvTitle.setText(getString(R.string.analytics_view));
        getToolBarBinding().ivLeft.setOnClickListener(this);
        getToolBarBinding().ivRight.setOnClickListener(this);
        getFooterBinding().getRoot().setVisibility(View.GONE);
        // The container's bottom margin drops to 0, since the footer it made room for is hidden.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, 0);
    }

    @Override
    public void setListeners() {
        // llSent has no case in onClick, so its clicks fall through to the default branch, which
        // handles the sent tab.
        binding.llAnswered.setOnClickListener(this);
        binding.llRedeemed.setOnClickListener(this);
        binding.llSent.setOnClickListener(this);
        binding.llViewed.setOnClickListener(this);
        binding.tvShowMore.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        // Routes clicks by view id. The four tab branches follow one pattern: reset pageNo, hide
        // show more, set the adapter mode, highlight the chosen tab, clear the list, then refill
        // it from the matching section of mWholeData.
        switch (v.getId()) {
            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;

            case R.id.ivRight:
                // On versions with runtime permissions, the export first needs storage permission.
                // Request code 112 is answered in onRequestPermissionsResult, which starts the
                // export when the permission is granted.
                if (CheckPermission.checkIsMarshMallowVersion()) {
                    if (!CheckPermission.checkStoragePermission(context)) {
                        requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                    } else {
                        takeScreenShot();
                    }
                } else {
                    takeScreenShot();
                }
                break;

            case R.id.llAnswered:
                pageNo = 1;
                binding.tvShowMore.setVisibility(View.GONE);
                // The mode is set before the list is refilled, and startAnalyticsFeedActivity
                // later forwards whatever mode is current.
                mAdapter.comingFromWhere(2);
                // Only Give_An_Answer splitts set the answered flag. For other types the flag
                // keeps its previous value, while the redeemed, viewed and sent branches reset it
                // to false.
                if (mWholeData != null && mWholeData.getAnswerType() != null && mWholeData.getAnswerType().equalsIgnoreCase("Give_An_Answer")) {
                    mAdapter.setIsAnswered(true);
                }
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context, R.drawable.light_selector_blue));
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llSent.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llViewed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                // Clearing and notifying before parsing removes the old tab's rows even when the
                // new section is missing or fails to parse.
                if (pageNo == 1) {
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (mWholeData != null) {
                    try {
                        // When the section is null, the list stays empty and the empty-state text
                        // keeps its previous visibility.
                        if (mWholeData.getSplittAnswers() != null) {
                            String data = ConvertToJson(mWholeData.getSplittAnswers());
                            SplittRedeemSendAnswers splittRedeemSendAnswers = gson.fromJson(data, SplittRedeemSendAnswers.class);
                            if (splittRedeemSendAnswers != null && splittRedeemSendAnswers.getPagination() != null && splittRedeemSendAnswers.getPagination().getMaxPages() != null && splittRedeemSendAnswers.getPagination().getMaxPages() > 0) {
                                maxPage = splittRedeemSendAnswers.getPagination().getMaxPages();
                            }
                            if (splittRedeemSendAnswers != null && splittRedeemSendAnswers.getData() != null && splittRedeemSendAnswers.getData().size() > 0) {
                                mDataList.clear();
                                binding.tvNoSplitts.setVisibility(View.GONE);
                                mDataList.addAll(splittRedeemSendAnswers.getData());
                                if (mDataList.size() > 5) {
                                    binding.tvShowMore.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mDataList.clear();
                                binding.tvNoSplitts.setVisibility(View.VISIBLE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // A serialising or parsing failure shows the empty-state text.
                        e.printStackTrace();
                        binding.tvNoSplitts.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.llRedeemed:
                pageNo = 1;
                mAdapter.setIsAnswered(false);
                binding.tvShowMore.setVisibility(View.GONE);
                mAdapter.comingFromWhere(3);
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context, R.drawable.light_selector_blue));
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llSent.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llViewed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                if (pageNo == 1) {
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (mWholeData != null) {
                    try {
                        if (mWholeData.getSplittRedeem() != null) {
                            String data = ConvertToJson(mWholeData.getSplittRedeem());
                            SplittRedeemSendAnswers splittRedeemSendAnswers = gson.fromJson(data, SplittRedeemSendAnswers.class);
                            // The pagination check tests the raw section instead of the parsed
                            // object; the data check below tests the parsed object.
                            if (mWholeData.getSplittRedeem() != null && splittRedeemSendAnswers.getPagination() != null && splittRedeemSendAnswers.getPagination().getMaxPages() != null && splittRedeemSendAnswers.getPagination().getMaxPages() > 0) {
                                maxPage = splittRedeemSendAnswers.getPagination().getMaxPages();
                            }
                            if (splittRedeemSendAnswers != null && splittRedeemSendAnswers.getData() != null && splittRedeemSendAnswers.getData().size() > 0) {

                                mDataList.clear();
                                binding.tvNoSplitts.setVisibility(View.GONE);
                                mDataList.addAll(splittRedeemSendAnswers.getData());
                                if (mDataList.size() > 5) {
                                    binding.tvShowMore.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mDataList.clear();
                                binding.tvNoSplitts.setVisibility(View.VISIBLE);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.tvNoSplitts.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.llViewed:
                pageNo = 1;
                mAdapter.setIsAnswered(false);
                binding.tvShowMore.setVisibility(View.GONE);
                mAdapter.comingFromWhere(4);
                binding.llViewed.setBackground(ContextCompat.getDrawable(context, R.drawable.light_selector_blue));
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llSent.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                if (pageNo == 1) {
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (mWholeData != null) {
                    try {
                        if (mWholeData.getSplittView() != null) {
                            String data = ConvertToJson(mWholeData.getSplittView());
                            SplittRedeemSendAnswers splittRedeemSendAnswers = gson.fromJson(data, SplittRedeemSendAnswers.class);
                            if (splittRedeemSendAnswers != null && splittRedeemSendAnswers.getPagination() != null && splittRedeemSendAnswers.getPagination().getMaxPages() != null && splittRedeemSendAnswers.getPagination().getMaxPages() > 0) {
                                maxPage = splittRedeemSendAnswers.getPagination().getMaxPages();
                            }
                            if (splittRedeemSendAnswers != null && splittRedeemSendAnswers.getData() != null && splittRedeemSendAnswers.getData().size() > 0) {
                                mDataList.clear();
                                binding.tvNoSplitts.setVisibility(View.GONE);
                                mDataList.addAll(splittRedeemSendAnswers.getData());
                                if (mDataList.size() > 5) {
                                    binding.tvShowMore.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mDataList.clear();
                                binding.tvNoSplitts.setVisibility(View.VISIBLE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.tvNoSplitts.setVisibility(View.VISIBLE);
                    }
                }

                break;

            case R.id.tv_show_more:
                startAnalyticsFeedActivity();
                break;
            // Reached by llSent, which has no case of its own, and by any other clicked view wired
            // to this listener; it rebuilds the sent list in mode 1.
            default:
                pageNo = 1;
                mAdapter.setIsAnswered(false);
                binding.tvShowMore.setVisibility(View.GONE);
                mAdapter.comingFromWhere(1);
                binding.llSent.setBackground(ContextCompat.getDrawable(context, R.drawable.light_selector_blue));
                binding.llRedeemed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llAnswered.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                binding.llViewed.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_blue_selecter));
                if (pageNo == 1) {
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Unlike the first load, this branch does not redraw the charts; they keep what
                // the delayed runnable drew.
                if (mWholeData != null && mWholeData.getSplittSend() != null) {
                    try {
                        String data = ConvertToJson(mWholeData.getSplittSend());
                        SplittRedeemSendAnswers splittRedeemSendAnswers = gson.fromJson(data, SplittRedeemSendAnswers.class);
                        if (splittRedeemSendAnswers != null) {

                            if (splittRedeemSendAnswers.getPagination() != null && splittRedeemSendAnswers.getPagination().getMaxPages() != null && splittRedeemSendAnswers.getPagination().getMaxPages() > 0) {
                                maxPage = splittRedeemSendAnswers.getPagination().getMaxPages();
                            }
                            if (splittRedeemSendAnswers.getData() != null && splittRedeemSendAnswers.getData().size() > 0) {
                                mDataList.clear();
                                binding.tvNoSplitts.setVisibility(View.GONE);
                                mDataList.addAll(splittRedeemSendAnswers.getData());
                                if (mDataList.size() > 5) {
                                    binding.tvShowMore.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mDataList.clear();
                                binding.tvNoSplitts.setVisibility(View.VISIBLE);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.tvNoSplitts.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Opens the full feed for the current tab. is_other_profile and isCustomSplitt are always true
     * here. user_id is the already resolved id, which is the stored customer id when viewing one's
     * own analytics.
     */
    private void startAnalyticsFeedActivity() {
        Intent intent = new Intent(getActivity(), AnalyticsFeedActivity.class);
        // The receiving activity gets the current tab code (1 sent, 2 answered, 3 redeemed, 4
        // viewed), plus the same user and splitt ids used for the request here.
        intent.putExtra("coming_from", mAdapter.getComingFromWhere());
        intent.putExtra("is_other_profile", true);
        intent.putExtra("isCustomSplitt", true);
        intent.putExtra("user_id", userId);
        intent.putExtra("splitt_id", splittId);
        startActivity(intent);
    }

    /**
     * Serialises any object with the shared gson, and callers read the string back into
     * SplittRedeemSendAnswers. gson is created in getData, so this works only after onCreateView
     * has started.
     */
    public String ConvertToJson(Object object) {
        return gson.toJson(object);
    }

    @Override
    public String getTAG() {
        // Used as the log tag for the request and failure logs.
        return AnalyticsViewFragment.class.getSimpleName();
    }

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
            default:
                break;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRewardClick(String id, int userId) {
        openBottomDialog(context, id, userId);
    }

    /**
     * Renders binding.scrollView to a PDF through TakePdfScreenshot. On success it offers the file
     * to any app that accepts application/pdf.
     */
    private void takeScreenShot() {
        SaveFileReponse saveFileReponse = new SaveFileReponse() {
            @Override
            public void onSuccess(String result) {
                File file = new File(result);
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share File..."));

            }

            @Override
            public void onError(String error) {
                // Any export error shows one fixed message, and the error text itself is not
                // shown.
                CommonUtils.showToast(context, getString(R.string.export_fail_error));
            }
        };
        new TakePdfScreenshot(context, saveFileReponse).execute(binding.scrollView);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the first entry decides: the export runs when the read permission in slot 0 was
            // granted. Empty result arrays make the index throw, which the catch absorbs, so a
            // cancelled request shows nothing.
            case 112:
                try {
                    //If permission is cancelled the result arrays are empty.
                    if (permissions[0].equals(android.Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takeScreenShot();
                    } else {
                        DialogUtils.showAlertDialog(context, getString(R.string.storage_permission));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows a bottom-sheet-style dialog for granting extra points to one answer. The local binding
     * shadows the fragment's binding, so the lambdas below act on the dialog's views. Submit
     * requires points and a picked expiration date, then dismisses the dialog and calls
     * apiSendData.
     */
    private void openBottomDialog(Context context, String id, int userId) {

        LayoutInflater inflater = LayoutInflater.from(context);

        final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // The dialog is full width and content height, pinned to the bottom, with the background
        // dimmed to 75 percent.
        Objects.requireNonNull(mDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().getAttributes().dimAmount = 0.75f;
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow();
        // The layout is inflated without a parent because setContentView attaches it to the dialog
        // window.
        View dialoglayout = inflater.inflate(R.layout.layout_additional_splitt_points, null);
        LayoutAdditionalSplittPointsBinding binding = DataBindingUtil.bind(dialoglayout);
        mDialog.setContentView(Objects.requireNonNull(binding).getRoot());
        Objects.requireNonNull(mDialog.getWindow()).setWindowAnimations(R.style.AnimationBottomPopUp);
        mDialog.show();

        binding.btnSubmit.setOnClickListener(v -> {
            // Points must be non-empty; the text is sent exactly as typed.
            if (binding.etSplittPoints.getText().toString().isEmpty()) {
                CommonUtils.showToast(context, getString(R.string.please_enter_splitt_points));
            } else if (binding.tvExpirationDate.getText().toString().equalsIgnoreCase(getString(R.string.expiry_date))) {
                CommonUtils.showToast(context, getString(R.string.enter_expiry_date));
            } else {
                mDialog.dismiss();
                // The int consumer id is converted to text before it is sent.
                apiSendData("" + userId, id, binding.tvExpirationDate.getText().toString(), binding.etSplittPoints.getText().toString());
            }
        });

        binding.tvExpirationDate.setOnClickListener(v -> {
            // The keyboard is hidden so it does not cover the picker.
            CommonUtils.hide_keyboard((Activity) context);
            DatePickerDialog dpd1 = showDialog(context, binding.tvExpirationDate);
            // Dates before the moment getData ran cannot be picked.
            dpd1.getDatePicker().setMinDate(currentDate.getTime());
            dpd1.show();
        });

        binding.ivCross.setOnClickListener(v -> mDialog.dismiss());
    }

    /**
     * Builds, but does not show, a date picker that writes the chosen day into textView as
     * yyyy-MM-dd HH:mm:ss. The time part is the time of day when the picker was built, because
     * only year, month and day are set on the Calendar. textView must be a MyTextView or a
     * MyEditText; any other view throws ClassCastException when a date is set.
     */
    private DatePickerDialog showDialog(Context mContext, View textView) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        final Calendar startDate = Calendar.getInstance();
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(mContext, (view, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based like Calendar's, so it is set as is.
            startDate.set(year, monthOfYear, dayOfMonth);
            if (textView instanceof MyTextView) {
                ((MyTextView) textView).setText(dateFormatter.format(startDate.getTime()));
            } else
                ((MyEditText) textView).setText(dateFormatter.format(startDate.getTime()));
        }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        // The preset from updateDate replaces the constructor's today values as the starting
        // selection, and the caller applies its minimum date afterwards.
        fromDatePickerDialog.updateDate(2000, 0, 1);
        fromDatePickerDialog.setCancelable(true);

        return fromDatePickerDialog;
    }

    /**
     * Posts a reward for one answer: user_id and splitt_id come from the fields, and the rest
     * comes from the dialog. On 200 the server's message is shown in an alert; any other code that
     * has a message shows it as a toast.
     */
    private void apiSendData(String consumerId, String id, String expireDate, String splittPoints) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("splitt_id", splittId);
            request.addProperty("consumer_id", consumerId);
            request.addProperty("answer_id", id);
            request.addProperty("expire_date", expireDate);
            // reward_point and expire_date are sent as the strings the dialog produced, with the
            // date in the picker's format.
            request.addProperty("reward_point", splittPoints);


            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAddRewardBusinessAnswer(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // The dialog is dismissed before parsing, so it closes even if the handling
                    // below throws.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    try {
                        if (response.body() != null) {
                            ServiceResponse serviceResponse = response.body();
                            // getResponseCode is checked for null before the comparison, since the
                            // value may be absent.
                            if (serviceResponse != null && serviceResponse.getResponseCode() != null && (serviceResponse.getResponseCode() == 200)) {

                                DialogUtils.showAlertDialog(context, serviceResponse.getMessage());

                            } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }

                        } else if (response.errorBody() != null) {
                            // An unreadable error body leaves apiErrorResponse null, and nothing
                            // is shown.
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson((Objects.requireNonNull(response.errorBody())).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }

                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // A 405 in the error body opens login, clears the stored session
                                // and finishes the host activity.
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
                    // A transport failure only logs and closes the dialog.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }
}
