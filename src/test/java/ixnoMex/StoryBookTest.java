package ixnoMex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dataTools.Base;
import dataTools.DataScanner;
import support.Gui;
import support.Pages;
import support.StandIn;

/**
 * Tests the typing page ETPage by sending key events straight to it: characters go through
 * Gui.type, Enter is sent for line ends, and F12 or Esc ends a run. Results are read from the last
 * five labels, and StandIn.recorded checks the score sent for a new user in each test. The text is
 * text 5 of eTypeTtextBase, read once.
 */
class StoryBookTest extends Pages {
	private static final String TEXT = DataScanner.readText("eTypeTtextBase/", "5.txt");

	@BeforeEach
	void user() {
		Base.user = "t" + System.nanoTime();
	}

	private static void press(Component page, int key) {
		page.dispatchEvent(new KeyEvent(page, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	/** Types text as the keyboard would, Enter for each line end. */
	private static void type(Component page, String text) {
		for (char c : text.toCharArray())
			if (c == '\n')
				press(page, KeyEvent.VK_ENTER);
			else
				Gui.type(page, c);
	}

	/** The bottom bar: type, error, accuracy, time and speed. */
	private static List<String> bar(ETPage page) {
		List<JLabel> labels = Gui.all(page, JLabel.class);
		return labels.subList(labels.size() - 5, labels.size()).stream().map(l -> l.getText().trim()).collect(Collectors.toList());
	}

	/** Types text on a new practice page of text 5 and ends it with key, if not 0; returns the speed shown. */
	private static String speed(String text, int key) throws Exception {
		// An array lets the page built inside the lambda be read after it, since a lambda cannot
		// assign a local variable.
		ETPage[] pages = new ETPage[1];
		Gui.edt(() -> {
			pages[0] = new ETPage("T", "eTypeTtextBase/", "5.txt");
			type(pages[0], text);
			if (key != 0)
				press(pages[0], key);
		});
		return bar(pages[0]).get(4);
	}

	@Test
	void practiceTextIsTypedAndGradedInTheBottomBar() throws Exception {
		Gui.edt(() -> new lorraLia.Master("T"));
		Gui.edt(Gui.button(Gui.window(JFrame.class, "英打自我評量--選擇文本"), "005")::doClick);
		ETPage page = Gui.window(ETPage.class, "英打自我評量");
		Gui.edt(() -> {
			// Backspace removes the wrong 'z', so typing goes on from the text's third character.
			type(page, "Tez");
			press(page, KeyEvent.VK_BACK_SPACE);
			type(page, TEXT.substring(2, TEXT.indexOf('\n') + 1) + "ahead whilx");
			press(page, KeyEvent.VK_F12);
		});
		List<String> bar = bar(page);
		// One error in 71 keys gives 70/71 ≈ 98.6 %, matching the 99 shown.
		assertEquals(List.of("Type: 71", "Error: 1", "Accuracy: 99 %"), bar.subList(0, 3));
		assertTrue(bar.get(3).matches("Time: [01] sec"));
		// Fewer than 700 keys give no speed, and the score is sent as -1.
		assertEquals("Speed: -1 KPM", bar.get(4));
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=T11", "status=W", "type=T", "score=-1"));
	}

	@Test
	void examOpensWithTheKeyAndEscSendsNoSpeed() throws Exception {
		Gui.edt(() -> new lorraLia.Master("E"));
		enterKey("英打線上考試", "key11");
		ETPage page = Gui.window(ETPage.class, "英打線上考試");
		Gui.edt(() -> {
			type(page, "abc");
			press(page, KeyEvent.VK_ESCAPE);
		});
		assertEquals("Type: 3", bar(page).get(0));
		assertEquals("Speed: -1 KPM", bar(page).get(4));
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=T11", "type=E", "score=-1"));
	}

	@Test
	void speedNeeds700KeysAnd90PercentAndNoEsc() throws Exception {
		String whole = speed(TEXT, 0);
		assertTrue(whole.matches("Speed: \\d+ KPM"), whole);
		assertTrue(StandIn.recorded("user=" + Base.user, "type=T", "score=" + whole.replaceAll("\\D", "")));
		// 705 keys ended with F12 give a speed; 699 keys do not, and neither do 705 keys ended
		// with Esc.
		assertFalse(speed(TEXT.substring(0, 705), KeyEvent.VK_F12).contains("-1"));
		assertEquals("Speed: -1 KPM", speed(TEXT.substring(0, 699), KeyEvent.VK_F12));
		assertEquals("Speed: -1 KPM", speed(TEXT.substring(0, 705), KeyEvent.VK_ESCAPE));
		// Typing the first 90 characters as '#', with line ends kept, makes enough errors to lose
		// the speed.
		assertEquals("Speed: -1 KPM", speed(TEXT.substring(0, 90).replaceAll("[^\\n]", "#") + TEXT.substring(90), 0));
	}

	@Test
	void examSpeedOver399IsShownForCheckingAndNotSent() throws Exception {
		// Typing the whole text at once in an exam gives a speed over 399. That opens an untitled
		// dialog saying the score is not recorded yet, and -1 is sent.
		Gui.later(() -> type(new ETPage("E", "eTypeTtextBase/", "5.txt"), TEXT));
		JDialog shown = Gui.window(JDialog.class, "");
		assertTrue(((JLabel) Gui.find(shown, JOptionPane.class, p -> true).getMessage()).getText().contains("此份成績暫時並未登記"));
		Gui.edt(shown::dispose);
		// This empty task lets events queued by disposing the dialog run before the record is
		// checked.
		Gui.edt(() -> {
		});
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=T11", "type=E", "score=-1"));
	}
}
