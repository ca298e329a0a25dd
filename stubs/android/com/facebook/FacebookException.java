/*
 * Stand-in for the Facebook SDK FacebookException (not served): an error of a Facebook call.
 */
package com.facebook;

/**
 * Error reported by a Facebook login or request.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
