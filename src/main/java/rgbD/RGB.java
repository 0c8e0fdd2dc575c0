/*
 * Builds a colour-mixing panel whose top half is a swatch showing the current colour and whose
 * bottom half holds Red, Green and Blue rows, each with a label, a 0 to 255 slider and a spinner.
 * Change listeners keep the controls in step. Moving a slider copies all three slider values into
 * the spinners. A spinner change clamps all three spinner values, writes them back to the spinners
 * and sliders, and repaints the swatch. The spinners therefore hold the values that decide the
 * colour.
 */
package rgbD;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import cyveLio.Master;

// 說明 調色面板（RGB）：上方顯示顏色，下方以滑桿與數值框調整
class RGB extends JPanel {
	/**
	 * Colour swatch; after setup only its background changes.
	 */
	private JPanel panel1 = new JPanel();
	/**
	 * Holds the three channel rows in a 3x3 GridBag grid, with labels in column 0, sliders in
	 * column 1, spinners in column 2, and one row per channel.
	 */
	private JPanel panel2 = new JPanel();
	private JLabel rLabel = new JLabel();
	private JLabel gLabel = new JLabel();
	private JLabel bLabel = new JLabel();
	/**
	 * Each spinner uses the default JSpinner number model with no bounds, so any integer can be
	 * entered; boundCheck clamps it afterwards.
	 */
	private JSpinner rSpinner = new JSpinner();
	private JSpinner gSpinner = new JSpinner();
	private JSpinner bSpinner = new JSpinner();
	private JSlider rSlider = new JSlider();
	private JSlider gSlider = new JSlider();
	private JSlider bSlider = new JSlider();
	/**
	 * Scratch constraints; a fresh object is made before each add so settings such as ipady do not
	 * carry over into the next cell.
	 */
	private GridBagConstraints GBC;
	
	public RGB( final Master master ){
		decoration();
	}
	
