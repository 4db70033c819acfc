/*
 * Integer resource IDs naming two layouts; the class cannot be instantiated.
 */
package app.bellaza;

public final class R$layout {
    private R$layout() {
    }

    public static final int main_screen = 2131558628;
    public static final int mapbox = 2131558630;
}
