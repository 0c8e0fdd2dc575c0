/*
 * Starts the keyboard-practice module. It first fetches each user's highest unlocked lesson for
 * the QWERTY and Dvorak keyboards, then opens the chooser page. When the chooser requests it, the
 * chooser is hidden and a practice page is created with the matching maximum.
 */
package velvaLia;

import dataTools.Base;
import dataTools.DataTrans;

import eChoose.ChPage;

import obraVo.DvPage;
import obraVo.QwPage;

import frame.Masters;

public class Master extends Masters
{
	private int Qmax=0;
	private int Dmax=0;
	private String fileBase="eKeyTtextBase/";
	private String imageBase="eKeyTimgBase/";
	private ChPage chPage;
	private QwPage qwPage;
	private DvPage dvPage;


	public Master(String etype)
	{
		super(etype);
		getMaxValue();
		chPage=new ChPage(this);
	}//Master

	/**
	 * Only 'C' is handled as the current page and only 'Q' and 'D' as the next page; any other
	 * code does nothing.
	 */
	public void changePage(char nowPage,char nextPage,boolean isTransfer)
	{
		switch(nowPage)
		{
			case 'C':
				chPage.setVisible(false);
				chPage=null;
				break;
		}//switch

		switch(nextPage)
		{
			case 'Q':
				qwPage=new QwPage(Qmax,fileBase,imageBase,isTransfer);
				break;
		  case 'D':
				dvPage=new DvPage(Dmax,fileBase,imageBase,isTransfer);
				break;
		}//switch
	}//changePage(char,char,boolean)



	private void getMaxValue()
	{
		try
  	{
		  // The read request (status R) returns two lines in a fixed order, the QWERTY maximum and
		  // then the Dvorak maximum. If the request or either parse fails, both values keep their
		  // initial 0.
		  DataTrans dataTrans=new DataTrans("tSumURL");
  		dataTrans.connect();
  		dataTrans.openOut();
    	dataTrans.write("&examCode=T13");
    	dataTrans.write("&status=R");
    	dataTrans.write("&user="+Base.user);
    	dataTrans.closeOut();

			String message;
    	dataTrans.openIn();
			message=dataTrans.getLine();
			Qmax=Integer.parseInt(message);
			message=dataTrans.getLine();
			Dmax=Integer.parseInt(message);
			dataTrans.closeIn();
  	}catch(Exception e){}
	}//getMaxValue()

}//class
