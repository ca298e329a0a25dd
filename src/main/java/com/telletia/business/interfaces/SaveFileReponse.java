package com.telletia.business.interfaces;

/**
 * Outcome of writing a file such as the analytics PDF: the saved file's path, or an error text.
 */
public interface SaveFileReponse {

    void onSuccess(String result);

    void onError(String error);
}
