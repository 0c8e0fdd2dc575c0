package eChoose;

import velvaLia.Master;

import frame.Frame;

public class ChPage extends Frame
{

    /**
     * A 790x454 frame holding the layout chooser. It is shown as soon as it is built.
     */
    public ChPage(Master master)
    {
        super(790,454);
        setTitle("BCC16 學習工具--英打鍵盤練習");
        Choose choose=new Choose(master);
        getContentPane().add(choose);
        setVisible(true);
    }
}
