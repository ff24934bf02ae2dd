/*
 * Loops relative to (160, 120) using an angle counter t in degrees instead of the current
 * position.
 */
package val.games.paperotte.functions;

public class LoopingWave extends BaseWave {
	/**
	 * Only calculateNextX advances t, so call it before calculateNextY.
	 */
	private int t = 0;
	
	public int calculateNextX(int currentX, int currentY, int currentEnemySpeedHigh) {
		t += currentEnemySpeedHigh;
		return (int) (40 * (-2 + 6*Math.cos(2 * Math.toRadians(t)))) + X_CENTER;
	}
	
	public int calculateNextY(int currentX, int currentY, int currentEnemySpeedHigh) {		
		return (int) (40 * ((Math.PI / 2) + Math.sin(Math.toRadians(t)))) + Y_CENTER;
	}

}
