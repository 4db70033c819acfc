/*
 * Holds the start and end edges of a rectangle as ints for an animation value; nothing keeps start
 * at or below end.
 */
package app.attributes;

import app.animation.value.AnimationValue;

public class RectAttributes implements AnimationValue {

    public int rectStart;
    public int rectEnd;

    public void setRectStart(int rectStart) {
        this.rectStart = rectStart;
    }

    public void setRectEnd(int rectEnd) {
        this.rectEnd = rectEnd;
    }

    public int getRectStart() {
        return rectStart;
    }

    public int getRectEnd() {
        return rectEnd;
    }

}
