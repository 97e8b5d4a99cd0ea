/*
 * Holds the loading status of four town data tasks: prediction, observations, textual prediction
 * and warnings. It also holds the current, queued and provisional place, and a progress State.
 * Each result setter stores the new result and posts a LoadingResultChangedEvent, holding the old
 * and new result, to every registered Handler. Each task has its own what code (5, 6, 7 or 10001),
 * so each fragment handles the change on its handler's own thread. reset converts every result to
 * its previous-data form when the place changes. doSoftRefresh re-posts results that have data
 * without changing them.
 */
package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import android.os.Handler;
import android.os.Message;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;

import java.util.ArrayList;
import java.util.List;

import roboguice.util.Ln;

import unnamed.AppLogger;
import unnamed.LoadingResultChangedEvent;

/**
 * Keeps the loading state of the different tasks that retrieve the data of a
 * town and broadcasts its changes to the registered handlers
 */	
public final class TownFragmentState
{
	/**
	 * Stored and returned only; setState is its sole writer here, and the field starts null.
	 */
	public enum State {
		WAITING_PLACE_SERVICE, 
		
		PLACE_SERVICE_CONNECTED,
		
		LOADING_PLACE_DATA, 
		
		WAITING_PLACE_INFO,
		
		LOADING_SECONDARY_DATA,
		
		FINISHED
	}

	private State state;

	private Place place;

	private boolean placeManuallySelected = false;

	/**
	 * Set by queuePlace and consumed once by takeQueuedPlace; reset also clears it.
	 */
	private Place queuedPlace;

	/**
	 * Indicates if {@link #place} is a provisional place
	 */
	private boolean provisionalPlace;

	private boolean needsRefresh = false;
	private boolean forceRefresh = false;
	/**
	 * When true, isAllLoaded and hasLoadingFailure both return true whatever the four results say.
	 */
	private boolean noPlaceAvailable;

	/**
	 * Load status of the different tasks
	 */
	private LoadingResult predictionLoadedResult = LoadingResult.EMPTY;
	private LoadingResult observationLoadedResult = LoadingResult.EMPTY;
	private LoadingResult textualPredictionLoadedResult = LoadingResult.EMPTY;
	private LoadingResult warningsLoadedResult = LoadingResult.EMPTY;

	/**
	 * Handlers notified of changes to this state
	 */
	private List<Handler> handlers = new ArrayList<>();

	/**
	 * Package-private, so only code in this package can create an instance.
	 */
	TownFragmentState()
	{
	}

	/**
	 * Resets the state for a place change
	 */
	public final void reset()
	{
		// Results are turned into previous data rather than cleared, which lets fragments keep
		// showing old data with its age; no handlers are notified here, and the place is left
		// unchanged.
		predictionLoadedResult = predictionLoadedResult.toPreviousData();
		observationLoadedResult = observationLoadedResult.toPreviousData();
		textualPredictionLoadedResult = textualPredictionLoadedResult.toPreviousData();
		warningsLoadedResult = warningsLoadedResult.toPreviousData();

		queuedPlace = null;
		noPlaceAvailable = false;
	}
	/**
	 * Soft refresh of data. There's no need to reset the state,
	 * just notify that data had changed
	 */
	public final void doSoftRefresh()
	{
		Ln.e("doSoftRefresh()");
		// Passes each result with data back to its own setter, so handlers get an event whose old
		// and new values are the same object.
		if (predictionLoadedResult.hasData())
			setPredictionLoadedResult(predictionLoadedResult);

		if (observationLoadedResult.hasData())
			setObservationLoadedResult(observationLoadedResult);

		if (textualPredictionLoadedResult.hasData())
			setTextualPredictionLoadedResult(textualPredictionLoadedResult);

		if (warningsLoadedResult.hasData())
			setWarningsLoadedResult(warningsLoadedResult);
	}

	public final void setPlace(Place place, boolean provisionalPlace)
	{
		AppLogger.log("MOTownPredictionState setPlace " + place + " provisional:" + provisionalPlace);
		// Choosing a place cancels the no-place condition; no handler is notified.
		this.noPlaceAvailable = false;
		this.place = place;
		this.provisionalPlace = provisionalPlace;
	}

	public final State getState()
	{
		return state;
	}

	public final void setState(State state)
	{
		this.state = state;
	}

	public final Place getPlace()
	{
		return place;
	}

	public final Place getQueuedPlace()
	{
		return queuedPlace;
	}

	/**
	 * Returns the queued place and clears it, so a second call returns null.
	 */
	public Place takeQueuedPlace()
	{
		Place ret = queuedPlace;
		queuedPlace = null;
		return ret;
	}

	public void queuePlace(Place queuedPlace)
	{
		this.queuedPlace = queuedPlace;
	}

	public boolean isNoPlaceAvailable()
	{
		return noPlaceAvailable;
	}

	public void setNoPlaceAvailable(boolean noPlaceAvailable)
	{
		this.noPlaceAvailable = noPlaceAvailable;
		// The place is cleared even when false is passed.
		this.place = null;
	}

	public LoadingResult getPredictionLoadedResult()
	{
		return predictionLoadedResult;
	}

