/*
 * Shows a searchable list of country codes loaded from the bundled countryCode.json asset and
 * returns the chosen code to the caller. The entry whose code matches the saved locale, ignoring
 * case, is moved to the top. The list is then handed to CountryCodeAdapter, which filters it on
 * every keystroke in the search box. Picking a country reaches onCountryClick, which sets
 * RESULT_OK with the code under the "country_code" extra and closes the screen.
 */
package com.telletia.business.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.telletia.business.R;
import com.telletia.business.adapter.CountryCodeAdapter;
import com.telletia.business.databinding.ActivityCountryCodeBinding;
import com.telletia.business.interfaces.CountryCodeListener;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.model.CountryCode;
import com.telletia.business.webservices.response.CountryCodeResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CountryCodeActivity extends BaseActivity implements CountryCodeListener {

    private Context context;
    private ActivityCountryCodeBinding binding;
    private PrefManager prefManager;
    private List<CountryCode> countryCodes;
    private CountryCodeAdapter countryCodeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_country_code);
        context = this;
        prefManager = PrefManager.getInstance(context);
        countryCodes = new ArrayList<>();
        init();
    }

    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.toolbar.tvTitle.setText(getString(R.string.countries));

        // Clearing keeps the list from holding entries twice if init runs again.
        countryCodes.clear();

        try {
            InputStream is = getAssets().open("countryCode.json");
            // The buffer is sized from available() and filled by a single read; the returned byte
            // count is only logged.
            int size = is.available();

            byte[] buffer = new byte[size];
            int isRead = is.read(buffer, 0, buffer.length);
            LogUtils.errorLog(getTAG(), String.valueOf(isRead));
            is.close();

            // Decoded with the platform default charset.
            String json = new String(buffer);
            CountryCodeResponse countryCodeResponse = new Gson().fromJson(json, CountryCodeResponse.class);
            countryCodes.clear();
            countryCodes.addAll(countryCodeResponse.getCountryCodeList());

            // Move the country matching the saved locale to the top of the list
            int index = 0;
            CountryCode selected = null;
            // The loop does not break, so when several entries match the locale the last one is
            // moved; its index comes from indexOf, which gives the first element equal to it.
            for (CountryCode countryCode : countryCodes) {
                if (countryCode.getCode().equalsIgnoreCase(prefManager.getKeyLocale())) {
                    index = countryCodes.indexOf(countryCode);
                    selected = countryCode;
                }
            }

            // With no match the file order is kept. Example: a match at position 5 is removed
            // there and reinserted at 0, shifting entries 0 to 4 down by one.
            if (selected != null) {
                countryCodes.remove(index);
                countryCodes.add(0, selected);
            }
        } catch (IOException ex) {
            // A read failure before addAll leaves the list empty, so the screen shows no rows.
            ex.printStackTrace();
        }

        // The adapter gets this same list object, which is why it is built only after the
        // reordering.
        countryCodeAdapter = new CountryCodeAdapter(countryCodes, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvCountryCode.setNestedScrollingEnabled(false);
        binding.rvCountryCode.setLayoutManager(layoutManager);
        binding.rvCountryCode.setAdapter(countryCodeAdapter);

        DividerItemDecoration searchDividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        binding.rvCountryCode.addItemDecoration(searchDividerItemDecoration);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs from onTextChanged with the full current text, so each typed or
                // deleted character refilters the list.
                countryCodeAdapter.searchFilter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Returning false lets the editor's default action handling continue after the
            // keyboard is hidden.
            CommonUtils.hideSoftKeyboard(CountryCodeActivity.this);
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTAG() {
        return CountryCodeActivity.class.getSimpleName();
    }

    @Override
    public void onCountryClick(String countryCode) {
        // The caller receives the code under "country_code" in its activity result.
        setResult(RESULT_OK, new Intent().putExtra("country_code", countryCode));
        finish();
    }

}
