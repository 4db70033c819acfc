/*
 * Works out the indicator view's size from IndicatorOptions and the parent's measure specs. It
 * then stores the size back into options and returns it as a width-height Pair.
 */
package ui.pagerindicator2;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import ui.options.IndicatorOptions;
import ui.options.Orientation2;

import taxi.tap30.core.ui.pagerindicator.animation.type.AnimationType;

public class PagerIndicatorMeasurer {
    public Pair<Integer, Integer> measureViewSize(@NonNull IndicatorOptions options, int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasureMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int count = options.getCount();
        int radius = options.getRadius();
        int stroke = options.getStroke();
        int padding = options.getPadding();
        int paddingLeft = options.getPaddingLeft();
        int paddingTop = options.getPaddingTop();
        int paddingRight = options.getPaddingRight();
        int paddingBottom = options.getPaddingBottom();
        int diameter = radius * 2;
        Orientation2 orientation = options.getOrientation();
        int viewWidth = 0;
        int viewHeight = 0;
        // Guarding count 0 keeps padding*(count-1) from producing a negative size.
        if (count != 0) {
            // Item diameters plus two strokes per item plus the gaps between items. For example,
            // count 3, radius 6, stroke 1 and padding 8 give 36 + 6 + 16 = 58, and a height of 12
            // + 1 = 13; vertical orientation swaps the two.
            viewWidth = ((diameter * count) + ((stroke * 2) * count) + (padding * (count - 1)));
            viewHeight = (diameter + stroke);
            if (orientation != Orientation2.HORIZONTAL) {
                int temp = viewWidth;
                viewWidth = viewHeight;
                viewHeight = temp;
            }
        }
        // DROP doubles the side across the row, for example a height of 13 becomes 26 for a
        // horizontal row.
        if (options.getAnimationType() == AnimationType.DROP) {
            if (orientation == Orientation2.HORIZONTAL) {
                viewHeight *= 2;
            } else {
                viewWidth *= 2;
            }
        }
        int desireWidth = viewWidth + paddingLeft + paddingRight;
        int desireHeight = viewHeight + paddingTop + paddingBottom;
        // 1073741824 is MeasureSpec.EXACTLY, Integer.MIN_VALUE is MeasureSpec.AT_MOST
        if (widthMeasureMode != 1073741824) {
            // AT_MOST takes the smaller of the wanted and offered sizes, for example 58 wanted
            // within 40 gives 40; UNSPECIFIED takes the wanted size, and EXACTLY keeps the spec
            // size.
            if (widthMeasureMode == Integer.MIN_VALUE) {
                width = Math.min(desireWidth, width);
            } else {
                width = desireWidth;
            }
        }
        if (heightMeasureMode != 1073741824) {
            if (heightMeasureMode == Integer.MIN_VALUE) {
                height = Math.min(desireHeight, height);
            } else {
                height = desireHeight;
            }
        }
        // Clamped so that a negative sum of sizes and paddings never reaches options.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // Stored in options so that later readers of options see the measured size.
        options.setWidth(width);
        options.setHeight(height);
        return new Pair<>(Integer.valueOf(width), Integer.valueOf(height));
    }
}
