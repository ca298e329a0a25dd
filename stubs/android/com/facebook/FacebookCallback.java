/*
 * Stand-in for the Facebook SDK FacebookCallback (not served): hears how a login ended.
 */
package com.facebook;

/**
 * Outcome of a Facebook operation: success, cancel or error.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
