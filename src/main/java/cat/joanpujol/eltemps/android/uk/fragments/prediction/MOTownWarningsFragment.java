/*
 * Shows the weather warnings for the current place. A header shows the highest severity, the place
 * name and a severity icon for each of five warning types. Below it comes one detailed row per
 * warning, or an empty-state view when the list is empty. Like the textual forecast fragment, it
 * shares the state fragment tagged "state_fragment" and registers resultHandler in
 * isContentAvailable. It picks data, error or no-place from the warnings result and unregisters
 * the handler in onDestroy. Unlike that fragment, renderWarnings rebuilds the whole layout on
 * every call, so no views or bindings carry over between renders.
 */
package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cat.joanpujol.android.fragment.BaseLoadingFragment;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.base.services.bean.Warning.Severity;
import cat.joanpujol.eltemps.android.base.services.bean.Warning.Type;
import cat.joanpujol.eltemps.android.uk.R;

import com.google.inject.Inject;
import com.google.inject.Provider;

import roboguice.RoboGuice;
import roboguice.inject.ContextSingleton;

import unnamed.DateUtils2;
import unnamed.StringUtils;
import unnamed.WeatherWarning;
import unnamed.ServiceException;
import unnamed.ViewFactory;
import unnamed.WeatherWarnings;
import unnamed.WarningsHandler;
import unnamed.FirstActionClickListener;
import unnamed.SecondActionClickListener;
import unnamed.WarningClickListener;
import unnamed.PredictionLoader;
import unnamed.WarningBitmapFactory;

@ContextSingleton
public class MOTownWarningsFragment extends BaseLoadingFragment
{
	@Inject
	private ViewFactory 		viewFactory;
	
	private MOTownPredictionStateFragment stateFragment;
	
	private View				rootView;

	/**
	 * Receives the change messages the shared state posts once it is registered in
	 * isContentAvailable; onDestroy removes it and its pending messages.
	 */
	private Handler resultHandler = new WarningsHandler(this);	
	
	/**
	 * The two action listeners are shared by every row and are given no warning, unlike the footer
	 * listener that is created per row with its warning.
	 */
	private View.OnClickListener firstActionListener = new FirstActionClickListener(this);
	private View.OnClickListener secondActionListener = new SecondActionClickListener(this);

	@Inject
	public Provider<PredictionLoader> loaderProvider;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Not retained; a re-created instance finds the shared state fragment again by tag in
		// onCreate.
		setRetainInstance(false);

		FragmentManager fragmentManager = getFragmentManager();
		stateFragment = (MOTownPredictionStateFragment) fragmentManager.findFragmentByTag("state_fragment");

