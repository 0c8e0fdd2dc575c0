/*
 * Shows a colour swatch panel above a colour chooser and repaints the swatch with every colour the
 * user picks. init builds the layout, starts the chooser at red, hides its preview, removes its
 * first chooser panel, and then registers the applet on the selection model. From then on,
 * stateChanged copies the chooser's current colour into the swatch.
 */
package Color;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HSB extends javax.swing.JApplet implements ChangeListener
{

    
    public void init()
    {
        initComponents();
        jColorChooser1.setColor(Color.red);
        // Passing an empty panel as the preview hides the chooser's built-in preview, because
        // jPanel1 already acts as the preview.
        jColorChooser1.setPreviewPanel(new JPanel());
        AbstractColorChooserPanel[] cp = jColorChooser1.getChooserPanels();
        // The first panel in the array is removed, so the chooser must list at least one panel or
        // this index throws.
        jColorChooser1.removeChooserPanel(cp[0]);
        // The listener is added after setColor(red), so that first selection fires nothing; the
        // swatch is already red from initComponents.
        jColorChooser1.getSelectionModel().addChangeListener(this);
    }
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jColorChooser1 = new javax.swing.JColorChooser();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel1.setBackground(java.awt.Color.red);
        jPanel1.setBorder(new javax.swing.border.EtchedBorder());
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        // Only the swatch row has vertical weight, so it takes all extra height and the chooser
        // row keeps its preferred size.
        gridBagConstraints1.weighty = 0.6;
        getContentPane().add(jPanel1, gridBagConstraints1);

        jPanel2.setBorder(new javax.swing.border.EtchedBorder());
        jPanel2.add(jColorChooser1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        getContentPane().add(jPanel2, gridBagConstraints1);

    }//GEN-END:initComponents


    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JColorChooser jColorChooser1;
    // End of variables declaration//GEN-END:variables

    public void stateChanged(ChangeEvent e)
    {
        Color c=jColorChooser1.getColor();
        jPanel1.setBackground(c);
    }
    
}
