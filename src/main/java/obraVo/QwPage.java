/*
 * Opens a 790x454 window holding a QwertyKeyboard panel, loads lesson 1, then shows the lesson
 * selection dialog; key-typed events on the window go to the panel, while press and release are
 * ignored.
 */
package obraVo;

import frame.Frame;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class QwPage extends Frame implements KeyListener
{
	private QwertyKeyboard qwertyKeyboard;
	
	public QwPage (int MaxNumber, String fileBase, String ImageBase, boolean isTransfer)
	{
		super(790,454);
		
		setTitle("BCC16 學習工具--英打鍵盤練習");
		qwertyKeyboard = new QwertyKeyboard(MaxNumber, fileBase,ImageBase, isTransfer);
		getContentPane().add(qwertyKeyboard);
		addKeyListener(this);
		setVisible(true);
		// Runs after setVisible because prepare paints through the panel's getGraphics, which
		// needs a displayed component.
		qwertyKeyboard.prepare(1);
    	qwertyKeyboard.selectDialog();
	}

	public void keyTyped(KeyEvent e)
	{
		qwertyKeyboard.keyTyped(e);
	}
	public void keyPressed(KeyEvent e)
	{
	}
	public void keyReleased(KeyEvent e)
	{
	}
}
