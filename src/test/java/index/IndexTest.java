package index;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import support.Pages;
import frog.FrPage;
import support.Gui;

/**
 * Clicks areas of the main window and checks which URL each click opens, using an xdg-open script
 * that appends its argument to a file. It also checks that each listed module's Test.main opens
 * the window with the expected title.
 */
class IndexTest extends Pages {
	/** Where the xdg-open this test writes records each URL; the pom puts target/open first on the PATH. */
	private static final Path OPENED = Path.of("target", "open", "opened").toAbsolutePath();

	private List<String> click(Index index, int x, int y) throws Exception {
		// Deleting the file first leaves only the URLs that this click opens.
		Files.deleteIfExists(OPENED);
		Gui.edt(() -> index.dispatchEvent(new MouseEvent(index, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
		// Waits up to 5 s for the first URL, then 1 s more so that a second opening would show in
		// the list.
		for (int i = 0; i < 50 && !Files.exists(OPENED); i++)
			Thread.sleep(100);
		Thread.sleep(1000);
		return Files.readAllLines(OPENED);
	}

	@Test
	void eachBoxAndLinkOpensItsUrlOnce() throws Exception {
		Path opener = OPENED.resolveSibling("xdg-open");
		Files.createDirectories(opener.getParent());
		Files.writeString(opener, "#!/bin/sh\necho \"$1\" >> '" + OPENED + "'\n");
		opener.toFile().setExecutable(true);
		Gui.edt(Index::new);
		Index index = Gui.window(Index.class, "主畫面");
		// Each list holds one URL, so each click opens its URL exactly once.
		assertEquals(List.of("https://learning-tool.example/0"), click(index, 410, 570));
		assertEquals(List.of("https://learning-tool.example/pool"), click(index, 700, 610));
	}

	@Test
	void launchersOpenWhatTheyName() throws Exception {
		Gui.edt(() -> index.Test.main(null));
		Gui.window(Index.class, "主畫面");
		Gui.edt(() -> eldaZa.Test.main(null));
		Gui.window(hsv.HsPage.class, "調色練習(HSV)");
		Gui.edt(() -> zaltaZo.Test.main(null));
		Gui.window(hsvD.HsPage.class, "調色示範(HSV)");
		Gui.edt(() -> quareVel.Test.main(null));
		Gui.window(FrPage.class, "青蛙跳");
		Gui.edt(() -> daltaTra.Test.main(null));
		Gui.window(rgb.RgPage.class, "調色練習(RGB)");
	}
}
