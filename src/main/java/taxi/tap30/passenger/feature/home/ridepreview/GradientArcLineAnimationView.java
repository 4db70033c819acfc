/*
 * A view that draws an animated route through a list of screen points: a curved arc and a straight
 * polyline under it. updatePoints builds both paths and sets the paint colors. updateProgress and
 * updateBreathing store an animation fraction, switch between grow and breathing modes, and
 * invalidate. draw then cuts the leading part of each path by that fraction and strokes it.
 * updatePoints must run with at least two points before anything is drawn.
 */
package taxi.tap30.passenger.feature.home.ridepreview;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader.TileMode;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import resource.ResourceUtils;

public final class GradientArcLineAnimationView extends View {
    public HashMap _$_findViewCache;
    /**
     * True after updateBreathing and false after updateProgress. It selects which of the two
     * fractions below draw uses.
     */
    public boolean breathing;
    public float breathingProgress;
    /**
     * The fraction of each path's length that is drawn in grow mode. At 0.5, half of the arc and
     * half of the polyline are shown.
     */
    public float progress;
    /**
     * Starts true, but the paths start empty, so nothing visible is drawn until updatePoints
     * succeeds.
     */
    public boolean hasPoints = true;
    public final Path actualFirstPath = new Path();
    public final Path actualShadow = new Path();
    public final Path arcPath = new Path();
    public final Paint arcPaint;
    public final Path linePath = new Path();
    public final Paint endPaint;
    public final Paint firstPaint;
    public final PathMeasure pathMeasure;
    public final Paint secondPaint;
    public final Paint shadowPaint;

    public GradientArcLineAnimationView(Context context) {
        this(context, null, 0, 6, null);
    }

