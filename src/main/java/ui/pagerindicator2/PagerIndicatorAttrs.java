/*
 * Reads a pager indicator's XML attributes into a shared IndicatorOptions object. init opens the
 * styled attributes once and passes them through four readers in turn: count and selection,
 * colors, animation, then orientation and sizes. Each reader fills in defaults for missing values,
 * clamps out-of-range values and writes straight into options. The order matters, because the
 * orientation reader keeps the stroke width only when the animation type already stored is FILL.
 */
package ui.pagerindicator2;

import ui.options.ToggleMode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taxi.tap30.core.ui.pagerindicator.animation.type.AnimationType;

import taxi.tap30.passenger.core.R;

import ui.options.IndicatorOptions;
import ui.options.Orientation2;

import utils.Dimens;

public class PagerIndicatorAttrs {
    public IndicatorOptions options;

    public PagerIndicatorAttrs(@NonNull IndicatorOptions options) {
        this.options = options;
    }

    /**
     * Maps the raw rtl_mode value: 0 gives ON, 1 gives OFF, and any other value gives AUTO.
     */
    public final ToggleMode toRtlMode(int $this$toRtlMode) {
        return $this$toRtlMode != 0 ? $this$toRtlMode != 1 ? ToggleMode.AUTO : ToggleMode.OFF : ToggleMode.ON;
    }

