/*
 * Base for the app's fixed-size, screen-centred dialogs, which close by disposing and use
 * Swing-painted frame decorations in place of the native window border.
 */
package eDialog;

import dataTools.DataScanner;

import javax.swing.JDialog;
import javax.swing.JRootPane;

class Dialog extends JDialog
{
	Dialog(int Width, int Height)
	{
		setSize(Width,Height);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);
		setUndecorated(true);
		getRootPane().setWindowDecorationStyle(JRootPane.FRAME);

		setIconImage(DataScanner.readImage("frameImgBase/","bcc16.png"));

	}//Dialog
}//class
