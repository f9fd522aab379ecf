/*
 * Holds the JPUSH_MESSAGE permission name as a compile-time string constant.
 */
package com.soldenex.bcwpigtradingplatform;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.soldenex.bcwpigtradingplatform.permission.JPUSH_MESSAGE";
  }
}
