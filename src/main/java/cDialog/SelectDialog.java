/*
 * Modal picker of lesson numbers: a fixed 8-by-16 grid of numbered buttons where only the first
 * Max are enabled. Clicking an enabled button passes its 1-based number to the keyboard's prepare
 * and closes the dialog. The dialog is modal and shown from the constructor, so creating it blocks
 * until a button is clicked or the window closes.
 */
package cDialog;

import cKeyboard.Keyboard;

import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class SelectDialog extends Dialog implements ActionListener
{
    private Keyboard keyboard;
    private JButton[] button;
    private int Max;

    public SelectDialog(Keyboard keyboard,int Max,int limit)
    {
        super(600,500);
        this.keyboard=keyboard;
        this.Max=Max;

        setModal(true);
        setTitle("請選擇課號");
        setFont(new Font("Dialog",Font.PLAIN,12));

        GridBagLayout gbl=new GridBagLayout();
        GridBagConstraints gbc=new GridBagConstraints();
        Container container=getContentPane();
        container.setLayout(gbl);

        button=new JButton[limit];
        for(int i=0;i<limit;i++)
        {
            // Labels are zero-padded to three digits: i=8 gives "009", i=9 gives "010", i=99 gives
            // "100".
            if(i<9) button[i]=new JButton("00"+(i+1));
            else if(i<99) button[i]=new JButton("0"+(i+1));
            else button[i]=new JButton(Integer.toString(i+1));
        }

        // Buttons at Max or above stay in the grid but cannot be clicked; Max 0 disables every
        // button.
        for(int i=Max;i<limit;i++) button[i].setEnabled(false);

        // The 8 columns of 16 rows place exactly 128 buttons, numbered down each column (index
        // i*16+j, so 001 to 016 fill column 0). A limit below 128 makes this index past the array.
        for(int i=0;i<8;i++)
        {
            for(int j=0;j<16;j++)
            {
                gbc.gridx=i;
                gbc.gridy=j;
                gbc.weightx=1.0;
                gbc.weighty=1.0;
                gbl.setConstraints(button[i*16+j],gbc);
                container.add(button[i*16+j]);
                button[i*16+j].addActionListener(this);
            }
        }
        // This call blocks because the dialog is modal, so the constructor returns only after
        // actionPerformed disposes the dialog or the user closes it.
        setVisible(true);
    }
    public void actionPerformed(ActionEvent e)
    {
        // Index i is 0-based and the lesson number is i+1; a source not found in the loop simply
        // closes the dialog.
        for(int i=0;i<Max;i++)
        {
            if(e.getSource()==button[i])
            {
                keyboard.prepare(i+1);
                break;
            }
        }
        dispose();
    }
}
