/*
 * Drives the Chinese typing keyboard through the chooser, the lesson-selection dialog and the
 * result dialog, typing whole lessons as key events. It checks speed, recorded results, unlocked
 * lessons and the key mapping for the zhuyin and pinyin methods.
 */
package cKeyboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dataTools.Base;
import dataTools.DataScanner;
import selvoTor.ChPage;
import support.Gui;
import support.Pages;
import support.StandIn;

class KeyboardTest extends Pages {

	@BeforeEach
	void user() {
		// A fresh user name for each test keeps records and unlocked lessons from other tests from
		// matching.
		Base.user = "c" + System.nanoTime();
	}

	/** Opens the module as the main window does and picks the input method, then the keyboard. */
	private static void start(int method, int layout) throws Exception {
		Gui.edt(() -> new pelteRex.Master("T"));
		JPanel chooser = Gui.find(Gui.window(ChPage.class, "中打鍵盤練習"), JPanel.class, p -> p.getMouseListeners().length > 0);
		// The first click's x picks the input method and the second click's x picks the keyboard,
		// both at y 250.
		for (int x : new int[] { method, layout })
			Gui.later(() -> chooser.dispatchEvent(new MouseEvent(chooser, MouseEvent.MOUSE_CLICKED, 0, 0, x, 250, 1, false)));
	}

	/** Types the whole lesson, the last key with remain seconds left on the clock. */
	private static void typeLesson(Keyboard keyboard, Component page, int remain) throws Exception {
		String text = String.join("", keyboard.pronounce);
		// Every key but the last is typed and waited for. The clock is set just before the last
		// key, which ends the lesson; that key is queued rather than waited on, since it opens the
		// modal result dialog.
		Gui.edt(() -> text.chars().limit(text.length() - 1).forEach(c -> Gui.type(page, key(keyboard::dispatch, (char) c))));
		Gui.later(() -> {
			keyboard.remainTime = remain;
			Gui.type(page, key(keyboard::dispatch, text.charAt(text.length() - 1)));
		});
	}

	/** Clicks the button; the keyboard must then be drawn anew. */
	private static void click(JDialog dialog, String text, Keyboard keyboard) throws Exception {
		Gui.edt(() -> {
			Gui.button(dialog, text).doClick();
			// A dirty region right after the click shows that the lesson change asked for a
			// repaint.
			assertFalse(RepaintManager.currentManager(keyboard).getDirtyRegion(keyboard).isEmpty(), "lesson not redrawn");
		});
	}

	private static void assertLesson(int number, Keyboard keyboard) {
		assertEquals(number, keyboard.number);
		assertEquals(lesson("py/", number)[0], keyboard.chinese[0]);
	}

	private static String[] lesson(String folder, int number) {
		// Lesson files are named by three digits, so lesson 2 reads 002.
		return DataScanner.readText("cKeyTtextBase/" + folder, String.format("%03d", number)).split("\n");
	}

	private static String label(JDialog dialog) {
		return Gui.find(dialog, JLabel.class, l -> true).getText();
	}

	@Test
	void zhuyinTypedOnDvorakPassesAndUnlocksTheNextLesson() throws Exception {
		start(550, 550);
		JDialog select = Gui.window(JDialog.class, "請選擇課號");
		// A new user has only lesson 1 open.
		assertEquals(1, enabled(select.getContentPane()));
		Gui.edt(Gui.button(select, "001")::doClick);
		BoPage page = Gui.window(BoPage.class, "中打鍵盤練習");
		Keyboard keyboard = Gui.find(page, Keyboard.class, k -> true);
		assertTrue(keyboard.isTransfer);
		assertEquals(lesson("bo/", 1)[0], keyboard.chinese[0]);
		assertEquals("ㄊ", keyboard.button[keyboard.nowKey].getMaster());
		// A wrong key leaves the position and the expected key unchanged.
		Gui.edt(() -> Gui.type(page, 'a'));
		assertEquals(0, keyboard.nowPSym);
		assertEquals("ㄊ", keyboard.button[keyboard.nowKey].getMaster());

		typeLesson(keyboard, page, 26);
		// The recorded times are 36 minus the seconds left: 26 gives 10 and 6 gives 30. A speed of
		// 96 per minute over 10 seconds fits 16 characters, as does 38 over 25 seconds (960/25 =
		// 38.4).
		assertEquals("你的速度: 96 字/分, 通過", label(Gui.window(JDialog.class, "通過")));
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=T23", "status=W", "prob=1", "time=10", "type=4"));
		Gui.closeAll();

		// The same user starting again now sees lesson 2 open too, unlocked by the pass.
		start(550, 200);
		assertEquals(2, enabled(Gui.window(JDialog.class, "請選擇課號").getContentPane()));
	}

