/*
 * Runs a form screen where the user writes one question for the category passed in the launching
 * intent, fills four answers for a Yes case and four for a No case, picks a timeline, and sends it
 * to the server. The four answer fields are shared by both cases: answersYes and answersNo hold
 * each case's text, and switching tabs saves the fields into the array being left and loads the
 * other. Timelines come from PrefManager with a placeholder at position 0, and when none are
 * stored a fetch is started and notifyData rebuilds the spinner. Submission validates every field,
 * builds a JSON body and finishes with RESULT_OK on response code 200, or returns to login on 405.
 */
package com.telletia.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.TimelineSpinnerAdapter;
import com.telletia.business.databinding.ActivityAddQuestionProSplittBinding;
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

public class AddQuestionProSplittActivity extends BaseActivity implements INotify {

    private ActivityAddQuestionProSplittBinding binding;
    /**
     * Category read from the intent extra "category_data"; it supplies the toolbar title, the
     * question detail and the category id sent in the request.
     */
    private ProSplittCategoryResponse.ProSplittCategoryData categoryData;
    /**
     * Entries line up by index with editTexts (A to D) and must stay non-null, since setAnswers
     * calls length() on each; an empty string means no text yet.
     */
    private String[] answersYes = new String[]{"", "", "", ""}, answersNo = new String[]{"", "", "", ""};
    /**
     * Built in init in the order A, B, C, D; both answer arrays are read and written by this
     * index.
     */
    private EditText[] editTexts;
    /**
     * 0 for the Yes tab, 1 for the No tab; tells saveData and checkValidations which array the
     * on-screen fields belong to.
     */
    private int selectedPosition = 0;
    private PrefManager prefManager;
    /**
     * Placeholder at position 0 plus the stored timelines; the adapter, the selection listener and
     * createAddQuestionRequest all index it by spinner position.
     */
    private List<Timeline> timelineList = new ArrayList<>();
    /**
     * The timeline id from the question detail, or -1 for none. settingTimeLineSpinner looks up
     * its list position on each rebuild and keeps this as an id.
     */
    private int timelineId = -1;
    private Timeline timeline;


    /**
     * Needs binding and categoryData, so onCreate calls it after setContentView and
     * getDataFromIntent.
     */
    @Override
    public void init() {
        editTexts = new EditText[]{binding.etAnswerOne, binding.etAnswerTwo, binding.etAnswerThree, binding.etAnswerFour};
        prefManager = PrefManager.getInstance(this);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        binding.toolbar.ivLogo.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        binding.toolbar.ivRight.setImageResource(R.drawable.question_mark);
        binding.toolbar.ivRight.setOnClickListener(this);
        binding.toolbar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
        binding.toolbar.tvTitle.setText(categoryData.getCategory_name());
        binding.toolbar.ivLeft.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_question_pro_splitt);
        // Must run before init, which puts the category name into the toolbar title.
        getDataFromIntent();
        init();
        if (categoryData != null)
            setCategoryData(categoryData);
        setListeners();
        try {
            // Runs after setCategoryData so timelineId is already parsed and the matching entry
            // can be preselected; an exception here is only logged and the screen still opens.
            settingTimeLineSpinner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getDataFromIntent() {
        categoryData = getIntent().getParcelableExtra("category_data");

    }

    /**
     * Fills the form from the question detail and keeps both answer sets, so the Yes set starts on
     * screen (selectedPosition is 0) and the No set waits in answersNo until its tab is chosen.
     * tvTimelineText gets the stored timeline text, which onItemSelected later overwrites.
     */
    private void setCategoryData(ProSplittCategoryResponse.ProSplittCategoryData categoryData) {
        binding.tvCategory.setText(categoryData.getCategory_name());
        ProSplittCategoryResponse.ProSplittCategoryData.QuestionDetailBean questionDetailBean = categoryData.getQuestion_detail();
        binding.tvQuestion.setText(questionDetailBean.getTitle_question());
        binding.etQuestion.setText(questionDetailBean.getQ_title_name());
        binding.tvQuestionYesNo.setText(questionDetailBean.getQuestionNameYes());
        binding.tvTimelineText.setText(questionDetailBean.getTimeline());
        answersYes = new String[]{questionDetailBean.getAnswer_ay(), questionDetailBean.getAnswer_by(), questionDetailBean.getAnswer_cy(), questionDetailBean.getAnswer_dy()};
        answersNo = new String[]{questionDetailBean.getAnswer_an(), questionDetailBean.getAnswer_bn(), questionDetailBean.getAnswer_cn(), questionDetailBean.getAnswer_dn()};
        setAnswers(answersYes);
        try {
            // A missing, empty or non-numeric id leaves timelineId at -1, so no timeline is
            // preselected; a parse failure is only logged.
            if (questionDetailBean.getTimelineID() != null && questionDetailBean.getTimelineID().length() > 0)
                timelineId = Integer.parseInt(questionDetailBean.getTimelineID());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the toolbar icons registered in init and the tabs and Done button registered in
        // setListeners.
        switch (v.getId()) {
            case R.id.btnDone:
                // Validation also copies the visible fields into the current answer array, which
                // createAddQuestionRequest then reads.
                if (checkValidations()) {
                    addProQuestion();
                }
                break;
            case R.id.ivLeft:
           finish();
                break;
            case R.id.ivRight:
                DialogUtils.showAlertDialogCallback(context, getString(R.string.pro_splitt_description), dialog -> {

                });
                break;

            case R.id.tvNo:
                selectTab(1);
                break;
            case R.id.tvYes:
                selectTab(0);
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the tab already shown only repaints the colours; the fields are saved and swapped
     * only when the tab changes, and selectedPosition is updated after the swap.
     */
    private void selectTab(int position) {
        if (selectedPosition != position)
            setAndSaveData(position);
        if (position == 0) {
            binding.tvYes.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_blue));
            binding.tvNo.setBackgroundColor(ContextCompat.getColor(this, R.color.transparentBlack60));
        } else if (position == 1) {
            binding.tvNo.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_blue));
            binding.tvYes.setBackgroundColor(ContextCompat.getColor(this, R.color.transparentBlack60));
        }
        selectedPosition = position;
    }

