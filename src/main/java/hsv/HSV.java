/*
 * Runs a colour-matching exercise. start picks a random target colour in HSV, and three sliders
 * set the user's guess. paint turns both through trans into RGB swatches side by side. Each slider
 * move updates its guess field and label, then repaints. Pressing the check button reveals the
 * target numbers. It scores the guess by its RGB distance from the target, relative to the
 * target's own RGB length. The score and the elapsed seconds are sent through DataTrans.
 */
package hsv;

import dataTools.Base;
import dataTools.DataTrans;

import eldaZa.Master;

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

class HSV extends JPanel implements ActionListener,AdjustmentListener {
	
	private String etype;
	private Master master;
	/**
	 * Target colour (hue, saturation, value) and the user's guess, all in slider units: hue in
	 * degrees, the others in percent.
	 */
	private int hue, saturation, value , 
						  guessHue, guessSaturation, guessValue;
	// v1 : 正確答案向量的長度    v2 : 猜測值和正確答案的距離
	// R  ： v2 占 v1 的比例
	private double v1,v2,R;
	/**
	 * 0 to 100, set once when the check button is pressed.
	 */
	private int score;
	/**
	 * startTime is in milliseconds; timeLength ends up in whole seconds.
	 */
	private long startTime, timeLength;
	
	private Button check= new Button("看答案");
	private boolean isCheck;
	
	private Color bgcolor = new Color(253,255,230);
	
	/**
	 * Each Scrollbar is built with an initial value, a visible amount of 0 and a range; the
	 * initial guess is hue 25, saturation 100, value 100.
	 */
	private Scrollbar  hueSlider = new  Scrollbar(Scrollbar.HORIZONTAL,25,0,0,360 ),   // 色相 hue 滑桿
				                       saturationSlider = new  Scrollbar(Scrollbar.HORIZONTAL,100,0,0,101 ),  // 飽和度 saturation 滑桿
				                       valueSlider = new  Scrollbar(Scrollbar.HORIZONTAL,100,0,0,101 ) ;                      // 明度 value 滑桿
	/**
	 * Field initializers run before the constructor, so these texts show 0 until start() rewrites
	 * them from the sliders.
	 */
	Label HueLabel = new Label(" Hue   ( 0 ~ 359) : "+guessHue) ,         // 色相
			SaturationLabel = new Label( " Saturation ( 0 ~ 100) : "+guessSaturation)  ,     // 飽和度
			ValueLabel  = new Label(" Value  ( 0 ~ 100) : "+guessValue);                             // 明度
	  Font font = new Font ("Courier", Font.PLAIN, 14 );
	  JPanel empty=new JPanel();
	
	// constructor
	HSV ( String etype, Master master){
		this.etype=etype;
		this.master=master;
		// Layout and listeners are set before start() reads the slider positions.
		this.decoration();
		this.start();
	}  
	
