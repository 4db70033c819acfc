/*
 * Draws one indicator dot that slides along the orientation axis. Its position on that axis comes
 * from a CoordinatePairAttributes value, and its cross-axis position comes from the caller. Only
 * one dot per mode keeps the selected color, and all others are drawn in the unselected color. Any
 * other AnimationValue type draws nothing.
 */
package ui.pagerindicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import animation.AnimationValue;

import app.attributes.CoordinatePairAttributes;

import ui.options.IndicatorOptions;
import ui.options.Orientation2;

public class SlideDrawer extends IndicatorDrawer {

    public SlideDrawer(@NonNull Paint paint, @NonNull IndicatorOptions params) {
        super(paint, params);
    }

    public void draw(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int coordinateX, int coordinateY) {
        if (!(value instanceof CoordinatePairAttributes)) {
            return;
        }
        CoordinatePairAttributes coordinateValue = (CoordinatePairAttributes) value;

        int selectedColor = params.getSelectedColor();
        int unselectedColor = params.getUnselectedColor();
        int radius = params.getRadius();

        int selectedPosition = params.getSelectedPosition();
        int selectingPosition = params.getSelectingPosition();
        int lastSelectedPosition = params.getLastSelectedPosition();

        // The default is the forward coordinate, used by every dot that no branch below overrides.
        int coordinate = coordinateValue.getCoordinate();

        // In interactive mode, the selecting dot keeps the selected color at the forward
        // coordinate, while the current selection moves to the reverse coordinate in the
        // unselected color.
        if (params.isInteractiveAnimation()) {
            if (position == selectingPosition) {
                coordinate = coordinateValue.getCoordinate();
            } else {
                if (position == selectedPosition) {
                    coordinate = coordinateValue.getCoordinateReverse();
                }
                selectedColor = unselectedColor;
            }
        } else {
            // In non-interactive mode, the last selected dot carries the selected color at the
            // forward coordinate, while the selected dot takes the reverse coordinate in the
            // unselected color.
            if (position == lastSelectedPosition) {
                coordinate = coordinateValue.getCoordinate();
            } else {
                if (position == selectedPosition) {
                    coordinate = coordinateValue.getCoordinateReverse();
                }
                selectedColor = unselectedColor;
            }
        }

        paint.setColor(selectedColor);
        // Horizontal replaces x with the animated coordinate and vertical replaces y; for example,
        // coordinate 40 with coordinateY 12 draws at (40, 12).
        if (params.getOrientation() == Orientation2.HORIZONTAL) {
            canvas.drawCircle(coordinate, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, coordinate, radius, paint);
        }
    }
}
