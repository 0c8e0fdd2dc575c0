/*
 * Builds a 510 by 434 window titled for the HSV colour exercise and shows one HSV panel in it.
 */
package hsv;

import frame.Frame;

import eldaZa.Master;

public class HsPage extends Frame{
	
  private String etype;
  private Master master;
  private HSV hsv;
  
  
  public HsPage( String etype,Master master){
	  
	  /*******magic number************/
	  super(510,434); //固定畫面大小
	  this.etype = etype;
	  this.master = master;
	  if ( etype.equals("T") ) {
	      this.setTitle("BCC16 學習工具--調色練習(HSV)");			
		}else {	
			this.setTitle("BCC16 學習工具--調色練習(HSV)");
	  }
	  // The panel gets the same etype and master and fills the content pane before the window is
	  // shown.
	  this.hsv = new HSV(this.etype,this.master);
      this.getContentPane().add(this.hsv);
      this.setVisible(true);
  }
   
}
