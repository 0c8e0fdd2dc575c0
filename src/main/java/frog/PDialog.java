/*
 * Shows a modal 2-by-4 grid of buttons labelled 01 to 08, where the bits of passedPro set colour
 * and enabling.
 */
package frog;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Modal chooser for one of eight problems. The chosen index is written to cp.chosenPro.
 */
class PDialog extends JDialog implements ActionListener {
	protected ControlPanel cp;  
	protected JButton[] button;
	
	public PDialog( ControlPanel cp, int passedPro){
	    this.cp = cp;
	    // Closing the dialog without a click leaves 0, so problem 01 is the default.
	    cp.chosenPro = 0;
	    setModal(true);
	    setTitle("選擇題目");
	    setSize(400,200);
	    setLocation(150,100);
	    
	    Color cPass = new Color(0,0,255);
	    int bPass = passedPro;
	
	    Container container = getContentPane();
	    
	    button = new JButton[8];
	    
	    container.setLayout(new GridLayout(2,4));
	    
	    for (int i=0;i<8;i++){
	    	button[i] = new JButton("0"+(i+1));	    	
	    }
	
	    
	    // Bit i of passedPro turns button i blue and enables button i+1; button 0 always stays
	    // enabled. For 5 (binary 101), buttons 0 and 2 turn blue and 0, 1 and 3 are enabled.
	    for (int i=0;i<8;i++){
	    	if (i<7){
	    		button[i+1].setEnabled(false);
	    	}
	    	if (bPass%2 == 1){
	    		button[i].setForeground(cPass);
	    		if (i<7){
	    		    button[i+1].setEnabled(true);
	    		}
	    	}
	    	bPass /= 2;
	    	button[i].addActionListener(this);
	    	container.add(button[i]);
	    }
	    
	    // As the dialog is modal, this call blocks until a click runs dispose.
	    setVisible(true);
	}
	
	public void actionPerformed(ActionEvent e){
		//check which button is pressed
		for (int i=0;i<8;i++){
			if (e.getSource()==button[i]) {
				cp.chosenPro = i;
				break;
			}
		}
		dispose();
	}

}
