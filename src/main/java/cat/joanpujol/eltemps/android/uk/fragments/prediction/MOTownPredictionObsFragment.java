/*
 * Shows a town's current observations using data and loading results held by a shared state
 * fragment, which is found by the tag "state_fragment" or created and added on first creation.
 * When the base loading fragment asks whether content is available, the fragment registers its
 * message handler with that state. It then shows observations, an error or a no-place view,
 * depending on the observation loading result. Observations appear only when the latest one is at
 * most four hours old. The list joins a header adapter and a row adapter for each page, followed
 * by a temperature chart view.
 */
package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import cat.joanpujol.android.fragment.BaseLoadingFragment;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

import com.google.inject.Inject;
import com.google.inject.Provider;

import java.util.Calendar;

import roboguice.RoboGuice;

import unnamed.DateUtils2;
import unnamed.ObservationFormatter;
import unnamed.PredictionLoader;
import unnamed.UpdateAgeRenderer;
import unnamed.ViewFactory;
import unnamed.PredictionObsHandler;
import unnamed.PredictionHeaderAdapter;
import unnamed.WeatherRowAdapter;
import unnamed.PageState;
import unnamed.ObservationModel;
import unnamed.Observation;
import unnamed.CompositeAdapter;

public class MOTownPredictionObsFragment extends BaseLoadingFragment
{
	// view
	private LayoutInflater layoutInflater;
	private View contentView;
	private ListView listView;
	@Inject
	private ViewFactory viewFactory;
	@Inject
	private ObservationFormatter observationFormatter;

	// state
	private MOTownPredictionStateFragment stateFragment;

	@Inject
	public Provider<PredictionLoader> loaderProvider;

	/**
	 * Get handler of state receives events when prediction change state (loaded, failed, ...)
	 */
	private Handler messageHandler = new PredictionObsHandler(this);

	public MOTownPredictionObsFragment()
	{
		super();
	}

	/**
	 * Static accessor for the private state fragment; it returns null until onCreate has run.
	 */
	public static MOTownPredictionStateFragment getStateFragmentOf(MOTownPredictionObsFragment self)
	{
		return self.stateFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    this.setRetainInstance(false); // clean all views
	
		// get the state fragment
		FragmentManager fm = this.getFragmentManager();
		// Looking up by tag reuses an existing state fragment, and with it the loaded data,
		// instead of adding a second one each time this fragment is created.
		this.stateFragment  = (MOTownPredictionStateFragment) fm.findFragmentByTag("state_fragment");
		if (this.stateFragment == null)
		{
			this.stateFragment = RoboGuice.getInjector(this.getActivity()).getInstance(MOTownPredictionStateFragment.class);
			fm.beginTransaction().add(this.stateFragment, "state_fragment").commit();
		}
	}

	@Override
	protected final boolean isContentAvailable(LayoutInflater inflater, FrameLayout contentFrame,
									 Bundle savedInstanceState)
	{
		super.isContentAvailable(inflater, contentFrame, savedInstanceState);

		this.layoutInflater = inflater;
		// The handler is added before the result is checked, so events that arrive after the check
		// still reach this fragment; onDestroy removes it again.
		this.stateFragment.getState().addHandler(this.messageHandler);
		
		boolean contentAvailable = false;
		LoadingResult loadingResult = this.stateFragment.getState().getObservationLoadedResult();
		// Checks run in order: loaded data wins over an error, and an error wins over a missing
		// place. When none applies, false is returned and the content is expected later through
		// showObservationsFor.
		if (this.stateFragment != null && this.stateFragment.getState().getObservationLoadedResult().hasData())
		{
			showObservations(this.stateFragment.getPredictionData());			
			
			contentAvailable = true;
		}
		else if (this.stateFragment != null && this.stateFragment.getState().getObservationLoadedResult().isError())
		{
			this.loaderProvider.get().showError(loadingResult, this.getContentFrame(), this.stateFragment, this.getActivity());
			
			this.setLoading(false, true);
			
			contentAvailable = true;
		}
		else if (this.stateFragment != null && this.stateFragment.getState().isNoPlaceAvailable())
		{
			this.loaderProvider.get().showNoPlace(this.getContentFrame(), this.stateFragment, this.getActivity());
			
			this.setLoading(false, true);				

			contentAvailable = true;
		}
		
		return contentAvailable;
	}
	
	/**
	 * Called by prediction state when prediction data is loaded
	 */
	public static void showObservationsFor(MOTownPredictionObsFragment self, MOPredictionData data)
	{
		self.showObservations(data);		
	}
	