		// Reuse the shared state fragment if it has already been added
		if (stateFragment == null) 
		{
			stateFragment = RoboGuice.getInjector(getActivity()).getInstance(MOTownPredictionStateFragment.class);
			fragmentManager.beginTransaction().add(stateFragment, "state_fragment").commit();
		}
	}    	
    
	@Override
	protected final boolean isContentAvailable(LayoutInflater inflater, FrameLayout contentContainer, Bundle savedInstanceState)
	{
		super.isContentAvailable(inflater, contentContainer, savedInstanceState);
		boolean displayed = false;

		// Registered before the result is read, so a change that lands after this read is still
		// delivered; repeated calls register the handler again.
		stateFragment.getState().addHandler(resultHandler);
		LoadingResult loadingResult = stateFragment.getState().getWarningsLoadedResult();

		// Priority is data, then error, then no place; false is returned while none applies.
		if (stateFragment != null && loadingResult.hasData())
		{
			renderWarnings(stateFragment.getWarnings());
			displayed = true;
		}
		else if (stateFragment != null && stateFragment.getState().getWarningsLoadedResult().isError())
		{
			loaderProvider.get().showError(loadingResult, getContentFrame(), stateFragment, getActivity());
			setLoading(false, true);
			displayed = true;
		}
		else if (stateFragment != null && stateFragment.getState().isNoPlaceAvailable())
		{
		    loaderProvider.get().showNoPlace(getContentFrame(), stateFragment, getActivity());
			setLoading(false, true);
			displayed = true;
		}

		return displayed;
	}

	public static void showWarnings(MOTownWarningsFragment fragment, WeatherWarnings weatherWarnings)
	{
		fragment.renderWarnings(weatherWarnings);
	}	

	private void renderWarnings(WeatherWarnings weatherWarnings)
	{
		// Each render discards the previous views and inflates a fresh layout.
		getContentFrame().removeAllViewsInLayout();
		rootView = viewFactory.createView(R.layout.mo_town_warnings, getContentFrame(), getActivity().getLayoutInflater(), getActivity());

		// The header is bound on the new root before it is attached; a severity outside the four
		// known values throws here and the render stops.
		bindHeader(weatherWarnings);

		getContentFrame().addView(rootView);

		LinearLayout warningList = (LinearLayout) rootView.findViewById(R.id.mo_town_warnings_warning_list);
		// getWarnings() must not be null; an empty list shows the mo_town_warnings_empty view
		// instead of rows.
		if (!weatherWarnings.getWarnings().isEmpty())
		{
			for (WeatherWarning warning : weatherWarnings.getWarnings())
			{
				addWarningRow(warning, warningList);
			}
		}
		else
		{
			warningList.addView(viewFactory.createView(R.layout.mo_town_warnings_empty, warningList, getActivity()));
		}

		setLoading(false, true);
	}

	private void bindHeader(WeatherWarnings weatherWarnings)
	{
		int headerIcon;

		// Maps the highest severity to a full-colour header icon; any other value, including null,
		// falls to the else branch and throws ServiceException.
		Severity maxSeverity = weatherWarnings.getMaxSeverity();
		if (maxSeverity == Severity.RED) 
		{
			headerIcon = R.drawable.data_weather_icons_warnings_colour_red;
		} 
		else if (maxSeverity == Severity.AMBER)
		{
			headerIcon = R.drawable.data_weather_icons_warnings_colour_amber;
		}
		else if (maxSeverity == Severity.YELLOW)
		{
			headerIcon = R.drawable.data_weather_icons_warnings_colour_yellow;
		}
		else if (maxSeverity == Severity.GREEN)
		{
			headerIcon = R.drawable.data_weather_icons_warnings_colour_green;
		}
		else
		{
			throw new ServiceException("Value not expected");
		}

		ImageView warningHeaderIcon = (ImageView) rootView.findViewById(R.id.mo_town_warnings_header_icon);
		warningHeaderIcon.setImageResource(headerIcon);

		ViewGroup warningSummaryField = (ViewGroup) rootView.findViewById(R.id.mo_town_warnings_header_level_summary);
		// The title comes from the warnings' own place, then from the shared state's place, and
		// becomes an empty string when neither exists.
		String placeTitle = weatherWarnings.getPlace() != null ? weatherWarnings.getPlace().getTitle() : (stateFragment.getState().getPlace() != null ? stateFragment.getState().getPlace().getTitle() : "");
		((TextView) warningSummaryField.findViewById(R.id.mo_town_warnings_header_level_summary_place)).setText(placeTitle);

		((ImageView) warningSummaryField.findViewById(R.id.mo_town_warnings_header_level_summary_rain)).setBackgroundResource(getSeverityIcon(weatherWarnings.getRainSeverity()));
		((ImageView) warningSummaryField.findViewById(R.id.mo_town_warnings_header_level_summary_wind)).setBackgroundResource(getSeverityIcon(weatherWarnings.getWindSeverity()));
		((ImageView) warningSummaryField.findViewById(R.id.mo_town_warnings_header_level_summary_snow)).setBackgroundResource(getSeverityIcon(weatherWarnings.getSnowSeverity()));
		((ImageView) warningSummaryField.findViewById(R.id.mo_town_warnings_header_level_summary_ice)).setBackgroundResource(getSeverityIcon(weatherWarnings.getIceSeverity()));
		((ImageView) warningSummaryField.findViewById(R.id.mo_town_warnings_header_level_summary_fog)).setBackgroundResource(getSeverityIcon(weatherWarnings.getFogSeverity()));
	}

	private void addWarningRow(WeatherWarning warning, LinearLayout warningList)
	{
        View viewContainer = viewFactory.createView(R.layout.mo_town_warnings_detailed_warning_row, warningList, getActivity());
		bindWarningRow(warning, viewContainer);

		warningList.addView(viewContainer);
	}

	/**
	 * The warning's severity colours both the type icon's background and the summary's background,
	 * and also supplies the summary text colour, while the warning type picks the icon image.
	 */
	private void bindWarningRow(WeatherWarning warning, View viewContainer)
	{
		ImageView summaryTypeIcon = (ImageView) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_type_icon);
		summaryTypeIcon.setBackgroundResource(getSeverityIcon(warning.getSeverity()));
		summaryTypeIcon.setImageResource(getTypeIcon(warning.getType()));

		ViewGroup summaryField = (ViewGroup) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_level_summary);
		summaryField.setBackgroundResource(getSeverityIcon(warning.getSeverity()));
		((TextView) summaryField.findViewById(R.id.mo_town_warnings_detailed_warning_row_summary)).setText(describeWarning(warning));
		((TextView) summaryField.findViewById(R.id.mo_town_warnings_detailed_warning_row_summary)).setTextColor(warning.getSeverity().getTextColor());

		((TextView) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_issuedat)).setText(DateUtils2.formatRelativeDay(warning.getCreatedDate()));
		((TextView) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_lastupdate)).setText(DateUtils2.formatRelativeDay(warning.getModifiedDate()));
		((TextView) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_valid_from)).setText(DateUtils2.formatRelativeDay(warning.getValidFrom()));
		((TextView) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_valid_to)).setText(DateUtils2.formatRelativeDay(warning.getValidTo()));

		((TextView) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_areas)).setText(warning.getAreasText());
		((TextView) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_warning_text)).setText(warning.getWarningText());

		((TextView) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_forecaster_text)).setText(warning.getForecasterText());
		((ImageView) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_map_image)).setImageBitmap(WarningBitmapFactory.createBitmap(warning, getActivity()));

		((Button) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_footer)).setOnClickListener(new WarningClickListener(this, warning));

		// Both action buttons reuse the fragment-wide listeners, so they do not know which row
		// they were pressed in.
		Button firstActionButton = ((Button) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_action_first));
		firstActionButton.setOnClickListener(firstActionListener);

		Button secondActionButton = ((Button) viewContainer.findViewById(R.id.mo_town_warnings_detailed_warning_row_action_second));
		secondActionButton.setOnClickListener(secondActionListener);
	}

	/**
	 * Returns the light colour for a severity; an unlisted value throws ServiceException, and a
	 * null severity makes the enum switch throw NullPointerException before reaching default.
	 */
	private static int getSeverityIcon(Severity severity)
	{
		switch (severity)
		{
		case GREEN:
			return R.drawable.data_weather_icons_warnings_colour_light_green;
		case YELLOW:
			return R.drawable.data_weather_icons_warnings_colour_light_yellow;
		case AMBER:
			return R.drawable.data_weather_icons_warnings_colour_light_amber;
		case RED:
			return R.drawable.data_weather_icons_warnings_colour_light_red;
		default:
			throw new ServiceException("Unnexpected severity " + severity);
		}
	}

	/**
	 * Five types have icons; any other value throws ServiceException, and null throws
	 * NullPointerException from the switch.
	 */
	private static int getTypeIcon(Type warningType)
	{
		switch (warningType)
		{
		case RAIN:
			return R.drawable.data_weather_icons_warnings_type_rain;
		case WIND:
			return R.drawable.data_weather_icons_warnings_type_wind;
		case SNOW:
			return R.drawable.data_weather_icons_warnings_type_snow;
		case ICE:
			return R.drawable.data_weather_icons_warnings_type_ice;
		case FOG:
			return R.drawable.data_weather_icons_warnings_type_fog;
		default:
			throw new ServiceException("Unnexpected warning type " + warningType);
		}
	}

	/**
	 * Joins the severity name, after StringUtils.capitalizeLowercase, a space, the lower-cased
	 * type name and " warning"; for type WIND the text ends in "wind warning".
	 */
	private static CharSequence describeWarning(WeatherWarning warning)
	{
		String severity = StringUtils.capitalizeLowercase(warning.getSeverity().name());
		return severity + " " + warning.getType().name().toLowerCase() + " warning";
	}
	@Override
	public void onDestroy()
	{
		if (stateFragment != null)
			stateFragment.getState().removeHandler(resultHandler);
		// Passing null as the token removes every pending message and callback, so none is handled
		// after the fragment is destroyed.
		resultHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public static MOTownPredictionStateFragment getStateFragment(MOTownWarningsFragment fragment)
	{
		return fragment.stateFragment; 
	}
}
