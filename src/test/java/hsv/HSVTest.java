package hsv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Scrollbar;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import support.Pages;
import support.Gui;

/**
 * Checks the HSV practice page through what it paints. The three sliders set hue, saturation and
 * value; the pixel painted at (385, 105) is read as the guess and the one at (85, 105) as the
 * target. open fills the hsv and sliders fields that guess uses.
 */
class HSVTest extends Pages {
	private HSV hsv;
	private List<Scrollbar> sliders;

	private void open() throws Exception {
		Gui.edt(() -> new eldaZa.Master("T"));
		HsPage page = Gui.window(HsPage.class, "調色練習(HSV)");
		hsv = Gui.find(page, HSV.class, h -> true);
		sliders = Gui.all(page, Scrollbar.class);
	}

	/** The guess swatch's colour for the sliders at hue, saturation and value. */
	private Color guess(int hue, int saturation, int value) throws Exception {
		slide(sliders.get(0), hue);
		slide(sliders.get(1), saturation);
		slide(sliders.get(2), value);
		return new Color(paint(hsv, new ArrayList<>()).getRGB(385, 105));
	}

	@Test
	void eachSixthOfTheHueCircleTurnsIntoItsRGBAndHueStopsBelow360() throws Exception {
		open();
		// Hue 30 is halfway through the first sixth, so green is 255 × 30/60 = 127.5, truncated to
		// 127.
		assertEquals(new Color(255, 127, 0), guess(30, 100, 100));
		assertEquals(new Color(127, 255, 0), guess(90, 100, 100));
		assertEquals(new Color(0, 255, 127), guess(150, 100, 100));
		assertEquals(new Color(0, 127, 255), guess(210, 100, 100));
		assertEquals(new Color(127, 0, 255), guess(270, 100, 100));
		assertEquals(new Color(255, 0, 127), guess(330, 100, 100));
		// Half value gives 127 for red, and half saturation lowers the other two to 255 × 0.5 ×
		// 0.5 = 63.75, shown as 63.
		assertEquals(new Color(127, 63, 63), guess(0, 50, 50));
		// 400 gives the colour of hue 359: blue is 255 × 1/60 = 4.25, truncated to 4.
		assertEquals(new Color(255, 0, 4), guess(400, 100, 100));
	}

	@Test
	void aGuessIsScoredAgainstTheTargetShownAndSent() throws Exception {
		open();
		Color target = new Color(paint(hsv, new ArrayList<>()).getRGB(85, 105));
		float[] near = Color.RGBtoHSB(target.getRed(), target.getGreen(), target.getBlue(), null);
		// The guess rounds the target's hue to 5-degree steps and its saturation and value to
		// 5-percent steps, then lowers value by 10 so the guess is near but not exact.
		Color guess = guess(Math.round(near[0] * 72) % 72 * 5, Math.round(near[1] * 20) * 5, Math.round(near[2] * 20) * 5 - 10);
		click(hsv, "看答案");
		List<String> shown = new ArrayList<>();
		paint(hsv, shown);
		double v1 = Math.sqrt(Math.pow(target.getRed(), 2) + Math.pow(target.getGreen(), 2) + Math.pow(target.getBlue(), 2));
		double v2 = Math.sqrt(Math.pow(guess.getRed() - target.getRed(), 2) + Math.pow(guess.getGreen() - target.getGreen(), 2)
				+ Math.pow(guess.getBlue() - target.getBlue(), 2));
		// The score is 100 minus the error as a percentage of the target's length; for example, a
		// target of (200, 100, 50) and a guess off by (20, 10, 5) give 100 − 10 = 90.
		int score = (int) Math.max(100 - v2 / v1 * 100, 0);
		assertEquals(List.of("得　分：", "" + score), shown.subList(8, 10));
		assertRecorded("examCode=T82", "score=" + score, "user=11366");
	}
}
