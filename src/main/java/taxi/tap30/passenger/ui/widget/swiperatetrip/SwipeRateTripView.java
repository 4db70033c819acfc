/*
 * Draws a horizontal 0–10 rating slider and lets the user set the rate, either by tapping the
 * slider or by dragging a separate icon. onDraw paints a rounded track, eleven tick dots, the end
 * labels, a bold label for the current rate and a coloured progress bar on top. Both kinds of
 * touch go through a RateSliderController that turns touch positions into points and rates; the
 * resulting x positions the icon and sets the width of progressRect, which later redraws paint.
 * setViews must run before the view is drawn or touched, because it creates rateController,
 * swipeTouchHelper and swipeIcon, and onDraw and both touch paths use them.
 */
package taxi.tap30.passenger.ui.widget.swiperatetrip;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import swiperate.RateSliderController;
import swiperate.RateSliderController.RatePoint;
import swiperate.RatingColorResolver;
import swiperate.SwipeTouchHelper;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.Locale;

import taxi.tap30.passenger.R;

/**
 * Serves as touch listener both for itself and for the icon given to setViews, and onTouch tells
 * the two apart by view id.
 */
public class SwipeRateTripView extends View implements View.OnTouchListener {


    /**
     * Holds the bar that onDraw paints last. Touch and animation code replace it rather than
     * mutate it.
     */
    public RectF progressRect;
    public Paint trackPaint;
    public Paint tickPaint;
    public Paint labelPaint;
    public Paint progressPaint;
    public Paint boldTextPaint;
    public SwipeTouchHelper swipeTouchHelper;
    public SwipeEventListener eventListener;
    public ImageView swipeIcon;
    public RateSelectionListener rateSelectionListener;
    public String locale;
    public ViewGroup container;
    /**
     * Starts empty and is replaced by setRatingColors or showRate. It is passed to
     * RatingColorResolver to pick the progress colour for the current rate.
     */
    public SparseArray<String> ratingColors = new SparseArray<>();
    public RateSliderController rateController;


    public SwipeRateTripView(Context context) {
        super(context);init();
    }

    public SwipeRateTripView(Context context, AttributeSet attrs) {
        super(context, attrs);init();
    }

