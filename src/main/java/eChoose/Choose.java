/*
 * Draws a two-question chooser and reports both answers to the master in one changePage call. The
 * first click inside a box records the practised layout in Fchoice and switches to state 1. The
 * second click records the typed-on keyboard in Schoice and passes 'C', Fchoice and whether the
 * two differ. paintComponent draws the current question, while mouseMoved draws and erases hover
 * outlines straight onto the panel between repaints.
 */
package eChoose;

import velvaLia.Master;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * Two-step chooser. State 0 asks for the layout to practise and state 1 asks for the keyboard the
 * user types on. Any other state paints only the border. The hit areas are the two 200x100 boxes
 * at x 100–300 and 450–650, y 200–300.
 */
class Choose extends JPanel implements MouseListener,MouseMotionListener
{
    /**
     * Text baselines for each box, indexed as [state][box]; both states place their labels alike.
     */
    private int[][] dx={{173,523},{173,523}};
    private int[][] dy={{259,259},{259,259}};
    private String[][] text={{"Qwerty","Dvorak"},{"Qwerty","Dvorak"}};
    /**
     * Whether a hover outline is drawn on the left or right box, so that leaving a box erases it
     * once rather than on every move.
     */
    private boolean leftM,rightM;
    /**
     * These stay 'X' until chosen, then become 'Q' for Qwerty or 'D' for Dvorak.
     */
    private char Fchoice,Schoice;
    private int state;
    private Color bkColor;
    private Master master;
    
    
    public Choose(Master master)
    {
        this.master=master;
        bkColor=new Color(253,255,230);
        leftM=false;
        rightM=false;
        state=0;
        Fchoice='X';
        Schoice='X';
        setFont(new Font("EKeyboard",Font.PLAIN,18));
        setFocusable(true);
        addMouseListener(this);
        addMouseMotionListener(this);
    }
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        g.setColor(bkColor);
        // The fill plus five nested rectangles, each one pixel further in, give a 5-pixel border.
        g.fillRect(0,0,780,420);
        g.setColor(new Color(70,105,0));
        g.drawRect(0,0,780,420);
        g.drawRect(1,1,778,418);
        g.drawRect(2,2,776,416);
        g.drawRect(3,3,774,414);
        g.drawRect(4,4,772,412);
        g.setColor(Color.black);
        switch(state)
        {
            case 0: g.drawString("請選擇你要練習的鍵盤",300,150);break;
            case 1: g.drawString("請選擇你使用的鍵盤",309,150);break;
            default: return;
        }
        g.setColor(new Color(0,136,0));
        g.drawRect(100,200,200,100);
        g.setColor(Color.black);
        g.drawString(text[state][0],dx[state][0],dy[state][0]);
        g.setColor(new Color(0,136,0));
        g.drawRect(450,200,200,100);
        g.setColor(Color.black);
        g.drawString(text[state][1],dx[state][1],dy[state][1]);
    }
    public void mouseMoved(MouseEvent e)
    {
        int x=e.getX();
        int y=e.getY();
        // Drawing through getGraphics() bypasses paintComponent, so the next repaint replaces any
        // hover outline.
        Graphics g=getGraphics();
        // The bounds are strict, so a pointer exactly on a box's edge line counts as outside it.
        if(x>100&&x<300&&y>200&&y<300)
        {
            g.setColor(new Color(70,105,0));
            g.drawRect(101,201,198,98);
            g.drawRect(102,202,196,96);
            g.setColor(Color.black);
            g.drawString(text[state][0],dx[state][0],dy[state][0]);
            leftM=true;
        }
        else if(x>450&&x<650&&y>200&&y<300)
        {
            g.setColor(new Color(70,105,0));
            g.drawRect(451,201,198,98);
            g.drawRect(452,202,196,96);
            g.setColor(Color.black);
            g.drawString(text[state][1],dx[state][1],dy[state][1]);
            rightM=true;
        }
        else if(leftM)
        {
            g.setColor(bkColor);
            // Clears the interior just inside the 1-pixel green outline at x 100–300, y 200–300,
            // removing the thicker hover outline, then redraws the label.
            g.fillRect(101,201,199,99);
            g.setColor(Color.black);
            g.drawString(text[state][0],dx[state][0],dy[state][0]);
            leftM=false;
        }
        else if(rightM)
        {
            g.setColor(bkColor);
            g.fillRect(451,201,199,99);
            g.setColor(Color.black);
            g.drawString(text[state][1],dx[state][1],dy[state][1]);
            rightM=false;
        }
    }
    public void mouseClicked(MouseEvent e)
    {
        int x=e.getX();
        int y=e.getY();
        //is in left button
        if(x>100&&x<300&&y>200&&y<300)
        {
            // A click in state 0 only advances the state. The state stays 1 after the second
            // click, so each further click in a box calls changePage again.
            switch(state)
            {
                // The first click stores the layout to practise and repaints with the second
                // question.
                case 0: state=1;Fchoice='Q';repaint();break;
                // isTransfer is true when the keyboard typed on differs from the practised layout.
                case 1: Schoice='Q';
                        master.changePage('C',Fchoice,Fchoice!=Schoice);
                        break;
            }
        }
        //is in right button
        else if (x>450&&x<650&&y>200&&y<300)
        {
            switch(state)
            {
                case 0: state=1;Fchoice='D';repaint();break;
                case 1: Schoice='D';
                        // Example: Qwerty in state 0 then this box gives changePage('C', 'Q',
                        // true), while Dvorak twice gives changePage('C', 'D', false).
                        master.changePage('C',Fchoice,Fchoice!=Schoice);
                        break;
            }
        }
    }
    public void mouseExited(MouseEvent e){/*Do nothing*/}
    public void mouseEntered(MouseEvent e){/*Do nothing*/}
    public void mousePressed(MouseEvent e){/*Do nothing*/}
    public void mouseReleased(MouseEvent e){/*Do nothing*/}
    public void mouseDragged(MouseEvent e){/*Do nothing*/}
}
