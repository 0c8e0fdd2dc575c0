package lorlaNex;

import cTest.CTPage;

import frame.Masters;

import java.util.Random;

import branoNia.BranoNia;

public class Master extends Masters {
	
	private String fileName, fileBase;
	private CTPage cTpage;
	
	/**
	 * Only "T" and "E" open a window. "T" shows the text picker, and "E" goes through BranoNia.
	 * Any other etype shows nothing.
	 */
	public Master(String etype) {
		super(etype);
		
		if(etype.equals("T")) {
			new Qpage(this);
		} else if(etype.equals("E")) {
			new BranoNia(this, "T21", "中打線上考試");
		}
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	/**
	 * For "E", a random file from 0.txt to 12.txt replaces any name given. For "T", setFileName
	 * must be called first.
	 */
	public void start() {
		if(etype.equals("T")) {
			fileBase = "cTypeTtextBase/";
		} else if(etype.equals("E")) {
			fileBase = "cTypeEtextBase/";
			Random random = new Random();
			fileName = random.nextInt(13) + ".txt";
		}
		cTpage = new CTPage(etype, fileBase, fileName);
	}
}
