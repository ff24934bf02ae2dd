/*
 * Bumpy path: y sums four sine harmonics of twice x in degrees.
 */
package val.games.paperotte.functions;

public class QuadWave extends BaseWave {
	
	@Override
	public int calculateNextY(int currentX, int currentY, int currentEnemySpeedHigh) {		
		// Doubling x makes the pattern repeat every 180 pixels.
		double param = Math.toRadians(currentX) * 2;
		return (int) ((Math.sin(param) + Math.sin(param*2) + Math.sin(param*3) + Math.sin(param*4)) * 40 + 100);
	}

}
