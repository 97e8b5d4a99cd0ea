/*
 * Fetches messages from a remote JSON endpoint and chooses one to show. fetchMessage sends program
 * name, version code, use count and premium status as query parameters through getJson. It then
 * parses the "messages" array into WeatherReport objects and returns the first one that is marked
 * showAlways or that PreferencesHelper says must still be shown, or null if none qualify.
 */
package cat.joanpujol.eltemps.android.base.services;

import android.content.Context;

import cat.joanpujol.eltemps.android.base.StringIds;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.Bindable;
import unnamed.InjectMarkerAlt;
import unnamed.PreferencesHelper;
import unnamed.PremiumInfo;
import unnamed.ProgramQualifier;
import unnamed.ResolutionException;
import unnamed.WeatherReport;

public class DefaultMessagesService extends RemoteDataService implements MessagesService
{

	@Inject
	private Context context;
	@Inject
	private  PremiumInfo premiumProvider;
	@Inject @ProgramQualifier
	private String programName;
	@Inject @Bindable
	private String messagesUrl;
	@Inject @InjectMarkerAlt
	private Integer versionCode;

	@Override
	public final WeatherReport fetchMessage() throws ResolutionException
	{
		int useCount = Analytics.getCount(context, "application_uses");
		// Every value is converted to a string and passed as alternating name, value pairs, the
		// layout getJson expects.
		JSONObject json = getJson(messagesUrl, "program", programName, "version", versionCode + "", "useCount", useCount + "",
                "premiumVersion", premiumProvider.isPremium() + "");
		return parseResponse(json);
	}


	private WeatherReport parseResponse(JSONObject json) throws ResolutionException
	{
		try
		{
			List<WeatherReport> messages = parseMessages(json);
			return selectMessage(messages);
		} catch (JSONException e)
		{
			// Structural JSON errors, such as a missing array, title or message, become a
			// ResolutionException carrying the localized parsing error.
			throw new ResolutionException(context.getResources().getString(StringIds.error_parsing), e);
		}
	}

	private static List<WeatherReport> parseMessages(JSONObject json) throws JSONException
	{
		List<WeatherReport> list = new ArrayList<WeatherReport>();
		JSONArray messages = json.getJSONArray("messages");
		for (int i = 0; i < messages.length(); i++)
		{
			JSONObject jsonMessage = messages.getJSONObject(i);
			WeatherReport message = new WeatherReport();
			// id defaults to -1 and showAlways to false when absent, while title and message are
			// required; one missing field aborts the whole parse.
			message.setId(jsonMessage.optLong("id",-1));
			message.setShowAlways(jsonMessage.optBoolean("showAlways",false));
			
			message.setTitle(jsonMessage.getString("title"));
			message.setMessage(jsonMessage.getString("message"));
			list.add(message);
		}
		return list;
	}

	// select first applicable message
	private WeatherReport selectMessage(List<WeatherReport> messages)
	{
		for (WeatherReport weatherReport : messages)
		{
			if (isApplicable(weatherReport))
			{
				return weatherReport;
			}
		}
		// Also the result for an empty message list.
		return null;
	}

	private boolean isApplicable(WeatherReport message)
	{
		if (message.isShowAlways())
		{
			return true;
		}

		return PreferencesHelper.mustShowMessage(message.getId(), context);
	}

}
