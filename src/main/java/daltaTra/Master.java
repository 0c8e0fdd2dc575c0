/*
 * Concrete Masters: the constructor calls start() immediately, and each start() call opens a new
 * rgb.RgPage.
 */
package daltaTra;

import frame.Masters;

import rgb.RgPage;

public class Master extends Masters { // 此類別為基類別的衍生類別。
    
    private RgPage rgPage;
    public Master(String etype){
    	super(etype); // 將值放到基類別的類別變數中。
    	start(); // 呼叫此類別的函式，將 RgPage 打開。
    }
    
    @Override
    public void start() {
        rgPage = new RgPage(etype,this);
    }
    
}
