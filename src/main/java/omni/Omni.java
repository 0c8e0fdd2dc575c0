/*
 * Runs a ten-question base conversion quiz. Each question shows a number from 1 to 256 in base 2,
 * 8, 10 or 16 and asks for it in a different base. Questions are generated before the panel is
 * drawn, because draw reads the arrays. Each check button tests one answer and updates a running
 * score. The record button posts the score and elapsed seconds once, then reveals close and
 * restart buttons that call back through OmPage.
 */
package omni;

import dataTools.Base;
import dataTools.DataTrans;

import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * 進制轉換client端.
 */
class Omni extends JPanel implements ActionListener{

    private OmPage oPage;
    private String etype;
    private int score=0;
    private Panel titlePanel;//BCC16的標題欄
    //顯示得分
    private Label scoreLab;

    private long startTime=0;
    private long timeLen=0;
    /**
     * amount sizes every per-question array. actionPerformed uses 10, 11 and 12 as codes for the
     * record, close and restart buttons, which assumes ten questions.
     */
    private int amount=10;
    private Panel[] topicPanel=new Panel[amount];
    private int[] topics=new int[amount];
    private int[] tType=new int[amount];
    private int[] aType=new int[amount];
    /**
     * Wrong attempts per question, capped at 5; each miss costs 2 of that question's 10 points.
     */
    private int[] misses=new int[amount];
    private int[]  base={2,8,10,16};
    private String[] baseString={"二進位","八進位","十進位","十六進位"};
    /**
     * Digit characters indexed by their value, so any base up to 16 can be written.
     */
    private String table="0123456789ABCDEF";

    private Panel btnPanel;
    private TextField[] input=new TextField[amount];
    private Button[] check=new Button[amount];//給每個文字輸入盒加上check按鈕
    private Button record;


    private Label message;
    private Button restart, close;
    private JButton update =new JButton();

    public Omni(String etype, OmPage oPage){
        this.etype=etype;
        this.oPage=oPage;
        generateTopics();//initial array variable
        draw();//initial value for graph element
        startTime=System.currentTimeMillis();
    }

    private void draw(){

        Color bgcolor = new Color(204,255,204);
        setBackground(bgcolor);
        setLayout(new GridLayout(amount+2,0,0,6));//amount個題目列加上首尾兩個面板
        titlePanel=new Panel();
        //添加顶层面板
        Label text=new Label("得分：");
        text.setFont(new Font("新細明體",Font.PLAIN,18));
        scoreLab=new Label();
        scoreLab.setText(" 0");
        scoreLab.setFont(new Font("新細明體",Font.PLAIN,18));
        scoreLab.setForeground(Color.white);
        Label author=new Label("計算機概論16講(C)  Copyright 1999     程式更新：2015.09.20   ");
        author.setFont(new Font("新細明體",Font.PLAIN,18));
        titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        titlePanel.setBackground(Color.blue);
        titlePanel.setForeground(Color.yellow);
        titlePanel.add(author);
        titlePanel.add(text);
        titlePanel.add(scoreLab);
        add(titlePanel);
        //題目列表
        for(int i=0;i<amount;i++){
            topicPanel[i]=new Panel();
            topicPanel[i].setLayout(new GridLayout(1,6,20,0));
            String number=String.format("第 %2d 題",i+1);
            topicPanel[i].add(new Label(number));
            topicPanel[i].add(new Label(baseString[tType[i]]));
            // The question shows the number already written in its source base.
            topicPanel[i].add(new Label(transfer(topics[i], tType[i])+"  =  "));
            topicPanel[i].add(new Label(baseString[aType[i]]));
            input[i]=new TextField("",8);
            topicPanel[i].add(input[i]);
            check[i]=new Button("比對答案");
            check[i].setSize(30,20);
            check[i].addActionListener(this);
            topicPanel[i].add(check[i]);
            topicPanel[i].setFont(new Font("新細明體",Font.PLAIN,18));
            add(topicPanel[i]);
        }

        btnPanel=new Panel();//紀錄成績
        btnPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        btnPanel.setBackground(Color.blue);
        btnPanel.setForeground(Color.black);
        record =new Button("登記成績");
        record.setFont(new Font("新細明體",Font.PLAIN,18));
        record.addActionListener(this);
        btnPanel.add(record);
        message=new Label();
        message.setFont(new Font("新細明體",Font.PLAIN,20));
        message.setForeground(Color.blue);
        btnPanel.add(message);
        add(btnPanel);

        close=new Button("關閉視窗");
        close.setFont(new Font("新細明體",Font.PLAIN,18));
        close.addActionListener(this);
        restart=new Button("再做一次");
        restart.setFont(new Font("新細明體",Font.PLAIN,18));
        restart.addActionListener(this);
        btnPanel.add(close);
        btnPanel.add(restart);
        btnPanel.add(update);
        close.setVisible(false);
        restart.setVisible(false);
        update.setVisible(false);
    }

