/*
 * Adds a height to the inherited rectangle start and end values.
 */
package app.attributes;

import app.animation.value.AnimationValue;

public class RectHeightAttributes extends RectAttributes implements AnimationValue {

    public int height;

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

}
