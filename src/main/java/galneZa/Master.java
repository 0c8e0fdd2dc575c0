/*
 * Starts the conversion practice or exam by type code: "T" opens a conversion page and "E" hands
 * off to BranoNia with code T01. Pages call back here to restart or close.
 */
package galneZa;

import frame.Masters;

import omni.OmPage;

import branoNia.BranoNia;

/**
 * 線上測驗與練習的master class.<br>
 */
public class Master extends Masters {

	public Master(String etype){
		super(etype);
		if(etype.equals("T"))
			start();
		else if(etype.equals("E")){
			new BranoNia(this, "T01", "進制轉換考試");
		}
	}
	
	@Override
	public void start(){
		new OmPage(etype, this);
	}
	
	public void restart(OmPage oPage){
		oPage.setVisible(false);
		new OmPage(etype, this);
	}
	
	public void close(OmPage oPage){
		oPage.setVisible(false);
	}
}
