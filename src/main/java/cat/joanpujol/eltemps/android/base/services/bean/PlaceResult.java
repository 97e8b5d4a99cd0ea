package cat.joanpujol.eltemps.android.base.services.bean;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import unnamed.LocationUtils;
import unnamed.PlaceResultCreator;

/**
 * Resultat de buscar la localització actual de l'usuari: ubicació, qualitat del resultat, localització Place, etc.
 *
 */
public class PlaceResult implements Parcelable, Cloneable {

    /**
     * Shared instance with no place and no locations; the constructor runs recalculate(), so all
     * three qualities are NO_RESULT.
     */
    public static final PlaceResult EMPTY = new PlaceResult(null, null, null, 0L);


    public static final Parcelable.Creator<PlaceResult> CREATOR = new PlaceResultCreator();

	/**
	 *	Qualitat de la localització a partir de la qual es pot cercar la predicció
	 */
    private Quality placeQuality = Quality.NO_RESULT;

    /**
	 *	Qualitat del coneixement de la localització actual
	 */
	private Quality locationQuality = Quality.NO_RESULT;


    /**
     * Qualitat global resultant de locationQuality i placeQuality, pren el valor de la pitjor de les
     * dues (la de major ordinal).
     */
	private Quality quality = Quality.NO_RESULT;



	/**
	 * Localització a partir de la qual es pot obtenir la predicció del temps
	 */
    private Place place;



    /**
     * Moment en que s'ha calculat la localització Place
     */
    private long placeCalculatedAt;



    /**
     * Moment en que s'ha calculat la qualitat actual del resultat (locationQuality sempre va
     * cambiant encara que no es cridi a recalculate())
     */
    private long qualityCalculatedAt;


    /**
	 * Última localització obtinguda
	 */
	private Location currentLocation;



	/**
	 * Localització en base a la qual s'ha calculat el Place, pot ser diferent a currentLocation
	 */
	private Location originalLocation;



	/**
	 * S'activa quan s'ha obtingut el millor Place possible
	 */
	private transient boolean definitive;


    @Override
    public Object clone() {
        return copy();
    }


	private PlaceResult() {
    }


    /**
     * Reads fields in exactly the order writeToParcel() writes them. Qualities travel as ordinals,
     * so reordering the Quality constants changes what parcelled data means.
     */
    public PlaceResult(Parcel in) {
        placeQuality = Quality.values()[in.readInt()];
        locationQuality = Quality.values()[in.readInt()];
        quality = Quality.values()[in.readInt()];
        place = in.readParcelable(Place.class.getClassLoader());
        placeCalculatedAt = in.readLong();
        qualityCalculatedAt = in.readLong();
        currentLocation = in.readParcelable(Location.class.getClassLoader());
        originalLocation = in.readParcelable(Location.class.getClassLoader());
        // The flag is transient only for Java serialization; the parcel still carries it as 1 or
        // 0.
        definitive = (in.readInt() == 1);
    }
	
	
	/**
     * Construeix un PlaceResult a partir de les dades que l'identifiquen
     *
     * @param place
     *            Localització a partir de la qual es pot obtenir la predicció del temps
     * @param currentLocation
     *            Última localització obtinguda
     * @param originalLocation
     *            Localització en base a la qual s'ha calculat el Place
     * @param placeCalculatedAt
     *            Moment en que s'ha calculat el Place
     */
    public PlaceResult(Place place, Location currentLocation, Location originalLocation, long placeCalculatedAt) {
		this.place = place;
        this.currentLocation = currentLocation;
        this.originalLocation = originalLocation;
        this.placeCalculatedAt = placeCalculatedAt;

        // Sets all three qualities and stamps qualityCalculatedAt, so getQuality() will not
        // recompute for the next 5 minutes.
        recalculate();
    }
	
	
	
