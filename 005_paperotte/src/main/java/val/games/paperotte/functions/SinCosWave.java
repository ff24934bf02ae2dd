/*
 * Y mixes sin(x°) and cos(2x°), scaled by 80 around 100; at x = 0, y = 180.
 */
package val.games.paperotte.functions;

public class SinCosWave extends BaseWave {

	@Override
	public int calculateNextY(int currentX, int currentY, int currentEnemySpeedHigh) {
		double param = Math.toRadians(currentX);
		return (int) ((Math.sin(param) + Math.cos(2*param)) * 80 + 100);
	}

}
