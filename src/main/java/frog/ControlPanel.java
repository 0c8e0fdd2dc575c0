/*
 * Runs the frog puzzle panel. A problem frog is drawn from a stored instruction string; the user
 * types an instruction string, and a Swing timer replays it onto a second frog one instruction per
 * tick. analyInst turns both strings into single-character codes, which runAinst sends to Frog
 * methods. When the program ends or a jump fails, the result is classified, posted to the server
 * through DataTrans by sendResult, and shown to the user. The etype value selects practice ("T",
 * problem picked through PDialog) or exam ("E", problem fixed by the open time, Problem button
 * always disabled).
 */
package frog;

import dataTools.Base;
import dataTools.DataScanner;
import dataTools.DataTrans;

import quareVel.Master;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;

class ControlPanel extends JPanel implements ActionListener {
	// 練習或考試
	private String etype;
	private Master master;

	// 按鈕
	JButton Problem, Fast, Slow, Stop, Resume, Reset;
	/**
	 * Holds the user's program text, which prepare reads each time Fast or Slow is pressed.
	 */
	JTextField input;
	/**
	 * The decoded user program. codeCounter is the index of the next instruction to run in it.
	 */
	String code;
	int codeCounter;
	Frog problemFrog, userFrog;
	/**
	 * frogTimer steps the user program; userTimer ticks once a second to count duration. Both
	 * report to actionPerformed on this panel.
	 */
	Timer frogTimer;
	Timer userTimer;
	// 狀態
	int duration;
	/**
	 * Static, so the failure count is shared by every ControlPanel in the process and lasts across
	 * instances. Each failure lowers a later exam score.
	 */
	static int errorCounter = 0;
	/**
	 * A value of -1 marks that there is no valid problem; a run can then never be reported as a
	 * pass.
	 */
	int chosenPro;
	/**
	 * Number of passed problems taken from the server value divided by 16, in the same layout that
	 * sendResult writes.
	 */
	int passedPro;
	

	public ControlPanel(String etype, Master master) {
		this.etype = etype;
		this.master = master;
		draw();
		init();
	}

	public void draw() {
		setBackground(new Color(253, 255, 230));
		JPanel space, dataPanel;

		// 按鈕
		dataPanel = new JPanel();
		dataPanel.setLayout(new GridLayout(1, 7));
		Problem = new JButton("重新出題");
		Fast = new JButton("快速執行");
		Slow = new JButton("低速執行");
		Stop = new JButton("暫停執行");
		Resume = new JButton("繼續執行");
		Reset = new JButton("清除棋盤");
		Problem.addActionListener(this);
		Fast.addActionListener(this);
		Slow.addActionListener(this);
		Stop.addActionListener(this);
		Resume.addActionListener(this);
		Reset.addActionListener(this);
		dataPanel.add(Problem);
		dataPanel.add(Fast);
		dataPanel.add(Slow);
		dataPanel.add(Stop);
		dataPanel.add(Resume);
		dataPanel.add(Reset);
		// A null layout, so every child below is placed by its setBounds call.
		this.setLayout(null);
		dataPanel.setBounds(0, 0, 630, 40);
		add(dataPanel);

		// 輸入欄
		space = new JPanel();
		space.setLayout(new GridLayout(1, 1));
		input = new JTextField(20);
		space.add(input);
		space.setBounds(90, 45, 520, 30);
		add(space);

		// 指令:
		space = new JPanel();
		space.setLayout(new GridLayout(1, 1));
		JLabel label = new JLabel("指令", JLabel.CENTER);
		space.add(label);
		space.setOpaque(false);
		space.setBounds(0, 45, 90, 30);
		add(space);

		// 題目青蛙圖
		space = new JPanel();
		space.setLayout(new GridLayout(1, 2));
		JLabel label1 = new JLabel("題目", JLabel.CENTER);
		JLabel label2 = new JLabel("青蛙圖", JLabel.CENTER);
		space.add(label1);
		space.add(label2);
		space.setOpaque(false);
		space.setBounds(0, 80, 630, 30);
		add(space);

		problemFrog = new Frog(30, 30, 8, 8, false);
		problemFrog.setBounds(23, 115, 274, 274);
		add(problemFrog);
		userFrog = new Frog(30, 30, 8, 8, true);
		userFrog.setBounds(338, 115, 274, 274);
		add(userFrog);

	}

