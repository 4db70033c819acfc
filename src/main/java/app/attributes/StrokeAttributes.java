/*
 * Extends the color pair with radius and stroke values, each with a reverse counterpart, for one
 * animation value.
 */
package app.attributes;

import app.animation.value.AnimationValue;

public class StrokeAttributes extends ColorAttributes implements AnimationValue {

    /**
     * The radius fields are declared here, not inherited from RadiusAttributes; both classes
     * extend ColorAttributes, so they share only the color fields.
     */
    public int radius;
    public int radiusReverse;

    public int stroke;
    public int strokeReverse;

    public void setStroke(int stroke) {
        this.stroke = stroke;
    }

    public void setStrokeReverse(int strokeReverse) {
        this.strokeReverse = strokeReverse;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRadiusReverse(int radiusReverse) {
        this.radiusReverse = radiusReverse;
    }

    public int getRadius() {
        return radius;
    }

    public int getRadiusReverse() {
        return radiusReverse;
    }

    public int getStroke() {
        return stroke;
    }

    public int getStrokeReverse() {
        return strokeReverse;
    }

}
