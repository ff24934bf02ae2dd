/*
 * Background thread that polls the battery level about every interval seconds and drives the
 * battery LED. The LED is lit at or below the low mark, with a 50 ms off-on flicker at the
 * critical level. The finished flag serves as both the stop request and the running indicator,
 * checked once per pass.
 */
package val.gp2x;

import garrilix.VMGp2x;

// -------------------------------------------------------------------------------
/**
 * <B>BatteryMonitor</B>
 * background thread that checks the battery status and signals low battery
 */
class BatteryMonitor extends Thread {
	/**
	 * Starts true so a monitor that was never started reads as stopped; run clears it.
	 */
	public boolean finished = true;
	public int interval = 30; // runs every 30 secs
	// -------------------------------------------------------------------------------
	public void run() {
		finished = false;
		System.out.println("AppLauncher Battery Monitor started...");
		int bal_counter = 0; 
		VMGp2x.gpioControl(VMGp2x.BATT_LED_OFF);
		while(!finished) {
			try {
				// Counts passes of the one-second sleep, so with interval 30 the battery is read
				// every 30th pass, roughly every 30 seconds.
				bal_counter++;
				if(bal_counter == interval) {
					bal_counter = 0;
					int battery = VMGp2x.getBatteryStatus();
					// signal low battery, blink if status is critical
					if(battery <= VMGp2x.BATTERY_LOW) {
						VMGp2x.gpioControl(VMGp2x.BATT_LED_ON);
						if(battery == VMGp2x.BATTERY_CRITICAL) {
							Thread.sleep(50);
							VMGp2x.gpioControl(VMGp2x.BATT_LED_OFF);
							Thread.sleep(50);
							VMGp2x.gpioControl(VMGp2x.BATT_LED_ON);
						}
					}
				}
				Thread.sleep(1000);
			}
			catch (InterruptedException ie) {
				finished = true;
				// stop 
			}
		}
		VMGp2x.gpioControl(VMGp2x.BATT_LED_OFF);
		System.out.println("AppLauncher Battery Monitor ended.");
	}
}
