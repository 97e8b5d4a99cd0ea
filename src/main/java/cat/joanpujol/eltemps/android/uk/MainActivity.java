/*
 * Main forecast screen. A headless state fragment, added by tag with no view container, loads
 * places, and this activity routes widget places, search suggestions, refreshes and menu picks to
 * it. The pager's warnings page follows premiumState, which is true only when the place has
 * warnings and the user is premium; changes are pushed to the adapter and page indicator once the
 * adapter exists. Menu navigation goes through the static navigateToMenuItem, which also clears
 * the offer-menu flag in the "main" preferences. stateFragment stays null until setupViews runs.
 */
package cat.joanpujol.eltemps.android.uk;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity;
import cat.joanpujol.eltemps.android.uk.activity.MOAboutActivity;
import cat.joanpujol.eltemps.android.uk.activity.MOHelpActivity;
import cat.joanpujol.eltemps.android.uk.activity.MOMapActivity;
import cat.joanpujol.eltemps.android.uk.activity.MOPremiumVersionActivity;
import cat.joanpujol.eltemps.android.uk.activity.MOSettingsActivity;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import roboguice.RoboGuice;
import roboguice.util.Ln;

import unnamed.Analytics;
import unnamed.PageIndicator;
import unnamed.SearchViewHelper;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import unnamed.WeatherPagerAdapter;
import unnamed.WeatherWarnings;

public class MainActivity extends ElTempsBaseFragmentActivity {


	/**
	 * Both items are set in onCreateOptionsMenu and matched by identity in onOptionsItemSelected.
	 */
	private MenuItem searchMenuItem;
	private MenuItem refreshMenuItem;

    private MOTownPredictionStateFragment stateFragment;

    private WeatherPagerAdapter pagerAdapter;

    /**
     * Whether the warnings page is enabled; it starts false and changes only through
     * setPremiumState, which ignores a repeated value.
     */
    private boolean premiumState;


    @Override
    protected void onRestart() {
        super.onRestart();

        // On restart a widget place takes priority and is loaded; otherwise the fragment's place
        // flags are reset.
        if (state.getWidgetPlace() != null) {
            Ln.v("Will load with widget place %s", state.getWidgetPlace());
            stateFragment.loadPlace(state.getWidgetPlace());
        } else {
            stateFragment.resetPlaceFlags();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The purchase status may have changed since the warnings page was last set: inventory
        // loaded, or premium bought or restored on the premium screen
        WeatherWarnings warnings = stateFragment.getWarnings();
        showWarningsTab(warnings != null && warnings.hasMergedWarnings());
    }


    @Override
    protected final FragmentPagerAdapter createPagerAdapter() {
        pagerAdapter = new WeatherPagerAdapter(this, getSupportFragmentManager(), tablet);
        RoboGuice.getInjector(this).injectMembers(pagerAdapter);


        // The new adapter takes the premiumState of this moment; later changes reach it through
        // setPremiumState.
        pagerAdapter.setWarningsEnabled(premiumState);

        return pagerAdapter;
    }



    /**
     * Empty override that skips super, so no instance state is written to outState here.
     */
    @Override
	protected void onSaveInstanceState(Bundle outState) {
	}


    @Override
	protected void onNewIntent(Intent intent) {
        // Logs the intent and each of its extras.
        Ln.e("onNewIntent %s", intent);
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Ln.d("Extra %s=%s", key, intent.getExtras().get(key));
            }
        }

