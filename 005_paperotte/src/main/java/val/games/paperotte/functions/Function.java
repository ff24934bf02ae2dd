/*
 * Enemy path contract: next x and next y from position and speed, and whether the enemy is still
 * visible.
 */
package val.games.paperotte.functions;

public interface Function {
	
	int calculateNextX(int currentX, int currentY, int currentEnemySpeedHigh);
	int calculateNextY(int currentX, int currentY, int currentEnemySpeedHigh);
	boolean willAppearOnScreen(int currentX, int currentY, int currentEnemySpeedHigh);

}
