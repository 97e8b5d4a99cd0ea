/*
 * Shows a textual forecast split into four period tabs. Its data and loading status come from a
 * state fragment that it looks up by the tag "state_fragment", or creates and adds once. onCreate
 * must run before anything else, because it sets stateFragment and textModel, which every later
 * method reads. isContentAvailable registers resultHandler with the shared state and then renders
 * data, an error or a no-place view. The choice depends on the textual loading result. Rendering
 * inflates the layout on the first call and only rebinds it afterwards. It then resets the tab to
 * TODAY and rebuilds the day rows for that tab's period.
 */
package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cat.joanpujol.android.fragment.BaseLoadingFragment;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.model.MOTownPredictionTextModel;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.model.MOTownPredictionTextModel.Tab;

import com.google.inject.Inject;
import com.google.inject.Provider;

import java.util.Calendar;

import roboguice.RoboGuice;
import roboguice.inject.ContextSingleton;

import unnamed.ObservationFormatter;
import unnamed.DateUtils2;
import unnamed.UpdateAgeRenderer;
import unnamed.PeriodForecast;
import unnamed.PredictionLoader;
import unnamed.PredictionState;
import unnamed.PredictionTabClickListener;
import unnamed.PredictionTextualHandler;
import unnamed.ViewFactory;
import unnamed.DayText;

/**
 * Textual forecast, tabbed per period
 */
@ContextSingleton
public class MOTownPredictionTextualFragment extends BaseLoadingFragment 
{
	/**
	 * Used only when the textual result is previous data, to render how old the shown forecast is.
	 */
	@Inject
	private ObservationFormatter 			observationFormatter;

	@Inject
	private ViewFactory 			viewFactory;

	/**
	 * Shared with any other fragment that looks up the same tag, so the loading results seen here
	 * are the same instance they see.
	 */
	private MOTownPredictionStateFragment stateFragment;

	private MOTownPredictionTextModel textModel;
	
    /**
     * Last prediction passed to renderPrediction; updateDayList reads its periods, so refresh
     * needs a render to have happened first.
     */
    private PredictionState 		townPrediction;

    private View					rootView;

	/**
	 * The four tab views are set only on the first inflation in renderPrediction and stay null
	 * until then.
	 */
	private View todayTab;

	private View day3To5Tab;

	private View day6To15Tab;

	private View day16To30Tab;
	
	/**
	 * Built with this fragment; isContentAvailable registers it with the shared state, and
	 * onDestroy unregisters it and drops its queued messages.
	 */
	private Handler resultHandler = new PredictionTextualHandler(this);	
	
	/**
	 * One listener instance is attached to all four tab views.
	 */
	private View.OnClickListener tabClickListener = new PredictionTabClickListener(this);

