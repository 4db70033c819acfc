/*
 * Draws one indicator dot whose size and style depend on the configured AnimationType and on
 * whether it is the selected item, without any animation value. Non-selected dots under FILL are
 * outlined with a private stroke paint; all others are filled with the shared paint.
 */
package ui.pagerindicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import taxi.tap30.core.ui.pagerindicator.animation.type.AnimationType;

import ui.options.IndicatorOptions;

public class FillDrawer extends IndicatorDrawer {

    public Paint strokePaint;

    public FillDrawer(@NonNull Paint paint, @NonNull IndicatorOptions params) {
        super(paint, params);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(params.getStroke());
    }

    public void draw(@NonNull Canvas canvas, int position, boolean isSelectedItem, int coordinateX, int coordinateY) {
        float radius = params.getRadius();
        int stroke = params.getStroke();
        float scaleFactor = params.getScaleFactor();

        int selectedColor = params.getSelectedColor();
        int unselectedColor = params.getUnselectedColor();
        int selectedPosition = params.getSelectedPosition();
        AnimationType type = params.getAnimationType();

        // SCALE resizes every non-selected dot, and SCALE_DOWN resizes the selected one; for
        // example, radius 10 with scaleFactor 0.7 becomes 7.
        if ((type == AnimationType.SCALE && !isSelectedItem) ||
                (type == AnimationType.SCALE_DOWN && isSelectedItem)) {
            radius *= scaleFactor;
        }

        // Color follows selectedPosition, independent of isSelectedItem, which only drives
        // scaling.
        int color = position == selectedPosition ? selectedColor : unselectedColor;
        Paint paint;

        // The stroke width is reset from the options on each call before the outline is drawn.
        if (type == AnimationType.FILL && position != selectedPosition) {
            paint = this.strokePaint;
            paint.setStrokeWidth(stroke);
        } else {
            paint = this.paint;
        }

        paint.setColor(color);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);
    }
}
