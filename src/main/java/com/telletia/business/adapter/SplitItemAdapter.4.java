package com.telletia.business.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.interfaces.OnAnonymousDialogListener;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.response.ServiceResponse;
import com.squareup.picasso.Picasso;
import im.ene.toro.exoplayer.SimpleExoPlayerViewHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type Split item adapter.
 */
public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {
    /**
     * Shared by every pager this adapter creates; the survey answer is sent as this value, and it
     * is reset to 0 whenever a pager is bound to a different row.
     */
    private Context context;
    private int layout;
    private int textColor;
    private PrefManager prefManager;
    private String splittId;
    private int mPosition;
    private List<SplittItem> list;
    private int color;
    private int backgrondColor;

    /**
     * The type Custom page adapter for survey splitt.
     */
    public class CustomPageAdapterForSurveySplitt extends PagerAdapter {
        SimpleExoPlayerViewHelper helper;
        Uri mediaUri;
        private Context context;
        private LayoutInflater layoutInflater;
        private List<SplittItem> dataObjectList;
        private int positionParent;
        private int prevPosition;
        private boolean isDoubleTapped;
        private int surveyPosition = 0;
        private String isAnonymous = "0";
        private String splittOption;

        /**
         * Instantiates a new Custom page adapter for survey splitt.
         *
         * @param context        the context
         * @param dataObjectList the data object list
         * @param position       the position
         */
        CustomPageAdapterForSurveySplitt(Context context, List<SplittItem> dataObjectList, int position) {
            this.context = context;
            layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjectList;
            this.positionParent = position;
        }

        @Override
        public int getCount() {
            // One page per string in the parent row's answer list. A yes/no survey gives 3 pages:
            // the question, yes and no.
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressLint("ClickableViewAccessibility")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            View view = layoutInflater.inflate(R.layout.row_split_answer, container, false);

            ImageView displayImage = view.findViewById(R.id.ivAnswer);
            final ImageView ivVideoBackground = view.findViewById(R.id.ivVideoBackground);
            TextView tvAnswers = view.findViewById(R.id.tvAnswer);
            FrameLayout flVideo = (FrameLayout) view.findViewById(R.id.flVideo);
            CardView cvRowHide = view.findViewById(R.id.cvRowHide);

            // Page 0 holds the question, so it gets the row's accent background with white text.
            // Option pages get a white background with the adapter's text color.
            if (position == 0) {
                tvAnswers.setBackgroundColor(ContextCompat.getColor(context, backgrondColor));
                tvAnswers.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                tvAnswers.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                tvAnswers.setTextColor(textColor);
            }

            // Reset the selected answer when this pager is reused for another row
            if (prevPosition != positionParent) {
                mPosition = 0;
            }

            prevPosition = positionParent;

            if (dataObjectList != null && dataObjectList.get(positionParent) != null &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position) != null &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                tvAnswers.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));

            } else {

                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null &&
                        dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://")) {
                    displayImage.setVisibility(View.VISIBLE);
                    tvAnswers.setVisibility(View.INVISIBLE);
                    flVideo.setVisibility(View.INVISIBLE);
                    ivVideoBackground.setVisibility(View.INVISIBLE);
                    Picasso.with(context).load(dataObjectList.get(positionParent).getArlAnswers().get(position)).into(displayImage);
                } else {
                    displayImage.setVisibility(View.INVISIBLE);
                    flVideo.setVisibility(View.INVISIBLE);
                    ivVideoBackground.setVisibility(View.INVISIBLE);
                    tvAnswers.setVisibility(View.VISIBLE);
                    // An empty string leaves the text view with its layout default, because each
                    // page is freshly inflated.
                    if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0) {
                        tvAnswers.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
                    }
                }
            }

            cvRowHide.setOnTouchListener(new View.OnTouchListener() {
                // Each page gets its own detector. Only a double tap on the card submits an
                // answer.
                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {


                        // Reads the adapter's list rather than dataObjectList. The row's splittId
                        // is stored here so the request below posts it.
                        final SplittItem splitItem = list.get(positionParent);
                        splittId = list.get(positionParent).getSplittId();
                        final List<String> arlSurvey = new ArrayList<>();
                        // The anonymity prompt appears only before the first question of an
                        // anonymous-eligible survey. The choice is kept in isAnonymous and reused
                        // for every later question of this pager.
                        if (splitItem.getIs_anonymous_pro().equals("1") && surveyPosition == 0) {
                            // On this path the answer is sent, and surveyPosition advanced, only
                            // when a dialog button is pressed.
                            DialogUtils.showAlertDialogForAnony(context, context.getString(R.string.answer_this_splitt_as_anony_user), new OnAnonymousDialogListener() {

                                @Override
                                public void onPositiveButtonClicked() {
                                    isAnonymous = "1";
                                    if (splitItem.getIs_yes_no().equals("0")) {
                                        apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_zero().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition), "1");
                                        surveyPosition++;
                                    } else {
                                        apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_one().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition), "1");
                                        surveyPosition++;
                                    }
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                    isAnonymous = "0";
                                    if (splitItem.getIs_yes_no().equals("0")) {
                                        apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_zero().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition), "0");
                                        surveyPosition++;
                                    } else {
                                        apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_one().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition), "0");
                                        surveyPosition++;
                                    }
                                }
                            });

                        } else {
                            // Is_yes_no "0" selects the five-point agree/disagree questions in
                            // survey_zero. Any other value selects the yes/no questions in
                            // survey_one.
                            if (splitItem.getIs_yes_no().equals("0")) {
                                apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_zero().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition), isAnonymous);
                                surveyPosition++;
                            } else {
                                apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_one().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition), isAnonymous);
                                surveyPosition++;
                            }
                        }

                        // Loads the next question only while surveyPosition is below survey_zero's
                        // size. After the last question, the pager keeps its current pages.
                        if (surveyPosition < splitItem.getSurvey_zero().size()) {
                            if (splitItem.getIs_yes_no().equals("0")) {
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getSurvey_question());
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getStrongly_disagree());
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getDisagree());
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getNuetral());
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getAgree());
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getStrongly_agree());
                                // set() returns the element it replaced, and that element is
                                // splitItem itself, so the new answers land on the row's item.
                                list.set(positionParent, splitItem).setArlAnswers(arlSurvey);
                                // This is the pager's own notifyDataSetChanged. Together with
                                // getItemPosition, it rebuilds the pages for the new question, and
                                // the pager then jumps back to the question page.
                                notifyDataSetChanged();
                                ((ViewPager) container).setCurrentItem(0);
                            } else {
                                arlSurvey.add(splitItem.getSurvey_one().get(surveyPosition).getSurvey_question());
                                arlSurvey.add(splitItem.getSurvey_one().get(surveyPosition).getYes());
                                arlSurvey.add(splitItem.getSurvey_one().get(surveyPosition).getNo());
                                list.set(positionParent, splitItem).setArlAnswers(arlSurvey);
                                notifyDataSetChanged();
                                ((ViewPager) container).setCurrentItem(0);
                            }

                        }
                        return true;
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    // Consumes every event on the card so the detector receives the full sequence
                    // it needs to recognise a double tap.
                    return true;
                }
            });

            // The pager expects the page to be attached here. The same view is returned as the
            // page key, which isViewFromObject compares by identity.
            container.addView(view);


            return view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The key is a page View, and its toString() is looked up among the answer strings.
            // When it is not found, POSITION_NONE makes the pager destroy and recreate that page
            // after a data change.
            int index = dataObjectList.get(positionParent).getArlAnswers().indexOf(object.toString());

            if (index == -1) {
                index = POSITION_NONE;
            }

            return index;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);

        }
    }

    /**
     * Posts one survey answer for the current splittId. Without a connection, it only shows an
     * alert and sends nothing.
     */
    private void apiSendDataForSurveySPlitt(String question, String questionType, String answerValue, String isAnonymous) {
        if (Connectivity.isConnected(context)) {
            // Every response path and onFailure dismiss this dialog.
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefManager.getKeyCustomerId());
            jsonObject.addProperty("splitt_id", splittId);
            jsonObject.addProperty("survey_type_answer", answerValue);
            jsonObject.addProperty("proSplittType", "survey");
            // The question parameter fills survey_type, while proSplittType is always "survey".
            jsonObject.addProperty("survey_type", question);
            jsonObject.addProperty("question_type", questionType);
            jsonObject.addProperty("pro_is_anonymous", isAnonymous);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAnswerProSplitt(jsonObject);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    if (response.body() != null) {


                        final ServiceResponse serviceResponse = response.body();
                        // Only a body with response code 200 counts as success. Any other code
                        // shows the server message as a toast, and only when the message is
                        // non-empty.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            DialogUtils.showAlertDialogCallback(context, context.getString(R.string.great_choice), dialog -> {
                            });

                        } else {
                            if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }


                        }

                    } else if (response.errorBody() != null) {
                        APIErrorModel apiError = null;
                        try {
                            // The error body can be read only once. An unparsable or unreadable
                            // body leaves apiError null, and nothing is shown.
                            apiError = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiError != null && apiError.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiError.getMessage());
                            // Code 405 sends the user to login and finishes the screen. The cast
                            // requires the adapter's context to be an Activity.
                            if (apiError.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null)
                        progressDialog.dismiss();

                }

            });

        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }

    }





}
