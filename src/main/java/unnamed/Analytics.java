/*
 * Wraps Flurry event reporting and a local UsageCounter behind static methods. init does the
 * Flurry configuration and counts an application use only the first time it is called, then starts
 * a Flurry session on every call; endSession closes a session once init has run. pageOpened and
 * logEvent both pass through logEventInternal, which does nothing before init, adds a premium flag
 * to the parameters, sends the event to Flurry and leaves a Crittercism breadcrumb. pageOpened
 * also increments a per-page usage counter, which getCount reads back.
 */
package unnamed;

import android.content.Context;
import android.location.Criteria;

import com.crittercism.app.Crittercism;
import com.flurry.android.FlurryAgent;
import com.google.inject.Inject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Analytics {
		
	/**
	 * Set by the first init call and never cleared; it gates endSession and all event reporting.
	 */
	private static boolean initialized = false;
	private static boolean premium = false;
	@Inject @AnalyticsApiKey
	private static String sessionKey;	
	
	private static String version;
		
	public static void init(final Context context, final String version) {
		if(!initialized) {
			initialized = true;
			Logger.info("Application stats initialized");

            Analytics.version = version;		
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.setVersionName(Analytics.version);
			final Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			criteria.setPowerRequirement(Criteria.POWER_LOW);
			FlurryAgent.setLocationCriteria(criteria);
			FlurryAgent.setReportLocation(false);
			
			final UsageCounter counter = new UsageCounter(context);
			counter.increment("application_uses");
		}
		
		// Sits outside the guard, so every init call opens a session, including repeated ones.
		FlurryAgent.onStartSession(context, sessionKey);
	}
		
	public static void endSession(final Context context) {
		if(initialized) {
			FlurryAgent.onEndSession(context);
			Logger.debug("endSession");
		}
	}
	
	public static void pageOpened(final Context context, final String page, Object... parameters) {
		Logger.debug("pageOpened " + page + " params: " + Arrays.toString(parameters));
		logEventInternal(page, true, parameters);
		
		final UsageCounter counter = new UsageCounter(context);
		counter.increment(page);
	}
	
	public static void logEvent(final String event, Object... parameters) {
		Logger.debug("event " + event + " params: " + Arrays.toString(parameters));
		logEventInternal(event, false, parameters);
	}
	
	public static int getCount(final Context context, String counterId) {
		final UsageCounter counter = new UsageCounter(context);
		return counter.getCount(counterId);
	}
	
	private static void logEventInternal(final String event, final boolean useFlurryPageView, Object... parameters) {
		if(initialized) {
			if(useFlurryPageView) {
				// Only page openings are counted as Flurry page views; plain events skip this.
				FlurryAgent.onPageView();
			}

			Map<Object, Object> params = null;
			if(parameters != null && parameters.length > 0) {
				params = toMap(parameters);
			}
			if(params == null) {
				params = new HashMap<Object, Object>();
			}
			addPremiumFlag(params);

			FlurryAgent.onEvent(event, params);
			
			Crittercism.leaveBreadcrumb(event + (params != null? ": " + params : ""));
		}
	}

	// Parameters are given as alternating key/value pairs
	private static Map<Object, Object> toMap(final Object[] parameters) {
		final Map<Object, Object> params = new HashMap<Object, Object>();
		// Steps two at a time and reads parameters[i+1], so the array must hold an even number of
		// elements: ("page", "home", "tab", 2) gives {page=home, tab=2}. A repeated key keeps its
		// last value.
		for(int i=0; i<parameters.length; i+=2) {
			params.put(parameters[i],parameters[i+1]);
		}
		return params;
	}
	
	private static void addPremiumFlag(final Map<Object, Object> parameters) {
		// Sent as the string "true" or "false", not as a Boolean.
		parameters.put("premium", premium?"" + true : "" + false);
	}

}
