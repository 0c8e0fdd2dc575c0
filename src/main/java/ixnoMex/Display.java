/*
 * Builds the fixed 640x480 game panel, with a title bar at the top, a five-label status bar at the
 * bottom and a DrawBoard in between that holds the typing rows. The panel and its children use
 * absolute positioning, so each child sets its own bounds and they do not overlap. At first the
 * status bar shows the key hints in its first two labels. When a test ends, printResult overwrites
 * all five labels with the score. Other classes reach the typing rows through getDrawBoard.
 */
package ixnoMex;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * 遊戲顯示圖面類別
 */
class Display extends JPanel
{
    // 顯示圖面需要的版面配置管理(layout)
    private GridLayout gridLayout = new GridLayout() ;

    // 顯示圖面需要的邊界
    private Border centerBorder = BorderFactory.createCompoundBorder ( BorderFactory.createEtchedBorder ( Color.white , new Color ( 134 , 134 , 134 ))
                                 ,BorderFactory.createEmptyBorder ( 4 , 4 , 4 , 4 )// 空邊界
                                 ) ;
    private Border topBarBorder    = BorderFactory.createRaisedBevelBorder () ;
    /**
     * The bottom bar reuses the same compound border object as the outer panel, so both get the
     * etched line with a 4-pixel inner margin.
     */
    private Border bottomBarBorder = centerBorder ;

    // 顏色
	private Color topBarBg = SystemColor.activeCaption ;
    private Color topBarFg = Color.white ;

    // 字型
    private Font barFt = new Font ( "Dialog" , Font.BOLD , 14 ) ;

    // 各區面板
    private JPanel topBar = new JPanel () ;
    private JPanel bottomBar = new JPanel () ;

    /**
     * The top bar has two labels, the title on the left and a right-aligned notice. The bottom bar
     * has five labels, one for each result field that printResult fills.
     */
    private JLabel topJLabel[] = new JLabel[2] ;
    private JLabel bottomJLabel[] = new JLabel[5] ;

	private DrawBoard drawBoard ;

    // 顯示圖面需要的構成，目前寫死
    public Display ()
    {
        // decorate sets the null layout before the DrawBoard is added, so DrawBoard's own
        // setBounds (10, 35, 620, 410) is kept and not overridden by a layout manager.
        this.decorate();

        drawBoard = new DrawBoard() ;
		this.add ( drawBoard ) ;
    }

	/**
	 * Labels are turned red by the same limits that calGrade uses for speed: for example typeCount
	 * 650 reddens the Type label, accuracy 85 reddens Accuracy, and a speed of -1 reddens Speed.
	 */
	public void printResult(int typeCount , int errCount , int accuracy , int time , int speed) {
        if (typeCount < 700) bottomJLabel[0].setForeground(Color.red) ;
        if (accuracy  < 90 ) bottomJLabel[2].setForeground(Color.red) ;
        if (speed     == -1) bottomJLabel[4].setForeground(Color.red) ;
        bottomJLabel[0].setText("  Type: " + typeCount) ;
        bottomJLabel[1].setText("Error: " + errCount) ;
        bottomJLabel[2].setText("Accuracy: " + accuracy + " %") ;
        bottomJLabel[3].setText("Time: " + time + " sec") ;
        bottomJLabel[4].setText("Speed: " + speed + " KPM") ;
        bottomBar.repaint() ;
	}

    // 元件裝飾
    private void decorate ()
    {
        // With a null layout, children show only at the bounds given to them, so every add below
        // is paired with a setBounds call.
        setLayout ( null ) ;
        setBounds ( 0 , 0 , 640 , 480 ) ;
        setBorder ( centerBorder ) ;
        setBackground ( Color.white ) ;

        // Both bars share one default GridLayout, which is a single row, so their labels split the
        // 636-pixel width into equal columns.
        topBar.setLayout ( gridLayout ) ;
        topBar.setBounds ( 2 , 2 , 636 , 24 ) ;
        topBar.setBorder ( topBarBorder ) ;
        topBar.setBackground ( topBarBg ) ;
        this.add ( topBar , null ) ;

        bottomBar.setLayout ( gridLayout ) ;
        // y 454 plus height 24 ends at 478, just inside the 480-pixel panel height.
        bottomBar.setBounds ( 2 , 454 , 636 , 24 ) ;
        bottomBar.setBorder ( bottomBarBorder ) ;
        this.add ( bottomBar , null ) ;

        for ( int i = 0 ; i < topJLabel.length ; i ++ ) {
            topJLabel[i] = new JLabel () ;
            topJLabel[i].setFont ( barFt ) ;
            topJLabel[i].setForeground ( topBarFg ) ;
            topBar.add ( topJLabel[i] , null ) ;
        }
        topJLabel[0].setText ( "  Typing Test v1.0e" ) ;
		topJLabel[1].setHorizontalAlignment ( SwingConstants.RIGHT ) ;
		topJLabel[1].setText      ( "Copyright (C) example author  " ) ;

        for ( int i = 0 ; i < bottomJLabel.length ; i ++ ) {
            bottomJLabel[i] = new JLabel () ;
            bottomJLabel[i].setRequestFocusEnabled ( false ) ;
            bottomBar.add ( bottomJLabel[i] , null ) ;
        }
        // These hints sit in the labels that printResult later uses for Type and Error, so they
        // vanish once the result is shown.
        bottomJLabel[0].setText ( "  [Esc]  to skip" ) ;
        bottomJLabel[1].setText ( " [F12]  to stop" ) ;
    }

	public DrawBoard getDrawBoard () {
		return drawBoard ;
	}
}
