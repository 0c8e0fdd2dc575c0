package login;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.TextField;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import dataTools.Base;
import index.Index;
import support.Gui;
import support.Pages;
import support.StandIn;

/**
 * Logs in through the 登入介面 window by filling its three text fields (name, account and password)
 * and clicking 登入. A success opens 主畫面 and sets Base.user and Base.name; a failure opens an Error
 * window whose label starting with 登入失敗 gives the reason.
 */
class LoginTest extends Pages {

	private void login(String name, String account, String password) throws Exception {
		Login login = Gui.window(Login.class, "登入介面");
		List<TextField> input = Gui.all(login, TextField.class);
		Gui.edt(() -> {
			input.get(0).setText(name);
			input.get(1).setText(account);
			input.get(2).setText(password);
		});
		Gui.later(Gui.button(login, "登入")::doClick);
	}

	private String errorMessage() throws Exception {
		Error error = Gui.window(Error.class, "登入介面");
		// String.valueOf turns a label with null text into "null", so startsWith does not throw.
		return Gui.find(error, JLabel.class, l -> String.valueOf(l.getText()).startsWith("登入失敗")).getText();
	}

	@Test
	void accountAndPasswordOpenTheMainWindow() throws Exception {
		Gui.edt(() -> new Login("171101018"));
		login("", "11366", "1234");
		Index index = Gui.window(Index.class, "主畫面");
		assertEquals("11366", Base.user);
		assertEquals("王小明", Base.name);
		assertEquals(17, enabled(index.getContentPane()));
		Gui.closeAll();

		Gui.edt(() -> new Login("171101018"));
		// A password holding '&', the separator the request strings use, still logs in.
		login("", "11368", "ef&gh");
		Gui.window(Index.class, "主畫面");
		assertEquals("11368", Base.user);
	}

	@Test
	void eachFailureShowsItsMessage() throws Exception {
		Gui.edt(() -> new Login("171101018"));
		login("", "11366", "wrong");
		assertEquals("登入失敗--中文姓名、用戶名或通行碼錯誤", errorMessage());
		Gui.closeAll();

		Gui.edt(() -> new Login("171101018"));
		login("陳大文", "", "abcd");
		assertEquals("登入失敗--中文姓名重複，請用用戶名登入", errorMessage());
		Gui.closeAll();

		// With StandIn stopped, the login cannot connect; restarting it in finally keeps later
		// tests working.
		StandIn.stop();
		try {
			Gui.edt(() -> new Login("171101018"));
			login("", "11366", "1234");
			assertEquals("登入失敗--連線失敗，請檢查連線狀態後再登入", errorMessage());
		} finally {
			StandIn.start();
		}
	}

	@Test
	void aUniqueNameLogsInWithoutAccount() throws Exception {
		Gui.edt(() -> new Login("171101018"));
		// A name alone is enough when only one user has it; the duplicated name above is refused.
		login("王小明", "", "1234");
		Gui.window(Index.class, "主畫面");
		assertEquals("11366", Base.user);
	}
}
