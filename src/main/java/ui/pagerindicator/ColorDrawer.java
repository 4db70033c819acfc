/*
 * Draws one pager-indicator dot filled with a color chosen from the animation state; only the dots
 * entering and leaving selection take the animated colors. Callers pass a ColorAttributes value
 * per frame, and the shared paint from IndicatorDrawer is recolored on every call.
 */
package ui.pagerindicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import animation.AnimationValue;

import app.attributes.ColorAttributes;

import ui.options.IndicatorOptions;

public class ColorDrawer extends IndicatorDrawer {

    public ColorDrawer(@NonNull Paint paint, @NonNull IndicatorOptions params) {
        super(paint, params);
    }

    public void draw(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int coordinateX, int coordinateY) {
        // Any other AnimationValue type returns without drawing.
        if (!(value instanceof ColorAttributes)) {
            return;
        }
        ColorAttributes colorValue = (ColorAttributes) value;

        float radius = params.getRadius();

        // Dots outside the transition keep the unselected color.
        int color = params.getUnselectedColor();
        int selectedPosition = params.getSelectedPosition();
        int selectingPosition = params.getSelectingPosition();
        int lastSelectedPosition = params.getLastSelectedPosition();

        // modify color based on interactive animation data

        if (params.isInteractiveAnimation()) {
            // In interactive mode, the dot being moved to gets the forward color and the current
            // selection gets the reverse color; for example, selected 1 and selecting 2 give dot 2
            // getColor, dot 1 getColorReverse, and dot 0 the unselected color.
            if (position == selectingPosition) {
                color = colorValue.getColor();
            } else if (position == selectedPosition) {
                color = colorValue.getColorReverse();
            }
        } else {
            // Otherwise the transition runs from lastSelected to selected, so the new selection
            // takes the forward color and the previous one the reverse.
            if (position == selectedPosition) {
                color = colorValue.getColor();
            } else if (position == lastSelectedPosition) {
                color = colorValue.getColorReverse();
            }
        }

        paint.setColor(color);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);
    }
}