	/**
	 * In exam mode the problem argument is ignored and Problem stays disabled.
	 */
	private void setBtnEnable(boolean problem, boolean fast, boolean slow, boolean stop, boolean resume, boolean reset) {
		if (etype == "E") {
			Problem.setEnabled(false);
		} else {
			Problem.setEnabled(problem);
		}
		Fast.setEnabled(fast);
		Slow.setEnabled(slow);
		Stop.setEnabled(stop);
		Resume.setEnabled(resume);
		Reset.setEnabled(reset);
	}

	public void init() {
		// 按鈕設定
		setBtnEnable(true, true, true, false, false, false);
		// 程式設定
		code = "";
		codeCounter = 0;
		// Both timers start stopped; fastBtn and slowBtn set the step delay before each run.
		frogTimer = new Timer(1, this);
		frogTimer.stop();
		userTimer = new Timer(1000, this);
		userTimer.stop();
		// 狀態設定
		duration = 0;
		chosenPro = -1;
		// 取得通過進度
		try {
			// 連接至資料庫之資料
			DataTrans dataTrans = new DataTrans("tSumURL");
			dataTrans.connect();
			dataTrans.openOut();
			dataTrans.write("&examCode=TCD");
			dataTrans.write("&status=RD");
			dataTrans.write("&user=" + Base.user);
			dataTrans.closeOut();
			dataTrans.openIn();
			String data = dataTrans.getLine();
			// A reply that is not an integer throws and ends in the database error dialog.
			passedPro = Integer.parseInt(data);
			// 青蛙完成數
			passedPro = passedPro / 16;
			dataTrans.closeIn();
			if (data == "C") {
			    throw new Exception();
			}
		} catch (Exception e) {//無法連接資料庫
			JOptionPane.showMessageDialog(null, "無法連接上資料庫", "錯誤", JOptionPane.PLAIN_MESSAGE); 
		}
		if (etype == "E")
			problemBtn();
	}

	/**
	 * Removes spaces and tabs, then copies digits 0 to 5 as they are. A '6' followed by digit d ≥
	 * 1 expands to d copies of '5', and "60" becomes '6'. A trailing '6' adds 'X' and stops; any
	 * other character adds 'N' and stops. For example, "1 63 0" becomes "15550".
	 */
	private String analyInst(String text) {
		String answer = "";
		// 去空白
		text = text.replaceAll(" ", "");
		text = text.replaceAll("\t", "");
		char c;
		for (int i = 0; i < text.length(); i++) {
			// 0-5直接加入
			c = text.charAt(i);
			if (c >= '0' && c <= '5') {
				answer += c;
			} else if (c == '6') { // 6後接數字: 連續跳躍
				i++;
				if (i >= text.length()) {
					answer += 'X';
					return answer;
				}
				char step = text.charAt(i);
				if (step != '0') {
					for (int j = 0; j < step - '0'; j++) {
						answer += '5';
					}
				} else {
					answer += '6';
				}
			} else {// 未定義
				answer += 'N';
				return answer;
			}
		}
		return answer;
	}

	/**
	 * Returns false only when instJUMP returns false. Every other code, including the 'X' and 'N'
	 * error markers, returns true after showing its dialog.
	 */
	private boolean runAinst(Frog frog, int inst) {
		switch (inst) {
		case '0':
			frog.instEND();
			break;
		case '1':
			frog.instUP();
			break;
		case '2':
			frog.instDOWN();
			break;
		case '3':
			frog.instRTURN();
			break;
		case '4':
			frog.instLTURN();
			break;
		case '5':
			return frog.instJUMP(1);
		case '6':
			return frog.instJUMP(0);
		case 'X':// 6後面沒有數字
			JOptionPane.showMessageDialog(null, "6後面沒有數字", "錯誤", JOptionPane.PLAIN_MESSAGE);
			break;
		case 'N':// 未定義的符號
			JOptionPane.showMessageDialog(null, "未定義的符號", "錯誤", JOptionPane.PLAIN_MESSAGE);
			break;
		}
		return true;
	}

