/*
 * Marks error columns above the typed text with a red arrow. Positions are kept in a fixed array
 * of 61 used as a stack, so removeError drops the most recently added position and clearError
 * empties the stack.
 */
package line;

import java.awt.Graphics;

public class ErrorLine extends SubLine {
	private int lineLength = 61;
	private int errorCount;
	private int[] errorPos;

	public ErrorLine() {
		setBounds(10, 10, 600, 20);
		setForeground(errorFG);
		errorCount = 0;
		errorPos = new int[lineLength];
	}

	public void paintComponent(Graphics g) {
		int posX = 0;
		int posY = 15;

		for (int i = 0; i < errorCount; i++) {
			// The x offset is the column index times wordWidth; for example, column 3 with width
			// 10 is drawn at 30.
			posX = errorPos[i] * wordWidth;
			g.drawString("|", posX + 1, posY - 5);
			g.drawString("v", posX, posY);
		}
	}

	public void addError(int pos) {
		errorPos[errorCount] = pos;
		errorCount++;
		repaint();
	}

	public void removeError() {
		errorCount--;
		repaint();
	}

	public boolean isError(int pos) {
		for (int i = 0; i < errorCount; i++) {
			if (pos == errorPos[i]) {
				return true;
			}
		}
		return false;
	}

	public void clearError() {
		errorCount = 0;
		repaint();
	}
}
