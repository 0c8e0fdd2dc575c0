/*
 * Sends one HTTP POST to the URL the settings file gives for key, and can read the reply line by
 * line. Callers must call connect first, then write the body, then send it through closeOut,
 * POSTfinishOut or openIn. The body goes out only on the first of these calls.
 */
package dataTools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 與 Server 端的一次 HTTP POST 交換; key 為設定檔中的 URL 名稱.<br>
 * write 累加內容, 內容在第一次 closeOut, POSTfinishOut 或 openIn 時送出.
 */
public class DataTrans {
	private String key;
	private HttpURLConnection connection;
	private StringBuilder body = new StringBuilder();
	/**
	 * Set after the first send, so later send calls do nothing even if more text was written.
	 */
	private boolean sent;
	private BufferedReader in;

	public DataTrans(String key) {
		this.key = key;
	}

	public void connect() throws IOException {
		connection = (HttpURLConnection) new URL(DataScanner.setting(key)).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
	}

	public void openOut() {
		body.setLength(0);
	}

	public void write(String text) {
		body.append(text);
	}

	public void closeOut() throws IOException {
		send();
	}

	/** Finishes a POST whose reply is not read. */
	public void POSTfinishOut() throws IOException {
		send();
		// Reading the status code waits for the server's reply without reading its body.
		connection.getResponseCode();
	}

	public void openIn() throws IOException {
		send();
		in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
	}

	public String getLine() throws IOException {
		return in.readLine();
	}

	public void closeIn() throws IOException {
		in.close();
	}

	private void send() throws IOException {
		if (sent)
			return;
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		sent = true;
	}
}
