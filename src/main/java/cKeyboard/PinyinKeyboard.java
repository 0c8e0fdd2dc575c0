/*
 * Defines a typing-practice keyboard that lays out 58 on-screen keys, adds a "py/" subfolder to
 * the file base, sets a limit of 128 and posts a result record to a server. Typed text passes
 * through dispatch, which remaps characters from Dvorak to QWERTY positions only when the
 * isTransfer flag given to the constructor is set. The timing, problem number, limit, button and
 * flag fields it reads or fills are inherited from Keyboard.
 */
package cKeyboard;

import dataTools.Base;
import dataTools.DataTrans;

class PinyinKeyboard extends Keyboard {

	/**
	 * The two strings are aligned by index, 92 characters each: the four unshifted rows come
	 * first, then the four shifted rows. The Dvorak character at index j stands for the QWERTY
	 * character at the same j. Backslash and pipe appear in neither string.
	 */
	private final static String qwertyStr = "`1234567890-=qwertyuiop[]asdfghjkl;'zxcvbnm,./~!@#$%^&*()_+QWERTYUIOP{}ASDFGHJKL:\"ZXCVBNM<>?", dvorakStr = "`1234567890[]',.pyfgcrl/=aoeuidhtns-;qjkxbmwvz~!@#$%^&*(){}\"<>PYFGCRL?+AOEUIDHTNS_:QJKXBMWVZ";
	/**
	 * The length comes from qwertyStr alone, so the lookup loop relies on dvorakStr having the
	 * same length.
	 */
	private final static int strLen = qwertyStr.length();
	
	protected PinyinKeyboard(int MaxNumber, String fileBase, String imageBase, boolean isTransfer) {
		super(MaxNumber, fileBase, imageBase, isTransfer);
	}

	protected void sendData() {
		try {
			// Each field is written as a "&name=value" pair between openOut and closeOut, and
			// POSTfinishOut runs last. Any exception along the way is caught and only "connect
			// error!" is printed, with no newline, so the caller never sees the failure.
			DataTrans dataTrans = new DataTrans("tSumURL");
			dataTrans.connect();
			dataTrans.openOut();
			
			dataTrans.write("&examCode=T23");
			dataTrans.write("&status=W");
			dataTrans.write("&user=" + Base.user);
			// Elapsed time is the total minus what remains, e.g. timeLength 36 and remainTime 6
			// give 30.
			dataTrans.write("&time=" + (timeLength - remainTime));
			dataTrans.write("&prob=" + number);
			dataTrans.write("&type=3");
			
			dataTrans.closeOut();
			dataTrans.POSTfinishOut();
			
		} catch (Exception e) {
			System.out.print("connect error!");
		}
	}

	protected void extendFileBase() {
		// Appends to the inherited base path, so "files/" becomes "files/py/". A second call would
		// append another "py/".
		fileBase += "py/";
	}

	protected void setLimit() {
		limit = 128;
	}

