/*
 * Opens a 610×534 window whose content pane holds one HSV colour panel, shown when construction
 * ends.
 */
package hsvD;

import frame.Frame;

import zaltaZo.Master;

public class HsPage extends Frame{
	private String etype;
	private Master master;
	private HSV hsv;
	public HsPage(String etype , Master master){
		super(610,534);
		this.etype = etype;
		this.master = master;
		
		this.setTitle("BCC16 學習工具--調色示範(HSV)");
		
		hsv = new HSV( etype , master) ;
		this.getContentPane().add(hsv);
		
		this.setVisible(true);
	}
}
