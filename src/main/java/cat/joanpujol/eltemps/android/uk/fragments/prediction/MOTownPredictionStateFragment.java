package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.fragments.BaseTownPredictionStateFragment;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult.Result;
import cat.joanpujol.eltemps.android.base.location.DefaultPlaceService;
import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;
import cat.joanpujol.eltemps.android.base.services.bean.Quality;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.model.MOTownPredictionTextModel;
import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;

import com.google.inject.Inject;
import com.google.inject.Provider;

import roboguice.inject.ContextSingleton;
import roboguice.util.Ln;

import unnamed.AppLogger;
import unnamed.TownPredictionLoadTask;
import unnamed.TownQuery;
import unnamed.ResultListener;
import unnamed.Watchdog;
import unnamed.AppState;
import unnamed.RunningTasks;
import unnamed.ServiceBinder;
import unnamed.ServiceBindingListener;
import unnamed.ValueWithFlag;
import unnamed.WarningsLoadedEvent;
import unnamed.ServiceException;
import unnamed.WeatherWarnings;
import unnamed.PredictionStateLoadCallback;
import unnamed.PredictionLoadErrorCallback;
import unnamed.PlaceBroadcastReceiver;
import unnamed.PredictionStateHandler;
import unnamed.FragmentRefreshRunnable;
import unnamed.FragmentRetryRunnable;
import unnamed.PredictionLoadedEvent;
import unnamed.PredictionObsLoadedEvent;
import unnamed.TextualPredictionLoadedEvent;
import unnamed.WarningModel;
import unnamed.SummaryModel;
import unnamed.ForecastModel;
import unnamed.ObservationModel;
import unnamed.TextPredictionLoadTask;
import unnamed.ErrorReporter;
import unnamed.PredictionState;
import unnamed.PredictionDataMapper;

/**
 * Retained fragment that runs the loading sequence: find a place, load the prediction, then the
 * secondary data (text and warnings). It reaches FINISHED once state reports everything loaded. It
 * keeps the data and models across activity re-creation.
 */
@ContextSingleton
public class MOTownPredictionStateFragment extends BaseTownPredictionStateFragment implements ServiceBindingListener
{
	@Inject
	private Provider<TownPredictionLoadTask> predictionServiceProvider;
	@Inject
	private Provider<TextPredictionLoadTask> textPredictionProvider;
	@Inject
	private Application application;

	@Inject
	private ServiceBinder serviceManager;

	@Inject
	private AppState appState;

	@Inject
	private AppState cacheStore;

	@Inject
	private PredictionDataMapper dataMapper;

	// responsable de posar en Provisional si place ha timeoutejat o si s'ha carregat prediction abans d'accabar
	private Watchdog currentPlaceWatchdog;
	// gives up waiting for warnings after a timeout
	private Watchdog warningsWatchdog;

	private MOPredictionData predictionData;

	private PredictionState textData;

	private WeatherWarnings warnings;

	private final long placeTimeoutMs = 7500;

	private final long warningsTimeoutMs = 10000;

	// absolute state of the fragment
	private TownFragmentState state = new TownFragmentState();
	private ForecastModel forecastModel = new ForecastModel();
	private SummaryModel summaryModel   = new SummaryModel();
	private ObservationModel observationModel = new ObservationModel();
	private MOTownPredictionTextModel textModel = new MOTownPredictionTextModel();
	private WarningModel warningModel = new WarningModel();
	
	private boolean refreshRequested;
	private RunningTasks taskTracker = new RunningTasks();
	private ResultListener<MOPredictionData> predictionCallback = new PredictionStateLoadCallback(this);
	private ResultListener<PredictionState> textCallback = new PredictionLoadErrorCallback(this);
	private BroadcastReceiver placeReceiver = new PlaceBroadcastReceiver(this);
	private Handler handler = new PredictionStateHandler(this);

	public MOTownPredictionStateFragment()
	{
		super();

		this.refreshRequested = false;
	}

	public static AppState getAppStateFor(MOTownPredictionStateFragment self)
	{
		return self.appState;
	}