    /** 產生test的陣列值兩陣列都是產生亂數的方式 */
    private void generateTopics(){
        Random random = new Random();
        for(int i=0;i<amount;i++){
            //index [0,3], from , to, choose operator
            topics[i]=random.nextInt(256)+1;
            tType[i]=random.nextInt(4);
            // Adding 1 to 3 to the source index modulo 4 always picks a different base. For
            // example, tType 3 with nextInt 2 gives (3+2+1)%4 = 2, which is decimal.
            aType[i]=(tType[i]+(random.nextInt(3))%3+1)%4;
        }
    }
    private String transfer(int number, int type){
        String output="";
        // Repeated division yields digits least significant first, and each is prepended. For
        // example, 10 in base 2 gives remainders 0,1,0,1 and the result "1010".
        while(number >0){
        	output=table.charAt(number%base[type])+output;
        	number /=base[type];
        }
        return output;
    }
    //computes the elapsed time and sends the score
    private void sendGrade() throws Exception{
        timeLen=System.currentTimeMillis()-startTime;
        // Elapsed time is truncated to whole seconds, so 65432 ms becomes 65.
        timeLen /=1000;
        /** 送出此次分數 */
        DataTrans dataTrans = new DataTrans("tSumURL");
        dataTrans.connect();
        dataTrans.openOut();
        dataTrans.write("&examCode=T01");
        dataTrans.write("&status=W");
        dataTrans.write("&user=" + Base.user);
        dataTrans.write("&type=" + etype);
        dataTrans.write("&score=" + score);
        dataTrans.write("&time=" + timeLen);
        dataTrans.closeOut();
        dataTrans.POSTfinishOut();
    }

    @Override
    public void actionPerformed(ActionEvent e){//several button using the same method and return value for differentiate the different button
        int index=-1;
        for (int i=0;i<amount;i++)//to the whole topics
        {
            if(e.getSource() == check[i])
            {
                index=i;
                break;
            }
        }
        // These checks run after the loop, so the record, close and restart buttons replace the
        // index with their codes.
        if(e.getSource()==record)
            index=10;
        else if(e.getSource()==close)
            index=11;
        else if(e.getSource()==restart)
            index=12;

        if(index<10){
            String keyin=input[index].getText();//get the value which user filling

            // Leading zeros are stripped so that "0012" matches "12". An all-zero entry becomes
            // empty and cannot match, because answers are never empty.
            while(keyin.startsWith("0")){
                keyin=keyin.substring(1,keyin.length());
            }
            // equalsIgnoreCase lets lowercase hex digits count, so "ff" is accepted for FF.
            if(keyin.equalsIgnoreCase(transfer(topics[index],aType[index]))){
                //assign some value into widget if the input is equal to answer.
            	input[index].setText(keyin);
            	input[index].setEditable(false);
            	check[index].setVisible(false);
            	// A correct answer loses 2 points per earlier miss, so two misses give 10-2*2 = 6.
            	// At the 5-miss cap a correct answer scores 0. Hiding the check button keeps each
            	// question from scoring twice.
            	score+=10-misses[index]*2;
            	scoreLab.setText(score+"");
            }else{
                // if not equal
            	if(misses[index]<5){
            		misses[index]++;
            		input[index].setText("錯誤");
            	}
            }
        }
        else if(index==10){
            try{
                sendGrade();
                message.setText("成績登錄成功");
            }catch(Exception E){
                message.setText("成績登錄失敗");
            }
            // Removing the record button keeps the score from being sent twice. The message turns
            // yellow to stand out on the blue panel.
            btnPanel.remove(record);
            message.setForeground(Color.yellow);
            close.setVisible(true);
            restart.setVisible(true);
            update.setVisible(true);
            update.setVisible(false);
            repaint();
        }else if(index==11){
            oPage.close();
        }else if(index==12){
            oPage.restart();
        }
    }
}
