package obraVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dataTools.Base;
import dataTools.DataScanner;
import eChoose.ChPage;
import support.Gui;
import support.Pages;
import support.StandIn;

/**
 * Runs the keyboard lessons of velvaLia.Master. A chooser panel is clicked twice to pick the
 * practised layout and the layout typed on, and a lesson is picked from the Choose a Lesson
 * dialog. Each character is sent through Keyboard.dispatch so it arrives as it would on the chosen
 * layout. The result dialog's buttons then load other lessons into the same Keyboard, and
 * StandIn.recorded checks what was sent for a new user in each test.
 */
class KeyboardTest extends Pages {

	@BeforeEach
	void user() {
		Base.user = "e" + System.nanoTime();
	}

	/** Opens the module as the main window does and picks the practised layout, then the one typed on. */
	private static void start(int practised, int typedOn) throws Exception {
		Gui.edt(() -> new velvaLia.Master("T"));
		JPanel chooser = Gui.find(Gui.window(ChPage.class, "英打鍵盤練習"), JPanel.class, p -> p.getMouseListeners().length > 0);
		for (int x : new int[] { practised, typedOn })
			Gui.later(() -> chooser.dispatchEvent(new MouseEvent(chooser, MouseEvent.MOUSE_CLICKED, 0, 0, x, 250, 1, false)));
	}

	/** Types the whole lesson, the last key with remain seconds left on the clock. */
	private static void typeLesson(Keyboard keyboard, Component page, int remain) throws Exception {
		String text = String.join("", keyboard.lines);
		// All keys but the last are typed in one event-thread task. The last key is queued after
		// remainTime is set, because it ends the lesson and opens the result dialog, whose figures
		// depend on the time left.
		Gui.edt(() -> text.chars().limit(text.length() - 1).forEach(c -> Gui.type(page, key(keyboard::dispatch, (char) c))));
		Gui.later(() -> {
			keyboard.remainTime = remain;
			Gui.type(page, key(keyboard::dispatch, text.charAt(text.length() - 1)));
		});
	}

	/** Clicks the button where it shows, as a user can only click what is on top; the keyboard must then be drawn anew. */
	private static void click(JDialog dialog, String text, Keyboard keyboard) throws Exception {
		AbstractButton button = Gui.button(dialog, text);
		Gui.edt(() -> {
			Point p = SwingUtilities.convertPoint(button, button.getWidth() / 2, button.getHeight() / 2, dialog.getContentPane());
			// The button must be the deepest component at its centre, so nothing is drawn over it.
			assertSame(button, SwingUtilities.getDeepestComponentAt(dialog.getContentPane(), p.x, p.y));
			button.doClick();
			// A dirty region on the keyboard shows a repaint was queued for the new lesson.
			assertFalse(RepaintManager.currentManager(keyboard).getDirtyRegion(keyboard).isEmpty(), "lesson not redrawn");
		});
	}

	private static void assertLesson(int number, Keyboard keyboard) {
		assertEquals(number, keyboard.number);
		assertEquals(firstLine(number), keyboard.lines[0]);
	}

	private static String firstLine(int number) {
		// Lesson files are named with three digits, so lesson 42 is read from "042".
		return DataScanner.readText("eKeyTtextBase/qwerty/", String.format("%03d", number)).split("\n")[0];
	}