	public void setPredictionLoadedResult(LoadingResult reqResult)
	{
		LoadingResult oldResult = this.predictionLoadedResult;
		this.predictionLoadedResult = reqResult;

		Ln.d("change predictionLoadedResult from %s to %s", oldResult, reqResult);

		// The what code 5 lets a handler tell a prediction change apart from the other three
		// tasks.
		notifyHandlers(5, new LoadingResultChangedEvent(oldResult, reqResult));
	}

	public LoadingResult getObservationLoadedResult()
	{
		return observationLoadedResult;
	}

	public void setObservationLoadedResult(LoadingResult reqResult)
	{
		LoadingResult oldResult = this.observationLoadedResult;
		this.observationLoadedResult = reqResult;

		Ln.d("change observationLoadedResult from %s to %s", oldResult, reqResult);

		notifyHandlers(6, new LoadingResultChangedEvent(oldResult, reqResult));
	}

	public LoadingResult getTextualPredictionLoadedResult()
	{
		return textualPredictionLoadedResult;
	}

	public void setTextualPredictionLoadedResult(LoadingResult reqResult)
	{
		LoadingResult oldResult = this.textualPredictionLoadedResult;
		this.textualPredictionLoadedResult = reqResult;

		Ln.d("change textualPredictionLoadedResult from %s to %s", oldResult, reqResult);

		notifyHandlers(7, new LoadingResultChangedEvent(oldResult, reqResult));
	}

	public void setWarningsLoadedResult(LoadingResult reqResult)
	{
		LoadingResult oldResult = this.warningsLoadedResult;
		Ln.d("change warningsLoadedResult from %s to %s", oldResult, reqResult);
		this.warningsLoadedResult = reqResult;
		// Warnings use the what code 10001, unlike the 5, 6 and 7 of the other three setters.
		notifyHandlers(10001, new LoadingResultChangedEvent(oldResult, reqResult));
	}

	public LoadingResult getWarningsLoadedResult()
	{
		return warningsLoadedResult;
	}

	public boolean isAllLoaded()
	{
		// Short-circuits on noPlaceAvailable; otherwise all four results must report finished.
		return noPlaceAvailable || (predictionLoadedResult.isFinished() && observationLoadedResult.isFinished() && textualPredictionLoadedResult.isFinished() && warningsLoadedResult.isFinished());
	}

	public boolean hasLoadingFailure()
	{
		return noPlaceAvailable || predictionLoadedResult.isError() || observationLoadedResult.isError() || textualPredictionLoadedResult.isError() || warningsLoadedResult.isError();
	}

	public boolean isPlaceManuallySelected()
	{
		return placeManuallySelected;
	}

	public void setPlaceManuallySelected(boolean placeManuallySelected)
	{
		this.placeManuallySelected = placeManuallySelected;
	} 	

	public boolean isNeedsRefresh()
	{
		return needsRefresh;
	}

	public void clearNeedsRefresh()
	{
		this.needsRefresh = false;
	}

	public boolean isForceRefresh()
	{
		return forceRefresh;
	}

	public void setForceRefresh(boolean forceRefresh)
	{
		this.forceRefresh = forceRefresh;
	}

	/**
	 * Lists only unfinished tasks, each followed by two spaces; when all four are finished the
	 * result is an empty string.
	 */
	public String describeLoadingState()
	{
		String status = "";

		if (! predictionLoadedResult.isFinished())
			status += "prediction:" + predictionLoadedResult + "  ";
		if (! observationLoadedResult.isFinished())
			status += "observations:" + observationLoadedResult + "  ";
		if (! textualPredictionLoadedResult.isFinished())
			status += "textualPrediction:" + textualPredictionLoadedResult + "  ";
		if (! warningsLoadedResult.isFinished())
			status += "warningsLoadedResult:" + warningsLoadedResult + "  ";

		return status;
	} 	

	@Override
	public final String toString()
	{
		return "TownFragmentState ["
		+ "state=" + state + ", "
		+ "place=" + place + ", "
		+ "placeManuallySelected=" + placeManuallySelected + ", "
		+ "queuedPlace=" + queuedPlace + ", "	
		+ "provisonalPlace=" + provisionalPlace + ", "
		+ "forceRefresh=" + forceRefresh + ", "
		+ "noPlaceAvailable=" + noPlaceAvailable + ", "	
		+ "predictionLoadedResult=" + predictionLoadedResult + ", "
		+ "observationLoadedResult=" + observationLoadedResult + ", "
		+ "textualPredictionLoadedResult=" + textualPredictionLoadedResult + ", "
		+ "warningsLoadedResult=" + warningsLoadedResult + "]";
	}

	public void addHandler(Handler handler)
	{
		handlers.add(handler);
	}

	public void removeHandler(Handler handler)
	{
		handlers.remove(handler);
	}

	private void notifyHandlers(int messageType, LoadingResultChangedEvent event)
	{
		// A Message can be sent only once, so one is obtained per handler; obtainMessage also
		// targets it at that handler.
		for (Handler handler : handlers)
		{
			Message msg = handler.obtainMessage(messageType, event);
			handler.sendMessage(msg);
		}
	}

	/**
	 * Sends a copy of the message to every registered handler
	 * @param message
	 */
	final void broadcast(Message message)
	{
		for (Handler handler : handlers)
		{
			// Each handler gets its own copy, and the message passed in is never sent itself, so
			// the caller still owns it.
			Message msg = Message.obtain(message);
			handler.sendMessage(msg);
		}
	}

}
