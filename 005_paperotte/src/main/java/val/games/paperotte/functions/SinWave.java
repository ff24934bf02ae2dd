/*
 * Sine path: y = 100·sin(x°) + 100, so x = 0 starts at y = 100.
 */
package val.games.paperotte.functions;

public class SinWave extends BaseWave {

	@Override
	public int calculateNextY(int currentX, int currentY, int currentEnemySpeedHigh) {
		return (int) (Math.sin(Math.toRadians(currentX)) * 100) + 100;
	}

}
