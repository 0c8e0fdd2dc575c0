/*
 * Runs one typing test. The constructor reads the text file and fills the first page of five rows.
 * keyType starts the clock on the first printable character and checks each character against the
 * story row. keyPressed handles deletion, Enter, F12 and Esc. nextLine moves to the next row or
 * page, or ends the test, and calGrade computes, shows and posts the score. The methods share the
 * status, the cursor fields posX and posY, and the current row's components chosen by chooseLine.
 */
package ixnoMex;

import dataTools.Base;
import dataTools.DataScanner;
import dataTools.DataTrans;

import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import line.EchoLine;
import line.ErrorLine;
import line.Line;
import line.StoryLine;

/**
 * 內容書籍類別
 * 包括遊戲從開始到結束，結束訊息都是由此類別顯示，狀態都是由此類別改變
 */
class StoryBook
{
   	/**
   	 * Stop holds until the first printable key, and Start covers typing. Esc, F12 and Finish are
   	 * end states, and both key handlers ignore input once the status is no longer Start.
   	 */
   	private enum Status { Stop, Start, Esc, F12, Finish };

    // 構成遊戲的基本元件
    private String  etype ; // eType 可能值為 'T' , 'E'
    private String  fileBase ;
    private String  fileName ;
    private int     totalLine = 5 ;
    /**
     * This is the index of the last row on the page that was closed by a line-break token.
     * nextLine treats that row as the end of the page.
     */
    private int     endLine ;
    /**
     * This is recomputed after each row is filled. The value left after the last row decides
     * whether nextLine opens a new page or finishes.
     */
    private boolean hasMore ;
    private StringTokenizer strTk ;

    // 呼叫類別資訊
    private Display           display ;
    private DrawBoard     drawBoard ;
    private Line          line ;
    private ErrorLine     errorLine ;
    private StoryLine     storyLine ;
    private EchoLine  echoLine ;

    // 分數有關變數
    private long  startTime ;
    private long  timeLength ;
    private int   posX ;
    private int   posY ;
    private int   nowStrLen ;
    private int   typeCount ;
    private int   errorCount ;

    // 狀態儲存變數: Stop, Start, Esc, F12, Finish 
    private Status status ;

    public StoryBook ( String etype, String fileBase, String fileName, Display display ) {
        this.etype    = etype ;
        this.fileBase = fileBase ;
        this.fileName = fileName ;
        this.display  = display ;

        drawBoard =  display.getDrawBoard() ;
        status = Status.Stop ;
        takeBook () ;
        newPage  () ;
    }

    // 拿取書籍
    private void takeBook () {
        String text = DataScanner.readText ( fileBase, fileName ) ;
        // Each line break becomes a separate "<br>" token under StringTokenizer's whitespace
        // split. For example, "Alice was\nbeginning" gives Alice, was, <br>, beginning.
        text = text.replaceAll(DataScanner.Enter, " <br> ");
        strTk = new StringTokenizer ( text ) ;
    }

    // 跳入一頁將所有東西初始化
    private void newPage () {
        for ( int i = 0 ; i < totalLine ; i ++ ) {
            chooseLine ( i ) ;

            // The previous page's error marks and typed echo are cleared before the row receives
            // new text.
            errorLine.clearError() ;
            echoLine.clearMsg () ;
            String lineStr = "" ;
            while ( strTk.hasMoreTokens() ) {
                String word = strTk.nextToken() ;

                if ( word.equals( "<br>" ) ) {
                    endLine = i ;
                    break ;
                }
                // Every word is followed by one space, so "Alice was" is stored as "Alice was "
                // with 10 characters.
                lineStr += word + " " ;
            }
            storyLine.readLine ( lineStr ) ;
            if ( strTk.hasMoreTokens() ) hasMore = true ;
            else hasMore = false ;
        }

        // The cursor returns to the first row and column, and nowStrLen is taken from row 0 of the
        // new page.
        posX = 0 ;
        posY = 0 ;
        chooseLine (0) ;
        nowStrLen  = storyLine.getStrLen() ;
        echoLine.showCaret ( true ) ;
    }

    /**
     * Caches the three sub-components of row lineNum in fields. The key handlers act on whichever
     * row was chosen last, so this must be called whenever posY changes.
     */
    private void chooseLine ( int lineNum ) {
        line 		= drawBoard.getLine ( lineNum ) ;
        errorLine   = line.getErrorLine() ;
        storyLine   = line.getStoryLine() ;
        echoLine    = line.getEchoLine() ;
    }

