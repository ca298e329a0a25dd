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
 * Adapter class for SplittItem
 * <p>
 * This adapter handles the display of SplittItems for business.
 * </p>
 *
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {
    private Context context;
    private List<SplittItem> list;
    private PrefManager prefManager;
    private String splittId;
    private int mPosition;
    private int layout;
    private int textColor,backgrondColor;

    /**
     * Sends the answer given to a survey splitt
     *
     * @param surveytype  {@link String}
     * @param  questionType {@link String}
     */

    private void apiSendDataForSurveySPlitt(final String surveytype, String questionType, String userAnswer,final String  answerAnonymous) {
        // Nothing is sent while offline. The user only gets an alert, and no progress dialog is
        // created.
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            final JsonObject object = new JsonObject();
            object.addProperty("user_id", prefManager.getKeyCustomerId());
            object.addProperty("splitt_id", splittId);
            object.addProperty("survey_type_answer", userAnswer);
            // The request always goes out as a "survey" pro splitt. The survey_type argument is
            // sent alongside it as a separate field.
            object.addProperty("proSplittType", "survey");
            object.addProperty("survey_type", surveytype);
            object.addProperty("question_type", questionType);
            object.addProperty("pro_is_anonymous",answerAnonymous);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAnswerProSplitt(object);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // The progress dialog is dismissed on both the response path and the failure
                    // path, so it never stays up after the call finishes.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        final ServiceResponse serviceResponse = response.body();
                        // Success is decided by the response code inside the body, not only by the
                        // HTTP status. Any other code shows the server message, and only when it
                        // is non-empty.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                           DialogUtils.showAlertDialogCallback(context,context.getString(R.string.great_choice),
                                    dialog -> {});
                        } else {
                            if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                        }
                    } else {
                        // A null body means the HTTP call was not successful. The error body can
                        // be read only once, so it is parsed a single time here.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                // Unreadable or malformed JSON leaves apiErrorResponse null, and
                                // then nothing is shown to the user.
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // A 405 code in the error body sends the user to the login screen.
                                // This requires context to be an Activity, or the cast below
                                // throws.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // Failures are only logged; the user sees no message.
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
     * Pager adapter for the questions of a survey splitt
     */
     public class CustomPageAdapterForSurveySplitt extends PagerAdapter {

        /**
         * This adapter keeps its own context and list. Pages are built from dataObjectList, while
         * double taps read and update the outer list.
         */
        private Context context;
        private LayoutInflater layoutInflater;
        private List<SplittItem> dataObjectList;
        private int positionParent;
        /**
         * surveyPosition is the index of the survey question currently on screen. Each answer sent
         * moves it forward by one.
         */
        private int surveyPosition = 0;
        private int prevPosition;
        private boolean isDoubleTapped;
        private String splittOption;
        Uri mediaUri;
        SimpleExoPlayerViewHelper helper;
        private ProSplitItemViewHolder viewHolder;

        /**
         * pos is the index of the parent splitt in dataObjectList. Every page this adapter builds
         * reads that single item.
         */
        CustomPageAdapterForSurveySplitt(Context context, List<SplittItem> dataObjectList, int pos, ProSplitItemViewHolder viewHolder) {
            this.context = context;
            this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjectList;
            positionParent = pos;
            this.viewHolder = viewHolder;
        }

        @Override
        public int getCount() {
            // Page 0 is the question text and the rest are its answer options. A scale question
            // gives 6 pages (question plus five options), a yes/no question gives 3.
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        /**
         * The anonymity choice is kept per pager adapter, so per parent row. Questions after the
         * first reuse it without asking again.
         */
        private String  isAnonymous = "0";
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by their own root view, as returned from instantiateItem.
            return view == object;
        }

        /**
         * Shows one answer of the current survey question; a double tap sends it
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = layoutInflater.inflate(R.layout.row_split_answer, container, false);

            final ImageView ivAnswer = (ImageView) view.findViewById(R.id.ivAnswer);
            final ImageView ivVideoBackground = (ImageView) view.findViewById(R.id.ivVideoBackground);
            final TextView tvAnswer = (TextView) view.findViewById(R.id.tvAnswer);
            final FrameLayout flVideo = (FrameLayout) view.findViewById(R.id.flVideo);
            final CardView cvRowHide = (CardView) view.findViewById(R.id.cvRowHide);

            // The question page is drawn in the row's background colour with white text; answer
            // pages use the inverse.
            if (position==0) {
                tvAnswer.setBackgroundColor(ContextCompat.getColor(context,backgrondColor));
                tvAnswer.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
            }
            else{
                tvAnswer.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
                tvAnswer.setTextColor(textColor);

            }

            // mPosition is shared across all rows. It is reset whenever a page for a different
            // parent item is built, so a swipe position from one splitt is not sent as the answer
            // for another.
            if(prevPosition!=positionParent){
               mPosition = 0; // set swipe position to 0 if other splitt is swiped
             }
            prevPosition = positionParent;
            if (dataObjectList != null && dataObjectList.get(positionParent) != null &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position) != null &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                ivAnswer.setVisibility(View.INVISIBLE);
                tvAnswer.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));

            } else {
                if (dataObjectList != null && dataObjectList.get(positionParent) != null &&
                        dataObjectList.get(positionParent).getArlAnswers().get(position) != null &&
                        dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 &&
                        dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://")) {
                    ivAnswer.setVisibility(View.VISIBLE);
                    tvAnswer.setVisibility(View.INVISIBLE);
                    flVideo.setVisibility(View.INVISIBLE);
                    ivVideoBackground.setVisibility(View.INVISIBLE);
                    Picasso.with(context).load(dataObjectList.get(positionParent).getArlAnswers().get(position)).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(ivAnswer);
                } else {
                    ivAnswer.setVisibility(View.INVISIBLE);
                    flVideo.setVisibility(View.INVISIBLE);
                    ivVideoBackground.setVisibility(View.INVISIBLE);
                    tvAnswer.setVisibility(View.VISIBLE);
                    if (dataObjectList != null && dataObjectList.get(positionParent) != null &&
                            dataObjectList.get(positionParent).getArlAnswers().get(position) != null &&
                            dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0) {
                        tvAnswer.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
                    }
                }

            }
            cvRowHide.setOnTouchListener(new View.OnTouchListener() {
                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // no answers once the splitt has run out of time
                        if (!viewHolder.binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
                            final SplittItem item = list.get(positionParent);
                            // splittId must be set before sending, because
                            // apiSendDataForSurveySPlitt reads the field rather than taking a
                            // parameter.
                            splittId = list.get(positionParent).getSplittId();
                            List<String> modelList = new ArrayList<>();
                            // ask about anonymity before the first question only
                            if(item.getIs_anonymous_pro().equals("1") && surveyPosition == 0){
                                DialogUtils.showAlertDialogForAnony(context, context.getString(R.string.answer_this_splitt_as_anony_user),
                                        new OnAnonymousDialogListener() {
                                            @Override
                                            public void onPositiveButtonClicked() {
                                                isAnonymous = "1";
                                                if (item.getIs_yes_no().equals("0")) {
                                                    // The question type comes from the question just
                                                    // answered, read before surveyPosition is advanced.
                                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getSurvey_zero().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition),"1");
                                                    surveyPosition = surveyPosition + 1;
                                                } else {
                                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getSurvey_one().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition),"1");
                                                    surveyPosition = surveyPosition + 1;
                                                }
                                            }
                                            @Override
                                            public void onNegativeButtonClicked() {
                                                isAnonymous = "0";
                                                if (item.getIs_yes_no().equals("0")) {
                                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getSurvey_zero().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition),"0");
                                                    surveyPosition = surveyPosition + 1;
                                                } else {
                                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getSurvey_one().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition),"0");
                                                    surveyPosition = surveyPosition + 1;
                                                }
                                            }
                                        });

                            }else {
                                // is_yes_no "0" selects the agree/disagree scale questions; any
                                // other value selects the yes/no questions.
                                if (item.getIs_yes_no().equals("0")) {
                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getSurvey_zero().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition),isAnonymous);
                                    surveyPosition = surveyPosition + 1;
                                } else {
                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getSurvey_one().get(surveyPosition).getQuestion_type()), String.valueOf(mPosition),isAnonymous);
                                    surveyPosition = surveyPosition + 1;
                                }
                            }
                            // The next question is loaded only while surveyPosition is below the
                            // size of the scale-question list. Otherwise the pager keeps showing
                            // the last question's pages.
                            if (surveyPosition < item.getSurvey_zero().size()) {
                                if (item.getIs_yes_no().equals("0")) {
                                    modelList.add(item.getSurvey_zero().get(surveyPosition).getSurvey_question());
                                    modelList.add(item.getSurvey_zero().get(surveyPosition).getStrongly_disagree());
                                    modelList.add(item.getSurvey_zero().get(surveyPosition).getDisagree());
                                    modelList.add(item.getSurvey_zero().get(surveyPosition).getNuetral());
                                    modelList.add(item.getSurvey_zero().get(surveyPosition).getAgree());
                                    modelList.add(item.getSurvey_zero().get(surveyPosition).getStrongly_agree());
                                    // set returns the element previously at this index, which is
                                    // item itself, so its answers are replaced in place.
                                    list.set(positionParent, item).setArlAnswers(modelList);
                                    // This notifies the pager adapter. getItemPosition then
                                    // returns POSITION_NONE for the old pages, and the new
                                    // question's pages are rebuilt.
                                    notifyDataSetChanged();
                                    ((ViewPager) container).setCurrentItem(0);
                                } else {
                                    modelList.add(item.getSurvey_one().get(surveyPosition).getSurvey_question());
                                    modelList.add(item.getSurvey_one().get(surveyPosition).getYes());
                                    modelList.add(item.getSurvey_one().get(surveyPosition).getNo());
                                    list.set(positionParent, item).setArlAnswers(modelList);
                                    notifyDataSetChanged();
                                    ((ViewPager) container).setCurrentItem(0);
                                }
                            }
                        }
                        return true;
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every event is passed to the detector and consumed. Returning true on the
                    // down event is what lets a double tap be recognised, but it also blocks other
                    // click handling on the card.
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });
            // PagerAdapter requires the page to be added to the container here. The same view is
            // returned as the page key.
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The keys are Views, so their toString is matched against the answer strings. When no
            // answer matches, POSITION_NONE forces the page to be recreated after
            // notifyDataSetChanged.
            int index = dataObjectList.get(positionParent).getArlAnswers().indexOf(object.toString());
            if (index == -1)
                return POSITION_NONE;
            else
                return index;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This undoes the addView from instantiateItem for pages the pager no longer keeps.
            container.removeView((View) object);
        }

    }
}
