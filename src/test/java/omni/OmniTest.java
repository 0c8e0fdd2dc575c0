package omni;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.awt.Label;
import java.util.List;

import org.junit.jupiter.api.Test;

import support.Pages;
import support.Gui;

/**
 * Plays the number-base quiz of galneZa.Master. Each question's answer is worked out from the
 * page's labels and entered through answer, and the score label is read; 登記成績 registers the score
 * and 再做一次 opens a new page.
 */
class OmniTest extends Pages {
	private static final List<String> BASES = List.of("二進位", "八進位", "十進位", "十六進位");
	private static final int[] RADIX = { 2, 8, 10, 16 };
	private OmPage page;

	/** Question i's answer worked out from its labels, e.g. 十進位 "112  =  " 十六進位 gives 70. */
	private String solution(int i) {
		List<Label> labels = Gui.all(page, Label.class);
		// Labels 4 + 4i, 5 + 4i and 6 + 4i hold question i's source base, number and target base,
		// while label 2 holds the score; e.g. 八進位 "17 =" 二進位 is 15, answered "1111".
		int from = RADIX[BASES.indexOf(labels.get(4 + 4 * i).getText())];
		int to = RADIX[BASES.indexOf(labels.get(6 + 4 * i).getText())];
		int n = Integer.parseInt(labels.get(5 + 4 * i).getText().replace("=", "").trim(), from);
		return Integer.toString(n, to).toUpperCase();
	}

	private String score() {
		return Gui.all(page, Label.class).get(2).getText().trim();
	}

	@Test
	void practiceScoresRegistersAndStartsAgain() throws Exception {
		Gui.edt(() -> new galneZa.Master("T"));
		page = Gui.window(OmPage.class, "進制轉換練習");
		// One wrong try before the right answer leaves 8 of the question's 10 points.
		assertEquals("錯誤", answer(page, 0, solution(0) + "1"));
		answer(page, 0, solution(0));
		assertEquals("8", score());
		click(page, "登記成績");
		assertRecorded("examCode=T01", "type=T", "score=8", "user=11366");
		OmPage first = page;
		click(page, "再做一次");
		page = Gui.window(OmPage.class, "進制轉換練習");
		assertNotSame(first, page);
		assertEquals("0", score());
		click(page, "登記成績");
		click(page, "關閉視窗");
		Gui.gone("進制轉換練習");
	}

	@Test
	void examOpensWithItsKeyAndRegistersAsExam() throws Exception {
		Gui.edt(() -> new galneZa.Master("E"));
		enterKey("進制轉換考試", "key01");
		page = Gui.window(OmPage.class, "進制轉換考試");
		answer(page, 0, solution(0));
		click(page, "登記成績");
		assertRecorded("examCode=T01", "type=E", "score=10");
	}

	@Test
	void leadingZerosAndCaseDoNotCountAndMissesNeverCostMoreThanTheQuestion() throws Exception {
		Gui.edt(() -> new galneZa.Master("T"));
		page = Gui.window(OmPage.class, "進制轉換練習");
		for (int i = 0; i < 6; i++)
			answer(page, 9, "0");
		for (int i = 0; i < 10; i++)
			assertEquals(solution(i), answer(page, i, "00" + solution(i).toLowerCase()).toUpperCase());
		assertEquals("90", score());
	}
}
