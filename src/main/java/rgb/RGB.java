package rgb;

import dataTools.Base;
import dataTools.DataTrans;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Random;

import javax.swing.JPanel;

import daltaTra.Master;

// ActionListener 可以收到使用者對元件的觸發事件
// AdjustmentListener 可以收到 Scrollbar 的值有沒有被改變
class RGB extends JPanel implements ActionListener, AdjustmentListener {
  
    /**
     * etype and master are stored but not read anywhere in this class.
     */
    private String etype; // 測驗類型
    private Master master; // 主註冊處，可跟之交流。
    
    private int red, green, blue; // 實際的 red, green, blue 值
    private int guessRed, guessGreen, guessBlue; // 猜的 red, green, blue 值
    private int score; // 得分。
    private double v1, v2, R;
    private long startTime, timeLength; // 作答的開始時間與作答所花時間
    
    private Button check = new Button("看答案");
    private boolean isCheck;
    
    private Color bgcolor = new Color(253,255,230);
    private Scrollbar redSlider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 256);
    private Scrollbar greenSlider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 256);
    private Scrollbar blueSlider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 256);
    Label redLabel = new Label(" Red   ( 0 ~ 255) : " + guessRed);
    Label greenLabel = new Label(" Green ( 0 ~ 255) : " + guessGreen);
    Label blueLabel = new Label(" Blue  ( 0 ~ 255) : " + guessBlue);
    Font font = new Font("Courier", Font.PLAIN, 14);
    JPanel empty = new JPanel();
    
    /**
     * decoration() must place the components first. start() then builds the question and syncs the
     * guesses and labels with the sliders.
     */
    RGB(String etype,Master master) {
        
    	this.etype = etype;
    	this.master = master;
    	decoration(); // 裝飾版面用。
        start(); // 將答案等初始化完成。
        
    }
  
    /**
     * super.paint is not called, so filling the 500x400 area is what wipes the previous squares
     * and text.
     */
    public void paint(Graphics g) { // 當這個面板需要重畫時，這個函式會被執行。
        
    	g.setColor(bgcolor);
    	g.fillRect(0,0,500,400);
    	
        g.setColor(Color.black);
        g.setFont(font);
        g.drawString("題 目 區：", 5, 40); // 括號中為字串，第 2，3 個參數為顯示該字串的座標
        g.drawString("反 應 區：", 255, 40);
        g.setColor(new Color(guessRed, guessGreen, guessBlue));
        g.fillRect(335, 55, 100, 100); // 第 2 個參數為反應區塗色的 x 座標
        g.setColor(new Color(red, green, blue));
        g.fillRect(35, 55, 100, 100); // 第 2 個參數為題目區塗色的 x 座標
        g.setColor(Color.red);
        g.drawString("紅 色：", 190, 140);
        g.setColor(new Color(0, 100, 0)); // 深綠色。
        g.drawString("綠 色：", 190, 165);
        g.setColor(Color.blue);
        g.drawString("藍 色：", 190, 190);
        
        if (isCheck){ // 若使用者已看答案
          g.setColor(Color.red);
          g.drawString(Integer.toString(red), 250, 140);
          g.setColor(new Color(0, 100, 0)); // 深綠色。
          g.drawString(Integer.toString(green), 250, 165);
          g.setColor(Color.blue);
          g.drawString(Integer.toString(blue), 250, 190);
          g.setColor(new Color(236, 0, 140));
          g.drawString("得 分：", 400, 20);
          g.drawString(Integer.toString(score), 460, 20);
        }
        
    }
    
    private void start(){ // 此程式要開始時，產生題目，並讓猜測值與三個 slider 一致後更新上去。
    	
    	isCheck = false;
    	
        Random rand = new Random();
    	// The remainder 0..41 gives values 0 to 205. For example, 13 gives 65.
    	red = Math.abs(rand.nextInt()) % 42 * 5; // % 42 * 5 讓產生出來的顏色值為 5 的倍數，如 65，70。
    	green = Math.abs(rand.nextInt()) % 42 * 5;
    	blue = Math.abs(rand.nextInt()) % 42 * 5;
    	// v1 is the target's distance from black and is the base the error percentage is measured
    	// against.
    	v1 = Math.sqrt(red * red + green * green + blue * blue);
    	
    	startTime = System.currentTimeMillis(); // 取得目前時間，用 long 保存。
		guessRed = redSlider.getValue(); // 確保所有的程式啟動時都有與三個 scroll 有一樣的數值。
		guessGreen = greenSlider.getValue();
		guessBlue = blueSlider.getValue();
		redLabel.setText(" Red   ( 0 ~ 255) : " + guessRed);
		greenLabel.setText(" Green ( 0 ~ 255) : " + guessGreen);
		blueLabel.setText(" Blue  ( 0 ~ 255) : " + guessBlue);
    }
    
    private void decoration(){
    	
    	redSlider.setUnitIncrement(5);// 鍵盤上，箭頭所造成的改變值。
    	greenSlider.setUnitIncrement(5);
    	blueSlider.setUnitIncrement(5);
    	
    	redSlider.setBackground(new Color(230,230,230));
    	greenSlider.setBackground(new Color(230,230,230));
    	blueSlider.setBackground(new Color(230,230,230));
    	
    	setLayout(new GridBagLayout()); // 使用gridbag layout方式來放置元件
    	// One constraints object is reused, so every field set for an earlier component carries
    	// over until it is changed.
    	GridBagConstraints gbc = new GridBagConstraints(); // 放置元件時的限制條件
    	
    	gbc.weightx = 0; // 0 個元件會接收因為改變外部容器寬度時的水平方向上的空間，預設為零。
    	gbc.weighty = 12; // 此部分意思為將此工具與其下方換行，與其下下方那群元件維持 12:1 的比例空出垂直空間放空 label。
    	gbc.fill = gbc.NONE;
    	gbc.gridwidth = gbc.REMAINDER;
    	add(empty, gbc); // 放置空的 panel，讓排版更有彈性。
    	
    	gbc.gridwidth = 10; // 佔 10 欄
    	gbc.weightx = 4;
    	gbc.weighty = .5; // 與左及右下一列工具為 1：1。
    	Insets myinset = new Insets(5, 5, 5, 5); // 邊界大小
    	gbc.insets = myinset; // label 與 label 之間要的間距
    	gbc.fill = gbc.BOTH;
    	// The three sliders share this listener. adjustmentValueChanged tells them apart by
    	// source.
    	redSlider.addAdjustmentListener(this); // 增加此元件使用者操作的監聽者，其監聽的元件為 redSlider，發生事件發生後，程式將回到呼叫者所提供的 this 之 adjustmentValueChanged。
    	add(redSlider, gbc); // Red Slider 放置於左上方
    	
    	gbc.gridwidth = gbc.REMAINDER;
    	gbc.weightx = .5;
    	add(redLabel, gbc); // Red Label 放置於 Red slider 的右方
    	redLabel.setBackground(bgcolor);
    	
    	gbc.gridwidth = 10;
    	gbc.weightx = 4;
    	gbc.fill = gbc.BOTH;
    	greenSlider.addAdjustmentListener(this);
    	add(greenSlider, gbc); // Green slider 放置於 Red Slider 的正下方
    	
    	gbc.gridwidth = gbc.REMAINDER;
    	gbc.weightx = 1;
    	add(greenLabel, gbc); // Green label 放置於 Green slider 的右方
    	greenLabel.setBackground(bgcolor);
    	
    	gbc.gridwidth = 10;
		gbc.weightx = 4;
		gbc.fill = gbc.BOTH;
		blueSlider.addAdjustmentListener(this);
		add(blueSlider, gbc); // Blue Slider 放置於 Green Slider 的正下方
    	
    	gbc.gridwidth = gbc.REMAINDER;
    	gbc.weightx = 1;
    	add(blueLabel, gbc); // Blue Label 放置於 Blue Slider 的右方
    	blueLabel.setBackground(bgcolor);
    	
		gbc.fill = gbc.NONE;
		gbc.gridwidth = gbc.REMAINDER;
		// gridwidth REMAINDER with fill NONE puts the button alone in the last row at its natural
		// size.
		check.addActionListener(this); // 設置 check 按鈕上事件的接收物件，此物件為本身。
		add(check, gbc); // 放置 check 按鈕
    	
    }
  
    public void adjustmentValueChanged(AdjustmentEvent e) { // 當 slider 被改變時會執行此函式。
    	
    	// Each branch checks identity with one slider, so only the guess for the moved slider
    	// changes.
    	if (e.getAdjustable().equals(redSlider)) { // 判斷改變者是否為紅色的slider
    		guessRed = e.getValue(); // 取得目前 redSlider 的值
    		redLabel.setText(" Red   ( 0 ~ 255) : " + guessRed);
    	}
    	if (e.getAdjustable().equals(greenSlider)) { // 判斷改變者是否為綠色的slider
    		guessGreen = e.getValue(); // 取得目前 greenSlider 的值
    		greenLabel.setText(" Green ( 0 ~ 255) : " + guessGreen);
    	}
    	if (e.getAdjustable().equals(blueSlider)) { // 判斷改變者是否為藍色的slider
    		guessBlue = e.getValue(); // 取得目前 blueSlider 的值
    		blueLabel.setText(" Blue  ( 0 ~ 255) : " + guessBlue);
    	}
    	repaint(); // 背後可能會有相關語法執行，讓 paint() 會再被執行，使顯示改變。
    }
  
    public void actionPerformed(ActionEvent e) {
    	
    	// When the button is pushed, this method is invoked.
    	isCheck = true; // 此次以按下看答案。
 
    	check.setVisible(false); // 訪問其元件，使隱藏。
    	// Straight-line distance between the guessed and target colours.
    	v2 = Math.sqrt(Math.pow((guessRed - red), 2) + Math.pow((guessGreen - green), 2) + Math.pow((guessBlue - blue), 2));
    	if (v1 == 0){ // 沒有這 if，會因為有除 0，算不出正確的值。
          R = v2;
        } 
    	else R = (v2 / v1) * 100;
    	// 100 minus the error percentage, floored at 0 and truncated. With target (100,100,0), v1
    	// ≈ 141.42; a guess of (110,100,0) gives v2 = 10, R ≈ 7.07 and a score of 92.
    	score = (int) Math.max(100.0 - R, 0); // 得分。 (0,1,2,....,100)
    	timeLength = System.currentTimeMillis() - startTime; // = milliseconds
    	// Integer division truncates, so 2999 ms is sent as 2.
    	timeLength = timeLength / 1000; // seconds
    	
    	try { // 將成績傳送出去。
    		DataTrans dataTrans= new DataTrans("tSumURL");
    		dataTrans.connect();
    			dataTrans.openOut();
                    // The exam code is always "T81", whatever etype was given.
                    dataTrans.write("&examCode=" + "T81");
                    dataTrans.write("&user=" + Base.user);
                    dataTrans.write("&score=" + score);
                    dataTrans.write("&time=" + timeLength);
    				// All fields are written before POSTfinishOut and closeOut; only then is the
    				// reply read.
    				dataTrans.POSTfinishOut();
    			dataTrans.closeOut();
    			dataTrans.openIn();
    				System.out.print( dataTrans.getLine() ); // 顯示結果
    			dataTrans.closeIn();
    	}catch (Exception E) {
    		System.out.print("Error");
    	}
    	// Redraws with isCheck set, so the answer values and score appear.
    	repaint();
    }
}
