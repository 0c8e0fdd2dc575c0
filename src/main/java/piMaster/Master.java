/*
 * With etype T the pinyin page opens at once, and with E an authorisation check for exam T22 runs
 * first; restart hides a page and opens a fresh one.
 */
package piMaster;

import frame.Masters;

import pinyin.PiPage;

import branoNia.BranoNia;

/**
 * 漢語拼音線上測驗與練習的master class.<br>
 */
public class Master extends Masters {

	public Master(String etype){
		super(etype);
		if(etype.equals("T"))
			start();
		else if(etype.equals("E")){
			new BranoNia(this, "T22", "漢語拼音考試");
		}
	}
	
	@Override
	public void start(){
		new PiPage(etype, this);
	}
	
	public void restart(PiPage pPage){
		pPage.setVisible(false);
		new PiPage(etype, this);
	}
	
	public void close(PiPage pPage){
		pPage.setVisible(false);
	}
}