    public GradientArcLineAnimationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * All five paints start as opaque black, round-capped 4dp strokes. Only the shadow paint turns
     * off anti-aliasing. updatePoints later replaces the colors.
     */
    public GradientArcLineAnimationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ViewCompat.setElevation(this, ResourceUtils.getDp(4));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ResourceUtils.getDp(4));
        paint.setStrokeCap(Cap.ROUND);
        paint.setStrokeJoin(Join.ROUND);
        paint.setColor(-16777216);
        paint.setStyle(Style.STROKE);
        this.firstPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ResourceUtils.getDp(4));
        paint.setStrokeCap(Cap.ROUND);
        paint.setStrokeJoin(Join.ROUND);
        paint.setColor(-16777216);
        paint.setStyle(Style.STROKE);
        this.endPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ResourceUtils.getDp(4));
        paint.setStrokeCap(Cap.ROUND);
        paint.setStrokeJoin(Join.ROUND);
        paint.setColor(-16777216);
        paint.setStyle(Style.STROKE);
        this.arcPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ResourceUtils.getDp(4));
        paint.setStrokeCap(Cap.ROUND);
        paint.setStrokeJoin(Join.ROUND);
        paint.setColor(-16777216);
        paint.setStyle(Style.STROKE);
        this.secondPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(false);
        paint.setStrokeWidth(ResourceUtils.getDp(4));
        paint.setStrokeCap(Cap.ROUND);
        paint.setStrokeJoin(Join.ROUND);
        paint.setColor(-16777216);
        paint.setStyle(Style.STROKE);
        this.shadowPaint = paint;
        this.pathMeasure = new PathMeasure();
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null and bit 4 replaces the style with 0. The
     * one-argument constructor passes 6, so both defaults apply.
     */
    public GradientArcLineAnimationView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks ids up once and keeps each result in a map that is created on first use and emptied by
     * the method above.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Keeps the RGB channels and replaces the alpha with f times 255, truncated. For example, f =
     * 0.4 gives alpha 102.
     */
    public final int colorWithAlpha(int i, float f) {
        return Color.argb((int) (((float) 255) * f), Color.red(i), Color.green(i), Color.blue(i));
    }

    public final PointF computeControlPoint(PointF pointF, PointF pointF2, float f) {
        // The arc starts at the left point, unless both points share the same y
        boolean swap = (pointF.y < pointF2.y && pointF.x > pointF2.x) || (pointF.y > pointF2.y && pointF.x > pointF2.x);
        PointF start = swap ? pointF2 : pointF;
        PointF end = swap ? pointF : pointF2;
        // The angle is the slope of the chord from start to end, in degrees, plus f. If the x
        // values are equal, the slope is infinite and atan returns ±90 degrees.
        double angle = Math.toDegrees(Math.atan((((double) end.y) - ((double) start.y)) / (((double) end.x) - ((double) start.x)))) + (1.0d * ((double) f));
        // The toDegrees factor here cancels the one applied to cos and sin below. The net offset
        // from start is chord / (2·cos f) along the rotated angle, which is the apex of an
        // isosceles triangle on the chord. For start (0,0), end (100,0) and f = -20, this gives
        // the control point (50, -18.2).
        double distance = Math.sqrt(Math.pow(((double) end.y) - ((double) start.y), 2.0d) + Math.pow(((double) end.x) - ((double) start.x), 2.0d)) / (Math.toDegrees(Math.cos(Math.toRadians((double) f))) * 2.0d);
        return new PointF((float) (((double) start.x) + (Math.toDegrees(Math.cos(Math.toRadians(angle))) * distance)), (float) (((double) start.y) + (distance * Math.toDegrees(Math.sin(Math.toRadians(angle))))));
    }

    /**
     * When bit 4 of the mask is set, the passed f is ignored and -20 degrees is used. Every caller
     * in this file sets that bit.
     */
    public static PointF computeControlPoint$default(GradientArcLineAnimationView gradientArcLineAnimationView, PointF pointF, PointF pointF2, float f, int i, Object obj) {
        if ((i & 4) != 0) {
            f = -20.0f;
        }
        return gradientArcLineAnimationView.computeControlPoint(pointF, pointF2, f);
    }

    /**
     * Fills path2 with the part of path that lies between fractions f and f2 of its measured
     * length. The trailing zero-length relative line leaves that geometry unchanged.
     */
    public final void updateSegment(PathMeasure pathMeasure, Path path, Path path2, float f, float f2) {
        path2.reset();
        pathMeasure.setPath(path, false);
        pathMeasure.getSegment(f * pathMeasure.getLength(), f2 * pathMeasure.getLength(), path2, true);
        path2.rLineTo(0.0f, 0.0f);
    }

    public final Path getActualFirstPath() {
        return this.actualFirstPath;
    }

    public final Path getActualShadow() {
        return this.actualShadow;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // In breathing mode the polyline is always drawn in full.
        float progress = this.breathing ? 1.0f : this.progress;
        if (this.hasPoints) {
            float firstProgress;
            if (this.breathing) {
                float f = this.breathingProgress;
                // In the first half of the breath, alpha fades from 1 to 0 while the arc stays
                // complete. In the second half, alpha is back at 1 and the arc regrows from 0. For
                // example, 0.25 gives alpha 127, and 0.75 gives half the arc at full alpha.
                float alpha = f <= 0.5f ? Math.min(1.0f, 1.0f - (f * 2)) : 1.0f;
                float f2 = this.breathingProgress;
                firstProgress = f2 <= 0.5f ? 1.0f : Math.min(1.0f, (f2 - 0.5f) * 2);
                this.firstPaint.setAlpha((int) (alpha * ((float) 255)));
                this.endPaint.setAlpha((int) (alpha * ((float) 255)));
                this.secondPaint.setAlpha((int) (alpha * ((float) 255)));
            } else {
                this.firstPaint.setAlpha(255);
                this.endPaint.setAlpha(255);
                this.secondPaint.setAlpha(255);
                firstProgress = progress;
            }
            updateSegment(this.pathMeasure, this.arcPath, this.actualFirstPath, 0.0f, firstProgress);
            updateSegment(this.pathMeasure, this.linePath, this.actualShadow, 0.0f, progress);
            // The drawing order sets the layering: the polyline goes at the bottom, then the faded
            // full arc during breathing, then the visible part of the arc on top.
            canvas.drawPath(this.actualShadow, this.shadowPaint);
            if (this.breathing) {
                canvas.drawPath(this.arcPath, this.arcPaint);
            }
            canvas.drawPath(this.actualFirstPath, this.firstPaint);
        }
    }

    public final void updateBreathing(float f) {
        this.breathingProgress = f;
        this.breathing = true;
        invalidate();
    }

    /**
     * Needs at least two points and, when there are, at least two colors, because index 1 of list2
     * is read. With fewer points, hasPoints goes false and the old paths are kept but not drawn.
     */
    public final void updatePoints(List<? extends Point> list, List<Integer> list2, int i) {
        this.hasPoints = list.size() >= 2;
        if (list.size() >= 2) {
            this.shadowPaint.setColor(i);
            // The full arc shown during breathing uses the first color at 40% alpha.
            this.arcPaint.setColor(colorWithAlpha(((Number) CollectionsKt.first((List) list2)).intValue(), 0.4f));
            this.secondPaint.setColor(((Number) list2.get(1)).intValue());
            this.endPaint.setColor(((Number) CollectionsKt.last(list2)).intValue());
            // The arc gradient runs from the first color at the first point to the second color at
            // the second point. CLAMP keeps every later segment in the second color.
            this.firstPaint.setShader(new LinearGradient((float) ((Point) CollectionsKt.first(list)).x, (float) ((Point) CollectionsKt.first(list)).y, (float) ((Point) list.get(1)).x, (float) ((Point) list.get(1)).y, ((Number) CollectionsKt.first((List) list2)).intValue(), ((Number) list2.get(1)).intValue(), TileMode.CLAMP));
            this.arcPath.reset();
            this.linePath.reset();
            this.arcPath.moveTo((float) ((Point) CollectionsKt.first(list)).x, (float) ((Point) CollectionsKt.first(list)).y);
            PointF computeControlPoint$default = computeControlPoint$default(this, new PointF(CollectionsKt.first(list)), new PointF((Point) list.get(1)), 0.0f, 4, null);
            this.arcPath.quadTo(computeControlPoint$default.x, computeControlPoint$default.y, (float) ((Point) list.get(1)).x, (float) ((Point) list.get(1)).y);
            // The list without its first element still starts at the second point, so each
            // consecutive pair from there adds one quadratic curve. Three points give two curves
            // in total.
            Iterable drop = CollectionsKt.drop((List) list, 1);
            Iterator it = drop.iterator();
            if (!it.hasNext()) {
                CollectionsKt.emptyList();
            } else {
                Collection arrayList = new ArrayList();
                Object next = it.next();
                while (it.hasNext()) {
                    Object next2 = it.next();
                    computeControlPoint$default = computeControlPoint$default(this, new PointF((Point) next), new PointF((Point) next2), 0.0f, 4, null);
                    this.arcPath.quadTo(computeControlPoint$default.x, computeControlPoint$default.y, (float) ((Point) next2).x, (float) ((Point) next2).y);
                    Unit unit = Unit.INSTANCE;
                    arrayList.add(unit);
                    next = next2;
                }
            }
            // The polyline passes through every point in order. The first lineTo repeats the
            // starting point.
            this.linePath.moveTo((float) ((Point) CollectionsKt.first(list)).x, (float) ((Point) CollectionsKt.first(list)).y);
            for (Point point : list) {
                this.linePath.lineTo((float) point.x, (float) point.y);
            }
            invalidate();
        }
    }

    /**
     * Calling this leaves breathing mode, so the next draw uses this fraction again.
     */
    public final void updateProgress(float f) {
        this.progress = f;
        this.breathing = false;
        invalidate();
    }
}
