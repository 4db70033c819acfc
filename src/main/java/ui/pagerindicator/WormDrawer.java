/*
 * Draws one indicator dot in two layers. The first is an unselected base circle at the given
 * point. The second is a selected-color circle of the option radius, moved along the orientation
 * axis to a CoordinateAttributes coordinate. Any other AnimationValue type draws nothing.
 */
package ui.pagerindicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import animation.AnimationValue;

import app.attributes.CoordinateAttributes;

import ui.options.IndicatorOptions;
import ui.options.Orientation2;

public class WormDrawer extends IndicatorDrawer {

    public WormDrawer(@NonNull Paint paint, @NonNull IndicatorOptions params) {
        super(paint, params);
    }

    public void draw(@NonNull Canvas canvas, @NonNull AnimationValue value, int coordinateX, int coordinateY) {
        if (!(value instanceof CoordinateAttributes)) {
            return;
        }
        CoordinateAttributes coordinateValue = (CoordinateAttributes) value;
        int coordinate = coordinateValue.getCoordinate();

        int unselectedColor = params.getUnselectedColor();
        int selectedColor = params.getSelectedColor();
        int radius = params.getRadius();

        paint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        paint.setColor(selectedColor);
        // Only the axis matching the orientation is replaced: horizontal uses the coordinate as x
        // with coordinateY, and vertical uses it as y with coordinateX.
        if (params.getOrientation() == Orientation2.HORIZONTAL) {
            canvas.drawCircle(coordinate, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, coordinate, radius, paint);
        }
    }
}
