/*
 * Starts a Login and then an Update, both given the same version id.
 */
package portal;

import login.Login;

import update.Update;

public class Portal{
	public static void main(String[] args) {
		String nowVerId = "171101018";
		new Login(nowVerId);
		new Update(nowVerId);
	}
}
