package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.services.bean.Warning;

/**
 * Draws the small locator map of a warning: the box of the United Kingdom with a dot, in the
 * warning's severity colour, where the warned place lies.
 */
public final class WarningBitmapFactory {

    /** Box of the United Kingdom, in degrees */
    private static final double NORTH = 61.0, SOUTH = 49.8, WEST = -8.7, EAST = 2.0;

    /** Size of the map and radius of the dot, in dp */
    private static final int WIDTH_DP = 80, HEIGHT_DP = 120, DOT_DP = 6;

    private WarningBitmapFactory() {
    }

    /**
     * @return the locator map, or null when the warning's place isn't known or has no position
     */
    public static Bitmap createBitmap(WeatherWarning warning, Context context) {
        Place place = warning.getPlace();
        if (place == null || place.getLatitude() == null || place.getLongitude() == null) {
            return null;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int width = Math.round(WIDTH_DP * density);
        int height = Math.round(HEIGHT_DP * density);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(179, 217, 242));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorOf(warning.getSeverity()));
        float x = (float) ((place.getLongitude() - WEST) / (EAST - WEST) * width);
        float y = (float) ((NORTH - place.getLatitude()) / (NORTH - SOUTH) * height);
        canvas.drawCircle(x, y, DOT_DP * density, paint);
        return bitmap;
    }

    private static int colorOf(Warning.Severity severity) {
        if (severity == Warning.Severity.RED) {
            return Color.rgb(204, 0, 0);
        } else if (severity == Warning.Severity.AMBER) {
            return Color.rgb(255, 140, 0);
        } else if (severity == Warning.Severity.YELLOW) {
            return Color.rgb(255, 215, 0);
        } else {
            return Color.rgb(0, 153, 0);
        }
    }
}
