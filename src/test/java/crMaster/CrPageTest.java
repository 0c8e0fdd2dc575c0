/*
 * Drives the CrPage window that Master("T") opens. With the key it starts with, encrypting shifts
 * each letter of the first field three places and wraps around, so "xyz" becomes "abc" while
 * punctuation stays; decrypting restores the text.
 */
package crMaster;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import support.Gui;

class CrPageTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void aTextIsEncryptedAndDecryptedBack() throws Exception {
		Gui.edt(() -> new Master("T"));
		CrPage page = Gui.window(CrPage.class, "加密解密示範");
		List<JTextField> fields = Gui.all(page, JTextField.class);
		Gui.edt(() -> {
			fields.get(0).setText("Hello, xyz!");
			Gui.button(page, "加密").doClick();
		});
		assertEquals("Khoor, abc!", fields.get(0).getText());
		Gui.edt(Gui.button(page, "解密")::doClick);
		assertEquals("Hello, xyz!", fields.get(0).getText());
		Gui.edt(() -> {
			fields.get(1).setText("three");
			Gui.button(page, "加密").doClick();
		});
		// A key that is not an integer shows this label and leaves the text as it was.
		Gui.find(page, JLabel.class, l -> "金鑰須為整數".equals(l.getText()));
		assertEquals("Hello, xyz!", fields.get(0).getText());
	}
}