	private void getProblem() {
		try {
			if (etype == "T") {
				// The problem file read next is named by the current value of chosenPro.
				new PDialog(this, passedPro);
			} else if (etype == "E") {
				// 依開啟時間出題
				chosenPro = (int) (Base.openTime%8+8);
			}
			// 尋找對應的題目
			String pro = DataScanner.readText("frogProblemBase/", Integer.toString(chosenPro));
			// 跑出題目
			pro = analyInst(pro);
			for (int i = 0; i < pro.length(); i++) {
				char inst = pro.charAt(i);
				// 灌題目
				if (!runAinst(problemFrog, inst)) {
					chosenPro = -1;
					JOptionPane.showMessageDialog(null, "題目發生錯誤", "錯誤", JOptionPane.PLAIN_MESSAGE);
					break;
				}
			}
			// 程式設定
			input.setText("");
			// 狀態設定
			duration = 0;
			// Starts counting seconds for the new attempt.
			userTimer.restart();
		} catch (Exception e) {
			chosenPro = -1;
			JOptionPane.showMessageDialog(null, "無法取得題目", "錯誤", JOptionPane.PLAIN_MESSAGE);
		}
	}

	private void problemBtn() {
		// 停止執行 和 清除青蛙
		frogTimer.stop();
		// Both frogs are cleared so no earlier pattern remains under the new problem.
		userFrog.reset();
		problemFrog.reset();
		// 按鈕設定
		setBtnEnable(true, true, true, false, false, false);
		// 出題
		getProblem();
	}

	private boolean prepare() {
		// 清除青蛙
		userFrog.reset();
		// 參數設定
		codeCounter = 0;
		// 準備程式
		this.code = analyInst(input.getText());
		// 錯誤則直接出來
		if (code == "Error") {
			setBtnEnable(false, false, false, false, false, true);
			return false;
		} else
			return true;
	}

	private void fastBtn() {
		if (!prepare())
			return;
		// 速度設定
		frogTimer.setDelay(1);
		frogTimer.restart();
		setBtnEnable(false, false, false, true, false, false);
	}