	public static TownFragmentState getStateFor(MOTownPredictionStateFragment self)
	{
		return self.state;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Keep this fragment across activity re-creations
		this.setRetainInstance(true);
		
		this.refreshRequested = false;
		
		// The listener must be set before resolveInitialPlace, which may bind DefaultPlaceService
		// whose binding drives PLACE_SERVICE_CONNECTED.
		this.serviceManager.setListener(this);
		
		this.resolveInitialPlace();	

		IntentFilter intentFilter = new IntentFilter("cat.joanpujol.base.broadcast.CURRENT_PLACE");
		// The receiver is registered on the application context, so it outlives the activity. It
		// is unregistered in onDestroy.
		application.registerReceiver(placeReceiver , intentFilter);
	}
	
	private void resolveInitialPlace()
	{
		TownQuery townQuery = ((MainActivity) this.getActivity()).getTownQuery();
		if (townQuery.getPlace() != null)
		{
			this.loadPlace(townQuery.getPlace());					
		}
		else
		{
			// search places in background
			this.changeState(TownFragmentState.State.WAITING_PLACE_SERVICE);
			this.serviceManager.bindService(DefaultPlaceService.class);
		}		
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		if (this.warnings != null && this.warnings.hasMergedWarnings())
		{
			((MainActivity)this.getActivity()).showWarningsTab(true);
		}		
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		long ellapsedTime = System.currentTimeMillis() - this.state.getPredictionLoadedResult().getLoadedTime();
		boolean allLoaded = this.state.isAllLoaded();
		Ln.d("state = " + this.state + ". ellapsed time is " + ellapsedTime);
		
		// Refresh is only evaluated once loading has finished, so a running sequence is never
		// restarted here. 15*60*1000 = 900,000 ms.
		if (this.state.getState() == TownFragmentState.State.FINISHED)
		{
			// if not all informaton is loaded
			// or time is longer than last 15 minutes
			if (!allLoaded						// some information couldn't be loaded
				|| ellapsedTime > 15*60*1000	// data older than 15 mins
				|| this.state.hasLoadingFailure()// something happen in the past
				|| this.state.isNeedsRefresh() // data change by user interaction
				|| this.refreshRequested)		// refresh requested by caller
			{
				Ln.v("Refresh data forced because last load unsuccefull or was last loaded in more than 15 mins");
				
				this.startRefresh();
			}
			else
			{
				this.state.doSoftRefresh();
				
				refreshRequested = false;
			}
		}
		else
		{
			Ln.d("Don't check refresh status because still loading. Current state is =" + this.state);
		}
	}

	public final void manualRefresh()
	{
		Ln.v("Manual refresh asked");
		// Force refresh disables fast loading, is passed to every load task and skips the last
		// visited place. It is cleared on FINISHED.
		this.state.setForceRefresh(true);
		
		startRefresh();
	}

	/**
	 * Reset state and load again
	 */
	private void startRefresh()
	{
		this.state.clearNeedsRefresh();
		this.refreshRequested = false;
		
		// if the place was selected manually reload data for it, otherwise search a new place
		if (this.state.isPlaceManuallySelected() && this.state.getPlace() != null) 
		{
			this.state.reset();
			this.loadPredictionData(false);			
		}
		else
		{
			Ln.v("Doing complete refresh searching new place");
			
			this.state.reset();
			this.changeState(TownFragmentState.State.WAITING_PLACE_SERVICE);
			// search places in background
			if (this.serviceManager.isBound(DefaultPlaceService.class)) 
			{
				this.changeState(TownFragmentState.State.PLACE_SERVICE_CONNECTED);
			}
			else if (!this.serviceManager.hasConnection(DefaultPlaceService.class)) // check prevent problem with orientation change when service are binding (rebinding)
			{
				Ln.d("Starting binding to DefaultPlaceService because currently not binded and not binding started");

				this.serviceManager.bindService(DefaultPlaceService.class);
			}
		}
	}


