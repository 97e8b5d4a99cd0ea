/*
 * Reports each page selection in the activity's ViewPager to Analytics and ignores scroll events.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity;

public final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {

    final ElTempsBaseFragmentActivity activity;

    public PagerPageChangeListener(final ElTempsBaseFragmentActivity pActivity) {
        activity = pActivity;
    }


    @Override
    public final void onPageScrolled(final int arg0, final float arg1, final int arg2) { /* ignored */ }

    @Override
    public final void onPageSelected(final int position) {

        // The pager is looked up through the activity at selection time rather than held here. The
        // adapter's title is cast to String, so adapter titles must be Strings.
        String pageTitle = (String) ElTempsBaseFragmentActivity.getPagerFrom(activity).getAdapter().getPageTitle(position);

        // The title is reported together with the activity; the third argument is always null.
        Analytics.pageOpened(activity, pageTitle, null);
    }

    @Override
    public final void onPageScrollStateChanged(final int arg0) {
        /* ignored */
    }
}
