/*
 * A 650x514 window that holds a Display and a StoryBook built for the chosen text file. It listens
 * to its own keyboard and passes both typed and pressed key events to the StoryBook. The window
 * title depends on the mode string.
 */
package ixnoMex;

import frame.Frame;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import line.SubLine;

/**
 * 英打頁面類別
 */
public class ETPage extends Frame implements KeyListener {

	private Display display;
	private StoryBook storyBook;
	
    private String etype;
    private String fileBase ;
    private String fileName ;
	// eType 可能值為 'T' , 'E'
	public ETPage(String etype, String fileBase, String fileName) {
		super(650, 514);
        this.etype = etype ;
        this.fileBase = fileBase ;
        this.fileName = fileName ;

        display = new Display() ;
        storyBook = new StoryBook(etype, fileBase, fileName, display) ;

		getContentPane().add(display);
		this.addKeyListener ( this ) ;
		setVisible(true);

		// This runs after setVisible(true) because getGraphics returns null until the window can
		// be displayed.
		SubLine.setWordWidth( this.getGraphics() );

        if ( etype.equals("T") ) 
            this.setTitle ( "BCC16 學習工具--英打自我評量" );
        else if (etype.equals("E") ) 
            this.setTitle ( "Bcc16 學習工具--英打線上考試"  );
	}
	
	// 鍵入物件, 計算時間
	public void keyTyped(KeyEvent e) {
        // Printable characters arrive here. Control keys such as Backspace, Enter, Esc and F12
        // only arrive as key codes in keyPressed.
        storyBook.keyType(e) ;
	}
	
	// 控制鍵資訊計算
	public void keyPressed(KeyEvent e) {
        storyBook.keyPressed(e) ;
	}

	public void keyReleased(KeyEvent e) {}  // 不需要任何作用
}
