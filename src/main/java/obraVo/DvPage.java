/*
 * Opens the Dvorak practice window, which hosts a DvorakKeyboard and forwards typed keys to it.
 * After the window is shown, lesson 1 is prepared and then the lesson chooser opens.
 */
package obraVo;

import frame.Frame;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class DvPage extends Frame implements KeyListener
{
	private DvorakKeyboard dvorakKeyboard;
	public DvPage(int MaxNumber,String fileBase,String imageBase,boolean isTransfer)
	{
		super(790,454);
		setTitle("BCC16 \u5b78\u7fd2\u5de5\u5177--\u82f1\u6253\u9375\u76e4\u7df4\u7fd2");
		dvorakKeyboard=new DvorakKeyboard(MaxNumber,fileBase,imageBase,isTransfer);
    getContentPane().add(dvorakKeyboard);
		addKeyListener(this);
		setVisible(true);
		dvorakKeyboard.prepare(1);
		dvorakKeyboard.selectDialog();
	}//DvPage
  /**
   * Only keyTyped is forwarded, since it carries the typed character; press and release events are
   * ignored.
   */
  public void keyTyped(KeyEvent e){dvorakKeyboard.keyTyped(e);}
  public void keyPressed(KeyEvent e){}
  public void keyReleased(KeyEvent e){}
}//class
