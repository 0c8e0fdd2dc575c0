/*
 * Runs the frog exercise through its ControlPanel. A problem is picked from the 選擇題目 dialog, a
 * program of digits is typed into the input field and run fast or slow, and the message in the
 * outcome dialog is read and the dialog closed; StandIn.recorded then checks what was sent for the
 * user. Base.user and ControlPanel.errorCounter are static and shared by all tests, so each test
 * starts with a new user and a zero counter.
 */
package frog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dataTools.Base;
import dataTools.DataScanner;
import support.Gui;
import support.Pages;
import support.StandIn;

class ControlPanelTest extends Pages {

	@BeforeEach
	void user() {
		// A new user per test keeps problems unlocked or scores recorded in earlier tests from
		// matching.
		Base.user = "f" + System.nanoTime();
		ControlPanel.errorCounter = 0;
	}

	private static ControlPanel panel() throws Exception {
		return Gui.find(Gui.window(FrPage.class, "青蛙跳"), ControlPanel.class, p -> true);
	}

	/** Presses 重新出題 and picks the problem; returns the problems the chooser offered. */
	private static List<String> choose(ControlPanel panel, String problem) throws Exception {
		// The click is queued rather than waited on, and the dialog it opens is looked up
		// afterwards.
		Gui.later(panel.Problem::doClick);
		JDialog choice = Gui.window(JDialog.class, "選擇題目");
		List<String> offered = Gui.all(choice.getContentPane(), JButton.class).stream().filter(JButton::isEnabled)
				.map(JButton::getText).collect(Collectors.toList());
		Gui.edt(Gui.button(choice, problem)::doClick);
		return offered;
	}

	/** Clears the board, runs the program and returns the message shown under title, closing it. */
	private static String run(ControlPanel panel, String program, JButton speed, String title) throws Exception {
		Gui.edt(panel.Reset::doClick);
		Gui.edt(() -> panel.input.setText(program));
		Gui.later(speed::doClick);
		return message(title);
	}

	private static String message(String title) throws Exception {
		JDialog dialog = Gui.window(JDialog.class, title);
		String message = Gui.find(dialog, JOptionPane.class, p -> true).getMessage().toString();
		Gui.edt(Gui.find(dialog, JButton.class, b -> true)::doClick);
		// This empty task on the event thread runs after the events queued by the closing click,
		// so they have run before the message is returned.
		Gui.edt(() -> {
		});
		return message;
	}

	@Test
	void practicePassUnlocksTheNextProblem() throws Exception {
		Gui.edt(() -> new quareVel.Master("T"));
		ControlPanel panel = panel();
		assertEquals(List.of("01"), choose(panel, "01"));
		assertTrue(run(panel, "2650", panel.Fast, "通過").startsWith("類型: 練習\n時間: "));
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=TCD", "status=W", "etype=T", "score=17"));
		Gui.closeAll();

		Gui.edt(() -> new quareVel.Master("T"));
		// Passing problem 01 unlocks 02 for the same user in a new window.
		assertEquals(List.of("01", "02"), choose(panel(), "02"));
	}

	@Test
	void examDrawsItsProblemFromTheOpenTimeAndSendsTheScore() throws Exception {
		Base.openTime = 2; // problem 10
		ControlPanel.errorCounter = 2;
		Gui.edt(() -> new quareVel.Master("E"));
		enterKey("程式考試青蛙跳", "keycd");
		ControlPanel panel = panel();
		// In an exam the problem is drawn, not chosen, so its button is disabled.
		assertFalse(panel.Problem.isEnabled());
		assertEquals("類型: 考試\n分數: 81\n", run(panel, DataScanner.readText("frogProblemBase/", "10"), panel.Fast, "通過"));
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=TCD", "etype=E", "score=81"));
	}

