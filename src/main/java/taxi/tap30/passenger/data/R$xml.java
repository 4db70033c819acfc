/*
 * Holds one compile-time int constant in a non-instantiable final class.
 */
package taxi.tap30.passenger.data;

public final class R$xml {
    public static final int ga_ad_services_config = 2132279298;

    private R$xml() {
    }
}
