/*
 * Language code strings held as compile-time constants, so javac copies them into callers and
 * changing one requires recompiling the code that reads it.
 */
package app.text3;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class LanguageCodes {
    public static final String ARABIC = "ar";
    public static final String AZARI = "iw";
    public static final LanguageCodes INSTANCE = new LanguageCodes();
    public static final String EN = "en";
    public static final String FA = "fa";
    public static final int $stable = 0;
}
