/*
 * Checks for a newer version on construction by reading one line through DataTrans under the key
 * updateCheckURL and comparing it with the version passed in. A leftover temp.jar is deleted
 * first. If the strings differ, a Yes/No dialog appears. Yes downloads into temp.jar, passes it
 * and the application file name to DataScanner.coverFile, then relaunches; No only hides the
 * window.
 */
package update;

import dataTools.DataScanner;
import dataTools.DataTrans;

import frame.Frame;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Update extends Frame implements ActionListener{
	private String newVerId;
	private String nowVerId;
	private String bccAppName = DataScanner.getAppName();
	private String tempFileName = "temp.jar";
	private JButton Yes,No;
	
    public Update( String nowVerId ){
		super(500, 150);
		this.nowVerId = nowVerId;
		// Fetched synchronously here, so the constructor waits until the check finishes or fails.
		this.newVerId = getNewVerId();
		
		File tempFile = new File(tempFileName);
		if(tempFile.exists()) tempFile.delete();
		
		// When the versions match, no dialog is built and the frame is never made visible.
		if( !isVerIdSame() ){
			showChoice();
		}
	}

	//顯示選擇畫面
	private void showChoice(){
		setTitle("更新訊息");
		Container container = getContentPane();
		JPanel table = new JPanel();
		container.add( table );
		table.setLayout( new GridLayout(2,1,0,0) );
		
		JPanel textPanel = new JPanel();
		textPanel.setLayout( new FlowLayout(FlowLayout.CENTER) );
		JLabel textLabel = new JLabel("有更新的版本，是否要更新？");
		textLabel.setFont( new Font("標楷體",Font.PLAIN,30) );
		textPanel.add( textLabel );
		table.add( textPanel );
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout( new FlowLayout(FlowLayout.CENTER) );
		Yes = new JButton("是");Yes.setFont( new Font("標楷體",Font.PLAIN,25) );
		Yes.addActionListener(this);
		No = new JButton("否");No.setFont( new Font("標楷體",Font.PLAIN,25) );
		No.addActionListener(this);
		buttonPanel.add(Yes);buttonPanel.add(No);
		table.add(buttonPanel);
		setVisible(true);
		
	}
	
	//判別版本號
	private boolean isVerIdSame(){
		if( nowVerId.equals(newVerId) ) return true;
		return false;
	}
	
	//取得新版本資訊
	private String getNewVerId(){
		// Starts as the current id, so any exception during the fetch leaves the ids equal and
		// skips the update prompt.
		String newVerId = nowVerId;
		try{
			DataTrans dataTrans = new DataTrans("updateCheckURL");
			dataTrans.connect();
			dataTrans.openIn();
			newVerId = dataTrans.getLine();
			dataTrans.closeIn();
		}
		catch(Exception e){System.out.print("connect fail");}

		return newVerId;
	}

	@Override
	public void actionPerformed(ActionEvent e){
		if( e.getSource() == Yes ){
			DataScanner.readANDcreateFile("updateDataURL","updateDataName",tempFileName);
			DataScanner.coverFile( tempFileName,bccAppName );
			restart();
		}
		if( e.getSource() == No ) setVisible(false);
	}

    private void restart(){
		Runtime r = Runtime.getRuntime();
		try{
			// The jar is found by its bare file name, so it resolves against the working
			// directory; System.exit runs only after exec succeeds, so an IOException leaves this
			// instance running.
			String command = "java -jar " + bccAppName;
			r.exec(command);
			System.exit(0);
		}
		catch(IOException e){}
	}
}
