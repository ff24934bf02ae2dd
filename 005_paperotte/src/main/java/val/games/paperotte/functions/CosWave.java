/*
 * Keeps the parent's cosine path: y = 100·cos(x°) + 100, from 0 to 200.
 */
package val.games.paperotte.functions;

public class CosWave extends BaseWave {

	@Override
	public int calculateNextY(int currentX, int currentY, int currentEnemySpeedHigh) {
		return (int) (Math.cos(Math.toRadians(currentX)) * 100) + 100;
	}

}