	/**
	 * Changes the loading state. Requests are ignored while this fragment isn't attached to an activity.
	 */
	private void changeState(TownFragmentState.State newState)
	{
		Ln.d("TownFragmentState changing state to %s from %s", newState, this.state.getState());
		AppLogger.log("TownFragmentState changing state to " + newState + " from " + this.state.getState() + " fragment " + getInstanceNumber());
		
		// While detached, the state is left unchanged and no loading indicator is touched.
		if (this.getActivity() == null)
		{
			Ln.i("Ignoring changeState request because not attached to an activity");

			return;
		}
		
		this.state.setState(newState);
		
		// The activity shows loading for "state_fragment" in every state except FINISHED.
		if (newState != TownFragmentState.State.FINISHED)
		{
			this.getBaseActivity().setTaskBusy("state_fragment", true);
		}
		else
		{
			this.getBaseActivity().setTaskBusy("state_fragment", false);
		}

		switch (this.state.getState())
		{
			case WAITING_PLACE_SERVICE:
				// nothing to do. Here we suppose that service are already binded
				break;
			// The place is chosen in this order. First, the service's place, if both the place and
			// its town data are acceptable. Second, unless force refresh is set, the last visited
			// place with data; a complete, different acceptable place found meanwhile is then
			// queued. Third, only when the result is complete, the found place if acceptable,
			// otherwise the last visited place.
			case PLACE_SERVICE_CONNECTED:
				this.state.setNoPlaceAvailable(false);
				
				PlaceResult placeInfo = this.serviceManager.getBoundService(DefaultPlaceService.class).getCurrentPlace();
				boolean provisional = !placeInfo.isDefinitive();
				Ln.e("Fast current place=" + placeInfo);

				Place currentPlace = null;
				Place queuedPlace = null;
				if (placeInfo.getQuality().isAceptable() && TownPredictionLoadTask.getTownQuality(placeInfo.getPlace()).isAceptable()) // if current place
																										// acceptable
				{
					currentPlace = placeInfo.getPlace(); 
					Ln.e("Fast current place acceptable and with data. Will fast load it");
				}

				Quality currentQuality = Quality.NO_RESULT;
				
				// try load for place visited previously
				Place lastVisitedPlace = this.appState.getPlace();
				if (currentPlace == null && !this.state.isForceRefresh() && lastVisitedPlace != null && TownPredictionLoadTask.getTownQuality(lastVisitedPlace).isAceptable())
				{
					Ln.e("Last visited place found with data. Will fast load it");
					
					currentPlace = lastVisitedPlace;
														
					// if a complete search found another acceptable place queue it
					if (!provisional && placeInfo.getQuality().isAceptable() && !lastVisitedPlace.equals(placeInfo.getPlace()))
					{
						// The queued place gets a complete load once the fast load returns, in
						// onPredictionLoaded.
						queuedPlace = placeInfo.getPlace(); 
					}					
				}

				// if there's no place with data use the found place or the last visited one
				if (currentPlace == null)
				{
					Ln.e("Can't do fast load because there's no network data for currentPlace or last visited place");
					
					if (!provisional)
					{
						if (placeInfo.getQuality().isAceptable()) // use the found place if it's acceptable
						{
							currentPlace = placeInfo.getPlace();
						}
						else // or use last visited place
						{
							if (lastVisitedPlace != null)
							{
								currentPlace = lastVisitedPlace;
							}							
						}
					}
				}
				
				this.state.setPlace(currentPlace, provisional);
				this.state.setPlaceManuallySelected(false);

				this.state.queuePlace(queuedPlace);

				Ln.e("Will do load with place=" + currentPlace + " provisional=" + provisional + " queuedPlace=" + queuedPlace);
				
				if (currentPlace != null) // load if we have some place available
				{
					// load fast while the place is provisional or another place is queued
					loadPredictionData(provisional || queuedPlace != null);
					
				}
				else
				if (currentPlace == null && provisional) // we have no place to fast load so wait for current place
				{
					this.changeState(TownFragmentState.State.WAITING_PLACE_INFO);
				}
				else // we can't locate device
				{
					// lets finish with out place
					Ln.v("Can't find any good place. User will have to select one manually");
					this.finishWithoutPlace();
				} 

				// place may be provisional, keep waiting for a more exact one
				if (provisional)
				{
					// currentPlaceWatchdog added because sometimes place info can't load
					if (this.currentPlaceWatchdog == null || this.currentPlaceWatchdog.isTimedOut())
					{
						this.currentPlaceWatchdog = Watchdog.create().setName("waitingCurrentPlaceWatchdog");
						this.currentPlaceWatchdog.setTimeoutMillis(this.placeTimeoutMs).setOnTimeout(new FragmentRefreshRunnable(this)).start();
					}
				}
				
				break;
			case WAITING_PLACE_INFO:
				break;
			case LOADING_PLACE_DATA:
				break;
			case LOADING_SECONDARY_DATA:
				break;
			case FINISHED:
				if (this.taskTracker.hasRunningTasks())
				{
					Ln.i("Change to FINISHED state with some tasks running %s", "" + this.taskTracker.getAllTasks());
				}
				
				this.state.setForceRefresh(false);

				break;
		}
	}

