/*
 * Opens a window titled for the RGB colour demo, fills its content pane with one RGB panel and
 * shows it immediately.
 */
package rgbD;

import frame.Frame;

import cyveLio.Master;

// 說明 調色示範頁 顯示
public class RgPage extends Frame{
	private String etype; 
	private Master master;
	private RGB rgb;
	
	public RgPage(String etype, Master master){
		super(510,434);

		this.etype = etype;
		this.master = master;
		
		setTitle( "BCC16 學習工具--調色示範(RGB)" );
		rgb= new RGB(master);
			
		getContentPane().add( rgb );		
		setVisible( true );
	}
}
