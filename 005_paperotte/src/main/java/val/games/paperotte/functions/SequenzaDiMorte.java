/*
 * Slow falling path: x gains a quarter of the speed, y drops 10 each step, visible only inside 320
 * by 240.
 */
package val.games.paperotte.functions;

public class SequenzaDiMorte implements Function {

	@Override
	public int calculateNextX(int currentX, int currentY, int currentEnemySpeedHigh) {
		// Integer division: speeds below 4 leave x unchanged.
		return currentX + currentEnemySpeedHigh / 4;
	}

	@Override
	public int calculateNextY(int currentX, int currentY, int currentEnemySpeedHigh) {
		return currentY + 10;
	}

	@Override
	public boolean willAppearOnScreen(int currentX, int currentY, int currentEnemySpeedHigh) {
		if (currentX < 320 && currentY < 240)
			return true;
		return false;
	}

}