	@Test
	void resultButtonsLoadTheLessonTheyName() throws Exception {
		Gui.later(() -> new PiPage(1, "cKeyTtextBase/", "cKeyTimgBase/", false));
		Gui.edt(Gui.button(Gui.window(JDialog.class, "請選擇課號"), "001")::doClick);
		PiPage page = Gui.window(PiPage.class, "中打鍵盤練習");
		Keyboard keyboard = Gui.find(page, Keyboard.class, k -> true);
		typeLesson(keyboard, page, 6);
		JDialog passed = Gui.window(JDialog.class, "通過");
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=T23", "prob=1", "time=30", "type=3"));
		click(passed, "下一課", keyboard);
		assertLesson(2, keyboard);

		typeLesson(keyboard, page, 0);
		JDialog failed = Gui.window(JDialog.class, "未通過");
		assertEquals("你的速度: 0 字/分, 未通過", label(failed));
		click(failed, "上一課", keyboard);
		assertLesson(1, keyboard);

		typeLesson(keyboard, page, 0);
		failed = Gui.window(JDialog.class, "未通過");
		// Back on lesson 1, the failed dialog disables 上一課.
		assertFalse(Gui.button(failed, "上一課").isEnabled());
		click(failed, "再練一次", keyboard);
		assertLesson(1, keyboard);

		typeLesson(keyboard, page, 11);
		JDialog passed25 = Gui.window(JDialog.class, "通過");
		assertEquals("你的速度: 38 字/分, 通過", label(passed25)); // 25 seconds
		// 選擇課號 opens the modal selection dialog, so the click is queued rather than waited on.
		Gui.later(Gui.button(passed25, "選擇課號")::doClick);
		JDialog select = Gui.window(JDialog.class, "請選擇課號");
		assertEquals(2, enabled(select.getContentPane()));
		click(select, "002", keyboard);
		assertLesson(2, keyboard);
	}

	@Test
	void lessonsAreClampedToTheFilesAndKeysMappedToTheMethod() {
		PinyinKeyboard pinyin = new PinyinKeyboard(1, "cKeyTtextBase/", "cKeyTimgBase/", true);
		// Lesson numbers out of range are clamped: 0 reads lesson 1 and 129 reads lesson 128.
		pinyin.readLesson(0);
		assertEquals(lesson("py/", 1)[1], pinyin.pronounce[0]);
		pinyin.readLesson(129);
		assertEquals(lesson("py/", 128)[1], pinyin.pronounce[0]);
		assertEquals("s", pinyin.dispatch("o"));

		BopomoKeyboard qwerty = new BopomoKeyboard(1, "cKeyTtextBase/", "cKeyTimgBase/", false);
		qwerty.readLesson(57);
		assertEquals(lesson("bo/", 57)[1], qwerty.pronounce[0]);
		// Upper-case Q maps like q and the space passes through; the Dvorak keys , and ' give the
		// same symbols.
		assertEquals("ㄊㄆ ˊ", qwerty.dispatch("wQ 6"));
		assertEquals("ㄊㄆ ˊ", new BopomoKeyboard(1, "cKeyTtextBase/", "cKeyTimgBase/", true).dispatch(",' 6"));
	}
}
