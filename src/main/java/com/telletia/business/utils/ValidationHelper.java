package com.telletia.business.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Form field checks. Each returns true when the value is INVALID, so callers show the error when
 * the check is true.
 */
public class ValidationHelper {

    /**
     * True when the text is shorter than the given length, e.g. a 7-character password against 8.
     */
    public static boolean lengthFieldValidation(String text, int length) {
        return text == null || text.length() < length;
    }

    /**
     * True when the text is not an e-mail address.
     */
    public static boolean emailFieldValidation(String email) {
        return TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when the confirmation differs from the password.
     */
    public static boolean confirmPasswordValidation(String password, String confirmPassword) {
        return password == null || !password.equals(confirmPassword);
    }
}
