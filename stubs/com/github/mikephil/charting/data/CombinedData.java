package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's CombinedData: named by the app's imports only.
 */
public class CombinedData {
}
