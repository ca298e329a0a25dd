/*
 * Shows the signed-in customer's notifications in a swipeable list inside HomeActivity, and lets
 * the user open a sender's profile, accept or reject group invites and direct splits, and delete
 * one notification or all of them. onCreateView sets up the toolbar, the listeners and the
 * adapter, then loads page 1. Each network method checks connectivity, builds a JsonObject request
 * carrying the customer id from PrefManager, enqueues a Retrofit call and handles the reply on its
 * callback. notificationList is the shared state: the list load fills it, the delete reply removes
 * from it, and approval replies reload it from page 1. Each reply is sorted by its response code:
 * 200 succeeds, 405 sends the user to LoginActivity, 402 or 426 starts the in-app purchase task,
 * and any other code shows the server message when there is one.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.adapter.NotificationAdapter;
import com.telletia.business.databinding.FragmentNotificationsBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.SwipeToDeleteCallback;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.Notification;
import com.telletia.business.webservices.response.NotificationListResponse;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on inherited members it does not declare: the context field, the toolbar and footer
 * bindings, clearData and the onClick hook that setListeners wires to the toolbar views.
 */
public class BusinessNotificationsFragment extends BaseFragment {

    /**
     * Binding for fragment_notifications; its RecyclerView and its empty-state text are shown or
     * hidden by the list load, and its root is the anchor for the delete Snackbar.
     */
    private FragmentNotificationsBinding binding;

    /**
     * Supplies the customer id, which every request in this class sends as reciver_id or user_id.
     */
    private PrefManager prefManager;
    /**
     * Reassigned on each avatar tap with a fresh profile fragment, which gets its arguments and is
     * then handed to CommonUtils.setFragment.
     */
    private Fragment fragment;
    private NotificationAdapter notificationAdapter;

