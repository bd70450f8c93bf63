/*
 * Exposes the app-scoped custom permission name as a nested string constant.
 */
package com.lanvato.decorate;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lanvato.decorate.permission.JPUSH_MESSAGE";
  }
}
