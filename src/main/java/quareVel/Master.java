package quareVel;

import frame.Masters;

import frog.FrPage;

import branoNia.BranoNia;

public class Master extends Masters {
	private FrPage frPage;

	public Master(String etype) {
		super(etype);
		// Only type "T" builds the page here; type "E" goes through BranoNia, and any other type
		// builds nothing.
		if (etype.equals("T"))
			this.start();
		else if (etype.equals("E")) {
			new BranoNia(this, "TCD", "程式考試青蛙跳");
		}
	}

	public void start() {
		frPage = new FrPage(etype, this);
	}

}