	@Inject
	public Provider<PredictionLoader> 		loaderProvider;
	
    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);

		// Not retained, so each re-created instance runs onCreate again and re-resolves the shared
		// state fragment by tag.
		setRetainInstance(false);

		FragmentManager fragmentManager = getFragmentManager();
		stateFragment = (MOTownPredictionStateFragment) fragmentManager.findFragmentByTag("state_fragment");

		// Reuse the shared state fragment if it has already been added
		if (stateFragment == null) {
            stateFragment = RoboGuice.getInjector(getActivity()).getInstance(MOTownPredictionStateFragment.class);
			fragmentManager.beginTransaction().add(stateFragment, "state_fragment").commit();
		}

		// The text model comes from the state fragment rather than being created here, so it is
		// the same instance other readers of getTextModel() see.
		textModel = stateFragment.getTextModel();
	}    
    
    @Override
	protected final boolean isContentAvailable(LayoutInflater inflater, FrameLayout contentContainer, Bundle savedInstanceState)
	{
		super.isContentAvailable(inflater, contentContainer, savedInstanceState);
		boolean displayed = false;
		// Registering before reading the result means any change made after this read still
		// reaches the handler; addHandler keeps duplicates, so each call adds another
		// registration.
		stateFragment.getState().addHandler(resultHandler);
		LoadingResult loadingResult = stateFragment.getState().getTextualPredictionLoadedResult();
		
		// Data takes priority over an error, and an error over no place; with none of these, for
		// example while still loading, the method returns false.
		if (stateFragment != null && loadingResult.hasData())
		{
			renderPrediction(stateFragment.getTextData());
			displayed = true;
		}
		else if (stateFragment != null && loadingResult.isError())
		{
		    // The loader draws the error into the content frame; setLoading then ends the loading
		    // state the same way a successful render does.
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
    
	/**
	 * Static entry point that lets code holding a fragment reference render a prediction without
	 * access to the private method.
	 */
	public static void showPrediction(MOTownPredictionTextualFragment fragment, PredictionState prediction)
	{
		fragment.renderPrediction(prediction);
	}	        
	
	private void renderPrediction(PredictionState prediction)
    {
        this.townPrediction = prediction;
		// Checks the content frame for the layout's root id; only the first render inflates and
		// wires the tabs, and later renders keep those views and rebind them.
		if (! hasInflatedView())
		{
	        // Clears whatever the content frame already holds before the textual layout is added.
	        getContentFrame().removeAllViewsInLayout();
            rootView = viewFactory.createView(R.layout.mo_town_prediction_textual, getContentFrame(), getActivity().getLayoutInflater(), getActivity());
	        getContentFrame().addView(rootView);
	        
	        todayTab = rootView.findViewById(R.id.mo_town_prediction_textual_today);
		    todayTab.setOnClickListener(tabClickListener);
		    day3To5Tab = rootView.findViewById(R.id.mo_town_prediction_textual_day3_5);
		    day3To5Tab.setOnClickListener(tabClickListener);
		    day6To15Tab = rootView.findViewById(R.id.mo_town_prediction_textual_day6_15);
		    day6To15Tab.setOnClickListener(tabClickListener);
		    day16To30Tab = rootView.findViewById(R.id.mo_town_prediction_textual_day16_30);
		    day16To30Tab.setOnClickListener(tabClickListener);
		}
		else
		{
	        viewFactory.bindView(R.layout.mo_town_prediction_textual, rootView, getActivity());
		}
        // For previous data the observation container shows the update age, computed as the
        // milliseconds between now and the prediction's date; otherwise that container is hidden.
        if (stateFragment.getState().getTextualPredictionLoadedResult().isPreviousData())
        {
            long millisBetween = DateUtils2.millisBetween(Calendar.getInstance(), prediction.getDate());
            UpdateAgeRenderer.render(stateFragment.getState().getTextualPredictionLoadedResult(), millisBetween, rootView, R.id.mo_town_prediction_observation_container, observationFormatter);
        }
        else
        {
            rootView.findViewById(R.id.mo_town_prediction_observation_container).setVisibility(View.GONE);
        }
        
        // Every render goes back to TODAY, so a new result replaces whatever tab the user had
        // chosen.
        textModel.setTab(Tab.TODAY);
        
        TextView titleView = (TextView) rootView.findViewById(R.id.mo_town_prediction_textual_title);
        titleView.setText(prediction.getTitle());

        // Runs after the tab reset so the selection highlight and the day list both reflect TODAY.
        refresh();        
        
		setLoading(false, true);
    }
	
	private boolean hasInflatedView()
	{
		// Relies on the inflated layout's root carrying the id mo_town_prediction_textual.
		return getContentFrame().findViewById(R.id.mo_town_prediction_textual) != null;
	}

	@Override
	public void onDestroy()
	{
		if (stateFragment != null)
			stateFragment.getState().removeHandler(resultHandler);
		resultHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public static MOTownPredictionStateFragment getStateFragment(MOTownPredictionTextualFragment fragment)
	{
		return fragment.stateFragment;
	}

	public static View getTodayTab(MOTownPredictionTextualFragment fragment)
	{
		return fragment.todayTab;
	}
	
	public static View getDay3To5Tab(MOTownPredictionTextualFragment fragment)
	{
		return fragment.day3To5Tab;
	}
	
	public static View getDay6To15Tab(MOTownPredictionTextualFragment fragment)
	{
		return fragment.day6To15Tab;
	}
	
	public static View getDay16To30Tab(MOTownPredictionTextualFragment fragment)
	{
		return fragment.day16To30Tab;
	}
	
	public static void refreshFragment(MOTownPredictionTextualFragment fragment)
	{
		fragment.refresh();
	}	
	
	public static MOTownPredictionTextModel getTextModel(MOTownPredictionTextualFragment fragment)
	{
		return fragment.textModel;
	}

	/**
	 * Needs the tab views and townPrediction set by renderPrediction; both steps read the current
	 * tab from textModel.
	 */
	private void refresh()
	{
		updateTabSelection();
		updateDayList();
	}
	
	private void updateTabSelection()
	{
		// Only the tab view matching textModel's current tab is marked selected; the other three
		// are cleared.
		todayTab.setSelected(textModel.getTab() == Tab.TODAY);
		day3To5Tab.setSelected(textModel.getTab() == Tab.DAY_3_TO_5);
		day6To15Tab.setSelected(textModel.getTab() == Tab.DAY_6_TO_15);
		day16To30Tab.setSelected(textModel.getTab() == Tab.DAY_16_TO_30);
	}
	
	private void updateDayList()
	{
		LinearLayout dayList = (LinearLayout) rootView.findViewById(R.id.mo_town_prediction_textual_day_list);
		// The list is rebuilt from scratch on each refresh, so switching tabs never leaves rows
		// from the previous period.
		dayList.removeAllViews();
		
		// The period is looked up by the tab's period name; a missing period or a null day list
		// leaves the list empty.
		PeriodForecast period = townPrediction.getPeriod(textModel.getTab().getPeriodName());
		if (period != null && period.getDays() != null)
		{
			for (DayText day : period.getDays())
			{
				dayList.addView(createDayRow(day.getTitle(), day.getText(), dayList));
			}
		}
	}

	private View createDayRow(String title, String text, ViewGroup dayList)
	{
		View dayRow = viewFactory.createView(R.layout.mo_town_prediction_textual_day_row, dayList, getActivity().getLayoutInflater(), getActivity());
		TextView day = (TextView) dayRow.findViewById(R.id.mo_town_prediction_textual_day_row_day);
		TextView dayText = (TextView) dayRow.findViewById(R.id.mo_town_prediction_textual_day_row_day_text);

		day.setText(title);
		// The day text is parsed as HTML, while the title is shown as plain text.
		dayText.setText(Html.fromHtml(text));

		return dayRow;
	}
}
