/*
 * Adds a radius and a reverse radius to the inherited color pair, so one object carries both color
 * and size for an animation value.
 */
package app.attributes;

import app.animation.value.AnimationValue;

public class RadiusAttributes extends ColorAttributes implements AnimationValue {

    public int radius;
    public int radiusReverse;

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

}
