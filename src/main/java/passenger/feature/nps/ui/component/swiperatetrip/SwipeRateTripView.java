/*
 * A horizontal 0 to 10 rating slider drawn on a canvas. It paints a rounded background, eleven
 * tick dots, the end labels, the selected number and a filled track up to a draggable icon.
 * setViews must run before the first draw or touch, because onDraw, showRate and both touch paths
 * use the SwipeRateController it creates. A tap on the view jumps to the tapped rate, while
 * dragging the icon moves it freely and snaps it through the controller on release. Both paths
 * animate the icon's translationX over 400 ms and replace trackRect, which onDraw paints last.
 */
package passenger.feature.nps.ui.component.swiperatetrip;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.Locale;

import utils.IntentsKt;

import resources.Colors;
import resources.Ids;

public class SwipeRateTripView extends View implements View.OnTouchListener {
    public SwipeEventListener eventListener;
    public Paint backgroundPaint;
    public Paint fillPaint;
    public Paint textPaint;
    public Paint tickPaint;
    public Paint labelPaint;
    public RectF trackRect;
    public ViewGroup container;
    public ImageView swipeIcon;
    public SwipeGestureHandler gestureHandler;
    public SwipeRateController rateController;
    public RateListener rateListener;
    /**
     * Holds the rate shown by the previous draw; -1 means nothing has been drawn yet, so the first
     * draw never vibrates.
     */
    public int lastRate = -1;
    /**
     * Holds only "en" or "fa" after initialize, and serves as the Locale for formatting every
     * drawn number.
     */
    public String language;

