/*
 * Base for a mode controller: keeps the type string, and start here does nothing.
 */
package frame;

public abstract class Masters {
	protected String etype;

	public Masters(String type) {
		this.etype=type;
	}
	
	public void start(){
		
	}
}
