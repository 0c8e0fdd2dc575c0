/*
 * Provides an abstract typing-practice panel that shows a lesson of 16 Chinese words with their
 * phonetic spellings, highlights the key and finger for the next symbol, and checks each typed
 * character against that symbol. Subclasses supply the key layout, file path and lesson count
 * through hooks the constructor calls. prepare loads a lesson and resets state. The first
 * keystroke then starts a one-second timer that lowers remainTime, and typing the final symbol
 * stops the timer, posts the result and opens ResultDialog. prepare must run before painting,
 * because paintComponent reads the lesson arrays.
 */
package cKeyboard;

import cDialog.ResultDialog;
import cDialog.SelectDialog;

import dataTools.Base;
import dataTools.DataScanner;
import dataTools.DataTrans;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;
import javax.swing.Timer;

public abstract class Keyboard extends JPanel implements KeyListener,ActionListener
{ 
	//主題顏色
	protected Color sColor = new Color(0  , 136, 0  ); //文字顏色
	protected Color rColor = new Color(70 , 105, 0  ); //按鈕框線顏色
	protected Color cColor = new Color(110, 165, 0  ); //計時器顏色
	protected Color bkColor= new Color(253, 255, 230); //按鈕填色
	
	//字型
	protected Font kFont = new Font("Keyboard",Font.PLAIN,15); 
	protected Font tFont = new Font("Timer"   ,Font.PLAIN,24); 
	protected Font cFont = new Font("Chinese" ,Font.PLAIN,36);
	
	//檔案路徑
	protected String fileBase,ImageBase;
	
	//題數上限
	protected int   limit;
	/**
	 * Highest lesson unlocked so far. It is passed to SelectDialog and raised in finish when a
	 * lesson ends with time left.
	 */
	private   int   MaxNumber;
	
	protected Graphics2D desk;
	
	//指圖
	protected Image[] lfingure;
	protected Image[] rfingure;
	protected int nowFingure;
	
	//計時器
	protected  Timer timer;
	protected  int   timeLength; //設定秒數
	protected  int   remainTime; //剩餘秒數
	
	//鍵盤
	protected Key[] button;
	protected int   nowKey;
	protected static final  int NONE = -1;
	
	/**
	 * Every lesson holds exactly this many word pairs, shown four at a time.
	 */
	protected static   int MAXWORD = 16;
	
	//當課文字
	protected String[] chinese;
	protected String[] pronounce;
	protected int      number;
	
	//當課反白
	protected int  nowWord;
	/**
	 * nowWord indexes chinese and pronounce, nowPSym is the symbol within that word, pSymLen is
	 * the word's symbol count, and caretX is the x of the last caret drawn.
	 */
	protected int  nowPSym;
	protected int  pSymLen;
	protected int  caretX;
	
	protected boolean isTransfer;
	
	private enum Status{ Stop, Start, Finsh}; 
	private  Status status;
	
	protected Keyboard(int MaxNumber,String fileBase,String imageBase,boolean isTransfer) 
	{	
		this.MaxNumber  = MaxNumber;
		this.fileBase   = fileBase;
		this.isTransfer = isTransfer;
		
		// The images load first. The subclass hooks then fill button, adjust fileBase and set
		// limit, in that order.
		Key.readImage(imageBase);
		
		createKeyboard();
		extendFileBase();
		setLimit();
		timeLength = 36;
		
		
		timer = new Timer(1000, this); 
		
		nowKey    = 0;
		nowFingure= Key.LCLEAR;
	}	
	
	public void  selectDialog()
	{
		new SelectDialog(this, MaxNumber, limit);
	}
	
	//產生鍵盤
	protected void createKeyboard()
	{}
	
	//副檔名
	protected void extendFileBase()
	{
	}
	
	//計算題數
	protected void setLimit()
	{
		limit = 0;
	}
			