    public void setEventListener(SwipeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Receives every raw event that reaches the icon, before the drag logic handles it.
     */
    public interface SwipeEventListener {
        void swipeEventChanged(MotionEvent event);

    }

    /**
     * Called with the controller's rate after a tap on the track or a drag release.
     */
    public interface RateListener {
        void onRateSelected(int rate);
    }

    public SwipeRateTripView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public SwipeRateTripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SwipeRateTripView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Creates the gesture handler and the rate controller from the container and icon, and makes
     * this view the icon's touch listener so onTouch can route events by view id.
     */
    public void setViews(ViewGroup container, ImageView swipeableIcon, RateListener listener) {
        this.swipeIcon = swipeableIcon;
        this.container = container;
        gestureHandler = new SwipeGestureHandler(container, swipeableIcon, new SwipeGestureHandler.SwipeSettings());
        rateController = new SwipeRateController(this.container, this.swipeIcon, getContext());
        rateListener = listener;
        swipeableIcon.setOnTouchListener(this);
    }

    /**
     * Maps a rate to an icon x, then lets the controller snap it as though a drag ended there.
     * With 1 px per dp and a width of 330: widthRate is 300, rate 7 gives 210, and x becomes 218.
     */
    public void showRate(int rate) {

        int integerSelectedRate = rate;
        int widthRate = getWidth() - dpToPx(30);
        float rateWidth = integerSelectedRate * widthRate / 10.0F;
        float newX = rateWidth + dpToPx(8);
        SwipeRateController.SwipePosition targetRate = new SwipeRateController.SwipePosition(newX, 0.0F);
        rateController.setEventX(targetRate.x);

        // Calling onActionUp after setEventX reuses the release logic to turn the raw x into a
        // valid snapped position.
        SwipeRateController.SwipePosition safeTargetRate = rateController.onActionUp();
        // The old width has to be read before trackRect is replaced, because the animation
        // interpolates from it.
        float beforeTrackWidth = trackRect.width();
        trackRect = rateController.getTrackRect(safeTargetRate, getHeight());
        float trackWidth = trackRect.width();
        // A negative snapped x is clamped to 0 so the icon never animates left of the start.
        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(swipeIcon, PropertyValuesHolder.ofFloat("translationX",
                safeTargetRate.x > 0 ? safeTargetRate.x : 0)).setDuration(400);
        animation.addUpdateListener(animator -> updateTrackOnRate(trackWidth, beforeTrackWidth, animator));
        animation.start();
        // Stores the clamped x so the controller's next calculation starts from where the icon
        // ends.
        rateController.setEventX(safeTargetRate.x > 0 ? safeTargetRate.x : 0);
    }


    /**
     * Requests the icon's layout so the new translation shows, then hands the animated fraction to
     * updateTrack.
     */
    public final void updateTrackOnRate(float trackWidth, float beforeTrackWidth, ValueAnimator animation) {
        swipeIcon.requestLayout();
        float ratio = animation.getAnimatedFraction();
        updateTrack(ratio, trackWidth, beforeTrackWidth);
    }


    public final void updateTrackOnSwipe(float currentTrackWidth, float beforeTrackWidth, ValueAnimator animation) {
        swipeIcon.requestLayout();
        float ratio = animation.getAnimatedFraction();
        updateTrack(ratio, currentTrackWidth, beforeTrackWidth);

    }

    /**
     * Any locale string other than exactly "en" becomes "fa"; for example "en_US" also maps to
     * "fa".
     */
    public final void initialize() {
        language = getResources().getConfiguration().locale.toString();
        if (!language.equals("en")) {
            language = "fa";
        }
        backgroundPaint = new Paint();
        fillPaint = new Paint();
        tickPaint = new Paint();
        labelPaint = new Paint();
        textPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(getContext(), Colors.blue_rate_trip));
        backgroundPaint.setColor(getResources().getColor(Colors.rate_trip_view_background));
        labelPaint.setColor(getResources().getColor(Colors.grey));
        textPaint.setColor(getResources().getColor(Colors.black));
        tickPaint.setColor(getResources().getColor(Colors.grey));


        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));

        textPaint.setTypeface(TypefaceUtils.load(getResources().getAssets(), "fonts/Dana-Bold.ttf"));
        labelPaint.setTypeface(TypefaceUtils.load(getResources().getAssets(), "fonts/Dana-Medium.ttf"));
        // Starts empty, so the first animated change grows the track from width 0.
        trackRect = new RectF(0, 0, 0, 0);
        // The view listens to its own touches; onTouch tells them apart from icon touches by id.
        setOnTouchListener(this);
    }

    /**
     * The order of calls matters: background, ticks and labels go first, and the filled track is
     * painted over them.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(rateController.getBackgroundRect(getHeight(), getWidth()),
                dpToPx(12), dpToPx(12), backgroundPaint);
        drawTicks(canvas);
        drawLabels(canvas);
        canvas.drawRoundRect(trackRect,
                dpToPx(12), dpToPx(12), fillPaint);
    }

    /**
     * Draws 11 dots at i * widthSection / 10 + 16 dp. With 1 px per dp and a width of 330,
     * widthSection is 300, and dot 5 lands at 150 + 16 = 166, 9 dp below the vertical center.
     */
    public final void drawTicks(Canvas canvas) {
        float startX = dpToPx(8);
        float startY = (getHeight() / 2f) - dpToPx(3);
        int widthSection = getWidth() - dpToPx(30);
        int ticks = 10;
        // Eleven ticks, one for each rate from 0 to 10.
        ticks = ticks + 1;
        for (int i = 0; i < ticks; i++) {
            float newWidth = (i * widthSection) / 10f;
            canvas.drawCircle(
                    newWidth + startX + dpToPx(8),
                    startY + dpToPx(12),
                    dpToPx(3),
                    tickPaint
            );
        }
    }

    /**
     * Reads the current rate on every draw and vibrates for 10 ms whenever it differs from the
     * rate of the previous draw.
     */
    public final void drawLabels(Canvas canvas) {
        int totalRate = 10;
        int width = getWidth() - dpToPx(36);
        int rate = rateController.getRate();
        if (rate != lastRate && lastRate != -1) {
            IntentsKt.vibrate(getContext(), 10L);
        }
        lastRate = rate;
        // An end label is skipped when the selected rate sits at that end, so the number is not
        // drawn twice.
        if (rate != 0)
            drawEndLabel(width, 0, canvas);
        if (rate != 10)
            drawEndLabel(width, totalRate, canvas);
        drawSelectedRate(width, rate, canvas);
    }


    /**
     * Returns the left x of a label. With a width of 300 and rate 10 it gives 300 + 12 = 312 px
     * when 1 dp equals 1 px.
     */
    public final float positionForRate(int totalWidth, int rate) {
        return (rate * totalWidth) / 10.0F + dpToPx(12);
    }

    public final void drawSelectedRate(int width, int rate, Canvas canvas) {
        float newWidth = positionForRate(width, rate);
        float newHeight = getHeight() / 2f;
        // Formatting with the stored Locale lets the digits follow the chosen language.
        String placeHolderText = String.format(new Locale(language), "%d", rate);
        // The selected number uses the bold 18 sp paint, drawn 11 dp above center; end labels sit
        // 12 dp above it.
        canvas.drawText(placeHolderText, newWidth, newHeight - dpToPx(11), textPaint);
    }

    public final void drawEndLabel(int width, int rate, Canvas canvas) {
        float newWidth = positionForRate(width, rate);
        float newHeight = getHeight() / 2f;
        String placeHolderText = String.format(new Locale(language), "%d", rate);
        canvas.drawText(placeHolderText, newWidth, newHeight - dpToPx(12), labelPaint);
    }

    /**
     * Returns true for every event, so this listener consumes all touches it receives.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == Ids.swipeRateTripView) {
            handleRateClick(event);
        } else if (v.getId() == Ids.swipeRateTripViewSwipeableIcon) {
            handleSwipe(event, v);
        }
        return true;
    }


    /**
     * Acts only on ACTION_DOWN; the controller turns the touch position into a snapped target.
     */
    public final void handleRateClick(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                SwipeRateController.SwipePosition targetRate = rateController.onRateClicked(event);
                float beforeTrackWidth = trackRect.width();
                trackRect = rateController.getTrackRect(targetRate, getHeight());
                float trackWidth = trackRect.width();
                ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(swipeIcon, PropertyValuesHolder.ofFloat("translationX",
                        targetRate.x > 0 ? targetRate.x : 0)).setDuration(400);
                animation.addUpdateListener(animator -> updateTrackOnSwipe(trackWidth, beforeTrackWidth, animator));
                animation.start();
                rateController.setEventX(targetRate.x > 0 ? targetRate.x : 0);
                // The listener fires as soon as the finger touches down, while the animation is
                // still running.
                rateListener.onRateSelected(rateController.getRate());
                break;
            }
        }
    }


    public Integer getRate() {
        return rateController.getRate();
    }

    public final void handleSwipe(MotionEvent event, View v) {
        if (eventListener != null) {
            eventListener.swipeEventChanged(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gestureHandler.onActionDown(event);
                rateController.onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move is applied only when the gesture handler accepts it; otherwise the icon
                // and track stay put.
                if (gestureHandler.onActionMove(event)) {
                    SwipeRateController.SwipePosition movePosition = rateController.onActionMove(event);
                    v.setX(movePosition.x);
                    v.setY(movePosition.y);
                    v.requestLayout();
                    swipeIcon.setX(movePosition.x);
                    swipeIcon.setY(movePosition.y);
                    swipeIcon.requestLayout();
                    // During a drag the track follows the icon's x directly, without animation.
                    updateTrackWidth(movePosition.x);
                }
                break;
            case MotionEvent.ACTION_UP:
                SwipeRateController.SwipePosition targetRate = rateController.onActionUp();
                // On release the icon animates to the controller's snapped x.
                ObjectAnimator swipeIconBackAnimator = ObjectAnimator.ofPropertyValuesHolder(v, PropertyValuesHolder.ofFloat("translationX",
                        targetRate.x)).setDuration(400);
                swipeIconBackAnimator.addUpdateListener(animator -> requestLayoutOnUpdate(v, animator));
                swipeIconBackAnimator.start();
                rateListener.onRateSelected(rateController.getRate());
                // The track jumps to the snapped x at once while the icon is still animating
                // toward it.
                updateTrackWidth(targetRate.x);
                break;
        }
    }


    /**
     * Makes the track's right edge x + 16 dp; an x of 0 or less empties the track. The rect runs
     * from 4 dp above center to 4 dp above the bottom.
     */
    public final void updateTrackWidth(float x) {
        if (x > 0) {
            trackRect = new RectF(0, (float) (getHeight() / 2.0) - dpToPx(4), x + dpToPx(16), (float) (getHeight()) - dpToPx(4));
        } else {
            trackRect = new RectF(0, 0, 0, 0);
        }

        invalidate();
    }

    // Moves the track end from its previous width towards the new width while the animation runs.
    public final void updateTrack(float ratio, float trackWidth, float beforeTrackWidth) {
        float value;
        // The last frame lands exactly on trackWidth. Earlier frames interpolate toward trackWidth.
        // With before = 100, trackWidth = 300 and ratio 0.5: 100 + 0.5 * 200 =
        // 200.
        if (ratio == 1) {
            value = trackWidth;
        } else {
            value = beforeTrackWidth + ratio * (trackWidth - beforeTrackWidth);
        }
        // Uses the same vertical span as updateTrackWidth, but the interpolated value itself is
        // the right edge, with no 16 dp offset.
        trackRect = new RectF(0, (float) (getHeight() / 2.0) - dpToPx(4), value, (float) getHeight() - dpToPx(4));
        invalidate();
    }

    /**
     * Update listener for the release animation; it requests the view's layout on every frame.
     */
    public static void requestLayoutOnUpdate(View view, ValueAnimator animator) {
        view.requestLayout();
    }

    /**
     * The scale is the physical horizontal dpi divided by 160. For example, an xdpi of 320 gives a
     * factor of 2, so 12 dp becomes 24 px.
     */
    public final int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float newValue = displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(dp * newValue);
    }
}
