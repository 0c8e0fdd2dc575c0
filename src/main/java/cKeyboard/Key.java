/*
 * Represents one on-screen key: its outlined box, its symbol and optional Chinese label, the
 * finger that should press it, and whether it is the next key to type. paintKey draws the key in a
 * context clipped to its own box. paintFingure draws a left-hand and a right-hand picture in a
 * fixed area below the keys. The pictures are static arrays shared by every key, so readImage must
 * run before any paintFingure call.
 */
package cKeyboard;

import dataTools.DataScanner;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

//按鍵
class Key 
{
	private int x,y;
	private int Width,Height;
	private int fingure;//該使用哪根手指
	private String Master;//主要按鍵，注音鍵
	private String Slave; //從屬按鍵,中文，"invalid"表無中文
	private boolean isNext;
	private static final Color rColor = new Color(0, 136, 0) ; //按鈕框線顏色
	
	/**
	 * Left-hand codes 0 to 5 index LfingureImg directly. Right-hand codes 6 to 11 index
	 * RfingureImg after subtracting RCLEAR, so RRING (10) maps to image 4. The CLEAR codes select
	 * the neutral picture.
	 */
	public static final int LCLEAR  = 0;
	public static final int LTHUMB  = 1;
	public static final int LINDEX  = 2;
	public static final int LMIDDLE = 3;
	public static final int LRING   = 4;
	public static final int LPINKIE = 5;
	public static final int RCLEAR  = 6;
	public static final int RTHUMB  = 7;
	public static final int RINDEX  = 8;
	public static final int RMIDDLE = 9;
	public static final int RRING   = 10;
	public static final int RPINKIE = 11;
	
	public static Image[] LfingureImg;
	public static Image[] RfingureImg;
	
	private static final Font KeyFont  = new Font("Keyboard",Font.PLAIN,18);
	
	protected Color bkColor;
	
	//建構元,x,y左上定位點
	public Key(int x, int y,int Width,int Height, String Master, String Slave, int fingure) 
	{
		this.x = x+15;
		this.y = y+10;
		this.Width   = Width;
		this.Height  = Height;
		this.Master  = Master;
		this.Slave   = Slave;
		this.fingure = fingure;
		this.isNext  = false;
		bkColor      = new Color(253,255,230);
	}
	
	//繪按鍵,x,y左上定位點
	public void paintKey(Graphics g)
	{	
		g.setFont(KeyFont);
		// The child context is clipped to the key, so every coordinate below is relative to the
		// key's corner.
		Graphics Range = g.create(x,y,Width,Height);
			
		Range.setColor(rColor);
		Range.drawRoundRect(2,2,Width-4,Height-4,2,2);
		Range.drawRoundRect(3,3,Width-6,Height-6,2,2);
		Range.drawRoundRect(4,4,Width-8,Height-8,2,2);
		
		//將按鍵填空
		if(isNext)
		{
			// The next key gets a thicker black border inside the green one. Other keys get their
			// inner area filled with the background colour, which also paints over an earlier
			// black border.
			Range.setColor(Color.black);
			Range.drawRoundRect(5,5,Width-10,Height-10,2,2);
			Range.drawRoundRect(6,6,Width-12,Height-12,2,2);
		}
		else
		{	
			Range.setColor(bkColor);
			Range.fillRect(5,5,Width-9,Height-9);
		}
		
		Range.setColor(Color.black);
		
		// Without a Chinese label the symbol is centred, taking each character as half the font
		// size wide. With width 50, font 18 and one character, x is (50-9)/2 = 20, and y is
		// (18+Height)/2.
		if(Slave.equals("invalid"))
			Range.drawString(Master,(Width-(Range.getFont().getSize()*(Master.length())/2))/2,
					(Range.getFont().getSize()+Height)/2);
		else
		{
			Range.drawString(Master,(Width-Range.getFont().getSize()/2)/2,Height*8/10);
			Range.drawString(Slave  ,(Width-Range.getFont().getSize()/2)/2,Height*4/10);
		}
	}
	
	public void paintFingure(Graphics g)
	{
		Graphics desk = g.create(5,315,675,100);
		
		// A thumb key shows both thumb pictures. Any other finger shows its own hand's picture and
		// the other hand's neutral one, and an unmatched code shows both neutral pictures.
		if (fingure == LTHUMB || fingure == RTHUMB )
		{
			desk.drawImage(LfingureImg[LTHUMB],40,0,null);
			desk.drawImage(RfingureImg[RTHUMB - RCLEAR],300,0,null);
			return;
		}

		for ( int i = LINDEX ; i< LPINKIE+1 ; i++)
			if (fingure == i)
			{
				desk.drawImage(LfingureImg[i],40,0,null);
				desk.drawImage(RfingureImg[LCLEAR],300,0,null);
				return;
			}
		
		for ( int i = RINDEX ; i< RPINKIE+1 ; i++)
			if (fingure == i)
			{
				desk.drawImage(RfingureImg[i - RCLEAR],300,0,null);
				desk.drawImage(LfingureImg[LCLEAR],40,0,null);
				return;
			}
		
		desk.drawImage(LfingureImg[LCLEAR],40,0,null);
		desk.drawImage(RfingureImg[LCLEAR],300,0,null);
		
		
	}
	
	
	//設為下一次按鍵
	public void setNext()
	{
		isNext = true;
	}
	
	//除去成為下一個注音鍵
	public void delNext()
	{
		isNext = false;
	}
	
	//取主要按鍵
	public String getMaster()
	{
		return Master;
					
	}
	
	//取從屬按鍵
	public String getSlave()
	{
		return Slave;			
	}
	
	//取應指法
	public int getFingure()
	{
		return fingure;
	}
	
	//讀圖片
	public static void readImage(String imageBase)
	{
		LfingureImg = new Image[6];
		RfingureImg = new Image[6];
		// The first six names fill the left-hand array and the last six the right-hand one, each
		// in finger-code order starting with the neutral picture.
		String imageName[] = {"nleft.gif" , "nleft1.gif" , "nleft2.gif" , "nleft3.gif" , "nleft4.gif" , "nleft5.gif" ,
			 				  "nright.gif", "nright1.gif", "nright2.gif", "nright3.gif", "nright4.gif", "nright5.gif" };
		
		for ( int i = 0 ; i < 6 ; i++ )
		{
			LfingureImg[i] = DataScanner.readImage(imageBase,imageName[i]);
			RfingureImg[i] = DataScanner.readImage(imageBase,imageName[i+6]);
		}
				
	}
}
