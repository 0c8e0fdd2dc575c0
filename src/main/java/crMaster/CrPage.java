/*
 * Encrypts or decrypts the text field with a Caesar shift. A button click reads the key field as
 * an integer and shifts each ASCII letter of the text by that amount, backwards for 解密. The
 * outcome goes both to the result label and back into the text field.
 */
package crMaster;

import frame.Frame;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

// 加密解密示範頁：以位移（凱撒）密碼將英文字母加密或解密
public class CrPage extends Frame implements ActionListener {
	private String etype;
	private Master master;
	private JTextField text = new JTextField(20);
	private JTextField key = new JTextField("3", 4);
	private JButton encrypt = new JButton("加密");
	private JButton decrypt = new JButton("解密");
	private JLabel result = new JLabel(" ");

	public CrPage(String etype, Master master) {
		super(510, 300);
		this.etype = etype;
		this.master = master;

		setTitle("BCC16 學習工具--加密解密示範");
		JPanel body = new JPanel(new GridLayout(4, 1, 0, 6));
		body.setBackground(new Color(253, 255, 230));
		JPanel textRow = new JPanel();
		textRow.setOpaque(false);
		textRow.add(new JLabel("文字"));
		textRow.add(text);
		body.add(textRow);
		JPanel keyRow = new JPanel();
		keyRow.setOpaque(false);
		keyRow.add(new JLabel("金鑰"));
		keyRow.add(key);
		body.add(keyRow);
		JPanel btnRow = new JPanel();
		btnRow.setOpaque(false);
		encrypt.addActionListener(this);
		decrypt.addActionListener(this);
		btnRow.add(encrypt);
		btnRow.add(decrypt);
		body.add(btnRow);
		result.setFont(new Font("新細明體", Font.PLAIN, 20));
		result.setHorizontalAlignment(JLabel.CENTER);
		body.add(result);
		getContentPane().add(body);
		setVisible(true);
	}

	/** Shifts each letter by shift places within its alphabet; other characters stay. */
	static String shift(String text, int shift) {
		StringBuilder out = new StringBuilder();
		for (char c : text.toCharArray()) {
			// The base is picked before the range test, and for characters outside a–z and A–Z it
			// is never used.
			char base = Character.isUpperCase(c) ? 'A' : 'a';
			// floorMod keeps the offset in 0–25 even for negative shifts: 'b' with −3 gives 1−3 =
			// −2, floorMod 24, so 'y'; 'y' with +3 gives 27 mod 26 = 1, so 'b'. Letters outside
			// ASCII fail this test and stay as they are.
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))
				c = (char) (base + Math.floorMod(c - base + shift, 26));
			out.append(c);
		}
		return out.toString();
	}

	public void actionPerformed(ActionEvent e) {
		int k;
		try {
			k = Integer.parseInt(key.getText().trim());
		} catch (NumberFormatException ex) {
			result.setText("金鑰須為整數");
			return;
		}
		String out = shift(text.getText(), e.getSource() == encrypt ? k : -k);
		result.setText(out);
		// Writing the output back into the text field lets a following 解密 with the same key undo
		// the 加密.
		text.setText(out);
	}
}
