/*
 * Drives the RGB practice page: reads the painted target, guesses it with red 10 too high, reveals
 * the answer and checks the painted guess, the drawn score and the logged result.
 */
package rgb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Label;
import java.awt.Scrollbar;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import support.Pages;
import support.Gui;

class RGBTest extends Pages {

	@Test
	void aGuessIsScoredAgainstTheTargetShownAndSent() throws Exception {
		Gui.edt(() -> new daltaTra.Master("T"));
		RgPage page = Gui.window(RgPage.class, "調色練習(RGB)");
		RGB rgb = Gui.find(page, RGB.class, r -> true);
		List<Scrollbar> sliders = Gui.all(page, Scrollbar.class);
		// 300 is past the bar's range, so the label shows that it stopped at 255.
		slide(sliders.get(0), 300);
		assertEquals(" Red   ( 0 ~ 255) : 255", Gui.all(page, Label.class).get(0).getText());
		Color target = new Color(paint(rgb, new ArrayList<>()).getRGB(85, 105));
		int r = target.getRed(), g = target.getGreen(), b = target.getBlue();
		slide(sliders.get(0), r + 10);
		slide(sliders.get(1), g);
		slide(sliders.get(2), b);
		click(page, "看答案");
		List<String> shown = new ArrayList<>();
		assertEquals(new Color(r + 10, g, b), new Color(paint(rgb, shown).getRGB(385, 105)));
		double v1 = Math.sqrt(r * r + g * g + b * b);
		// Only red is off, so the miss is 10; for a target at distance 50 from black the score is
		// 100 - 10/50*100 = 80.
		int score = (int) Math.max(100 - (v1 == 0 ? 10 : 10 / v1 * 100), 0);
		assertEquals(List.of("" + r, "" + g, "" + b, "得 分：", "" + score), shown.subList(5, 10));
		assertRecorded("examCode=T81", "score=" + score, "user=11366");
	}
}
