/*
 * Builds a screen where a business user writes five survey questions for one category, picks an
 * answer timeline and chooses anonymous answering, then sends them to the server. The category
 * comes in as the "category_data" intent extra and pre-fills the form. The steps in onCreate run
 * in a fixed order: the intent is read first because init puts the category name in the toolbar;
 * setCategoryData stores timelineId before settingTimeLineSpinner so the saved timeline can be
 * preselected. The spinner is built from the cached timeline list, and is rebuilt through
 * notifyData once a timeline fetch reports back. On Done the form is validated, posted as JSON,
 * and a 200 code finishes the screen with RESULT_OK.
 */
package com.telletia.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.TimelineSpinnerAdapter;
import com.telletia.business.databinding.ActivitySurveyQuestionBinding;
import com.telletia.business.interfaces.INotify;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.ApiUtils;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.Timeline;
import com.telletia.business.webservices.response.ProSplittCategoryResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyQuestionActivity extends BaseActivity implements INotify {
    private ActivitySurveyQuestionBinding binding;
    private PrefManager prefManager;
    private ProSplittCategoryResponse.ProSplittCategoryData categoryData;
    /**
     * Spinner rows, one to one with spinner positions: index 0 is always the placeholder with ID
     * -1 and the cached timelines follow. createAddQuestionRequest reads the selected entry
     * straight from this list by position.
     */
    private List<Timeline> timelineList = new ArrayList<>();
    /**
     * Holds a server timeline ID after setCategoryData; settingTimeLineSpinner looks up its list
     * position when a match exists. For example, entries [placeholder -1, 3, 7] with saved
     * ID 7 give position 2. -1 means nothing to preselect.
     */
    private int timelineId = -1;
    /**
     * Holds "4", "5" or "6" after setCategoryData matches the question's cid; any other cid leaves
     * it null.
     */
    private String surveyType;

    @Override
    public void init() {
        prefManager = PrefManager.getInstance(this);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);

        binding.toolbar.ivRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        binding.toolbar.ivRight.setImageResource(R.drawable.question_mark);
        binding.toolbar.ivRight.setOnClickListener(this);
        binding.toolbar.ivLogo.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        binding.toolbar.tvTitle.setText(categoryData.getCategory_name());
        binding.toolbar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
        binding.toolbar.ivLeft.setOnClickListener(this);
        // Tints the rating bar's progress drawable white; SRC_ATOP keeps the drawable's own shape
        // and transparency and only replaces its colour.
        Drawable drawable = binding.ratingBar.getProgressDrawable();
        drawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_survey_question);
        // Must run before init, which reads the category name from categoryData.
        getDataFromIntent();
        init();
        if (categoryData != null)
            setCategoryData(categoryData);
        setListeners();
        // Any exception while building the spinner is printed, and the screen still opens.
        try {
            settingTimeLineSpinner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDataFromIntent() {
        categoryData = getIntent().getParcelableExtra("category_data");
    }

    private void setListeners() {
        binding.btnDone.setOnClickListener(this);
    }

    private void setCategoryData(ProSplittCategoryResponse.ProSplittCategoryData categoryData) {
        // The cid chooses which answer widget is visible: the yes/no text, the survey block or the
        // rating bar. An unmatched cid leaves all three as the layout set them.
        switch (categoryData.getQuestion_detail().getCid()) {
            case "4":
                surveyType = "4";//yes or no
                binding.tvQuestionYesNo.setVisibility(View.VISIBLE);
                binding.ratingBar.setVisibility(View.GONE);
                binding.llSurvey.setVisibility(View.GONE);
                break;
            case "5":
                surveyType = "5";//survey
                binding.tvQuestionYesNo.setVisibility(View.GONE);
                binding.ratingBar.setVisibility(View.GONE);
                binding.llSurvey.setVisibility(View.VISIBLE);
                break;
            case "6":
                surveyType = "6";//star
                binding.tvQuestionYesNo.setVisibility(View.GONE);
                binding.ratingBar.setVisibility(View.VISIBLE);
                binding.llSurvey.setVisibility(View.GONE);
                break;
        }
        ProSplittCategoryResponse.ProSplittCategoryData.QuestionDetailBean questionDetailBean = categoryData.getQuestion_detail();
        // An empty saved question is passed as null, so the field is left blank rather than
        // holding an empty string.
        binding.etAnswerOne.setText(questionDetailBean.getSurvey_question_one().length() > 0 ? questionDetailBean.getSurvey_question_one() : null);
        binding.etAnswerTwo.setText(questionDetailBean.getSurvey_question_two().length() > 0 ? questionDetailBean.getSurvey_question_two() : null);
        binding.etAnswerThree.setText(questionDetailBean.getSurvey_question_three().length() > 0 ? questionDetailBean.getSurvey_question_three() : null);
        binding.etAnswerFour.setText(questionDetailBean.getSurvey_question_four().length() > 0 ? questionDetailBean.getSurvey_question_four() : null);
        binding.etAnswerFive.setText(questionDetailBean.getSurvey_question_five().length() > 0 ? questionDetailBean.getSurvey_question_five() : null);
        binding.tvTimelineText.setText(questionDetailBean.getTimeline());
        // Moves the cursor to the end of any pre-filled question so editing continues after the
        // existing text.
        if (binding.etAnswerOne.getText().toString().length() > 0)
            binding.etAnswerOne.setSelection(binding.etAnswerOne.getText().toString().length());

        if (binding.etAnswerTwo.getText().toString().length() > 0)
            binding.etAnswerTwo.setSelection(binding.etAnswerTwo.getText().toString().length());

        if (binding.etAnswerThree.getText().toString().length() > 0)
            binding.etAnswerThree.setSelection(binding.etAnswerThree.getText().toString().length());

        if (binding.etAnswerFour.getText().toString().length() > 0)
            binding.etAnswerFour.setSelection(binding.etAnswerFour.getText().toString().length());

        if (binding.etAnswerFive.getText().toString().length() > 0)
            binding.etAnswerFive.setSelection(binding.etAnswerFive.getText().toString().length());


        // A missing, empty or non-numeric timeline ID leaves timelineId at -1. The parse error is
        // only printed, so the rest of the form still fills in.
        try {
            if (questionDetailBean.getTimelineID() != null && questionDetailBean.getTimelineID().length() > 0) {
                timelineId = Integer.parseInt(questionDetailBean.getTimelineID());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the exact string "1" checks the box; any other value leaves it unchecked.
        binding.cbAnonymousAnswering.setChecked(questionDetailBean.getPro_is_anonymous().equals("1"));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            // Nothing is sent unless every check in checkValidations passes.
            case R.id.btnDone:
                if (checkValidations()) {
                    addProQuestion();
                }
                break;
            case R.id.ivRight:
                DialogUtils.showAlertDialogCallback(context, getString(R.string.pro_splitt_description), dialog -> {
                });
                break;
        }
    }

    /**
     * Checks the fields in order and reports only the first problem, so at most one toast appears
     * per tap. Text is trimmed first, so a field holding only spaces counts as empty. Spinner
     * position 0 is the placeholder and is rejected, which also means the -1 ID is never sent.
     */
    private boolean checkValidations() {
        boolean isValid = false;
        if (binding.etAnswerOne.getText().toString().trim().isEmpty()) {
            clearFocus();
            binding.etAnswerOne.clearFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_question_one));
        } else if (binding.etAnswerTwo.getText().toString().trim().isEmpty()) {
            clearFocus();
            binding.etAnswerTwo.clearFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_question_two));
        } else if (binding.etAnswerThree.getText().toString().trim().isEmpty()) {
            clearFocus();
            binding.etAnswerThree.clearFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_question_three));
        } else if (binding.etAnswerFour.getText().toString().trim().isEmpty()) {
            clearFocus();
            binding.etAnswerFour.clearFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_question_four));
        } else if (binding.etAnswerFive.getText().toString().trim().isEmpty()) {
            clearFocus();
            binding.etAnswerFive.clearFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_question_five));
        } else if (binding.spinnerTimeline.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(context, getString(R.string.please_select_timeline_for_answer));
        } else {
            isValid = true;
        }

        return isValid;
    }

    private void clearFocus() {
        binding.etAnswerOne.clearFocus();
        binding.etAnswerTwo.clearFocus();
        binding.etAnswerThree.clearFocus();
        binding.etAnswerFour.clearFocus();
        binding.etAnswerFive.clearFocus();
    }

    /**
     * With no connection, only an alert is shown and no request is built.
     */
    private void addProQuestion() {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            final JsonObject request = createAddQuestionRequest();
            final Call<ProSplittCategoryResponse> call = ApiExecutor.getApiClient(context, false).apiAddProQuestion(request);
            LogUtils.infoLog(getTAG(), ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());

            call.enqueue(new Callback<ProSplittCategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProSplittCategoryResponse> call, @NonNull Response<ProSplittCategoryResponse> response) {
                    // The progress dialog is dismissed before any branch runs, so every outcome
                    // removes it.
                    if (progressDialog != null) progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        ProSplittCategoryResponse categoryResponse = response.body();
                        // A body with no response code produces no message at all.
                        if (categoryResponse != null && categoryResponse.getResponse_code() != null) {
                            if (categoryResponse.getResponse_code() == 200) {
                                showDialogForSuccess();

                            } else if (categoryResponse.getResponse_code() != null && categoryResponse.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();
                            } else if (categoryResponse.getMessage() != null) {
                                CommonUtils.showToast(context, context.getString(R.string.server_error));
                            }
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // After showing the server message, a 405 in the error body also
                            // forces a new login, as the success-path 405 does.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();
                            }
                        }
                    } else {
                        CommonUtils.showToast(context, context.getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ProSplittCategoryResponse> call, Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) progressDialog.dismiss();
                    CommonUtils.showToast(context, context.getString(R.string.server_error));
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * RESULT_OK tells the calling screen that the question was saved.
     */
    private void showDialogForSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Builds the request from the current field values, trimmed the same way checkValidations
     * trimmed them. is_anonymous is sent as "1" or "0", and timeline is the numeric ID of the
     * selected list entry as a string. For example, if the spinner is at position 2 and entries
     * are [placeholder -1, 3, 7], the request sends "7".
     */
    private JsonObject createAddQuestionRequest() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", prefManager.getKeyCustomerId());
        jsonObject.addProperty("categoryID", categoryData.getCategory_id());
        jsonObject.addProperty("survey_question_one", binding.etAnswerOne.getText().toString().trim());
        jsonObject.addProperty("survey_question_two", binding.etAnswerTwo.getText().toString().trim());
        jsonObject.addProperty("survey_question_three", binding.etAnswerThree.getText().toString().trim());
        jsonObject.addProperty("survey_question_four", binding.etAnswerFour.getText().toString().trim());
        jsonObject.addProperty("survey_question_five", binding.etAnswerFive.getText().toString().trim());
        jsonObject.addProperty("is_anonymous", binding.cbAnonymousAnswering.isChecked() ? "1" : "0");
        jsonObject.addProperty("timeline", String.valueOf(timelineList.get(binding.spinnerTimeline.getSelectedItemPosition()).getTimelineId()));
        return jsonObject;
    }


    //set data to spinner

    private void settingTimeLineSpinner() {
        // Clearing first stops a rebuild from notifyData from appending the timelines a second
        // time.
        timelineList.clear();
        timelineList.add(new Timeline(getString(R.string.select_timeline_for_answer), -1));
        int selectedPosition = -1;
        List<Timeline> localTimelineList = prefManager.getTimelineList();
        if (localTimelineList != null && localTimelineList.size() > 0) {
            timelineList.addAll(localTimelineList);
            // Translates the saved timeline ID into the matching list position. If nothing
            // matches, nothing is preselected.
            if (timelineId != -1) {
                for (int i = 0; i < timelineList.size(); i++) {
                    if (timelineList.get(i).getTimelineId() == timelineId) {
                        selectedPosition = i;
                        break;
                    }
                }
            }
        } else {
            // With no cached timelines, a fetch is started with this activity as the callback, so
            // notifyData calls this method again. The cache is then read once more and used if it
            // is not null.
            ApiUtils.apiGetAllTimeline(context, prefManager, this);
            if (prefManager.getTimelineList() != null) {
                timelineList.addAll(prefManager.getTimelineList());
                if (timelineId != -1) {
                    for (int i = 0; i < timelineList.size(); i++) {
                        if (timelineList.get(i).getTimelineId() == timelineId) {
                            selectedPosition = i;
                            break;
                        }
                    }
                }
            }
        }

        // The adapter uses timelineList itself, so spinner positions and list indexes always
        // match.
        TimelineSpinnerAdapter timelineSpinnerAdapter = new TimelineSpinnerAdapter((Activity) context, R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, timelineList);
        timelineSpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerTimeline.setAdapter(timelineSpinnerAdapter);
        binding.spinnerTimeline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hides the spinner's own row view; the chosen text is shown in tvTimelineText
                // instead.
                // A rebuilt adapter reports its selection before the row view exists.
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                // Copies the chosen entry's text into tvTimelineText. Position 0 puts the
                // placeholder text there.
                binding.tvTimelineText.setText(timelineList.get(position).getTimelineValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The bounds check keeps setSelection within the list. When no match was found, the
        // spinner stays on the placeholder.
        if (selectedPosition != -1 && timelineList != null && timelineList.size() > selectedPosition) {
            binding.spinnerTimeline.setSelection(selectedPosition);
        }
    }


    @Override
    public String getTAG() {
        return SurveyQuestionActivity.class.getSimpleName();
    }

    /**
     * Called after the timeline fetch started from settingTimeLineSpinner, so the spinner is
     * rebuilt from the refreshed cache.
     */
    @Override
    public void notifyData() {
        settingTimeLineSpinner();
    }
}
