package app.text;

/**
 * [kt] public open class RangeSpan : RangeBase
 */
public class RangeSpan extends RangeBase {}
