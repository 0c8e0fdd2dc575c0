/*
 * Shows a modal result dialog after a lesson, reporting the typing speed in KPM and whether it
 * passed. The pass layout offers Next, Repeat and Choose; the fail layout offers Previous, Repeat
 * and Choose. Each button and the window close hand one call back to the shared Keyboard and then
 * dispose the dialog. Because the dialog is modal, the constructor's final setVisible(true) blocks
 * until one of those actions disposes it.
 */
package eDialog;

import obraVo.Keyboard;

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

public class ResultDialog extends Dialog implements ActionListener {

	private Keyboard keyboard;
	private JButton previous;
	private JButton next;
	private JButton repeat;
	private JButton choose;


	public ResultDialog(Keyboard keyboard, int num, int KPM,boolean isPass) {
		super(400, 200);
		this.keyboard = keyboard;
		setModal(true);	
		setFont(new Font("Dialog", Font.PLAIN, 12));
		// Closing the window with the frame button always advances to the next lesson, whether the
		// lesson passed or failed.
		addWindowListener(new WindowAdapter() {// when close the window
					// directly goes next
					// lesson
					public void windowClosing(WindowEvent e) {
						keyboard.nextLesson();
						dispose();
					}// windowClosing
				});// addWindowListener

		GridBagLayout gbl = new GridBagLayout();// create a GridBagLayout
		GridBagConstraints gbc = new GridBagConstraints();
		Container container = getContentPane();
		container.setLayout(gbl);
		// Row 0 holds the label spanning three columns; row 1 holds three one-column buttons at
		// columns 0, 1 and 2.
		if (isPass) {// when pass
			setTitle("Passed");
			JLabel label = new JLabel("Your speed: " + KPM + " KPM, passed");
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.gridwidth = 3;
			gbc.gridheight = 1;
			gbl.setConstraints(label, gbc);
			container.add(label);

			next = new JButton("Next Lesson");
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.gridwidth = 1;
			gbl.setConstraints(next, gbc);
			container.add(next);
			next.addActionListener(this);

			repeat = new JButton("Repeat Practicing");
			gbc.gridx = 1;
			gbl.setConstraints(repeat, gbc);
			container.add(repeat);
			repeat.addActionListener(this);

			choose = new JButton("Choose a lesson");
			gbc.gridx = 2;
			gbl.setConstraints(choose, gbc);
			container.add(choose);
			choose.addActionListener(this);

			// Lesson 150 has no next lesson, so Next is disabled; for example, passing lesson 150
			// leaves only Repeat and Choose usable.
			if (num == 150)
				next.setEnabled(false);// -----disable Next

		}// if
		else {//when no pass

			setTitle("Failed");
			JLabel label = new JLabel("Your speed: " + KPM + " KPM, failed");
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.gridwidth = 3;
			gbc.gridheight = 1;
			gbc.weightx = 1.0d;
			gbc.weighty = 1.0d;
			gbl.setConstraints(label, gbc);
			container.add(label);

			previous = new JButton("Previous Lesson");
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.gridwidth = 1;
			gbl.setConstraints(previous, gbc);
			container.add(previous);
			previous.addActionListener(this);

			repeat = new JButton("Repeat Practicing");
			gbc.gridx = 1;
			gbl.setConstraints(repeat, gbc);
			container.add(repeat);
			repeat.addActionListener(this);

			choose = new JButton("Choose a lesson");
			gbc.gridx = 2;
			gbl.setConstraints(choose, gbc);
			container.add(choose);
			choose.addActionListener(this);

			// Lesson 1 has no previous lesson, so Previous is disabled there.
			if (num == 1)
				previous.setEnabled(false);// -----disable Previous
		}// else

		setVisible(true);
	}// ResultDialog


	/**
	 * Only the button fields created in the active layout are non-null, so matching the source
	 * against the others can never succeed. Dispose runs after any button click.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == next)
			keyboard.nextLesson();
		else if (e.getSource() == previous)
			keyboard.previousLesson();
		else if (e.getSource() == repeat)
			keyboard.repeatLesson();
		else if (e.getSource() == choose)
			keyboard.selectDialog();
		dispose();
	}

}//class