    public void keyPressed ( KeyEvent e ) {
        if ( status != Status.Start ) return ;
        int  key  = e.getKeyCode () ; 

        switch ( key ) {
        case KeyEvent.VK_DELETE :
        case KeyEvent.VK_BACK_SPACE :
            // posX > 0 stops deletion at the start of the row. typeCount drops too, and errorCount
            // drops only if the deleted position, now posX, was marked as an error.
            if ( posX > 0 ) {
                posX -- ;
                typeCount -- ;
                echoLine.delete () ;
                if ( errorLine.isError ( posX ) ) { 
                    errorLine.removeError () ;
                    errorCount -- ;
                }
            }
            break ;

        case KeyEvent.VK_ENTER :
            // Enter is accepted only at the row's last position. It counts as one key, echoes a
            // space in that last slot and advances.
            if ( posX == nowStrLen-1 ) {
                typeCount ++ ;
                echoLine.write ( ' ' ) ;
                nextLine() ;
            }
            break ;

		case KeyEvent.VK_F12 :
         	status = Status.F12 ;
          	echoLine.showCaret ( false ) ;
			calGrade () ;
			break ;

		case KeyEvent.VK_ESCAPE :
           	// Esc ends the test like F12, but calGrade then forces the speed to -1.
           	status = Status.Esc ;
          	echoLine.showCaret ( false ) ;
			calGrade () ;
			break ;

        default :
        }
    }
    // 判斷主要字元是否正確，並加至 echoLine 顯示 , 先擷取值然後作單字顯示
    public void keyType ( KeyEvent e ) {
        char key = e.getKeyChar () ;

        // 起始值 , 當打出第一個字元後遊戲開始算字數
        if ( status == Status.Stop && key >= ' ' && key <= '~' ) {
            status = Status.Start ;
            startTime = System.currentTimeMillis () ;
        }
        if ( status != Status.Start ) return ;

        // 可見字元
        if ( key >= ' ' && key <= '~' ) {
            if ( posX < nowStrLen ) {
                // A wrong key is still echoed and counted in typeCount. It also adds to errorCount
                // and marks its position in the error row.
                if ( ! storyLine.isRight ( key, posX ) ) {
                    errorCount ++ ;
                    errorLine.addError ( posX ) ;
                }

                echoLine.write ( key ) ;
                typeCount ++ ;
                posX ++ ;
            }
            // Filling the row advances automatically, so Enter is only needed when the cursor
            // stops one short.
            if ( posX == nowStrLen ) nextLine () ;
        }
    }

    private void nextLine () {
        echoLine.showCaret ( false ) ;
        // If this row is not the page's last, the cursor moves down one row. Otherwise the code
        // loads another page or ends the test.
        if ( posY != endLine ) {
            posX = 0 ;
            posY ++ ;
            chooseLine ( posY ) ;

            nowStrLen = storyLine.getStrLen() ;
            echoLine.showCaret ( true ) ; 
        } else {
            if (hasMore) newPage () ;
            else {
                status = Status.Finish ;
                echoLine.showCaret ( false ) ;
                calGrade () ;
            }
        }
    }

	public void calGrade () {
		int time = 0 ;
		int accuracy = 0 ;
		int speed = -1 ;

		// time rounds up to whole seconds, but speed below uses the exact milliseconds.
		timeLength = System.currentTimeMillis () - startTime ;
		time = ( int ) Math.ceil ( timeLength / 1000.0 ) ;
		// With typeCount 0, accuracy stays 0 and there is no division by zero. For example, 800
		// typed and 40 wrong gives ceil(95.0) = 95.
		if ( typeCount != 0 )
			accuracy = (int) Math.ceil(100.0 * ( typeCount - errorCount ) / typeCount);
		// Speed is set only for accuracy of at least 90 and at least 700 keys. For example, 760
		// correct keys in 120000 ms (2 minutes) gives 380 KPM.
		if ( accuracy >= 90 & typeCount >= 700 )
			speed = ( int ) Math.ceil ( ( typeCount - errorCount ) / (timeLength / 60000.0) );
		if ( status == Status.Esc ) speed = -1 ;

		display.printResult ( typeCount, errorCount, accuracy, time, speed ) ;
		// In mode "E", a speed above 399 shows a dialog with the figures and then sets speed to
		// -1, so -1 is the score that gets posted.
		if ( speed > 399 && "E".equals(etype) ) {
			String labelMsg = "<html>"
					+ "<h2>您的成績非凡人所能，請將螢幕拍照或者擷圖存證，</h2>"
					+ "<h2>拿去找授課教師或 bcc16 網管，請他/她驗證之後幫您登記成績。</h2>"
					+ "<h2>此份成績暫時並未登記。</h2>" 
					+ "<h2>Type: " + typeCount + ", " 
					+ "Error: "	+ errorCount + ", " 
					+ "accuracy: " + accuracy + "%, " 
					+ "time: " + time + " sec, " 
				    + "speed: " + speed + " KPM</h2>"
					+ "<h2> <span align=\"right\">  使用者："+ Base.name +" </span> </h2>"
					+ "</html>";
			JOptionPane.showMessageDialog(null, new JLabel(labelMsg));
			speed = -1;
		}
		// Posts the result fields as "&name=value" pairs in the order connect, openOut, write,
		// closeOut, POSTfinishOut. On any exception, only mode "E" shows a dialog with the
		// figures, and mode "T" fails silently.
		try {
			DataTrans dataTrans = new DataTrans("tSumURL");
			dataTrans.connect () ;
			dataTrans.openOut () ;
			dataTrans.write ( "&examCode=" + "T11" );
            dataTrans.write ( "&status="   + "W"  );
			dataTrans.write ( "&user="     + Base.user  );
			dataTrans.write ( "&type="     + etype ) ;
			dataTrans.write ( "&score="    + speed ) ;
			dataTrans.write ( "&time="     + time );
			dataTrans.closeOut () ;
			dataTrans.POSTfinishOut () ;
		} catch (Exception e) {
			if ( "E".equals(etype) ) {
				String labelMsg = "<html>"
						+ "<h2>連線錯誤！！請將螢幕拍照或者擷圖</h2>"
						+ "<h2>拿去找授課教師或 bcc16 網管，請他/她幫您登記成績。</h2>" 
						+ "<h2>此份成績暫時並未登記。</h2>" 
						+ "<h2>Type: "	+ typeCount + ", "
						+ "Error: " + errorCount + ", " 
						+ "accuracy: " + accuracy + "%, " 
						+ "time: " + time + " sec, " 
						+ "speed: " + speed + " KPM</h2>"
						+ "<h2> <span align=\"right\">  使用者："+ Base.name +" </span> </h2>"
						+ "</html>";
				JOptionPane.showMessageDialog(null, new JLabel(labelMsg));
			}
		}
	}
}