	/**
	 * Recalcula {@link Quality} global a partir de la localització en base a la qual s'ha obtingut
	 * el Place i l'antiguitat d'ambdós coneixements. 
	 */
	private void recalculate() {
        // Per defecte, no hi ha resultat (sense Place ni Location)
        placeQuality = Quality.NO_RESULT;
        locationQuality = Quality.NO_RESULT;

        // This branch also reads currentLocation and, for GOOD, originalLocation, so a place is
        // expected to come with both locations.
        if (place != null) {
            float[] distanceResults = new float[1];
            Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(),
                    place.getLatitude(), place.getLongitude(), distanceResults);


            // Resultat de la qualitat del Place que s'obté a partir de la localització actual

            // Si la distància és inferior a la tolerància, considerem el Place mínimament acceptable
            if (distanceResults[0] < 50 * 1000) {
                // Within 50 km (50 * 1000 m) of the current position the place is at least usable.
                placeQuality = Quality.ACCEPTABLE;

                // Si el Place s'ha calculat fa menys de 24h i entre l'antiga localització i l'actual
                // només hi ha una distància menor a 1.5km, llavors podem considerar que el Place
                // segueix essent molt bo respecte a la nostre localització actual
                if (System.currentTimeMillis() - placeCalculatedAt < 1000 * 60 * 60 * 24
                        && originalLocation.distanceTo(currentLocation) < 1500) {
                    // GOOD needs both conditions: the place was computed less than 24 h ago
                    // (86,400,000 ms), and the device has moved less than 1.5 km since then.
                    placeQuality = Quality.GOOD;
                }
            }
		}

        // Location quality does not depend on the place; with no current location it stays
        // NO_RESULT. The overall quality takes the larger ordinal, e.g. an ACCEPTABLE place with a
        // GOOD location gives ACCEPTABLE.
        if (currentLocation != null) {
            // Determinem la qualitat del coneixement de la localització
            locationQuality = qualityOf(currentLocation);
        }

        // Finalment la qualitat global resultant és la pitjor de les dues
        quality = Quality.values()[Math.max(placeQuality.ordinal(), locationQuality.ordinal())];

