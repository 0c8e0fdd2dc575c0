package frame;

import dataTools.DataScanner;

import java.awt.Image;

import javax.swing.JFrame;
import javax.swing.JRootPane;

/**
 * 此類別代表視窗類別<br>
 * 任務:<br>
 * 新增下列功能
 * <OL>
 * <LE>所有視窗的共同設定</LE>
 * </OL>
 */
public class Frame extends JFrame {

	/**
	 * 視窗的建構值
	 * @param Width 寬度
	 * @param Height 高度
	 */
	public Frame(int Width, int Height) {
		this.setSize(Width, Height);
		this.setLocationRelativeTo(null);
		// Closing one window disposes only that window and does not end the JVM.
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setResizable(false);// 不可調整視窗大小
		// Undecorated plus the FRAME root pane style replaces the native title bar with Swing's
		// own decoration.
		this.setUndecorated(true);
		this.getRootPane().setWindowDecorationStyle(JRootPane.FRAME);
		Image img = DataScanner.readImage("frameImgBase/", "bcc16.png");
		this.setIconImage(img);
	}

}