	@Test
	void eachOutcomeIsShownAndSentAsTheInstructionsRead() throws Exception {
		Gui.edt(() -> new quareVel.Master("T"));
		ControlPanel panel = panel();
		choose(panel, "01");
		assertEquals("圖形不符", run(panel, "2640", panel.Fast, "失敗"));
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=TCD", "etype=T", "score=16"));
		assertEquals("不可以讓青蛙超出邊界", run(panel, "2450", panel.Fast, "失敗"));
		assertEquals("程式結尾沒有以 0 結束", run(panel, "265", panel.Fast, "失敗"));
		// Blanks and tabs between symbols are skipped, as the passing "2 6\t5 0" below shows, so
		// here the digits read as 260650 and the drawing does not match.
		assertEquals("圖形不符", run(panel, "2 60 65 0", panel.Fast, "失敗"));
		// An undefined symbol shows the 錯誤 dialog and then a 失敗 one, which the next message call
		// reads.
		assertEquals("未定義的符號", run(panel, "2a50", panel.Fast, "錯誤"));
		assertEquals("圖形不符", message("失敗"));
		assertEquals("6後面沒有數字", run(panel, "26", panel.Fast, "錯誤"));
		assertEquals("圖形不符", message("失敗"));
		// Six failed runs, two of them errors, leave the counter at six.
		assertEquals(6, ControlPanel.errorCounter);
		assertTrue(run(panel, "2 6\t5 0", panel.Fast, "通過").startsWith("類型: 練習"));
		assertTrue(StandIn.recorded("user=" + Base.user, "examCode=TCD", "etype=T", "score=17"));
	}

	@Test
	void slowRunStopsResumesAndResets() throws Exception {
		Gui.edt(() -> new quareVel.Master("T"));
		ControlPanel panel = panel();
		choose(panel, "01");
		Gui.edt(() -> panel.input.setText("2650"));
		Gui.edt(panel.Slow::doClick);
		// 1.2 s into a slow run, the four-symbol program is only part done, so the step count is
		// between 1 and 4.
		Thread.sleep(1200);
		Gui.edt(panel.Stop::doClick);
		int stoppedAt = panel.codeCounter;
		assertTrue(stoppedAt > 0 && stoppedAt < 5 && panel.Resume.isEnabled() && !panel.Fast.isEnabled(), "" + stoppedAt);
		// The count must not move while the run is stopped.
		Thread.sleep(700);
		assertEquals(stoppedAt, panel.codeCounter);
		Gui.later(panel.Resume::doClick);
		assertTrue(message("通過").startsWith("類型: 練習"));
		Gui.edt(panel.Reset::doClick);
		Frog blank = new Frog(30, 30, 8, 8, true);
		// Reset returns the user's frog to a blank board but keeps the problem's drawing.
		assertTrue(panel.userFrog.compare(blank) && !panel.problemFrog.compare(blank) && panel.Fast.isEnabled());
	}

	@Test
	void frogStaysOnTheBoardAndMarksOnlyWithThePenDown() {
		Frog frog = new Frog(30, 30, 8, 8, true), other = new Frog(30, 30, 8, 8, true);
		// Turning left first faces the frog off the board, so the jump fails.
		frog.instLTURN();
		assertFalse(frog.instJUMP(1));
		frog.instRTURN();
		assertTrue(frog.instJUMP(1));
		// Moving with the pen up leaves no marks, so the frog still matches one that has not
		// moved.
		assertTrue(frog.compare(other));
		frog.instDOWN();
		frog.instJUMP(0);
		for (int i = 0; i < 6; i++)
			assertTrue(frog.instJUMP(1));
		// After marking its own cell and six more, a seventh jump would leave the board.
		assertFalse(frog.instJUMP(1));

		for (int i = 0; i < 7; i++)
			other.instJUMP(1);
		other.instRTURN();
		other.instRTURN();
		other.instDOWN();
		other.instJUMP(0);
		for (int i = 0; i < 6; i++)
			other.instJUMP(1);
		// other marks the same seven cells walking back the other way, so compare agrees even
		// though the two frogs stand on different cells facing opposite ways.
		assertTrue(frog.compare(other));
		frog.reset();
		// reset clears the marks.
		assertFalse(frog.compare(other));
	}
}
