/*
 * Default enemy path that moves right by the speed each step and stays visible while x is below
 * 320.
 */
package val.games.paperotte.functions;

public class BaseWave implements Function {
	
	protected static final int X_CENTER = 160;
	protected static final int Y_CENTER = 120;

	@Override
	public int calculateNextX(int currentX, int currentY, int currentEnemySpeedHigh) {
		return currentX + currentEnemySpeedHigh;
	}

	@Override
	public int calculateNextY(int currentX, int currentY, int currentEnemySpeedHigh) {
		// Example: x = 60 gives cos 60° = 0.5, so y = 150; y spans 0 to 200.
		return (int) (Math.cos(Math.toRadians(currentX)) * 100) + 100;
	}

	@Override
	public boolean willAppearOnScreen(int currentX, int currentY, int currentEnemySpeedHigh) {
		if (currentX < 320)
			return true;
		return false;
	}

}
