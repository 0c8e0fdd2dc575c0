package hsvD;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import support.Gui;

/**
 * Checks that the HSV demo's colour chooser recolours the swatch, the page's first component:
 * setting blue paints it blue, and moving the chooser's first slider to a hue of 120 turns it
 * green.
 */
class HSVTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void theChooserAndItsSlidersRecolourTheSwatch() throws Exception {
		Gui.edt(() -> new zaltaZo.Master("T"));
		HSV hsv = Gui.find(Gui.window(HsPage.class, "調色示範(HSV)"), HSV.class, h -> true);
		JColorChooser chooser = Gui.find(hsv, JColorChooser.class, c -> true);
		Gui.edt(() -> chooser.setColor(Color.blue));
		assertEquals(Color.blue, hsv.getComponent(0).getBackground());
		JSlider hue = Gui.all(chooser, JSlider.class).get(0);
		Gui.edt(() -> hue.setValue(120));
		assertEquals(Color.green, hsv.getComponent(0).getBackground());
	}
}