	public static void reloadPrediction(MOTownPredictionStateFragment self)
	{
		self.loadPredictionData(false);
	}
	
	private void loadPredictionData(boolean fast)
	{
		Ln.d("loadPredictionData " + fast);
		
		// A new load makes any pending place or warnings timeout obsolete.
		this.cancelWatchdogs();
		
		this.changeState(TownFragmentState.State.LOADING_PLACE_DATA);
		// Only one prediction task runs at a time, so a superseded load cannot deliver results
		// afterwards.
		this.taskTracker.cancelGroup("prediction");
		TownPredictionLoadTask loadTask = this.predictionServiceProvider.get();
		
		loadTask.setForceReload(this.state.isForceRefresh());
		loadTask.setPlace(this.state.getPlace());
		// A forced refresh never loads fast.
		loadTask.setFast(fast && !this.state.isForceRefresh());
		loadTask.setHandler(this.handler);
		loadTask.setListener(this.predictionCallback);

		this.taskTracker.add("prediction", loadTask);

		loadTask.execute();
	}

	private void cancelWatchdogs()
	{
		this.cancelPlaceWatchdog();
		this.cancelWarningsWatchdog();
	}

	private void cancelPlaceWatchdog()
	{
		if (this.currentPlaceWatchdog != null)
		{
			this.currentPlaceWatchdog.cancel();
			this.currentPlaceWatchdog = null;
		}
	}

	private void cancelWarningsWatchdog()
	{
		if (this.warningsWatchdog != null)
		{
			this.warningsWatchdog.cancel();
			this.warningsWatchdog = null;
		}
	}

	public static void reloadSecondaryData(MOTownPredictionStateFragment self)
	{
		self.loadSecondaryData(false);
	}
	
	/**
	 * Start the tasks loading text prediction and warnings
	 */
	private void loadSecondaryData(boolean fast)
	{
		Ln.e("loadingSecondaryData fast=" + fast);
		
		this.changeState(TownFragmentState.State.LOADING_SECONDARY_DATA);
		
		this.taskTracker.cancelGroup("textPrediction");
		TextPredictionLoadTask textLoadTask = this.textPredictionProvider.get();
		textLoadTask.setForceReload(this.state.isForceRefresh());
		textLoadTask.setPlace(this.state.getPlace());
		textLoadTask.setFast(fast);
		textLoadTask.setListener(this.textCallback);
		textLoadTask.setHandler(this.handler); 
		this.taskTracker.add("textPrediction", textLoadTask);
		
		textLoadTask.execute();
		
		// warning
		MOWeatherWarningService warningService = this.serviceManager.getOrBindService(MOWeatherWarningService.class);
		// A null result means the service is not bound yet. Warnings are then requested from
		// onServiceBound once binding completes.
		if (warningService != null)
		{
			this.loadWarnings(warningService);
		}
	}

