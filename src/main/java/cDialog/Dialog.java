/*
 * Base for fixed-size, centred, non-resizable dialogs that dispose on close and have
 * look-and-feel-painted frame decorations with the shared icon.
 */
package cDialog;

import dataTools.DataScanner;

import javax.swing.JDialog;
import javax.swing.JRootPane;

class Dialog extends JDialog
{
    Dialog(int Width,int Height)
    {
        setSize(Width,Height);
        setLocationRelativeTo(null);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setResizable(false);
        setUndecorated(true);
        getRootPane().setWindowDecorationStyle(JRootPane.FRAME);
        setIconImage(DataScanner.readImage("frameImgBase/","bcc16.png"));
    }
}
