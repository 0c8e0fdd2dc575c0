/*
 * Shows a one-message window for a status code. The constructor stores the code, picks the
 * message, builds the layout and makes the window visible, so creating an ErrorPage is all a
 * caller does. setMessage must run before decorate, because decorate copies message into the
 * label.
 */
package branoNia;

import frame.Frame;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ErrorPage extends Frame {
    private char type; 
    private String title;
    private String message;
    
    /**
     * Package-private, so only classes in branoNia can create one.
     */
    ErrorPage(char type,String title) {
        super(500,200);
        this.type = type;
        this.title = title;
        setMessage();
        decorate();
        setVisible(true);
    }
    /**
     * Codes 'A', 'B' and 'F' have their own messages; any other code, including the 'C' that
     * BranoNia returns when a request fails, shows the connection error.
     */
    private void setMessage(){ 
        if (type == 'A') message = "您的班級未開放此項考試。";
        else if (type == 'B') message = "發生奇異的錯誤，請洽 BCC16 管理員。";
        else if (type == 'F') message = "授權碼錯誤";
        else message = "連線錯誤";
    }
    private void decorate(){
        setTitle(title + "--提示訊息");
        JPanel body = new JPanel();
        body.setBackground(new Color(253,255,230));
        // Three equal rows, but only two panels are added: a blank spacer and the message, leaving
        // the bottom row empty.
        body.setLayout(new GridLayout(3,1,0,6));
            JPanel space = new JPanel();
                space.setOpaque(false);
                body.add(space);
            JPanel middle = new JPanel();
                middle.setOpaque(false);
                JLabel text = new JLabel(message);
                    text.setFont(new Font("標楷體",Font.PLAIN,25));
                    middle.add(text);
                body.add(middle);
            
        getContentPane().add(body);
    }
}
