/*
 * Checks Update against the course server's version id: an id equal to it leaves the Update dialog
 * hidden, and an older id opens the 更新訊息 dialog, which 否 then hides.
 */
package update;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import support.Gui;
import support.Pages;

class UpdateTest extends Pages {

	@Test
	void sameVersionShowsNoDialog() throws Exception {
		AtomicReference<Update> update = new AtomicReference<>();
		Gui.edt(() -> update.set(new Update("171101018")));
		assertFalse(update.get().isShowing());
	}

	@Test
	void newerVersionAsksAndNoHidesTheDialog() throws Exception {
		// The stand-in reports 171101018, newer than this id.
		Gui.edt(() -> new Update("171101017"));
		// Waits up to 10 s for the dialog to show.
		Update update = Gui.window(Update.class, "更新訊息");
		Gui.edt(Gui.button(update, "否")::doClick);
		assertFalse(update.isShowing());
	}
}
