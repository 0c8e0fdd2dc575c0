/*
 * Opens a fixed-size window holding one typing test, titled as a self-assessment when etype is "T"
 * and as an online exam otherwise.
 */
package cTest;

import frame.Frame;

public class CTPage extends Frame {
	private String etype;
	private String fileBase;
	private String fileName;
	private CTest cTest;

	public CTPage(String etype, String fileBase, String fileName) {
		super(590, 404);
		this.etype = etype;
		this.fileBase = fileBase;
		this.fileName = fileName;
		if (etype == "T")
			setTitle("QRS7 學習工具--中打自我評量");
		else
			setTitle("Qrs7 學習工具--中打線上考試");
		cTest = new CTest(etype, fileBase, fileName);
		getContentPane().add(cTest);
		setVisible(true);
	}

}
