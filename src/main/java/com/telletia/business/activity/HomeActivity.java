/*
 * Hosts the business user's main screen: a five-tab footer that swaps one fragment at a time into
 * the flContainer view, highlighting the chosen tab's icon and label. Every tab goes through
 * onClick, which looks up the tab's fragment by its tag and installs a new one only when none is
 * shown, after unselectedFooter resets all tabs. The launching intent can also put another user's
 * profile over the feed. A back press on a top-level tab asks to exit through a confirmation
 * dialog, whose OK button resets the stored tab index and finishes the activity. Other fragments
 * are popped from the back stack.
 */
package com.telletia.business.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.telletia.business.R;
import com.telletia.business.databinding.ActivityHomeBinding;
import com.telletia.business.databinding.BusinessFooterBinding;
import com.telletia.business.databinding.ToolbarBinding;
import com.telletia.business.fragment.BusinessCreateSplittFragment;
import com.telletia.business.fragment.BusinessHomeFragment;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.fragment.ProSplittFragment;
import com.telletia.business.fragment.ProfileFragment;
import com.telletia.business.fragment.SplittAnalyticsFragment;
import com.telletia.business.interfaces.INotify;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.PrefManager;

import java.util.Objects;

/**
 * Footer taps arrive in onClick because init registers the activity itself as each tab's click
 * listener.
 */
public class HomeActivity extends BaseActivity implements INotify {

    public ActivityHomeBinding binding;
    /**
     * Holds the last fragment looked up or created by onCreate, onClick or onBackPressed. Each of
     * them assigns it before reading it, so no value carries over from one call to the next.
     */
    private Fragment fragment;
    private Context context;
    /**
     * Set in init and read only by the exit dialog's OK button.
     */
    private PrefManager prefManager;
    public ToolbarBinding toolbarBinding;
    public BusinessFooterBinding footerBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // Must be set before unselectedFooter and onClick run, because they resolve the footer
        // colors through this context.
        context = this;

        toolbarBinding = binding.llBusinessToolbar;
        footerBinding = binding.footer;

