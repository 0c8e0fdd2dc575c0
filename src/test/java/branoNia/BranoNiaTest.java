package branoNia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import frame.Masters;
import support.Pages;
import support.Gui;
import support.StandIn;

class BranoNiaTest extends Pages {
	private boolean started;
	/**
	 * start only records that it ran, which is how the test detects that the right key was
	 * accepted.
	 */
	private final Masters master = new Masters("E") {
		@Override
		public void start() {
			started = true;
		}
	};

	private String message() throws Exception {
		ErrorPage page = Gui.window(ErrorPage.class, "考試--提示訊息");
		String text = Gui.all(page, JLabel.class).get(0).getText();
		// Closing every window leaves none behind for the next check's window lookup.
		Gui.closeAll();
		return text;
	}

	@Test
	void eachAnswerOfTheServerTakesItsBranch() throws Exception {
		Gui.edt(() -> new BranoNia(master, "T99", "測試考試"));
		assertEquals("您的班級未開放此項考試。", message());

		Gui.edt(() -> new BranoNia(master, "T01", "測試考試"));
		enterKey("測試考試", "key99");
		assertEquals("授權碼錯誤", message());

		Gui.edt(() -> new BranoNia(master, "T01", "測試考試"));
		enterKey("測試考試", "key01");
		assertTrue(started);
		Gui.gone("驗證授權碼");

		StandIn.stop();
		try {
			Gui.edt(() -> new BranoNia(master, "T01", "測試考試"));
			assertEquals("連線錯誤", message());
		} finally {
			StandIn.start();
		}
	}
}
