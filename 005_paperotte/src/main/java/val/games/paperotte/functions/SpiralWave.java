/*
 * Spirals out from (160, 120): the x swing grows with the counter t while y oscillates 40 either
 * side.
 */
package val.games.paperotte.functions;

public class SpiralWave extends BaseWave {
	/**
	 * Advanced only by calculateNextX, so that call must come first.
	 */
	private int t = 0;
	
	public int calculateNextX(int currentX, int currentY, int currentEnemySpeedHigh) {
		t += currentEnemySpeedHigh;
		return (int) (40 * (Math.cos(Math.toRadians(t)) * (Math.toRadians(t)/10))) + X_CENTER;
	}
	
	public int calculateNextY(int currentX, int currentY, int currentEnemySpeedHigh) {		
		return (int) (40 * (Math.sin(Math.toRadians(t)))) + Y_CENTER;
	}

}
