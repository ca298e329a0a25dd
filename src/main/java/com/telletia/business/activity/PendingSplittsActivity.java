/*
 * Shows a paged list of pending splitt items from the server, asking for ten per page, with
 * pull-to-refresh, load-more on scroll and an edit screen per item. apiAnalyticsSplitts sends the
 * request for one page. Its callback clears the shared list on page 1, appends the returned items,
 * records maxPage from the pagination data and notifies the adapter. The field pageNo is shared by
 * the refresh listener, the scroll listener and onActivityResult. It is advanced before a later
 * page is requested, and restorePage steps it back when that request fails or is skipped, so the
 * same page can be asked for again.
 */
package com.telletia.business.activity;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.PendingSplittAdapter;
import com.telletia.business.databinding.ActivityPendingSplittsBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EndlessRecyclerViewScrollListener;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class PendingSplittsActivity extends BaseActivity {
  private ActivityPendingSplittsBinding binding;
  private PendingSplittAdapter pendingSplittAdapter;
  /**
   * The adapter is built with this list and notified after each in-place change, so items are
   * cleared and added here rather than the field being replaced.
   */
  private List<SplittItem> splitItemsList;
  /**
   * pageNo is the last page requested. maxPage starts at 1, so scrolling loads nothing more until
   * a response reports more pages.
   */
  private int pageNo = 1, maxPage = 1;
  private PrefManager prefManager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_pending_splitts);

    context = this;
    prefManager = PrefManager.getInstance(context);
    splitItemsList = new ArrayList<>();

    setToolbar();
    init();
    pageNo = 1;
    apiAnalyticsSplitts(pageNo);
    // A pull-to-refresh restarts from page 1; the old rows stay until that response clears and
    // refills the list.
    binding.swipeToRefresh.setOnRefreshListener(() -> {
      pageNo = 1;
      apiAnalyticsSplitts(pageNo);
    });
  }

  private void setToolbar() {
    binding.toolbar.tvTitle.setText(getString(R.string.pending_splitts));
    binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
    binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
    binding.toolbar.ivRight.setVisibility(View.GONE);
    binding.toolbar.tvRight.setVisibility(View.GONE);

    binding.toolbar.ivLeft.setOnClickListener(this);
  }

  @Override public void init() {
    setUpRecycler();
  }

  @SuppressLint("RestrictedApi") private void setUpRecycler() {
    // Tapping an item's edit icon opens SplittEditActivity with request code 104 and that item's
    // splitt id; onActivityResult matches the same code.
    pendingSplittAdapter = new PendingSplittAdapter(context, splitItemsList, (view, position) -> {
      switch (view.getId()) {
        case R.id.ivEdit:
          try {
            Bundle bndlAnimation = ActivityOptions.makeCustomAnimation(context,
                R.anim.slide_from_right, R.anim.slide_to_left).toBundle();
            startActivityForResult(new Intent(PendingSplittsActivity.this,
                    SplittEditActivity.class)
                    .putExtra("splitt_id", splitItemsList.get(position).getSplittId()),
                104, bndlAnimation);
          } catch (NullPointerException e) {
            e.printStackTrace();
          }
          break;
      }
    });

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
    binding.rvMySplitts.setLayoutManager(mLayoutManager);
    binding.rvMySplitts.setHasFixedSize(true);
    binding.rvMySplitts.setItemViewCacheSize(20);
    binding.rvMySplitts.setDrawingCacheEnabled(true);
    binding.rvMySplitts.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    binding.rvMySplitts.setAdapter(pendingSplittAdapter);

    EndlessRecyclerViewScrollListener onScrollListener;
    // The page argument is ignored and the field pair decides. With maxPage 3 and pageNo 1, two
    // scroll triggers request pages 2 and 3, and later triggers do nothing.
    onScrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
      @Override public void onLoadMore(int page, int totalItemsCount) {
        if (pageNo < maxPage) {
          pageNo++;

          apiAnalyticsSplitts(pageNo);
        }
      }
    };
    binding.rvMySplitts.addOnScrollListener(onScrollListener);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivLeft:
        onBackPressed();
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a RESULT_OK from the edit screen, code 104, reloads the list from page 1.
    if (resultCode == RESULT_OK && requestCode == 104) {
      pageNo = 1;
      apiAnalyticsSplitts(pageNo);
    }
  }

  /**
   * The parameter hides the field, so the callbacks work with the page this call requested even if
   * the field has changed since.
   */
  private void apiAnalyticsSplitts(final int pageNo) {
    if (Connectivity.isConnected(context)) {
      final Dialog progressDialog;
      // Page 1 shows a blocking progress dialog; later pages show only the pbMore bar below the
      // list, and progressDialog stays null.
      binding.swipeToRefresh.setRefreshing(true);

      if (pageNo == 1) {
        progressDialog = DialogUtils.getProgressDialog(context);
      } else {
        progressDialog = null;
        binding.pbMore.setVisibility(View.VISIBLE);
      }

      JsonObject request = new JsonObject();
      request.addProperty("user_id", prefManager.getKeyCustomerId());
      request.addProperty("page_number", pageNo);
      request.addProperty("type", "4");
      request.addProperty("page_size", 10);

      Call<ServiceResponse> call =
          ApiExecutor.getApiClient(context, false).apiMyAnalyticsSplitt(request);
      LogUtils.infoLog(getTAG(), ">>>apiPendingSplitFeeds<<<url>>>" + call.request().url().toString());

      call.enqueue(new retrofit2.Callback<ServiceResponse>() {
        @Override
        public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
          // Both loading indicators are reset first, whatever the outcome of the response.
          if (progressDialog != null) {
            progressDialog.dismiss();
          }
          binding.swipeToRefresh.setRefreshing(false);
          binding.pbMore.setVisibility(View.GONE);

          // Retrofit fills the body only for a successful HTTP status; other statuses arrive
          // through errorBody below.
          if (response.body() != null) {
            ServiceResponse splitDataResponse = response.body();

            if (splitDataResponse != null && splitDataResponse.getResponseCode() != null
                && splitDataResponse.getResponseCode() == 200) {
              binding.tvNoSplitt.setVisibility(View.GONE);
              binding.rvMySplitts.setVisibility(View.VISIBLE);

              // The list is cleared only here, once page 1 data has arrived, so a failed refresh
              // keeps the rows already shown.
              if (pageNo == 1) splitItemsList.clear();

              // A missing or non-positive page count keeps the previous maxPage.
              if (splitDataResponse.getPagination() != null
                  && splitDataResponse.getPagination().getMaxPages() != null
                  && splitDataResponse.getPagination().getMaxPages() > 0) {
                maxPage = splitDataResponse.getPagination().getMaxPages();
              }

              if (splitDataResponse.getData() != null
                  && splitDataResponse.getData().getSplittItem() != null
                  && !splitDataResponse.getData().getSplittItem().isEmpty()) {
                binding.tvNoSplitt.setVisibility(View.GONE);
                binding.rvMySplitts.setVisibility(View.VISIBLE);

                splitItemsList.addAll(splitDataResponse.getData().getSplittItem());
              } else {
                binding.tvNoSplitt.setVisibility(View.VISIBLE);
                binding.rvMySplitts.setVisibility(View.GONE);
              }

              pendingSplittAdapter.notifyDataSetChanged();
            } else if (splitDataResponse != null && splitDataResponse.getResponseCode() != null
                && splitDataResponse.getResponseCode() == 405) {
              // Code 405 sends the user to the login screen, clears stored data and closes this
              // screen.
              startActivity(new Intent(context, LoginActivity.class).addFlags(
                  Intent.FLAG_ACTIVITY_CLEAR_TOP));

              clearData();
              finish();
            } else if ((splitDataResponse != null && splitDataResponse.getResponseCode() != null
                && splitDataResponse.getResponseCode() == 402) || (splitDataResponse != null
                && splitDataResponse.getResponseCode() != null
                && splitDataResponse.getResponseCode() == 426)) {
              // Codes 402 and 426 both start the in-app purchase flow.
              doInAppPurchaseTask();
            } else {
              if (splitDataResponse != null && splitDataResponse.getMessage() != null
                  && !splitDataResponse.getMessage().isEmpty()) {
                CommonUtils.showToast(context, splitDataResponse.getMessage());
              }

              // Any other code shows the server message, if there is one, with the empty view, and
              // steps a later page back.
              binding.tvNoSplitt.setVisibility(View.VISIBLE);
              binding.rvMySplitts.setVisibility(View.GONE);
              restorePage(pageNo);
            }
          } else if (response.errorBody() != null) {
            // A non-success HTTP status also steps the page back before the error JSON is parsed
            // for a message.
            restorePage(pageNo);
            APIErrorModel apiErrorResponse = null;
            try {
              // A body that cannot be read or parsed leaves apiErrorResponse null, so no dialog is
              // shown.
              String restError = Objects.requireNonNull(response.errorBody()).string();
              apiErrorResponse = new Gson().fromJson(restError, APIErrorModel.class);
            } catch (JsonSyntaxException | IOException e) {
              e.printStackTrace();
            }
            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
              DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());

              // A 405 in the error body also ends the session after the message is shown.
              if (apiErrorResponse.getResponse_code() == 405) {
                startActivity(new Intent(context, LoginActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP));

                clearData();
                finish();
              }
            }
          }
        }

        // A network failure resets the indicators and steps a later page back so it can be
        // requested again. The list is left unchanged and no message is shown.
        @Override public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
          LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
          restorePage(pageNo);
          binding.pbMore.setVisibility(View.GONE);
          binding.swipeToRefresh.setRefreshing(false);
          if (progressDialog != null) {
            progressDialog.dismiss();
          }
        }
      });
    } else {
      // When offline, no request is sent and a later page is stepped back.
      restorePage(pageNo);
      DialogUtils.showAlertDialog(context,
          getString(R.string.pls_check_your_internet_connection));
    }
  }

  /**
   * The page is stepped back only if it is later than 1 and is still the current one. If page 3
   * fails while pageNo is 3, pageNo becomes 2 and the next scroll asks for 3 again. If a refresh
   * has meanwhile set pageNo to 1, nothing changes.
   */
  private void restorePage(int pageNumber) {
    if (pageNumber > 1 && pageNo == pageNumber) {
      pageNo--;
    }
  }

  @Override public String getTAG() {
    return PendingSplittsActivity.class.getSimpleName();
  }
}
