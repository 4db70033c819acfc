package app.animation.value;

/** Marker for the values an indicator animation hands to its drawer. */
public interface AnimationValue {
}