	/**
	 * Loads warnings from the bound MOWeatherWarningService.
	 */
	private void loadWarnings(MOWeatherWarningService warningService)
	{
		Ln.d("loadWarnings()");

		// keep waiting for warnings
		if (this.warningsWatchdog == null || this.warningsWatchdog.isTimedOut())
		{
			this.warningsWatchdog = Watchdog.create().setName("waitingWarningsWatchdog");
			this.warningsWatchdog.setTimeoutMillis(this.warningsTimeoutMs).setOnTimeout(new FragmentRetryRunnable(this)).start();
		}

		// warnings can only be loaded with a place
		if (this.state.getPlace() != null)
		{
			ValueWithFlag<WeatherWarnings> warningsWithFlag = warningService.loadWarnings(this.state.getPlace(), this.state.isForceRefresh(), this.handler);
			// With no value yet, the result comes later through the handler, so the service is
			// kept alive meanwhile. Otherwise the value is delivered now, and the service stays
			// alive while it is provisional, a server load having been started for the final one.
			if (warningsWithFlag == null || warningsWithFlag.getValue() == null)
			{
				// keep alive to finish loading
				this.serviceManager.setKeepAlive(MOWeatherWarningService.class, true);
			}
			else
			{
				this.onWarningsLoaded(new WarningsLoadedEvent(warningsWithFlag.getValue(), warningsWithFlag.isProvisional()));

				this.serviceManager.setKeepAlive(MOWeatherWarningService.class, warningsWithFlag.isProvisional());
			}
		}
		else
		{
			ErrorReporter.logError(new ServiceException("loadWarnings called with state.getPlace null"));
		}
	}

	@Override
	public final void onServiceBound(Class<?> serviceClass, Object service)
	{
		if (DefaultPlaceService.class.equals(serviceClass))
		{
			this.changeState(TownFragmentState.State.PLACE_SERVICE_CONNECTED);
		}
		else if (MOWeatherWarningService.class.equals(serviceClass))
		{
			// it can happen that warnings notifier returns after place is null
			if(this.state.getPlace() != null)
			{
				this.loadWarnings((MOWeatherWarningService)service);
			}
		}
	}

	@Override
	public void onStop()
	{
		// Watchdogs and tasks are stopped before moving to FINISHED, so the next onStart sees
		// FINISHED and can decide whether to refresh.
		this.cancelWatchdogs();

		this.taskTracker.cancelAll();
		this.changeState(TownFragmentState.State.FINISHED);
		
		super.onStop();
	}
	
	@Override
	public void onDestroy()
	{
		application.unregisterReceiver(placeReceiver);
		this.serviceManager.unbindAll();
		
		super.onDestroy();
	}

	/**
	 * Called when place can't be found in time
	 */
	public static void onPlaceTimeout(MOTownPredictionStateFragment self)
	{
		self.handlePlaceTimeout();
	}
	
	private void handlePlaceTimeout()
	{
		Ln.e("Time exceded while waiting for current place. Current state= " + this.state.getState());
		// if still waiting for place info do complete load
		if (this.state.getState() == TownFragmentState.State.WAITING_PLACE_INFO
			|| this.state.getState() == TownFragmentState.State.LOADING_SECONDARY_DATA)
		{
			if (this.state.getPlace() != null)
			{
				Ln.e("Will do complete load on current place " + this.state.getPlace());

				this.loadPredictionData(false);					
			}
			else
			{
				Ln.v("Can't find any good place. User will have to select one manually");

				this.finishWithoutPlace();
			}
		}
		else if (this.state.getState() == TownFragmentState.State.LOADING_PLACE_DATA)
		{
			if(this.state.getPlace() != null)
			{
				// queue current place for later complete load
				this.state.queuePlace(this.state.getPlace());
				Ln.e("Will queue current place for complete load " + this.state.getPlace());
			}
			else
			{
				// Being in LOADING_PLACE_DATA without a place is treated as an illegal state.
				throw new ServiceException("Can't be in loading state and don't have any current place");
			}
		}
		else
		{
			Ln.v("Ignoring timeExcededWhileWaitingForCurrentPlace because I'm in state %s", this.state.getState());
		}
	}

