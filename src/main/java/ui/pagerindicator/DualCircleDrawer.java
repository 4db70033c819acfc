/*
 * Draws an indicator dot in two layers: a base circle in the unselected color at the given point,
 * then a circle in the selected color whose center and radius come from a SizeAttributes animation
 * value. Any other AnimationValue type draws nothing.
 */
package ui.pagerindicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import animation.AnimationValue;

import app.attributes.SizeAttributes;

import ui.options.IndicatorOptions;
import ui.options.Orientation2;

public class DualCircleDrawer extends IndicatorDrawer {

    public DualCircleDrawer(@NonNull Paint paint, @NonNull IndicatorOptions params) {
        super(paint, params);
    }

    public void draw(@NonNull Canvas canvas, @NonNull AnimationValue value, int coordinateX, int coordinateY) {
        if (!(value instanceof SizeAttributes)) {
            return;
        }
        SizeAttributes size = (SizeAttributes) value;

        int unselectedColor = params.getUnselectedColor();
        int selectedColor = params.getSelectedColor();
        float radius = params.getRadius();

        // Order matters: the selected circle is painted over the base one with the same paint, so
        // the color is set before each draw.
        paint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        paint.setColor(selectedColor);
        // The selected circle ignores coordinateX and coordinateY. When horizontal, width is x and
        // height is y; when vertical they swap, so width 30 and height 12 give center (12, 30).
        if (params.getOrientation() == Orientation2.HORIZONTAL) {
            canvas.drawCircle(
                    size.getWidth(),
                    size.getHeight(),
                    size.getRadius(),
                    paint
            );
        } else {
            canvas.drawCircle(
                    size.getHeight(),
                    size.getWidth(),
                    size.getRadius(),
                    paint
            );
        }
    }
}
