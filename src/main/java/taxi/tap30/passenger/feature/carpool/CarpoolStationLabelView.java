/*
 * A FrameLayout that paints its own background: a white rounded rectangle with a small pointer
 * under its bottom centre, and a pale green disc with a green dot beneath the pointer tip. Its
 * bottom padding reserves room for the pointer and the disc so children stay inside the rectangle.
 * buildPath makes the outline and paints, first in the constructor while width and height are
 * still zero and again from onSizeChanged with the real size. onDraw then paints them, and the
 * children are drawn afterwards on top.
 */
package taxi.tap30.passenger.feature.carpool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.main.common.utils.DimensionUtils;
import app.main.passenger.features.carpool.CarpoolColors;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarpoolStationLabelView extends FrameLayout {
	/**
	 * Corner radius is 6 dp, pointer allowance 18 dp and bottom offset 4 dp. The last two feed
	 * both the bottom padding and the pointer tip position.
	 */
	public final int cornerRadius;
	public final int pointerHeight;
	public final int bottomOffset;
	public Path labelPath;
	public Paint backgroundPaint;
	public Paint bigCirclePaint;
	public Paint innerCirclePaint;

	public CarpoolStationLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
								   DefaultConstructorMarker marker) {
		this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
	}

	public CarpoolStationLabelView(Context context,
								   AttributeSet attrs,
								   int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkNotNullParameter(context, "context");
		this.cornerRadius = DimensionUtils.getDp(6);
		this.pointerHeight = DimensionUtils.getDp(18);
		this.bottomOffset = DimensionUtils.getDp(4);
		// -2 is WRAP_CONTENT for both dimensions; a parent that adds this view with its own params
		// replaces them.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
		// Bottom padding is 8 + 4 + 18 = 30 dp. The rectangle ends at that padding, and everything
		// below it holds the pointer and the disc.
		this.setPadding(0, 0, 0, DimensionUtils.getDp(8) + this.bottomOffset + this.pointerHeight);
		Unit unit = Unit.INSTANCE;
		this.setLayoutParams(params);
		// Building at size zero makes the path and paints non-null before the first onSizeChanged,
		// so an early onDraw does not throw.
		this.buildPath(this.getWidth(), this.getHeight());
		// ViewGroups skip onDraw by default; clearing willNotDraw makes onDraw run.
		this.setWillNotDraw(false);
	}

	/**
	 * Builds the rounded label outline with a pointer at the bottom center, and the paints used to draw it.
	 */
	public final void buildPath(int w, int h) {
		Path path = new Path();
		// Worked example with h = 100 dp: the rectangle bottom is at 70 dp, and this start point,
		// the pointer tip, is at 100 − 4 − 18 = 78 dp. The base corners sit 8 dp either side of
		// the centre, so the pointer is 16 dp wide and 8 dp tall.
		path.moveTo((float) w / (float) 2, (float) h - (float) this.bottomOffset - (float) this.pointerHeight);
		path.lineTo((float) w / (float) 2 - (float) DimensionUtils.getDp(8),
				(float) h - (float) this.getPaddingBottom());
		path.lineTo((float) this.cornerRadius, (float) h - (float) this.getPaddingBottom());
		// Each corner is a 90° arc in a square twice the corner radius wide. The outline runs
		// leftwards along the bottom, up the left side, across the top and down the right side.
		path.arcTo(new RectF(0.0F, (float) h - (float) this.getPaddingBottom() - (float) this.cornerRadius * 2.0F,
				(float) this.cornerRadius * 2.0F,
				(float) h - (float) this.getPaddingBottom()), 90.0F, 90.0F);
		path.lineTo(0.0F, (float) this.cornerRadius);
		path.arcTo(new RectF(0.0F, 0.0F, (float) this.cornerRadius * 2.0F,
				(float) this.cornerRadius * 2.0F), 180.0F,
				90.0F);
		path.lineTo((float) w - (float) this.cornerRadius, 0.0F);
		path.arcTo(new RectF((float) w - (float) this.cornerRadius * 2.0F, 0.0F, (float) w,
				(float) this.cornerRadius * 2.0F), 270.0F,
				90.0F);
		// getPaddingBottom is read on every build, so the rectangle follows the current bottom
		// padding.
		path.lineTo((float) w, (float) h - (float) this.getPaddingBottom() - (float) this.cornerRadius);
		path.arcTo(new RectF((float) w - (float) this.cornerRadius * 2.0F,
				(float) h - (float) this.getPaddingBottom() - (float) this.cornerRadius * 2.0F,
				(float) w, (float) h - (float) this.getPaddingBottom()), 0.0F, 90.0F);
		path.lineTo(((float) w / (float) 2) + (float) DimensionUtils.getDp(8),
				(float) h - (float) this.getPaddingBottom());
		path.lineTo((float) w / (float) 2, (float) h - (float) this.bottomOffset - (float) this.pointerHeight);
		Unit unit = Unit.INSTANCE;
		this.labelPath = path;
		// All three paints are recreated on every build.
		Paint whitePaint = new Paint();
		whitePaint.setColor(ContextCompat.getColor(this.getContext(), CarpoolColors.white));
		whitePaint.setAntiAlias(true);
		this.backgroundPaint = whitePaint;
		Paint fadedGreenPaint = new Paint();
		fadedGreenPaint.setColor(withAlpha(ContextCompat.getColor(this.getContext(), CarpoolColors.carpool_green),
				0.1F));
		fadedGreenPaint.setAntiAlias(true);
		this.bigCirclePaint = fadedGreenPaint;
		Paint greenPaint = new Paint();
		greenPaint.setColor(ContextCompat.getColor(this.getContext(), CarpoolColors.carpool_green));
		greenPaint.setAntiAlias(true);
		this.innerCirclePaint = greenPaint;
	}

	/**
	 * Replaces the colour's alpha with 255 × alpha truncated to int, discarding the input alpha;
	 * for 0.1 that is 25.5, giving 25.
	 */
	public final int withAlpha(int color, float alpha) {
		return Color.argb((int) ((float) 255 * alpha), Color.red(color), Color.green(color),
				Color.blue(color));
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Unit unit = Unit.INSTANCE;
		// Rebuilt on each size change so the outline matches the new width and height.
		this.buildPath(w, h);
	}

	@Override
	public void onDraw(Canvas c) {
		// A null canvas skips the custom drawing, but super.onDraw is still called.
		if (c != null) {
			Canvas canvas = c;
			Path path = this.labelPath;
			if (this.labelPath == null) {
				Intrinsics.throwUninitializedPropertyAccessException("path");
				path = null;
			}

			Paint paint = this.backgroundPaint;
			if (this.backgroundPaint == null) {
				Intrinsics.throwUninitializedPropertyAccessException("paint");
				paint = null;
			}

			canvas.drawPath(path, paint);
			float centerX = (float) this.getWidth() / (float) 2;
			// With h = 100 dp, the disc centre is at 91 dp with radius 9 dp, spanning 82 to 100
			// dp, which is 4 dp below the pointer tip at 78 dp. The 2 dp dot shares that centre.
			float centerY = (float) this.getHeight() - DimensionUtils.getDp(9);
			float radius = DimensionUtils.getDp(9);
			paint = this.bigCirclePaint;
			if (this.bigCirclePaint == null) {
				Intrinsics.throwUninitializedPropertyAccessException("bigCirclePaint");
				paint = null;
			}

			canvas.drawCircle(centerX, centerY, radius, paint);
			float innerCenterX = (float) this.getWidth() / (float) 2;
			centerY = (float) this.getHeight() - DimensionUtils.getDp(9);
			radius = DimensionUtils.getDp(2);
			paint = this.innerCirclePaint;
			if (this.innerCirclePaint == null) {
				Intrinsics.throwUninitializedPropertyAccessException("innerCirclePaint");
				paint = null;
			}

			canvas.drawCircle(innerCenterX, centerY, radius, paint);
			Unit unit = Unit.INSTANCE;
		}

		// Runs after the custom shapes; the children are drawn later in dispatchDraw, on top of
		// them.
		super.onDraw(c);
	}
}
