/*
 * Handler bound to the looper of the thread that creates it, turning prediction loading messages
 * into fragment updates. Code 3 shows the no-place view, 5 renders data or shows an error, and
 * 10001 tells the fragment a day prediction has data. Messages that arrive after the fragment has
 * lost its activity are logged and dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionBaseFragment;

import roboguice.util.Ln;

public final class PredictionHandler extends Handler {
   final MOTownPredictionBaseFragment fragment;

   public PredictionHandler(MOTownPredictionBaseFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void handleMessage(final Message message) {
      super.handleMessage(message);

      Ln.d("Received message %d: %s", message.what, message.obj);


      // A detached fragment has no activity to pass below, so the message is discarded with a
      // warning.
      if (fragment.getActivity() == null) {
         Ln.w("getActivity() is null, ignoring message %d: %s", message.what, message.obj);
         return;
      }

      switch (message.what) {
      case 3:
         // No place was found: the frame shows it, once the fragment has its view.
         if (fragment.getContentFrame() != null) {
            fragment.predictionProvider.get()
                  .showNoPlace(fragment.getContentFrame(),
                        MOTownPredictionBaseFragment.stateFragmentOf(fragment), fragment.getActivity());
            fragment.setLoading(false, true);
         }

         break;

      case 5:

         // Code 5 must carry a LoadingResultChangedEvent in obj; any other object makes this cast
         // throw.
         LoadingResultChangedEvent event = (LoadingResultChangedEvent) message.obj;
         // Data is checked before error; a result with neither changes nothing, and the loading
         // indicator stays as it was.
         if (event.getNewValue().hasData()) {
            fragment.renderPrediction(MOTownPredictionBaseFragment.stateFragmentOf(fragment).getPredictionData());
         } else if (event.getNewValue().isError()) {
            fragment.predictionProvider.get()
                  .showError(event.getNewValue(), fragment.getContentFrame(),
                        MOTownPredictionBaseFragment.stateFragmentOf(fragment), fragment.getActivity());
            fragment.setLoading(false, true);
         }

         break;

      case 10001:
         LoadingResultChangedEvent dayPredictionEvent = (LoadingResultChangedEvent) message.obj;
         if (dayPredictionEvent.getNewValue()
               .hasData()) {
            // Unlike code 5, only results with data act here; an error result for this code is
            // ignored.
            fragment.onPredictionLoaded();
         }

         break;
      }
   }
}
