/*
 * Draws one filled indicator dot sized and colored from a RadiusAttributes animation value when it
 * takes part in the transition, using the same position rules as RadiusDrawer. Other dots keep the
 * option radius and the unselected color, and any other AnimationValue type draws nothing.
 */
package ui.pagerindicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import animation.AnimationValue;

import app.attributes.RadiusAttributes;

import ui.options.IndicatorOptions;

public class ScaleDrawer extends IndicatorDrawer {

    public ScaleDrawer(@NonNull Paint paint, @NonNull IndicatorOptions params) {
        super(paint, params);
    }

    public void draw(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int coordinateX, int coordinateY) {
        if (!(value instanceof RadiusAttributes)) {
            return;
        }
        RadiusAttributes radiusValue = (RadiusAttributes) value;

        float radius = params.getRadius();
        // Dots outside the transition keep the option radius and the unselected color.
        int color = params.getUnselectedColor();
        int selectedPosition = params.getSelectedPosition();
        int selectingPosition = params.getSelectingPosition();
        int lastSelectedPosition = params.getLastSelectedPosition();

        // In interactive mode, the selecting dot takes the forward values and the current
        // selection the reverse values; with selected 2 and selecting 3, dot 3 takes getRadius and
        // dot 2 takes getRadiusReverse.
        if (params.isInteractiveAnimation()) {
            if (position == selectingPosition) {
                radius = radiusValue.getRadius();
                color = radiusValue.getColor();
            } else if (position == selectedPosition) {
                radius = radiusValue.getRadiusReverse();
                color = radiusValue.getColorReverse();
            }
        }
        else {
            // In non-interactive mode, the transition runs from lastSelected to selected, so the
            // selected dot gets the forward values and the last selected dot the reverse pair. If
            // both positions are equal, the first branch wins.
            if (position == selectedPosition) {
                radius = radiusValue.getRadius();
                color = radiusValue.getColor();
            } else if (position == lastSelectedPosition) {
                radius = radiusValue.getRadiusReverse();
                color = radiusValue.getColorReverse();
            }
        }

        paint.setColor(color);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);
    }
}