    /**
     * Maps the raw animationType value by position, for example 3 gives WORM and 9 gives
     * SCALE_DOWN; negative or larger values fall back to NONE.
     */
    public final AnimationType toAnimationType(int $this$toAnimationType) {
        switch ($this$toAnimationType) {
            case 0:
                return AnimationType.NONE;
            case 1:
                return AnimationType.COLOR;
            case 2:
                return AnimationType.SCALE;
            case 3:
                return AnimationType.WORM;
            case 4:
                return AnimationType.SLIDE;
            case 5:
                return AnimationType.FILL;
            case 6:
                return AnimationType.THIN_WORM;
            case 7:
                return AnimationType.DROP;
            case 8:
                return AnimationType.SWAP;
            case 9:
                return AnimationType.SCALE_DOWN;
            default:
                return AnimationType.NONE;
        }
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both default style arguments are 0, so values come only from the AttributeSet and the
        // theme.
        TypedArray $this$apply = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0);
        // Animation must be read before orientation, because readOrientationAttrs checks the
        // animation type already stored in options.
        readCountAttrs($this$apply);
        readColorAttrs($this$apply);
        readAnimationAttrs($this$apply);
        readOrientationAttrs($this$apply);
        // Recycled last so that no reader touches the TypedArray after it has been handed back for
        // reuse.
        $this$apply.recycle();
    }

    public final void readCountAttrs(@NonNull TypedArray $this$readCountAttrs) {
        // Gives -1 when no view pager is referenced.
        int viewPagerId = $this$readCountAttrs.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, -1);
        boolean autoVisibility = $this$readCountAttrs.getBoolean(R.styleable.PageIndicatorView_piv_autoVisibility, true);
        boolean dynamicCount = $this$readCountAttrs.getBoolean(R.styleable.PageIndicatorView_piv_dynamicCount, false);
        int count = $this$readCountAttrs.getInt(R.styleable.PageIndicatorView_piv_count, -1);
        // A missing count comes back as -1 and becomes 3; an explicit -1 is treated the same way.
        if (count == -1) {
            count = 3;
        }
        int select = $this$readCountAttrs.getInt(R.styleable.PageIndicatorView_piv_select, 0);
        // Clamps the selection into 0..count-1, for example count 3 with select 5 gives 2, and
        // select -2 gives 0; when count is 0 only the lower bound applies.
        if (select < 0) {
            select = 0;
        } else if (count > 0 && select > count - 1) {
            select = count - 1;
        }
        this.options.setViewPagerId(viewPagerId);
        this.options.setAutoVisibility(autoVisibility);
        this.options.setDynamicCount(dynamicCount);
        this.options.setCount(count);
        // The same index goes into selected, selecting and last selected, so when drawing starts
        // no item other than select is treated as selected.
        this.options.setSelectedPosition(select);
        this.options.setSelectingPosition(select);
        this.options.setLastSelectedPosition(select);
    }

    public final void readColorAttrs(@NonNull TypedArray $this$readColorAttrs) {
        // Defaults are translucent white for unselected items and opaque white for the selected
        // one.
        this.options.setUnselectedColor($this$readColorAttrs.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, Color.parseColor("#33ffffff")));
        this.options.setSelectedColor($this$readColorAttrs.getColor(R.styleable.PageIndicatorView_piv_selectedColor, Color.parseColor("#ffffff")));
    }

    public final void readAnimationAttrs(@NonNull TypedArray $this$readAnimationAttrs) {
        boolean interactiveAnimation = $this$readAnimationAttrs.getBoolean(R.styleable.PageIndicatorView_piv_interactiveAnimation, false);
        // Read as an int and widened to long; negatives are clamped to 0, while idleDuration below
        // is not clamped.
        long animationDuration = (long) $this$readAnimationAttrs.getInt(R.styleable.PageIndicatorView_piv_animationDuration, 350);
        if (animationDuration < 0) {
            animationDuration = 0;
        }
        AnimationType animationType = toAnimationType($this$readAnimationAttrs.getInt(R.styleable.PageIndicatorView_piv_animationType, AnimationType.NONE.ordinal()));
        ToggleMode rtlMode = toRtlMode($this$readAnimationAttrs.getInt(R.styleable.PageIndicatorView_piv_rtl_mode, ToggleMode.OFF.ordinal()));
        boolean fadeOnIdle = $this$readAnimationAttrs.getBoolean(R.styleable.PageIndicatorView_piv_fadeOnIdle, false);
        long idleDuration = (long) $this$readAnimationAttrs.getInt(R.styleable.PageIndicatorView_piv_idleDuration, 3000);
        this.options.setAnimationDuration(animationDuration);
        this.options.setInteractiveAnimation(interactiveAnimation);
        this.options.setAnimationType(animationType);
        this.options.setRtlMode(rtlMode);
        this.options.setFadeOnIdle(fadeOnIdle);
        this.options.setIdleDuration(idleDuration);
    }

    public final void readOrientationAttrs(@NonNull TypedArray $this$readOrientationAttrs) {
        // Any nonzero value means VERTICAL; only 0 gives HORIZONTAL.
        Orientation2 orientation = $this$readOrientationAttrs.getInt(R.styleable.PageIndicatorView_piv_orientation, Orientation2.HORIZONTAL.ordinal()) != 0 ? Orientation2.VERTICAL : Orientation2.HORIZONTAL;
        // getDimension returns pixels as a float, which the cast truncates; a negative result
        // becomes 0.
        int radius = (int) $this$readOrientationAttrs.getDimension(R.styleable.PageIndicatorView_piv_radius, Dimens.dpToPx(6));
        if (radius < 0) {
            radius = 0;
        }
        int padding = (int) $this$readOrientationAttrs.getDimension(R.styleable.PageIndicatorView_piv_padding, Dimens.dpToPx(8));
        if (padding < 0) {
            padding = 0;
        }
        // Clamped to 0.3..1.0, for example 0.1 gives 0.3 and 1.5 gives 1.0.
        float scaleFactor = $this$readOrientationAttrs.getFloat(R.styleable.PageIndicatorView_piv_scaleFactor, 0.7f);
        if (scaleFactor < 0.3f) {
            scaleFactor = 0.3f;
        } else if (scaleFactor > 1.0f) {
            scaleFactor = 1.0f;
        }
        int stroke = (int) $this$readOrientationAttrs.getDimension(R.styleable.PageIndicatorView_piv_strokeWidth, Dimens.dpToPx(1));
        // The stroke may not exceed the radius, for example radius 4 with stroke 6 gives 4.
        if (stroke > radius) {
            stroke = radius;
        }
        // The stroke is kept only for FILL; every other type stores 0, which
        // PagerIndicatorMeasurer then adds into width and height.
        int strokeValue = this.options.getAnimationType() == AnimationType.FILL ? stroke : 0;
        this.options.setRadius(radius);
        this.options.setOrientation(orientation);
        this.options.setPadding(padding);
        this.options.setScaleFactor(scaleFactor);
        this.options.setStroke(strokeValue);
    }
}
