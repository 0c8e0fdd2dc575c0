/*
 * Draws the text typed so far on one line, with an optional caret after its last character. write,
 * delete and clearMsg edit that text, and each one repaints.
 */
package line;

import java.awt.Graphics;

public class EchoLine extends SubLine {
	private String typeMsg;
	private boolean showCaret;

	public EchoLine() {
		setBounds(10, 50, 600, 20);
		setForeground(typeFG);
		setFont(typeFT);
		typeMsg = "";
		showCaret = false;
	}

	public void paintComponent(Graphics g) {
		int posX = 0;
		int posY = 15;
		g.drawString(typeMsg, posX, posY);

		// The caret x is the character count times the shared wordWidth, which assumes every
		// character is one space wide.
		posX = typeMsg.length() * wordWidth;
		if (showCaret) {
			g.drawString("|", posX, posY);
			g.drawString("^", posX, posY - 1);
		}
	}

	public void write(char word) {
		typeMsg += word;
		repaint();
	}

	public void delete() {
		typeMsg = typeMsg.substring(0, typeMsg.length() - 1);
		repaint();
	}

	public void clearMsg() {
		typeMsg = "";
		repaint();
	}

	public void showCaret(boolean isShow) {
		showCaret = isShow;
		repaint();
	}
}
