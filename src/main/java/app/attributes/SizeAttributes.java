/*
 * Holds height, width and radius as ints for one animation value; each field is public and set on
 * its own, with no link between them.
 */
package app.attributes;

import app.animation.value.AnimationValue;

public class SizeAttributes implements AnimationValue {

    public int height;
    public int width;
    public int radius;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getRadius() {
        return radius;
    }

}
