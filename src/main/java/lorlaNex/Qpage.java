/*
 * Shows a scrollable window with instructions and two grids of numbered buttons, one button per
 * practice text in two collections. Clicking a button makes actionPerformed turn its index into a
 * relative path of the form folder/number.txt. That path goes to Master.setFileName, and then
 * Master.start builds the typing page from it. The setter must run first, because in the "T" mode
 * that opens this window, start reads the stored name.
 */
package lorlaNex;

import frame.Frame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

class Qpage extends Frame implements ActionListener {
	
	private Master master;
	/**
	 * These sizes fix how many texts each grid offers. The index ranges for btn1 in
	 * actionPerformed cover exactly 0 to 65, so changing 66 needs matching range changes there.
	 */
	private JButton btn1[] = new JButton[66];
	private JButton btn2[] = new JButton[195];
	
	public Qpage(Master master) {
		super(1000, 910);

		this.master = master;
		setTitle("BCC16 學習工具--中打自我評量--選擇文本");

		// Components are added before setVisible, so the frame appears fully built.
		decorate();

		setVisible(true);
	}
	
	private void decorate() {
		
		JPanel body = new JPanel();
		
		body.setBackground(new Color(253, 255, 230));
		body.setLayout(new BorderLayout(10 , 0));
		
		JPanel top = new JPanel();
		top.setOpaque(false);
		
		JLabel titleLabel = new JLabel("中打自我評量");
		titleLabel.setFont(new Font("新細明體", Font.BOLD, 40));
		
		top.add(titleLabel);
		body.add(top, BorderLayout.NORTH);
		
		JPanel middle = new JPanel();
		middle.setOpaque(false);
		
		JLabel textlabel = new JLabel("<html>這是一份 Java 軟體，等打字視窗出現後，在視窗內點一下滑鼠就可以開始打字，同時也開始計<br>時。按 [Esc] 鍵中斷並取消一份練習，不會計算成績 (CPM)。輸入了全篇文字，或者按 [F12] 提<br>早結束，就會計算 CPM。<br><br><P>所謂 CPM 是指「每分鐘正確的字數」(characters per minute)。明確定義是 (<B>type</B> - <B>error</B>) / <B>time</B><br>其中 <B>time</B> 以「分鐘」為單位，<B>type</B> 是輸入的字數，	<B>error</B> 是錯誤的字數。若輸入的字元數不及<br> 300 (不到 150 個全形字符)，或者正確率不達 90%，則視為「未完成」，不會留下紀錄。<br><br><P>以下的打字文本一部分來自金庸小說《射雕英雄傳》，王大明根據他的喜好，從超過百萬字的原<br>文中節選精彩片段出來，當作練習中文打字的題材。為了不過份為難初學者，也不過份簡化，他<br>把原文中較為不常用的標點符號刪除了，	只留以下四種中文（或稱「全形」）標點符號：<BR><BR><TABLE BORDER=1 ALIGN=center WIDTH=75%><TR><TH WIDTH=25%>句點<TH WIDTH=25%>逗點<TH WIDTH=25%>問號<TH WIDTH=25%>冒號</TR><TR><TD ALIGN=center>。<TD ALIGN=center>，<TD ALIGN=center>？<TD ALIGN=center>：</TR></TABLE><BR>上述四種中文標點符號已經是最常用的了，我們要求學生務必依照自己使用的輸入法，學習如何<br>快速地輸入這些符號。被刪除（或者被置換）的中文標點如下，有興趣的話，也該自行練習它們<br>的輸入技能：<br><br><TABLE BORDER=1 ALIGN=center><TR><TH>驚嘆號<TH>分號<TH>頓號<TH>小括號<TH>破折號<TH>刪節號<TH>斜線</TR><TR><TD ALIGN=center>！<TD ALIGN=center>；<TD ALIGN=center>、<TD ALIGN=center>（ ）</TD><TD ALIGN=center>─<TD ALIGN=center>…<TD ALIGN=center>／</TR><TR><TH>單方括號<TH>雙方括號<TH>單引號<TH>雙引號</TH><TH>單尖括號<TH>雙尖括號<TH>方括號</TR><TR><TD ALIGN=center>「 」<TD ALIGN=center>『 』<TD ALIGN=center>‘ ’<TD ALIGN=center>“ ”</TD><TD ALIGN=center>〈 〉<TD ALIGN=center>《 》<TD ALIGN=center>【 】</TR></TABLE><br><P>注意，一般輸入中文文章時，應盡量使用單方括號、雙方括號當作引言之開始與結束符號，不宜<br>使用單引號、雙引號。而單尖括號通常用來表示文章標題，雙尖括號通常用來表示書名。方括號<br>通常用來表示註釋。<P><br><br>後來有學生反應《射雕英雄傳》太難了，不夠白話，於是我們節選了《計算機概論十六講》的部<br>份內容（應該夠白話吧），讓讀者可以一邊練習中文輸入，一邊讀讀前幾講的課文和擴編教材。<br>同樣的，我們也簡化了標點符號，而且略去了英文部份，使得這些練習都是純中文的文本，沒有<br>中英夾雜。<br></html>");
		textlabel.setFont(new Font("colspan", Font.PLAIN, 21));
		
		middle.add(textlabel);
		body.add(middle, BorderLayout.CENTER);
		
		JPanel bottom1 = new JPanel();
		bottom1.setOpaque(false);
		bottom1.setLayout(new BorderLayout(10 , 0));
		
		JPanel titlepanel1 = new JPanel();
		titlepanel1.setOpaque(false);
		titlepanel1.setLayout(new FlowLayout(FlowLayout.CENTER));
		JLabel bottomTitle = new JLabel("<html><H1>計算機概論十六講‧節選</H1></html>");
		titlepanel1.add(bottomTitle);
		bottom1.add(titlepanel1,BorderLayout.NORTH);
		
		JPanel btnContainer1 = new JPanel();
		btnContainer1.setOpaque(false);
		// Seven rows of ten give 70 cells for the 66 buttons, leaving the last row partly empty.
		btnContainer1.setLayout(new GridLayout(7, 10));

		for(int i=0; i<btn1.length; i++) {
			// Pads the label to two digits, so 5 shows as "05" and 42 stays "42".
			String num = "";
			if(i<10) {
				num += "0";
			}
			num += i;
			btn1[i] = new JButton(num);
			btn1[i].setBackground(new Color(253, 255, 230));
			btn1[i].setFont(new Font("colspan", Font.PLAIN, 15));
			btn1[i].addActionListener(this);
			btn1[i].setOpaque(false);
			btnContainer1.add(btn1[i]);
		}
		
		bottom1.add(btnContainer1, BorderLayout.CENTER);
		
		JPanel bottom2 = new JPanel();
		bottom2.setOpaque(false);
		bottom2.setLayout(new BorderLayout(10 , 0));
		JPanel titlepanel2 = new JPanel();
		titlepanel2.setOpaque(false);
		titlepanel2.setLayout(new FlowLayout(FlowLayout.CENTER));
		JLabel bottomTitle2 = new JLabel("<html><H1>射雕英雄傳‧節選</H1></html>");
		titlepanel2.add(bottomTitle2);
		bottom2.add(titlepanel2,BorderLayout.NORTH);
		
		JPanel btnContainer2 = new JPanel();
		btnContainer2.setOpaque(false);
		// Twenty rows of ten hold the 195 buttons with five cells to spare.
		btnContainer2.setLayout(new GridLayout(20, 10));
		
		for(int i=0; i<btn2.length; i++) {
			// Pads the label to three digits. Below 10 both checks add a zero, so 7 shows as
			// "007"; 42 becomes "042", and 150 is left unchanged.
			String num = "";
			if(i<10) {
				num += "0";
			}
			if(i<100) {
				num += "0";
			}
			num += i;
			btn2[i] = new JButton(num);
			btn2[i].setBackground(new Color(253, 255, 230));
			btn2[i].setFont(new Font("colspan", Font.PLAIN, 15));
			btn2[i].addActionListener(this);
			btn2[i].setOpaque(false);
			btnContainer2.add(btn2[i]);
		}
		
		bottom2.add(btnContainer2, BorderLayout.CENTER);
		
		bottom1.add(bottom2, BorderLayout.SOUTH);
		
		body.add(bottom1, BorderLayout.SOUTH);
		
		JScrollPane jsp = new JScrollPane(body
				, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED
				, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		JScrollBar bar = jsp.getVerticalScrollBar();
		// Each wheel or arrow step moves the tall page by 40 pixels.
		bar.setUnitIncrement(40);
		
		getContentPane().add(jsp);
	}
	
	public void actionPerformed(ActionEvent e) {
		String fileName = "";
		int num = 0;
		// First-grid indexes are split into five folders of different sizes: 0-9 go to "4/", 10-27
		// to "3/", 28-39 to "0/", 40-54 to "1/" and 55-65 to "2/". Each range is renumbered from
		// 0, so button 30 gives "0/2.txt".
		for(int i=0; i<btn1.length; i++) {
			if(e.getSource() == btn1[i]) {
				num = i;
				if(num < 10) {
					fileName = "4/";
				} else if(num < 28) {
					fileName = "3/";
					num = num - 10;
				} else if(num < 40) {
					fileName = "0/";
					num = num - 28;
				} else if(num < 55) {
					fileName = "1/";
					num = num - 40;
				} else {
					fileName = "2/";
					num = num - 55;
				}
				break;
			}
		}
		
		// An empty fileName means no first-grid button matched. Checking num alone would not work,
		// since button 0 also leaves num at 0 but sets "4/". The second grid's index is used
		// unchanged, so the button labelled "007" loads "She4Diao/7.txt".
		if(num == 0 && fileName.equals("")) {
			fileName = "She4Diao/";
			for(int i=0; i<btn2.length; i++) {
				if(e.getSource() == btn2[i]) {
					num = i;
					break;
				}
			}
		}
		// The number is appended without padding, so "3/" with 5 gives "3/5.txt".
		fileName += num + ".txt";

		master.setFileName(fileName);
		master.start();
	}
}
