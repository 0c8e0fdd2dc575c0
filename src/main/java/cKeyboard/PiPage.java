/*
 * Provides a frame that hosts a PinyinKeyboard. It loads lesson 1, opens the lesson chooser, and
 * forwards the frame's typed keys to the keyboard.
 */
package cKeyboard;

import frame.Frame;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class PiPage extends Frame implements KeyListener
{
		private PinyinKeyboard pinyinKeyboard;//注音鍵盤
		
		public PiPage(int MaxNumber,String fileBase,String imageBase,boolean isTransfer)
		{
			super(790,454);
		    setTitle("BCC16 學習工具--中打鍵盤練習");
	
		    pinyinKeyboard = new PinyinKeyboard(MaxNumber,fileBase,imageBase,isTransfer);
		    getContentPane().add(pinyinKeyboard);
		    setVisible(true);
            // Key events on the frame reach the keyboard only through keyTyped below.
            addKeyListener(this);
		    pinyinKeyboard.prepare(1);
		    pinyinKeyboard.selectDialog();
		    
		}
		
		//無用事件
		public void keyPressed( KeyEvent e ){} 
		 
		public void keyReleased( KeyEvent e ) {} 
		 
		public void keyTyped( KeyEvent e )
		{
			pinyinKeyboard.keyTyped(e);
		}
		 
}
