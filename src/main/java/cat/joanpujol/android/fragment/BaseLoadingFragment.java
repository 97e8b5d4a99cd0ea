/*
 * Fragment that switches between a progress view and a content frame inside one inflated layout.
 * onCreateView builds the layout and asks the subclass hook isContentAvailable whether to start on
 * content or on progress. After that, callers switch with setLoading, which changes visibilities
 * only on a real transition and keeps isLoading in step with what is shown. Subclasses put their
 * views into the frame returned by getContentFrame.
 */
package cat.joanpujol.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cat.joanpujol.eltemps.android.base.LayoutResources;
import cat.joanpujol.eltemps.android.base.ResourceIds;

import roboguice.util.Ln;

public class BaseLoadingFragment extends BaseFragment
{

    /**
     * Tracks which of the two views is visible; setLoading compares against it to decide whether
     * anything must change.
     */
    private boolean isLoading = false;

    private FrameLayout contentFrame;
    private LinearLayout progressLayout;
    private FrameLayout rootFrame;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Not retained, so the fragment and its views are rebuilt with the activity and
        // onCreateView runs again.
        setRetainInstance(false);
    }

    /**
     * Final so the loading/content layout is always built here; subclasses supply content through
     * isContentAvailable instead.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState)
    {
        Ln.d("onCreateView()");
        rootFrame = (FrameLayout) inflater.inflate(
                LayoutResources.base_loading_fragment, container, false);

        progressLayout = (LinearLayout) rootFrame
                .findViewById(ResourceIds.base_loading_fragment_progress_layout);
        contentFrame = (FrameLayout) rootFrame
                .findViewById(ResourceIds.base_loading_fragment_content_frame);

        // The stored state is set to the opposite first, so setLoading always applies the
        // visibilities to the newly inflated views.
        if (isContentAvailable(inflater, contentFrame, savedInstanceState)) {
            isLoading = true;
            setLoading(false, false);
        }
        else {
            isLoading = false;
            setLoading(true, false);
        }

        return rootFrame;
    }

    /**
     * return true if there is content available at this point to show.
     * otherwise return false to show a wait
     */
    protected boolean isContentAvailable(LayoutInflater inflater,
            FrameLayout parentView, Bundle savedInstanceState)
    {
        // Default: no content, so the progress view is shown until setLoading(false, ...) is
        // called.
        return false;
    }

    /**
     * Show a loading view instead of child view of BaseLoadingFragment
     * 
     * @param loading
     *            true to show loading view
     * @param animate
     *            <code>true</code> to animate the transition
     */
    public final void setLoading(boolean loading, boolean animate)
    {
        // Acts only on a change of state: with isLoading false, setLoading(true, true) fades the
        // content out and the progress in, then hides the content; a second identical call does
        // nothing. Needs onCreateView to have run, because the views are null before that.
        if (loading & !isLoading) {
            if (animate) {
                contentFrame.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_out));
                progressLayout.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_in));
            }
            else {
                // Cancels any fade still running from an earlier animated switch so it does not
                // play over the new state.
                progressLayout.clearAnimation();
                contentFrame.clearAnimation();
            }
            contentFrame.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        }
        else if (!loading && isLoading) {
            if (animate) {
                progressLayout.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_out));
                contentFrame.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_in));
            }
            else {
                contentFrame.clearAnimation();
                progressLayout.clearAnimation();
            }
            progressLayout.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
        }

        isLoading = loading;

    }

    public final FrameLayout getContentFrame()
    {
        return contentFrame;
    }

}
