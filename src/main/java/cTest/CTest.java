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
			timeLength = System.currentTimeMillis() - startTime;
			timeLength /= 1000;
			timeLength = timeLength >= 3600 ? 3600 : timeLength; // 最多 60 分鐘
			int inputCount = topicPanel.getInputCounter();
			int correctCount = topicPanel.getCorrectCounter();
			float accuracy = correctCount * 100f / inputCount;// 正確率
			String scoreMsg = "";
			long score = 0;
			if (inputCount < 150 || accuracy < 90) {
				score = 0;
				scoreMsg = "輸入字數或正確率未達標準。";
			} else {
				score = correctCount * 60 / timeLength; // 只計每分鐘才有意義
				scoreMsg = score + " ＣＰＭ";
			}
			if (score > 159 && etype == "E") {

				JOptionPane.showMessageDialog(null,
						new JLabel(new StringBuilder("<html>").append("<h2>")
								.append("您的成績非凡人所能，請將螢幕拍照或者擷圖存證，").append("</h2>").append("<h2>")
								.append("拿去找授課教師或 qrs7 網管，請他/她驗證之後幫您登記成績。").append("</h2>").append("<h2>")
								.append("此份成績暫時並未登記。").append("</h2>").append("<h2>").append("輸入字數：").append(inputCount)
								.append("</h2>").append("<h2>").append("正確字數：").append(correctCount).append("</h2>").append("<h2>")
								.append("錯誤字數：").append(inputCount - correctCount).append("</h2>").append("<h2>")
								.append("正　確　率：").append(accuracy).append(" ％</h2>").append("<h2>").append("時　　間：")
								.append(timeLength / 60).append(" 分 ").append(timeLength % 60).append(" 秒</h2>").append("<h2>")
								.append("成　　績：").append(scoreMsg).append("</h2>").append("<h2>")
								.append(" 使　用　者： ").append(Base.name).append("</h2>").append("</html>").toString()));
				score = -1; // 將 score 調回 -1，之後回傳伺服器用。
			} else
				JOptionPane.showMessageDialog(null,
						new StringBuilder("輸入字數：").append(inputCount).append("\n").append("正確字數：").append(correctCount)
								.append("\n").append("錯誤字數：").append(inputCount - correctCount).append("\n").append("正確率　：")
								.append(accuracy).append(" ％\n").append("時　　間：").append(timeLength / 60).append(" 分 ")
								.append(timeLength % 60).append(" 秒\n").append("成　　績：").append(scoreMsg).toString());
			if (inputCount >= 150 && accuracy >= 90) {
				try {
					DataTrans dataTrans = new DataTrans("tSumURL");
					dataTrans.connect();
					dataTrans.openOut();
					dataTrans.write(new StringBuilder("&examCode=").append("T21").toString());
					dataTrans.write(new StringBuilder("&status=").append("W").toString());
					dataTrans.write(new StringBuilder("&user=").append(Base.user).toString());
					dataTrans.write(new StringBuilder("&type=").append(etype).toString());
					dataTrans.write(new StringBuilder("&score=").append(score).toString());
					dataTrans.write(new StringBuilder("&time=").append(timeLength).toString());
					dataTrans.closeOut();
					dataTrans.POSTfinshOut();
				} catch (Exception e) {
					System.out.print(456);
					if (etype == "E") {

						JOptionPane.showMessageDialog(null,
								new JLabel(new StringBuilder("<html>").append("<h2>").append("連線錯誤，請將螢幕拍照或者擷圖存證，").append("</h2>")
										.append("<h2>").append("拿去找授課教師或 qrs7 網管，請他/她幫您登記成績。").append("</h2>").append("<h2>")
										.append("此份成績暫時並未登記。").append("</h2>").append("<h2>").append("輸入字數：").append(inputCount)
										.append("</h2>").append("<h2>").append("正確字數：").append(correctCount).append("</h2>").append("<h2>")
										.append("錯誤字數：").append(inputCount - correctCount).append("</h2>").append("<h2>")
										.append("正　確　率：").append(accuracy).append(" ％</h2>").append("<h2>").append("時　　間：")
										.append(timeLength / 60).append(" 分 ").append(timeLength % 60).append(" 秒</h2>").append("<h2>")
										.append("成　　績：").append(scoreMsg).append("</h2>").append("<h2>").append(" 使　用　者： ")
										.append(Base.name).append("</h2>").append("</html>").toString()));
					}
				}

			}
		}

	}

	@Override
	public void caretUpdate(CaretEvent e) {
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
		if (e.getKeyCode() == 86 && e.getModifiers() == 2) {
			JOptionPane.showMessageDialog(null,
					"您使用了 paste 功能，測驗終止。");
			status = Status.Cheat;
			inputArea.setText("");
			finish();
		}
		if (e.getKeyCode() == 123 && status == Status.Start) {
			status = Status.F12;
			finish();
		}
		if (e.getKeyCode() == 27 && status == Status.Start) {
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
