/*
 * Launch point: main creates the zaltaZo Master with etype "T".
 */
package zaltaZo;

public class Test {
	public static void main(String args []){
		new Master("T");		
	}
}
