package app.text;

/**
 * [kt] public class UnitMarker 
 */
public final class UnitMarker {}
