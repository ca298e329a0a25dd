/*
 * Exposes one permission name string, C2D_MESSAGE, through a nested permission class.
 */
package com.telletia.business;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.telletia.business.permission.C2D_MESSAGE";
  }
}
