/*
 * Shows the login window with name, account and password fields and a login button. Pressing the
 * button, or Enter in any field, reads the three fields and passes them to Auth. A 'T' result
 * opens Index. Any other code, including 'C' when the exchange throws, opens Error with that code.
 * In both cases this window is hidden rather than disposed.
 */
package login;

import dataTools.DataScanner;

import frame.IndexFrame;

import index.Index;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 登入介面.
 */
public class Login extends IndexFrame implements ActionListener, KeyListener {

	private TextField input[]=new TextField[3];
	private JPanel panel[]=new JPanel[4];
	/**
	 * The version id is only displayed, beside the title.
	 */
	private String nowVerId;
	
	public Login(String nowVerId){
		this.nowVerId=nowVerId;
		setTitle("BCC16 學習工具--登入介面");
		draw();

		setVisible(true);
	}
	
	private void draw(){

		JPanel titlePanel=new JPanel();//顯示BCC16的容器
        titlePanel.setOpaque(false);
		titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		JLabel imageLabel=new JLabel(new ImageIcon(DataScanner.readImage("frameImgBase/","system.jpg")));

		imageLabel.setBounds(0,0,205,92);

        JLabel titleLabel= new JLabel("BCC16登入介面                                ");
		titleLabel.setFont(new Font("標楷體",Font.PLAIN,30));

		JLabel verLabel= new JLabel("ver." + nowVerId);

		titlePanel.add(imageLabel);
		titlePanel.add(titleLabel);
		titlePanel.add(verLabel);

		addTitle(titlePanel);
		
		JPanel table=new JPanel();//容納所有元素的盒子容器
        table.setOpaque(false);
		// Four rows: three label-and-field rows, followed by the button row.
		table.setLayout(new GridLayout(4,1,0,0));
		
		String text[]={"中文姓名","　用戶名","　通行碼"};
		for(int i=0;i<3;i++){
			panel[i]=new JPanel();
            panel[i].setOpaque(false);
			panel[i].setLayout(new FlowLayout(FlowLayout.CENTER));

            JLabel textLabel=new JLabel(text[i]);
			textLabel.setFont(new Font("標楷體",Font.PLAIN,25));//設置文字的類型和大小
			panel[i].add(textLabel);
			input[i]=new TextField("",20);
			input[i].setFont(new Font("標楷體",Font.PLAIN,25));
			input[i].addKeyListener(this);//按Enter即登入
			panel[i].add(input[i]);
			
			table.add(panel[i]);
		}
		input[2].setEchoChar('*');//以*遮蔽通行碼
		
		panel[3]=new JPanel();
        panel[3].setOpaque(false);

        String btnTextPro = "<html><div style =\"text-align:center;width:70px ; height:35px;border-top:3px #466900 double;border-right:3px #466900 solid;border-left:3px #466900 double;border-bottom:3px #466900 solid; \">登入</div></html>";//設定邊框，和文字對齊的方式
        JButton loginBtn= new JButton(btnTextPro);
		loginBtn.setBackground(new Color(253,255,230));
		loginBtn.setBorderPainted(false);
		loginBtn.setFont(new Font("標楷體",Font.PLAIN,25));//設置字體的樣式
		loginBtn.addActionListener(this);
		panel[3].add(loginBtn);
		
		table.add(panel[3]);
		addBody(table);
	}

	@Override
	public void actionPerformed(ActionEvent e) {//把輸入值發送至服務器認證
		String userName=input[0].getText();
		String account=input[1].getText();
		String password=input[2].getText();
		char result = 0;
		
		Auth auth=new Auth(userName, account, password);
		password="";
		
		// Any exception from the exchange, including a malformed reply, is mapped to 'C', so Error
		// shows the connection message.
		try {
			result=auth.connect();
		} catch (Exception e1) {
			result='C';//無法連線
		}
		if(result=='T'){
			new Index();
			setVisible(false);
		}else{
			new Error(result);
			setVisible(false);
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Enter from any of the three fields triggers the same login. The event is passed as null
		// because actionPerformed never reads it.
		if(e.getKeyCode()==KeyEvent.VK_ENTER)
			actionPerformed(null);
	}

	@Override
	public void keyReleased(KeyEvent e) {

	}
	
}
