/*
 * Opens the exercise window: it sets the title, adds one RGB panel built from the same etype and
 * Master, and shows the window at once. Each new RgPage builds a new panel, and with it a new
 * target color.
 */
package rgb;

import frame.Frame;

import daltaTra.Master;

public class RgPage extends Frame {
    
    private String etype;
    private Master master;
    private RGB rgb;
    
    public RgPage(String etype, Master master) {
        super(510,434);
        this.etype = etype;
        this.master = master;
        if (etype.equals("T")) setTitle("BCC16 學習工具--調色練習(RGB)");
        else setTitle("BCC16 學習工具--調色練習(RGB)");
        rgb = new RGB(etype,master);
            getContentPane().add(rgb);
        setVisible(true);
    }
}