        // Clears every tab first, so no tab stays highlighted if the Splitts branch below is
        // skipped because the activity is recreated.
        unselectedFooter();
        // Runs before init() attaches listeners. This works because onClick is called directly,
        // and it does not use prefManager. A recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            onClick(binding.footer.llSplitts);
        }

        // Footer taps reach onClick only after this call.
        init();
        // The follower, member and blocked-user lists start Home with "extra" "open" to show a
        // tapped user's profile over the feed, as a feed card's picture does; their "user_id" and
        // "follow" extras are the profile's arguments. A recreated activity keeps its restored
        // fragment.
        Bundle extras = getIntent().getExtras();
        if (savedInstanceState == null && extras != null && "open".equals(extras.getString("extra"))) {
            // A missing role becomes "", which selects ProfileFragment below.
            String role = extras.getString("role_type_new", "");
            // The is_other_profile flag lets the profile tab and onBackPressed tell this profile
            // from the user's own. The same role value is also passed as roll_type.
            extras.putBoolean("is_other_profile", true);
            extras.putString("roll_type", role);
            // Role "3" or "4" opens CompanyProfileFragment. Any other value, such as "1" or "",
            // opens ProfileFragment.
            fragment = role.equals("3") || role.equals("4") ? new CompanyProfileFragment() : new ProfileFragment();
            fragment.setArguments(extras);
            // Uses the profile tab's tag, so a later tap on that tab finds this fragment. Because
            // it is flagged is_other_profile, the tab replaces it with the user's own company
            // profile.
            CommonUtils.setFragment(fragment, false, this, R.id.flContainer, "myprofile_fragment");
        }
    }

    /**
     * Clears the action bar title and asks for the options menu to be rebuilt. requireNonNull
     * throws NullPointerException if the activity has no action bar.
     */
    public void setActionBarTitle() {
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        invalidateOptionsMenu();
    }

    /**
     * Puts all five tabs in their inactive look, with the inactive icon and the text_footer label
     * color, so the caller can then highlight exactly one.
     */
    private void unselectedFooter() {
        binding.footer.ivSplitts.setImageResource(R.drawable.splite_icn);
        binding.footer.ivMySplitts.setImageResource(R.drawable.mysplite);
        binding.footer.ivAdd.setImageResource(R.drawable.add_icon);
        binding.footer.ivCompanyProfile.setImageResource(R.drawable.company_deactive);
        binding.footer.ivSplittAnalytics.setImageResource(R.drawable.splitt_analytics);

        binding.footer.tvSplits.setTextColor(ContextCompat.getColor(context, R.color.text_footer));
        binding.footer.tvMySplitts.setTextColor(ContextCompat.getColor(context, R.color.text_footer));
        binding.footer.tvAdd.setTextColor(ContextCompat.getColor(context, R.color.text_footer));
        binding.footer.tvCompanyProfile.setTextColor(ContextCompat.getColor(context, R.color.text_footer));
        binding.footer.tvSplittAnalytics.setTextColor(ContextCompat.getColor(context, R.color.text_footer));
    }

    @Override
    public void init() {
        // PrefManager is fetched as a shared instance through getInstance.
        prefManager = PrefManager.getInstance(this);

        binding.footer.llAdd.setOnClickListener(this);
        binding.footer.llCompanyProfile.setOnClickListener(this);
        binding.footer.llMySplitts.setOnClickListener(this);
        binding.footer.llSplittAnalytics.setOnClickListener(this);
        binding.footer.llSplitts.setOnClickListener(this);
    }

    /**
     * Lets other code return to the feed tab as if Splitts were tapped. If the feed is already
     * visible, nothing changes.
     */
    public void launchHomeFragment(){
        onClick(binding.footer.llSplitts);
    }

    @Override
    public void onClick(View view) {
        // Each case finds the tab's fragment by tag. Only if it is missing or not visible does the
        // case reset the footer, highlight this tab and install a fresh fragment under that tag.
        // Tapping the tab already shown does nothing, and a found but hidden fragment is not
        // reused.
        switch (view.getId()) {

            case R.id.llSplitts:
                fragment = getSupportFragmentManager().findFragmentByTag("home_fragment");
                // The test reduces to fragment == null || !fragment.isVisible().
                if ((fragment != null && !fragment.isVisible()) || fragment == null) {
                    unselectedFooter();
                    binding.footer.ivSplitts.setImageResource(R.drawable.splite_icn_sel);
                    binding.footer.tvSplits.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    fragment = new BusinessHomeFragment();
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "home_fragment");
                }
                break;

            case R.id.llMySplitts:
                fragment = getSupportFragmentManager().findFragmentByTag("mysplitts_fragment");
                if ((fragment != null && !fragment.isVisible()) || fragment == null) {
                    unselectedFooter();
                    binding.footer.ivMySplitts.setImageResource(R.drawable.mysplite_sel);
                    binding.footer.tvMySplitts.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    fragment = new ProSplittFragment();
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "mysplitts_fragment");
                }
                break;

            case R.id.llAdd:
                fragment = getSupportFragmentManager().findFragmentByTag("addsplitts_fragment");
                if ((fragment != null && !fragment.isVisible()) || fragment == null) {
                    unselectedFooter();
                    binding.footer.ivAdd.setImageResource(R.drawable.add_icon_sel);
                    binding.footer.tvAdd.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    fragment = new BusinessCreateSplittFragment();
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "addsplitts_fragment");
                }
                break;

            case R.id.llCompanyProfile:
                fragment = getSupportFragmentManager().findFragmentByTag("myprofile_fragment");
                // isProfile also forces a replacement when the fragment under this tag belongs to
                // another user, even if it is visible. For example, the profile opened from the
                // intent in onCreate carries is_other_profile true and is swapped here for the
                // user's own profile.
                boolean isProfile = (fragment != null && fragment.getArguments() != null && fragment.getArguments().getBoolean("is_other_profile"));
                if (((fragment != null && !fragment.isVisible()) || fragment == null) || isProfile) {
                    unselectedFooter();
                    binding.footer.ivCompanyProfile.setImageResource(R.drawable.company_active);
                    binding.footer.tvCompanyProfile.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    fragment = new CompanyProfileFragment();
                    Bundle bundle=new Bundle();
                    // Marks this as the user's own profile, so onBackPressed offers to exit
                    // instead of popping.
                    bundle.putBoolean("is_other_profile",false);
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                }
                break;

            case R.id.llSplittAnalytics:
                fragment = getSupportFragmentManager().findFragmentByTag("splitt_analitics");
                // Applies the profile tab's rule to the analytics tag. The new analytics fragment
                // is likewise marked is_other_profile false.
                isProfile = (fragment != null && fragment.getArguments() != null && fragment.getArguments().getBoolean("is_other_profile"));
                if (((fragment != null && !fragment.isVisible()) || fragment == null) || isProfile) {
                    unselectedFooter();
                    binding.footer.ivSplittAnalytics.setImageResource(R.drawable.splitt_analytics_active);
                    binding.footer.tvSplittAnalytics.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    fragment = new SplittAnalyticsFragment();
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("is_other_profile",false);
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "splitt_analitics");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment currently in the container decides the action, whatever tag it was added
        // with.
        fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment instanceof BusinessHomeFragment) {
            showAlert(getString(R.string.are_you_sure_you_want_to_exit));
        } else if (fragment instanceof BusinessCreateSplittFragment || fragment instanceof ProSplittFragment) {
            showAlert(getString(R.string.are_you_sure_you_want_to_exit));
        } else if (fragment instanceof CompanyProfileFragment) {
            // The user's own company profile asks to exit. Another user's profile, or one with no
            // arguments, is popped to reveal what was under it.
            if (fragment.getArguments()!=null && !fragment.getArguments().getBoolean("is_other_profile")){
                showAlert(getString(R.string.are_you_sure_you_want_to_exit));
            }else {
                getSupportFragmentManager().popBackStack();
            }
        } else if (fragment instanceof SplittAnalyticsFragment) {
            showAlert(getString(R.string.are_you_sure_you_want_to_exit));
        } else {
            // ProfileFragment and any other fragment are popped. super.onBackPressed is never
            // called, so back alone never closes the activity.
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * The dialog is non-cancelable, so only its two buttons close it. Cancel just dismisses it and
     * leaves the current screen in place.
     */
    private void showAlert(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setTitle("")
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    // Resets the stored tab to 0 before finishing the activity.
                    prefManager.setSelectedNewTab(0);
                    dialog.dismiss();
                    finish();
                });
        AlertDialog alertDialog = alertDialogBuilder.show();
        alertDialog.show();
    }

    @Override
    public String getTAG() {
        // Yields "HomeActivity", the simple class name.
        return HomeActivity.class.getSimpleName();
    }

    @Override
    public void notifyData() {

    }
}