        // A tapped search suggestion carries the place key as the intent's data string; that place
        // is looked up, loaded straight into the fragment, and the search action view is
        // collapsed. Any other intent replaces the activity's intent and sets needsReload instead.
        if ("com.example.eltemps.android.uk.SUGGEST_CLICKED".equals(intent.getAction())) {
            String placeKey = intent.getDataString();
            Ln.e("suggestion received with placeKey %s", placeKey);

            Place place = placeRepository.getPlace(placeKey);
            stateFragment.loadPlace(place);

            searchMenuItem.collapseActionView();
        } else {
            needsReload = true;
            setIntent(intent);
        }
    }



    @Override
    protected final void showPlace(Place place) {
        stateFragment.loadPlace(place);
    }

	@Override
	protected final void setupViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // An existing fragment with this tag is reused, so a second state fragment is not added
        // when one is already in the fragment manager.
        stateFragment = (MOTownPredictionStateFragment) fragmentManager.findFragmentByTag("state_fragment");

        if (stateFragment == null) {
            stateFragment = RoboGuice.getInjector(this).getInstance(MOTownPredictionStateFragment.class);
            fragmentManager.beginTransaction().add(stateFragment, "state_fragment").commit();
        }
    }


    @Override
    protected final void setupTablet() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tablet layout gets a separate main fragment inside the R.id.main_fragment_tablet
        // container.
        MOTownPredictionMainFragment mainFragment = RoboGuice.getInjector(this).getInstance(MOTownPredictionMainFragment.class);

        fragmentManager.beginTransaction().add(R.id.main_fragment_tablet, mainFragment).commit();
    }



	@Override
	protected final void setupFragments() {
		// Obrim a la pàgina demanada
		switch (openAt) {
		case BY_DAYS:
			// typeToPosition turns the page type into the pager position instead of using the type
			// as the index directly.
			getPager().setCurrentItem(pagerAdapter.typeToPosition(2));
			break;

		case TEXTUAL:
			getPager().setCurrentItem(pagerAdapter.typeToPosition(3));
			break;

		case OBS:
			getPager().setCurrentItem(pagerAdapter.typeToPosition(4));
			break;

		default:
			break;
		}
	}



	@Override
	public boolean onNavigationItemSelected(int index, long id) {
		boolean res = true;
		
		// Si l'usuari ha seleccionat una opció del menu diferent de la predicció
		if (index != forecastMenuIndex) {
			if (index == settingsMenuIndex) {
                // From this screen, settings first asks the state fragment for a refresh, then
                // passes the launching widget's id under "widgetId" when there is one.
                stateFragment.requestRefresh();

                Intent settingsIntent = new Intent(getApplicationContext(), MOSettingsActivity.class);

				// Si hi ha un Widget des d'on ha estat llançada l'activity li passem el mateix id
                if (state.getWidgetId() != null) {
					settingsIntent.putExtra("widgetId", state.getWidgetId());
				}

                // REORDER_TO_FRONT brings an existing settings activity forward instead of
                // stacking a new one.
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

				startActivity(settingsIntent);
			} else {
                res = navigateToMenuItem(index, getApplicationContext(), this);
            }
		}
		
		return res;
	}



    /**
     * Navega cap a l'opció de menú seleccionada
     * @param index Posició dins el menu de l'opció
     * @param appContext Context amb el que es crea l'Intent
     * @param startContext Context des d'on s'inicia la Activity
     * @return Mai retorna false
     */
    public static boolean navigateToMenuItem(int index, Context appContext, Context startContext) {
        // Every call clears the offer-menu flag first, whatever the index; an index that matches
        // none of the menu constants starts nothing but still returns true.
        createMenuAdapter(startContext);

        if (index == forecastMenuIndex) {
            Intent forecastIntent = new Intent(appContext, MainActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainActivity in the task and
            // returns to it.
            forecastIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startContext.startActivity(forecastIntent);
            Analytics.logEvent("menuUsed", "menu", "forecast");
        }
        else if (index == mapsMenuIndex) {
            Intent mapsIntent = new Intent(appContext, MOMapActivity.class);
            mapsIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startContext.startActivity(mapsIntent);
            Analytics.logEvent("menuUsed", "menu", "maps");
        }
        else if (index == premiumMenuIndex) {
            Intent mapsIntent = new Intent(appContext, MOPremiumVersionActivity.class);
            mapsIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startContext.startActivity(mapsIntent);
            Analytics.logEvent("menuUsed", "menu", "premium");
        }
        else if (index == helpMenuIndex) {
            Intent helpIntent = new Intent(appContext, MOHelpActivity.class);
            helpIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startContext.startActivity(helpIntent);
            Analytics.logEvent("menuUsed", "menu", "help");
        }
        else if (index == settingsMenuIndex) {
            Intent settingsIntent = new Intent(appContext, MOSettingsActivity.class);
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startContext.startActivity(settingsIntent);
            Analytics.logEvent("menuUsed", "menu", "settings");
        }
        else if (index == aboutMenuIndex) {
            Intent aboutIntent = new Intent(appContext, MOAboutActivity.class);
            aboutIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startContext.startActivity(aboutIntent);
            Analytics.logEvent("menuUsed", "menu", "about");
        }

        return true;
    }



    private static void createMenuAdapter(Context context) {

        // The flag is written only while it is still true, so it is committed once; later calls
        // just read false.
        SharedPreferences settings = context.getSharedPreferences("main", Context.MODE_PRIVATE);

        boolean showOfferMenu = settings.getBoolean("show_offer_menu", true);

        if (showOfferMenu) {
            // Marquem que ja no s'ha de mostrar l'oferta al menu

            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("show_offer_menu", false);
            editor.commit();
        }
    }


    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		searchMenuItem = menu.add("Search").setIcon(R.drawable.mn_search_ab);
		// From Honeycomb on, the search item gets an action view bound to this activity's
		// searchable info, so search runs inside the action bar. On older versions it has no
		// action view, so selecting it reaches onSearchRequested in onOptionsItemSelected.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			searchMenuItem.setActionView(R.layout.feedback_actionview);
			searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		} else {
			searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		}

		refreshMenuItem = menu.add("Refresh").setIcon(R.drawable.mn_refresh_ab);
		refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			View feedbackButton = searchMenuItem.getActionView();

			SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
			SearchViewHelper.forView(feedbackButton).setSearchableInfo(manager.getSearchableInfo(getComponentName()));
		}

		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		
		if (item == refreshMenuItem) {
            // A manual refresh asks the fragment to refresh, then refreshes the layout.
            stateFragment.manualRefresh();
            refreshLayout();
		} else if (item == searchMenuItem && searchMenuItem.getActionView() == null) {
            Ln.d("searchMenuItem pressed");
			onSearchRequested();
		}
		else {
            Ln.d("No recognized option " + item);
			// Unrecognised items go to the base class, and its result is returned.
			result = super.onOptionsItemSelected(item);
		}
		
		return result;
	}



	/**
	 * Obre la cerca de localitzacions, dins la barra d'accions si hi ha vista de cerca
	 */
	public final void openSearch() {

        // Same split as onOptionsItemSelected: expand the action-bar search when there is an
        // action view, otherwise fall back to the system search.
        if (searchMenuItem.getActionView() != null) {
            searchMenuItem.expandActionView();
        } else {
            onSearchRequested();
        }
	}



	public final void showWarnings() {
		// Activem la pàgina d'avisos i la mostrem
        pagerAdapter.setWarningsEnabled(true);

		// Warnings are enabled on the adapter directly, without changing premiumState or updating
		// the page indicator.
		getPager().setCurrentItem(pagerAdapter.typeToPosition(1));
	}


	/**
	 * The warnings banner's tap: the warnings page for premium users, the premium version screen
	 * otherwise.
	 */
	public final void openNavigation() {
		if (premiumInfo.isPremium()) {
			showWarnings();
		} else {
			navigateToMenuItem(premiumMenuIndex, getApplicationContext(), this);
		}
	}


	@Override
	protected final NavigationMenuOption getMenuOption() {
		return NavigationMenuOption.FORECAST;
	}


    /**
     * Called with whether the place has warnings: the warnings page shows while it has some, for
     * premium users only.
     */
    public final void showWarningsTab(boolean hasWarnings) {
        // Example: hasWarnings true for a non-premium user gives false, so the page stays
        // disabled.
        setPremiumState(hasWarnings && premiumInfo.isPremium());
    }


    public final void setPremiumState(boolean premiumState) {
        // Returns early when the value is unchanged, so the adapter and indicator are touched only
        // on a real change.
        if (this.premiumState != premiumState) {
            this.premiumState = premiumState;
        } else {
            return;
        }

        // L'adaptador és null mentre no s'ha creat
        if (pagerAdapter != null) {
            pagerAdapter.setWarningsEnabled(premiumState);

            // Refresquem l'indicador de pàgines
            PageIndicator indicator = (PageIndicator) findViewById(R.id.indicator);
            indicator.update();
        }
    }
}
