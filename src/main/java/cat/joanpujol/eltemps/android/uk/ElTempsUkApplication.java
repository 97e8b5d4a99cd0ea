package cat.joanpujol.eltemps.android.uk;

import cat.joanpujol.eltemps.android.base.BasePremiumApplication;

/**
 * Objecte de l'Aplicació
 *
 */
public class ElTempsUkApplication extends BasePremiumApplication {
}
