/*
 * Shows either the comment thread or the answer list for one splitt item, as picked by the
 * fragment arguments, and lets the user post to it. onCreateView reads the arguments and starts
 * the first page request, then sets up the toolbar, the input bar and the recycler. Retrofit
 * delivers enqueue callbacks later on the main thread, so the adapter exists before the first
 * response arrives. Pages load ten at a time through apiGetList, which shares pageNo and maxPage
 * with the scroll listener. Posts go through apiSendData, and on success a locally built row is
 * appended at the bottom. Both calls treat code 405 as a lost session and 402 or 426 as a purchase
 * prompt.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.adapter.CommentsAdapter;
import com.telletia.business.databinding.FragmentCommentsBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EndlessRecyclerViewScrollListener;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.response.MessageListResponse;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsFragment extends BaseFragment {

    FragmentCommentsBinding binding;
    private PrefManager prefManager;
    /**
     * True when opened for comments, false for answers; it picks the list and post endpoints, the
     * hint text and which input controls show.
     */
    private boolean isCommentScreen;
    /**
     * splittId is sent as splitt_id in every request; answerType chooses the answer input controls
     * and can be null when no argument carries it.
     */
    private String splittId, answerType;

    /**
     * Rows in display order with the newest at the bottom; successful posts are appended at the
     * end, and each change to this list is followed by an adapter notify call.
     */
    private List<SignUpData> messageList = new ArrayList<>();
    private CommentsAdapter commentsAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * pageNo is the last page requested and maxPage the highest page the server reported; loading
     * more stops once pageNo reaches maxPage. Both start at 1, so no second page is requested
     * until a response reports more pages.
     */
    private int pageNo = 1, maxPage = 1;
    private boolean isMyAnswer;


    @Override
    public void onAttach(Context context) {
        this.context = context;
        // prefManager has to be ready here because getData, run from onCreateView, reads the
        // customer id from it.
        this.prefManager = PrefManager.getInstance(context);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false);
        // context becomes the host activity; setToolbar casts it to HomeActivity, and the response
        // handlers cast it to Activity and BaseActivity.
        context = getActivity();

        // getData must run first because the later setup steps branch on isCommentScreen and
        // answerType, which it fills.
        getData();

        setToolbar();
        setListeners();
        setInitialControl();

        return binding.getRoot();
    }

    /**
     * With no arguments, isCommentScreen stays false and splittId and answerType stay null, so the
     * answer list is requested. A missing splitt_id key gives "0". The last apiGetList argument
     * picks the endpoint: "comment" for the comment list, empty for the answer list.
     */
    private void getData() {
        Bundle basket = getArguments();
        if (basket != null) {
            isCommentScreen = basket.getBoolean("is_from_comment");
            splittId = basket.getString("splitt_id", "0");
            answerType = basket.getString("answer_type");
        }

        if (isCommentScreen) {
            apiGetList(pageNo, prefManager.getKeyCustomerId(), splittId, "comment");
        } else {
            apiGetList(pageNo, prefManager.getKeyCustomerId(), splittId, "");
        }
    }

    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);

        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getFooterBinding().getRoot().setVisibility(View.GONE);
        // This cast requires the host to be HomeActivity; its container's bottom margin is set to
        // zero because the footer is hidden just above.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer
                , 0);

        // The bottom padding keeps the last rows clear of the input bar; later branches here and
        // in setInitialControl widen it or remove it.
        binding.rvComments.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen._60sdp));

        if (isCommentScreen) {
            getToolBarBinding().tvTitle.setText(getString(R.string.comments));
            binding.flAnswer.setVisibility(View.VISIBLE);
        } else {
            getToolBarBinding().tvTitle.setText(getString(R.string.answers));

            if (isMyAnswer) {
                // When the input bar is hidden, the list padding is dropped and the card gets a
                // large bottom margin instead.
                CommonUtils.setAnswerBottomMargin(context, binding.cardView,
                        context.getResources().getDimensionPixelSize(R.dimen.margin_large));
                binding.flAnswer.setVisibility(View.GONE);
                binding.rvComments.setPadding(0, 0, 0, 0);
            } else {
                binding.flAnswer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setListeners() {
        getToolBarBinding().ivLeft.setOnClickListener(this);
        binding.ivSend.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {

        if (isCommentScreen) {
            binding.etMessage.setHint(getString(R.string.add_comment_hint));
            binding.radGroup1.setVisibility(View.GONE);
            binding.radGroup2.setVisibility(View.GONE);
            binding.etMessage.setVisibility(View.VISIBLE);
        } else {
            binding.etMessage.setHint(getString(R.string.add_answer_hint));

            if (answerType != null) {
                // The cases match answerType exactly, including case and spacing (the
                // multiple-choice label has two spaces), so any other string falls to the default
                // free-text input.
                switch (answerType) {
                    case "Multiple Choice  (A,B,C,D)":
                        binding.radGroup1.setVisibility(View.VISIBLE);
                        binding.etMessage.setVisibility(View.GONE);
                        binding.radGroup2.setVisibility(View.GONE);
                        // The four-option radio group is taller, so the list gets the larger
                        // bottom padding.
                        binding.rvComments.setPadding(0, 0, 0,
                                context.getResources().getDimensionPixelSize(R.dimen._100sdp));
                        break;

                    case "True/False":
                        binding.radGroup2.setVisibility(View.VISIBLE);
                        binding.radGroup1.setVisibility(View.GONE);
                        binding.etMessage.setVisibility(View.GONE);

                        // True/False reuses the yes/no radio group and only relabels it; that
                        // label text is what gets sent as the answer.
                        binding.rbYes.setText(getString(R.string.true_text));
                        binding.rbNo.setText(getString(R.string.false_text));
                        break;

                    case "Yes/No":
                        binding.radGroup2.setVisibility(View.VISIBLE);
                        binding.radGroup1.setVisibility(View.GONE);
                        binding.etMessage.setVisibility(View.GONE);
                        break;

                    case "Text":
                        binding.etMessage.setVisibility(View.VISIBLE);
                        binding.radGroup1.setVisibility(View.GONE);
                        binding.radGroup2.setVisibility(View.GONE);
                        break;

                    default:
                        binding.etMessage.setVisibility(View.VISIBLE);
                        binding.radGroup1.setVisibility(View.GONE);
                        binding.radGroup2.setVisibility(View.GONE);
                        break;
                }
            } else {

                // With no answer type, the input bar is hidden and the list padding removed, the
                // same layout as the isMyAnswer case in setToolbar.
                CommonUtils.setAnswerBottomMargin(context, binding.cardView,
                        context.getResources().getDimensionPixelSize(R.dimen.margin_large));
                binding.flAnswer.setVisibility(View.GONE);
                binding.rvComments.setPadding(0, 0, 0, 0);
            }
        }

        // The recycler is built last, after visibility and padding are settled.
        setRecycler();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;

            case R.id.ivSend:
                if (isCommentScreen) {
                    // Comparing with "" is only an emptiness test, so text made only of whitespace
                    // is still posted.
                    if (!binding.etMessage.getText().toString().equalsIgnoreCase("")) {
                        apiSendData(prefManager.getKeyCustomerId(), splittId, binding.etMessage.getText().toString(),
                                "comment");
                    } else {
                        CommonUtils.showToast(context, getString(R.string.please_enter_something));
                    }
                } else {
                    switch (answerType) {
                        case "Multiple Choice  (A,B,C,D)":
                            String connectionType;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // falls to the default and yields the nothing sentinel string.
                            int selectedId = binding.radGroup1.getCheckedRadioButtonId();
                            switch (selectedId) {
                                case R.id.rbA:
                                    connectionType = binding.rbA.getText().toString();
                                    break;
                                case R.id.rbB:
                                    connectionType = binding.rbB.getText().toString();
                                    break;
                                case R.id.rbC:
                                    connectionType = binding.rbC.getText().toString();
                                    break;
                                case R.id.rbD:
                                    connectionType = binding.rbD.getText().toString();
                                    break;
                                default:
                                    connectionType = getString(R.string.nothing);
                                    break;
                            }

                            // The sentinel is compared ignoring case, so an option whose label
                            // equals that string would also count as no selection. The value sent
                            // is the checked button's displayed label.
                            if (connectionType.equalsIgnoreCase(getString(R.string.nothing))) {
                                DialogUtils.showAlertDialog(context, getString(R.string.select_one_option));
                            } else {
                                apiSendData(prefManager.getKeyCustomerId(), splittId, connectionType, "");
                            }
                            break;

                        case "True/False":
                            String connectionType1;
                            int selectedId1 = binding.radGroup2.getCheckedRadioButtonId();
                            switch (selectedId1) {
                                case R.id.rb_yes:
                                    connectionType1 = binding.rbYes.getText().toString();
                                    break;
                                case R.id.rb_no:
                                    connectionType1 = binding.rbNo.getText().toString();
                                    break;
                                default:
                                    connectionType1 = getString(R.string.nothing);
                                    break;
                            }

                            if (connectionType1.equalsIgnoreCase(getString(R.string.nothing))) {
                                DialogUtils.showAlertDialog(context, getString(R.string.select_one_option));
                            } else {
                                apiSendData(prefManager.getKeyCustomerId(), splittId, connectionType1, "");
                            }
                            break;

                        // Yes/No sends the layout's own button labels, unlike True/False, which
                        // relabels them in setInitialControl.
                        case "Yes/No":
                            String connectionType2;
                            int selectedId2 = binding.radGroup2.getCheckedRadioButtonId();
                            switch (selectedId2) {
                                case R.id.rb_yes:
                                    connectionType2 = binding.rbYes.getText().toString();
                                    break;
                                case R.id.rb_no:
                                    connectionType2 = binding.rbNo.getText().toString();
                                    break;
                                default:
                                    connectionType2 = getString(R.string.nothing);
                                    break;
                            }

                            if (connectionType2.equalsIgnoreCase(getString(R.string.nothing))) {
                                DialogUtils.showAlertDialog(context, getString(R.string.select_one_option));
                            } else {
                                apiSendData(prefManager.getKeyCustomerId(), splittId, connectionType2, "");
                            }
                            break;

                        case "Text":
                            if (!binding.etMessage.getText().toString().equalsIgnoreCase("")) {
                                apiSendData(prefManager.getKeyCustomerId(), splittId,
                                        binding.etMessage.getText().toString(), "");
                            } else {
                                CommonUtils.showToast(context, getString(R.string.please_enter_something));
                            }
                            break;

                        default:
                            // Unknown answer types send the text box as it is, with no emptiness
                            // check.
                            apiSendData(prefManager.getKeyCustomerId(), splittId,
                                    binding.etMessage.getText().toString(), "");
                            break;
                    }
                }

                break;
        }
    }

    /**
     * Builds the row shown for a just-sent post from the profile values stored in PrefManager,
     * with no data taken from the server reply.
     */
    private SignUpData setMessage(String msg) {
        final SignUpData message = new SignUpData();
        message.setComment(msg);
        // No avatar stays null: the list row cannot load an empty image path.
        message.setUserimage(prefManager.getKeyImage().isEmpty() ? null : prefManager.getKeyImage());
        message.setUsername(prefManager.getKeyUsername());
        message.setFullname(prefManager.getKeyFullname());

        // The timestamp is in seconds: 5432100 ms gives 5432. Integer.valueOf parses it from the
        // string, which works only while the seconds fit in an int (at most 2147483647); beyond
        // that it throws NumberFormatException.
        Long tsLong = System.currentTimeMillis() / 1000;
        // Logs the formatted time followed by the raw seconds value.
        LogUtils.errorLog(getTAG(), CommonUtils.getDateAndTimeFromTSDate(tsLong.toString()) + tsLong.toString());
        message.setCreatedAt(Integer.valueOf(tsLong.toString()));

        return message;
    }

    /////////////////////////////////////////////// Comments Recycler View ///////////////////////////////////////////////////

    private void setRecycler() {
        // messageList is passed to the adapter and then changed in place by the API callbacks,
        // each change followed by a notify call.
        commentsAdapter = new CommentsAdapter(R.layout.row_notifications, messageList, context);
        layoutManager = new LinearLayoutManager(context);
        binding.rvComments.setLayoutManager(layoutManager);
        binding.rvComments.setAdapter(commentsAdapter);
        binding.rvComments.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (pageNo < maxPage) {
                    pageNo++;
                    if (isCommentScreen) {
                        apiGetList(pageNo, prefManager.getKeyCustomerId(), splittId, "comment");
                    } else {
                        apiGetList(pageNo, prefManager.getKeyCustomerId(), splittId, "");
                    }
                }
            }
        });
    }


    /////////////////////////////////////////////// Api Calls ///////////////////////////////////////////////////


    private void apiGetList(final int pageNumber, String userId, String splittId, String comment) {
        // Offline, the page step is undone and an alert is shown instead of sending a request.
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userId);
            object.addProperty("splitt_id", splittId);
            object.addProperty("page_number", pageNumber);
            // The body is user_id, splitt_id, page_number and a fixed page_size of 10; an empty
            // comment argument sends it to the answer list endpoint, and any other value sends it
            // to the comment list.
            object.addProperty("page_size", 10);

            Call<MessageListResponse> call;
            if (comment.equalsIgnoreCase("")) {
                call = ApiExecutor.getApiClient(context, false).apiAnswerList(object);
            } else {
                call = ApiExecutor.getApiClient(context, false).apiCommentList(object);
            }

            call.enqueue(new Callback<MessageListResponse>() {
                @Override
                public void onResponse(@NonNull Call<MessageListResponse> call, @NonNull Response<MessageListResponse>
                        response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // Any reply without a 200 code, including an empty body, undoes the page step
                    // so the same page can be requested again.
                    if (response.body() == null || response.body().getResponseCode() == null
                            || response.body().getResponseCode() != 200) {
                        restorePage(pageNumber);
                    }

                    if (response.body() != null) {
                        MessageListResponse model = response.body();

                        if (model != null && model.getResponseCode() != null && model.getResponseCode() == 200) {
                            // maxPage only changes on a positive value, so a missing or zero value
                            // keeps the previous limit.
                            if (model.getPagination().getMaxPages() != null && model.getPagination().getMaxPages() > 0) {
                                maxPage = model.getPagination().getMaxPages();
                            }

                            if (model.getData() != null && !model.getData().isEmpty()) {
                                // Pages come newest first; each is turned oldest first and put
                                // above the rows already shown, which are newer.
                                Collections.reverse(model.getData());
                                messageList.addAll(0, model.getData());
                                commentsAdapter.notifyDataSetChanged();
                            }
                        } else if (model != null && model.getResponseCode() != null && model.getResponseCode() == 405) {
                            // Code 405 opens login with CLEAR_TOP, calls clearData and finishes
                            // the host activity.
                            startActivity(new Intent(context, LoginActivity.class).setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((model != null && model.getResponseCode() != null && model.getResponseCode() == 402) ||
                                (model != null && model.getResponseCode() != null && model.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else {
                            // Codes other than 200, 405, 402 and 426 show the server message as a
                            // toast when there is one; 402 and 426 hand off to the host's
                            // doInAppPurchaseTask instead.
                            if (model != null && model.getMessage() != null && !model.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, model.getMessage());
                            }
                        }
                    } else if (response.errorBody() != null) {
                        // With no body, the error body is parsed into APIErrorModel; unreadable or
                        // malformed JSON is printed and leaves it null, so no alert shows.
                        APIErrorModel errorResponse = null;
                        try {
                            errorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(),
                                    APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }

                        if (errorResponse != null && errorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, errorResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MessageListResponse> call, @NonNull Throwable t) {
                    // A failed call only logs and closes the progress dialog; the user sees no
                    // message. pageNo is stepped back so the page can be requested again.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    restorePage(pageNumber);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            restorePage(pageNumber);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Steps pageNo back by one, but only for pages after the first and only while pageNo still
     * equals the failed page, so a late failure cannot undo a newer step. Example: with pageNo 3,
     * restorePage(3) gives 2, restorePage(2) does nothing, and restorePage(1) never changes it.
     */
    private void restorePage(int pageNumber) {
        if (pageNumber > 1 && pageNo == pageNumber) {
            pageNo--;
        }
    }

    private void apiSendData(String userId, String splittId, final String message, String comment) {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject object = new JsonObject();
            // Row count at send time; the new row is announced to the adapter at this index when
            // the reply arrives.
            final int previousRange = messageList.size();
            object.addProperty("user_id", userId);
            object.addProperty("splitt_id", splittId);

            Call<ServiceResponse> call;
            // An empty comment argument posts an answer field to the answer endpoint; any other
            // value posts a comment field to the comment endpoint.
            if (comment.equalsIgnoreCase("")) {
                object.addProperty("answer", message);
                call = ApiExecutor.getApiClient(context, false).apiAnswerSplitt(object);
            } else {
                object.addProperty("comment", message);
                call = ApiExecutor.getApiClient(context, false).apiCommentSplitt(object);
            }

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse>
                        response) {
                    // The whole handler is wrapped, so an exception while handling the reply is
                    // printed instead of propagating.
                    try {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        if (response.body() != null) {
                            ServiceResponse model = response.body();

                            if (model != null && model.getResponseCode() != null && model.getResponseCode() == 200) {
                                // The new row goes at the bottom, the newest end. The input is
                                // cleared only here, so a failed post keeps the typed text, and
                                // then the list scrolls to the new row.
                                messageList.add(setMessage(message));
                                binding.etMessage.setText("");
                                commentsAdapter.notifyItemRangeInserted(previousRange, 1);
                                layoutManager.scrollToPosition(messageList.size() - 1);
                            } else if (model != null && model.getResponseCode() != null && model.getResponseCode() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((model != null && model.getResponseCode() != null && model.getResponseCode() == 402) ||
                                    (model != null && model.getResponseCode() != null && model.getResponseCode() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else {
                                if (model != null && model.getMessage() != null && !model.getMessage().isEmpty()) {
                                    CommonUtils.showToast(context, model.getMessage());
                                }
                            }
                        } else if (response.errorBody() != null) {
                            APIErrorModel errorResponse = null;
                            try {
                                errorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(),
                                        APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }

                            if (errorResponse != null && errorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errorResponse.getMessage());

                                // An error body with code 405 both shows its message and returns
                                // to login, the same as a 405 in a normal body.
                                if (errorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
                    // A failed send only logs and closes the dialog; the typed text stays in the
                    // input for another try.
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

    @Override
    public String getTAG() {
        // Tag used for this class's log lines.
        return CommentsFragment.class.getSimpleName();
    }
}
