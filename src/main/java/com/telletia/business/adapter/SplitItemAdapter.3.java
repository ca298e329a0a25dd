package com.telletia.business.adapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.interfaces.OnAlertDialogListener;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter for the splitt list. It also serves as the page-change listener for every row's pager,
 * so mPosition, splittId and splittAnswer are shared by all rows and hold whatever the last pager
 * or setUpDoubleTap call left. The context must be a BaseActivity, because callbacks cast it to
 * Activity and to BaseActivity.
 */
public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {
    private Context context;
    private PrefManager prefManager;
    private GestureDetector gd;
    private List<SplittItem> list;


    private int color;
    private String splittId, splittAnswer;
    /**
     * 0 means no answer page is chosen: setUpDoubleTap maps it to an empty answer, and a double
     * tap does nothing while it is 0.
     */
    private int mPosition; // currently selected page in the view pager

    private void setUpViewpager(@NonNull SimpleSplitItemViewHolder viewHolder, final int position) {
        // RecyclerView.NO_POSITION is -1, so a negative position leaves the pager without an
        // adapter instead of indexing the list.
        if (position >= 0) {
            CustomPageAdapter mCustomPagerAdapter = new CustomPageAdapter(context, list, position, 1);
            viewHolder.binding.viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);
            // Register a adapter data observer when you register your Pager Adapter
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());

        }
        // The listener is added even when no pager adapter was set, so mPosition still follows
        // this pager.
        viewHolder.binding.viewPager.addOnPageChangeListener(this);
    }

    private void setUpViewpagerForSurveySplitt(@NonNull ProSplitItemViewHolder viewHolder, final int position) {
        if (position >= 0) {
            CustomPageAdapterForSurveySplitt mCustomPagerAdapter = new CustomPageAdapterForSurveySplitt(context, list, position);
            Objects.requireNonNull(viewHolder.binding).viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);

            // Register a adapter data observer when you register your Pager Adapter
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }

        // Every pager reports to this adapter, so a page change in any row overwrites the shared
        // mPosition.
        Objects.requireNonNull(viewHolder.binding).viewPager.addOnPageChangeListener(this);
    }

    private void setUpViewpagerForProSplitt(@NonNull ProSplitItemViewHolder viewHolder, final int position) {
        if (position >= 0) {
            CustomPageAdapterForProSplitt mCustomPagerAdapter = new CustomPageAdapterForProSplitt(context, list, position);
            Objects.requireNonNull(viewHolder.binding).viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);

            // Register a adapter data observer when you register your Pager Adapter
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }

        Objects.requireNonNull(viewHolder.binding).viewPager.addOnPageChangeListener(this);
    }


    private void showVideoUI(@NonNull SplitItemViewHolder splitItemViewHolder) {
        splitItemViewHolder.binding.flVideo.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the pager, cover and title in the layout, so the row
        // keeps its size while the video shows.
        splitItemViewHolder.binding.viewPager.setVisibility(View.INVISIBLE);
        splitItemViewHolder.binding.ivCoverPic.setVisibility(View.INVISIBLE);
        splitItemViewHolder.binding.tvTitle.setVisibility(View.INVISIBLE);
    }

    private void showTextUI(@NonNull SimpleSplitItemViewHolder splitItemViewHolder) {
        splitItemViewHolder.binding.flVideo.setVisibility(View.INVISIBLE);
        splitItemViewHolder.binding.ivCoverPic.setVisibility(View.VISIBLE);
        // Clearing the image lets the grey background show instead of a picture left over from a
        // recycled row.
        splitItemViewHolder.binding.ivCoverPic.setImageResource(0);
        splitItemViewHolder.binding.ivCoverPic.setBackgroundColor(ContextCompat.getColor(context, R.color.colorLightGrey));
        splitItemViewHolder.binding.tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public String getTAG() {
        return "SplitItemAdapter";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.mPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The checkbox and count label are expected to already show the new like state. Every branch
     * here except 200, 405 and 402/426 reverts them, and the label text must parse as an integer.
     * For example, a checked box showing "5" goes back to unchecked with "4".
     */
    private void apiLikeSplitt(@NonNull TextView tvLikeCount, @NonNull CheckBox ivLike, final int position) {

        if (Connectivity.isConnected(context)) {
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", list.get(position).getSplittId());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiLikeSplitt(request);
            LogUtils.infoLog(getTAG(), ">>>apiLikeSplitt<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiLikeSplitt<<<request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (response != null && response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            //success
                        } else if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            // 405 sends the user to login and finishes the current activity. The
                            // like state on screen is left unchanged.
                            context.startActivity(new Intent(context, LoginActivity.class));
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402)
                                || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else {
                            // undo the like state shown on screen

                            if (ivLike.isChecked()) {
                                // Undo a like: lower the label, the list item's count and the
                                // checkbox together, so a rebind shows the same value.
                                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));

                                list.get(position).setLikeCount(list.get(position).getLikeCount() - 1);
                                ivLike.setChecked(!ivLike.isChecked());
                            } else {
                                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                                ivLike.setChecked(ivLike.isChecked() ? false : true);

                                list.get(position).setLikeCount(list.get(position).getLikeCount() + 1);
                            }
                        }

                    } else {
                        // With no body, the like state is reverted the same way. An alert with the
                        // HTTP status message is shown only when the box was unchecked.
                        if (ivLike.isChecked()) {
                            tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));

                            list.get(position).setLikeCount(list.get(position).getLikeCount() - 1);

                            ivLike.setChecked(ivLike.isChecked() ? false : true);
                        } else {
                            String likeCountStringNow = tvLikeCount.getText().toString();
                            int likeCountIntNow = Integer.parseInt(likeCountStringNow);
                            int inc = likeCountIntNow + 1;
                            String likeCountStringNext = String.valueOf(inc);
                            tvLikeCount.setText(likeCountStringNext);
                            list.get(position).setLikeCount(list.get(position).getLikeCount() + 1);
                            ivLike.setChecked(ivLike.isChecked() ? false : true);
                            DialogUtils.showAlertDialog(context, response.raw().message());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // On network failure and when offline, only the label and checkbox are
                    // reverted. The list item's count is left as it is.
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
     * The switch is expected to already show the requested status. It is flipped back on any
     * outcome except a 200 response code. When offline only the alert is shown and the switch
     * stays as the user set it.
     */
    public void apiCommentToggle(boolean status, CheckBox commentSwitch, String splittId) {

        if (Connectivity.isConnected(context)) {
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("comment_status", status);

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiCommentToggle(request);
            LogUtils.infoLog(getTAG(), ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {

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
     * Api to upload data.
     */
    private void apiSendData(String splittOption) {
        // splittId comes from the last setUpDoubleTap call, not from a parameter. The same option
        // string is sent as both "answer" and "splitt_option".
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("answer", splittOption);
            request.addProperty("splitt_option", splittOption);


            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAnswerSplitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // The progress dialog is dismissed first on both response and failure, so it
                    // never stays open once the call ends.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response != null && response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            DialogUtils.showAlertDialogCallback(context, context.getString(R.string.great_choice), new OnAlertDialogListener() {
                                @Override
                                public void onPositiveButtonClicked(Dialog dialog) {


                                }
                            });


                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402)
                                || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {

                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            // An error body can be read only once. If it can't be read or parsed,
                            // apiErrorResponse stays null and nothing is shown.
                            apiErrorResponse = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {

                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());

                            // The error message is shown before the login screen starts. A 405
                            // response code sends the user to login and finishes this activity.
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
        }

        else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Picks the answer for the selected page and sets up the double-tap gesture that sends it.
     *
     * @param parentPosition position of the splitt in the list
     */
    private void setUpDoubleTap(final int parentPosition) {
        // Stores this row's id in the shared splittId field. Any later apiSend* call uses the id
        // from the most recent setUpDoubleTap call.
        SplittItem splittItem = list.get(parentPosition);
        splittId = list.get(parentPosition).getSplittId();

        // The match needs the exact text, including the two spaces, and ignores only case. A null
        // answer type throws here.
        if (splittItem.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
            // The answer is fixed here from mPosition at the time of this call. A later double tap
            // sends this stored value, while the mPosition check in onDoubleTap uses the page at
            // tap time.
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

        else if (splittItem.getAnswerType().equalsIgnoreCase("Yes/No")) {
            // Yes/No has only pages 1 and 2. Page 3 or 4 gives an empty answer.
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
        }
       else{
            // Any other answer type uses the same page-to-letter mapping as multiple choice.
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





        gd = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        // The detector's onTouchEvent returns this value for the down event.
                        // Returning true claims the gesture, so the later events that make up a
                        // double tap still arrive.
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(final MotionEvent e) {
                        // Page 0 never sends an answer. Any other page sends the answer chosen in
                        // setUpDoubleTap.
                        if (mPosition != 0) {

                            apiSendData(splittAnswer);
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                    }

                    @Override
                    public boolean onDoubleTapEvent(final MotionEvent e) {

                        return true;
                    }
                });

    }

    /**
     * Sends only the user and the shared splittId; no answer is part of this request. A 200 shows
     * the server message as a toast.
     */
    private void apiSendYesNoForProSplitt() {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiUpdateYesNoProSlitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A null body with a non-null error body falls through to the error parsing
                    // below. If both are null, only the progress dialog is closed.
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {

                            CommonUtils.showToast(context, serviceResponse.getMessage());


                        } else {
                            if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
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

    /**
     * Api to upload data.
     */
    private void apiSendDataForProSPlitt(String splittOption, String splittAnswer) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("answer", splittAnswer);
            request.addProperty("splitt_option", splittOption);


            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAnswerProSplitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        // Only 200 shows the confirmation dialog. Any other code, including 402
                        // and 426, shows just the server message as a toast when one is present.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {

                            DialogUtils.showAlertDialogCallback(context, context.getString(R.string.great_choice), new OnAlertDialogListener() {
                                @Override
                                public void onPositiveButtonClicked(Dialog dialog) {

                                }
                            });


                        } else {
                            if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {

                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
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

                            // 405 inside the error body sends the user to login after the error
                            // alert is shown.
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