	private void showObservations(MOPredictionData data)
	{
		if (hasRecentObservations(data))
		{
			// If the observation layout is already in the frame, it is rebound rather than
			// inflated again, so views are not added twice.
			if (!this.hasObservationView())
			{
				this.getContentFrame().removeAllViewsInLayout();
	
				this.contentView = this.viewFactory.createView(R.layout.mo_prediction_obs_layout, this.getContentFrame(), this.getActivity().getLayoutInflater(), this.getActivity());
				this.getContentFrame().addView(this.contentView);
				
				this.listView = (ListView)this.contentView.findViewById(android.R.id.list);				
			}
			else
			{
				this.viewFactory.bindView(R.layout.mo_prediction_obs_layout, this.contentView, this.getActivity());
			}
			
			// Show Header
			if (this.stateFragment.getState().getObservationLoadedResult().isOutdated())
			{
				// The age of the server data is measured against the current time and passed to
				// the renderer, which fills the headerII view only while the result is outdated.
				long obsPredictionDiff = DateUtils2.millisBetween(Calendar.getInstance(), data.getLastServerUpdate());
				
				UpdateAgeRenderer.render(this.stateFragment.getState().getObservationLoadedResult(), obsPredictionDiff, this.contentView, R.id.headerII, this.observationFormatter);				
			}
			else
			{
				this.contentView.findViewById(R.id.headerII).setVisibility(View.GONE);
			}
			
			// A new adapter is built on each call, so the list always reflects the data just
			// passed in.
			this.listView.setAdapter(this.createAdapter(data));
			
			this.setLoading(false, true);
		}
		else
		{
			// With no observations, or a latest one older than four hours, a fixed error result is
			// shown in place of the list.
			LoadingResult loadingResult = new LoadingResult(LoadingResult.Result.ERROR, System.currentTimeMillis(), "Sorry\nCan't load current observation data");
			this.loaderProvider.get().showError(loadingResult, this.getContentFrame(), this.stateFragment, this.getActivity());
			
			this.setLoading(false, true);
		}
	}
	
	/**
	 * Crear l'adapter amb les dades de prediccio d'observacions
	 */
	private ListAdapter createAdapter(MOPredictionData data)
	{
		// The model belongs to the state fragment, and update receives the list width in dp. For
		// example, a 1080 px display at density 3 in dual pane gives 1080 / 2 / 3 = 180 dp.
		ObservationModel adaptersDatas = this.stateFragment.getObservationModel();
		CompositeAdapter compositeAdapter = new CompositeAdapter();
		
		float density = this.getActivity().getResources().getDisplayMetrics().density;
		float listViewWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
		if (((MainActivity)this.getActivity()).isDualPane())
		{
			listViewWidth = listViewWidth/2;
		}			
		adaptersDatas.update(listViewWidth/density,data);
		for (PageState page : adaptersDatas.getPages())
		{
			compositeAdapter.add(new PredictionHeaderAdapter(adaptersDatas, page, this.layoutInflater, this.getActivity()));
			compositeAdapter.add(new WeatherRowAdapter(this.getActivity(), page.getDate(), adaptersDatas));
		}
		
		// afegir al final el grafic de temperatura		
		View prediction24hAuTemp = this.viewFactory.createView(R.layout.mo_prediction_au24htemp_layout, this.getActivity());
		// Added after every page, so the chart is always the last row of the list.
		compositeAdapter.add(prediction24hAuTemp);
		
		return compositeAdapter;
	}
	
	private boolean hasObservationView()
	{
		// The wind-direction view serves as a marker that the observation layout has been inflated
		// into the content frame.
		return this.getContentFrame().findViewById(R.id.databasicform_currentRow_value_windDirection) != null;
	}
	
	/**
	 * Return true if the last observation is not older than 4 hours (max time we consider observation data relevant)
	 */
	private static boolean hasRecentObservations(MOPredictionData predictionData)
	{
		boolean recentData = false;
		if (predictionData.getObservations() != null && !predictionData.getObservations().isEmpty())
		{
			// Only the final element is examined and treated as the latest observation; a null or
			// empty list leaves the result false.
			Observation observation = predictionData.getObservations().get(predictionData.getObservations().size()-1); // last
			// 4*60*60*1000 is 14,400,000 ms, which is four hours.
			if (!DateUtils2.isOlderThan(observation.getDate(),4*60*60*1000)) // not older than 4 hours
			{
				recentData = true;
			}
		}
		return recentData;
	}
	
	@Override
	public void onDestroy() 
	{
		if (this.stateFragment != null)
		{
			// Removing the handler stops the shared state from sending events to this destroyed
			// fragment.
			this.stateFragment.getState().removeHandler(this.messageHandler);			
		}
		// A null token clears every pending callback and message on this handler.
		this.messageHandler.removeCallbacksAndMessages(null);
		
		super.onDestroy();
	}

}
