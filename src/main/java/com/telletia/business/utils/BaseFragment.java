package com.telletia.business.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.BusinessFooterBinding;
import com.telletia.business.databinding.ToolbarBinding;

/**
 * Base of the fragments shown in HomeActivity's container. Each one sets up HomeActivity's shared
 * toolbar and footer for itself (setToolbar), then its listeners and initial state.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag: the subclass's simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * The hosting activity, set in onAttach; several subclasses read it without assigning it.
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Shows this screen's title and buttons in the toolbar and the footer when it belongs.
     */
    public abstract void setToolbar();

    public abstract void setListeners();

    /**
     * Sets the screen's views to their first state.
     */
    public abstract void setInitialControl();

    /**
     * Tag for this screen's log lines.
     */
    public abstract String getTAG();

    /**
     * The toolbar of the hosting HomeActivity.
     */
    public ToolbarBinding getToolBarBinding() {
        return ((HomeActivity) getActivity()).toolbarBinding;
    }

    /**
     * The footer (tab bar) of the hosting HomeActivity.
     */
    public BusinessFooterBinding getFooterBinding() {
        return ((HomeActivity) getActivity()).footerBinding;
    }

    /**
     * Same log-out wipe as {@link BaseActivity#clearData()}. It uses the context kept from
     * onAttach, so it also works for a reply that arrives after the fragment was detached.
     */
    public void clearData() {
        BaseActivity.clearUserData(context);
    }
}
