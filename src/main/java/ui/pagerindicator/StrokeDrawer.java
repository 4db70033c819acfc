/*
 * Draws one indicator dot as two concentric outlines using a private stroke-style paint. The first
 * is a base ring at the option radius and stroke width. The second takes its radius and width from
 * a StrokeAttributes value for dots in transition. Both rings share one color, and any other
 * AnimationValue type draws nothing.
 */
package ui.pagerindicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import animation.AnimationValue;

import app.attributes.StrokeAttributes;

import ui.options.IndicatorOptions;

public class StrokeDrawer extends IndicatorDrawer {

    /**
     * Owned by this drawer; style and antialiasing are set once, while color and width change on
     * every draw.
     */
    public Paint strokePaint;

    public StrokeDrawer(@NonNull Paint paint, @NonNull IndicatorOptions params) {
        super(paint, params);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }

    public void draw(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int coordinateX,
              int coordinateY) {
        if (!(value instanceof StrokeAttributes)) {
            return;
        }
        StrokeAttributes attributes = (StrokeAttributes) value;

        // Holds the color used for both rings; it starts as the unselected color and is replaced
        // by the animated color for dots in transition.
        int unselectedColor = params.getUnselectedColor();
        float radius = params.getRadius();
        int stroke = params.getStroke();

        int selectedPosition = params.getSelectedPosition();
        int selectingPosition = params.getSelectingPosition();
        int lastSelectedPosition = params.getLastSelectedPosition();

        // In interactive mode, the selecting dot takes the forward color, radius and stroke, and
        // the current selection takes the reverse set. Non-interactive mode treats selected and
        // lastSelected the same way.
        if (params.isInteractiveAnimation()) {
            if (position == selectingPosition) {
                unselectedColor = attributes.getColor();
                radius = attributes.getRadius();
                stroke = attributes.getStroke();
            } else if (position == selectedPosition) {
                unselectedColor = attributes.getColorReverse();
                radius = attributes.getRadiusReverse();
                stroke = attributes.getStrokeReverse();
            }
        } else {
            if (position == selectedPosition) {
                unselectedColor = attributes.getColor();
                radius = attributes.getRadius();
                stroke = attributes.getStroke();
            } else if (position == lastSelectedPosition) {
                unselectedColor = attributes.getColorReverse();
                radius = attributes.getRadiusReverse();
                stroke = attributes.getStrokeReverse();
            }
        }

        // The first ring always uses the option radius and stroke, not the animated ones; for
        // example, option radius 10 and stroke 2 with animated radius 8 and stroke 6 draw a ring
        // of radius 10 and width 2, then one of radius 8 and width 6, both in the same color.
        strokePaint.setColor(unselectedColor);
        strokePaint.setStrokeWidth(params.getStroke());
        canvas.drawCircle(coordinateX, coordinateY, params.getRadius(), strokePaint);

        strokePaint.setStrokeWidth(stroke);
        canvas.drawCircle(coordinateX, coordinateY, radius, strokePaint);
    }
}
