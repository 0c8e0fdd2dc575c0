/*
 * Draws one on-screen key and the hand images showing which finger should strike it. Finger codes
 * 0 to 5 cover the left hand and 6 to 11 the right, with 0 and 6 meaning no finger. The shared
 * hand images are static, so readImage must run before any paintFingure call. Setting or clearing
 * the next flag switches a key between its filled look and a black-outlined highlight.
 */
package obraVo;

import dataTools.DataScanner;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

class Key
{
	private int x;
	private int y;
	private int Width;
	private int Height;
	private int fingure;
	private String Master;
	private String Slave;
	private boolean isNext;
	
	/**
	 * Green used for the three-pixel key border.
	 */
	private static final Color rColor=new Color(0,136,0);
	public static final int LCLEAR=0;
	public static final int LTHUMB=1;
	public static final int LINDEX=2;
	public static final int LMIDDLE=3;
	public static final int LRING=4;
	public static final int LPINKIE=5;
	public static final int RCLEAR=6;
	public static final int RTHUMB=7;
	public static final int RINDEX=8;
	public static final int RMIDDLE=9;
	public static final int RRING=10;
	public static final int RPINKIE=11;
	/**
	 * Each array holds six images: index 0 is the no-finger image and 1 to 5 are thumb through
	 * pinkie. Right-hand codes index RfingureImg after subtracting RCLEAR, so RINDEX 8 maps to 2.
	 */
	public static Image[] LfingureImg;
	public static Image[] RfingureImg;
	private static final Font KeyFont=new Font("Keyboard",Font.PLAIN,18);
	
	protected Color bkColor;

	public Key(int x,int y,int Width,int Height,String Master,String Slave,int fingure)
	{
		// Layout coordinates are shifted by 15 and 10 here, so a key declared at (0,50) is drawn
		// at (15,60).
		this.x=x+15;
		this.y=y+10;
		this.Width=Width;
		this.Height=Height;
		this.Master=Master;
		this.Slave=Slave;
		this.fingure=fingure;
		isNext=false;			
		bkColor=new Color(253,255,230);
	}//Key 

	public void paintKey(Graphics g)
	{
		g.setFont(KeyFont);	
		// The child Graphics clips drawing to the key's rectangle and is disposed at the end so it
		// does not leak.
		Graphics Range=g.create(x,y,Width,Height);//x,y is the left up point 
		//out
		Range.setColor(rColor);
		Range.drawRoundRect(2,2,Width-4,Height-4,2,2);
		Range.drawRoundRect(3,3,Width-6,Height-6,2,2);
		Range.drawRoundRect(4,4,Width-8,Height-8,2,2);

		//body
		if(isNext==true)//next key
		{
			Range.setColor(Color.black);
			Range.drawRoundRect(5,5,Width-10,Height-10,2,2);
			Range.drawRoundRect(6,6,Width-12,Height-12,2,2);
		}//if
		else
		{
			Range.setColor(bkColor);
			Range.fillRect(5,5,Width-9,Height-9);
		}//else
	
		//digit
		Range.setColor(Color.black);
		if(Slave.equals("invalid"))//only one digit,just like letters
			Range.drawString(Master,(Width-Range.getFont().getSize()*Master.length()/2)/2,(Range.getFont().getSize()+Height)/2);
		else
		{
			// With two labels, the master sits low at 80% of the height and the shifted label high
			// at 40%; for a height of 50 these are 40 and 20.
			Range.drawString(Master,(Width-Range.getFont().getSize()/2)/2,(Height*8)/10);
			Range.drawString(Slave,(Width-Range.getFont().getSize()/2)/2,(Height*4)/10);
		}//else
		Range.dispose();
	}//paintKey(Graphics)

	public void paintFingure(Graphics g,boolean fingureShift)
	{
		//desk
		Graphics desk=g.create(5,315,675,100);
		// A thumb key shows both thumb images.
		if(fingure==LTHUMB||fingure==RTHUMB)
		{
			desk.drawImage(LfingureImg[LTHUMB],40,0,null);	
			desk.drawImage(RfingureImg[RTHUMB-RCLEAR],300,0,null);	
			desk.dispose();
			return;
		}//if
		for(int i=LINDEX;i<LPINKIE+1;i++)
			if(fingure==i)
			{
				desk.drawImage(LfingureImg[i],40,0,null);
				// The other hand's pinkie is shown for Shift; index 5 in RfingureImg equals
				// RPINKIE-RCLEAR, the right pinkie.
				if(fingureShift)//shift
					desk.drawImage(RfingureImg[LPINKIE],300,0,null);	
				else
					desk.drawImage(RfingureImg[LCLEAR],300,0,null);	
				desk.dispose();
				return;
			}//if
		for(int i=RINDEX;i<RPINKIE+1;i++) 
			if(fingure==i)
			{
				desk.drawImage(RfingureImg[i-RCLEAR],300,0,null);	
				if(fingureShift)//shift
					desk.drawImage(LfingureImg[LPINKIE],40,0,null);
				else
					desk.drawImage(LfingureImg[LCLEAR],40,0,null);
				desk.dispose();
				return;
			}//if
		// Codes not matched above, 0 and 6, fall through to show both hands with no finger.
		desk.drawImage(LfingureImg[LCLEAR],40,0,null);
		desk.drawImage(RfingureImg[LCLEAR],300,0,null);
		desk.dispose();
	}//paintFingure(Graphics,boolean)

	public void setNext()
  {isNext=true;}
	public void delNext()
	{isNext=false;}
	public String getMaster()
	{return Master;}
	public String getSlave()
	{return Slave;}
	public int getFingure()
	{return fingure;}

	public static void readImage(String imageBase)
	{
		LfingureImg=new Image[6];
		RfingureImg=new Image[6];
		String[] imageName={"nleft.gif","nleft1.gif","nleft2.gif","nleft3.gif","nleft4.gif","nleft5.gif",
											"nright.gif","nright1.gif","nright2.gif","nright3.gif","nright4.gif","nright5.gif"};
		// The names are split by position: entries 0 to 5 load the left hand and 6 to 11 the
		// right.
		for(int i=0;i<6;i++)
		{
			LfingureImg[i]=DataScanner.readImage(imageBase,imageName[i]);
			RfingureImg[i]=DataScanner.readImage(imageBase,imageName[i+6]);
		}//for i
	}//readImage(String)
}//class
