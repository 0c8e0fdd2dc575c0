import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;
import javax.swing.JApplet;
import javax.swing.JColorChooser;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.colorchooser.AbstractColorChooserPanel;

import org.junit.jupiter.api.Test;

import pinyin.Ex;
import pinyin.Pinyin;
import support.Gui;
import support.Pages;
import support.StandIn;

/** The three applets, each hosted by stubs/AppletViewer as a user starts it. */
@SuppressWarnings("removal")
class AppletsTest extends Pages {

	@Test
	void hsbSwatchFollowsEveryChooserTab() throws Exception {
		JApplet hsb = (JApplet) AppletViewer.host("Color.HSB");
		JColorChooser chooser = Gui.find(hsb, JColorChooser.class, c -> true);
		// The swatches tab is gone, so every tab left has sliders.
		AbstractColorChooserPanel[] tabs = chooser.getChooserPanels();
		for (int i = 0; i < tabs.length; i++) {
			int tab = i;
			// The applet's first content component shows the chosen colour, and its background is
			// read before and after each slider move.
			Color before = hsb.getContentPane().getComponent(0).getBackground();
			Gui.edt(() -> {
				Gui.find(chooser, JTabbedPane.class, t -> true).setSelectedIndex(tab);
				JSlider slider = Gui.all(tabs[tab], JSlider.class).get(0);
				// Moving by a third of the range and wrapping at the maximum changes the value: a
				// slider at 0 with maximum 255 goes to 85.
				slider.setValue((slider.getValue() + slider.getMaximum() / 3) % slider.getMaximum());
			});
			Color after = hsb.getContentPane().getComponent(0).getBackground();
			assertNotEquals(before, after, tabs[i].getDisplayName());
			assertEquals(chooser.getColor(), after, tabs[i].getDisplayName());
		}
	}

	@Test
	void rgbSlidersRecolourTheGuessAndTheAnswerShowsTargetAndScore() throws Exception {
		Applet rgb = AppletViewer.host("rgb.Example", "user=11366", "etype=T");
		List<String> texts = new ArrayList<>();
		// The target colour is read from a pixel of the applet's first painting, and the
		// scrollbars are then set to its three components.
		Color target = new Color(paint(rgb, new ArrayList<>()).getRGB(85, 105));
		int[] guess = { target.getRed(), target.getGreen(), target.getBlue() };
		List<Scrollbar> sliders = Gui.all(rgb, Scrollbar.class);
		Gui.edt(() -> {
			for (int i = 0; i < 3; i++) {
				sliders.get(i).setValue(guess[i]);
				// Setting a Scrollbar's value in code fires no adjustment listener, so the event
				// is dispatched by hand.
				sliders.get(i).dispatchEvent(new AdjustmentEvent(sliders.get(i), AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
						AdjustmentEvent.TRACK, guess[i]));
			}
		});
		assertEquals(target.getRGB(), paint(rgb, texts).getRGB(385, 105));
		assertEquals(" Blue  ( 0 ~ 255) : " + guess[2], Gui.all(rgb, Label.class).get(2).getText());
		assertEquals(5, texts.size());
		click(Gui.find(rgb, Button.class, b -> b.getLabel().equals("看 答 案")));
		texts.clear();
		paint(rgb, texts);
		// Showing the answer adds five strings after the first five: the three components, the
		// score label and 100 for an exact match.
		assertEquals(List.of("" + guess[0], "" + guess[1], "" + guess[2], "得 分：", "100"), texts.subList(5, 10));
	}