	/**
	 * Converts in place and returns the same array: hi picks the 60-degree sector, and f is the
	 * position inside it. For (30,100,100), hi = 0, f = 0.5, p = 0 and t = 0.5, giving
	 * (255,127,0).
	 */
	private int[] trans(int[] values) { 
		// values: {h,s,v} in, {r,g,b} (0 ~ 255) out
		double h = values[0], s = values[1]/100.0, v = values[2]/100.0;  
        // Hue from 0 to 359 gives hi from 0 to 5, so each value reaches a case.
        int hi = (int)(h/60.0);  
        double f = h/60.0 - hi;  
        double p = v*(1.0-s);  
        double q = v*(1.0-f*s);  
        double t = v*(1.0-(1.0-f)*s);  
        switch (hi) {  
           case 0: values[0] = (int)(v*255.0); values[1] = (int)(t*255.0); values[2] = (int)(p*255.0); break;  
           case 1: values[0] = (int)(q*255.0); values[1] = (int)(v*255.0); values[2] = (int)(p*255.0); break;  
           case 2: values[0] = (int)(p*255.0); values[1] = (int)(v*255.0); values[2] = (int)(t*255.0); break;  
           case 3: values[0] = (int)(p*255.0); values[1] = (int)(q*255.0); values[2] = (int)(v*255.0); break;  
           case 4: values[0] = (int)(t*255.0); values[1] = (int)(p*255.0); values[2] = (int)(v*255.0); break;  
           case 5: values[0] = (int)(v*255.0); values[1] = (int)(p*255.0); values[2] = (int)(q*255.0); break;  
        }  
        return values;  
      } 
	//畫畫面
	public void paint ( Graphics g) {
		g.setColor(this.bgcolor);
    		// The swatch coordinates assume a 500 by 400 area, matching the fixed window size set
    		// in HsPage.
    		g.fillRect(0,   0, 500, 400 );  
    		g.setColor(Color.black);
    		g.setFont(font);
    		g.drawString("題 目 區：", 5, 40);
    		g.drawString("反 應 區：", 500/2+5, 40);        		
    		// Right swatch is the guess, under the reaction-area heading.
    		int[] guessValues = {guessHue,guessSaturation,guessValue};
    		guessValues = trans(guessValues);
    		g.setColor(new Color(guessValues[0],guessValues[1],guessValues[2]));
    		g.fillRect(335,55,100,100);
    		// Left swatch is the target, under the question-area heading.
    		int[] values = {hue,saturation,value};
    		values = trans(values);
    		g.setColor(new Color(values[0],values[1],values[2]));
    		g.fillRect(35,55,100,100);        		
    		g.setColor(Color.red);
    		g.drawString("色　相：", 500/2-60, 140);
    		g.setColor(new Color(0,100,0));
    		g.drawString("飽和度：", 500/2-60, 140+25);
    		g.setColor(Color.blue);
    		g.drawString("明　度：", 500/2-60, 140+50);
    		// Target numbers and score stay hidden until the check button sets isCheck.
    		if ( this.isCheck==true ) {
    			g.setColor(Color.black);
    			g.drawString(Integer.toString(hue), 500/2, 140);
    			g.drawString(Integer.toString(saturation), 500/2, 140+25);
    			g.drawString(Integer.toString(value), 500/2, 140+50);
    			g.setColor(new Color(236,0,140));
    			g.drawString("得　分：", 500/2+150, 20);   
    			g.drawString(Integer.toString(score), 500/2+210, 20);                      
    		}
	}
	
	//開始
	private void start(){
		this.isCheck = false;
		Random rand = new Random();
		// Modulo binds before *, so hue is (n % 72) * 5, a multiple of 5 from 0 to 355.
		hue = Math.abs(rand.nextInt()) % 72*5;  
        // Saturation and value are multiples of 5 from 20 to 95; the floor of 20 keeps the target
        // colour from being black.
        saturation = Math.abs(rand.nextInt())%16*5 +20;
        value = Math.abs(rand.nextInt())%16*5 +20; 
    //計算答案與用戶作答的誤差值
    int[] target = trans(new int[] {hue,saturation,value});
    // Length of the target RGB vector, the denominator that turns distance into a percentage when
    // scoring.
    v1 = Math.sqrt( target[0]*target[0] + target[1]*target[1] + target[2]*target[2]) ;
    
	//開始計時
    	this.startTime= System.currentTimeMillis(); 
	
	// Sliders keep their positions, so the starting guess is wherever the sliders currently sit.
	this.guessHue = this.hueSlider.getValue();
	this.guessSaturation = this.saturationSlider.getValue();
	this.guessValue = this.valueSlider.getValue();
	this.HueLabel.setText( " Hue   ( 0 ~ 359) : "+this.guessHue);              
	this.SaturationLabel.setText( " Saturation ( 0 ~ 100) : "+this.guessSaturation); 
	this.ValueLabel.setText( " Value  ( 0 ~ 100) : "+this.guessValue);
	}
	
