/*
 * Groups one 80-pixel typing row with absolute layout: error markers, target text and typed echo
 * stacked at y 10, 30 and 50. Row n starts at y n*80+5, so row 2 starts at 165.
 */
package line;

import javax.swing.JPanel;

public class Line extends JPanel {
	private ErrorLine errorLine;
	private StoryLine storyLine;
	private EchoLine echoLine;
	private int lineNum;

	public Line(int lineNum) {
		this.lineNum = lineNum;
		setBounds(0, lineNum * 80 + 5, 620, 80);
		setOpaque(false);
		setLayout(null);

		errorLine = new ErrorLine();
		storyLine = new StoryLine();
		echoLine = new EchoLine();

		add(errorLine);
		add(storyLine);
		add(echoLine);
	}

	public ErrorLine getErrorLine() {
		return errorLine;
	}

	public StoryLine getStoryLine() {
		return storyLine;
	}

	public EchoLine getEchoLine() {
		return echoLine;
	}
}
