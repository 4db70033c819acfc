/*
 * Base for the dot drawers: it holds the shared paint and options that subclasses read and recolor
 * on each draw.
 */
package ui.pagerindicator;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import ui.options.IndicatorOptions;

public class IndicatorDrawer {

    public Paint paint;
    public IndicatorOptions params;

    public IndicatorDrawer(@NonNull Paint paint, @NonNull IndicatorOptions params) {
        this.paint = paint;
        this.params = params;
    }
}
