/*
 * A fragment screen that shows business gift categories as a horizontal strip and the gifts of the
 * selected category in a two-column grid. Categories come from the PrefManager cache when it has
 * any; otherwise they are fetched from the server, saved, and read back. Either way, only those
 * whose type is "business" go into businessCategory. mPosition is the shared index of the selected
 * category. Tapping a category, swiping on the gift area, or returning OK from the add-gift screen
 * moves it and its checked flag, then calls apiGetGiftList for that category. A server code of 405
 * from either request ends the session.
 */
package com.telletia.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.GiftCategoriesAdapter;
import com.telletia.business.adapter.GiftsAdapter;
import com.telletia.business.databinding.ActivityGiftStoreBinding;
import com.telletia.business.interfaces.RecyclerItemClickListener;
import com.telletia.business.utils.AppConstant;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.OnSwipeTouchListener;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.Category;
import com.telletia.business.webservices.model.GiftData;
import com.telletia.business.webservices.response.CategoryResponse;
import com.telletia.business.webservices.response.GiftListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RecyclerItemClickListener so GiftCategoriesAdapter can report category taps through
 * onClick(int, boolean); the View-based onClick handles the two toolbar buttons.
 */
public class GiftStoreActivity extends BaseFragment implements RecyclerItemClickListener {
    private static String TAG = "GiftStore";
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so it is the host
     * activity. The casts to Activity and HomeActivity below rely on that.
     */
    private Context context;
    private ActivityGiftStoreBinding binding;
    private PrefManager prefManager;
    /**
     * categoryList holds every category of any type. businessCategory holds only those whose type
     * equals "business" ignoring case, in the same order, and is the list the strip, taps and
     * swipes all index.
     */
    private List<Category> categoryList, businessCategory;

