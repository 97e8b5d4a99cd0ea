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

    private FlurryAgent() {
    }

    public static void setCaptureUncaughtExceptions(boolean capture) {
    }

    public static void setVersionName(String version) {
    }

    public static void setLocationCriteria(Criteria criteria) {
    }

    public static void setReportLocation(boolean report) {
    }

    public static void onStartSession(Context context, String apiKey) {
        Ln.i("Flurry: session started by %s (key %s)", context.getClass().getSimpleName(), apiKey);
    }

    public static void onEndSession(Context context) {
        Ln.i("Flurry: session ended by %s", context.getClass().getSimpleName());
    }

    public static void onPageView() {
        Ln.i("Flurry: page view");
    }

    public static void onEvent(String event, Map<?, ?> parameters) {
        Ln.i("Flurry: event %s %s", event, parameters);
    }
}
