/*
 * Runs a timed typing test: a panel shows the passage and a text area below takes the typing.
 * Moving the caret past position 0 starts the clock, and each later caret change hands the whole
 * typed text to the panel and scrolls it. Typing past the passage's end or pressing F12 ends the
 * test with a score, which is shown and, when it meets the thresholds, posted to a server; Esc and
 * Ctrl+V end it without one.
 */
package cTest;

import dataTools.Base;
import dataTools.DataScanner;
import dataTools.DataTrans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class CTest extends JPanel implements CaretListener, KeyListener {
	private String etype;
	private String fileBase;
	private String fileName;

	/**
	 * Stop comes before typing and Start while the clock runs; the other four record how the test
	 * ended, after which it never restarts.
	 */
	private enum Status {
		Stop, Start, Esc, F12, Cheat, Finish
	}

	private int inputRowSize = 8;
	private int inputColSize = 27;
	private int fontSize = 20;

	private long startTime;
	private long timeLength;

	private JTextArea inputArea;
	private TopicPanel topicPanel;
	private Status status;

	public CTest(String etype, String fileBase, String fileName) {
		this.etype = etype;
		this.fileBase = fileBase;
		this.fileName = fileName;
		status = Status.Stop;
		topicPanel = new TopicPanel(DataScanner.readText(fileBase, fileName), fontSize);
		topicPanel.setBackground(new Color(0, 187, 0)); // #00BB00
		inputArea = new JTextArea(inputRowSize, inputColSize);
		inputArea.setFont(new Font("新細明體", Font.PLAIN, fontSize));
		inputArea.setMargin(new Insets(0, 10, 0, 0));
		inputArea.addCaretListener(this);
		inputArea.addKeyListener(this);
		setLayout(new BorderLayout(5, 5));
		add(topicPanel, BorderLayout.CENTER);
		add(new JScrollPane(inputArea), BorderLayout.SOUTH);
	}

	private void finish() {
		inputArea.setEditable(false);
		inputArea.setBackground(Color.gray);
		if (status == Status.F12 || status == Status.Finish) {
			// Integer division turns milliseconds into whole seconds, so 150,900 ms becomes 150 s,
			// shown as 2 min 30 s.
			timeLength = System.currentTimeMillis() - startTime;
			timeLength /= 1000;
			timeLength = timeLength >= 3600 ? 3600 : timeLength; // 最多 60 分鐘
			int inputCount = topicPanel.getInputCounter();
			int correctCount = topicPanel.getCorrectCounter();
			float accuracy = correctCount * 100f / inputCount;// 正確率
			String scoreMsg = "";
			long score = 0;
			// Scoring needs at least 150 typed characters and 90 percent accuracy; e.g. 300 typed
			// with 285 correct gives 95.0 and passes, and over 120 s scores 285*60/120 = 142 CPM.
			if (inputCount < 150 || accuracy < 90) {
				score = 0;
				scoreMsg = "輸入字數或正確率未達標準。";
			} else {
				score = correctCount * 60 / timeLength; // 只計每分鐘才有意義
				scoreMsg = score + " ＣＰＭ";
			}
			// Only the "E" type treats a score above 159 as needing manual checking, and its
			// dialog still shows the computed score.
			if (score > 159 && etype == "E") {

				JOptionPane.showMessageDialog(null,
						new JLabel("<html>"
								+ "<h2>您的成績非凡人所能，請將螢幕拍照或者擷圖存證，</h2>"
								+ "<h2>拿去找授課教師或 qrs7 網管，請他/她驗證之後幫您登記成績。</h2>"
								+ "<h2>此份成績暫時並未登記。</h2>"
								+ "<h2>輸入字數：" + inputCount + "</h2>"
								+ "<h2>正確字數：" + correctCount + "</h2>"
								+ "<h2>錯誤字數：" + (inputCount - correctCount) + "</h2>"
								+ "<h2>正　確　率：" + accuracy + " ％</h2>"
								+ "<h2>時　　間：" + timeLength / 60 + " 分 " + timeLength % 60 + " 秒</h2>"
								+ "<h2>成　　績：" + scoreMsg + "</h2>"
								+ "<h2> 使　用　者： " + Base.name + "</h2>"
								+ "</html>"));
				score = -1; // 將 score 調回 -1，之後回傳伺服器用。
			} else
				JOptionPane.showMessageDialog(null,
						"輸入字數：" + inputCount + "\n正確字數：" + correctCount
								+ "\n錯誤字數：" + (inputCount - correctCount) + "\n正確率　："
								+ accuracy + " ％\n時　　間：" + timeLength / 60 + " 分 "
								+ timeLength % 60 + " 秒\n成　　績：" + scoreMsg);
			// The upload repeats the scoring thresholds, so only scored results are posted, as
			// &key=value pairs written in this order before the POST completes.
			if (inputCount >= 150 && accuracy >= 90) {
				try {
					DataTrans dataTrans = new DataTrans("tSumURL");
					dataTrans.connect();
					dataTrans.openOut();
					dataTrans.write("&examCode=T21");
					dataTrans.write("&status=W");
					dataTrans.write("&user=" + Base.user);
					dataTrans.write("&type=" + etype);
					dataTrans.write("&score=" + score);
					dataTrans.write("&time=" + timeLength);
					dataTrans.closeOut();
					dataTrans.POSTfinishOut();
				} catch (Exception e) {
					System.out.print(456);
					if (etype == "E") {

						JOptionPane.showMessageDialog(null,
								new JLabel("<html>"
										+ "<h2>連線錯誤，請將螢幕拍照或者擷圖存證，</h2>"
										+ "<h2>拿去找授課教師或 qrs7 網管，請他/她幫您登記成績。</h2>"
										+ "<h2>此份成績暫時並未登記。</h2>"
										+ "<h2>輸入字數：" + inputCount + "</h2>"
										+ "<h2>正確字數：" + correctCount + "</h2>"
										+ "<h2>錯誤字數：" + (inputCount - correctCount) + "</h2>"
										+ "<h2>正　確　率：" + accuracy + " ％</h2>"
										+ "<h2>時　　間：" + timeLength / 60 + " 分 " + timeLength % 60 + " 秒</h2>"
										+ "<h2>成　　績：" + scoreMsg + "</h2>"
										+ "<h2> 使　用　者： " + Base.name + "</h2>"
										+ "</html>"));
					}
				}

			}
		}

	}

	@Override
	public void caretUpdate(CaretEvent e) {
		// The clock starts only from Stop and only once the caret has left position 0, so the
		// first typed character is the start signal.
		if (status != Status.Start) {
			if (status != Status.Stop || inputArea.getCaretPosition() <= 0) // 已結束的測驗不再開始
				return;
			startTime = System.currentTimeMillis();
			status = Status.Start;
		}
		try {
			topicPanel.updateEcho(inputArea.getText());
			topicPanel.centerScreen(inputArea.getCaretPosition());
			System.out.println("hi");
		} catch (Exception e1) {
			status = Status.Finish;
			finish();
		}

	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Ctrl+V is checked in any status and ends the test without a score; status is set before
		// clearing, so any caret event the clearing raises returns early.
		if (e.getKeyCode() == KeyEvent.VK_V && e.getModifiers() == KeyEvent.CTRL_MASK) {
			JOptionPane.showMessageDialog(null,
					"您使用了 paste 功能，測驗終止。");
			status = Status.Cheat;
			inputArea.setText("");
			finish();
		}
		if (e.getKeyCode() == KeyEvent.VK_F12 && status == Status.Start) {
			status = Status.F12;
			finish();
		}
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE && status == Status.Start) {
			JOptionPane.showMessageDialog(null, "測驗終止。");
			status = Status.Esc;
			finish();
		}

	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

}
