/*
 * Shows a town prediction as a scrolling list of pages, each a header followed by weather rows,
 * with a footer at the end. On the first render it inflates the list layout into the content
 * frame; later renders rebind the existing view. An outdated bar shows the data's age when the
 * loading result is outdated and is hidden otherwise. The summary model is sized to the available
 * width in density-independent pixels before the composite adapter is built from its pages.
 */
package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

import com.google.inject.Inject;

import java.util.Calendar;

import roboguice.inject.ContextSingleton;

import unnamed.CompositeAdapter;
import unnamed.DateUtils2;
import unnamed.ObservationFormatter;
import unnamed.PageState;
import unnamed.PredictionHeaderAdapter;
import unnamed.SummaryModel;
import unnamed.UpdateAgeRenderer;
import unnamed.ViewFactory;
import unnamed.WeatherRowAdapter;

/**
 * RoboGuice keeps one instance per context.
 */
@ContextSingleton
public class MOTownPredictionHourListFragment extends MOTownPredictionBaseFragment {
    @Inject
    private ViewFactory viewFactory;
    @Inject
    private LayoutInflater inflater;
    @Inject
    private ObservationFormatter observationFormatter;
    /**
     * Both views are created on the first full render and reused on later ones.
     */
    private ListView listView;
    private View contentView;

    @Override
    public final void renderPrediction(MOPredictionData prediction) {
        // Reuse needs both the layout root in the frame and a list view; otherwise the frame is
        // cleared and a fresh layout is inflated.
        if (isHourListLoaded() && listView != null) {
            viewFactory.bindView(R.layout.prediction_list_content, contentView, getActivity());
        } else {
            // Clears whatever the frame held before, such as the base class's error or no-place
            // views.
            getContentFrame().removeAllViewsInLayout();
            contentView = viewFactory.createView(R.layout.prediction_list_content, getContentFrame(), inflater, getActivity());
            getContentFrame().addView(contentView);
            listView = (ListView) contentView.findViewById(android.R.id.list);
        }

        updateSunTimes(prediction);

        listView.setAdapter(createAdapter(prediction));
        setLoading(false, true);
    }

    private void updateSunTimes(MOPredictionData prediction) {
        // When outdated, the age in milliseconds from the last server update to now is passed to
        // the renderer; otherwise the bar is hidden.
        if (stateFragment().getState().getPredictionLoadedResult().isOutdated()) {
            final Calendar now = Calendar.getInstance();
            long millis = DateUtils2.millisBetween(now, prediction.getLastServerUpdate());
            UpdateAgeRenderer.render(stateFragment().getState().getPredictionLoadedResult(), millis, contentView, R.id.prediction_list_content_outdated_bar, observationFormatter);
        } else {
            contentView.findViewById(R.id.prediction_list_content_outdated_bar).setVisibility(View.GONE);
        }
    }

    private boolean isHourListLoaded() {
        // The layout's root id being present is what marks the list as already inflated.
        return getContentFrame().findViewById(R.id.prediction_list_content_root) != null;
    }

    private ListAdapter createAdapter(MOPredictionData prediction) {
        final SummaryModel model = stateFragment().getSummaryModel();
        // Width in dp, e.g. a 1080 px display at density 3 gives 360, or 180 in dual pane; the
        // host activity must be a MainActivity for the cast below.
        float density = getActivity().getResources().getDisplayMetrics().density;
        float widthPx = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        if (((MainActivity) getActivity()).isDualPane()) {
            widthPx = widthPx / 2f;
        }
        model.update(widthPx / density, prediction);

        final CompositeAdapter adapter = new CompositeAdapter();
        // Adds one header and one row adapter per page, in the model's page order, so the pages
        // appear in that order in the list.
        for (PageState page : model.getPages()) {
            adapter.add(new PredictionHeaderAdapter(model, page, inflater, getActivity()));
            adapter.add(new WeatherRowAdapter(getActivity(), page.getDate(), model));
        }

        // The footer is added after every page, so it is always the last item.
        adapter.add(viewFactory.createView(R.layout.prediction_list_footer, getActivity()));

        return adapter;
    }
}
