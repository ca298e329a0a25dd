/*
 * Declares one public int constant, _all, fixed at zero and readable across the app.
 */
package com.telletia.business;

public class BR {
  public static final int _all = 0;
}
