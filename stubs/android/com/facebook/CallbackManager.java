/*
 * Stand-in for the Facebook SDK CallbackManager (not served): routes activity results to login
 * callbacks. The stand-in login starts no activity (see LoginManager), so no result is ever
 * its own and onActivityResult answers false.
 */
package com.facebook;

import android.content.Intent;

/**
 * Hands activity results to the Facebook callbacks registered with it.
 */
public interface CallbackManager {

    /**
     * Returns true when the result belonged to a Facebook operation and was handled.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Makes CallbackManagers.
     */
    final class Factory {

        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
