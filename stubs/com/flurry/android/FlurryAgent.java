/*
 * Stand-in for the Flurry analytics agent (com.flurry.android.FlurryAgent), which is not served:
 * it sends nothing anywhere and logs the sessions, page views and events that it gets.
 */
package com.flurry.android;

import android.content.Context;
import android.location.Criteria;

import java.util.Map;

import roboguice.util.Ln;

public final class FlurryAgent {

    private static String versionName;
    private static boolean reportLocation;
    private static boolean captureUncaughtExceptions;
    private static Criteria locationCriteria;
    private static int openSessions = 0;

    private FlurryAgent() {
    }

    public static void setCaptureUncaughtExceptions(boolean capture) {
        captureUncaughtExceptions = capture;
    }

    public static void setVersionName(String version) {
        versionName = version;
    }

    public static void setLocationCriteria(Criteria criteria) {
        locationCriteria = criteria;
    }

    public static void setReportLocation(boolean report) {
        reportLocation = report;
    }

    public static synchronized void onStartSession(Context context, String apiKey) {
        openSessions++;
        Ln.i("Flurry: session started by %s (key %s, version %s, report location %b, capture exceptions %b, open sessions %d)",
                context.getClass().getSimpleName(), apiKey, versionName, reportLocation && locationCriteria != null,
                captureUncaughtExceptions, openSessions);
    }

    public static synchronized void onEndSession(Context context) {
        if (openSessions > 0) {
            openSessions--;
        }
        Ln.i("Flurry: session ended by %s (open sessions %d)", context.getClass().getSimpleName(), openSessions);
    }

    public static void onPageView() {
        Ln.i("Flurry: page view");
    }

    public static void onEvent(String event, Map<?, ?> parameters) {
        Ln.i("Flurry: event %s %s", event, parameters);
    }
}
