/*
 * Declares the GP2X device calls as static native methods for text drawing, battery reading, GPIO
 * and CPU clock control; none has a Java body, so each call runs native code bound at runtime.
 * VMGp2xStub repeats every constant here with the same value.
 */
package garrilix;

/**
 * Static native methods for GP2X fonts, battery, GPIO and CPU clock.
 */
public class VMGp2x  {

  /**
   * Battery levels are ordered from 0 for an error up to 6 for AC power, and VMGp2xStub's
   * getBatteryStatus returns the last one.
   */
  public static final int
  	BATTERY_ERROR = 0,
  	BATTERY_CRITICAL = 1,
  	BATTERY_LOW = 2,
  	BATTERY_MEDIUM = 3,
  	BATTERY_HIGH = 4,
  	BATTERY_FULL = 5,
  	BATTERY_AC = 6;

  public static final int
    BACK_LIGHT_OFF = 0,
    BACK_LIGHT_ON = 1,
    BATT_LED_ON = 2,
    BATT_LED_OFF =3;

  public static final int
    FCLK_200 = 10,
    FCLK_166 = 11,
    FCLK_133 = 12,
    FCLK_100 = 13,
    FCLK_78 = 14,
    FCLK_64 = 15,
    FCLK_DEFAULT = 16;


  public static native int sFont_TextWidth(String Text);

  public static native int sFont_TextHeight();

  public static native void sFont_Write(int x, int y, String text, int color);

  public static native void sFont_WriteCenter(int y, String text, int color);

  public static native void sFont_ScaleFont(int fontnum, int wScale, int hScale);

  public static native void sFont_ResetFont();

  public static native int getBatteryStatus();

  public static native void gpioControl(int subcommand);

  public static native void cpuClockControl(int command);

}
