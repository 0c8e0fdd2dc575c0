package pinyin;

import frame.Frame;

import piMaster.Master;

/**
 * <b>生成漢語拼音畫面,母視窗</b>
 * <p>
 * 練習與測驗類型由外部傳入. 產生拼音子畫面並加入此視窗, 重新開始與關閉交由 Master 處理
 */
public class PiPage extends Frame {
	private String   etype;
	private Master   master;
	
	private Pinyin   pinyin; //畫面

	/**
	 * 母視窗之建構子, 依據練習或測驗設定視窗標題並建立子畫面, 由外部傳入類型
	 * 
	 * @param etype 類型, "T" 為練習, "E" 為測驗
	 * @param master 管理此視窗的 Master
	 */
	public PiPage(final String  etype, final Master master) {
		super(800, 600);
		this.etype = etype;
		this.master = master;
		// Types other than "T" or "E" leave the title unset; a null etype throws here.
		if (etype.equals("T")) {
			setTitle("BCC16 \u5b78\u7fd2\u5de5\u5177--\u6f22\u8a9e\u62fc\u97f3\u7df4\u7fd2");
		} else if (etype.equals("E")) {
			setTitle("BCC16 \u5b78\u7fd2\u5de5\u5177--\u6f22\u8a9e\u62fc\u97f3\u8003\u8a66");
		}      
		// The panel is added before the window is shown.
		start();
        setVisible(true);
	}
	
	/**
	 * 產生拼音畫面並加入視窗
	 */
	public void start() {
    	pinyin = new Pinyin(etype, this);
    	this.getContentPane().add(pinyin);
	}
	
	/**
	 * 隱藏視窗, 交由 Master 重新啟動
	 */
	public void restart() {
		// Hidden before Master receives this window.
		this.setVisible(false);
		master.restart(this);
	}
	
	/**
	 * 隱藏視窗, 交由 Master 關閉
	 */
	public void close() {
		this.setVisible(false);
		master.close(this);
	}
}
