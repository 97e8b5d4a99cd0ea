/*
 * Supplies forecast pages built from five fragment types: 0 main, 1 warnings, 2 hour list, 3
 * textual and 4 observations, where that number is also the item id. Warnings appear only after
 * setWarningsEnabled(true), and skipFirst hides the main page. A pager position therefore maps to
 * a type by adding one for skipFirst and, without warnings, one more past position 0. Fragments
 * live in the FragmentManager under tags built from the item id and are attached, detached or
 * added in one transaction per pager update, committed in finishUpdate. itemPositions tells the
 * pager where existing fragments belong after warnings come or go.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.google.inject.Inject;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionHourListFragment;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionObsFragment;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionTextualFragment;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownWarningsFragment;

import roboguice.RoboGuice;
import roboguice.util.Ln;

public final class WeatherPagerAdapter
        extends FragmentPagerAdapter {

    // Item id handed out for each page position
    private long itemIds[];
    // Current page position of each fragment type
    private int itemPositions[];
    private boolean hasWarnings;
    private boolean skipFirst;
    private Context context;
    private FragmentManager fragmentManager;
    // Pages added, shown again and hidden since the pager began its last update
    private FragmentTransaction transaction;

    @Inject
    public WeatherPagerAdapter(Context context, FragmentManager fragmentManager, boolean skipFirst) {
        super(fragmentManager);
        // A value of -2 in either array means the type has not been created yet; -2 is
        // PagerAdapter.POSITION_NONE, so getItemPosition reports such a fragment as gone.
        itemIds = new long[5];
        itemPositions = new int[5];
        hasWarnings = false;
        this.skipFirst = false;
        this.context = context;
        this.skipFirst = skipFirst;
        this.fragmentManager = fragmentManager;
        for (int i = 0; i < 5; i++) {
            itemIds[i] = -2L;
            itemPositions[i] = -2;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        Ln.v("UkPredictionPagerAdapter getItem %d", Integer.valueOf(position));

        // After this shift the position counts from the main page; for example, pager position 0
        // with skipFirst is treated as 1.
        if (skipFirst) {
            position++;
        }
        Fragment fragment = null;
        // Without warnings, pager positions 1 to 3 hold types 2 to 4, so itemPositions is written
        // at the type index while itemIds is written at the position index.
        if (!hasWarnings) {
            if (position == 0) {
                itemIds[0] = 0L;
                itemPositions[0] = 0;
                fragment = RoboGuice.getInjector(context).getInstance(MOTownPredictionMainFragment.class);
            } else if (position == 1) {
                itemIds[1] = 2L;
                itemPositions[2] = 1;
                fragment = RoboGuice.getInjector(context).getInstance(MOTownPredictionHourListFragment.class);
            } else if (position == 2) {
                itemIds[2] = 3L;
                itemPositions[3] = 2;
                fragment = RoboGuice.getInjector(context).getInstance(MOTownPredictionTextualFragment.class);
            } else if (position == 3) {
                itemIds[3] = 4L;
                itemPositions[4] = 3;
                fragment = RoboGuice.getInjector(context).getInstance(MOTownPredictionObsFragment.class);
            } else {
                // Any position past the last page of the current layout throws, so getCount must
                // agree with hasWarnings and skipFirst.
                throw new ServiceException("Value not expected");
            }
        } else if (position == 0) {
            itemIds[0] = 0L;
            itemPositions[0] = 0;
            fragment = RoboGuice.getInjector(context).getInstance(MOTownPredictionMainFragment.class);
        } else if (position == 1) {
            itemIds[1] = 1L;
            itemPositions[1] = 1;
            fragment = RoboGuice.getInjector(context).getInstance(MOTownWarningsFragment.class);
        } else if (position == 2) {
            itemIds[2] = 2L;
            itemPositions[2] = 2;
            fragment = RoboGuice.getInjector(context).getInstance(MOTownPredictionHourListFragment.class);
        } else if (position == 3) {
            itemIds[3] = 3L;
            itemPositions[3] = 3;
            fragment = RoboGuice.getInjector(context).getInstance(MOTownPredictionTextualFragment.class);
        } else if (position == 4) {
            itemIds[4] = 4L;
            itemPositions[4] = 4;
            fragment = RoboGuice.getInjector(context).getInstance(MOTownPredictionObsFragment.class);
        } else {
            throw new ServiceException("Value not expected");
        }
        return fragment;
    }

    @Override
    public final int getItemPosition(Object obj) {
        int position;
        // Positions are looked up by fragment type rather than by the fragment's current index,
        // which lets setWarningsEnabled move them all at once.
        if (obj instanceof MOTownPredictionMainFragment) {
            position = itemPositions[0];
        } else if (obj instanceof MOTownPredictionHourListFragment) {
            position = itemPositions[2];
        } else if (obj instanceof MOTownWarningsFragment) {
            position = itemPositions[1];
        } else if (obj instanceof MOTownPredictionTextualFragment) {
            position = itemPositions[3];
        } else if (obj instanceof MOTownPredictionObsFragment) {
            position = itemPositions[4];
        } else {
            throw new ServiceException("Value not expected");
        }

        // Only real positions are shifted; the sentinels -1 and -2 pass through unchanged.
        if (skipFirst && position >= 0) {
            position--;
        }

        Ln.v("getItemPosition for " + obj.getClass() + " is " + position + " (hasWarnings=" + hasWarnings + ")", new Object[0]);

        return position;
    }

    /**
     * Maps a type to its pager position, the inverse of getItemId. With warnings off, type 1 gives
     * -2 and types 2 to 4 move down by one. The skipFirst shift is applied to every result,
     * including -2 and type 0.
     */
    public final int typeToPosition(int type) {
        int position;
        if (type == 0) {
            position = 0;
        } else if (type == 1) {
            position = hasWarnings ? 1 : -2;
        } else if (type == 2) {
            position = hasWarnings ? 2 : 1;
        } else if (type == 3) {
            position = hasWarnings ? 3 : 2;
        } else if (type == 4) {
            position = hasWarnings ? 4 : 3;
        } else {
            throw new ServiceException("Value not expected");
        }

        if (skipFirst) {
            position--;
        }

        return position;
    }

    /**
     * A page's fragment is named by its item id, so it is found again at its new position when
     * the warnings page comes or goes (the support library names it by its position).
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        // Uses the same tag format as FragmentPagerAdapter but ends in the item id, so a fragment
        // is found by its type wherever its page now sits.
        String name = "android:switcher:" + container.getId() + ":" + getItemId(position);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            // Reattaching reuses the fragment the manager already holds, with its state, rather
            // than building a new one through getItem.
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, name);
        }
        return fragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment in the manager, so instantiateItem can find it again by its
        // tag.
        transaction.detach((Fragment) object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // commitAllowingStateLoss lets the update go through even after the host has saved its
            // state; executePendingTransactions then applies it at once, so the pager sees the
            // fragments attached.
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    public final long getItemId(int position) {
        long id;

        Ln.v("getItemId(%d)=%d", Integer.valueOf(position), Long.valueOf(itemIds[position]));

        if (skipFirst) {
            position++;
        }

        // Without warnings, ids run one ahead of positions past 0. For example, with skipFirst on
        // and warnings off, position 0 becomes 1 and gets id 2, the hour list; position 4 has no
        // page then and yields -2.
        if (position == 0) {
            id = 0L;
        } else if (position == 1) {
            id = hasWarnings ? 1 : 2;
        } else if (position == 2) {
            id = hasWarnings ? 2 : 3;
        } else if (position == 3) {
            id = hasWarnings ? 3 : 4;
        } else if (position == 4) {
            id = hasWarnings ? 4 : -2;
        } else {
            throw new ServiceException("Value not expected");
        }

        return id;
    }

    @Override
    public final int getCount() {
        // Five pages, one fewer without warnings and one fewer with skipFirst, so the count is
        // between 3 and 5.
        int count = 5;

        if (skipFirst) {
            if (!hasWarnings) {
                count = 3;
            } else {
                count = 4;
            }
        } else if (!hasWarnings) {
            count = 4;
        }
        return count;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        int pos = position;
        if (skipFirst) {
            pos++;
        }
        // Titles follow the same position-to-type mapping as getItem; position 4 without warnings
        // has no page and gets an empty title.
        String title = "";
        if (pos == 0) {
            title = "Current";
        } else if (pos == 1) {
            title = hasWarnings ? "Warnings" : "Five days";
        } else if (pos == 2) {
            title = hasWarnings ? "Five days" : "Textual";
        } else if (pos == 3) {
            title = hasWarnings ? "Textual" : "Observations";
        } else if (pos == 4) {
            title = hasWarnings ? "Observations" : "";
        } else {
            throw new ServiceException("Value not expected");
        }
        return title;
    }

    public final void setWarningsEnabled(boolean hasWarnings) {
        boolean oldHasWarnings = this.hasWarnings;
        this.hasWarnings = hasWarnings;

        // When the flag keeps its value, nothing is changed and the pager is not notified.
        if (oldHasWarnings != hasWarnings) {
            Ln.v("setHasWarnings(%b)  old value is %b", Boolean.valueOf(hasWarnings), Boolean.valueOf(oldHasWarnings));
            // The main page keeps its index, so an existing one is marked -1,
            // PagerAdapter.POSITION_UNCHANGED; types never created stay at -2.
            itemPositions[0] = itemPositions[0] != -2 ? -1 : -2;
            if (!hasWarnings) {
                // The warnings fragment always gets -2, so the pager removes any existing instance
                // of it.
                itemPositions[1] = -2;
                // Existing pages move down one when warnings go away; for example, the hour list
                // moves from 2 to 1.
                itemPositions[2] = itemPositions[2] != -2 ? 1 : -2;
                itemPositions[3] = itemPositions[3] != -2 ? 2 : -2;
                itemPositions[4] = itemPositions[4] != -2 ? 3 : -2;
            } else {
                itemPositions[1] = -2;
                // They move up one when warnings appear; getItemPosition later applies the
                // skipFirst shift to these values.
                itemPositions[2] = itemPositions[2] != -2 ? 2 : -2;
                itemPositions[3] = itemPositions[3] != -2 ? 3 : -2;
                itemPositions[4] = itemPositions[4] != -2 ? 4 : -2;
            }
            // Makes the pager call getCount and getItemPosition for each fragment, so it can move
            // or remove pages using the values set above.
            notifyDataSetChanged();
        }
    }

}
