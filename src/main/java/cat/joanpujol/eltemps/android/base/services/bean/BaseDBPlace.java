package cat.joanpujol.eltemps.android.base.services.bean;

import unnamed.ServiceException;

/**
 * Place of the places database; its type column holds a {@link PlaceType} value.
 */
public class BaseDBPlace {

	/**
	 * Tipus de localització, indicant si es un poble, una comarca o tot el país
	 */
	public enum PlaceType {

		/**
		 * Localització a tota la UK
		 */
		GLOBAL (1),

		/**
		 * Localització a nivell de comarca
		 */
		SITE (2),

		/**
		 * Localització a nivell de municipi
		 */
		TOWN (3);



		/**
		 * Valor del tipus de localització utilitzat en Database
		 */
		private int typeValue;



		/**
		 * Crea un tipus de localització a partir d'un valor obtingut de la Database
		 * 
		 * @param typeValue Valor del tipus de localització a Database
		 */
		private PlaceType(int typeValue) {
			// Each constant stores the number written to the database column; changing it would break
			// rows that are already stored.
			this.typeValue = typeValue;
		}



		/**
		 * Obté el valor del tipus de localització emmagatzemat en Database
		 * @return Valor del tipus de localització que s'emmagatzema a Database
		 */
		public final int getTypeValue() {
			return this.typeValue;
		}



		/**
		 * Obté el PlaceType corresponent a un valor emmagatzemat a Database
		 * @param typeValue Valor emmagatzemat a Database corresponent a un tipus de localització
		 * @return PlaceType que es correspon amb el typeValue
		 */
		public static PlaceType getFromTypeValue(int typeValue) {
			// Linear scan over the three constants; returns the first one whose stored value matches.
			for (PlaceType placeType : PlaceType.values()) {
				if (placeType.getTypeValue() == typeValue) {
					return placeType;
				}
			}
			// Any value other than 1, 2 or 3 throws here instead of returning null.
			throw new ServiceException("Unnexpected typeValue " + typeValue);
		}
	}
}
