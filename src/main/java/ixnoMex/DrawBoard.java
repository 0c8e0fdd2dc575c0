/*
 * A green panel placed inside Display that creates five Line rows, indexed 0 to 4, with a null
 * layout. StoryBook fetches each row by its index through getLine.
 */
package ixnoMex;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

import line.Line;

/**
 * 描繪顯示面板
 */
class DrawBoard extends JPanel {

	private Border border = BorderFactory.createEtchedBorder() ;
	private Color bgColor = new Color ( 0 , 160 , 0 ) ;

	private Line[]  lines ;
	
    /**
     * StoryBook asks for rows 0 to its own totalLine minus 1, so the two counts must match. Any
     * index of 5 or more throws ArrayIndexOutOfBoundsException.
     */
    private int totalLines = 5 ;

	public DrawBoard() {
		this.setBounds( 10, 35 , 620, 410 );
		this.setLayout(null);
		this.setBorder(border);
		this.setBackground(bgColor);
		createLine();
	}

	private void createLine() {
		lines = new Line[totalLines];

		for (int i = 0; i < totalLines; i++) {
			lines[i] = new Line(i);
			this.add(lines[i]);
		}
	}
	
    // 外部取回方法 , 取得第幾列
    public Line getLine ( int lineNum ) { return lines[lineNum] ; }
}
