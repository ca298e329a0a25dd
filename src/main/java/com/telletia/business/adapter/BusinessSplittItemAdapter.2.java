package com.telletia.business.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.widgets.MyTextView;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter for the splitt rows. It also listens to page changes on every row's ViewPager, so the
 * single mPosition field holds the page last selected in whichever pager moved most recently, not
 * a value per row.
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {
    private List<SplittItem> list;
    private Context context;
    private int mPosition;
    private String splittAnswer;
    private String splittId;
    private PrefManager prefManager;
    private GestureDetector gd;



    /**
     * Builds the row's pager adapter only for a real adapter position (RecyclerView.NO_POSITION is
     * -1). The page listener is added either way, and each call adds this adapter again. That is
     * harmless because onPageSelected only overwrites a field.
     */
    private void setUpViewpager(SimpleSplitItemViewHolder viewHolder, int parentPosition) {
        if (parentPosition >= 0) {
            CustomPageAdapter mCustomPagerAdapter = new CustomPageAdapter(context, list, parentPosition, viewHolder);
            Objects.requireNonNull(viewHolder.binding).viewPager.setAdapter(mCustomPagerAdapter);
            // The indicator must be attached before its observer is registered below. The observer
            // then keeps the indicator's dot count in step with the pager adapter's data.
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }
        Objects.requireNonNull(viewHolder.binding).viewPager.addOnPageChangeListener(this);
    }

    private void setUpViewpagerForProSplitt(ProSplitItemViewHolder viewHolder, int parentPosition){
        if (parentPosition >= 0) {
            CustomPageAdapterForProSplitt mCustomPagerAdapter = new CustomPageAdapterForProSplitt(context, list, parentPosition, viewHolder);
            Objects.requireNonNull(viewHolder.binding).viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }
        Objects.requireNonNull(viewHolder.binding).viewPager.addOnPageChangeListener(this);
    }

    /**
     * Survey splitts reuse the pro holder type. Only the pager adapter class differs from the pro
     * setup.
     */
    private void setUpViewpagerForSurveySplitt(ProSplitItemViewHolder viewHolder, int parentPosition){
        if (parentPosition >= 0) {
            CustomPageAdapterForSurveySplitt mCustomPagerAdapter = new CustomPageAdapterForSurveySplitt(context, list, parentPosition, viewHolder);
            Objects.requireNonNull(viewHolder.binding).viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }
        Objects.requireNonNull(viewHolder.binding).viewPager.addOnPageChangeListener(this);
    }

    /**
     * INVISIBLE rather than GONE, so the hidden views still take their space in the layout.
     */
    private void showVideoUI(SplitItemViewHolder splitItemViewHolder) {
        Objects.requireNonNull(splitItemViewHolder.binding).flVideo.setVisibility(View.VISIBLE);
        splitItemViewHolder.binding.viewPager.setVisibility(View.INVISIBLE);
        splitItemViewHolder.binding.ivCoverPic.setVisibility(View.INVISIBLE);
        splitItemViewHolder.binding.tvTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    public String getTAG() {
        return "SplitItemAdapter";
    }

    /**
     * Called after the checkbox has already flipped, so the label and the model already show the
     * new state. Every failure path undoes that. The label text must parse as an int, or the undo
     * throws NumberFormatException.
     */
    private void apiLikeSplitt(TextView tvLikeCount, CheckBox ivLike, int position) {
        if (Connectivity.isConnected(context)) {
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", list.get(position).getSplittId());
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiLikeSplitt(request);
            LogUtils.infoLog(getTAG(), ">>>apiLikeSplitt<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiLikeSplitt<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            LogUtils.errorLog("SplitItemAdapter", "liked");
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            // 405 sends the user to login and finishes the host. This requires
                            // context to be an Activity, or the cast throws.
                            context.startActivity(new Intent(context, LoginActivity.class));
                            ((Activity) context).finish();
                        } else {
                            // Revert the optimistic like state
                            if (ivLike.isChecked()) {
                                // Checked now means the optimistic step added one, so undo it. For
                                // example, a label of "12" with the box checked becomes "11" and
                                // the box is unchecked.
                                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                                list.get(position).setLikeCount(list.get(position).getLikeCount()-1);
                                ivLike.setChecked(!ivLike.isChecked());
                            } else {
                                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                                ivLike.setChecked(!ivLike.isChecked());
                                list.get(position).setLikeCount(list.get(position).getLikeCount()+1);
                            }
                        }
                    } else {
                        if (ivLike.isChecked()) {
                            tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                            list.get(position).setLikeCount(list.get(position).getLikeCount()-1);
                            ivLike.setChecked(!ivLike.isChecked());
                        } else {
                            tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                            list.get(position).setLikeCount(list.get(position).getLikeCount()+1);
                            ivLike.setChecked(!ivLike.isChecked());
                            DialogUtils.showAlertDialog(context, response.raw().message());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    DialogUtils.showAlertDialog(context, context.getString(R.string.server_error));
                    if (ivLike.isChecked()) {
                        tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                    } else {
                        tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                    }
                    ivLike.setChecked(!ivLike.isChecked());
                }
            });
        } else {
            if (ivLike.isChecked()) {
                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
            } else {
                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
            }
            ivLike.setChecked(!ivLike.isChecked());
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * status is sent as a JSON boolean. The switch has already been flipped by the user, so every
     * non-200 result, empty body, HTTP error or network failure flips it back.
     */
    private void apiCommentToggle(boolean status, CheckBox commentSwitch, String splittId) {
        if (Connectivity.isConnected(context)) {
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("comment_status", status);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiCommentToggle(request);
            LogUtils.infoLog(getTAG(), ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                                       @NonNull Response<ServiceResponse> response) {
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null &&
                                categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                LogUtils.errorLog("SplitItemAdapter", categoryResponse.getMessage());
                            } else {
                                commentSwitch.setChecked(!commentSwitch.isChecked());
                            }
                        } else {
                            commentSwitch.setChecked(!commentSwitch.isChecked());
                        }
                    } else {
                        commentSwitch.setChecked(!commentSwitch.isChecked());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    commentSwitch.setChecked(!commentSwitch.isChecked());
                    LogUtils.infoLog("SplitItemAdapter", ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * The mPosition parameter shadows the field. Here it is the list row to update, not the
     * selected page. splittId comes from the field set in setUpDoubleTap, so that must run first
     * for the same row.
     */
    private void apiSendData(String splittOption, MyTextView tvAnswersCount,
                             ImageView ivAnswer, int mPosition) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            // The same chosen option is sent as both "answer" and "splitt_option".
            request.addProperty("answer", splittOption);
            request.addProperty("splitt_option", splittOption);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiAnswerSplitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                                       @NonNull Response<ServiceResponse> response) {
                    // The progress dialog is dismissed in both callbacks, so it never outlives the
                    // request.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            // The answer count and the answered flag change only on a 200. For
                            // example, a label of "7" becomes "8", and the item's answerCount
                            // rises by one to match.
                            tvAnswersCount.setText(String.valueOf(Integer.parseInt(tvAnswersCount.getText().toString()) + 1));
                            list.get(mPosition).setAnswerCount(list.get(mPosition).getAnswerCount() + 1);
                            ivAnswer.setImageResource(R.drawable.answer_active);
                            list.get(mPosition).setAnswer(true);
                            DialogUtils.showAlertDialogCallback(context, context.getString(R.string.great_choice), dialog -> {
                            });

                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            // The error body can be read only once. If parsing fails,
                            // apiErrorResponse stays null and nothing is shown.
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // The response code is checked only when the error carries a message.
                            // The alert is shown before the switch to login.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the page so the double-tap handler can tell the question page from an option
        // page.
        mPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setUpDoubleTap(int parentPosition, SimpleSplitItemViewHolder viewHolder) {
        // No answering is set up once the time-left label reads the no-time-left text. The label
        // must already be bound before this runs.
        if (!viewHolder.binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
            SplittItem splitItem = list.get(parentPosition);
            // Stored in the field for the answer calls, which read it instead of taking it as an
            // argument. The latest setup wins.
            splittId = list.get(parentPosition).getSplittId();
            // Map the selected page to the answer option (page 0 is the question itself)
            if (splitItem.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                // The answer letter is fixed from mPosition as it stands when this method runs,
                // not when the double tap happens. Pages past the last option map to "".
                switch (mPosition) {
                    case 1:
                        splittAnswer = "A";
                        break;
                    case 2:
                        splittAnswer = "B";
                        break;
                    case 3:
                        splittAnswer = "C";
                        break;
                    case 4:
                        splittAnswer = "D";
                        break;
                    default:
                        splittAnswer = "";
                        break;
                }
            } else if (splitItem.getAnswerType().equalsIgnoreCase("Yes/No")) {
                switch (mPosition) {
                    case 1:
                        splittAnswer = "Yes";
                        break;
                    case 2:
                        splittAnswer = "No";
                        break;
                    default:
                        splittAnswer = "";
                        break;
                }
            } else {
                switch (mPosition) {
                    case 1:
                        splittAnswer = "A";
                        break;
                    case 2:
                        splittAnswer = "B";
                        break;
                    case 3:
                        splittAnswer = "C";
                        break;
                    case 4:
                        splittAnswer = "D";
                        break;
                    default:
                        splittAnswer = "";
                        break;
                }
            }
            // A single detector field is shared across rows, and each setup replaces it.
            gd = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true on down keeps the gesture claimed. That way, when this result
                    // is returned from a touch listener, the later events needed to recognise a
                    // double tap still arrive.
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Page 0 is the question itself, so a double tap there sends nothing.
                    if (mPosition != 0) {
                        apiSendData(splittAnswer, viewHolder.binding.tvAnswersCount, viewHolder.binding.ivAnswer, parentPosition);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    // Consumes the events inside the double tap so they are not also handled as
                    // ordinary taps.
                    return true;
                }
            });
        }
    }

    /**
     * Sends only the user and splitt ids. splittId is the field set in setUpDoubleTap. The server
     * message is toasted whether or not the code is 200.
     */
    private void apiSendYesNoForProSplitt(){
        if (Connectivity.isConnected(context)){
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiUpdateYesNoProSlitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                                       @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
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
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });

        }else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }


    /**
     * Unlike apiSendData, the answer and the option are sent separately. On success only a
     * confirmation is shown; no count, icon or list item is updated.
     */
    private void apiSendDataForProSPlitt(String splittOption, String splittAnswer){
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("answer", splittAnswer);
            request.addProperty("splitt_option", splittOption);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiAnswerProSplitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                                       @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            DialogUtils.showAlertDialogCallback(context, context.getString(R.string.great_choice), dialog -> {
                            });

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
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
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
