package val.gp2x;

import java.io.FileInputStream;
import java.util.Properties;
import java.util.Vector;

/**
 * Reads an app descriptor file. All getters return their default, null or zero unless the file
 * loaded and named jar, class and method.
 */
public class AppProperties {
  public static final String AL_PROP_MAIN_JAR        = "applauncher-main-jar";
  public static final String AL_PROP_MAIN_CLASS      = "applauncher-main-class";
  public static final String AL_PROP_MAIN_METHOD     = "applauncher-main-method";
  public static final String AL_PROP_APP_NAME        = "applauncher-app-name";
  public static final String AL_PROP_LOGO_FILE       = "applauncher-app-logo";
  public static final String AL_PROP_CP_COUNT        = "applauncher-extra-cp-count";
  public static final String AL_PROP_CP_ITEM         = "applauncher-extra-cp-item";
  public static final String AL_PROP_CPU_CLOCK       = "applauncher-cpu-clock";
  public static final String AL_PROP_BATTERY_MONITOR = "applauncher-battery-monitor";
	
	private Properties appProp = null;
	private boolean valid = false;

	// -------------------------------------------------------------------------------
	/**
	 * <B>AppProperties</B>
	 * loads the properties specified in file
	 * parse it for validation
	 * 
	 * @param file String - path to properties file
	 */
	public AppProperties(String file) {
		try {
			appProp = new Properties();
			// The stream is closed once read, whether or not it parses.
			FileInputStream in = new FileInputStream(file);
			try {
				appProp.load(in);
			} finally {
				in.close();
			}
			// The getter defaults for jar, class and method can never apply, since valid requires
			// all three to be present.
			valid = isValid();
		}
		catch(Exception e) {
			// A missing or unreadable file leaves valid false and makes isValid return false.
			appProp = null;
		}
	}
	// -------------------------------------------------------------------------------
	/**
	 * <B>isValid</B>
	 * verifies that all necessary properties are defined
	 * 
	 * @return boolean - true if required properties exist
	 */
	public boolean isValid() {
		return !(appProp == null 
			|| appProp.getProperty(AL_PROP_MAIN_JAR,null) == null
			|| appProp.getProperty(AL_PROP_MAIN_CLASS,null) == null
			|| appProp.getProperty(AL_PROP_MAIN_METHOD,null) == null);
	}
	// -------------------------------------------------------------------------------
	/**
	 * <B>getMainJar</B>
	 * returns the name of the jar archive
	 * with the property AL_PROP_MAIN_JAR<br>
	 * defaults to <b>app.jar</b>
	 * 
	 * @return String
	 */
	public String getMainJar() {
		return valid ? appProp.getProperty(AL_PROP_MAIN_JAR,"app.jar") : null;
	}
	// -------------------------------------------------------------------------------
	/**
	 * <B>getMainClass</B>
	 * returns the name of the main class
	 * to load. defined with AL_PROP_MAIN_CLASS<br>
	 * defaults to <b>gp2x.app.AppLauncherMain</b>
	 * 
	 * @return String
	 */
	public String getMainClass() {
		return valid ? appProp.getProperty(AL_PROP_MAIN_CLASS,"gp2x.app.AppLauncherMain") : null;
	}
	// -------------------------------------------------------------------------------
	/**
	 * <B>getMainMethod</B>
	 * returns the name of the main method to
	 * execute after loading main class. defined with AL_PROP_MAIN_METHOD<br>
	 * defaults to <b>AppLauncherStart</b>
	 * 
	 * @return String
	 */
	public String getMainMethod() {
		return valid ? appProp.getProperty(AL_PROP_MAIN_METHOD,"AppLauncherStart") : null;
	}
	// -------------------------------------------------------------------------------
	/**
	 * <B>getAppName</B>
	 * returns the name of the application
	 * defined with AL_PROP_APP_NAME
	 * 
	 * @return String
	 */
	public String getAppName() {
		return valid ? appProp.getProperty(AL_PROP_APP_NAME,"No Name") : null;
	}
	// -------------------------------------------------------------------------------
	/**
	 * <B>getAppLogo</B>
	 * returns the name of the logo file
	 * defined with AL_PROP_LOGO_FILE<br>
	 * defaults to none
	 * 
	 * @return String
	 */
	public String getAppLogo() {
		return valid ? appProp.getProperty(AL_PROP_LOGO_FILE, null) : null;
	}
	// -------------------------------------------------------------------------------
	/**
	 * <B>wantsBatteryMonitor</B>
	 * returns true if app wants the battery monitor to run<br>
	 * defaults to true
	 * defined with AL_PROP_BATTERY_MONITOR
	 * 
	 * it is not a method for AppLauncher but rather for 
	 * the application itself
	 * 
	 * @return boolean
	 */
	public boolean wantsBatteryMonitor() {
		// Any value other than "true", ignoring case, disables the monitor; for example "yes"
		// gives false.
		return valid ? Boolean.parseBoolean(appProp.getProperty(AL_PROP_BATTERY_MONITOR,"true")) : true;
	}
	// -------------------------------------------------------------------------------
	/**
	 * <B>getDesiredCpuClock</B>
	 * returns the desired cpu clock or zero if it should not be changed<br>
	 * defaults to zero<br>
	 * defined with AL_PROP_CPU_CLOCK<br>
	 * 
	 * it is not a method for AppLauncher but rather for 
	 * the application itself
	 * 
	 * @return int
	 */
	public int getDesiredCpuClock() {
		int ret = 0; 
		if(valid) {
			String cpuClockS = appProp.getProperty(AL_PROP_CPU_CLOCK,"0"); 
			try {
				// A non-numeric value such as "fast" leaves the result at zero, so the clock is
				// not changed.
				ret = Integer.parseInt(cpuClockS);
			}
			catch (Exception e) {
				// ignore. use defaults
			}
		}
		return ret;
	}
	// -------------------------------------------------------------------------------
	/**
	 * <B>getExtraClasspath</B>
	 * returns the names of the extra classpath items
	 * extra classpath items are defines with AL_PROP_CP_ITEM and AL_PROP_CP_COUNT. 
	 * a number is used to distinct them<br>
	 * defaults to none
	 * 
	 * @return Vector
	 */
	public Vector getExtraClasspath() {
		if(valid) {
			Vector cpItems = new Vector();
			String countS = appProp.getProperty(AL_PROP_CP_COUNT,"0");
			// Unlike the cpu clock, a non-numeric count throws NumberFormatException to the
			// caller.
			int count = Integer.parseInt(countS);
			for(int i = 0; i < count; i++) {
				// Items are numbered from 1: a count of 2 reads applauncher-extra-cp-item-1 and
				// applauncher-extra-cp-item-2. A missing item becomes an empty string, which adds
				// the app directory itself.
				String propItem = appProp.getProperty(AL_PROP_CP_ITEM+"-"+(i+1),"");
				cpItems.add(propItem);
			}
			return cpItems;
		}
		else {
			return null;
		}
	}
}
