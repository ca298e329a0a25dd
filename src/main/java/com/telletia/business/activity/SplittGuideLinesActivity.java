/*
 * Lists four guideline rows and a back button, and each row opens a terms screen. The
 * isFromConsumer extra chooses the target: the consumer flow opens TermsAndConditionActivity with
 * different extras, and the business flow opens BusinessTermsAndConditionActivity with a "from"
 * value from 1 to 4.
 */
package com.telletia.business.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telletia.business.R;
import com.telletia.business.databinding.ActivitySplittGuideLinesBinding;
import com.telletia.business.utils.BaseActivity;

public class SplittGuideLinesActivity extends BaseActivity {

    private ActivitySplittGuideLinesBinding binding;
    /**
     * Stays false when the intent has no extras; it is read once in init.
     */
    private boolean isFromConsumer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splitt_guide_lines);
        init();
    }

    @Override
    public void init() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // getBooleanExtra falls back to false when the key is missing.
            isFromConsumer = getIntent().getBooleanExtra("isFromConsumer", false);
        }
        setListeners();
        setToolbar();
    }
    private void setToolbar() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbar.tvTitle.setText(getString(R.string.splitt_guidelines));
        binding.toolbar.ivLeft.setOnClickListener(this);
    }
    private void setListeners() {
        binding.llCommunityGuideline.setOnClickListener(this);
        binding.llTermsAndConditions.setOnClickListener(this);
        binding.llPrivacyPolicy.setOnClickListener(this);
        binding.llSafety.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rows map to "from" 1 community, 2 terms, 3 privacy and 4 safety in the business flow;
        // the consumer flow tells the screens apart by extra key ("community", "title" or none).
        switch (v.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.llCommunityGuideline:
                if(isFromConsumer) {
                    startActivity(new Intent(context, TermsAndConditionActivity.class).putExtra("community", getTAG()));
                }else {
                    startActivity(new Intent(this, BusinessTermsAndConditionActivity.class).putExtra("from", 1));
                }
                break;
            case R.id.llTermsAndConditions:
                if(isFromConsumer) {
                    startActivity(new Intent(context, TermsAndConditionActivity.class).putExtra("title", getTAG()));
                }else {
                    startActivity(new Intent(this, BusinessTermsAndConditionActivity.class).putExtra("from", 2));
                }
                break;
            case R.id.llPrivacyPolicy:
                if(isFromConsumer) {
                    startActivity(new Intent(context, TermsAndConditionActivity.class));
                }else {
                    startActivity(new Intent(this, BusinessTermsAndConditionActivity.class).putExtra("from", 3));
                }
                break;
            case R.id.llSafety:
                // In the consumer flow the safety row does nothing.
                if(!isFromConsumer) {
                    startActivity(new Intent(this, BusinessTermsAndConditionActivity.class).putExtra("from", 4));
                }
                break;
        }
    }

    @Override
    public String getTAG() {
        return SplittGuideLinesActivity.class.getSimpleName();
    }
}
