/*
 * Applet version of the color-matching exercise. init picks a hidden target color and lays out
 * three sliders with labels. start adds the answer button and syncs the guess with the sliders.
 * Each slider move updates one guess component and repaints both squares. Pressing the button
 * reveals the target numbers, scores how far the guess lies from the target, and measures the
 * seconds since start. paint reads the shared guess, target, press and score fields.
 */
package rgb;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Random;

public class Example extends Applet implements ActionListener, AdjustmentListener {

  int red, green, blue; // 實際的 red, green, blue 值

  int guess_red, guess_green, guess_blue = 0; // 猜的 red, green, blue 值

  int score; // 得分。

  /**
   * v1 is the length of the target color as a vector, v2 the distance from the guess to the
   * target, and R that distance as a percentage of v1.
   */
  double v1, v2, R;

  long start_time = 0, end_time = 0; // 作答的開始時間與結束時間

  boolean press = false; // 是否已經看答案

  Random rand = new Random();
  GridBagConstraints gbc = new GridBagConstraints();

  Button check = new Button("看 答 案");
  Insets myinset = new Insets(5, 5, 5, 5); // label、input 等的邊界大小

  Scrollbar redSlider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 256);

  Scrollbar greenSlider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 256);

  Scrollbar blueSlider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 256);

  Label redLabel = new Label(" Red   ( 0 ~ 255) : " + guess_red);

  Label greenLabel = new Label(" Green ( 0 ~ 255) : " + guess_green);

  Label blueLabel = new Label(" Blue  ( 0 ~ 255) : " + guess_blue);

  Font f = new Font("Courier", Font.PLAIN, 14);
  String user, etype; // 沒用到。

  Panel empty = new Panel();

  public void init() { // 初始化這個 Applet

    setSize(500, 400);

    // Arrow steps move by 5, the same step the target components use; dragging is not limited to
    // that step.
    redSlider.setUnitIncrement(5);
    greenSlider.setUnitIncrement(5);
    blueSlider.setUnitIncrement(5);

    user = getParameter("user"); // 實際上沒用到 user。
    etype = getParameter("etype"); // 實際上沒用到 etype。

    setLayout(new GridBagLayout()); // 使用grid bag layout方式來放置元件

    // The remainder by 42 gives 0 to 41, and times 5 turns it into a multiple of 5 up to 205; for
    // instance 100 % 42 = 16, so the component is 80.
    red = Math.abs(rand.nextInt()) % 42 * 5;
    green = Math.abs(rand.nextInt()) % 42 * 5;
    blue = Math.abs(rand.nextInt()) % 42 * 5;

    // Computed once per target; actionPerformed divides by it and handles its zero case, a black
    // target.
    v1 = Math.sqrt(red * red + green * green + blue * blue);

    gbc.weightx = 0;
    // weighty 12 here against 0.5 on the later rows gives the empty top panel most of the spare
    // vertical space.
    gbc.weighty = 12;
    gbc.fill = gbc.NONE;
    gbc.gridwidth = gbc.REMAINDER;
    add(empty, gbc); // 放置空的 panel，讓排版更有彈性。

    // Each slider takes 10 columns with weightx 4, and its label, added next with REMAINDER,
    // closes that row; the same pairing repeats for green and blue.
    gbc.gridwidth = 10;
    gbc.weightx = 4;
    gbc.weighty = .5;
    gbc.insets = myinset; // label 與 label 之間要的間距
    gbc.fill = gbc.BOTH;
    redSlider.addAdjustmentListener(this);
    add(redSlider, gbc); // Red Slider 放置於左上方


    gbc.gridwidth = gbc.REMAINDER;
    gbc.weightx = .5;
    add(redLabel, gbc); // Red Label 放置於 Red slider 的右方

    gbc.gridwidth = 10;
    gbc.weightx = 4;
    gbc.fill = gbc.BOTH;
    greenSlider.addAdjustmentListener(this);
    add(greenSlider, gbc); // Green slider 放置於 Red Slider 的正下方


    gbc.gridwidth = gbc.REMAINDER;
    gbc.weightx = 1;
    add(greenLabel, gbc); // Green label 放置於 Green slider 的右方

    gbc.gridwidth = 10;
    gbc.weightx = 4;
    gbc.fill = gbc.BOTH;
    blueSlider.addAdjustmentListener(this);
    add(blueSlider, gbc); // Blue Slider 放置於 Green Slider 的正下方

    gbc.gridwidth = gbc.REMAINDER;
    gbc.weightx = 1;
    add(blueLabel, gbc); // Blue Label 放置於 Blue Slider 的右方

  }

  /**
   * Runs after init; it adds the button and takes the guesses from the current slider positions,
   * and the elapsed time counts from here.
   */
  public void start() {
    gbc.fill = gbc.NONE;
    gbc.gridwidth = gbc.REMAINDER;
    check.addActionListener(this); // 設置 check 按鈕上事件的接收物件，此物件為本身。
    add(check, gbc); // 放置 check 按鈕

    start_time = System.currentTimeMillis();
    guess_red = redSlider.getValue();
    guess_green = greenSlider.getValue();
    guess_blue = blueSlider.getValue();
    redLabel.setText(" Red   ( 0 ~ 255) : " + guess_red);
    greenLabel.setText(" Green ( 0 ~ 255) : " + guess_green);
    blueLabel.setText(" Blue  ( 0 ~ 255) : " + guess_blue);
    repaint(); // 更新畫面
  }

  /**
   * The left square is the target and the right square the guess; the numbers and score appear
   * only once press is true.
   */
  public void paint(Graphics g) { // 繪製畫面
    g.setFont(f);
    g.drawString("題 目 區：", 5, 40); // 括號中為字串，第 2，3 個參數為顯示該字串的座標
    g.drawString("反 應 區：", 255, 40);
    g.setColor(new Color(guess_red, guess_green, guess_blue));
    g.fillRect(335, 55, 100, 100); // 第 2 個參數為反應區塗色的 x 座標
    g.setColor(new Color(red, green, blue));
    g.fillRect(35, 55, 100, 100); // 第 2 個參數為題目區塗色的 x 座標
    g.setColor(Color.red);
    g.drawString("紅 色：", 190, 140);
    g.setColor(new Color(0, 100, 0)); // 深綠色。
    g.drawString("綠 色：", 190, 165);
    g.setColor(Color.blue);
    g.drawString("藍 色：", 190, 190);
    if (press) { // 若使用者已看答案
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

  /**
   * Calling paint directly skips the default clearing of the background before painting.
   */
  public void update(Graphics g) { // 呼叫後透過下面程式碼，會執行 paint()
    paint(g);
  }

  public void actionPerformed(ActionEvent e) {

    // When the button is pushed, this method is invoked.

    press = true;
    check.setVisible(false);
    // Example: target (100, 0, 0) gives v1 = 100; a guess of (80, 0, 0) gives v2 = 20, R = 20 and
    // score 80. A guess at least v1 away scores 0 because of the max.
    v2 = Math.sqrt(Math.pow((guess_red - red), 2) + Math.pow((guess_green - green), 2) +
        Math.pow((guess_blue - blue), 2));

    // A black target has v1 = 0, so the raw distance is used as R: a guess of (10, 0, 0) gives R =
    // 10 and score 90.
    if (v1 == 0)
      R = v2;
    else
      R = (v2 / v1) * 100;
    // The cast truncates: R = 12.7 leaves 87.3, which becomes a score of 87.
    score = (int) Math.max(100.0 - R, 0);

    // Integer division drops the fraction, so 12,345 ms becomes 12 seconds.
    end_time = System.currentTimeMillis() - start_time;
    end_time = end_time / 1000;

    // Any exception from the connection is swallowed, so the repaint below still shows the result.
    try {
      Socket s = new Socket("quiz-server.example", 80); // 連線到此號碼。
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
      PrintWriter out = new PrintWriter(s.getOutputStream());
      out.flush();
      s.close();
    } catch (Exception ee) {
    }

    repaint();
  }

  /**
   * Compares the event source with each slider in turn. The matching branch updates one guess
   * component and its label, and a single repaint then redraws the guess square.
   */
  public void adjustmentValueChanged(AdjustmentEvent ae) { // 當 slider 被改變時會執行此函式。

    if (ae.getAdjustable().equals(redSlider)) {
      guess_red = ae.getValue();
      redLabel.setText(" Red   ( 0 ~ 255) : " + guess_red);
    }
    if (ae.getAdjustable().equals(greenSlider)) { // 判斷改變者是否為綠色的slider
      guess_green = ae.getValue();
      greenLabel.setText(" Green ( 0 ~ 255) : " + guess_green);
    }
    if (ae.getAdjustable().equals(blueSlider)) { // 判斷改變者是否為藍色的slider
      guess_blue = ae.getValue();
      blueLabel.setText(" Blue  ( 0 ~ 255) : " + guess_blue);
    }
    repaint();
  }
}
