/*
 * Supplies the current moment as a kotlinx.datetime Instant through now(); Companion points to an
 * empty Defaults singleton.
 */
package app.time2;

public abstract interface Clock
{
  public static final Defaults Companion = Defaults.INSTANCE;
  
  public abstract kotlinx.datetime.Instant now();
  
  public static final class Defaults
  {
    public static final Defaults INSTANCE = new Defaults();
  }
}