	private void sendResult(int type) {
		// 停止執行
		frogTimer.stop();
		// 將獲得的題目類型封裝上去
		int tempPassPro = passedPro * 16;
		String msg = "";
		if (etype == "E") {
			msg += "類型: 考試\n";
			tempPassPro = 0;
		} else if (etype == "T") {
			msg += "類型: 練習\n";
			int temp = 1;
			for (int i = 0; i < chosenPro + 4; i++)
				temp *= 2;
			tempPassPro |= temp;
			tempPassPro += chosenPro * 2;
		}
		// 分數的封裝
		if (type == 3) {
			if (etype == "E") {
				// Each earlier failure takes off 10%. For example, 2 errors give 100 × 0.81 = 81;
				// an exam that is not passed sends 0.
				double examScore = 100;
				for (int i = 0; i < errorCounter; i++) {
					examScore *= 0.9;
				}
				tempPassPro = (int) (examScore + 0.5);
			} else {
				passedPro = tempPassPro / 16;
				tempPassPro++;
			}
		}
		// The server reply is read, but any failure is ignored, so the result dialog still shows.
		try {
			// 連接至資料庫
			DataTrans dataTrans = new DataTrans("tSumURL");
			dataTrans.connect();
			dataTrans.openOut();
			dataTrans.write("&examCode=TCD");
			dataTrans.write("&status=W");
			dataTrans.write("&user=" + Base.user);
			dataTrans.write("&etype=" + etype);
			dataTrans.write("&score=" + tempPassPro);
			dataTrans.write("&duration=" + duration);
			dataTrans.closeOut();
			dataTrans.openIn();
			String result = dataTrans.getLine();
			dataTrans.closeIn();
			if (result == "C")
				throw new Exception();
		} catch (Exception e) {
		}
		// Type 0 means the pattern does not match, 1 means a jump failed, 2 means the program does
		// not end with '0', and 3 means a pass. Every failure raises errorCounter.
		switch (type) {
		case 0:
			JOptionPane.showMessageDialog(null, "圖形不符", "失敗", JOptionPane.PLAIN_MESSAGE);
			errorCounter++;
			break;
		case 1:
			JOptionPane.showMessageDialog(null, "不可以讓青蛙超出邊界", "失敗", JOptionPane.PLAIN_MESSAGE);
			errorCounter++;
			break;
		case 2:
			JOptionPane.showMessageDialog(null, "程式結尾沒有以 0 結束", "失敗", JOptionPane.PLAIN_MESSAGE);
			errorCounter++;
			break;
		case 3:
			// 顯示分數
			if (etype == "T")
				msg += "時間: ";
			else
				msg += "分數: ";
			// Exam mode shows the score; practice shows the elapsed seconds.
			msg += (etype == "E" ? tempPassPro : duration) + "\n";
			JOptionPane.showMessageDialog(null, msg, "通過", JOptionPane.PLAIN_MESSAGE);
			input.setText("");
			// 狀態設定
			duration = 0;
			break;
		}
		// 按鈕設定
		userTimer.restart();
		setBtnEnable(false, false, false, false, false, true);
	}

	private void slowBtn() {// 0.5sec/inst
		if (!prepare())
			return;
		// 速度設定
		frogTimer.setDelay(500);
		frogTimer.restart();
		setBtnEnable(false, false, false, true, false, false);
	}

	private void stopBtn() {
		// 停止執行
		frogTimer.stop();
		// 按鈕設定
		setBtnEnable(false, false, false, false, true, true);
	}

	private void resumeBtn() {
		// 繼續執行
		frogTimer.start();
		// 按鈕設定
		setBtnEnable(false, false, false, true, false, false);
	}

	private void resetBtn() {
		// 停止執行 和 清除青蛙
		frogTimer.stop();
		userFrog.reset();
		// 按鈕設定
		setBtnEnable(true, true, true, false, false, false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == Problem) {
			problemBtn();
		} else if (e.getSource() == Fast) {
			fastBtn();
		} else if (e.getSource() == Slow) {
			slowBtn();
		} else if (e.getSource() == Stop) {
			stopBtn();
		} else if (e.getSource() == Resume) {
			resumeBtn();
		} else if (e.getSource() == Reset) {
			resetBtn();
		} else if (e.getSource() == frogTimer) {
			// Each frogTimer tick runs one instruction; the tick after the last one judges the
			// result.
			if (codeCounter < code.length()) {
				char inst = code.charAt(codeCounter);
				// A failed jump stops the run at once and is reported as type 1.
				if (!runAinst(userFrog, inst)) {
					frogTimer.stop();
					// 按鈕設定
					setBtnEnable(true, true, true, false, false, false);
					// 送出結果
					sendResult(1);
					return;
				}
				codeCounter++;
			} else {
				frogTimer.stop();
				// 執行完程式的最後一行
				if (userFrog.compare(problemFrog) && chosenPro != -1) {
					if (code.charAt(code.length() - 1) == '0') {
						// 按鈕設定
						setBtnEnable(false, false, false, false, false, true);
						// 送出結果
						sendResult(3);
					} else {
						// 按鈕設定
						setBtnEnable(false, false, false, false, false, true);
						// 送出結果
						sendResult(2);
					}
				} else {
					// 按鈕關閉
					setBtnEnable(false, false, false, false, false, true);
					// 訊息
					sendResult(0);
				}
			}
		} else if (e.getSource() == userTimer) {
			// 計時
			duration++;
		}

	}

}