	public static void finishWithoutPlaceFor(MOTownPredictionStateFragment self)
	{
		self.finishWithoutPlace();
	}
	
	private void finishWithoutPlace()
	{
		this.state.setNoPlaceAvailable(true);
		this.cancelPlaceWatchdog();
		this.changeState(TownFragmentState.State.FINISHED);

		// This notifies the handlers registered on state, including observers, that no place is
		// available.
		Message msg = Message.obtain(this.handler, 3);
		this.state.broadcast(msg);		
	}


	/**
	 * Callback on prediction load
	 */
	public static void onPredictionLoadedFor(MOTownPredictionStateFragment self, PredictionLoadedEvent predictionLoaded)
	{
		self.onPredictionLoaded(predictionLoaded);
	}
	
	private void onPredictionLoaded(PredictionLoadedEvent predictionLoaded)
	{
		Ln.e("onPredictionLoaded %s", predictionLoaded);

		// Data, result, last visited place and cache are updated before any follow-up load starts.
		this.predictionData = predictionLoaded.getPrediction();
		LoadingResult.Result result = predictionLoaded.isProvisional() ? Result.FAST_LOADED : Result.LOADED;
		this.state.setPredictionLoadedResult(new LoadingResult(result, System.currentTimeMillis()));
		this.appState.setPlace(predictionLoaded.getPlace());
		this.cacheStore.setViewState(this.dataMapper.map(predictionLoaded.getPlace(),this.predictionData));
		
		((MainActivity)this.getActivity()).onPredictionLoaded();
		
		if (predictionLoaded.isProvisional() && predictionLoaded.isFastLoading()) // 1st time fast load. Maybe we can do a complete load with good location if is not late
		{
			if (this.state.getQueuedPlace() != null) // we have a queued place
			{
				// A queued place replaces the provisional one and gets a complete, non-fast load.
				this.state.setPlace(this.state.takeQueuedPlace(), false);
				this.loadPredictionData(false); // complete load
				// keep waiting until complete load return
			}
			else if (this.currentPlaceWatchdog != null && !this.currentPlaceWatchdog.isTimedOut()) // wait if time is not expired. Maybe current place arrive in short period
			{
				this.changeState(TownFragmentState.State.WAITING_PLACE_INFO);
			}
		}
		
		// load secondary data before checking all loaded, otherwise allLoaded could be true with none secondary task launched
		this.loadSecondaryData(predictionLoaded.isProvisional());

		this.checkAllLoaded();
	}

	/**
	 * Callback on text prediction load
	 */
	public static void onPredictionTextLoadedFor(MOTownPredictionStateFragment self, TextualPredictionLoadedEvent textualPredictionLoaded)
	{
		self.onPredictionTextLoaded(textualPredictionLoaded);
	}
	
	private void onPredictionTextLoaded(TextualPredictionLoadedEvent textualPredictionLoaded)
	{
		Ln.e("onPredictionTextLoaded %s", textualPredictionLoaded);

		this.textData = textualPredictionLoaded.getPrediction();
		Result result = textualPredictionLoaded.isProvisional() ? Result.FAST_LOADED : Result.LOADED;
		this.state.setTextualPredictionLoadedResult(new LoadingResult(result, System.currentTimeMillis()));

		this.checkAllLoaded();
	}

	/**
	 * Callback for load warnings
	 */
	public static void onWarningsLoadedFor(MOTownPredictionStateFragment self, WarningsLoadedEvent warningsLoaded)
	{
		self.onWarningsLoaded(warningsLoaded);
	}
	
	private void onWarningsLoaded(WarningsLoadedEvent warningsLoaded)
	{
		Ln.e("onWarningsLoaded %s", warningsLoaded);

		// onWarningsLoaded can arrive at any moment because weather warning notifier service is bound
		// and task is executing in background and can return at any point in application life
		if (this.getActivity() != null)
		{
			this.cancelWarningsWatchdog();
	
			this.warnings = warningsLoaded.getWarnings();
			Result result = warningsLoaded.isProvisional() ? Result.FAST_LOADED : Result.LOADED;
			this.state.setWarningsLoadedResult(new LoadingResult(result, System.currentTimeMillis()));
	
			// show warnings tab if there are warnings
			((MainActivity)this.getActivity()).showWarningsTab(this.warnings.hasMergedWarnings());
			
			this.checkAllLoaded();
		}
	}