    /**
     * Called only on an actual change, so the fields on screen belong to the other tab: moving to
     * Yes (0) saves them into answersNo and loads answersYes, and moving to No (1) does the
     * reverse. Example: on Yes with option A typed as "red", tapping No stores "red" in
     * answersYes[0] and shows answersNo[0].
     */
    private void setAndSaveData(int position) {
        if (position == 0) {
            binding.tvQuestionYesNo.setText(categoryData.getQuestion_detail().getQuestionNameYes());
            saveData(answersNo);
            setAnswers(answersYes);
        } else if (position == 1) {
            binding.tvQuestionYesNo.setText(categoryData.getQuestion_detail().getQuestionNameNo());
            saveData(answersYes);
            setAnswers(answersNo);
        }
    }

    /**
     * Copies the visible fields into the array of the given tab and writes the trimmed values
     * back, so the arrays are current without a tab switch; checkValidations calls it with
     * selectedPosition.
     */
    private void saveData(int position) {
        if (position == 0) {
            saveData(answersYes);
            setAnswers(answersYes);
        } else if (position == 1) {
            saveData(answersNo);
            setAnswers(answersNo);
        }
    }

    /**
     * Reads editTexts by the same index, so the array can be no longer than the four fields.
     */
    private void saveData(String[] answer) {
        for (int i = 0; i < answer.length; i++) {
            answer[i] = editTexts[i].getText().toString().trim();
        }
    }

    /**
     * An empty entry clears the field with null rather than an empty string.
     */
    private void setAnswers(String[] answer) {
        for (int i = 0; i < answer.length; i++) {
            if (answer[i].length() > 0)
                editTexts[i].setText(answer[i]);
            else
                editTexts[i].setText(null);
        }
    }