    /**
     * Kept as a field so the swipe and tap handlers can call notifyDataSetChanged after moving the
     * checked flag.
     */
    private GiftCategoriesAdapter giftCategoriesAdapter;
    /**
     * Index into businessCategory of the selected category; the swipe handlers bound-check it so
     * it stays between 0 and size minus one.
     */
    private int mPosition = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_gift_store, container, false);
        // Must run before the prefManager check below, because it creates PrefManager and both
        // lists; without it the next lines would dereference null.
        setInitialControl();
        // Each rebuild of the view starts at the first category, matching the item checked a few
        // lines down.
        mPosition = 0;
        setToolbar();
        // A non-empty cache skips the network; only a null or empty cache leads to the category
        // request.
        if (prefManager.getBothCategoryList() != null && prefManager.getBothCategoryList().size() > 0) {
            categoryList.clear();
            categoryList.addAll(prefManager.getBothCategoryList());
            for (int i = 0; i < categoryList.size(); i++) {
                // Each category's type must be non-null here, as equalsIgnoreCase is called on it.
                if (categoryList.get(i).getType().equalsIgnoreCase("business"))
                    businessCategory.add(categoryList.get(i));
            }
            setAdapter();
            if (businessCategory != null && businessCategory.size() > 0) {
                businessCategory.get(0).setChecked(true);
                // The id is turned into text by concatenation, e.g. id 7 becomes "7", the form
                // sent as categoryID.
                apiGetGiftList(context, businessCategory.get(0).getCategoryId() + "");
            }
        } else {
            apiGetBothCategory(context, prefManager);
        }
        return binding.getRoot();
    }

    /*get Category list from api*/
    private void apiGetBothCategory(final Context context, PrefManager prefManager) {
        if (Connectivity.isConnected(context)) {
            // Dismissed in both onResponse and onFailure, so each outcome closes it.
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefManager.getKeyCustomerId());
            Call<CategoryResponse> call = ApiExecutor.getApiClient(context, false).apiGetBothCategory(jsonObject);
            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + call.request().url().toString());

            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<CategoryResponse> call, @NonNull Response<CategoryResponse> response) {
                    if (progressDialog != null) progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        final CategoryResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            // 200 means success. 405 clears the logged-in flag and finishes the
                            // host activity. Any other code shows the server message, if present,
                            // as a toast.
                            if (categoryResponse.getResponseCode() == 200) {
                                /*get category list*/
                                if (categoryResponse.getCategoryList() != null && !categoryResponse.getCategoryList().isEmpty()) {
                                    /*set category list*/
                                    prefManager.saveBothCategories(categoryResponse.getCategoryList());
                                    if (prefManager.getBothCategoryList() != null && prefManager.getBothCategoryList().size() > 0) {
                                        categoryList.clear();
                                        categoryList.addAll(prefManager.getBothCategoryList());
                                        for (int i = 0; i < categoryList.size(); i++) {
                                            if (categoryList.get(i).getType().equalsIgnoreCase("business"))
                                                businessCategory.add(categoryList.get(i));
                                        }
                                        if (businessCategory != null && businessCategory.size() > 0) {
                                            businessCategory.get(0).setChecked(true);
                                            // Unlike the cached path, the first gift request is
                                            // started here before setAdapter; both run in this
                                            // same callback.
                                            apiGetGiftList(context, businessCategory.get(0).getCategoryId() + "");
                                        }
                                        setAdapter();
                                    }
                                }
                            } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();
                            } else if (categoryResponse.getMessage() != null) {
                                CommonUtils.showToast(context, categoryResponse.getMessage());
                            }
                        }
                    } else {
                        // For a non-2xx reply the error body is parsed as APIErrorModel. A parse
                        // or read failure leaves it null, so no dialog is shown. A 405 inside the
                        // error body also ends the session after the message is shown.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorModel = null;
                            try {
                                apiErrorModel = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorModel != null && apiErrorModel.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorModel.getMessage());
                                if (apiErrorModel.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CategoryResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null) progressDialog.dismiss();
                    // A network failure is only logged; the user sees the dialog close and nothing
                    // else.
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            // Offline, no request is made and the category lists stay empty, so swipes and taps
            // have nothing to act on.
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }


    /*get gift list*/
    private void apiGetGiftList(final Context context, String categoryId) {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefManager.getKeyCustomerId());
            jsonObject.addProperty("categoryID", categoryId);
            Call<GiftListResponse> call = ApiExecutor.getApiClient(context, false).apiGetGiftList(jsonObject);
            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + call.request().url().toString());

            call.enqueue(new Callback<GiftListResponse>() {
                @Override
                public void onResponse(@NonNull Call<GiftListResponse> call, @NonNull Response<GiftListResponse> response) {
                    if (progressDialog != null) progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        GiftListResponse giftListResponse = response.body();
                        if (giftListResponse != null && giftListResponse.getResponse_code() != null) {
                            if (giftListResponse.getResponse_code() == 200) {
                                // For null or empty data the grid gets a null list and the no-gift
                                // text is shown, so the previous category's gifts do not stay on
                                // screen.
                                if (giftListResponse.getData() != null && giftListResponse.getData().size() > 0) {
                                    binding.tvNoGiftAvailable.setVisibility(View.GONE);
                                    setGiftAdapter(giftListResponse.getData());
                                } else {
                                    setGiftAdapter(null);
                                    binding.tvNoGiftAvailable.setVisibility(View.VISIBLE);
                                }
                            } else if (giftListResponse.getResponse_code() != null && giftListResponse.getResponse_code() == 405) {
                                // Here a 405 also opens LoginActivity with CLEAR_TOP and calls
                                // clearData before finishing the host. The category request only
                                // clears the flag and finishes.
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                prefManager.setKeyIsLoggedIn(false);
                                clearData();
                                ((Activity) context).finish();
                            } else if (giftListResponse.getMessage() != null) {
                                CommonUtils.showToast(context, giftListResponse.getMessage());
                            }
                        }
                    } else {
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorModel = null;
                            try {
                                apiErrorModel = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorModel != null && apiErrorModel.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorModel.getMessage());
                                if (apiErrorModel.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    prefManager.setKeyIsLoggedIn(false);
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GiftListResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null) progressDialog.dismiss();
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }
    /*Set category adapter*/
    private void setAdapter() {
        giftCategoriesAdapter = new GiftCategoriesAdapter(context, this, businessCategory, mPosition);
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategory.setAdapter(giftCategoriesAdapter);
    }

    private void setGiftAdapter(List<GiftData> giftDataList) {
        GiftsAdapter giftsAdapter = new GiftsAdapter(context, giftDataList);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        binding.rvGifts.setLayoutManager(gridLayoutManager);
        binding.rvGifts.setAdapter(giftsAdapter);
        // Replaced on every gift load. The handlers read mPosition and businessCategory from the
        // fragment when fired, not when created, so the latest selection is always used.
        binding.rlGift.setOnTouchListener(new OnSwipeTouchListener(context) {
            public void onSwipeLeft() {
                super.onSwipeLeft();
                // Swipe left moves forward one category. For example, with size 3 and mPosition 1,
                // 3 > 2 holds and it moves to 2; at 2, 3 > 3 fails and nothing happens.
                if (businessCategory.size() > (mPosition + 1)) {
                    businessCategory.get(mPosition).setChecked(false);
                    businessCategory.get(mPosition + 1).setChecked(true);
                    mPosition = mPosition + 1;
                    // The flags are moved before notify so the strip redraws the new highlight.
                    // The scroll keeps the new item on screen.
                    binding.rvCategory.scrollToPosition(mPosition);
                    giftCategoriesAdapter.notifyDataSetChanged();
                    apiGetGiftList(context, businessCategory.get(mPosition).getCategoryId() + "");
                }
            }

            public void onSwipeRight() {
                super.onSwipeRight();
                // Swipe right moves back one category and stops at index 0. For example, from
                // mPosition 2 it goes to 1, then to 0, then does nothing.
                if (mPosition > 0 && businessCategory.size() > 0) {
                    businessCategory.get(mPosition).setChecked(false);
                    businessCategory.get(mPosition - 1).setChecked(true);
                    mPosition = mPosition - 1;
                    binding.rvCategory.scrollToPosition(mPosition);
                    giftCategoriesAdapter.notifyDataSetChanged();
                    apiGetGiftList(context, businessCategory.get(mPosition).getCategoryId() + "");
                }
            }

        });
    }


    @Override
    public void onClick(View v) {
        switch ((v.getId())) {
            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;
            case R.id.ivRight:
                // The result returns in onActivityResult under the same ADD_STORE_CODE.
                startActivityForResult(new Intent(context, AddGiftStoreActivity.class), AppConstant.ADD_STORE_CODE);
                break;
        }
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setInitialControl() {
        prefManager = PrefManager.getInstance(context);
        businessCategory = new ArrayList<>();
        categoryList = new ArrayList<>();
    }

    @Override
    public String getTAG() {
        return GiftStoreActivity.class.getSimpleName();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add-gift screen reloads gifts for the current category. The
        // size check skips the reload when no categories were loaded.
        if (requestCode == AppConstant.ADD_STORE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (businessCategory != null && businessCategory.size() > mPosition) {
                    apiGetGiftList(context, businessCategory.get(mPosition).getCategoryId() + "");
                }
            }
        }
    }

    private void deselect(final int position) {
        try {
            if (mPosition != position && binding.rvCategory.findViewHolderForAdapterPosition(mPosition) != null) {
                View convertView = binding.rvCategory.findViewHolderForAdapterPosition(mPosition).itemView;
                TextView imageText = convertView.findViewById(R.id.tv_category);
                ImageView imageView = convertView.findViewById(R.id.iv_category);
                Typeface face = Typeface.createFromAsset(Objects.requireNonNull(context).getAssets(), "fonts/" + getString(R.string.itckabelregular));
                imageText.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
                imageText.setTypeface(face);
                imageView.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(int position, boolean flag) {
        try {
            businessCategory.get(mPosition).setChecked(false);
            businessCategory.get(position).setChecked(true);
            mPosition = position;
            // The null check covers a tap arriving when the adapter field has not been set.
            if (giftCategoriesAdapter != null) giftCategoriesAdapter.notifyDataSetChanged();
            apiGetGiftList(context, businessCategory.get(position).getCategoryId() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setImageResource(R.drawable.add_icon_sel);
        getToolBarBinding().tvTitle.setText(getString(R.string.gift_store));
        getToolBarBinding().ivLeft.setOnClickListener(this);
        getToolBarBinding().ivRight.setOnClickListener(this);
        getFooterBinding().getRoot().setVisibility(View.GONE);
        getToolBarBinding().ivRight.setColorFilter(null);
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, 0);
    }
}
