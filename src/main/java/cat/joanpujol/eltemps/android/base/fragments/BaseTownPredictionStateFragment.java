package cat.joanpujol.eltemps.android.base.fragments;

import cat.joanpujol.android.fragment.BaseFragment;

/**
 * Base of the retained fragments without view that load and keep the data of a town for the
 * fragments that show it.
 */
public abstract class BaseTownPredictionStateFragment extends BaseFragment
{
}
