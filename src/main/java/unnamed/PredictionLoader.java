package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;

/**
 * Fills the content frame of a prediction fragment with what is shown instead of the data: the
 * error of the last load with a button to try again, or the lack of a place with a button to
 * search one.
 */
public class PredictionLoader {

    /**
     * Shows the error of the result and a "Retry" button that loads the data again
     */
    public void showError(LoadingResult result, FrameLayout contentFrame, final MOTownPredictionStateFragment stateFragment, Activity activity) {
        String message = result.getErrorMessage() != null ? result.getErrorMessage() : "Sorry\nCan't load the forecast";
        showMessage(contentFrame, activity, message, "Retry", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateFragment.manualRefresh();
            }
        });
    }

    /**
     * Shows that no place could be found and a "Search" button that opens the place search
     */
    public void showNoPlace(FrameLayout contentFrame, MOTownPredictionStateFragment stateFragment, final Activity activity) {
        showMessage(contentFrame, activity, "Your location can't be found.\nSearch a place to see its forecast.", "Search", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).openSearch();
            }
        });
    }

    private static void showMessage(FrameLayout contentFrame, Activity activity, String message, String buttonText, View.OnClickListener listener) {
        LinearLayout messageLayout = new LinearLayout(activity);
        messageLayout.setOrientation(LinearLayout.VERTICAL);
        messageLayout.setGravity(Gravity.CENTER);

        TextView messageView = new TextView(activity);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        messageLayout.addView(messageView);

        Button button = new Button(activity);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        messageLayout.addView(button);

        contentFrame.removeAllViews();
        contentFrame.addView(messageLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
