/*
 * Shows a colour swatch above a Swing colour chooser, and repaints the swatch whenever the
 * chooser's selection changes. decoration builds both panels in a two-row GridBagLayout and
 * registers this object on the chooser's selection model, so stateChanged copies each newly picked
 * colour into the swatch.
 */
package hsvD;

import zaltaZo.Master;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class HSV extends JPanel implements ChangeListener{
	private JColorChooser colorChooser = new JColorChooser();
	private JPanel panel1 = new JPanel();
	private JPanel panel2 = new JPanel();
	
	public HSV(String etype,Master master) {		
		decoration();
	}
	
	private void decoration(){
		colorChooser.setColor(Color.red);
		// An empty JPanel replaces the default preview, so the swatch is the only preview shown.
		colorChooser.setPreviewPanel(new JPanel());
		
		AbstractColorChooserPanel[] cps = colorChooser.getChooserPanels();
		// Drops whichever chooser panel comes first in the look-and-feel's list; the remaining
		// panels stay selectable.
		colorChooser.removeChooserPanel(cps[0]);
		colorChooser.getSelectionModel().addChangeListener(this);
		
		setLayout(new GridBagLayout());
		panel1.setBackground(Color.red);
		panel1.setBorder(new EtchedBorder());
		panel2.setBorder(new EtchedBorder());
		panel2.add(colorChooser);
		
		GridBagConstraints GBC = new GridBagConstraints();
		
		GBC.gridx = 0;
		GBC.gridy = 0;
		GBC.fill = GridBagConstraints.BOTH;
		// Only this row has vertical weight, so GridBagLayout gives all extra height to the swatch
		// while the chooser keeps its preferred height.
		GBC.weighty = 0.6;
		
		add(panel1,GBC);
		
		GBC = new GridBagConstraints();
		GBC.gridx = 0;
		GBC.gridy = 1;
		GBC.fill = GridBagConstraints.BOTH;
		add(panel2,GBC);
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		Color c = colorChooser.getColor();
		panel1.setBackground(c);
	}
}