        // Apuntem en quin moment s'ha calculat aquesta qualitat, perquè tard o d'hora es quedarà obsoleta
        qualityCalculatedAt = System.currentTimeMillis();
	}



    /**
	 * Obté la qualitat d'una localització. La qualitat és millor quan és més recent i amb menys marge d'error.
	 * @param lastLocation Localització de la que es vol obtenir la qualitat
	 * @return Qualitat d'aquesta localització
	 */
    public static Quality qualityOf(Location lastLocation) {
		// Coneixement de la precisió de la nostre localització
		int qualityByAccuracy;

		// A fix without accuracy counts as GOOD. Otherwise under 3.5 km is GOOD, under 20 km
		// ACCEPTABLE, and anything wider is NO_RESULT.
		if (lastLocation.hasAccuracy() == false || lastLocation.getAccuracy() < 3500) {
			qualityByAccuracy = Quality.GOOD.ordinal();
		} else if (lastLocation.getAccuracy() < 20000) {
			qualityByAccuracy = Quality.ACCEPTABLE.ordinal();
		}
		else {
			qualityByAccuracy = Quality.NO_RESULT.ordinal();
		}


		// Coneixement de l'antiguitat de la nostra localització
        int qualityByTime;
		// Age in ms since the fix. Under 15 min (900,000 ms) is GOOD, and under 15 days
		// ACCEPTABLE; that limit is 1,296,000,000 ms, which still fits in an int.
		long locationAge = System.currentTimeMillis() - lastLocation.getTime();

		// Si te menys de 15min (1000 * 60 * 15)
		if (locationAge < 1000 * 60 * 15) {
			qualityByTime = Quality.GOOD.ordinal();
		}

		// Si te menys de 15 dies (1000 * 60 * 60 * 24 * 15)
		else if (locationAge < 1000 * 60 * 60 * 24 * 15) {
			qualityByTime = Quality.ACCEPTABLE.ordinal();
		}
		else {
			qualityByTime = Quality.NO_RESULT.ordinal();
		}

		// Quan menor és el valor del Quality, millor és el resultat, per tant agafem el pitjor (més gran)
		// dels dos
		return Quality.values()[Math.max(qualityByAccuracy, qualityByTime)];
	}



    /**
     * Shallow copy: the with*() methods return a new instance while sharing the same Place and
     * Location objects.
     */
    private PlaceResult copy() {
        try {
            return (PlaceResult) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("Bug: clone no soportat", e);
        }
    }


	/**
	 * Place, originalLocation and placeCalculatedAt carry over; only the qualities are recomputed
	 * against the new position. This instance is left unchanged.
	 */
	public final PlaceResult withCurrentLocation(Location update) {
		PlaceResult near = copy();
		near.currentLocation = update;
		near.recalculate();

		return near;
	}
	
	
	/**
	 * Only the flag changes; the qualities and qualityCalculatedAt are copied as they are.
	 */
	public final PlaceResult withDefinitive(boolean definitive) {
		PlaceResult near = copy();
		near.definitive = definitive;
		
		return near;
	}
	
	
	/**
	 * Quality depends on the clock (location age and place age), so a value older than 5 minutes
	 * (300,000 ms) is recomputed on read, which mutates this instance.
	 */
	public final Quality getQuality() {
		// Si el Quality ha estat calculat fa massa temps recalculem
		if (System.currentTimeMillis() - qualityCalculatedAt > 1000 * 60 * 5) {
			recalculate();
		}
		
		return quality;
	}
	
	
	
	public final Place getPlace() {
		return place;
	}
	
	
	
	public final Location getLocation() {
		return currentLocation;
	}
	
	
	
	public final Location getOriginalLocation() {
		return originalLocation;
	}
	
	
	
	/**
	 * Determina si el PlaceResult actual és millor que el passat per paràmetre
	 * @param other PlaceResult a comparar
	 * @return
	 * <ul>
     *  <li> true si el PlaceResult actual té una qualitat superior a other.
     *  <li> true si tenen la mateixa qualitat (diferent de NO_RESULT) i la localització actual
     *       és millor que la de other
     *  <li> false en qualsevol altre cas
	 * </ul>
	 */
	public final boolean isBetterThan(PlaceResult other) {
		// Qualsevol acceptable és millor que una amb NO_RESULT
		if (!getQuality().equals(other.getQuality())) {
			// Lower ordinal is better. The field is read after getQuality(), which may just have
			// refreshed it.
			return quality.compareTo(other.getQuality()) < 0;
		}

		// Si la qualitat resultant de les dos és NO RESULT cap és millor que l'altra
		if (quality == Quality.NO_RESULT) {
			return false;
		}


        // Amb la mateixa qualitat decidim segons la localització actual
		return LocationUtils.compareLocations(currentLocation, other.currentLocation) > 0;
	}
	
	
	
	public final boolean isDefinitive() {
		return definitive;
	}
	
	
	
	public final boolean isLocationUnavailable() {
		return place == null;
	}

	
	
	@Override
	public String toString() {
		return "PlaceResult [placeQuality=" + placeQuality + ", locationQuality=" + locationQuality
                + ", quality=" + quality + ", place=" + place + ", placeCalculated=" + placeCalculatedAt
                + ", qualityCalculated=" + qualityCalculatedAt + ", currentLocation=" + currentLocation
                + ", originalLocation=" + originalLocation + ", definitive=" + definitive
                + ", currentTime=" + System.currentTimeMillis() + " ]";
	}

	
	
	// PARCELABLE IMPLEMENTATION
	
	@Override
	public int describeContents() {
		return 0;
	}


    /**
     * Field order must match the Parcel constructor exactly.
     */
    @Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(placeQuality.ordinal());
        dest.writeInt(locationQuality.ordinal());
        dest.writeInt(quality.ordinal());
		dest.writeParcelable(place, flags);
        dest.writeLong(placeCalculatedAt);
        dest.writeLong(qualityCalculatedAt);
        dest.writeParcelable(currentLocation, flags);
        dest.writeParcelable(originalLocation, flags);
        dest.writeInt(definitive ? 1 : 0);
	}

}
