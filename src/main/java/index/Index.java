/*
 * Builds the main menu window: a title row with an image and caption, then a 4×7 grid of cells,
 * and launches a module when a button is clicked. The seventeen labelled buttons fill the inner
 * five columns of each row in order. The first and last columns, and every cell after the labels
 * run out, get disabled spacer buttons. actionPerformed matches the event source against the btn
 * array by index and constructs the matching Master with "T" or "E". Closing this window exits the
 * application.
 */
package index;

import dataTools.DataScanner;

import frame.IndexFrame;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Index extends IndexFrame implements ActionListener {
	private String user;
	
	/**
	 * Sized for all 28 grid cells, but only the first btnText.length slots are filled.
	 */
	JPanel btnDiv[] = new JPanel[28];
	JButton btn[] = new JButton[28];
	
	public Index() {
		this.setTitle("BCC16 學習工具--主畫面");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
//===標題
		JPanel titlePanel = new JPanel();
		titlePanel.setOpaque(false);
		titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		JLabel imageLabel = new JLabel(new ImageIcon(DataScanner.readImage("frameImgBase/", "system.jpg")));
		imageLabel.setBounds(0, 0, 205, 92);

		JLabel titleLabel = new JLabel("BCC16 學習工具");
		titleLabel.setFont(new Font("標楷體", Font.PLAIN, 30));

		titlePanel.add(imageLabel);
		titlePanel.add(titleLabel);
		addTitle(titlePanel);

//===選單
		JPanel table = new JPanel();
		table.setLayout(new GridLayout(4, 7, 0, 0));
		table.setOpaque(false);

		String btnText[] = { "進制轉換練習", "進制轉換考試", "漢語拼音練習", "漢語拼音考試", "英打鍵盤練習", "英打自我評量", "英打線上考試", "中打鍵盤練習",
				"中打自我評量", "中打線上考試", "調色示範(RGB)", "調色練習(RGB)", "調色示範(HSV)", "調色練習(HSV)", "程式練習青蛙跳", "程式考試青蛙跳", "加密解密示範" };
		// HTML wrapped around each label gives every button a fixed 100×65 box with a double top
		// and left border and a solid right and bottom border.
		String btnProHead = "<html><div style =\"text-align:center;width:100px ; height:65px;" + "border-top:3px #466900 double;"
				+ "border-right:3px #466900 solid;" + "border-left:3px #466900 double;"
				+ "border-bottom:3px #466900 solid; " + "\">";
		String btnProTail = "</div></html>";
		
		for (int i = 0; i < btnText.length; i++) {
			btnDiv[i] = new JPanel();
			btn[i] = new JButton(btnProHead + btnText[i] + btnProTail);
			btn[i].setFont(new Font("標楷體", Font.PLAIN, 25));
			btn[i].setBackground(new Color(253, 255, 230));
			btn[i].setBorderPainted(false);
			btn[i].addActionListener(this);
			
			btnDiv[i].setOpaque(false);
			btnDiv[i].add(btn[i]);
		}
		
		// One spacer per grid cell, so spaceCounter cannot run past the array even if every cell
		// were a spacer.
		JPanel spaceDiv[] = new JPanel[28];
		JButton spacebtn;
		String spacepro = "<html><div style =\"width:80px ; height:80px; " + "\"></div></html>";
		for(int i = 0 ; i < 28 ; i++){
			spaceDiv[i] = new JPanel();
			spacebtn = new JButton(spacepro);
			spacebtn.setEnabled(false);
			spacebtn.setBackground(new Color(253, 255, 230));
			spacebtn.setBorderPainted(false);
			
			spaceDiv[i].setOpaque(false);
			spaceDiv[i].add(spacebtn);
		}
		int btnCounter = 0 ;
		int spaceCounter = 0 ;
		for(int i = 0 ; i < 28 ; i++){
			// Columns 0 and 6 always get spacers, which leaves five button slots per row. With 17
			// labels, rows 0–2 take 15 buttons and row 3 takes the last two. Example: i=22 is
			// column 1 of row 3 and gets btnDiv[15], i=23 gets btnDiv[16], and from i=24
			// btnCounter is 17, so the rest become spacers.
			if(i % 7 == 0 || i % 7 == 6 || btnCounter >= btnText.length){
				table.add(spaceDiv[spaceCounter]);
				spaceCounter++;
			}else{
				table.add(btnDiv[btnCounter]);
				btnCounter++;
			}
		}
		addBody(table);
		
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		// Each check uses a fixed btn index, so the order of btnText must match these indices; a
		// source that matches no button does nothing.
		if (e.getSource() == btn[0]) {
			new galneZa.Master("T");
		}
		if (e.getSource() == btn[1]) {
			new galneZa.Master("E");
		}
		if (e.getSource() == btn[2]) {
			new piMaster.Master("T");
		}
		if (e.getSource() == btn[3]) {
			new piMaster.Master("E");
		}
		if (e.getSource() == btn[4]) {
			new velvaLia.Master("T");
		}
		if (e.getSource() == btn[5]) {
			new lorraLia.Master("T");
		}
		if (e.getSource() == btn[6]) {
			new lorraLia.Master("E");
		}
		if (e.getSource() == btn[7]) {
			new pelteRex.Master("T");
		}
		if (e.getSource() == btn[8]) {
			new lorlaNex.Master("T");
		}
		if (e.getSource() == btn[9]) {
			new lorlaNex.Master("E");
		}
		if (e.getSource() == btn[10]) {
			new cyveLio.Master("T");
		}
		if (e.getSource() == btn[11]) {
			new daltaTra.Master("T");
		}
		if (e.getSource() == btn[12]) {
			new zaltaZo.Master("T");
		}
		if (e.getSource() == btn[13]) {
			new eldaZa.Master("T");
		}
		if (e.getSource() == btn[14]) {
			new quareVel.Master("T");
		}
		if (e.getSource() == btn[15]) {
			new quareVel.Master("E");
		}
		if (e.getSource() == btn[16]) {
			new crMaster.Master("T");
		}

	}
}