	//繪鍵盤	
	public void paintComponent( Graphics g )
   	 {
   		super.paintComponent(g);
   			            
        g.setColor(bkColor);
   		// This fills the whole 780 by 420 panel. Five nested rectangles form the outer border, and
   		// four more frame the key area.
   		g.fillRect(0,0,780,420);
   		g.setColor(rColor);
   		for( int	 i = 0; i < 5 ; i++) g.drawRect(i,i,780-2*i,420-2*i);
   		for( int i = 1; i < 5 ; i++) g.drawRect(10+i,55+i,759-2*i,329-2*i);
   	 	
   	   	for(int i = 0; i < button.length ; i++) 
  		button[i].paintKey(g); //繪製按鍵概況
   	   	
   	   	button[nowKey].paintFingure(g);
   	   	
   	  	drawNumber(g);
		drawText(g);	//繪文章
		drawCaret(g);	//游標反白
		drawClock(g,true);
   	 }
	
	//繪文章
	private void drawText(Graphics g)
	{
		//初始化剪裁區
		Graphics display=g.create(5, 5, 770, 50);
		display.setColor(bkColor);
		display.fillRect(78, 0, 600, 50);
		display.setColor(sColor);
		
		//中文
		display.setFont(cFont);		
		
		// Words are shown in pages of four. nowWord 6 gives start 4 and end 8, so words 4 to 7
		// fill slots 0 to 3, spaced 156 px apart.
		int start = (nowWord/4);
		start *= 4;
		int end = start+4;
		
		for(int i = start; i < end; i++)
		{
			int p = 78+156*(i%4);
			display.drawString(chinese[i],p,43);
		}
		
		//注音
		display.setFont(kFont);
		for(int i = start; i < end; i++)
		{
			// Each symbol is 15 px wide and centred in a 120 px slot beside its character. Three
			// symbols give an offset of (120-45)/2 = 37.
			int p = 114+156*(i%4)+((120-(pronounce[i].length())*15)/2);
			int pl= pronounce[i].length();
			for(int j=0;j<pl;j++) display.drawString(pronounce[i].substring(j,j+1),p+15*j,34);
		}
	}
	
	//畫游標
	private void drawCaret(Graphics g)
	{
		Graphics display=g.create(5, 5, 770, 50);
		int p = 114+156*(nowWord%4);
		// Uses the same centring as drawText, shifted 15 px for each symbol already typed, so the
		// underline sits under the current symbol.
		p=p+((120-15*(pronounce[nowWord].length()))/2)+nowPSym*15;
			
		display.setColor(bkColor);
		// Erases the underline from the previous call before drawing the new one, so caretX must
		// hold a position before the first call.
		display.fillRect(caretX,39,16,3);
		display.setColor(rColor);
		display.drawLine(p,39,p+15,39);
		display.drawLine(p,40,p+15,40);
		display.drawLine(p,41,p+15,41);
		display.setColor(sColor);
			
		caretX = p;
      }
	
	//繪時鐘
	protected void drawClock(Graphics g, boolean repaint)
  	{
		Graphics display=g.create(5, 5, 770, 50);
		//初始化剪裁區
		display.setFont(kFont);
		
		Graphics clock = g.create(675, 315, 100, 100);
		if (repaint)
		{	
			//時鐘顏色
			clock.setColor(cColor);
			clock.fillOval(1, 1, 98, 98);
			clock.setColor(Color.white);
			clock.fillOval(7, 7, 86, 86);
			clock.setColor(rColor);
			// The arc starts at twelve o'clock with a negative extent, so it sweeps clockwise 10
			// degrees per elapsed second. With 36 total and 30 remaining the extent is -60, and 36
			// seconds fill the circle.
			clock.fillArc(6,6,88,88,90, (remainTime-timeLength)*10);
		}
		else if (remainTime >= 0)
		{
			clock.setColor(rColor);
			clock.fillArc(6,6,88,88,90+(remainTime-timeLength)*10,10);
		}
		
		
		
		//文字顏色
		display.setColor(bkColor);
		display.fillRect(722, 0, 40, 50);
		display.setColor(sColor);
		display.setFont(tFont);
		
		// The count is kept right-aligned by moving it 12 px left for each extra digit.
		if (remainTime > 99) 
			display.drawString(Integer.toString(remainTime),722,30);
	    else if (remainTime > 9)   
	    	display.drawString(Integer.toString(remainTime),734,30);
	    else
	    	display.drawString(Integer.toString(remainTime),746,30);
		display.dispose();
		clock.dispose();
  	}
	