	private void  decoration() {
                hueSlider.setUnitIncrement(5);   
                saturationSlider.setUnitIncrement(5);   
                valueSlider.setUnitIncrement(5);   
                
                hueSlider.setBackground(new Color(230,230,230)); 
                saturationSlider. setBackground(new Color(230,230,230)); 
                valueSlider.setBackground(new Color(230,230,230)); 
                
                // start component setup   
                this.setLayout(new GridBagLayout());   
                
                GridBagConstraints gbc=new GridBagConstraints();   
                // empty panel of height=12       
                gbc.weightx = 0.0;   
                // The reused constraints object carries these values into later add calls unless
                // they are reset. A large weighty gives the spare height to this spacer row,
                // pushing the sliders down.
                gbc.weighty = 12.0 ;    
                gbc.fill=GridBagConstraints.NONE;       
                gbc.gridwidth=GridBagConstraints.REMAINDER;       
                this.add(this.empty,gbc);   
                        
                // hue slider and its label
                gbc.gridwidth=10;   
                gbc.weightx = 4.0;   
                gbc.weighty = 0.5  ;  
                gbc.insets=new Insets(5,5,5,5);       
                gbc.fill=GridBagConstraints.BOTH;       
                this.hueSlider.addAdjustmentListener( this);       
                this.add(this.hueSlider,gbc);   
                        
                gbc.gridwidth=GridBagConstraints.REMAINDER ;   
                gbc.weightx = 0.5;    
                this.add(this.HueLabel,gbc);   
                this.HueLabel.setBackground(this.bgcolor);   
                
                  // saturation slider and its label
               gbc.gridwidth=10;   
               gbc.weightx = 4.0;   
               gbc.fill=GridBagConstraints.BOTH;       
               this.saturationSlider.addAdjustmentListener( this);       
               this.add(this.saturationSlider,gbc);       
                          
               gbc.gridwidth=GridBagConstraints.REMAINDER;   
               gbc.weightx = 1.0;  
               this.add(this.SaturationLabel,gbc);   
               this.SaturationLabel.setBackground( this.bgcolor);   
                   
               // value slider and its label
               gbc.gridwidth=10;   
               gbc.weightx = 4.0;   
               gbc.fill=GridBagConstraints.BOTH;       
               this.valueSlider.addAdjustmentListener( this);       
               this.add(this.valueSlider,gbc);           
                
               gbc.gridwidth=GridBagConstraints.REMAINDER ;   
               gbc.weightx = 1.0;    
               this.add(this.ValueLabel,gbc);   
               this.ValueLabel.setBackground( this.bgcolor);   
                  
               gbc.fill=GridBagConstraints.NONE;   
               gbc.gridwidth=GridBagConstraints.REMAINDER;   
               // The button gets its own last row, at its natural size.
               this.check.addActionListener(this);
               this.add(this.check, gbc);
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		//check which slider is changed
		if (e.getAdjustable().equals(this.hueSlider)){
			this.guessHue=e.getValue();
			this.HueLabel.setText( " Hue   ( 0 ~ 359) : "+guessHue);				
		}
		if (e.getAdjustable().equals(this.saturationSlider)){
			this.guessSaturation=e.getValue();
			this.SaturationLabel.setText( " Saturation ( 0 ~ 100) : "+guessSaturation); 
		}
		if (e.getAdjustable().equals(this.valueSlider)){
			this.guessValue=e.getValue();
			this.ValueLabel.setText( " Value  ( 0 ~ 100) : "+guessValue);
		}
		
        // Repainting redraws the guess swatch in the new colour.
        this.repaint();			
	}
	public void actionPerformed(java.awt.event.ActionEvent e) {
      this.isCheck = true;
      // Hiding the button allows only one check, so the score and the post are made once.
      this.check.setVisible(false);
      //turn into rgb for comuting
      int[] guessValues = {guessHue,guessSaturation,guessValue};
      int[] values = {hue,saturation,value};
      guessValues = trans(guessValues);
      values = trans(values);
      // Euclidean distance between guess and target in RGB space, from 0 up to about 441.7.
      v2 = Math.sqrt(Math.pow(guessValues[0]-values[0],2)+Math.pow(guessValues[1]-values[1], 2)+Math.pow(guessValues[2]-values[2],2));	
      // v1 is never 0 here, because value is at least 20. R is v2 as a percentage of v1. For
      // example, target (120,60,60) is RGB (61,153,61) with v1 ≈ 175.6, so v2 = 30 gives R ≈ 17.1
      // and a score of 82.
      if (v1==0){
			this.R = v2;
		}
		else{
			this.R = (v2/v1)*100;
		}
		// R above 100 floors the score at 0; otherwise the fraction is cut off, so R 17.1 gives
		// 82.
		this.score = (int) Math.max(100-R,0);
		
      /*   時間計數        */
         this.timeLength = System.currentTimeMillis()-this.startTime;  //輸出執行時間長度    毫秒
         // Integer division drops the remainder, so 12,345 ms becomes 12 seconds.
         this.timeLength/=1000; // 秒
         
         try	 {
         // The call order is: connect, then open output, write the form fields, finish the POST
         // and close output, and only then open input and print one reply line.
         DataTrans dataTrans=new DataTrans("tSumURL");
         dataTrans.connect();  
         dataTrans.openOut();
         dataTrans.write("&examCode="+"T82");
         dataTrans.write("&user="+Base.user);
         dataTrans.write("&score="+this.score);
         dataTrans.write("&time="+this.timeLength);
         dataTrans.POSTfinishOut();        
         dataTrans.closeOut();
         dataTrans.openIn();
         System.out.print(dataTrans.getLine());
         dataTrans.closeIn();
      }catch (Exception E){
    	  System.out.print("Error");
      }
				
 	  this.repaint();
	
	}
	
}
