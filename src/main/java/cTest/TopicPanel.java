/*
 * Draws the passage up to eight lines at a time from offset head, one character per fontSize-wide
 * cell, and boxes in red each typed character that differs from the passage at the same position.
 * The typed text is kept in echo, which updateEcho holds shorter than the passage, so the
 * counters' index lookups into the passage stay in range. centerScreen moves head so the caret's
 * line stays on screen.
 */
package cTest;

import dataTools.DataScanner;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

class TopicPanel extends JPanel {
	private String text; // 題目內容
	private String echo; // 操作者輸入的動態字串
	private int head;
	private int linesAmount = 8;
	private int[] rowsIndex; // 每一行在 text 中的起始位置，長度等於換行字元數量，第 0 個元素為 0。
	private int totalLines; // 題目總行數，在這裡也指換行字元數量。
	private Font font;
	private int fontSize;

	public TopicPanel(String text, int fontSize) {
		this.text = text;
		this.fontSize = fontSize;
		font = new Font("新細明體", Font.PLAIN, fontSize);
		head = 0;
		echo = "";
		initLineInfo();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setFont(font);
		int pos = head, row = 0;
		while (row < linesAmount && pos < text.length()) {
			int col = 0;
			while (true) {
				// The cell for row r, column c sits at x = 10 + fontSize*c with baseline 20 +
				// fontSize*r; with size 20, row 2 column 3 draws at (70, 60) and its box top is at
				// 44.
				g.drawString(String.valueOf(text.charAt(pos)), 10 + fontSize * col,
						20 + fontSize * row);
				if (pos < echo.length() && text.charAt(pos) != echo.charAt(pos)) {
					g.setColor(Color.red);
					g.drawRect(10 + fontSize * col, 4 + fontSize * row, fontSize, fontSize);
					g.setColor(Color.black);
				}
				if (text.charAt(pos) == DataScanner.cEnter)
				{
					pos++;
					row++;
					break;
				}
				col++;
				pos++;
			}
		}
	}

	private void initLineInfo() {
		int row = 0, pos;
		int[] rowsIndex = new int[1000];
		rowsIndex[0] = 0;
		for (pos = 0; pos < text.length(); pos++)
			if (text.charAt(pos) == DataScanner.cEnter) {
				row++;
				rowsIndex[row] = pos + 1;
			}
		totalLines = row;
		this.rowsIndex = new int[row];
		for (int i = 0; i < totalLines; i++)
			this.rowsIndex[i] = rowsIndex[i];
	}

	public int getInputCounter() {
		return echo.length();
	}

	public int getCorrectCounter() {
		int counter = 0;
		for (int i = 0; i < echo.length(); i++)
			if (echo.charAt(i) == text.charAt(i))
				counter++;
		return counter;
	}

	public void updateEcho(String newEcho) throws Exception { // 當輸入完所有內容之後(字數多出 1)，跳出例外。
		if (newEcho.length() < text.length()) {
			echo = newEcho;
			repaint();
		} else
			throw new Exception();
	}

	public void centerScreen(int caretPos) {
		int row, pos, headrow = 0, i;
		// e.g. with line starts {0, 30, 61} and caret 40, row stops at 2, and the rule below gives
		// head row 0.
		for (row = 0; row < totalLines; row++) // 將 row 指向 caret 位置最接近的下一個 row (當成圖錶比較好理解)。
			if (caretPos < rowsIndex[row])
				break;
		headrow = row - 6 > 0 ? row - 6 : 0; // 頁面頂端的 row，在 0 或正數。

		for (row = 0, pos = 0; pos < echo.length(); pos++)
			if (echo.charAt(pos) == '\n')
				row++;
		headrow = row - linesAmount / 2 + linesAmount / 5 > headrow ? row - linesAmount / 2 + linesAmount / 5 : headrow;

		for (head = 0, i = 0; i < headrow; i++) {
			head = text.indexOf(DataScanner.Enter, head + 1);
			head++;
		}
	}
}
