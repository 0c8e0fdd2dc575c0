/*
 * Builds the fixed 1000×675 home window. A background image sits in the lowest layer of the
 * layered pane, behind a see-through content pane laid out with BorderLayout. Callers fill the top
 * and middle regions through addTitle and addBody, while the bottom holds a padding panel. The
 * frame listens to its own mouse clicks: mouseClicked tests the click point against two sets of
 * rectangles and, on a hit, adds a path or a hex digit to a base address and passes the result to
 * the system shell to open.
 */
package frame;

import dataTools.DataScanner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 此類別代表首頁類別<br>
 * <li>繼承自<B>Frame</B>
 */
public class IndexFrame extends Frame implements MouseListener {
	/**
	 * Set by decoration during construction, so addTitle and addBody work only after the
	 * constructor has run.
	 */
	private Container container;
	private String titleText;

	/**
	 * 首頁<br>
	 * <li>指定JFrame的大小<br>
	 * <li><B>addMouseListener</B>為<B>this</B>
	 */
	public IndexFrame() {
		super(1000, 675);
		addMouseListener(this);
		decoration();
	}
	/**
	 * Places comp in the NORTH region of the content pane.
	 */
	public void addTitle(Component comp){
        container.add(comp, BorderLayout.NORTH);
    }
	/**
	 * Places comp in the CENTER region, between the title and the bottom padding.
	 */
	public void addBody(Component comp){
        container.add(comp, BorderLayout.CENTER);
    }

	/**
	 * 裝飾首頁
	 * <li>將整個畫面相對應的裝飾至JFrame中<br>
	 * <li>設置<B>background</B>:Y<br>
	 * <li>設置整個框架的<B>Layout</B>:BorderLayout<br>
	 * <li>背景為首頁圖片
	 */
	private void decoration() {
		((JPanel) this.getContentPane()).setOpaque(false);
		// The label is sized by hand below to the full window, because the layered pane places
		// children by their bounds.
		JLabel background = new JLabel(new ImageIcon(DataScanner.readImage("frameImgBase/", "panel.jpg")));
		// Integer.MIN_VALUE puts the label below every other layer, so the non-opaque content pane
		// lets it show behind all components.
		this.getLayeredPane().add(background, new Integer(Integer.MIN_VALUE));
		background.setBounds(0, 0, 1000, 675);
		container = this.getContentPane();
        container.setLayout(new BorderLayout());
		// A two-space label in a 100-point font reserves blank height at the bottom of the window;
		// both it and its panel are non-opaque, so the background stays visible.
		JPanel space = new JPanel();
		JLabel label = new JLabel("  ");
		label.setFont(new Font("colspan", Font.PLAIN, 100));
		label.setOpaque(false);
		space.setOpaque(false);
		space.add(label);
        container.add(space, BorderLayout.SOUTH);
	}

	/**
	 * dx and dy pair by index: rectangle i spans x in dx[i] and y in dy[i], with both ends
	 * included. Indices 0 to 7 form the upper row (y 566 to 586) and 8 to 15 form the lower row (y
	 * 594 to 614). A hit on index i adds table.charAt(i).
	 */
	private int dx[][] = { { 405, 420 }, { 426, 441 }, { 445, 460 }, { 464, 479 }, { 490, 505 }, { 509, 524 },
			{ 529, 544 }, { 548, 563 }, { 405, 420 }, { 425, 440 }, { 445, 460 }, { 464, 479 }, { 490, 505 },
			{ 509, 524 }, { 529, 544 }, { 548, 563 } };
	private int dy[][] = { { 566, 586 }, { 566, 586 }, { 566, 586 }, { 566, 586 }, { 566, 586 }, { 566, 586 },
			{ 566, 586 }, { 566, 586 }, { 594, 614 }, { 594, 614 }, { 594, 614 }, { 594, 614 }, { 594, 614 },
			{ 594, 614 }, { 594, 614 }, { 594, 614 } };
	private String table = "0123456789ABCDEF";

	/**
	 * otherDx, otherDy and item pair by index in the same way. item[0] is empty, so a hit in the
	 * first rectangle opens the base address unchanged.
	 */
	private int otherDx[][] = { { 162, 332 }, { 724, 747 }, { 686, 709 }, { 655, 680 } };
	private int otherDy[][] = { { 546, 626 }, { 592, 614 }, { 601, 617 }, { 618, 631 } };
	private String item[] = { "", "user", "pool", "copyright.shtml" };

	// 監聽
	@Override
	public void mouseClicked(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		String url = "https://learning-tool.example/";
		boolean check = false;
		// The four named rectangles are checked first and the first match wins. For example, a
		// click at (700, 610) falls inside index 2 (x 686 to 709, y 601 to 617), so "pool" is
		// added.
		for (int i = 0; i < 4; i++) {
			if (x >= otherDx[i][0] && x <= otherDx[i][1] && y >= otherDy[i][0] && y <= otherDy[i][1]) {
				url += item[i];
				check = true;
				break;
			}
		}
		if (!check) {
			// Reached only when no named rectangle matched. For example, a click at (430, 570)
			// falls inside index 1, so '1' is added.
			for (int i = 0; i < 16; i++) {
				if (x >= dx[i][0] && x <= dx[i][1] && y >= dy[i][0] && y <= dy[i][1]) {
					url += table.charAt(i);
					check = true;
					break;
				}
			}
		}
		if (check) {
			try {
				// Any exception from starting the command is ignored.
				Runtime.getRuntime().exec("cmd /c start " + url);
				check = false;
			} catch (Exception exception) {
			}
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {

	}

	@Override
	public void mouseReleased(MouseEvent e) {

	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}
}