	//繪題號
	public void drawNumber(Graphics g)	
	{
		Graphics display=g.create(5, 5, 770, 50);
		display.setColor(bkColor);
		display.fillRect(0, 0, 700, 50);
		display.setColor(sColor);
		display.setFont(new Font("Number",Font.PLAIN,24));
		display.drawString(Integer.toString(number),12,30);
		
		display.setFont(kFont);
		display.drawString("930702",12,50);
	}
	
	//設定課號
	public void prepare(int lessonNum)
	{
		status = Status.Stop;
		
		remainTime = timeLength;
		number = lessonNum;
		
		// setKey below reads the arrays this fills, so the lesson must be loaded first.
		readLesson(lessonNum);
		
		nowWord = 0;
		nowPSym = 0;
		setKey( pronounce[nowWord].substring(nowPSym,nowPSym+1) );
		pSymLen = pronounce[nowWord].length();
		
		caretX = 114+156*(nowWord%4) + 45; //最左方注音符號x位置+1
		
		repaint(); // 顯示新課的文字、課號與時鐘
	}
	
	protected void readLesson(int lessonNum)
	{	
		// Clamps the lesson to 1..limit, applying the lower bound last so a limit of 0 still
		// yields lesson 1. The file name is zero-padded to three digits, so lesson 7 reads file
		// 007.
		lessonNum = (lessonNum<limit)? lessonNum : limit ; 
		lessonNum = (lessonNum>1 )   ? lessonNum : 1 ; 
		
		String fileName ="";
		
		if (lessonNum > 99)
			fileName += lessonNum;
		else if (lessonNum > 9)
			fileName += "0" + lessonNum;
		else
			fileName += "00" + lessonNum;
		
		String text = DataScanner.readText(fileBase,fileName);
		
		chinese   = new String[MAXWORD];
		pronounce = new String[MAXWORD];
		
		int head = 0;
		int tail = head;
		// The text alternates a character line and its pronunciation line, each ending in
		// DataScanner.Enter. Sixteen pairs need 32 such lines, and a missing one makes indexOf
		// return -1 and substring throw.
		for (int i=0; i<MAXWORD ; i++)
		{
			tail = text.indexOf(DataScanner.Enter,tail);
			chinese[i] = text.substring( head, tail );
			tail++;
			head = tail;
			tail = text.indexOf(DataScanner.Enter,tail );
			pronounce[i] = text.substring( head, tail );
			tail++;
			head = tail;
		}
		
	}
	
	
	
	//開始
	protected void start()
	{
		timer.start();
		status = Status.Start;
	}
	
	protected void sendData()
	{
		try
		{
				DataTrans dataTrans = new DataTrans("tSumURL");
			    dataTrans.connect();
			    dataTrans.openOut();		
			    dataTrans.write("&examCode=T23");
				dataTrans.write("&status=W");
				dataTrans.write("&user="+Base.user); 
				dataTrans.write("&time="+(timeLength-remainTime));
				dataTrans.write("&prob="+number);
				dataTrans.write("&type=4");
				dataTrans.closeOut();
			    dataTrans.POSTfinishOut();
		}
		catch(Exception e)
		{
			System.out.print("connect error!");
		}
	}
	
