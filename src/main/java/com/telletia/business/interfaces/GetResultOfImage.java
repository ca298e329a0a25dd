package com.telletia.business.interfaces;

import android.content.Intent;

/**
 * Hands an image pick result (same arguments as onActivityResult) to the screen that asked for it.
 */
public interface GetResultOfImage {

    void getResultForImage(int requestCode, int resultCode, Intent data);
}
