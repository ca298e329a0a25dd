package com.telletia.business.interfaces;

/**
 * Told when the user has been logged out.
 */
public interface OnLogoutListener {

    void onLoggedOut();
}
