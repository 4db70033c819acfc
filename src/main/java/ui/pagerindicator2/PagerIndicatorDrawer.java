/*
 * Draws a pager indicator onto a Canvas from a shared IndicatorOptions and turns touches into item
 * clicks. draw walks every position and gets its coordinates from IndicatorUtils. drawItem then
 * decides whether the item is selected and whether to draw it plainly or with the current
 * AnimationValue, passing the work to an IndicatorDrawer built on the same options. touch passes
 * only lift events to handleClick, which maps the point to a position and reports it to the
 * listener.
 */
package ui.pagerindicator2;

import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drawer.IndicatorDrawer;

import utils.IndicatorUtils;

import taxi.tap30.core.ui.pagerindicator.animation.type.AnimationType;

import ui.options.IndicatorOptions;

import animation.AnimationValue;

public class PagerIndicatorDrawer {
    /**
     * Latest animation frame set through updateValue; while it is null every item is drawn without
     * animation.
     */
    public AnimationValue animationValue;
    public PagerIndicatorDrawer.OnIndicatorClickListener clickListener;
    public final IndicatorDrawer drawer;
    public final IndicatorOptions options;

    public PagerIndicatorDrawer(@NonNull IndicatorOptions options) {
        this.options = options;
        this.drawer = new IndicatorDrawer(options);
    }

    public void setClickListener(@Nullable PagerIndicatorDrawer.OnIndicatorClickListener listener) {
        this.clickListener = listener;
    }

    public void updateValue(@Nullable AnimationValue value) {
        this.animationValue = value;
    }

    public void touch(@Nullable MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP, so a click fires when the finger lifts; down and move
        // events are ignored.
        if (event != null && event.getAction() == 1) {
            handleClick(event.getX(), event.getY());
        }
    }

    public void draw(@NonNull Canvas $this$draw) {
        int count = this.options.getCount();
        int i = 0;
        // With count 0 or less, length is negative and nothing is drawn; otherwise positions 0
        // through count-1 are drawn in order.
        int length = count - 1;
        if (0 <= length) {
            while (true) {
                int position = i;
                drawItem($this$draw, position, IndicatorUtils.getXCoordinate(this.options, position), IndicatorUtils.getYCoordinate(this.options, position));
                if (i != length) {
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    public final void handleClick(float x, float y) {
        // Without a listener the hit test is skipped.
        if (this.clickListener != null) {
            int position = IndicatorUtils.getPosition(this.options, x, y);
            // A negative position means the point hit no item, so the listener is not called.
            if (position >= 0) {
                this.clickListener.onIndicatorClicked(position);
            }
        }
    }

    public final void drawItem(@NonNull Canvas $this$drawItem, int position, int x, int y) {
        boolean interactiveAnimation = this.options.isInteractiveAnimation();
        int selectedPosition = this.options.getSelectedPosition();
        int selectingPosition = this.options.getSelectingPosition();
        int lastSelectedPosition = this.options.getLastSelectedPosition();
        // Without interactive animation, selected and last selected count as selected; with it,
        // selected and selecting count. For example, selected 2 and last selected 1 mark items 1
        // and 2 in the non-interactive case.
        boolean selectedItem = (!interactiveAnimation && (position == selectedPosition || position == lastSelectedPosition)) || (interactiveAnimation && (position == selectedPosition || position == selectingPosition));
        // Called first so that the drawer has this item's position and coordinates before
        // drawBasic or drawAnimated runs.
        this.drawer.setup(position, x, y);
        if (this.animationValue == null || !selectedItem) {
            this.drawer.drawBasic($this$drawItem, selectedItem);
        } else {
            drawAnimated($this$drawItem);
        }
    }

    public final void drawAnimated(@NonNull Canvas $this$drawAnimated) {
        // NONE, and any type not listed, falls to the default and is drawn as a plain selected
        // item.
        switch (this.options.getAnimationType()) {
            case COLOR:
                this.drawer.drawColor($this$drawAnimated, this.animationValue);
                return;
            case SCALE:
                this.drawer.drawScale($this$drawAnimated, this.animationValue);
                return;
            case WORM:
                this.drawer.drawWorm($this$drawAnimated, this.animationValue);
                return;
            case SLIDE:
                this.drawer.drawSlide($this$drawAnimated, this.animationValue);
                return;
            case FILL:
                this.drawer.drawFill($this$drawAnimated, this.animationValue);
                return;
            case THIN_WORM:
                this.drawer.drawThinWorm($this$drawAnimated, this.animationValue);
                return;
            case DROP:
                this.drawer.drawDrop($this$drawAnimated, this.animationValue);
                return;
            case SWAP:
                this.drawer.drawSwap($this$drawAnimated, this.animationValue);
                return;
            case SCALE_DOWN:
                this.drawer.drawScaleDown($this$drawAnimated, this.animationValue);
                return;
            default:
                this.drawer.drawBasic($this$drawAnimated, true);
                return;
        }
    }

    public interface OnIndicatorClickListener {
        void onIndicatorClicked(int position);
    }
}
