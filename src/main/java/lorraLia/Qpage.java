/*
 * A 1000x910 window for self-practice mode with a title, an instruction text and a grid of 142
 * numbered buttons. Clicking button i stores "i.txt" as the Master's file name and calls
 * master.start, which opens a new typing window. The selection window stays open, so each click
 * starts another test.
 */
package lorraLia;

import frame.Frame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * 選擇單元頁面類別
 */
class Qpage extends Frame implements ActionListener {

	private Master master;

	/**
	 * A button's array index is the number used in its file name.
	 */
	private JButton[] btn = new JButton[142];

	// 以 master 為物件的親本
	public Qpage(Master master) {
		super(1000, 910);
		this.master = master;

		this.setTitle("BCC16 學習工具--英打自我評量--選擇文本");
		this.decorate();
		this.setVisible(true);
	}
	
	// 物件裝飾
	private void decorate() {
		JPanel body = new JPanel();
		body.setBackground(new Color(253, 255, 230));
		// The BorderLayout keeps a 10-pixel horizontal gap between regions, with the title in
		// NORTH and everything else in CENTER.
		body.setLayout(new BorderLayout(10, 0));
		{
			JPanel top = new JPanel();
			top.setOpaque(false);
			{
				JLabel titleLabel = new JLabel("英打自我評量");
				titleLabel.setFont(new Font("新細明體", Font.BOLD, 35));
				top.add(titleLabel);
			}
			body.add(top, BorderLayout.NORTH);
			JPanel middle = new JPanel();
			middle.setOpaque(false);
			{
				JTextArea textArea = new JTextArea();
				textArea.setFont(new Font("colspan", Font.PLAIN, 21));
				textArea
						.setText("這是一份 Java 軟體，等打字視窗出現後，"
								+ " 在視窗內點一下滑鼠就可以開始打字，同時也開始計"
								+ "\n時。按 [Esc] 鍵中斷並取消一份練習，不會計算成績 (KPM)。"
								+ " 輸入了全篇文字，或者按 [F12] 提"
								+ "\n早結束，就會計算 KPM。\n\n所謂 KPM 是指「每分鐘正確的按鍵數」(keys per minute)。"
								+ " 明確定義是 (type - error) / time 其中"
								+ "\ntime 以「分鐘」為單位，type 是輸入的位元數， error"
								+ " 是錯誤的字元數。若輸入的字元數不及"
								+ "\n700，或者正確率不達 90%，"
								+ " 則設定速度為 0 KPM。"
								+ "\n\n以下共有 142 份測試文本，每份的字元數大約在 900--1200 之間，文本取自 Lewis"
								+ " Carroll 的愛"
								+ "\n麗絲故事書原著：Alice's adventures in wonderland。每段練習文本都是從原文書中分段的地方切"
								+ "\n割，"
								+ " 所以每一份打字文件有一小段完整的故事情節。因為這是 150 年前的英文故事書，"
								+ " 所以某\n些字的拼法是英式而非美式的，也算是一個機會教育。"
								+ "為了保持詩歌的原味，所以遇到故事中在\n唱詩歌的時候，就按照原文排版。 \n");
				textArea.setEditable(false);
				textArea.setOpaque(false);
				middle.add(textArea);
				JTextArea bottomTitle = new JTextArea();
				bottomTitle.setFont(new Font("colspan", Font.BOLD, 18));
				bottomTitle.setText("Alice's Adventures in Wonderland");
				bottomTitle.setEditable(false);
				bottomTitle.setOpaque(false);
				middle.add(bottomTitle);
			}
			// An empty transparent panel that acts as a spacer between the text and the button
			// grid.
			JPanel space = new JPanel();
			space.setOpaque(false);
			middle.add(space);
			JPanel btnContainer = new JPanel();
			btnContainer.setOpaque(false);
			{
				// With 10 rows fixed, GridLayout derives (142 + 9) / 10 = 15 columns. That gives
				// 150 cells, so the last row has 8 empty cells.
				btnContainer.setLayout(new GridLayout(10, 15));
				for (int i = 0; i < btn.length; i++) {
					// Labels are padded to three digits: 7 gets two zeros and becomes "007", 42
					// becomes "042", and 120 gets none.
					String num = "";
					if (i < 10)
						num += "0";
					if (i < 100)
						num += "0";
					num += i;
					btn[i] = new JButton(num);
					btn[i].setBackground(new Color(253, 255, 230));
					btn[i].setFont(new Font("colspan", Font.PLAIN, 15));
					btn[i].addActionListener(this);
					// The buttons are transparent, so the light panel color shows through behind
					// them.
					btn[i].setOpaque(false);
					btnContainer.add(btn[i]);
				}
			}
			middle.add(btnContainer);
			body.add(middle, BorderLayout.CENTER);
		}
		this.getContentPane().add(body);
	}

	public void actionPerformed(ActionEvent e) {
		// num stays 0 if the event source matches no button, which would open file 0.
		int num = 0;
		for (int i = 0; i < btn.length; i++) {
			if (e.getSource() == btn[i]) {
				num = i;
				break;
			}
		}
		// The file name uses the unpadded index, so button "007" opens "7.txt".
		String fileName = num + ".txt";

		master.setFileName ( fileName ) ;
		master.start();
	}
}
