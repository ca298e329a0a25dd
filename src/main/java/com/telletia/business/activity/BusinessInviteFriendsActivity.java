/*
 * Shows the device's phone contacts as a selectable list and sends the chosen ones to the server
 * as invitations. onCreate checks the contacts permission and either loads contacts at once or
 * waits for onRequestPermissionsResult. fetchContacts reads every phone row, normalises and
 * de-duplicates numbers, sorts by name and rebuilds memberList and the adapter. Search text
 * narrows only what the adapter shows; memberList keeps the full set, which select-all and Done
 * both work on. Done collects the ids of selected members and hands them to apiInviteFriends,
 * whose response codes decide whether the screen closes, goes to login or starts the purchase
 * flow.
 */
package com.telletia.business.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.InviteBusinessContactAdapter;
import com.telletia.business.databinding.ActivityBusinessInviteFriendsBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.CustomerBean;
import com.telletia.business.webservices.model.Member;
import com.telletia.business.webservices.request.ServiceRequest;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessInviteFriendsActivity extends BaseActivity {

    /**
     * Each list below is created once in onCreate and cleared and refilled in place by
     * fetchContacts, so the adapter and listeners never hold a stale list object.
     */
    private ActivityBusinessInviteFriendsBinding binding;
    private Context context;
    private InviteBusinessContactAdapter adapter;
    /**
     * Full, unfiltered rows backing the adapter; selection state lives on each Member, so
     * selections survive filtering but not a reload.
     */
    private List<Member> memberList;
    /**
     * Rebuilt on each Done click from the ids of the selected members and sent as the
     * mobile-number list.
     */
    private List<String> selectedInviteList;
    private PrefManager prefManager;
    /**
     * Tracks the select-all checkbox icon; reset to false on every reload and when a selected row
     * is unticked.
     */
    private boolean areAllSelected;
    /**
     * Sent as the email list of the invite request; nothing in this class adds to it.
     */
    private List<String> selectedEmailList;
    private List<CustomerBean> contactList;
    private List<CustomerBean> filteredContactList;
    /**
     * Normalised numbers already added to contactList in the current load; a later row with the
     * same number is skipped, so the first one read wins.
     */
    private Set<String> numberList;

    /**
     * All lists must exist before init and fetchContacts run, because the search listener and
     * fetchContacts use them straight away. Request code 0 here must match the case handled in
     * onRequestPermissionsResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_invite_friends);
        context = this;
        prefManager = PrefManager.getInstance(context);
        memberList = new ArrayList<>();
        contactList = new ArrayList<>();
        filteredContactList = new ArrayList<>();
        selectedInviteList = new ArrayList<>();
        selectedEmailList = new ArrayList<>();
        numberList = new HashSet<>();
        init();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            fetchContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 0);
        }
    }

    /**
     * Sets up the toolbar (back icon, Done text) and routes the back icon, Done and select-all
     * clicks to onClick. Also wires the search box.
     */
    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setText(getString(R.string.done));
        binding.toolbar.tvTitle.setText(getString(R.string.invite_friends));
        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.toolbar.tvRight.setOnClickListener(this);
        binding.checkSelectall.setOnClickListener(this);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Any non-empty text filters the loaded rows. Clearing the box reloads contacts from
            // the provider instead, which also drops every selection and resets select-all.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    filter(s.toString());
                } else {
                    fetchContacts();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Returning false leaves the action to default handling after the keyboard has been
        // hidden.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtils.hideSoftKeyboard(this);
            }
            return false;
        });
    }

    /**
     * Select-all flips every member in memberList, including rows hidden by the current search,
     * then redraws. Done sends only when at least one member is selected; otherwise it shows an
     * alert and makes no request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_selectall:
                // When the flag is true, this click clears all selections and shows the unticked
                // icon; when false, it selects all and shows the ticked icon.
                if (areAllSelected) {
                    for (Member member : memberList) {
                        member.setSelected(false);
                    }
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                } else {
                    for (Member member : memberList) {
                        member.setSelected(true);
                    }
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2_sel);
                }
                areAllSelected = !areAllSelected;
                adapter.notifyDataSetChanged();
                break;
            case R.id.ivLeft:
                finish();
                break;

            case R.id.tvRight:
                boolean isSomethingChecked = false;
                selectedInviteList.clear();
                for (Member member : memberList) {
                    if (member.isSelected()) {
                        isSomethingChecked = true;
                        selectedInviteList.add(member.getId());
                    }
                }
                if (isSomethingChecked) {
                    apiInviteFriends();
                } else {
                    DialogUtils.showAlertDialog(context, getString(R.string.please_select_at_least_one_contact));
                }
                break;
        }
    }

    /**
     * Rebuilds every list from scratch on each call, so it is used both for the first load and to
     * undo a search. The query reads the phone rows of the contacts provider, one row per number,
     * which is why the display name gets a type suffix. Any exception stops reading, closes the
     * cursor and keeps the rows gathered so far; the sort, member list and adapter below are still
     * built.
     */
    private void fetchContacts() {
        contactList.clear();
        filteredContactList.clear();
        memberList.clear();
        numberList.clear();
        areAllSelected = false;
        binding.checkSelectall.setImageResource(R.drawable.check_icon2);
        Cursor phones = null;
        try {
            phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            assert phones != null;
            while (phones.moveToNext()) {
                String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String image = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                // A 14-character number starting with 00 gets a plus instead, e.g. "00" plus 12
                // digits becomes "+" plus 12 digits (13 characters). That result starts with "+",
                // so the 13-character branch below does not change it again.
                if (phoneNumber.length() == 14 && phoneNumber.startsWith("00")) {
                    phoneNumber = phoneNumber.replaceFirst("00", "+");
                }
                // Only the first matching branch applies. 13 characters with 00: 00 becomes +. 12
                // with 00: 00 becomes the stored country_code preference. 11 with a leading 0, or
                // 11 with a leading +: that one character becomes country_code. Exactly 10:
                // country_code is put in front. E.g. "0" plus 10 digits loses its zero and gains
                // the country_code prefix. Other lengths are left as read.
                if (phoneNumber.length() == 13 && phoneNumber.startsWith("00")) {
                    phoneNumber = phoneNumber.replaceFirst("00", "+");
                } else if (phoneNumber.length() == 12 && phoneNumber.startsWith("00")) {
                    phoneNumber = phoneNumber.replaceFirst("00", CommonUtils.getPreferencesString(context, "country_code"));
                } else if (phoneNumber.length() == 11 && phoneNumber.startsWith("0")) {
                    phoneNumber = phoneNumber.replaceFirst("0", CommonUtils.getPreferencesString(context, "country_code"));
                } else if (phoneNumber.length() == 11 && phoneNumber.startsWith("+")) {
                    phoneNumber = phoneNumber.replaceFirst("\\+", CommonUtils.getPreferencesString(context, "country_code"));
                } else if (phoneNumber.length() == 10) {
                    phoneNumber = CommonUtils.getPreferencesString(context, "country_code") + phoneNumber;
                }

                CustomerBean objContact = new CustomerBean();
                if (phoneNumber != null && phoneNumber.trim().length() > 0) {
                    // Removes parentheses, hyphens and spaces, so "(12) 34-56" becomes "123456".
                    // Pattern.quote keeps the characters literal inside the class. This runs after
                    // the length checks, so those checks counted these characters too.
                    String charToDel = "()- ";
                    String pat = "[" + Pattern.quote(charToDel) + "]";
                    phoneNumber = phoneNumber.replaceAll(pat, "");
                    // Splits on exactly two spaces in a row; only the first part is used as the
                    // name.
                    String[] customerName = name.split(" {2}");
                    // Whatever the split gives, userpic ends up as the full photo URI string,
                    // because the last assignment overwrites the earlier ones.
                    if (image != null) {
                        String[] customerImage = image.split(" ");
                        if (customerImage.length == 1) {
                            objContact.userpic = customerImage[0];
                        } else {
                            objContact.userpic = customerImage[0];
                        }
                        objContact.userpic = image;
                    }
                    int type = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    // Mobile, work, main, home and other rows get the name plus " - " and the
                    // matching label. Any other type keeps the bare name, and only when the name
                    // had no double space.
                    switch (type) {
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            if (customerName.length == 1) {
                                objContact.name = customerName[0] + " - " + getString(R.string.mobile);
                            } else {
                                objContact.name = customerName[0] + " - " + getString(R.string.mobile);
                            }
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                            if (customerName.length == 1) {
                                objContact.name = customerName[0] + " - " + getString(R.string.work);
                            } else {
                                objContact.name = customerName[0] + " - " + getString(R.string.work);
                            }
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                            if (customerName.length == 1) {
                                objContact.name = customerName[0] + " - " + getString(R.string.main);
                            } else {
                                objContact.name = customerName[0] + " - " + getString(R.string.main);
                            }
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                            if (customerName.length == 1) {
                                objContact.name = customerName[0] + " - " + getString(R.string.home);
                            } else {
                                objContact.name = customerName[0] + " - " + getString(R.string.home);
                            }
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                            if (customerName.length == 1) {
                                objContact.name = customerName[0] + " - " + getString(R.string.other);
                            } else {
                                objContact.name = customerName[0] + " - " + getString(R.string.other);
                            }
                            break;
                        default:
                            if (customerName.length == 1) {
                                objContact.name = customerName[0];
                            }
                            break;
                    }
                    objContact.phone_number = phoneNumber;
                    // Rows are kept only when both name and number are non-blank and the number is
                    // new, so a contact listed twice under the same number shows once.
                    if (objContact.name.trim().length() > 0 && objContact.phone_number.trim().length() > 0) {
                        if (!numberList.contains(phoneNumber)) {
                            numberList.add(phoneNumber);
                            contactList.add(objContact);
                        }
                    }
                }
            }
            phones.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (phones != null && !phones.isClosed()) {
                phones.close();
            }
        }

        // Case-insensitive sort by the labelled name, so "anna - Mobile" and "Anna - Work" sort
        // next to each other.
        Collections.sort(contactList, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        filteredContactList.addAll(contactList);
        // Each Member is built from name, normalised number and photo in sorted order; list
        // positions in the adapter follow this order.
        for (CustomerBean customerBean : filteredContactList) {
            memberList.add(new Member(customerBean.getName(), customerBean.getPhone_number(), customerBean.getUserpic()));
        }
        // An empty result hides search, select-all and Done and shows the no-contacts text, so
        // Done cannot be pressed with an empty list.
        if (memberList.size() > 0) {
            binding.tvNoContacts.setVisibility(View.GONE);
            binding.llSelectAll.setVisibility(View.VISIBLE);
            binding.toolbar.tvRight.setVisibility(View.VISIBLE);
            binding.etSearch.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoContacts.setVisibility(View.VISIBLE);
            binding.llSelectAll.setVisibility(View.GONE);
            binding.toolbar.tvRight.setVisibility(View.GONE);
            binding.etSearch.setVisibility(View.GONE);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new adapter is made on each load, replacing the one from any earlier search.
        adapter = new InviteBusinessContactAdapter(context, memberList, (view, position) -> {
            Member member = adapter.getMember();
            switch (view.getId()) {
                case R.id.ll_row:
                    // Unticking a selected row while select-all is on turns select-all off and
                    // resets its icon. Ticking the last unticked row does not turn it back on.
                    if (member.isSelected() && areAllSelected) {
                        areAllSelected = false;
                        binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                    }
                    member.setSelected(!member.isSelected());
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Case-insensitive substring match on each member's id or user name. For "ann", both "Anna -
     * Mobile" and "Joanne - Home" match. It gives the adapter a new list through updateList and
     * leaves memberList untouched, so selections made while filtered stay on the shared Member
     * objects. It does nothing when no contacts are loaded.
     */
    private void filter(String searchQuery) {
        if (memberList != null && memberList.size() > 0) {
            ArrayList<Member> filteredNames = new ArrayList<>();
            if (!TextUtils.isEmpty(searchQuery)) {
                for (Member s : memberList) {
                    if (s.getId().toLowerCase().contains(searchQuery.toLowerCase()) || s.getUserName().toLowerCase().contains(searchQuery.toLowerCase())) {
                        filteredNames.add(s);
                    }
                }
            } else {
                filteredNames.addAll(memberList);
            }
            if (filteredNames.size() > 0) {
                binding.tvNoContacts.setVisibility(View.GONE);
            } else {
                binding.tvNoContacts.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.updateList(filteredNames);
            }
        }
    }

    /**
     * Sends the customer id from PrefManager with the selected lists. The progress dialog is
     * dismissed in both callbacks before anything else. Without a connection it only shows an
     * alert and makes no call.
     */
    private void apiInviteFriends() {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            ServiceRequest request = new ServiceRequest();
            request.setUserId(prefManager.getKeyCustomerId());
            request.setEmail(selectedEmailList);
            request.setMobileNumber(selectedInviteList);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiInviteFriends(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    try {
                        if (response.body() != null) {
                            ServiceResponse serviceResponse = response.body();
                            // Code 200 with a message shows an alert whose callback leaves the
                            // screen via onBackPressed. Code 200 without a message does nothing
                            // visible.
                            if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                                if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                    DialogUtils.showAlertDialogCallback(context, serviceResponse.getMessage(), alertDialog -> onBackPressed());
                                }
                            } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                finish();
                            } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402)
                                    || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                                doInAppPurchaseTask();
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
                                // The error dialog is shown first; a 405 code then also sends the
                                // user to login as above.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Case 0 answers the request made in onCreate. When permission is granted, contacts load now.
     * When it is denied or the result is empty, the no-contacts state is shown with search,
     * select-all and Done hidden.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchContacts();
                } else {
                    binding.tvNoContacts.setVisibility(View.VISIBLE);
                    binding.llSelectAll.setVisibility(View.GONE);
                    binding.toolbar.tvRight.setVisibility(View.GONE);
                    binding.etSearch.setVisibility(View.GONE);
                    Toast.makeText(this, "Permission denied to read your Contacts.", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    /**
     * Used as the log tag in the request and failure logs above.
     */
    @Override
    public String getTAG() {
        return BusinessInviteFriendsActivity.class.getSimpleName();
    }

}
