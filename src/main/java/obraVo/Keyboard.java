package obraVo;

import dataTools.Base;
import dataTools.DataScanner;
import dataTools.DataTrans;

import eDialog.ResultDialog;
import eDialog.SelectDialog;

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

/**
 * Abstract practice panel. Subclasses fill button[] in createKeyboard and may override
 * extendFileBase, setLimit and dispatch. The constructor calls these before any subclass
 * constructor body runs, so overrides must not rely on subclass instance fields.
 */
public abstract class Keyboard extends JPanel implements KeyListener, ActionListener 
{
	// colors and fonts, subclasses can modify their value
	protected Color sColor = new Color(0, 136, 0);	// print character
	protected Color rColor = new Color(70, 105, 0);	// lines
	protected Color cColor = new Color(110, 165, 0);	// clock
	protected Color bkColor = new Color(253, 255, 230);	// background
	
	protected Font kFont = new Font("Keyboard", Font.PLAIN, 15);	// character
	protected Font tFont = new Font("Timer", Font.PLAIN, 24);	// clock
	
	protected String fileBase;
	protected String ImageBase;
	
	protected int limit;	// textFile number
	private int MaxNumber;	// maxinum lesson number
	protected Graphics2D desk;
	
	protected Image [] lfingure;	// left hand finger images
	protected Image [] rfingure;	// right hand finger images
	
	protected int nowFingure;
	private boolean keyShift;
	
	protected Timer timer;	// clock timer, ticks every second
	
	protected int timeLength;	// when initial, give the biggest time length
	protected int remainTime;	// remaining time, counts down while practising
	
	protected Key [] button;	// keyboard keys
	protected int nowKey;	// record an index that show which key is pointed
	
	protected final static int NONE = -1;
	
	/*----------------------------------------word part----------------------------------------*/
	
	protected static int MAXROW = 4;
	
	protected String [] lines;
	
	protected int row;	
	protected int column;
	protected int rowLen;
	
	protected int number;	// record lesson number now
	protected int caretX;	// x of the caret drawn last, erased by the next drawCaret
	protected boolean isTransfer; // remap typed characters between the two layouts
	
	/*----------------------------------------constant field----------------------------------------*/
	
	// finish situation
	
	private enum Status {Stop,Start,Finsh}		// stop: 進場狀態  		start: 開始練習
												// finish: 完成狀態
	
	private Status status;	
	
	/*----------------------------------------constructor----------------------------------------*/
	
	protected Keyboard(int MaxNumber, String fileBase, String imageBase, boolean isTransfer)
	{
		this.MaxNumber = MaxNumber;
		this.fileBase = fileBase;
		this.isTransfer = isTransfer;
		
		Key.readImage(imageBase);	// read fingure image files
		createKeyboard();			// create key objects: button[] array
		extendFileBase();			// extend fileBase with keyboard type
		setLimit();					// accordding keyboard type, different
									// count of limit variable which is
									// file counts
		
		timeLength = 72;		// default value
		// Fires actionPerformed once every 1000 ms, so remainTime counts whole seconds.
		timer = new Timer(1000,this);
		
		nowKey = 0; // begin pointed at the first key
		nowFingure = 0;
	}
	
	/*----------------------------------------default method----------------------------------------*/
	
	public void selectDialog()
	{
		new SelectDialog(this,MaxNumber, limit);			// call selectDialog object to ready start
	}
	
	/*----------------------------------------setting method----------------------------------------*/
	
	// The content of setting should be according to keyboard type;
	
	// This method is only used to create button[] array
	
	protected void createKeyboard()
	{
		
	}
	
	// This method should be called. Different keyboard must have its own files.
	// This method can be overridden. Such as add keyboard type to the fileBase.
	
	protected void extendFileBase()
	{
		// do nothing now, if like extend string, can new class extend this function
		// and add some sign
	}
	
	// This method set limit variable, which is file count
	
	protected void setLimit()
	{
		limit = 0; // default: no lesson files
	}
	
	/*----------------------------------------paint component----------------------------------------*/
	
