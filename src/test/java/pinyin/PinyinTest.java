package pinyin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Label;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import support.Pages;
import support.Gui;

/**
 * Plays the pinyin quiz of piMaster.Master the same way as the base quiz. Question i's answer is
 * the first spelling of entry question[i] in the pining table, and the score is read from label 2.
 * The last test also checks each pining entry against its zhuing entry.
 */
class PinyinTest extends Pages {
	private PiPage page;
	private Pinyin pinyin;

	private void open(String title) throws Exception {
		page = Gui.window(PiPage.class, title);
		pinyin = Gui.find(page, Pinyin.class, p -> true);
	}

	private String solution(int i) {
		// An entry holds one or more spellings separated by '|'.
		return pinyin.pining[pinyin.question[i]].split("\\|")[0];
	}

	private String score() {
		return Gui.all(page, Label.class).get(2).getText().trim();
	}

	@Test
	void practiceScoresRegistersAndStartsAgain() throws Exception {
		Gui.edt(() -> new piMaster.Master("T"));
		open("漢語拼音練習");
		assertEquals("答案錯誤", answer(page, 0, solution(0) + "x"));
		answer(page, 0, solution(0));
		assertEquals("8", score());
		click(page, "登記成績");
		assertRecorded("examCode=T22", "type=T", "score=8", "user=11366");
		PiPage first = page;
		click(page, "再做一次");
		open("漢語拼音練習");
		assertNotSame(first, page);
		assertEquals("0", score());
		click(page, "登記成績");
		click(page, "關閉視窗");
		Gui.gone("漢語拼音練習");
	}

	@Test
	void examOpensWithItsKeyAndRegistersAsExam() throws Exception {
		Gui.edt(() -> new piMaster.Master("E"));
		enterKey("漢語拼音考試", "key22");
		open("漢語拼音考試");
		answer(page, 0, solution(0));
		click(page, "登記成績");
		assertRecorded("examCode=T22", "type=E", "score=10");
	}

	@Test
	void eitherSpellingBlanksAndCaseAreAcceptedAndTheTablesPairUp() throws Exception {
		Gui.edt(() -> new piMaster.Master("T"));
		open("漢語拼音練習");
		// Pointing the first three questions at the entry with two spellings tests both forms.
		pinyin.question[0] = pinyin.question[1] = pinyin.question[2] = Arrays.asList(pinyin.pining).indexOf("lu|lv");
		assertEquals("lv", answer(page, 0, "lv"));
		assertEquals("LU", answer(page, 1, " LU "));
		// The whole entry text is not a spelling, so it is marked wrong, and the two right answers
		// at 10 each make 20.
		assertEquals("答案錯誤", answer(page, 2, "lu|lv"));
		assertEquals("20", score());

		String initials = "ㄅㄆㄇㄈㄉㄊㄋㄌㄍㄎㄏㄐㄑㄒㄓㄔㄕㄖㄗㄘㄙ", finals = "ㄚㄛㄜㄝㄞㄟㄠㄡㄢㄣㄤㄥㄦ一ㄨㄩ";
		String[] starts = "b p m f d t n l g k h j q x zh ch sh r z c s".split(" ");
		String[] ends = "a o e e i i o u n n ng ng r i u [uv]".split(" ");
		assertEquals(405, pinyin.pining.length);
		assertEquals(405, pinyin.zhuing.length);
		for (int i = 0; i < 405; i++) {
			String zhuyin = pinyin.zhuing[i];
			int start = initials.indexOf(zhuyin.charAt(0)), end = finals.indexOf(zhuyin.charAt(zhuyin.length() - 1));
			// Each spelling must begin with the pinyin of the first zhuyin symbol, or with a, e,
			// o, w or y when that symbol is not an initial, and must end with the pinyin of the
			// last symbol, or with i when that is not a final; e.g. ㄅㄚ gives "(?=b).*a", which
			// "ba" matches.
			String shape = "(?=" + (start < 0 ? "[aeowy]" : starts[start]) + ").*" + (end < 0 ? "i" : ends[end]);
			for (String spelling : pinyin.pining[i].split("\\|"))
				assertTrue(spelling.matches(shape), i + ": " + zhuyin + " " + pinyin.pining[i]);
		}
	}
}
