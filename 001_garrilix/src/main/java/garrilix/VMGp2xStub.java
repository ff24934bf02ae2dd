/*
 * Stands in for VMGp2x with plain Java: each method prints its name and arguments to standard
 * output and returns a fixed or simple value, so the call sequence can be traced without native
 * code. The constants match VMGp2x's values one for one, so code switching between the two classes
 * keeps the same int codes.
 */
package garrilix;

/**
 * Stub versions of the VMGp2x methods that only print their calls.
 */
public class VMGp2xStub  {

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
    
    
  public static int sFont_TextWidth(String text)
  {
  	System.out.println("VMGp2xStub: sFont_TextWidth("+text+")");
  	// Width is the character count, so "Hello" measures 5; a null text prints "null" first and
  	// then throws NullPointerException here.
  	return text.length();
  }
    
  public static int sFont_TextHeight()
  {
  	System.out.println("VMGp2xStub: sFont_TextHeight()");
  	// A fixed height of 1 pairs with the per-character width, so layouts computed from these two
  	// values work in character units.
  	return 1;
  }
    
  public static void sFont_Write(int x, int y, String texte, int color)
  {
    System.out.println("VMGp2xStub: sFont_Write("+x+", "+y+", "+texte+", "+color+")");
  }
    
  public static void sFont_WriteCenter(int y, String text, int color)
  {
  	System.out.println("VMGp2xStub: sFont_WriteCenter("+y+", "+text+", "+color+")");
  }

  public static void sFont_ScaleFont(int fontnum, int wScale, int hScale)
  {
  	System.out.println("VMGp2xStub: sFont_ScaleFont("+fontnum+", "+wScale+", "+hScale+")");
  }

  public static void sFont_ResetFont()
  {
  	System.out.println("VMGp2xStub: sFont_ResetFont()");
  }
  public static int getBatteryStatus()
  {
  	System.out.println("VMGp2xStub: getBatteryStatus: return AC POWER");
  	return BATTERY_AC;
  }
  
  public static void gpioControl(int subcommand)
  {
  	System.out.println("VMGp2xStub: gpioControl: command "+subcommand);
  }
  
  /**
   * The command is only echoed, so no value is checked against the FCLK_ constants.
   */
  public static void cpuClockControl(int command)
  {
  	System.out.println("VMGp2xStub: cpuClockControl: set clock to "+command);
  }
  
  
}