	// fill all board back color
	// draw finger and clock
	
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		
		g.setColor(bkColor);
		g.fillRect(0,0,780,420);
		
		g.setColor(rColor);
		for(int i = 0 ; i < 5 ; i ++)
		{
			g.drawRect(i,i,780-i*2, 420-i*2);	
		}
		
		for(int i = 1 ; i < 5 ; i ++)
		{
			g.drawRect(10+i,55+i,759-i*2,329-i*2);	
		}
		
		// paint keys
		for(int i = 0 ; i < button.length ; i ++)
		{
			button[i].paintKey(g);
		}
		// paint fingure
		button[nowKey].paintFingure(g,keyShift);
		
		drawNumber(g);
		drawText(g);
		drawCaret(g);
		drawClock(g,true);	 // initial draw of the clock
	}
	
	// draw now row's word
	
	private void drawText(Graphics g)
	{
		Graphics display = g.create(5,5,770,50);
		
		display.setColor(bkColor);
		display.fillRect(150,0,480,50);
		display.setColor(sColor);
		display.setFont(kFont);		// word font
		// Each character takes 12 px, so starting at 390 - len*6 centres the row on x=390.
		// Example: 20 characters start at 270 and end at 510.
		int p = 390 - lines[row].length() * 6;
		
		for(int i = 0 ; i < lines[row].length() ; i ++)
		{
			display.drawString(lines[row].substring(i,i+1), p, 34);
			p += 12;
		}
	}
	
	private void drawCaret(Graphics g)
	{
		Graphics display = g.create(5,5,770,50);
		
		// erase previous caret
		
		display.setColor(bkColor);
		// Erases the old caret at caretX. The 8x3 rectangle covers the three 7-pixel lines drawn at
		// rows 39-41.
		display.fillRect(caretX, 39, 8, 3);
		display.setColor(rColor);
		
		int p = 390 - lines[row].length() * 6;
		// The caret follows the same 12 px grid as drawText, so it sits under character number
		// column.
		p += column * 12;
		display.drawLine(p   , 39, p+7, 39);
		display.drawLine(p   , 40, p+7, 40);
		display.drawLine(p   , 41, p+7, 41);
		
		display.setColor(sColor);
		caretX = p;
	}
	
	protected void drawClock(Graphics g, boolean repaint)
	{
		Graphics display = g.create(5,5,770,50);
		
		display.setFont(kFont);
		
		Graphics clock = g.create(675,315,100,100);
		
		if (repaint)
		{
			clock.setColor(cColor);
			clock.fillOval(1,1,98,98);
			clock.setColor(Color.white);
			clock.fillOval(7,7,86,86);
			
			clock.setColor(rColor);
			// Five degrees per second, drawn clockwise from 12 o'clock because the extent is
			// negative. With the default timeLength of 72, a full lesson fills exactly 360
			// degrees. After 10 seconds the arc spans -50 degrees.
			clock.fillArc(6,6,88,88,90,(remainTime-timeLength)*5);
		}
		else if (remainTime >= 0)
		{
			clock.setColor(rColor);
			// remainTime has already been decremented, so this adds just the 5-degree slice for
			// the last second. Example: remainTime 71 gives start 85 and extent 5, covering
			// 85..90.
			clock.fillArc(6,6,88,88,90+(remainTime-timeLength)*5, 5);
		}
		
		display.setColor(bkColor);
		display.fillRect(722,0,40,50);
		display.setColor(sColor);
		display.setFont(tFont);
		// Right-aligns the count by shifting 12 px for each missing digit: 3 digits at 722, 2 at
		// 734, 1 at 746.
		if ( remainTime > 99)
			display.drawString(Integer.toString(remainTime), 722,30);
		else if ( remainTime > 9 )
			display.drawString(Integer.toString(remainTime), 734,30);
		else
			display.drawString(Integer.toString(remainTime), 746,30);
		display.dispose();
		clock.dispose();
	}
	
	public void drawNumber(Graphics g)
	{
		Graphics display = g.create(5,5,770,50);
		display.setColor(bkColor);
		display.fillRect(0,0,700,50);
		display.setColor(sColor);
		display.setFont(new Font("Number", Font.PLAIN, 24));
		display.drawString(Integer.toString(number), 12, 30);
		
		display.setFont(kFont);
		display.drawString("940928", 12, 50);
	}
	
	/*----------------------------------------prepare part----------------------------------------*/
	
	public void prepare(int lessonNum)
	{
		// Stop status makes the next typed key start the timer.
		status = Status.Stop;
		remainTime = timeLength;
		
		number = lessonNum;
		
		readLesson(lessonNum);
		keyShift = false;
		row = 0;
		column = 0;
		
		// Row 0 must not be empty, or substring(0,1) throws.
		setKey(lines[row].substring(column, column+1));
		
		rowLen = lines[row].length(); // the length in now row. if change row, change rowLen.
		// Puts caretX at the column-0 caret, so the first drawCaret erases the right spot.
		caretX = 390-rowLen*6;
		
		repaint(); // show the new lesson's text, number and clock
	}
	
	// This method read whole text from the file. And separate the whole text into MAXROW rows
	
	protected void readLesson(int lessonNum)
	{
		// text file name is a three digit number just like "100"
		
		// translate into correct text filename
		
		lessonNum = lessonNum < limit? lessonNum : limit;
		// Clamps to 1..limit, upper bound first. With the default limit 0 this still yields 1.
		lessonNum = lessonNum > 1 ? lessonNum : 1;
		
		String fileName = "";
		
		// Zero-pads to three digits: 7 becomes "007", 42 becomes "042".
		if (lessonNum > 99) fileName += lessonNum;
		else if (lessonNum > 9) fileName += "0" + lessonNum;
		else                    fileName += "00" + lessonNum;
		
		String text = DataScanner.readText(fileBase, fileName);	// read whole text
		
		// separate and extract MAXROW lines
		
		lines = new String [MAXROW];
		int head = 0;
		int tail = head;
		for(int i = 0 ; i < MAXROW ; i ++)
		{
			// The text needs at least MAXROW Enter separators. Otherwise indexOf returns -1 and
			// substring throws. Each line excludes the separator, and tail+1 steps one character
			// past it.
			tail = text.indexOf(DataScanner.Enter, tail);
			lines[i] = text.substring(head, tail);
			tail = tail+1;
			head = tail;
		}
	}
	
	/*----------------------------------------controller part----------------------------------------*/
	
	protected void start()
	{
		timer.start();
		status = Status.Start; 
	}
	
	/**
	 * Reports elapsed seconds (timeLength - remainTime). Any failure is only printed, so finish
	 * still shows the result.
	 */
	protected void sendData()
	{
		try
		{
			DataTrans dataTrans = new DataTrans("tSumURL");
	    	dataTrans.connect();
			dataTrans.openOut();
			dataTrans.write("&examCode=T13");
			dataTrans.write("&status=W");
	    	dataTrans.write("&user=" + Base.user);
	    	dataTrans.write("&time=" + (timeLength - remainTime));
	    	dataTrans.write("&prob=" + number);
	    	dataTrans.write("&type=4");
	    	dataTrans.closeOut();
	    	dataTrans.POSTfinishOut();
		}
		catch(Exception e)
		{
			System.out.print("connect error!");
		}
	}
	
	protected void finish()
	{
		timer.stop();
		status = Status.Finsh;
		
		sendData();
		
		// KPM is 7200 divided by elapsed seconds. Example: 60 s gives 120. It stays 0 when time
		// ran out.
		int KPM = 0;
		// within time to compute KPM
		if (remainTime > 0)
			 KPM = 7200 / (timeLength - remainTime);
		
		if (remainTime > 0){
			// finished in time, unlock the next lesson
			MaxNumber = Math.max(number+1, MaxNumber);
			new ResultDialog(this, number, KPM, true);
		}
		else								
			new ResultDialog(this, number, KPM, false);
	}
	
	//----------------
	
	public void repeatLesson(){
		prepare(number);
	}
	
	public void nextLesson(){
		// number itself is not clamped here. Only the file read in readLesson is clamped to
		// 1..limit.
		prepare(++number); // first, add number, then call prepare method
	}
	
	public void previousLesson(){
		prepare(--number); // first, decrease number, then call prepare method
	}
	
	/*----------------------------------------KeyListener----------------------------------------*/
	
	public void keyTyped(KeyEvent e) {
		String c = Character.toString(e.getKeyChar());
		
		testKey(c);
    }
    public void keyPressed(KeyEvent e) { }
    public void keyReleased(KeyEvent e) { }
    
    /*----------------------------------------repair part----------------------------------------*/
    
    protected String dispatch(String c)
    {
    	return c;
    }
    
    protected void testKey(String c)
    {
    	// start the timer
		if( status == Status.Stop ) start();
		
		// After finish, status is Finsh and every key is ignored. When the clock reaches 0, status
		// stays Start, so the lesson can still be completed and is then reported as out of time.
		if( status != Status.Start ) return;
		
		// Remapping must happen before comparing against the lesson text.
		c = dispatch(c);
		
		// unequaly type, return
		if(!c.equals(lines[row].substring(column,column+1)))
			return;
		
		// not at the end of this row
		if( column + 1 != rowLen )
		{
			column ++;
			setKey(lines[row].substring(column, column+1));
			drawCaret(getGraphics());
		}
		else if ( row + 1 != MAXROW ) // end of this row, not end of text
		{
			row ++;
			column = 0;
			
			rowLen = lines[row].length();
			setKey(lines[row].substring(column, column+1));
			// The new row is drawn before the caret, because the caret position depends on the new
			// row's length.
			drawText(getGraphics());
			drawCaret(getGraphics());
		}
		else // end of text, finish the lesson
		{
			finish();
		}
		return ;
    }
	
	/*----------------------------------------button part----------------------------------------*/
	
	protected void setKey(String c)
	{
		Graphics g = getGraphics();
		// findKey sets keyShift as a side effect, so it must run before the shift keys are updated
		// below.
		boolean lastShift = keyShift;
		int nextKey = findKey(c);
		
		// same key and same shift, don't execute
		if ( nextKey == nowKey && keyShift == lastShift )
			return ;
		
		// delete color
		button[nowKey].delNext();
		button[nowKey].paintKey(g);
		
		// set next key
		button[nextKey].setNext();
		button[nextKey].paintKey(g);
		
		// change last key
		nowKey = nextKey;
		
		if (keyShift)
		{
			// Shift is lit on the opposite hand: fingers above 5 light the left Shift (41), the
			// others the right Shift (52).
			if (button[nextKey].getFingure() > 5)
			{
				button[52].delNext();
				button[52].paintKey(g);
				button[41].setNext();	// left shift
				button[41].paintKey(g);
			}
			else
			{
				button[41].delNext();
				button[41].paintKey(g);
				button[52].setNext();	// right shift
				button[52].paintKey(g);
			}
		}
		else
		{
			button[41].delNext();
			button[41].paintKey(g);
			button[52].delNext();
			button[52].paintKey(g);
		}
		
		// set next fingure
		
		int nextFingure = button[nextKey].getFingure();
		
		button[nextKey].paintFingure(g,keyShift);
		
		nowFingure = nextFingure;
	}
	
	protected int findKey(String c)
	{
		// Scans exactly 58 keys, the size of the QwertyKeyboard layout. The first match wins. The
		// lowercase master matches without shift, so "q" needs no shift and "Q" does. A typed
		// digit equals its own lowercase form, so it needs no shift either. A slave match always
		// needs shift.
		for(int i = 0 ; i < 58 ; i ++)
		{
			if ( c.equals(button[i].getMaster().toLowerCase()))
			{
				keyShift = false;
				return i;
			}
			else if (c.equals(button[i].getMaster()))
			{
				System.out.print(i);
				keyShift = true;
				return i;
			}
			else if (c.equals(button[i].getSlave()))
			{
				keyShift = true;
				return i;
			}
		}
		return NONE; // can't find same value key
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// Reaching 0 only stops the timer. It does not end the lesson.
		if(remainTime > 0) {remainTime --;Graphics g = getGraphics();drawClock(g,false);g.dispose();}
		else timer.stop();
	}
}