	//建構
	private void decoration(){
		// Components initialize
		setLayout( new GridLayout(2,1) );
			// Starts black, matching the initial value of 0 on every slider and spinner.
			panel1.setBackground(java.awt.Color.black);
			panel1.setBorder( new EtchedBorder() );
			add( panel1 );
			
			panel2.setLayout( new GridBagLayout() );
			panel2.setBorder( new EtchedBorder() );
				rLabel.setForeground(new java.awt.Color(255, 0, 0));
				rLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
				rLabel.setLabelFor( rSlider );
				rLabel.setText("Red");
				
				// The default minimum is 0, so the range becomes 0..255, with major ticks every 32
				// and minor ticks every 1.
				rSlider.setMajorTickSpacing(32);
				rSlider.setMaximum(255);
				rSlider.setMinorTickSpacing(1);
				rSlider.setPaintTicks(true);
				rSlider.setToolTipText("Red");
				rSlider.setValue(0);
				rSlider.addChangeListener(
					new ChangeListener(){
						public void stateChanged( ChangeEvent evt ){
							onSliderChange(evt);
						}
					}
				);
							
				rSpinner.setBorder( new EtchedBorder() );
				rSpinner.setValue( 0 );
				rSpinner.addChangeListener(
					new ChangeListener(){
						public void stateChanged( ChangeEvent evt ){
							onSpinnerChange(evt);
						}
					}
				);					
				
			GBC = new GridBagConstraints();
			GBC.gridx=0;
			GBC.gridy=0;
			GBC.fill=GridBagConstraints.BOTH;
			panel2.add( rLabel,GBC );
					
			GBC = new GridBagConstraints();
			GBC.gridx=1;
			GBC.gridy=0;
			GBC.fill=GridBagConstraints.BOTH;
			// Labels and spinners have zero weight, so the slider column takes the extra width and
			// each slider row takes the extra height.
			GBC.ipady=20;
			GBC.weightx=0.9;
			GBC.weighty=1.0;
			panel2.add( rSlider,GBC );	
			
			GBC = new GridBagConstraints();
			GBC.gridx=2;
			GBC.gridy=0;
			GBC.fill=GridBagConstraints.BOTH;
			// Padding on the red spinner widens the whole spinner column, so the green and blue
			// spinners below, filled BOTH, get the same width.
			GBC.ipadx=50;
			GBC.ipady=16;
			panel2.add( rSpinner,GBC );
			
				gLabel.setForeground(new java.awt.Color(0, 255, 0));
				gLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
				gLabel.setLabelFor( gSlider );
				gLabel.setText("Green");
				
				gSlider.setMajorTickSpacing(32);
				gSlider.setMaximum(255);
				gSlider.setMinorTickSpacing(1);
				gSlider.setPaintTicks(true);
				gSlider.setToolTipText("Green");
				gSlider.setValue(0);
				gSlider.addChangeListener(
					new ChangeListener(){
						public void stateChanged( ChangeEvent evt ){
							onSliderChange(evt);
						}
					}
				);
				
				gSpinner.setBorder( new EtchedBorder() );
				gSpinner.setValue( 0 );
				gSpinner.addChangeListener(
					new ChangeListener(){
						public void stateChanged( ChangeEvent evt ){
							onSpinnerChange(evt);
						}
					}
				);	
			
			GBC = new GridBagConstraints();
			GBC.gridx=0;
			GBC.gridy=1;
			GBC.fill=GridBagConstraints.BOTH;
			panel2.add( gLabel,GBC );
			
			GBC = new GridBagConstraints();
			GBC.gridx=1;
			GBC.gridy=1;
			GBC.fill=GridBagConstraints.BOTH;
			GBC.ipady=20;
			GBC.weightx=0.9;
			GBC.weighty=1.0;
			panel2.add( gSlider,GBC );

			GBC = new GridBagConstraints();
			GBC.gridx=2;
			GBC.gridy=1;
			GBC.fill=GridBagConstraints.BOTH;
			panel2.add( gSpinner,GBC );		
			
			bLabel.setForeground(new java.awt.Color(0, 0, 255));
			bLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			bLabel.setLabelFor(bSlider);
			bLabel.setText("Blue");
				
			bSlider.setMajorTickSpacing(32);
			bSlider.setMaximum(255);
			bSlider.setMinorTickSpacing(1);
			bSlider.setPaintTicks(true);
			bSlider.setToolTipText("Blue");
			bSlider.setValue(0);
			bSlider.addChangeListener(
				new ChangeListener(){
					public void stateChanged( ChangeEvent evt ){
						onSliderChange(evt);
					}
				}
			);

			bSpinner.setBorder( new EtchedBorder() );
			bSpinner.setValue( 0 );
			bSpinner.addChangeListener(
				new ChangeListener(){
					public void stateChanged( ChangeEvent evt ){
						onSpinnerChange(evt);
					}
				}
			);				
			
			GBC = new GridBagConstraints();
			GBC.gridx=0;
			GBC.gridy=2;
			GBC.fill=GridBagConstraints.BOTH;
			panel2.add( bLabel,GBC );
			
			GBC = new GridBagConstraints();
			GBC.gridx=1;
			GBC.gridy=2;
			GBC.fill=GridBagConstraints.BOTH;
			GBC.ipady=20;
			GBC.weightx=0.9;
			GBC.weighty=1.0;
			panel2.add( bSlider,GBC );

			GBC = new GridBagConstraints();
			GBC.gridx=2;
			GBC.gridy=2;
			GBC.fill=GridBagConstraints.BOTH;
			panel2.add( bSpinner,GBC );					
			
		add( panel2 );			
	}
	
	//檢查 rgb
	private int boundCheck( int num ){
		num = (num > 0)? num: 0;
		num = (num < 255)? num: 255;
		return num;
	}
	
	/**
	 * Runs for a change in any spinner and rereads all three, because the event source is not
	 * used; toString then parseInt turns each model Number into an int.
	 */
	private void onSpinnerChange(ChangeEvent evt){
		int r = Integer.parseInt(rSpinner.getValue().toString());
		int g = Integer.parseInt(gSpinner.getValue().toString());
		int b = Integer.parseInt(bSpinner.getValue().toString());
		
		r = boundCheck(r);
		g = boundCheck(g);
		b = boundCheck(b);
		
		// Writing back fires another spinner change only when the clamped value differs, as with
		// 300 becoming 255; the nested call then sees 255, writes identical values and stops,
		// because the models notify only on a real change.
		rSpinner.setValue(r);
		gSpinner.setValue(g);
		bSpinner.setValue(b);
		// Moves each slider to match its spinner; a slider that already holds the value fires no
		// event, so this does not loop back through onSliderChange.
		rSlider. setValue(r);
		gSlider. setValue(g);
		bSlider. setValue(b);		
		
		panel1.setBackground(new Color(r, g, b));
	}
	
	// 滑桿變動時同步數值框，由數值框的監聽更新顏色
	private void onSliderChange(ChangeEvent evt){
		int r = rSlider.getValue();
		int g = gSlider.getValue();
		int b = bSlider.getValue();
		
		// Only the spinner whose value actually changed fires its listener, so one slider step
		// leads to a single onSpinnerChange call.
		rSpinner.setValue(r);
		gSpinner.setValue(g);
		bSpinner.setValue(b);
	}	
}