	public static void onWarningsTimeoutFor(MOTownPredictionStateFragment self)
	{
		self.onWarningsTimeout();
	}
	
	/**
	 * Called when warnings aren't loaded in time
	 */
	private void onWarningsTimeout()
	{
		Ln.i("timeExcededWhileWaitingForWarnings()");
		// A warnings timeout counts as an error result, so all-loaded can still become true and
		// loading ends.
		this.state.setWarningsLoadedResult(new LoadingResult(Result.ERROR, System.currentTimeMillis(), "Can't load warnings information"));

		ErrorReporter.logError(new RuntimeException("Can't bind weather warning notifier in 10 seconds"));
		this.checkAllLoaded();		
	}
	
	public static void checkAllLoadedFor(MOTownPredictionStateFragment self)
	{
		self.checkAllLoaded();
	}
	
	/**
	 * This is the only place that moves to FINISHED after loads complete. It also cancels both
	 * watchdogs.
	 */
	private void checkAllLoaded()
	{
		if (this.state.isAllLoaded())
		{
			Ln.e("All loading finished");
			this.cancelWatchdogs();
			this.changeState(TownFragmentState.State.FINISHED);
		}
		else
		{
			Ln.e("Some info still pending loading: " + this.state.describeLoadingState());
		}
	}

	public static void onPredictionObsLoadedFor(MOTownPredictionStateFragment self, PredictionObsLoadedEvent obsLoadedEvent)
	{
		self.onPredictionObsLoaded(obsLoadedEvent);
	}
	
	private void onPredictionObsLoaded(PredictionObsLoadedEvent obsLoaded)
	{
		Ln.e("onPredictionObsLoaded %s", obsLoaded);

		Result result = obsLoaded.isProvisional() ? Result.FAST_LOADED : Result.LOADED;
		this.state.setObservationLoadedResult(new LoadingResult(result, System.currentTimeMillis()));
		
		this.checkAllLoaded();
	}

	public static void onObservationsErrorFor(MOTownPredictionStateFragment self)
	{
		self.onObservationsError();
	}
	
	private void onObservationsError()
	{
		Ln.e("onErrorLoadingObservations()");

		this.state.setObservationLoadedResult(new LoadingResult(LoadingResult.Result.ERROR, System.currentTimeMillis(), "Sorry\nCan't load current observation data"));
		
		this.checkAllLoaded();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		
		// save state because the OS may kill our fragment while in background
		this.appState.flush();
	}

	public final MOPredictionData getPredictionData()
	{
		return this.predictionData;
	}

	public final PredictionState getTextData()
	{
		return textData;
	}

	public final WeatherWarnings getWarnings()
	{
		return warnings;
	}

	public final TownFragmentState getState()
	{
		return state;
	}
	
	/**
	 * Load the prediction data for the indicated place
	 */
	public final void loadPlace(Place place)
	{
		// The place is set and marked manual so that later refreshes reload it instead of
		// searching. A complete load follows.
		this.getState().setPlace(place, false);
		this.state.setPlaceManuallySelected(true);
		this.state.reset(); // prepare to load
		this.loadPredictionData(false); // complete load
	}
	
	public final void resetPlaceFlags()
	{
		if (this.state.isPlaceManuallySelected())
		{
			this.state.setPlaceManuallySelected(true);
		}
		this.state.setPlaceManuallySelected(false);		
	}
	
	public final ForecastModel getForecastModel()
	{
		return this.forecastModel;
	}

	public final SummaryModel getSummaryModel()
	{
		return this.summaryModel;
	}

	public final ObservationModel getObservationModel()
	{
		return this.observationModel;
	}

	public final MOTownPredictionTextModel getTextModel()
	{
		return this.textModel;
	}
	
	public final void requestRefresh()
	{
		this.refreshRequested = true;
	}
}
