/*
 * Supplies the Dvorak-specific parts of the typing keyboard: a 58-key on-screen layout with the
 * finger for each key, a results upload, a lesson limit of 150, and an optional remapping of typed
 * text. When isTransfer is set, characters are converted from QWERTY positions to Dvorak through
 * two parallel 92-character tables that are matched by index.
 */
package obraVo;

import dataTools.Base;
import dataTools.DataTrans;

public class DvorakKeyboard extends Keyboard
{
  /**
   * Both tables have 92 characters, and the character at index j in one corresponds to index j in
   * the other; editing one without the other breaks the mapping.
   */
  private static final String qwertyStr="`1234567890-=qwertyuiop[]asdfghjkl;'zxcvbnm,./~!@#$%^&*()_+QWERTYUIOP{}ASDFGHJKL:\"ZXCVBNM<>?";
  private static final String dvorakStr="`1234567890[]',.pyfgcrl/=aoeuidhtns-;qjkxbmwvz~!@#$%^&*(){}\"<>PYFGCRL?+AOEUIDHTNS_:QJKXBMWVZ";
	private static final int strLen=qwertyStr.length();

	protected DvorakKeyboard(int MaxNumber,String fileBase,String imageBase,boolean isTransfer)
	{
		super(MaxNumber,fileBase,imageBase,isTransfer);
	}//DvorakKeyboard

	/***********************Abstract Override Method****************************/
	
	protected void sendData()
	{
		try
  	{
		  // The request sends status W, the user, the elapsed time as timeLength minus remainTime,
		  // and the lesson number. Any failure only prints a message, so practice continues
		  // without the upload.
		  DataTrans dataTrans=new DataTrans("tSumURL");
  		dataTrans.connect();
  		dataTrans.openOut();
    	dataTrans.write("&examCode=T13");
    	dataTrans.write("&status=W");
    	dataTrans.write("&user="+Base.user);
    	dataTrans.write("&time="+(timeLength-remainTime));
    	dataTrans.write("&prob="+number);
    	dataTrans.write("&type=3");
    	dataTrans.closeOut();
    	dataTrans.POSTfinishOut();
  	}catch(Exception e) 
		{
		 	System.out.print("connect error!");
	  }
	}//sendData()

	protected void extendFileBase()
	{
		// Appends a subdirectory to the shared fileBase; calling this twice would append it twice.
		fileBase+="qwerty/";
	}//extendFileBase()

	/**
	 * 150 equals the 10 by 15 grid laid out by SelectDialog.
	 */
	protected void setLimit(){limit=150;}//setLimit()
	
