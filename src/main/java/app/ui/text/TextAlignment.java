/*
 * Pairs a layout alignment with a matching text alignment, so one choice can both place a text
 * block and align the lines inside it. Start and center are the two nested implementations. Each
 * has a shared INSTANCE, and both getters return fixed values from the Compose companions. The
 * TextAlign value comes back as an int, not the TextAlign type.
 */
package app.ui.text;

import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.style.TextAlign;

/**
 * Defines an Interface to map Text alignment to [Alignment.Horizontal]
 */
@Immutable
public interface TextAlignment {

    /** Maps to [Alignment.Horizontal] */
    Alignment.Horizontal getHorizontalAlignment();

    /** Maps to [TextAlign] */
    int getTextAlign_e0LSkKk();

    @StabilityInferred(parameters = 1)
    final class StartTextAlignment implements TextAlignment {
        public static final int $stable = 0;
        /**
         * The constructor is public, so other instances can exist. Both getters return the same
         * values for every instance.
         */
        public static final app.ui.text.TextAlignment.StartTextAlignment INSTANCE = new app.ui.text.TextAlignment.StartTextAlignment();

        public StartTextAlignment() {
        }

        @Override
        public Alignment.Horizontal getHorizontalAlignment() {
            return Alignment.Companion.getStart();
        }

        @Override
        public int getTextAlign_e0LSkKk() {
            // Returns start text alignment, which goes with the Start horizontal alignment above.
            return TextAlign.Companion.getStart_e0LSkKk();
        }
    }

    @StabilityInferred(parameters = 1)
    final class CenterTextAlignment implements TextAlignment {
        public static final int $stable = 0;
        public static final app.ui.text.TextAlignment.CenterTextAlignment INSTANCE = new app.ui.text.TextAlignment.CenterTextAlignment();

        public CenterTextAlignment() {
        }

        @Override
        public Alignment.Horizontal getHorizontalAlignment() {
            return Alignment.Companion.getCenterHorizontally();
        }

        @Override
        public int getTextAlign_e0LSkKk() {
            // Returns centered text alignment, which goes with CenterHorizontally above.
            return TextAlign.Companion.getCenter_e0LSkKk();
        }
    }
}
