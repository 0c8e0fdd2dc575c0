/*
 * Entry object: the constructor passes etype to Masters, then start() opens an HsPage.
 */
package eldaZa;

import frame.Masters;

import hsv.HsPage;

//project entry
public class Master extends Masters{
	
	private HsPage hsPage;
	
	public Master(String etype){
		super(etype);
		this.start();
	}
	
	//開始
	public void start (){
		this.hsPage = new HsPage(this.etype,this);  //起始畫面
	}
	
}
