/*
 * Shared base for the three line layers: a transparent panel with null layout, one monospaced
 * font, shared colours and one character width.
 */
package line;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public abstract class SubLine extends JPanel{
	protected static Font typeFT = new Font("DialogInput", Font.PLAIN, 16);
	protected static Color typeFG = Color.white;
	protected static Color errorFG = Color.red;
	protected static int wordWidth;
	
	public SubLine(){
		setOpaque(false);
		setLayout(null);
	}

	/**
	 * wordWidth is static, so one call with any Graphics sets column spacing for every layer.
	 * Until the call it is 0.
	 */
	public static void setWordWidth(Graphics g) {
		FontMetrics fm = g.getFontMetrics(typeFT);
		wordWidth = fm.stringWidth(" ");
	}
}
