/*
 * Draws a rounded light-grey bar across the lower half of the view, with a scale of eleven grey
 * dots for rates 0 to 10 and numbers over the even ones. Each constructor builds both paints
 * through initPaints, and onDraw and drawScale read them. A touch-down turns its x position into a
 * rate and passes it, with the event, to the registered RateClickListener. dispose removes that
 * listener.
 */
package taxi.tap30.passenger.ui.widget.ratetrip;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import app.ui.view.DimensionUtils;

import taxi.tap30.passenger.R;

public final class RateTripView extends View {
    /**
     * A lazily created map from view id to view. _$_findCachedViewById fills it and
     * _$_clearFindViewByIdCache empties it.
     */
    public HashMap _$_findViewCache;
    public Paint paint;
    public Paint recPaint;
    /**
     * Reset to the lower half of the view on each draw instead of being allocated per frame.
     */
    public RectF rect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    public RateClickListener rateClickListener;


    /**
     * paint serves both the dots and their labels, and recPaint the background bar. Both must
     * exist before the first draw, and every constructor calls this method to ensure that.
     */
    public final void initPaints() {
        this.paint = new Paint();
        Paint currentPaint = this.paint;
        if (currentPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paint");
        }

        currentPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.grey));
        currentPaint = this.paint;
        if (currentPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paint");
        }

        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        currentPaint.setTypeface(TypefaceUtils.load(resources.getAssets(), "fonts/IRANSans_Medium.ttf"));
        currentPaint = this.paint;
        if (currentPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paint");
        }

        resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // The value 14 is converted through the display metrics and truncated to a whole pixel
        // count before it is set.
        currentPaint.setTextSize((float) ((int) TypedValue.applyDimension(2, (float) 14, resources.getDisplayMetrics())));
        this.recPaint = new Paint();
        currentPaint = this.recPaint;
        if (currentPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recPaint");
        }

        currentPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.light_grey));
    }

    public final void dispose() {
        this.rateClickListener = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        // The top edge is half the height under integer division, so for a height of 101 the bar
        // spans 50 to 101.
        this.rect.set(0.0F, (float) (this.getHeight() / 2), (float) this.getWidth(), (float) this.getHeight());
        RectF background = this.rect;
        float radiusX = (float) DimensionUtils.getDp(12);
        float radiusY = (float) DimensionUtils.getDp(12);
        Paint rectPaint = this.recPaint;
        if (rectPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recPaint");
        }

        canvas.drawRoundRect(background, radiusX, radiusY, rectPaint);
        this.drawScale(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only action code 0, MotionEvent's ACTION_DOWN, reports a rate.
        if (event.getAction() == 0) {
            // The width is split into 11 equal cells, one per rate from 0 to 10
            int point = (int) (event.getX() / (float) this.getWidth() * (float) (10 + 1));
            if (this.rateClickListener != null) {
                RateClickListener listener = this.rateClickListener;
                if (listener == null) {
                    Intrinsics.throwNpe();
                }

                // For a width of 1100 and a touch at x 550, 550 / 1100 * 11 = 5.5, which truncates
                // to rate 5.
                listener.onRateClicked(point, event);
            }
        }

        // The rate is reported before View's default handling runs, and the default handling's
        // result is what gets returned.
        return super.onTouchEvent(event);
    }

    public final void setOnRateClickListener(RateClickListener onRateClickListener) {
        // A null listener throws, so use dispose to clear it.
        Intrinsics.checkParameterIsNotNull(onRateClickListener, "onRateClickListener");
        this.rateClickListener = onRateClickListener;
    }

    public RateTripView(Context context) {
        super(context);
        this.initPaints();
    }

    public RateTripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints();
    }

    public RateTripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initPaints();
    }

    // Draws a dot for each rate from 0 to 10 and labels every even one
    public final void drawScale(Canvas canvas) {
        // Dots are spread over the width minus 24 dp, each offset by 8 dp. If getDp(24) is 24,
        // getDp(8) is 8 and the width is 344, lineWidth is 320, and dot 3 sits at 3 * 320 / 10 + 8
        // = 104 before its further 3 dp shift.
        byte maxRate = 10;
        int lineMargin = DimensionUtils.getDp(24);
        int scaleHeight = this.getHeight();
        int lineWidth = this.getWidth() - lineMargin;
        int firstPointMargin = DimensionUtils.getDp(8);
        byte startPoint = 0;
        if (startPoint <= maxRate) {
            int i = startPoint;

            byte divisor = 2;

            while (true) {
                // The product is divided by 10 in integer arithmetic before the float conversion,
                // so fractional positions are truncated.
                float cx = (float) (i * lineWidth / maxRate + firstPointMargin);
                // cy is the vertical middle. Dots sit 14 dp below it and labels 8 dp above it.
                float cy = (float) scaleHeight / divisor;
                float circleX = cx + (float) DimensionUtils.getDp(3);
                float circleY = cy + (float) DimensionUtils.getDp(14);
                float radius = (float) DimensionUtils.getDp(3);
                Paint circlePaint = this.paint;
                if (circlePaint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paint");
                }

                canvas.drawCircle(circleX, circleY, radius, circlePaint);
                if (i % 2 == 0) {
                    Resources resources = this.getResources();
                    Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
                    // Only a locale string exactly equal to en keeps English formatting. Any other
                    // string, including one with a country part such as en_US, formats digits with
                    // the fa locale.
                    String locaName = resources.getConfiguration().locale.toString();
                    Intrinsics.checkExpressionValueIsNotNull(locaName, "resources.configuration.locale.toString()");

                    if (!Intrinsics.areEqual(locaName, "en")) {
                        locaName = "fa";
                    }

                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    Locale loc = new Locale(locaName);
                    String format = "%d";
                    Object[] args = new Object[]{i};
                    String text = String.format(loc, format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
                    float x = cx - (float) DimensionUtils.getDp(1);
                    float y = cy - (float) DimensionUtils.getDp(8);
                    Paint textPaint = this.paint;
                    if (textPaint == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paint");
                    }

                    canvas.drawText(text, x, y, textPaint);
                }

                // The loop exits after drawing rate 10, so it draws eleven dots and six labels: 0,
                // 2, 4, 6, 8 and 10.
                if (i == maxRate) {
                    break;
                }

                ++i;
            }
        }

    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * A null result from findViewById is stored too, but get then returns null again, so the
     * lookup is repeated on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * point is the rate derived from the touch position in onTouchEvent, and event is the
     * touch-down that produced it.
     */
    public interface RateClickListener {
        void onRateClicked(int point, MotionEvent event);
    }
}
