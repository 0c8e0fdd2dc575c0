/*
 * Checks the RGB demo page's controls: a slider moves its spinner and the swatch, and spinner
 * values outside 0 to 255 are pulled into that range, which the matching slider then follows.
 */
package rgbD;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.util.List;

import javax.swing.JSlider;
import javax.swing.JSpinner;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import support.Gui;

class RGBTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void slidersAndSpinnersRecolourTheSwatchWithin0To255() throws Exception {
		Gui.edt(() -> new cyveLio.Master("T"));
		RGB rgb = Gui.find(Gui.window(RgPage.class, "調色示範(RGB)"), RGB.class, r -> true);
		List<JSlider> sliders = Gui.all(rgb, JSlider.class);
		List<JSpinner> spinners = Gui.all(rgb, JSpinner.class);
		Gui.edt(() -> sliders.get(0).setValue(100));
		assertEquals(new Color(100, 0, 0), rgb.getComponent(0).getBackground());
		assertEquals(100, spinners.get(0).getValue());
		Gui.edt(() -> spinners.get(1).setValue(300));
		Gui.edt(() -> spinners.get(2).setValue(-5));
		assertEquals(new Color(100, 255, 0), rgb.getComponent(0).getBackground());
		assertEquals(List.of(255, 0), List.of(spinners.get(1).getValue(), spinners.get(2).getValue()));
		assertEquals(255, sliders.get(1).getValue());
	}
}
