package cTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dataTools.Base;
import dataTools.DataScanner;
import support.Gui;
import support.Pages;
import support.StandIn;

class CTestTest extends Pages {
	private static final String TEXT = DataScanner.readText("cTypeTtextBase/", "3/2.txt");

	@BeforeEach
	void user() {
		// A fresh user for each test keeps other tests' records from matching.
		Base.user = "z" + System.nanoTime();
	}

	private static JTextArea input(String title) throws Exception {
		return Gui.find(Gui.window(CTPage.class, title), JTextArea.class, a -> true);
	}

	/** Types the first character, waits a second as a typist does, then the others one by one; text may end the test. */
	private static void type(JTextArea input, String text) throws Exception {
		Gui.edt(() -> input.replaceSelection(text.substring(0, 1)));
		Thread.sleep(1100);
		// The rest is queued rather than waited on, since the text's last Enter ends the test and
		// opens a modal dialog.
		Gui.later(() -> text.substring(1).chars().forEach(c -> input.replaceSelection(String.valueOf((char) c))));
	}

	private static void press(Component input, int key, int modifiers) {
		Gui.later(() -> input.dispatchEvent(new KeyEvent(input, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, key, KeyEvent.CHAR_UNDEFINED)));
	}

	/** The message of the dialog that the test ended with; closes it. */
	private static String message() throws Exception {
		// The message dialog has an empty title.
		JDialog dialog = Gui.window(JDialog.class, "");
		Object message = Gui.find(dialog, JOptionPane.class, p -> true).getMessage();
		Gui.edt(Gui.find(dialog, JButton.class, b -> true)::doClick);
		// An empty task on the event thread lets work queued by the close finish first.
		Gui.edt(() -> {
		});
		return message instanceof JLabel ? ((JLabel) message).getText() : message.toString();
	}

	@Test
	void practiceTextFromTheFirstGridIsTypedAndScored() throws Exception {
		Gui.edt(() -> new lorlaNex.Master("T"));
		JFrame picker = Gui.window(JFrame.class, "中打自我評量--選擇文本");
		Gui.edt(Gui.find(picker, JButton.class, b -> "12".equals(b.getText()))::doClick);
		type(input("QRS7 學習工具--中打自我評量"), TEXT);
		String message = message();
		int counted = TEXT.length() - 1; // the last Enter ends the test
		assertTrue(message.startsWith("輸入字數：" + counted + "\n正確字數：" + counted + "\n錯誤字數：0\n正確率　：100.0 ％"), message);
		assertTrue(message.matches("(?s).*成　　績：\\d+ ＣＰＭ"), message);
		// The regex drops everything up to the last full-width colon and every non-digit, leaving
		// the CPM number as the expected score.
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=T21", "status=W", "type=T", "score=" + message.replaceAll("(?s).*：|\\D", "")));
	}

	@Test
	void examOpensWithTheKeyAndPasteEndsIt() throws Exception {
		Gui.edt(() -> new lorlaNex.Master("E"));
		enterKey("中打線上考試", "key21");
		JTextArea input = input("中打線上考試");
		Gui.edt(() -> input.replaceSelection("看完"));
		press(input, KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
		assertEquals("您使用了 paste 功能，測驗終止。", message());
		// Pasting clears the input, locks it and sends no record.
		assertEquals("", input.getText());
		assertFalse(input.isEditable());
		assertFalse(StandIn.recorded("user=" + Base.user, "examCode=T21"));
	}

	@Test
	void scoreNeeds150CharactersAnd90PercentAndNoEsc() throws Exception {
		Gui.edt(() -> new CTPage("T", "cTypeTtextBase/", "3/2.txt"));
		JTextArea input = input("中打自我評量");
		// 149 characters is one short of the 150 needed, so F12 ends the test with no score.
		type(input, TEXT.substring(0, 149));
		press(input, KeyEvent.VK_F12, 0);
		assertTrue(message().endsWith("成　　績：輸入字數或正確率未達標準。"));
		Gui.closeAll();

		Gui.edt(() -> new CTPage("T", "cTypeTtextBase/", "3/2.txt"));
		// Sixteen wrong characters bring the accuracy to 89.87342 %, just under 90, so even a
		// full-length text gets no score.
		type(input("中打自我評量"), TEXT.substring(0, 16).replaceAll(".", "錯") + TEXT.substring(16));
		String message = message();
		assertTrue(message.contains("正確率　：89.87342 ％") && message.endsWith("未達標準。"), message);
		Gui.closeAll();

		Gui.edt(() -> new CTPage("T", "cTypeTtextBase/", "3/2.txt"));
		input = input("中打自我評量");
		type(input, TEXT.substring(0, 155));
		press(input, KeyEvent.VK_ESCAPE, 0);
		assertEquals("測驗終止。", message());
		JTextArea ended = input;
		Gui.edt(() -> ended.setCaretPosition(40)); // a click in the ended test, then F12
		Thread.sleep(1100);
		press(input, KeyEvent.VK_F12, 0);
		Gui.edt(() -> {
		});
		// F12 in a test already ended by Esc opens no dialog and records nothing.
		assertFalse(Gui.showing().stream().anyMatch(t -> t.startsWith(JDialog.class.getName())), "" + Gui.showing());
		assertFalse(StandIn.recorded("user=" + Base.user, "examCode=T21"));
	}

	@Test
	void examScoreOver159IsShownForCheckingAndNotSent() throws Exception {
		Gui.edt(() -> new CTPage("E", "cTypeTtextBase/", "3/2.txt"));
		type(input("中打線上考試"), TEXT);
		// An exam score above 159 is held back: the message says it is not registered yet, and the
		// record carries score -1.
		assertTrue(message().contains("此份成績暫時並未登記。"));
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=T21", "type=E", "score=-1"));
	}
}
