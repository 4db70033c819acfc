/*
 * Pairs a layout alignment with the matching text alignment, so a container and the text inside it
 * line up on the same side; the two singletons cover centre and start.
 */
package compose.textalign;

import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.style.TextAlign;

@Immutable
public interface TextAlignStyle {
    Alignment.Horizontal getHorizontalAlignment();

    /**
     * TextAlign is passed in its raw int form, hence the int return.
     */
    int getTextAlign_e0LSkKk();

    @StabilityInferred(parameters = 1)
    public static final class CenterAlignment implements TextAlignStyle {
        public static final int $stable = 0;
        public static final CenterAlignment INSTANCE = new CenterAlignment();

        @Override
        public Alignment.Horizontal getHorizontalAlignment() {
            // Centre does not depend on layout direction.
            return Alignment.Companion_2.getCenterHorizontally();
        }

        @Override
        public int getTextAlign_e0LSkKk() {
            return TextAlign.Companion.getCenter_e0LSkKk();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class StartAlignment implements TextAlignStyle {
        public static final int $stable = 0;
        public static final StartAlignment INSTANCE = new StartAlignment();

        @Override
        public Alignment.Horizontal getHorizontalAlignment() {
            // Start follows layout direction, so under right-to-left layouts both values place
            // content on the right.
            return Alignment.Companion_2.getStart();
        }

        @Override
        public int getTextAlign_e0LSkKk() {
            return TextAlign.Companion.getStart_e0LSkKk();
        }
    }
}