	//結束
	protected void finish()
	{	
		timer.stop();
		status = Status.Finsh;
		
		sendData();
		
		// 30 seconds used gives 60*16/30 = 32, and 25 seconds gives 38.
		int CPM = 0;
		// With no time left, CPM stays 0 and the next lesson is not unlocked.
		if ( remainTime > 0 )
			CPM = 60*MAXWORD/(timeLength-remainTime);
		
		if(remainTime > 0 )MaxNumber = Math.max(number+1, MaxNumber);
		
		
		new ResultDialog(this,number,CPM,(remainTime > 0 ));
		
	}
    
    protected String dispatch(String c)
    {

    	return c;
    }
    
    protected void testKey(String c)
    {
    	//倒數開始
  		if(status == Status.Stop)  start();
  		
    	if(status != Status.Start) return;
    	
		// Subclasses map the typed character to a key symbol here. The comparison ignores case,
		// and a wrong symbol is simply ignored.
		c = dispatch(c);
		
    	if( !c.equalsIgnoreCase(pronounce[nowWord].substring(nowPSym,nowPSym+1)) ) return;
		
			//此字注音尚未結束
		if ( nowPSym+1 != pSymLen )
		{
			nowPSym += 1;
			setKey( pronounce[nowWord].substring(nowPSym,nowPSym+1) );
			drawCaret(getGraphics());
		}
		else
		{
			//本題尚未結束
			if ( nowWord+1 != MAXWORD )
			{
				nowWord  += 1;
				nowPSym = 0;
				pSymLen = pronounce[nowWord].length();
				setKey( pronounce[nowWord].substring(nowPSym,nowPSym+1) );
				// Redrawing the text also turns the page once nowWord reaches a multiple of four.
				drawText(getGraphics());	//繪文章
				drawCaret(getGraphics());	//游標反白
				
			}
			else
				finish();
			
		}
    }
	
    //設定下一個按鍵提示
    protected void setKey( String c)
	 {
		 Graphics g = getGraphics();
		 
		 int nextKey = findKey(c); //取得下個反白鍵
		 
		 // Nothing is repainted unless the highlighted key changes, and the finger pictures are
		 // redrawn only when the finger changes too.
		 if(nextKey == nowKey) return;
		 
		 button[nowKey].delNext();
		 button[nowKey].paintKey(g);//消除反白
	
		 button[nextKey].setNext();
		 button[nextKey].paintKey(g);//反白
		 
		 nowKey = nextKey;
		 
		 int nextFingure = button[nextKey].getFingure();
		 
		 if(nextFingure == nowFingure) return;
		 
		 button[nextKey].paintFingure(g);
		 
		 nowFingure = nextFingure;
	 }
	 
	//在鍵盤中找到此按鍵並回傳其位置，找不到回傳 NONE
	 protected int findKey (String c)
	 {
		 // Scans the first 58 buttons by master symbol, ignoring case, so button must hold at
		 // least 58 keys.
		 for(int i=0; i<58; i++)
		 {
			 String master= button[i].getMaster();
			 
			 if(c.equalsIgnoreCase(master)) return i;
		 }
		 return NONE;
	 }
		
	//計數
	public void actionPerformed(ActionEvent e)
	{
		// Each tick removes one second and adds one clock slice. At zero the timer stops itself.
		if (remainTime > 0)
		{
			remainTime--;
			Graphics g = getGraphics();
			drawClock(g,false);//繪時鐘
			g.dispose();
		}
		else
			timer.stop();
		
	}
	  
	public void repeatLesson()
	{
		prepare(number);
	}
	
	public void nextLesson()
	{
		// Changes the lesson number and reloads through prepare, which also resets the timer, the
		// caret and the status.
		prepare(++number);
	}
	
	public void previousLesson()
	{
		prepare(--number);
	}
	
	 //未使用
	 public void keyPressed( KeyEvent e ) {}
	 
	 public void keyReleased( KeyEvent e ) {} 
	 
	 public void keyTyped( KeyEvent e ) 
	 {
		 // testKey receives the typed character, not the key code.
		 String c = Character.toString(e.getKeyChar());
		 
		 testKey(c);
	 }
	 
	 
}
