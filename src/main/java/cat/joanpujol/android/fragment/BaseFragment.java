/*
 * Fragment base class that writes a debug line through Ln and a remote trace line through
 * AppLogger in each lifecycle callback it overrides, then hands over to the superclass. Each
 * instance carries a sequence number taken from a class-wide counter at construction. Log lines
 * from different instances of the same fragment class can therefore be told apart, for example a
 * fragment destroyed and recreated on rotation. It also offers a typed accessor for the hosting
 * activity.
 */
package cat.joanpujol.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import cat.joanpujol.android.activity.BaseFragmentActivity;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;

import roboguice.util.Ln;

import unnamed.AppLogger;

/**
 * Base class for all Fragments in the application
 * <p>
 * This encapsulates common functionality like:
 * <ul>
 * <li>Automatic logging of fragment lifecycle events</li>
 * <li>Remote traces of fragments lifecycles for tracing bugs</li>
 * </ul>
 */
public class BaseFragment extends RoboSherlockFragment
{

    /**
     * Shared by every subclass and never reset while the process lives: the first fragment
     * constructed gets 0, the next gets 1, whatever their classes.
     */
    private static int instanceCount = 0; // instance counter
    /**
     * Fixed at construction; a fragment the framework recreates from saved state is a new object
     * and so gets a new number.
     */
    private int instanceNumber; // instance number

    public BaseFragment()
    {
        instanceNumber = instanceCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Fills the format with the simple class name, instance number, tag and container id; the
        // tag is null when the fragment was added without one.
        Ln.d("%s onCreate() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        // The remote trace uses the fully qualified class name instead, followed by the callback
        // name and the instance number.
        AppLogger.log(getClass().getName() + "onCreate(): " + instanceNumber);
        // Logging comes before the super call here and in every override below, so the trace entry
        // exists even if the superclass call throws.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Ln.d("%s onViewCreate() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        AppLogger.log(getClass().getName() + "onViewCreate(): " + instanceNumber);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity)
    {
        Ln.d("%s onAttach() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        AppLogger.log(getClass().getName() + "onAttach(): " + instanceNumber);
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        Ln.d("%s onActivityCreated() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        AppLogger.log(getClass().getName() + "onActivityCreated(): " + instanceNumber);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Ln.d("%s onActivityResult() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        AppLogger.log(getClass().getName() + "onActivityResult(): " + instanceNumber);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        Ln.d("%s onConfigurationChanged() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        AppLogger.log(getClass().getName() + "onConfigurationChanged(): " + instanceNumber);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy()
    {
        Ln.d("%s onDestroy() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        AppLogger.log(getClass().getName() + "onDestroy(): " + instanceNumber);
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        Ln.d("%s onDestroyView() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        AppLogger.log(getClass().getName() + "onDestroyView(): " + instanceNumber);
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        Ln.d("%s onDetach() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        AppLogger.log(getClass().getName() + "onDetach(): " + instanceNumber);
        super.onDetach();
    }

    @Override
    public void onPause()
    {
        Ln.d("%s onPause() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        AppLogger.log(getClass().getName() + "onPause(): " + instanceNumber);
        super.onPause();
    }

    @Override
    public void onStart()
    {
        Ln.d("%s onStart() %d %s %d", getClass().getSimpleName(), instanceNumber,
                getTag(), getId());
        AppLogger.log(getClass().getName() + "onStart(): " + instanceNumber);
        super.onStart();
    }

    @Override
    public void onStop()
    {
        Ln.d("%s onStop() %d %s %d", getClass().getSimpleName(), instanceNumber,
                getTag(), getId());
        AppLogger.log(getClass().getName() + "onStop(): " + instanceNumber);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        Ln.d("%s onSaveInstanceState() %d %s %d", getClass().getSimpleName(),
                instanceNumber, getTag(), getId());
        AppLogger.log(getClass().getName() + "onSaveInstanceState(): " + instanceNumber);
        super.onSaveInstanceState(outState);
    }

    /**
     * Throws ClassCastException if the host is not a BaseFragmentActivity, and returns null while
     * the fragment is not attached, because getActivity then returns null.
     */
    public final BaseFragmentActivity getBaseActivity()
    {
        return (BaseFragmentActivity) getActivity();
    }

    /**
     * The same number that appears in every lifecycle log line of this instance.
     */
    public final int getInstanceNumber()
    {
        return instanceNumber;
    }

}
