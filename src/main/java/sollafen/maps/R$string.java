/*
 * Integer identifier for one string resource, in a class that cannot be instantiated.
 */
package sollafen.maps;

public final class R$string {

    public static final int openstreetmap_attribution = 2132018858;

    private R$string() {}
}