    public SwipeRateTripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);init();
    }

    public final void init() {
        // Any locale string other than exactly "en", including "en_US", is turned into "fa". The
        // labels format their digits with this value.
        locale = getResources().getConfiguration().locale.toString();
        if (!this.locale.equals("en"))
            this.locale = "fa";
        this.trackPaint = new Paint();
        this.progressPaint = new Paint();
        this.tickPaint = new Paint();
        this.labelPaint = new Paint();
        this.boldTextPaint = new Paint();

        this.trackPaint.setColor(getResources().getColor(R.color.light_grey));
        this.labelPaint.setColor(getResources().getColor(R.color.grey));
        this.boldTextPaint.setColor(getResources().getColor(R.color.black));
        this.tickPaint.setColor(getResources().getColor(R.color.grey));
        this.boldTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        this.labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        this.boldTextPaint.setTypeface(TypefaceUtils.load(getResources().getAssets(), "fonts/IRANSans_Bold.ttf"));
        this.labelPaint.setTypeface(TypefaceUtils.load(getResources().getAssets(), "fonts/IRANSans_Medium.ttf"));
        // Starts zero-sized, so nothing is drawn before the first touch, and the first animation
        // grows the bar from width 0.
        progressRect = new RectF(0, 0, 0, 0);

        setOnTouchListener(this);
    }

    public Integer getRate() {
        return rateController.getRate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Drawing order matters: track, then ticks and labels, then the progress bar over them.
        canvas.drawRoundRect(rateController.getTrackRect(height,width), dpToPx(12),
                dpToPx(12), trackPaint);
        drawTicks(canvas);
        drawLabels(canvas);
        canvas.drawRoundRect(progressRect, dpToPx(12),
                dpToPx(12), progressPaint);
    }


    public final void drawTicks(Canvas canvas) {
        // Spreads eleven dots (i = 0..10) over the width less 30dp, each shifted right by 8dp
        // padding plus another 8dp. With 1px per dp and width 330, usable width is 300, so i = 5
        // sits at 150 + 16 = 166.
        int width = getWidth() - dpToPx(30);
        int padding = dpToPx(8);
        for (int i = 0; i <= 10; i++) {
            float x = i * width / 10f + padding;
            float y = getHeight() / 2f - dpToPx(2);
            canvas.drawCircle(x + dpToPx(8), y + dpToPx(12), dpToPx(3), tickPaint);
        }
    }

    public final void drawLabels(Canvas canvas) {
        // Labels use a 36dp inset, unlike the 30dp used for ticks, and tickPosition adds its own
        // 12dp offset.
        int w = getWidth() - dpToPx(36);
        int value = rateController.getRate();
        // An end label is skipped when the current rate equals it, so only the bold current label
        // is drawn there.
        if (value != 0)
            drawLabel(w, 0, canvas);
        if (value != 10)
            drawLabel(w, 10, canvas);
        drawCurrentLabel(w, value, canvas);
    }

    public final void drawLabel(int w, int i, Canvas canvas) {
        float x = tickPosition(i, w);
        float y = getHeight() / 2f;

        // Formatting with the "fa" locale makes %d use that locale's digits instead of ASCII
        // digits.
        canvas.drawText(String.format(new Locale(this.locale), "%d", i), x, y - dpToPx(12), labelPaint);
    }

    public final float tickPosition(int i, int w) {
        // With w = 300 and 1px per dp, i = 5 gives 150 + 12 = 162.
        return i * w / 10f + dpToPx(12);
    }

    public final void drawCurrentLabel(int w, int value, Canvas canvas) {
        float x = tickPosition(value, w);
        float y = getHeight() / 2f;
        canvas.drawText(String.format(new Locale(this.locale), "%d", value), x, y - dpToPx(11), boldTextPaint);
    }

    public final int dpToPx(int dp) {
        // Scales by the screen's horizontal physical dpi over 160, not by the density bucket. With
        // xdpi 320, 12dp becomes 24px.
        return Math.round(dp * (getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.swiperatetripview_ratetrip) {
            handleRateTouch(event);
        } else if (v.getId() == R.id.imageview_ratetripquestion_swipeableicon) {
            handleSwipe(event, v);
        }

        // Always consumes the event, so the following MOVE and UP events of the gesture keep
        // arriving here.
        return true;
    }

    public final void handleRateTouch(MotionEvent event) {
        // The slider reacts only to the initial press; it moves to the tapped point and ignores
        // dragging on the slider itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            RatePoint newPoint = rateController .onRateClicked(event);
            // The old width must be read before progressRect is replaced, so that the animation
            // can run from it to the new width.
            float beforeWidth = progressRect.width();
            progressRect = rateController.getProgressRect(newPoint,getHeight());
            float afterWidth = progressRect.width();
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    swipeIcon,
                    PropertyValuesHolder.ofFloat("translationX", newPoint.x > 0 ? newPoint.x : 0))
                    .setDuration(400);
            animator.addUpdateListener(updated -> {
                        swipeIcon.requestLayout();
                        animateProgress(updated.getAnimatedFraction(), afterWidth,
                                beforeWidth);

                    });
            animator.start();
            rateController.setEventX(newPoint.x > 0 ? newPoint.x : 0);
            // The listener is told the new rate right away, not when the 400ms animation ends.
            rateSelectionListener.onRateSelected(rateController.getRate());
        }

    }

    public final void animateProgress(float fraction, float afterWidth,
                                 float beforeWidth) {
        // Eases from beforeWidth toward afterWidth and lands on afterWidth exactly on the last
        // frame. With before 100 and after 300, fraction 0.5 gives 200 and fraction 1 gives 300.
        float width = fraction == 1 ? afterWidth : beforeWidth +  fraction * (afterWidth - beforeWidth);

        // The colour is looked up again on every frame from the controller's current rate.
        progressPaint.setColor(RatingColorResolver.getColor(rateController.getRate(), ratingColors));

        // The bar runs from 4dp above mid-height to 4dp above the bottom. getHeight() / 2 uses
        // integer division.
        progressRect = new RectF(0, getHeight() / 2 - dpToPx(4), width, getHeight() - dpToPx(4));
        invalidate();
    }

    public final void handleSwipe(MotionEvent event, View v) {
        // eventListener is optional and sees each raw icon event before the slider handles it.
        if (eventListener != null) {
            eventListener.swipeEventChanged(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                swipeTouchHelper.onActionDown(event);
                rateController.onActionDown(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A move is applied only when the touch helper accepts it; rejected moves leave
                // the icon and the bar unchanged.
                if (swipeTouchHelper.onActionMove(event)) {
                    RatePoint point = rateController.onActionMove(event);
                    v.setX(point.x);
                    v.setY(point.y);
                    v.requestLayout();
                    swipeIcon.setX(point.x);
                    swipeIcon.setY(point.y);
                    swipeIcon.requestLayout();
                    updateProgressWidth(point.x);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // On release the controller gives the final point, and the icon animates its
                // translationX there over 400ms while the bar jumps straight to it.
                RatePoint point = rateController.onActionUp();
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                        v,
                        PropertyValuesHolder.ofFloat("translationX", point.x))
                        .setDuration(400);
                animator.addUpdateListener(updated -> v.requestLayout());
                animator.start();
                rateSelectionListener.onRateSelected(rateController.getRate());
                updateProgressWidth(point.x);
                break;
            }
        }
    }

    public final void updateProgressWidth(float x) {
        progressPaint.setColor(RatingColorResolver.getColor(rateController.getRate(), ratingColors));
        if(x > 0) {
            // The bar extends 16dp past the icon's x, so x = 100 at 1px per dp gives a right edge
            // at 116.
            progressRect = new RectF(0, getHeight() / 2 - dpToPx(4), x + dpToPx(16), getHeight() - dpToPx(4));
        } else {
            // When x is 0 or less, the bar becomes empty and is hidden rather than drawn with zero
            // width.
            progressRect = new RectF(0, 0, 0, 0);
        }
        invalidate();
    }

    public void setEventListener(SwipeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface SwipeEventListener {
        void swipeEventChanged(MotionEvent event);
    }

    public void setRatingColors(SparseArray<String> ratingColors) {
        this.ratingColors = ratingColors;
    }

    /**
     * Must be called before the view is drawn or touched. It builds the touch helper and the
     * controller around the given container and icon, and routes the icon's touches back to
     * onTouch.
     */
    public void setViews(ViewGroup container, ImageView swipeIcon,
                         RateSelectionListener rateSelectionListener) {
        this.swipeIcon = swipeIcon;
        this.container = container;
        swipeTouchHelper = new SwipeTouchHelper(container, swipeIcon, new SwipeTouchHelper.SwipeCallbackAdapter());
        rateController = new RateSliderController(container, swipeIcon,this.getContext());
        this.rateSelectionListener = rateSelectionListener;
        swipeIcon.setOnTouchListener(this);
    }

    /**
     * Shows a given rate without a touch. The rate is mapped onto the tick grid, then settled
     * through onActionUp and animated the same way as a tap, but rateSelectionListener is not
     * called.
     */
    public void showRate(int rate, SparseArray<String> ratingColors) {
        setRatingColors(ratingColors);
        int fullWidth = getWidth() - dpToPx(30);
        // Uses the same grid as drawTicks: with width 330, 1px per dp and rate 7, x = 7 × 300 / 10
        // + 8 = 218.
        RatePoint target = new RatePoint(rate * fullWidth / 10f + dpToPx(8), 0f);
        rateController.setEventX(target.x);
        RatePoint newPoint = rateController.onActionUp();

        float beforeW = progressRect.width();
        progressRect = rateController.getProgressRect(newPoint,getHeight());
        float afterW = progressRect.width();
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                swipeIcon,
                PropertyValuesHolder.ofFloat("translationX", newPoint.x > 0 ? newPoint.x : 0))
                .setDuration(400);
        animator.addUpdateListener(updated -> {
                    swipeIcon.requestLayout();
                    animateProgress(updated.getAnimatedFraction(), afterW,
                            beforeW);
                });
        animator.start();

        rateController.setEventX(newPoint.x > 0 ? newPoint.x : 0);
    }

    public interface RateSelectionListener {
        void onRateSelected(int rate);
    }
}
