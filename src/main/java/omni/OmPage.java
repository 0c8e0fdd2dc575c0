/*
 * Wraps one Omni quiz panel in an 800x600 window titled practice for "T" or exam for "E". Omni's
 * close and restart buttons come back through here to Master. Master hides this window and, for
 * restart, builds a new page.
 */
package omni;

import frame.Frame;

import galneZa.Master;

/**
 * 進制轉換的frame class.<br>
 * 測驗與練習共用此class.
 */
public class OmPage extends Frame{

    private String etype;
    private Master master;
    private Omni omni;

    public OmPage(String etype, Master master){
        super(800, 600);
        this.etype=etype;
        this.master=master;
        if(etype.equals("T"))
            setTitle("BCC16 學習工具--進制轉換練習");
        else if(etype.equals("E"))
            setTitle("BCC16 學習工具--進制轉換考試");
        start();
        setVisible(true);
    }

    public void start(){
        omni=new Omni(etype, this);
        getContentPane().add(omni);
    }

    public void restart(){
        setVisible(false);
        master.restart(this);
    }

    public void close(){
        setVisible(false);
        master.close(this);
    }
}