	// last argument is the finger code used for each key
	protected void createKeyboard() {
		// Keys are listed row by row from the top. Each key's first number equals the previous
		// key's first number plus its third, so Tab at 0 with 75 puts Q at 75, and the first four
		// rows all end at 750. The bottom row leaves gaps from 75 to 140 and from 550 to 675. Keys
		// in one column share a finger code; for example 1, Q, A and Z all use 5. Letter and
		// control keys carry "invalid" as their second label, while digit and punctuation keys
		// carry their shifted symbol.
		button = new Key[58];
		button[0] = new Key(  0, 50, 50, 50, "`", "~", 5);
		button[1] = new Key( 50, 50, 50, 50, "1", "!", 5);
		button[2] = new Key(100, 50, 50, 50, "2", "@", 4);
		button[3] = new Key(150, 50, 50, 50, "3", "#", 3);
		button[4] = new Key(200, 50, 50, 50, "4", "$", 2);
		button[5] = new Key(250, 50, 50, 50, "5", "%", 2);
		button[6] = new Key(300, 50, 50, 50, "6", "^", 8);
		button[7] = new Key(350, 50, 50, 50, "7", "&", 8);
		button[8] = new Key(400, 50, 50, 50, "8", "*", 9);
		button[9] = new Key(450, 50, 50, 50, "9", "(", 10);
		button[10]= new Key(500, 50, 50, 50, "0", ")", 11);
		button[11]= new Key(550, 50, 50, 50, "-", "_", 11);
		button[12]= new Key(600, 50, 50, 50, "=", "+", 11);
		button[13]= new Key(650, 50,100, 50, "Backspace", "invalid", 11);
		button[14]= new Key(  0,100, 75, 50, "Tab", "invalid", 5);
		button[15]= new Key( 75,100, 50, 50, "Q", "invalid", 5);
		button[16]= new Key(125,100, 50, 50, "W", "invalid", 4);
		button[17]= new Key(175,100, 50, 50, "E", "invalid", 3);
		button[18]= new Key(225,100, 50, 50, "R", "invalid", 2);
		button[19]= new Key(275,100, 50, 50, "T", "invalid", 2);
		button[20]= new Key(325,100, 50, 50, "Y", "invalid", 8);
		button[21]= new Key(375,100, 50, 50, "U", "invalid", 8);
		button[22]= new Key(425,100, 50, 50, "I", "invalid", 9);
		button[23]= new Key(475,100, 50, 50, "O", "invalid", 10);
		button[24]= new Key(525,100, 50, 50, "P", "invalid", 11);
		button[25]= new Key(575,100, 50, 50, "[", "{", 11);
		button[26]= new Key(625,100, 50, 50, "]", "}", 11);
		button[27]= new Key(675,100, 75, 50, "\\", "|", 11);
		button[28]= new Key(  0,150, 90, 50, "CapsLock", "invalid", 5);
		button[29]= new Key( 90,150, 50, 50, "A", "invalid", 5);
		button[30]= new Key(140,150, 50, 50, "S", "invalid", 4);
		button[31]= new Key(190,150, 50, 50, "D", "invalid", 3);
		button[32]= new Key(240,150, 50, 50, "F", "invalid", 2);
		button[33]= new Key(290,150, 50, 50, "G", "invalid", 2);
		button[34]= new Key(340,150, 50, 50, "H", "invalid", 8);
		button[35]= new Key(390,150, 50, 50, "J", "invalid", 8);
		button[36]= new Key(440,150, 50, 50, "K", "invalid", 9);
		button[37]= new Key(490,150, 50, 50, "L", "invalid", 10);
		button[38]= new Key(540,150, 50, 50, ";", ":", 11);
		button[39]= new Key(590,150, 50, 50, "'", "\"", 11);
		button[40]= new Key(640,150,110, 50, "Enter", "invalid", 11);
		button[41]= new Key(  0,200,100, 50, "Shift", "invalid", 5);
		button[42]= new Key(100,200, 50, 50, "Z", "invalid", 5);
		button[43]= new Key(150,200, 50, 50, "X", "invalid", 4);
		button[44]= new Key(200,200, 50, 50, "C", "invalid", 3);
		button[45]= new Key(250,200, 50, 50, "V", "invalid", 2);
		button[46]= new Key(300,200, 50, 50, "B", "invalid", 2);
		button[47]= new Key(350,200, 50, 50, "N", "invalid", 8);
		button[48]= new Key(400,200, 50, 50, "M", "invalid", 8);
		button[49]= new Key(450,200, 50, 50, ",", "<", 9);
		button[50]= new Key(500,200, 50, 50, ".", ">", 10);
		button[51]= new Key(550,200, 50, 50, "/", "?", 11);
		button[52]= new Key(600,200,150, 50, "Shift", "invalid", 11);
		button[53]= new Key(  0,250, 75, 50, "Ctrl", "invalid", 5);
		button[54]= new Key(140,250, 60, 50, "Alt", "invalid", 5);
		button[55]= new Key(200,250,290, 50, " ", "invalid", 1);
		button[56]= new Key(490,250, 60, 50, "Alt", "invalid", 9);
		button[57]= new Key(675,250, 75, 50, "Ctrl", "invalid", 11);
	}
	
	protected String dispatch(String c) {
		// Without the flag, the string is returned exactly as given.
		if(isTransfer) {
			c = DvorakToQwerty(c);
		}
		return c;
	}
	
	/**
	 * For each input character this scans dvorakStr and takes the index of the first match into
	 * qwertyStr. For example, "po" becomes "rs", because p sits at index 16 and o at 26. An empty
	 * input returns an empty string, and a null input throws on c.length().
	 */
	private static String DvorakToQwerty(String c) {
		String text = "";
		boolean found;
		for(int i = 0; i < c.length(); i++) {
			found = false;
			for(int j = 0; j < strLen; j++) {
				if(c.charAt(i) == dvorakStr.charAt(j)) {
					text += qwertyStr.charAt(j);
					found = true;
					break;
				}
			}
			// Unmatched characters, such as a space or CJK text, are copied as they are, so the
			// output always has the same length as the input.
			if(!found) {
				text += c.charAt(i);
			}
		}
		return text;
	}
}
