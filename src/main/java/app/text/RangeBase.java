package app.text;

/**
 * [kt] public open class RangeBase 
 */
public class RangeBase extends FavoriteBottomSheetHeaderKt {}
