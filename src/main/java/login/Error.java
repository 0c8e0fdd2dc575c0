/*
 * Shows a login failure window whose message depends on a one-character code: 'F' for a bad name,
 * account or password, 'N' for a duplicate name, and 'C' for a connection failure. Any other code
 * shows only the failure prefix. The window has a logo title row and a five-row grid with the
 * message on the middle row.
 */
package login;

import dataTools.DataScanner;

import frame.IndexFrame;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 發生異常，顯示錯誤的視窗.
 */
public class Error extends IndexFrame{

	private JPanel panel[]=new JPanel[5];
	private char type;
	
	Error(char type){
		// The type must be set before draw(), because draw reads it to pick the message.
		this.type=type;
		setTitle("BCC16 學習工具--登入介面");
		draw();
		setVisible(true);
	}
	
	private void draw(){
		
		JPanel titlePanel=new JPanel();//定義一個顯示BCC16的容器
        titlePanel.setOpaque(false);
		titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		JLabel imageLabel=new JLabel(new ImageIcon(DataScanner.readImage("frameImgBase/","system.jpg")));
		imageLabel.setBounds(0,0,205,92);

        JLabel titleLabel= new JLabel("BCC16登入介面                                ");
		titleLabel.setFont(new Font("標楷體",Font.PLAIN,30));
		
		titlePanel.add(imageLabel);
		titlePanel.add(titleLabel);
		
		addTitle(titlePanel);
		
		JPanel table=new JPanel();
        table.setOpaque(false);
		table.setLayout(new GridLayout(5,1,0,0));
		for(int i=0;i<5;i++){
			panel[i]=new JPanel();
            panel[i].setOpaque(false);
			panel[i].setLayout(new FlowLayout(FlowLayout.CENTER));
        }
		JLabel messageLabel;
		if(type=='F')
			messageLabel=new JLabel("登入失敗--中文姓名、用戶名或通行碼錯誤");
		else if(type=='N')
			messageLabel=new JLabel("登入失敗--中文姓名重複，請用用戶名登入");
		else if(type=='C')
		    messageLabel= new JLabel("登入失敗--連線失敗，請檢查連線狀態後再登入");
		else
			messageLabel=new JLabel("登入失敗--");
		messageLabel.setFont(new Font("標楷體",Font.PLAIN,25));
		// panel[2] is the third of five rows, which centres the message vertically. The other four
		// rows stay empty as spacers.
		panel[2].add(messageLabel);
		
		for(int i=0;i<5;i++)
			table.add(panel[i]);
			
		addBody(table);
	}
}
