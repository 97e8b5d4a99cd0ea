/*
 * setUp starts a DataServer on stubs/data, builds MOMapActivity and waits until both its image
 * layers and its icon layers have loaded, so each test begins with the layer list ready. choose
 * opens the layer dialog from the activity's button and clicks a row found by the recursive find.
 * Drawing measures, lays out and draws the MapView at 480x800 onto a Canvas that records the
 * bitmaps and texts drawn. drawMap clears those records on each call, so waitFor can redraw until
 * the tiles arrive. cells lists icon tiles as latitude/longitude strings.
 */
package cat.joanpujol.eltemps.android.uk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cat.joanpujol.eltemps.android.uk.Device;
import cat.joanpujol.eltemps.android.uk.MainScreenTest;
import cat.joanpujol.eltemps.android.uk.R;

import cat.joanpujol.eltemps.android.uk.mapoverlay.MOIconTileOverlayModel;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import datastandin.DataServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The weather maps as the navigation menu opens them: the stand-in's layers load, the radar image
 * of the view is fetched from the stand-in and drawn, and an icon layer writes the values of its
 * icon tile (grid cell 56/-4 at zoom 9) on the map.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapScreenTest {

    /**
     * The drawn radar image must equal one of the PNG files in this folder.
     */
    private static final File RADAR = new File("stubs/data/public/data/LayerCache/Tiles/wms/RADAR_UK_Composite_Highres/png");

    private DataServer server;
    private ActivityController<MOMapActivity> controller;
    private MOMapActivity activity;

    @Before
    public void setUp() throws Exception {
        server = DataServer.start(new File("stubs/data"));
        System.setProperty("eltemps.server", server.url());
        // Lets the application's start finish its queued work before the services are made
        // bindable and the activity is built.
        idleMainLooper();
        Device.bindableServices(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MOMapActivity.class).setup();
        activity = controller.get();
        MainScreenTest.waitFor(() -> activity.imageLayersLoaded && activity.iconLayersLoaded);
    }

    @After
    public void tearDown() {
        System.clearProperty("eltemps.server");
        server.stop();
    }

    @Test
    public void theRadarImageAndTheIconValuesOfTheViewAreFetchedAndDrawn() throws Exception {
        // false picks the first row named "Rain radar"; the icon layer passes true to take the
        // last row of its name.
        choose("Rain radar", false);
        final Drawing radar = new Drawing();
        // Each pass redraws from scratch, and the first passes may draw no bitmap at all.
        MainScreenTest.waitFor(() -> radar.drawMap().bitmaps.size() > 0);
        Bitmap drawn = radar.bitmaps.get(0);
        boolean fromStandIn = false;
        for (File file : RADAR.listFiles()) {
            // Each PNG is decoded and compared pixel by pixel; a single match is enough.
            fromStandIn |= drawn.sameAs(BitmapFactory.decodeFile(file.getPath()));
        }
        assertTrue("the stand-in's radar image is drawn", fromStandIn);

        choose("Temperature", true);
        final Drawing icons = new Drawing();
        // The texts are whole numbers, so the values are rounded to nearest: 7.4 gives "7" and 5.9
        // gives "6".
        MainScreenTest.waitFor(() -> icons.drawMap().texts.size() > 0);
        // 7.4 and 5.9 degrees at the last time step of the icon tile
        assertTrue(icons.texts.toString(), icons.texts.contains("7") && icons.texts.contains("6"));
    }

    @Test
    public void anIconLayerStaysShownWhenTheScreenTurns() {
        choose("Temperature", true);

        // recreate replaces the activity the way a configuration change does; the new instance
        // must show the icon overlay again, with the temperature type, and not the image overlay.
        activity = controller.recreate().get();

        List<Overlay> overlays = ((MapView) activity.findViewById(R.id.mapview)).getOverlays();
        assertTrue(overlays.contains(activity.iconOverlay) && !overlays.contains(activity.imageOverlay));
        assertEquals(MOIconTileOverlayModel.IconType.TEMPERATURE, activity.iconOverlay.getModel().getIconType());
    }

    @Test
    public void theIconTilesOfAViewAreTheGridCellsItTouches() throws Exception {
        choose("Temperature", true);
        MapView map = (MapView) activity.findViewById(R.id.mapview);
        map.getController().setZoom(9);
        // GeoPoint takes microdegrees, so this is 55° N, 2° W.
        map.getController().setCenter(new com.google.android.maps.GeoPoint(55000000, -2000000));
        // The overlay works out its tiles while it draws, so the map is drawn before the forecasts
        // are read.
        new Drawing().drawMap();
        // zoom 9 has 4 degree cells, named by their north-west corner
        assertEquals("[56/-4]", cells(activity.iconOverlay.getModel().getForecasts()));

        map.getController().setZoom(10);
        // At zoom 9 the view spans about 2.6 degrees, -3.3 to -0.7, which lies inside the single
        // cell from -4 to 0. At zoom 10 the west edge, -2.7, falls in the cell from -4 and the
        // east edge, -1.3, falls in the cell from -2, which gives two cells.
        new Drawing().drawMap();
        // 2 degree cells; the 480x800 view at zoom 10 spans 1.3 degrees east-west, -2.7 to -1.3
        assertEquals("[56/-4, 56/-2]", cells(activity.iconOverlay.getModel().getForecasts()));
    }

    @Test
    public void movingInTimeAsksANonPremiumUserToUpgrade() {
        for (String title : new String[] {"Left", "Play", "Right"}) {
            // Clears the latest dialog, so a dialog left by the previous item cannot pass the
            // check for this one.
            ShadowDialog.reset();
            MainScreenTest.selectMenuItem(activity, title);
            idleMainLooper();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(title, shadowOf(dialog).getMessage().toString().contains("only available in Premium Version"));
        }
    }

    /**
     * Lists the tiles in their order, and List.toString gives the bracketed, comma-separated form
     * the assertions compare.
     */
    private static String cells(List<cat.joanpujol.eltemps.android.uk.map.Tile> tiles) {
        List<String> cells = new ArrayList<String>();
        for (cat.joanpujol.eltemps.android.uk.map.Tile tile : tiles) {
            cells.add(tile.getLatitude() + "/" + tile.getLongitude());
        }
        return cells.toString();
    }

    /** The user taps the layer button and then the layer's row in the dialog (the last of that name if asked) */
    private void choose(String layer, boolean last) {
        activity.buttonView.performClick();
        idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<TextView> rows = new ArrayList<TextView>();
        find(dialog.getWindow().getDecorView(), layer, rows);
        ((View) rows.get(last ? rows.size() - 1 : 0).getParent()).performClick();
        idleMainLooper();
    }

    /**
     * Depth-first in child order, so "last" in choose means the last match in that order.
     */
    private static void find(View view, String text, List<TextView> found) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The map view drawn at 480x800, keeping the images and the texts drawn on it */
    private final class Drawing {
        final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        final List<String> texts = new ArrayList<String>();

        Drawing drawMap() {
            bitmaps.clear();
            texts.clear();
            MapView map = (MapView) activity.findViewById(R.id.mapview);
            // EXACTLY specs force a size of 480x800 whatever the layout parameters say, so the map
            // can be drawn without being attached to a window.
            map.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            map.layout(0, 0, 480, 800);
            // Only the Rect form of drawBitmap and the String, x, y form of drawText are recorded;
            // draws through other overloads pass through without being recorded.
            map.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                    bitmaps.add(bitmap);
                    super.drawBitmap(bitmap, src, dst, paint);
                }

                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    texts.add(text);
                    super.drawText(text, x, y, paint);
                }
            });
            // Runs whatever drawing posted to the main looper before the caller checks the
            // records.
            idleMainLooper();
            return this;
        }
    }

}
