package cat.joanpujol.eltemps.android.base.services.bean;

/**
 *	Avaluació (puntuació) de la qualitat del resultat d'una localització: posició i/o localització Place
 *	Un PlaceResult, segons l'avaluació, pot ser: bo, acceptable o no resultat, definint aquest últim
 *	quan la localització obtinguda és de tan pèssima qualitat que no serveix ni per fer una predicció
 *
 */
public enum Quality {
	/**
	 * Localització bona o molt bona
	 */
	GOOD,

	/**
	 * Podem fer la predicció però no serà molt precisa
	 */
	ACCEPTABLE,

	/**
	 * No es podrà fer cap predicció
	 */
	NO_RESULT;
	
	/**
	 * Indica si una localització és bona en base a la seva qualitat
	 * @return True si la localització té una qualitat bona
	 */
	public final boolean isGood() {
		return this == GOOD;
	}
	
	
	/**
	 * Indica si una localització és acceptable en base a la seva qualitat
	 * @return True si la localització té una qualitat mínimament acceptable
	 */
	public final boolean isAceptable() {
		// True for GOOD and ACCEPTABLE, false only for NO_RESULT. Constants are ordered best to
		// worst, and PlaceResult relies on this by taking the larger ordinal as the worse quality.
		return this == GOOD || this == ACCEPTABLE;
	}
}
