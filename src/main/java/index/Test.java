/*
 * Sets Base.user to a fixed id, then opens the main menu.
 */
package index;

import dataTools.Base;

public class Test {

public static void main(String[] args) {
Base.user = "11366";
	new Index();
}

}
