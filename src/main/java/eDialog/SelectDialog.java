/*
 * Builds a modal grid of numbered lesson buttons and, on a click, has the Keyboard prepare that
 * lesson, then closes. Lessons numbered above Max are shown but disabled.
 */
package eDialog;

import obraVo.Keyboard;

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

		this.keyboard=keyboard;//the pointer from the keyboard
 
		this.Max=Max;
		setModal(true);//can't operate any other frame
		setTitle("Choose a Lesson");
		setFont(new Font("Dialog",Font.PLAIN,12));

		GridBagLayout gbl=new GridBagLayout();//create a GridBagLayout
		GridBagConstraints gbc=new GridBagConstraints();
		Container container=getContentPane();
		container.setLayout(gbl);


    // Labels are padded to three digits: i=0 gives "001", i=9 gives "010", i=99 gives "100".
    button=new JButton[limit];
		for(int i=0;i<limit;i++)
		{
			if(i<9)
      	button[i]=new JButton("00"+(i+1));
			else if(i<99)
				button[i]=new JButton("0"+(i+1));
			else
      	button[i]=new JButton(Integer.toString(i+1));
		}//for 
		for(int i=Max;i<limit;i++)
     button[i].setEnabled(false);//disable buttons more than Max


	  // The 10 by 15 grid reads indexes i*15+j up to 149, so limit must be at least 150. Column i
	  // holds lessons i*15+1 through i*15+15, numbered down the column.
	  for(int i=0;i<10;i++)
			for(int j=0;j<15;j++)
			{
			  gbc.gridx=i;
      	gbc.gridy=j;
      	gbc.weightx=1.0d;
      	gbc.weighty=1.0d;
      	gbl.setConstraints(button[i*15+j],gbc);
      	container.add(button[i*15+j]);
      	button[i*15+j].addActionListener(this);
			}//for 

			setVisible(true);
	}//SelectDialog


	public void actionPerformed(ActionEvent e)
	{
		// Only the first Max buttons are searched; the index is turned into a 1-based lesson
		// number.
		for(int i=0;i<Max;i++)
			if(e.getSource()==button[i])
			{
		    keyboard.prepare(i+1);
				break;
			}
	  dispose();
	}//actionPerformed

}//class
