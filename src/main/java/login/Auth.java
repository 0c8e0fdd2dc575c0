/*
 * Sends the name, account and password, each URL-encoded, as form fields to the login service. It
 * then reads back three lines: a status line, then the user id and the display name, which are
 * stored in Base.
 */
package login;

import dataTools.Base;
import dataTools.DataTrans;

import java.net.URLEncoder;

/**
 * 連線到Server端, 進行使用者的認證.
 */
public class Auth{

	private String userName;
	private String account;
	private String password;

	Auth(String userName, String account, String password){
		this.userName=userName;
		this.account=account;
		this.password=password;
	}
		
	public char connect() throws Exception{
		
		userName=URLEncoder.encode(userName, "UTF-8");
		DataTrans dataTrans=new DataTrans("loginAuthURL");
		dataTrans.connect();
		dataTrans.openOut();
		dataTrans.write("&username=" + userName);
		dataTrans.write("&userid=" + URLEncoder.encode(account, "UTF-8"));
		dataTrans.write("&password=" + URLEncoder.encode(password, "UTF-8"));
		dataTrans.closeOut();
		dataTrans.openIn();
		String message=dataTrans.getLine();
		Base.user=dataTrans.getLine();
		Base.name=dataTrans.getLine();
		dataTrans.closeIn();
		// Only the first character of the status line is returned. Login treats 'T' as success and
		// passes any other code on to Error. An empty status line throws here, and Login maps that
		// to 'C'.
		return message.charAt(0);
	}
}
