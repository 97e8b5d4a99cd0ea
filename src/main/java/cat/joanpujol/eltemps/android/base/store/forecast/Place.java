package cat.joanpujol.eltemps.android.base.store.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.maps.GeoPoint;

import unnamed.PlaceCreator;

/**
 * Represents a place with its attributes
 *
 */
public class Place implements Parcelable
{
   /**
    * See {@link #getTitle()}
    */
   private String title;

   /**
    * See {@link #getId()}
    */
   private String id;

   /**
    * See {@link #getAddress()}
    */
   private String address;

   /**
    * See {@link #getLatitude()} .
    *
    * It is null if not provided.
    * <code>null</code> value when parceling is not possible so -Double.MAX_VALUE is used. And when reading
    * a number less than -1000 is considered as <code>null</code>.
    * No problem with this value as latitude range is -90 to 90.
    */
   private Double latitude;

   /**
    * See {@link #getLongitude()} .
    *
    * It is null if not provided.
    * <code>null</code> value when parceling is not possible so -Double.MAX_VALUE is used. And when reading
    * a number less than -1000 is considered as <code>null</code>.
    *  No problem with this value as longitude range is -180 to 180.
    */
   private Double longitude;

   /**
    * Return id of place
    *
    * @param place place to extract its id
    * @return id of place
    */
   public static String idOf(Place place)
   {
      // This reads the field directly, so place must not be null.
      return place.id;
   }

   /**
    * Return title of place
    *
    * @param place place to extract its title
    * @return title of place
    */
   public static String titleOf(Place place)
   {
      return place.title;
   }

   /**
    * Return place's longitude
    *
    * @param place place to extract its longitude
    * @return longitude
    */
   public static Double longitudeOf(Place place)
   {
      return place.longitude;
   }

   /**
    * Return place's latitude
    *
    * @param place place to extract its latitude
    * @return latitude
    */
   public static Double latitudeOf(Place place)
   {
      return place.latitude;
   }

   /**
    * Creates an empty place
    */
   public Place()
   {
   }

   /**
    * Android reads this public static field to rebuild a Place from a Parcel.
    */
   public static final Parcelable.Creator<Place> CREATOR = new PlaceCreator();

   /**
    * Constructs a Place with this parameters:
    *
    * @param id id of the place
    * @param title title to display
    * @param address address of the place
    */
   public Place(String id, String title, String address)
   {
      this.title = title;
      this.id = id;
      this.address = address;
   }

   public final String getTitle()
   {
      return title;
   }

   public final String getId()
   {
      return id;
   }

   @Override
   public String toString()
   {
      return title;
   }


   public final String getAddress()
   {
      return address;
   }


   public void setTitle(String title)
   {
      this.title = title;
   }


   public void setId(String id)
   {
      this.id = id;
   }

   public final void setAddress(String address)
   {
      this.address = address;
   }

   public final Double getLongitude()
   {
      return longitude;
   }

   public final void setLongitude(Double longitude)
   {
      this.longitude = longitude;
   }

   public final Double getLatitude()
   {
      return latitude;
   }

   public final void setLatitude(Double latitude)
   {
      this.latitude = latitude;
   }

   /**
    * Return coordinates of this place as GeoPoint
    * @return coordinates of the place or <code>null</code> if longitude or latitude is not provided
    */
   public final GeoPoint toGeoPoint()
   {
      if (longitude == null || latitude == null)
      {
         return null;
      }
      else
      {
         // GeoPoint takes microdegrees, truncated toward zero: latitude 41.3851 becomes 41385100.
         return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
      }
   }

   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      // The hash uses only id to match equals, so places with the same id but different titles are
      // equal.
      result = prime * result + ((id == null) ? 0 : id.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
      {
         return true;
      }
      if (obj == null)
      {
         return false;
      }
      if (!(obj instanceof Place))
      {
         return false;
      }
      Place other = (Place) obj;
      // Two places with null ids compare equal.
      if (id == null)
      {
         if (other.id != null)
         {
            return false;
         }
      }
      else if (!id.equals(other.id))
      {
         return false;
      }
      return true;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // The write order must match the read order in Place(Parcel): title, id, address, latitude,
      // longitude.
      dest.writeString(title);
      dest.writeString(id);
      dest.writeString(address);
      if (latitude != null)
      {
         dest.writeDouble(latitude);
      }
      else
      {
         // A Parcel cannot hold a null double, so -Double.MAX_VALUE marks a missing latitude.
         dest.writeDouble(-Double.MAX_VALUE);
      }

      if (longitude != null)
      {
         dest.writeDouble(longitude);
      }
      else
      {
         // This uses the same sentinel for a missing longitude.
         dest.writeDouble(-Double.MAX_VALUE);
      }
   }

   public Place(Parcel in)
   {
      title = in.readString();
      id = in.readString();
      address = in.readString();

      double latitude = in.readDouble();
      // Anything below -1000 is read back as null; a real latitude never drops below -90.
      if (latitude < -1000)
      {
         this.latitude = null;
      }
      else
      {
         this.latitude = latitude;
      }

      double longitude = in.readDouble();
      // This applies the same sentinel rule; a real longitude never drops below -180.
      if (longitude < -1000)
      {
         this.longitude = null;
      }
      else
      {
         this.longitude = longitude;
      }
   }
}
