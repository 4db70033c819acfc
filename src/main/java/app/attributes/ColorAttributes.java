/*
 * Holds a forward color and a reverse color as plain ints for one animation value; the fields are
 * public, so the setters are optional.
 */
package app.attributes;

import app.animation.value.AnimationValue;

public class ColorAttributes implements AnimationValue {

    public int color;
    public int colorReverse;

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorReverse(int colorReverse) {
        this.colorReverse = colorReverse;
    }

    public int getColor() {
        return color;
    }

    public int getColorReverse() {
        return colorReverse;
    }
}
