/*
 * Shows the result of one typing lesson (its speed in characters per minute and whether it passed)
 * in a modal dialog, and turns the user's choice into one call on the Keyboard. A pass offers the
 * next lesson in the first column and a fail offers the previous one. The other two columns always
 * hold "repeat the lesson" and "choose a lesson by number". Every button, and closing the window,
 * ends with dispose().
 */
package cDialog;

import cKeyboard.Keyboard;

import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;

public class ResultDialog extends Dialog implements ActionListener
{
    private Keyboard keyboard;
    private JButton previous;
    private JButton next;
    private JButton repeat;
    private JButton choose;

    public ResultDialog(Keyboard keyboard,int num,int CPM,boolean isPass)
    {
        super(400,200);
        this.keyboard=keyboard;
        setModal(true);
        setFont(new Font("Dialog",Font.PLAIN,12));
        // Closing the window goes to the next lesson.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                keyboard.nextLesson();
                dispose();
            }
        });

        // Row 0 holds the label across all three columns, and row 1 holds one button per column.
        GridBagLayout gbl=new GridBagLayout();
        GridBagConstraints gbc=new GridBagConstraints();
        Container container=getContentPane();
        container.setLayout(gbl);

        JLabel label=new JLabel("你的速度: "+CPM+" 字/分, "+(isPass?"通過":"未通過"));
        setTitle(isPass?"通過":"未通過");
        gbc.gridx=0;
        gbc.gridy=0;
        gbc.gridwidth=3;
        gbc.gridheight=1;
        gbc.weightx=1.0;
        gbc.weighty=1.0;
        gbl.setConstraints(label,gbc);
        container.add(label);

        // gbc is reused here: gridwidth drops back to 1 so each button takes one cell, while the
        // weights of 1.0 carry over from the label.
        gbc.gridy=1;
        gbc.gridwidth=1;
        // Only one of next and previous is built and the other stays null. actionPerformed
        // compares by identity, so a null field never matches.
        if(isPass)
        {
            next=new JButton("下一課");
            gbc.gridx=0;
            gbl.setConstraints(next,gbc);
            container.add(next);
            next.addActionListener(this);
            // Lesson 128 is the last one the selection grid offers, so there is no next lesson.
            if(num==128) next.setEnabled(false);
        }
        else
        {
            previous=new JButton("上一課");
            gbc.gridx=0;
            gbl.setConstraints(previous,gbc);
            container.add(previous);
            previous.addActionListener(this);
            // Lesson 1 has no earlier lesson to go back to.
            if(num==1) previous.setEnabled(false);
        }

        repeat=new JButton("再練一次");
        gbc.gridx=1;
        gbl.setConstraints(repeat,gbc);
        container.add(repeat);
        repeat.addActionListener(this);

        choose=new JButton("選擇課號");
        gbc.gridx=2;
        gbl.setConstraints(choose,gbc);
        container.add(choose);
        choose.addActionListener(this);

        setVisible(true);
    }

    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource()==next) keyboard.nextLesson();
        else if(e.getSource()==previous) keyboard.previousLesson();
        else if(e.getSource()==repeat) keyboard.repeatLesson();
        else if(e.getSource()==choose) keyboard.selectDialog();
        // Runs whichever button was clicked, so the dialog closes right after its one Keyboard
        // call.
        dispose();
    }
}