	@Test
	void dvorakTypedOnQwertyPassesAndUnlocksTheNextLesson() throws Exception {
		start(550, 200);
		JDialog select = Gui.window(JDialog.class, "Choose a Lesson");
		// At first only lesson 001 is enabled.
		assertEquals(1, enabled(select.getContentPane()));
		Gui.edt(Gui.button(select, "001")::doClick);
		DvPage page = Gui.window(DvPage.class, "英打鍵盤練習");
		Keyboard keyboard = Gui.find(page, Keyboard.class, k -> true);
		assertTrue(keyboard.isTransfer);
		assertEquals("S", keyboard.button[keyboard.nowKey].getMaster());
		// A wrong key leaves the column at 0 and the expected key unchanged.
		Gui.edt(() -> Gui.type(page, 'x'));
		assertEquals(0, keyboard.column);
		assertEquals("S", keyboard.button[keyboard.nowKey].getMaster());

		typeLesson(keyboard, page, 60);
		assertEquals("Your speed: 600 KPM, passed", Gui.find(Gui.window(JDialog.class, "Passed"), JLabel.class, l -> true).getText());
		// The time sent is 72 minus the seconds left, so 60 left gives 12 here; with none left it
		// is 72, as the next test shows.
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=T13", "status=W", "prob=1", "time=12", "type=3"));
		Gui.closeAll();

		start(550, 550);
		// Passing lesson 1 enables lesson 2 for this user.
		assertEquals(2, enabled(Gui.window(JDialog.class, "Choose a Lesson").getContentPane()));
	}

	@Test
	void resultButtonsLoadTheLessonTheyName() throws Exception {
		Gui.later(() -> new QwPage(1, "eKeyTtextBase/", "eKeyTimgBase/", false));
		Gui.edt(Gui.button(Gui.window(JDialog.class, "Choose a Lesson"), "001")::doClick);
		QwPage page = Gui.window(QwPage.class, "英打鍵盤練習");
		Keyboard keyboard = Gui.find(page, Keyboard.class, k -> true);
		typeLesson(keyboard, page, 10);
		click(Gui.window(JDialog.class, "Passed"), "Next Lesson", keyboard);
		assertLesson(2, keyboard);

		typeLesson(keyboard, page, 0);
		JDialog failed = Gui.window(JDialog.class, "Failed");
		assertEquals("Your speed: 0 KPM, failed", Gui.find(failed, JLabel.class, l -> true).getText());
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=T13", "prob=2", "time=72", "type=4"));
		click(failed, "Previous Lesson", keyboard);
		assertLesson(1, keyboard);

		typeLesson(keyboard, page, 0);
		failed = Gui.window(JDialog.class, "Failed");
		// Lesson 1 has no previous lesson, so that button is disabled.
		assertFalse(Gui.button(failed, "Previous Lesson").isEnabled());
		click(failed, "Repeat Practicing", keyboard);
		assertLesson(1, keyboard);

		typeLesson(keyboard, page, 30);
		Gui.later(Gui.button(Gui.window(JDialog.class, "Passed"), "Choose a lesson")::doClick);
		JDialog select = Gui.window(JDialog.class, "Choose a Lesson");
		// Passing lesson 1 enables lesson 2 as well, so two lessons are enabled.
		assertEquals(2, enabled(select.getContentPane()));
		click(select, "002", keyboard);
		assertLesson(2, keyboard);
	}

	@Test
	void lessonsAreClampedToTheFilesAndKeysMappedBetweenLayouts() {
		QwertyKeyboard qwerty = new QwertyKeyboard(1, "eKeyTtextBase/", "eKeyTimgBase/", true);
		qwerty.readLesson(0);
		assertEquals(firstLine(1), qwerty.lines[0]);
		// readLesson clamps its number to 1 through 150: 0 reads lesson 1 and 151 reads lesson
		// 150.
		qwerty.readLesson(42);
		assertEquals(firstLine(42), qwerty.lines[0]);
		qwerty.readLesson(151);
		assertEquals(firstLine(150), qwerty.lines[0]);
		// With the last constructor argument true, the Qwerty keyboard maps "o" to "s" and leaves
		// a space unchanged.
		assertEquals("s", qwerty.dispatch("o"));
		assertEquals(" ", qwerty.dispatch(" "));

		assertEquals("'e", new DvorakKeyboard(1, "eKeyTtextBase/", "eKeyTimgBase/", true).dispatch("qd"));
		// With false, the keys are passed through as typed.
		assertEquals("qd", new DvorakKeyboard(1, "eKeyTtextBase/", "eKeyTimgBase/", false).dispatch("qd"));
	}
}