    /**
     * Rebuilds the list, adapter and listener from scratch each time, so it can run again from
     * notifyData without duplicating entries.
     */
    private void settingTimeLineSpinner() {
        timelineList.clear();
        int selection = -1;
        // Position 0 is always this placeholder with id -1; checkValidations rejects position 0,
        // so real entries start at 1.
        timelineList.add(new Timeline(getString(R.string.select_timeline_for_answer), -1));
        List<Timeline> localTimelineList = prefManager.getTimelineList();
        if (localTimelineList != null && localTimelineList.size() > 0) {
            timelineList.addAll(localTimelineList);
            // Example: stored ids 3 and 7 with timelineId 7 give selection 2, because the
            // placeholder takes position 0. The -1 check keeps an unset id from matching the
            // placeholder.
            if (timelineId != -1) {
                for (int i = 0; i <timelineList.size(); i++) {
                    if (timelineList.get(i).getTimelineId() == timelineId) {
                        // selection is the position in timelineList. If no entry matches, it
                        // stays -1 and nothing is preselected.
                        selection = i;
                        break;
                    }
                }
            }
        } else {
            // Starts a timeline fetch with this screen as the INotify callback; notifyData then
            // runs this method again so the spinner is rebuilt from what PrefManager holds.
            // Anything already stored at this point is added right away.
            ApiUtils.apiGetAllTimeline(context, prefManager, this);
            if (prefManager.getTimelineList() != null)
                timelineList.addAll(prefManager.getTimelineList());
            if (timelineId != -1) {
                for (int i = 0; i <timelineList.size(); i++) {
                    if (timelineList.get(i).getTimelineId() == timelineId) {
                        selection = i;
                        break;
                    }
                }
            }
        }
        // The adapter is given timelineList itself, which onItemSelected indexes by the same
        // position.
        TimelineSpinnerAdapter timelineSpinnerAdapter = new TimelineSpinnerAdapter((Activity) context, R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, timelineList);
        timelineSpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerTimeline.setAdapter(timelineSpinnerAdapter);
        binding.spinnerTimeline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's own selected view is hidden. The chosen value is shown in
                // tvTimelineText instead.
                // A rebuilt adapter reports its selection before the row view exists.
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                binding.tvTimelineText.setText(timelineList.get(position).getTimelineValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only a found entry is selected; otherwise the placeholder stays shown.
        if (selection != -1) {
            if (timelineList != null
                    && timelineList.size() > selection) {
                binding.spinnerTimeline.setSelection(selection);
            }
        }
    }

    /**
     * Checks in a fixed order: question text, Yes answers A to D, No answers A to D, then the
     * timeline. At the first gap it switches to the tab holding it (saving the current fields),
     * focuses that field, shows a toast and returns false; it returns true only when all pass.
     * Example: everything filled except No option C selects tab 1 and focuses the third field.
     */
    private boolean checkValidations() {
        boolean is_valid = false;
        // Without this the arrays would miss edits made on the visible tab since the last switch.
        saveData(selectedPosition);

        if (binding.etQuestion.getText().toString().trim().isEmpty()) {
            CommonUtils.showToast(context, getString(R.string.enter_question));
        } else if (answersYes[0].isEmpty()) {
            selectTab(0);
            editTexts[0].requestFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_option_a_answer_for_yes));
        } else if (answersYes[1].isEmpty()) {
            selectTab(0);
            editTexts[1].requestFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_option_b_answer_for_yes));
        } else if (answersYes[2].isEmpty()) {
            selectTab(0);
            editTexts[2].requestFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_option_c_answer_for_yes));
        } else if (answersYes[3].isEmpty()) {
            selectTab(0);
            editTexts[3].requestFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_option_d_answer_for_yes));
        } else if (answersNo[0].isEmpty()) {
            selectTab(1);
            editTexts[0].requestFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_option_a_answer_for_no));
        } else if (answersNo[1].isEmpty()) {
            selectTab(1);
            editTexts[1].requestFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_option_b_answer_for_no));
        } else if (answersNo[2].isEmpty()) {
            selectTab(1);
            editTexts[2].requestFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_option_c_answer_for_no));
        } else if (answersNo[3].isEmpty()) {
            selectTab(1);
            editTexts[3].requestFocus();
            CommonUtils.showToast(context, getString(R.string.please_enter_option_d_answer_for_no));
        } else if (binding.spinnerTimeline.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(context, getString(R.string.please_select_timeline_for_answer));
        } else {
            is_valid = true;
        }

        return is_valid;
    }


    /**
     * Sends the form only when Connectivity reports a connection; otherwise an alert asks the user
     * to check it. Both callbacks close the progress dialog before anything else.
     */
    private void addProQuestion() {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject addQuestionObject = createAddQuestionRequest();
            Call<ProSplittCategoryResponse> apiCall = ApiExecutor.getApiClient(context, false).apiAddProQuestion(addQuestionObject);
            LogUtils.infoLog(getTAG(), ">>>apiReportSplitt<<<url>>>" + apiCall.request().url().toString());
            apiCall.enqueue(new Callback<ProSplittCategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProSplittCategoryResponse> call, @NonNull Response<ProSplittCategoryResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    try {
                        // An HTTP success still needs response_code 200 in the body; 405 logs out,
                        // and other codes show a generic server error toast when a message is
                        // present.
                        if (response.isSuccessful()) {
                            ProSplittCategoryResponse addQuestionResponse = response.body();
                            if (addQuestionResponse != null && addQuestionResponse.getResponse_code() != null) {
                                if (addQuestionResponse.getResponse_code() == 200) {
                                    showDialogForSuccess();
                                } else {
                                    // 405 means the session is no longer valid. The login flag and
                                    // stored data are cleared, login is opened with
                                    // FLAG_ACTIVITY_CLEAR_TOP, and this screen closes.
                                    if (addQuestionResponse.getResponse_code() != null && addQuestionResponse.getResponse_code() == 405) {
                                        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        prefManager.setKeyIsLoggedIn(false);
                                        clearData();
                                        ((Activity) context).finish();
                                    } else if (addQuestionResponse.getMessage() != null) {
                                        CommonUtils.showToast(context, context.getString(R.string.server_error));
                                    }
                                }
                            }
                        } else {
                            // The error body is parsed with Gson into APIErrorModel; a read or
                            // parse failure leaves it null, so nothing is shown. A parsed message
                            // is shown in an alert, and a 405 code then logs out as in the success
                            // branch.
                            if (response.errorBody() != null) {
                                APIErrorModel addQuestionErrorResponse = null;
                                try {
                                    Gson gson = new Gson();
                                    addQuestionErrorResponse = gson.fromJson(response.errorBody().string(), APIErrorModel.class);
                                } catch (JsonSyntaxException | IOException e) {
                                    e.printStackTrace();
                                }
                                if (addQuestionErrorResponse != null && addQuestionErrorResponse.getMessage() != null) {
                                    DialogUtils.showAlertDialog(context, addQuestionErrorResponse.getMessage());
                                    if (addQuestionErrorResponse.getResponse_code() == 405) {
                                        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        prefManager.setKeyIsLoggedIn(false);
                                        clearData();
                                        ((Activity) context).finish();
                                    }
                                }
                            } else {
                                CommonUtils.showToast(context, context.getString(R.string.server_error));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response is only logged and the screen
                        // stays open.
                        e.printStackTrace();
                    }
                }

                // On a network or conversion failure the dialog is closed and a generic server
                // error toast is shown.
                @Override
                public void onFailure(@NonNull Call<ProSplittCategoryResponse> call, Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    CommonUtils.showToast(context, context.getString(R.string.server_error));
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }

    }

    /**
     * Shows no dialog; it sets RESULT_OK for the caller and closes the screen.
     */
    private void showDialogForSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reads answersYes and answersNo, so checkValidations must have run first to sync the visible
     * fields. Keys follow the question detail field names: answer_ay to answer_dy for Yes,
     * answer_an to answer_dn for No. The timeline is the id of the spinner's selected entry sent
     * as a string, never the placeholder's -1 once validation has passed.
     */
    private JsonObject createAddQuestionRequest() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", prefManager.getKeyCustomerId());
        jsonObject.addProperty("categoryID", categoryData.getCategory_id());
        jsonObject.addProperty("q_title_name", binding.etQuestion.getText().toString().trim());
        jsonObject.addProperty("answer_ay", answersYes[0]);
        jsonObject.addProperty("answer_by", answersYes[1]);
        jsonObject.addProperty("answer_cy", answersYes[2]);
        jsonObject.addProperty("answer_dy", answersYes[3]);
        jsonObject.addProperty("answer_an", answersNo[0]);
        jsonObject.addProperty("answer_bn", answersNo[1]);
        jsonObject.addProperty("answer_cn", answersNo[2]);
        jsonObject.addProperty("answer_dn", answersNo[3]);
        jsonObject.addProperty("timeline", String.valueOf(timelineList.get(binding.spinnerTimeline.getSelectedItemPosition()).getTimelineId()));
        return jsonObject;
    }

    @Override
    public String getTAG() {
        return AddQuestionProSplittActivity.class.getName();
    }

    /**
     * INotify callback run after the timeline fetch started in settingTimeLineSpinner; rebuilding
     * picks up the newly stored list and reapplies the preselection.
     */
    @Override
    public void notifyData() {
        settingTimeLineSpinner();
    }
}
