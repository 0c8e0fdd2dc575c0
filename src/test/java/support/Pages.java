package support;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.function.UnaryOperator;

import javax.swing.DebugGraphics;
import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

import branoNia.BranoNia;
import dataTools.Base;

/**
 * Base of the tests that run the program's pages against the stand-in: starts it, sets the user
 * the pages send results for, closes every window after each test, drives the AWT parts of the
 * pages and reads what the stand-in recorded.
 */
public abstract class Pages {

	@BeforeAll
	static void standIn() throws Exception {
		StandIn.start();
		Base.user = "11366";
	}

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	/** Clicks the AWT button of that label under root, as the mouse would. */
	protected static void click(Container root, String label) throws Exception {
		click(Gui.find(root, Button.class, b -> b.getLabel().equals(label)));
	}

	/** Clicks the AWT button as the mouse would. */
	protected static void click(Button button) throws Exception {
		Gui.edt(() -> button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "")));
	}

	/** Moves the scrollbar towards value as a drag would; it stops at its own bounds. */
	protected static void slide(Scrollbar bar, int value) throws Exception {
		Gui.edt(() -> {
			bar.setValue(value);
			bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, bar.getValue()));
		});
	}

	/** Enters text as the answer to question i and clicks its 比對答案; returns what the field then shows. */
	protected static String answer(Container page, int i, String text) throws Exception {
		TextField input = Gui.all(page, TextField.class).get(i);
		Gui.edt(() -> input.setText(text));
		click(Gui.all(page, Button.class).stream().filter(b -> b.getLabel().equals("比對答案")).toList().get(i));
		return input.getText();
	}

	/** Enters key in the key prompt of the exam of that title. */
	protected static void enterKey(String title, String key) throws Exception {
		BranoNia prompt = Gui.window(BranoNia.class, title + "--驗證授權碼");
		Gui.edt(() -> {
			Gui.find(prompt, TextField.class, t -> true).setText(key);
			Gui.button(prompt, "確定").doClick();
		});
	}

	/** How many buttons under root can be clicked. */
	protected static long enabled(Container root) {
		return Gui.all(root, JButton.class).stream().filter(JButton::isEnabled).count();
	}

	/** The key that a keyboard with that dispatch takes as c. */
	protected static char key(UnaryOperator<String> dispatch, char c) {
		for (char k = ' '; k <= '~'; k++)
			if (dispatch.apply(String.valueOf(k)).equals(String.valueOf(c)))
				return k;
		throw new AssertionError(c);
	}

	/** Asserts that the last line the stand-in printed holds each field, e.g. "score=8". */
	protected static void assertRecorded(String... fields) throws Exception {
		List<String> log = StandIn.log();
		String last = log.get(log.size() - 1);
		for (String field : fields)
			assertTrue(last.matches("recorded .*\\b" + field + "\\b.*"), last);
	}

	/** Paints panel's 500x400 area into an image, adding each string it draws to shown. */
	protected static BufferedImage paint(Component panel, List<String> shown) throws Exception {
		BufferedImage image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
		Graphics g = new DebugGraphics(image.getGraphics()) {
			@Override
			public void drawString(String text, int x, int y) {
				shown.add(text);
			}
		};
		Gui.edt(() -> panel.paint(g));
		return image;
	}
}
