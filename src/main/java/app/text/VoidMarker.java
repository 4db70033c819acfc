package app.text;

/**
 * [kt] public class VoidMarker 
 */
public final class VoidMarker {}