  protected void createKeyboard()
	{
		// Keys are laid out in five rows at y 50, 100, 150, 200 and 250, with standard keys 50
		// wide; the trailing numbers are 1-based positions. Letter keys pass "invalid" as the
		// second label, so Key draws them with one centred label.
		button=new Key[58];
		button[0]=new Key(0,50,50,50,"`","~",Key.LPINKIE); //1
		button[1]=new Key(50,50,50,50,"1","!",Key.LPINKIE); //2
		button[2]=new Key(100,50,50,50,"2","@",Key.LRING);  //3
		button[3]=new Key(150,50,50,50,"3","#",Key.LMIDDLE);  //4
		button[4]=new Key(200,50,50,50,"4","$",Key.LINDEX); //5
		button[5]=new Key(250,50,50,50,"5","%",Key.LINDEX); //6
		button[6]=new Key(300,50,50,50,"6","^",Key.RINDEX); //7
		button[7]=new Key(350,50,50,50,"7","&",Key.RINDEX);  //8 
		button[8]=new Key(400,50,50,50,"8","*",Key.RMIDDLE);  //9 
		button[9]=new Key(450,50,50,50,"9","(",Key.RRING);  //10
		button[10]=new Key(500,50,50,50,"0",")",Key.RPINKIE);  //11
		button[11]=new Key(550,50,50,50,"[","{",Key.RPINKIE); //12
		button[12]=new Key(600,50,50,50,"]","}",Key.RPINKIE);  //13
		button[13]=new Key(650,50,100,50,"Backspace","invalid",Key.RPINKIE); //14
		button[14]=new Key(0,100,75,50,"Tab","invalid",Key.LPINKIE);  //15
		button[15]=new Key(75,100,50,50,"'","\"",Key.LPINKIE);  //16
		button[16]=new Key(125,100,50,50,",","<",Key.LRING);  //17
		button[17]=new Key(175,100,50,50,".",">",Key.LMIDDLE); //18
		button[18]=new Key(225,100,50,50,"P","invalid",Key.LINDEX);  //19
		button[19]=new Key(275,100,50,50,"Y","invalid",Key.LINDEX); //20
		button[20]=new Key(325,100,50,50,"F","invalid",Key.RINDEX); //21
		button[21]=new Key(375,100,50,50,"G","invalid",Key.RINDEX);  //22
		button[22]=new Key(425,100,50,50,"C","invalid",Key.RMIDDLE); //23
		button[23]=new Key(475,100,50,50,"R","invalid",Key.RRING);  //24
		button[24]=new Key(525,100,50,50,"L","invalid",Key.RPINKIE);//25
		button[25]=new Key(575,100,50,50,"/","?",Key.RPINKIE); //26
		button[26]=new Key(625,100,50,50,"=","+",Key.RPINKIE); //27
		button[27]=new Key(675,100,75,50,"\\","|",Key.RPINKIE); //28
		button[28]=new Key(0,150,90,50,"CapsLock","invalid",Key.LPINKIE);  //29
		button[29]=new Key(90,150,50,50,"A","invalid",Key.LPINKIE); //30
		button[30]=new Key(140,150,50,50,"O","invalid",Key.LRING); //31
		button[31]=new Key(190,150,50,50,"E","invalid",Key.LMIDDLE); //32
		button[32]=new Key(240,150,50,50,"U","invalid",Key.LINDEX); //33
		button[33]=new Key(290,150,50,50,"I","invalid",Key.LINDEX); //34
		button[34]=new Key(340,150,50,50,"D","invalid",Key.RINDEX); //35
		button[35]=new Key(390,150,50,50,"H","invalid",Key.RINDEX);  //36
		button[36]=new Key(440,150,50,50,"T","invalid",Key.RMIDDLE);  //37
		button[37]=new Key(490,150,50,50,"N","invalid",Key.RRING);  //38
		button[38]=new Key(540,150,50,50,"S","invalid",Key.RPINKIE); //39
		button[39]=new Key(590,150,50,50,"-","_",Key.RPINKIE); //40
		button[40]=new Key(640,150,110,50,"Enter","invalid",Key.RPINKIE);  //41
		button[41]=new Key(0,200,100,50,"Shift","invalid",Key.LPINKIE);  //42
		button[42]=new Key(100,200,50,50,";",":",Key.LPINKIE); //43
		button[43]=new Key(150,200,50,50,"Q","invalid",Key.LRING); //44
		button[44]=new Key(200,200,50,50,"J","invalid",Key.LMIDDLE); //45
		button[45]=new Key(250,200,50,50,"K","invalid",Key.LINDEX);  //46
		button[46]=new Key(300,200,50,50,"X","invalid",Key.LINDEX); //47
		button[47]=new Key(350,200,50,50,"B","invalid",Key.RINDEX);  //48
		button[48]=new Key(400,200,50,50,"M","invalid",Key.RINDEX); //49
		button[49]=new Key(450,200,50,50,"W","invalid",Key.RMIDDLE); //50
		button[50]=new Key(500,200,50,50,"V","invalid",Key.RRING);  //51
		button[51]=new Key(550,200,50,50,"Z","invalid",Key.RPINKIE); //52
		button[52]=new Key(600,200,150,50,"Shift","invalid",Key.RPINKIE); //53
		button[53]=new Key(0,250,75,50,"Ctrl","invalid",Key.LPINKIE);  //54
		button[54]=new Key(140,250,60,50,"Alt","invalid",Key.LPINKIE); //55
		button[55]=new Key(200,250,290,50," ","invalid",Key.LTHUMB); //56
		button[56]=new Key(490,250,60,50,"Alt","invalid",Key.RMIDDLE); //57
		button[57]=new Key(675,250,75,50,"Ctrl","invalid",Key.RPINKIE); //58
	}//createKeyboard()

	/***********************Override Method****************************/
	protected String dispatch(String c)
	{
		// With isTransfer set, typed text is remapped to its Dvorak character; otherwise it passes
		// through unchanged.
		if(isTransfer==true)
			return QwertyToDvorak(c);
		else
			return c;
	}//dispatch(String)

	/***********************Private Method****************************/
	private static String QwertyToDvorak(String c)
	{
		int i,j;
		boolean found;
		String text="";

		// Each character is looked up by linear scan, and the first match at index j takes
		// dvorakStr's character at j. For example, 'q' sits at index 13 in qwertyStr, so it
		// becomes the apostrophe at index 13 in dvorakStr, and 'w' at 14 becomes ','.
		for(i=0;i<c.length();i++)
		{
			found=false;
			for(j=0;j<strLen;j++)
				if(c.charAt(i)==qwertyStr.charAt(j))
				{
					text+=dvorakStr.charAt(j);	
					found=true;
					break;
				}//if
			// Characters absent from the table, such as space or backslash, are copied unchanged.
			if(found==false)
				text+=c.charAt(i);	
		}//for
		return text;
	}//QwertyToDvorak(String)
}//class