	@Test
	void exScoresAnswersAndRegistersTheScoreLine() throws Exception {
		Ex ex = (Ex) AppletViewer.host("pinyin.Ex", "user=11366", "etype=T");
		answer(ex, 0, ex.pining[ex.question[0]].split("\\|")[0]);
		answer(ex, 1, "x");
		assertEquals("答案錯誤", Gui.all(ex, TextField.class).get(1).getText());
		answer(ex, 1, ex.pining[ex.question[1]].split("\\|")[0]);
		// 18 fits ten for the first-try answer and eight for the answer that followed one miss.
		assertEquals("18", Gui.all(ex, Label.class).get(2).getText());
		Gui.edt(ex::start); // the browser starts the page again when it is returned to
		// Starting again keeps the ten answer fields and the score rather than adding a second
		// set.
		assertEquals(10, Gui.all(ex, TextField.class).size());
		assertEquals("18", Gui.all(ex, Label.class).get(2).getText());
		Button record = Gui.find(ex, Button.class, b -> b.getLabel().equals("登 記 成 績"));
		click(record);
		// The test JVM's hosts file points scores.example at this machine, where the stand-in listens.
		assertEquals("成績登記完畢", Gui.find(ex, Label.class, l -> l.getText().startsWith("成績登記")).getText());
		// Registering removes the button from its container, so it cannot be clicked again.
		assertNull(record.getParent());
		// The request may arrive after the click returns, so the log is polled up to 50 times, 100
		// ms apart.
		for (int i = 0; i < 50 && StandIn.log().stream().noneMatch(l -> l.contains("GET /bin/T22.php?user=11366&type=T&score=18&time=")); i++)
			Thread.sleep(100);
		assertTrue(StandIn.log().stream().anyMatch(l -> l.contains("GET /bin/T22.php?user=11366&type=T&score=18&time=")));

		Ex again = (Ex) AppletViewer.host("pinyin.Ex", "user=11366", "etype=T");
		StandIn.stop();
		try {
			click(Gui.find(again, Button.class, b -> b.getLabel().equals("登 記 成 績")));
			Gui.find(again, Label.class, l -> l.getText().equals("成績登記失敗"));
		} finally {
			StandIn.start();
		}
	}

	@Test
	void exAcceptsEitherSpellingAnyCaseAndTakesTwoPerMissDownToNothing() throws Exception {
		Ex ex = (Ex) AppletViewer.host("pinyin.Ex", "user=11366", "etype=T");
		assertArrayEquals(new Pinyin("T", null).pining, ex.pining);
		assertArrayEquals(new Pinyin("T", null).zhuing, ex.zhuing);
		List<String> answers = List.of(ex.pining);
		// Three questions share the two-spelling syllable and two share ba, so each spelling, a
		// padded upper-case one and the literal alternation are all tried.
		ex.question[0] = ex.question[1] = ex.question[2] = answers.indexOf("lu|lv");
		ex.question[3] = ex.question[4] = answers.indexOf("ba");
		answer(ex, 0, "lu");
		answer(ex, 1, " LV ");
		answer(ex, 2, "lu|lv");
		assertEquals("答案錯誤", Gui.all(ex, TextField.class).get(2).getText());
		answer(ex, 3, "bo");
		answer(ex, 3, "bo");
		answer(ex, 3, "Ba");
		for (int i = 0; i < 6; i++)
			answer(ex, 4, "b");
		answer(ex, 4, "ba");
		// 26 fits ten each for the first two answers, nothing for the literal 'lu|lv', six after
		// two misses and zero after six misses.
		assertEquals("26", Gui.all(ex, Label.class).get(2).getText());
		assertFalse(Gui.all(ex, Button.class).get(4).isVisible());
	}

	private static void answer(Ex ex, int question, String text) throws Exception {
		Gui.edt(() -> Gui.all(ex, TextField.class).get(question).setText(text));
		click(Gui.all(ex, Button.class).get(question));
	}

	/** What the applet paints, with the strings it draws added to texts. */
	private static BufferedImage paint(Applet applet, List<String> texts) throws Exception {
		// Paints into an image of the applet's size; the DebugGraphics subclass records each drawn
		// string, in order, before drawing it.
		BufferedImage image = new BufferedImage(applet.getWidth(), applet.getHeight(), BufferedImage.TYPE_INT_RGB);
		Gui.edt(() -> applet.paint(new DebugGraphics(image.getGraphics()) {
			@Override
			public void drawString(String text, int x, int y) {
				texts.add(text);
				super.drawString(text, x, y);
			}
		}));
		return image;
	}
}
