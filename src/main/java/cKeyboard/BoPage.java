/*
 * Frame for the Bopomofo typing practice: it hosts a BopomoKeyboard panel, forwards each typed
 * character to it, and on construction shows itself, prepares lesson 1 and then opens the lesson
 * selection.
 */
package cKeyboard;

import frame.Frame;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class BoPage extends Frame implements KeyListener
{
    private BopomoKeyboard bopomoKeyboard;
    
    public BoPage(int MaxNumber,String fileBase,String imageBase,boolean isTransfer)
    {
        super(790,454);
        setTitle("BCC16 學習工具--中打鍵盤練習");
        bopomoKeyboard=new BopomoKeyboard(MaxNumber,fileBase,imageBase,isTransfer);
        getContentPane().add(bopomoKeyboard);
        addKeyListener(this);
        setVisible(true);
        bopomoKeyboard.prepare(1);
        bopomoKeyboard.selectDialog();
    }
    public void keyTyped(KeyEvent e)
    {
        bopomoKeyboard.keyTyped(e);
    }
    /**
     * Only keyTyped matters, because the keyboard works on typed characters and not on key codes.
     */
    public void keyPressed(KeyEvent e){/*Do nothing*/}
    public void keyReleased(KeyEvent e){/*Do nothing*/}
}