    /**
     * Backing rows for notificationAdapter. The list load, the delete reply and the click handlers
     * all read or change it, and each change is followed by an adapter notify call so the
     * RecyclerView matches it.
     */
    private List<Notification> notificationList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not by the inflater.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);

        // Must be set first: PrefManager, the toolbar margin call, the adapter and every API
        // method use context.
        context = getActivity();
        prefManager = PrefManager.getInstance(context);

        // Created before setInitialControl so the adapter receives this list and not null.
        notificationList = new ArrayList<>();

        setToolbar();
        setListeners();
        // setInitialControl runs before the first load, so notificationAdapter already exists when
        // the asynchronous reply calls notifyDataSetChanged.
        setInitialControl();

        //api call 1st time
        apiNotificationList(1);
        return binding.getRoot();
    }

    @Override
    public void setToolbar() {
        // Shows a back arrow on the left and a "delete all" text in place of the right icon; taps
        // on both go to onClick.
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.VISIBLE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().tvRight.setText(getString(R.string.delete_all));
        getToolBarBinding().tvTitle.setText(getString(R.string.notifications_small));

        // Hides the shared footer and sets the container's bottom margin to 0, so the list takes
        // the footer's space.
        getFooterBinding().getRoot().setVisibility(View.GONE);
        // The cast requires the host activity to be HomeActivity; any other host throws
        // ClassCastException here.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, 0);
    }

    @Override
    public void setListeners() {
        getToolBarBinding().ivLeft.setOnClickListener(this);
        getToolBarBinding().tvRight.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {
        // The adapter reports the tapped view and its row position; the view id picks the action,
        // and the row's role_type or type picks the target.
        notificationAdapter = new NotificationAdapter(R.layout.row_notifications, notificationList, context, (view, position) -> {
            switch (view.getId()) {
                case R.id.ivUser:
                    Bundle bundle = new Bundle();
                    // role_type is compared as a string: "1" or "2" opens ProfileFragment, "3" or
                    // "4" opens CompanyProfileFragment, and any other value opens nothing. Both
                    // screens get the same arguments: is_other_profile true, the sender's user_id
                    // and its role under the key roll_type.
                    switch (notificationList.get(position).getRole_type()){
                        case "1":
                        case "2":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(notificationList.get(position).getUserId()));
                            bundle.putString("roll_type", String.valueOf(notificationList.get(position).getRole_type()));
                            fragment = new ProfileFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                            break;
                        case "3":
                        case "4":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(notificationList.get(position).getUserId()));
                            bundle.putString("roll_type", String.valueOf(notificationList.get(position).getRole_type()));
                            fragment = new CompanyProfileFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                            break;
                    }

                    break;
                case R.id.tvAccept:
                    // Accept sends action 1. A "groupinvite" row goes to the group endpoint with
                    // its group id, a "direct_split" row goes to the split endpoint with its
                    // splitt id, and other types do nothing.
                    if(notificationList.get(position).getType().equalsIgnoreCase("groupinvite")){

                        apiGroupApproval(1, notificationList.get(position).getGroupId(),notificationList.get(position).getNotificationId());
                    }else if(notificationList.get(position).getType().equalsIgnoreCase("direct_split")){
                        apiSplitApproval(1, notificationList.get(position).getSplittId(),notificationList.get(position).getNotificationId());
                   }
                    break;
                case R.id.tvReject:
                    // Reject uses the same routing as accept, with action 0.
                    if(notificationList.get(position).getType().equalsIgnoreCase("groupinvite")){
                        apiGroupApproval(0, notificationList.get(position).getGroupId(),notificationList.get(position).getNotificationId());
                    }else if(notificationList.get(position).getType().equalsIgnoreCase("direct_split")){
                        apiSplitApproval(0, notificationList.get(position).getSplittId(),notificationList.get(position).getNotificationId());
                    }
                    break;
            }
        });

        binding.rvNotification.setLayoutManager(new LinearLayoutManager(context));
        // Vertical list with a divider between rows.
        binding.rvNotification.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.rvNotification.setAdapter(notificationAdapter);

        // Drag flags are 0 and the only swipe direction is LEFT, so rows cannot be reordered and
        // only a left swipe deletes.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, context) {

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                int position = viewHolder.getAdapterPosition(); // get position which is swipe

                // Rebind the swiped row so it shows again; a successful delete removes it later.
                notificationAdapter.notifyItemChanged(position);

                //call delete task here
                apiDeleteNotification("Id", position);
            }
        };

        // Without attaching the helper to rvNotification, swipes would not reach onSwiped.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(binding.rvNotification);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;
            case R.id.tvRight:

                // The delete-all request is sent only after the user confirms. Passing a null
                // position tells apiDeleteNotification to send no notification_id and to clear the
                // whole list on success.
                DialogUtils.showAlertDialog(context, getString(R.string.are_you_sure_to_delete_all_notifications), dialog -> {
                    apiDeleteNotification("all", null);
                    DialogUtils.dismiss(dialog);
                });
                break;
        }
    }

    /**
     * Loads one page of notifications for the customer, with a page size of 10. Page 1 replaces
     * the current rows; a higher page number appends to them. In this class every call passes 1:
     * once on create and after each successful approval.
     */
    private void apiNotificationList(int pageNo) {

        if (Connectivity.isConnected(context)) {
            // The progress dialog is dismissed in both onResponse and onFailure, so it closes
            // whatever the outcome.
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("reciver_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            int pageSize = 10;
            request.addProperty("page_size", pageSize);

            Call<NotificationListResponse> call = ApiExecutor.getApiClient(context, false).apiNotificationList(request);

            // Logs the final URL and the JSON body sent.
            LogUtils.infoLog(getTAG(), ">>>apiNotificationList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiNotificationList<<<request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<NotificationListResponse>() {
                @Override
                public void onResponse(@NonNull Call<NotificationListResponse> call, @NonNull Response<NotificationListResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // Retrofit provides a body only for successful HTTP statuses; otherwise the
                    // reply is read from errorBody in the else branch.
                    if (response.body() != null) {
                        final NotificationListResponse serviceResponse = response.body();
                        // The server's own responseCode in the body decides the outcome; it is
                        // null-checked first because comparing a null Integer with 200 would unbox
                        // it and throw.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            //clear list for api call 1st page
                            if (pageNo == 1) {
                                // Clearing before addAll keeps a reload after an approval from
                                // duplicating rows. For example, 4 rows on screen plus a reply of
                                // 3 gives 3 rows, not 7.
                                notificationList.clear();
                            }

                            // maxPages is only logged here; nothing requests the following pages.
                            if (serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0){
                                LogUtils.infoLog(getTAG(), String.valueOf(serviceResponse.getPagination().getMaxPages()));
                            }

                            if (serviceResponse.getData() != null && !serviceResponse.getData().isEmpty()) {

                                // Restores the "delete all" label, which an earlier empty reply
                                // may have blanked.
                                getToolBarBinding().tvRight.setText(getString(R.string.delete_all));
                                binding.tvNoNotifications.setVisibility(View.GONE);
                                binding.rvNotification.setVisibility(View.VISIBLE);

                                notificationList.addAll(serviceResponse.getData());
                                // A full rebind covers both the clear and the append in one call.
                                notificationAdapter.notifyDataSetChanged();
                            } else {
                                // With no data, the empty-state text replaces the list and the
                                // "delete all" label is blanked, so it shows no action when there
                                // is nothing to delete.
                                binding.tvNoNotifications.setVisibility(View.VISIBLE);
                                binding.rvNotification.setVisibility(View.GONE);
                                getToolBarBinding().tvRight.setText("");
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            // Code 405: opens LoginActivity with CLEAR_TOP, clears the stored data
                            // and finishes the host activity.
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402) || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            // Any other code only shows the server's message, and only when it is
                            // non-empty.
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else {
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                // The error body stream is read once; unreadable or invalid JSON
                                // leaves apiErrorResponse null, so no dialog is shown.
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }

                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());

                                // A 405 inside an error body also logs the user out, after its
                                // message dialog is shown.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotificationListResponse> call, @NonNull Throwable t) {
                    // A transport failure is only logged and closes the dialog; the user sees no
                    // message and the list stays as it was.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            // Offline: an alert is shown and no request is made.
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * status is sent as delete_type: the swipe passes "Id" with a row position, and the
     * confirmation dialog passes "all" with a null position.
     */
    private void apiDeleteNotification(String status, Integer position) {

        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            // The id is read from the row now, before the request is queued. For a delete-all,
            // position is null, so the id stays null and no notification_id property is added.
            final Integer notificationId = position != null ? notificationList.get(position).getNotificationId() : null;
            if (position != null) {
                request.addProperty("notification_id", notificationId);
            }

            request.addProperty("delete_type", status);
            // The customer id is sent with every delete, whether it is a single delete or a
            // delete-all.
            request.addProperty("user_id", prefManager.getKeyCustomerId());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiNotificationDelete(request);

            LogUtils.infoLog(getTAG(), ">>>apiDeleteNotification<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiDeleteNotification<<<request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    if (response.body() != null) {
                        final ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            // For "all" the whole local list is dropped; the server's answer is
                            // not re-fetched.
                            if (status != null && status.equalsIgnoreCase("all")) {
                                notificationList.clear();
                                notificationAdapter.notifyDataSetChanged();
                            } else if (position != null) {
                                // The row is found by its notification id, as the position
                                // captured when the request was built may be stale.
                                // notifyItemRemoved updates only that row instead of rebinding the
                                // whole list.
                                for (int i = 0; i < notificationList.size(); i++) {
                                    // If no row has the id, for example because a reload replaced
                                    // the list while the request was pending, nothing is removed.
                                    if (notificationList.get(i).getNotificationId() == notificationId) {
                                        notificationList.remove(i);
                                        notificationAdapter.notifyItemRemoved(i);
                                        break;
                                    }
                                }
                            }

                            // Shown for both single deletes and delete-all, using the server's
                            // message text.
                            Snackbar snackbar = Snackbar.make(binding.getRoot(), serviceResponse.getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();

                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402) || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else {
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }

                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                // Error replies show the server's message in a dialog; the swiped
                                // row stays, since onSwiped already rebound it.
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());

                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // On failure the swiped row, already restored by onSwiped, simply stays in
                    // place.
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
        // Used as the tag for every log line in this class.
        return BusinessNotificationsFragment.class.getSimpleName();
    }

    /**
     * Answers a group invite: action is 1 to accept or 0 to reject, and notification_id tells the
     * server which notification was acted on.
     */
    private void apiGroupApproval(int action, String groupId,int notification_id) {

        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("group_id", groupId);
            request.addProperty("action", action);
            request.addProperty("notification_id", notification_id);

            // The request holds the customer id, the group id, the action and the notification id.
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiGroupApproval(request);

            LogUtils.infoLog(getTAG(), ">>>apiLogout<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiLogout<<<request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    if (response.body() != null) {
                        final ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {

                            // The toast and the reload happen only when a 200 reply carries a
                            // non-empty message; a 200 with no message leaves the screen
                            // unchanged.
                            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                                // Reloading page 1 replaces every row, so the answered invite
                                // shows whatever state the server now reports.
                                apiNotificationList(1);
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402) || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else {
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }

                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());

                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // As with the other calls, a failure is only logged and closes the dialog.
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
     * Answers a direct split with the same action values as apiGroupApproval, but sends splitt_id
     * and calls the split endpoint.
     */
    private void apiSplitApproval(int action, String splittId,int notification_id) {

        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("action", action);
            request.addProperty("notification_id", notification_id);

            // Same reply handling as apiGroupApproval except on success, which shows no toast.
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiSplittApproval(request);

            LogUtils.infoLog(getTAG(), ">>>apiLogout<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiLogout<<<request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    if (response.body() != null) {
                        final ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {

                            // Success reloads page 1 only when the reply's message is non-empty;
                            // the message itself is not shown.
                            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                apiNotificationList(1);
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402) || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else {
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }

                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                // Error replies behave as in the other calls: the message is shown
                                // in a dialog, and a 405 also logs the user out.
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());

                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // Failure is only logged and closes the dialog; the split stays unanswered on
                    // screen.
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
}
