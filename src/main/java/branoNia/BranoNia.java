/*
 * Gates an exam behind an authorization code that a server checks. The constructor first asks the
 * server whether the exam is open for the current user (status 'R'). Only an 'E' reply shows this
 * prompt; any other first character opens an ErrorPage with that code instead. Pressing the button
 * sends the typed key with status 'A', and an 'E' reply hands control back to the Masters object
 * through start(). Both requests build their own DataTrans and share the examCode and user fields.
 */
package branoNia;

import dataTools.Base;
import dataTools.DataTrans;

import frame.Frame;
import frame.Masters;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
 * 此類別用來詢問使用者授權碼。
 */ 

public class BranoNia extends Frame implements ActionListener {
    private Masters master;
    private String examCode;
    private String user; 
    private String title;
    private ErrorPage errorPage; 
    private TextField input = new TextField("",8); // 8 of space
    private JButton btn = new JButton("確定");
    
    
    // 可以由外部呼叫此 class 達到與 Master 的交流
    public BranoNia(Masters master,String examCode,String title){
        super(300,200); // window's size
        this.master = master; // 從外面傳進來交流用的
        this.examCode = examCode;
        // user is copied once here, so a later change to Base.user does not reach requests made
        // from this prompt.
        this.user = Base.user;
        this.title = title;
        // The window is built before the open check, even when the check ends in an ErrorPage and
        // this frame is never shown.
        decorate(); // 裝飾視窗
		char status = checkIsOpen();
		if (status=='E') setVisible(true);
		else errorPage = new ErrorPage(status,title);
    }
	/**
	 * Writes the query fields, closes the output, then reads one reply line whose first character
	 * is the result. Any exception, including an empty reply failing at charAt(0), leaves the
	 * default 'C', which ErrorPage shows as a connection error.
	 */
	private char checkIsOpen(){ // 創造 DataTrans 並且回傳是否傳送的結果。
		char status = 'C';
		try {
			DataTrans dataTrans = new DataTrans("tSumURL");
			dataTrans.connect();
				dataTrans.openOut();
					dataTrans.write("&examCode="+examCode);
					dataTrans.write("&status="+'R'); // R for Request
					dataTrans.write("&user="+user); // 傳出去
					dataTrans.closeOut();
				dataTrans.openIn();
					status = dataTrans.getLine().charAt(0);
				dataTrans.closeIn();
		}catch (Exception e) {
			System.out.print("connect error!");
		}
		return status;
	}
    private void decorate() {
        setTitle(this.title + "--驗證授權碼");
        JPanel body = new JPanel(); 
        JPanel top = new JPanel(); 
        JPanel middle = new JPanel(); 
        JPanel bottom = new JPanel();
        body.setBackground(new Color(253,255,230));
        body.setLayout(new GridLayout(3,1,0,6));
            top.setOpaque(false);
				JLabel title = new JLabel("請輸入授權碼");
					title.setFont(new Font("新細明體",Font.BOLD,25));
					top.add(title);
				body.add(top);
			middle.setOpaque(false);
				input.setFont(new Font("新細明體",Font.PLAIN,25));
				middle.add(input);
				body.add(middle);
            bottom.setOpaque(false);
                btn.setFont(new Font("新細明體",Font.PLAIN,20));
                btn.addActionListener(this);
                bottom.add(btn); 
                body.add(bottom);
            
        getContentPane().add(body);
    }
	/**
	 * Same exchange as checkIsOpen plus the authkey field; the text is sent as typed, so an empty
	 * box sends an empty key.
	 */
	private char checkAuthkey(String authkey){
		char status = 'C';
		try {
			DataTrans dataTrans = new DataTrans("tSumURL");
			dataTrans.connect();
				dataTrans.openOut();
					dataTrans.write("&examCode="+examCode);
					dataTrans.write("&status="+'A'); // A for Authentication
					dataTrans.write("&user="+user); // 傳出去
					dataTrans.write("&authkey="+authkey); // 傳出去
					dataTrans.closeOut();
				dataTrans.openIn();
					status = dataTrans.getLine().charAt(0);
				dataTrans.closeIn();
		}catch (Exception e1) {
			System.out.print("connect error!");
		}
		return status;
	}
	/**
	 * A correct key ('E') calls master.start(), which opens the exam page. This prompt is
	 * hidden in both cases, so a wrong key needs a new BranoNia.
	 */
	public void actionPerformed(ActionEvent e) {
		String authkey = input.getText();
		char status = checkAuthkey(authkey);
		if (status=='E'){
			master.start();
		}
		else errorPage = new ErrorPage(status, title);
		setVisible(false);
	}
}
