/*
 * Builds its CrPage at once: the constructor hands etype to the superclass, then calls start().
 */
package crMaster;

import frame.Masters;

public class Master extends Masters { // 加密解密示範的 master class.

    private CrPage crPage;
    public Master(String etype){
    	super(etype);
    	start();
    }

    @Override
    public void start() {
        crPage = new CrPage(etype, this);
    }

}
