/*
 * Opens a fixed 630×450 window with the frog tool title, places a ControlPanel built with the same
 * type and controller as its content, and shows the window at once.
 */
package frog;

import quareVel.Master;

import frame.Frame;

public class FrPage extends Frame {
	
	
	private String etype;
	private Master master;

	private ControlPanel controlPanel;



	public FrPage(String etype, Master master) {
		super(630, 450);

		this.etype=etype;
		this.master=master;
	    //Title
		if(etype.equals("T"))
			setTitle("BCC16 學習工具--青蛙跳");
		else
			setTitle("BCC16 學習工具--青蛙跳");

		
		controlPanel = new ControlPanel(etype, master);
		this.getContentPane().add(controlPanel);
	    
		this.setVisible(true);
	}
}
