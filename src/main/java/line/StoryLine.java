/*
 * Holds and draws the target text for one row. readLine sets it, and isRight compares a typed
 * character with the character at a given index.
 */
package line;

import java.awt.Graphics;

public class StoryLine extends SubLine {
	/**
	 * Starts null, so readLine must run before painting or calling getStrLen.
	 */
	private String storyStr;

	public StoryLine() {
		setBounds(10, 30, 600, 20);
		setForeground(typeFG);
		setFont(typeFT);
	}

	public void paintComponent(Graphics g) {
		int posX = 0;
		int posY = 15;
		g.drawString(storyStr, posX, posY);
	}

	public boolean isRight(char word, int index) {
		if (word == storyStr.charAt(index)) {
			return true;
		} else {
			return false;
		}
	}

	public void readLine(String lineStr) {
		storyStr = lineStr;
		repaint();
	}

	public int getStrLen() {
		return storyStr.length();
	}

}
