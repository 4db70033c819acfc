/*
 * Maps launcher icon names in the mipmap resource type to fixed integer identifiers that code
 * passes to Android resource lookups.
 */
package taxi.tap30.passenger;

public final class R$mipmap {
  public static final int ic_dorna_launcher = 0x7f100000;
  public static final int ic_dorna_launcher_round = 0x7f100001;
  public static final int ic_bellaza_launcher = 0x7f100002;
  public static final int ic_bellaza_launcher_foreground = 0x7f100003;
  public static final int ic_bellaza_launcher_round = 0x7f100004;
  public static final int ic_launcher = 0x7f100005;
  public static final int ic_launcher_round = 0x7f100006;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$mipmap() {}
}
