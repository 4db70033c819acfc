/*
 * Contract for the colors, text styles and shape a toast reads during composition. Each getter is
 * composable and takes the Composer and a changed value, so it can only be called from inside
 * composition. Colors are returned as longs, the packed form of a Compose Color.
 */
package app.ui.toast;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public interface ToastTheme {

    @Composable
    long getAccentBackgroundColor(Composer composer, int changed);

    @Composable
    long getAccentContentColor(Composer composer, int changed);

    @Composable
    TextStyle getButtonTextStyle(Composer composer, int changed);

    @Composable
    long getNegativeBackgroundColor(Composer composer, int changed);

    @Composable
    long getNegativeContentColor(Composer composer, int changed);

    @Composable
    long getPositiveBackgroundColor(Composer composer, int changed);

    @Composable
    long getPositiveContentColor(Composer composer, int changed);

    @Composable
    Shape getShape(Composer composer, int changed);

    @Composable
    TextStyle getTextStyle(Composer composer, int changed);
}
