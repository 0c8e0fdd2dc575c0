/*
 * An applet quiz that shows ten random Zhuyin syllables and asks the user to type each one's Hanyu
 * Pinyin spelling. The pining and zhuing arrays are parallel, so one index picks a syllable in
 * both systems. start draws distinct indices and builds one row per question, and actionPerformed
 * grades each answer or sends the final score. init must run before start, because start fills
 * panel[0], which init creates. Score, per-question penalties and start time are instance state
 * shared by these methods.
 */
package pinyin;

import java.applet.Applet;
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
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Random;

public class Ex
	extends Applet
	implements ActionListener
{
	/**
	 * Number of questions; it sizes every per-question array and the grid rows.
	 */
	public byte total;
	/**
	 * Running total; each question adds at most 10, so ten questions stay within a byte.
	 */
	public byte score;
	// number of wrong attempts per question (at most 5), each costs 2 points
	public byte[] flag;
	/**
	 * Indices into pining and zhuing, one per question, kept distinct by start.
	 */
	public int[] question;
	String user,etype;
	// answers with two accepted spellings are separated by '|'
	public String[] pining =
	{	"beng","ban","ba","bai","bang","bo","bu","bao","bei","ben",
		"bi","bie","bing","bian","biao","bin","pou","peng","pan","pa",
		"pai","pang","po","pu","pao","pei","pen","pi","pie","ping",
		"pian","piao","pin","mou","meng","man","ma","mai","mang","mo",
		"mu","mao","mei","men","mi","mie","miu","ming","mian","miao",
		"min","fou","feng","fan","fa","fang","fo","fu","fei","fen",
		"dou","deng","dan","da","dai","dang","du","dong","duan","duo",
		"dui","dun","de","dao","dei","di","die","ding","diu","dian",
		"diang","diao","tou","teng","tan","ta","tai","tang","tu","tong",
		"tuan","tuo","tui","tun","te","tao","ti","tie","ting","tian",
		"tiao","nou","nan","na","nai","nang","nu","nong","nuan","nuo",
		"nui","ne","nao","nu|nv","nue|nve","nei","nen","ni","nie","niu",
		"ning","nian","nia","niang","niao","nin","lou","leng","lan","la",
		"lai","lang","lu","long","luan","luo","lun","le","lao","lu|lv",
		"lue|lve","lei","li","lie","liu","ling","lian","lia","liang","liao",
		"lin","gou","geng","gan","ga","gai","gang","gu","gong","guan",
		"gua","guai","guang","guo","gui","gun","ge","gao","gei","gen",
		"kou","keng","kan","ka","kai","kang","ku","kong","kuan","kua",
		"kuai","kuang","kuo","kui","kun","ke","kao","ken","hou","heng",
		"han","ha","hai","hang","hu","hong","huan","hua","huai","huang",
		"huo","hui","hun","he","hao","hei","hen","jv|ju","jve|jue","jiong",
		"jvan|juan","jvn|jun","ji","jie","jiu","jing","jian","jia","jiang","jiao",
		"jin","qv|qu","qve|que","qiong","qvan|quan","qvn|qun","qi","qie","qiu","qing",
		"qian","qia","qiang","qiao","qin","xv|xu","xve|xue","xiong","xvan|xuan","xvn|xun",
		"xi","xie","xiu","xing","xian","xia","xiang","xiao","xin","zhi",
		"zhou","zheng","zhan","zha","zhai","zhang","zhu","zhong","zhuan",
		"zhua","zhuai","zhuang","zhuo","zhui","zhun","zhe","zhao","zhei","zhen",
		"chi","chou","cheng","chan","cha","chai","chang","chu","chong","chuan",
		"chua","chuai","chuang","chuo","chui","chun","che","chao","chen","shi",
		"shou","sheng","shan","sha","shai","shang","shu","shuan","shua","shuai",
		"shuang","shuo","shui","shun","she","shao","shei","shen","ri","rou",
		"reng","ran","rang","ru","rong","ruan","ruo","rui","run","re",
		"rao","ren","zi","zou","zeng","zan","za","zai","zang","zu",
		"zong","zuan","zuo","zui","zun","ze","zao","zei","zen","ci",
		"cou","ceng","can","ca","cai","cang","cu","cong","cuan","cuo",
		"cui","cun","ce","cao","cen","si","sou","seng","san","sa",
		"sai","sang","su","song","suan","suo","sui","sun","se","sao",
		"sen","yi","ye","you","ying","yan","ya","yai","yang","yo",
		"yao","yin","wu","weng","wan","wa","wai","wang","wo","wei",
		"wen","yu","yue","yong","yuan","yun","a","o","e","ai",
		"ao","ou","an","en","ang","er"
	};
	public String[] zhuing =
	{	"ㄅㄥ","ㄅㄢ","ㄅㄚ","ㄅㄞ","ㄅㄤ","ㄅㄛ","ㄅㄨ","ㄅㄠ","ㄅㄟ","ㄅㄣ",
		"ㄅ一","ㄅ一ㄝ","ㄅ一ㄥ","ㄅ一ㄢ","ㄅ一ㄠ","ㄅ一ㄣ","ㄆㄡ","ㄆㄥ","ㄆㄢ","ㄆㄚ",
		"ㄆㄞ","ㄆㄤ","ㄆㄛ","ㄆㄨ","ㄆㄠ","ㄆㄟ","ㄆㄣ","ㄆ一","ㄆ一ㄝ","ㄆ一ㄥ",
		"ㄆ一ㄢ","ㄆ一ㄠ","ㄆ一ㄣ","ㄇㄡ","ㄇㄥ","ㄇㄢ","ㄇㄚ","ㄇㄞ","ㄇㄤ","ㄇㄛ",
		"ㄇㄨ","ㄇㄠ","ㄇㄟ","ㄇㄣ","ㄇ一","ㄇ一ㄝ","ㄇ一ㄡ","ㄇ一ㄥ","ㄇ一ㄢ","ㄇ一ㄠ",
		"ㄇ一ㄣ","ㄈㄡ","ㄈㄥ","ㄈㄢ","ㄈㄚ","ㄈㄤ","ㄈㄛ","ㄈㄨ","ㄈㄟ","ㄈㄣ",
		"ㄉㄡ","ㄉㄥ","ㄉㄢ","ㄉㄚ","ㄉㄞ","ㄉㄤ","ㄉㄨ","ㄉㄨㄥ","ㄉㄨㄢ","ㄉㄨㄛ",
		"ㄉㄨㄟ","ㄉㄨㄣ","ㄉㄜ","ㄉㄠ","ㄉㄟ","ㄉ一","ㄉ一ㄝ","ㄉ一ㄥ","ㄉ一ㄡ","ㄉ一ㄢ",
		"ㄉ一ㄤ","ㄉ一ㄠ","ㄊㄡ","ㄊㄥ","ㄊㄢ","ㄊㄚ","ㄊㄞ","ㄊㄤ","ㄊㄨ","ㄊㄨㄥ",
		"ㄊㄨㄢ","ㄊㄨㄛ","ㄊㄨㄟ","ㄊㄨㄣ","ㄊㄜ","ㄊㄠ","ㄊ一","ㄊ一ㄝ","ㄊ一ㄥ","ㄊ一ㄢ",
		"ㄊ一ㄠ","ㄋㄡ","ㄋㄢ","ㄋㄚ","ㄋㄞ","ㄋㄤ","ㄋㄨ","ㄋㄨㄥ","ㄋㄨㄢ","ㄋㄨㄛ",
		"ㄋㄨㄟ","ㄋㄜ","ㄋㄠ","ㄋㄩ","ㄋㄩㄝ","ㄋㄟ","ㄋㄣ","ㄋ一","ㄋ一ㄝ","ㄋ一ㄡ",
		"ㄋ一ㄥ","ㄋ一ㄢ","ㄋ一ㄚ","ㄋ一ㄤ","ㄋ一ㄠ","ㄋ一ㄣ","ㄌㄡ","ㄌㄥ","ㄌㄢ","ㄌㄚ",
		"ㄌㄞ","ㄌㄤ","ㄌㄨ","ㄌㄨㄥ","ㄌㄨㄢ","ㄌㄨㄛ","ㄌㄨㄣ","ㄌㄜ","ㄌㄠ","ㄌㄩ",
		"ㄌㄩㄝ","ㄌㄟ","ㄌ一","ㄌ一ㄝ","ㄌ一ㄡ","ㄌ一ㄥ","ㄌ一ㄢ","ㄌ一ㄚ","ㄌ一ㄤ","ㄌ一ㄠ",
		"ㄌ一ㄣ","ㄍㄡ","ㄍㄥ","ㄍㄢ","ㄍㄚ","ㄍㄞ","ㄍㄤ","ㄍㄨ","ㄍㄨㄥ","ㄍㄨㄢ",
		"ㄍㄨㄚ","ㄍㄨㄞ","ㄍㄨㄤ","ㄍㄨㄛ","ㄍㄨㄟ","ㄍㄨㄣ","ㄍㄜ","ㄍㄠ","ㄍㄟ","ㄍㄣ",
		"ㄎㄡ","ㄎㄥ","ㄎㄢ","ㄎㄚ","ㄎㄞ","ㄎㄤ","ㄎㄨ","ㄎㄨㄥ","ㄎㄨㄢ","ㄎㄨㄚ",
		"ㄎㄨㄞ","ㄎㄨㄤ","ㄎㄨㄛ","ㄎㄨㄟ","ㄎㄨㄣ","ㄎㄜ","ㄎㄠ","ㄎㄣ","ㄏㄡ","ㄏㄥ",
		"ㄏㄢ","ㄏㄚ","ㄏㄞ","ㄏㄤ","ㄏㄨ","ㄏㄨㄥ","ㄏㄨㄢ","ㄏㄨㄚ","ㄏㄨㄞ","ㄏㄨㄤ",
		"ㄏㄨㄛ","ㄏㄨㄟ","ㄏㄨㄣ","ㄏㄜ","ㄏㄠ","ㄏㄟ","ㄏㄣ","ㄐㄩ","ㄐㄩㄝ","ㄐㄩㄥ",
		"ㄐㄩㄢ","ㄐㄩㄣ","ㄐ一","ㄐ一ㄝ","ㄐ一ㄡ","ㄐ一ㄥ","ㄐ一ㄢ","ㄐ一ㄚ","ㄐ一ㄤ","ㄐ一ㄠ",
		"ㄐ一ㄣ","ㄑㄩ","ㄑㄩㄝ","ㄑㄩㄥ","ㄑㄩㄢ","ㄑㄩㄣ","ㄑ一","ㄑ一ㄝ","ㄑ一ㄡ","ㄑ一ㄥ",
		"ㄑ一ㄢ","ㄑ一ㄚ","ㄑ一ㄤ","ㄑ一ㄠ","ㄑ一ㄣ","ㄒㄩ","ㄒㄩㄝ","ㄒㄩㄥ","ㄒㄩㄢ","ㄒㄩㄣ",
		"ㄒ一","ㄒ一ㄝ","ㄒ一ㄡ","ㄒ一ㄥ","ㄒ一ㄢ","ㄒ一ㄚ","ㄒ一ㄤ","ㄒ一ㄠ","ㄒ一ㄣ","ㄓ",
		"ㄓㄡ","ㄓㄥ","ㄓㄢ","ㄓㄚ","ㄓㄞ","ㄓㄤ","ㄓㄨ","ㄓㄨㄥ","ㄓㄨㄢ","ㄓㄨㄚ",
		"ㄓㄨㄞ","ㄓㄨㄤ","ㄓㄨㄛ","ㄓㄨㄟ","ㄓㄨㄣ","ㄓㄜ","ㄓㄠ","ㄓㄟ","ㄓㄣ","ㄔ",
		"ㄔㄡ","ㄔㄥ","ㄔㄢ","ㄔㄚ","ㄔㄞ","ㄔㄤ","ㄔㄨ","ㄔㄨㄥ","ㄔㄨㄢ","ㄔㄨㄚ",
		"ㄔㄨㄞ","ㄔㄨㄤ","ㄔㄨㄛ","ㄔㄨㄟ","ㄔㄨㄣ","ㄔㄜ","ㄔㄠ","ㄔㄣ","ㄕ","ㄕㄡ",
		"ㄕㄥ","ㄕㄢ","ㄕㄚ","ㄕㄞ","ㄕㄤ","ㄕㄨ","ㄕㄨㄢ","ㄕㄨㄚ","ㄕㄨㄞ","ㄕㄨㄤ",
		"ㄕㄨㄛ","ㄕㄨㄟ","ㄕㄨㄣ","ㄕㄜ","ㄕㄠ","ㄕㄟ","ㄕㄣ","ㄖ","ㄖㄡ","ㄖㄥ",
		"ㄖㄢ","ㄖㄤ","ㄖㄨ","ㄖㄨㄥ","ㄖㄨㄢ","ㄖㄨㄛ","ㄖㄨㄟ","ㄖㄨㄣ","ㄖㄜ","ㄖㄠ",
		"ㄖㄣ","ㄗ","ㄗㄡ","ㄗㄥ","ㄗㄢ","ㄗㄚ","ㄗㄞ","ㄗㄤ","ㄗㄨ","ㄗㄨㄥ",
		"ㄗㄨㄢ","ㄗㄨㄛ","ㄗㄨㄟ","ㄗㄨㄣ","ㄗㄜ","ㄗㄠ","ㄗㄟ","ㄗㄣ","ㄘ","ㄘㄡ",
		"ㄘㄥ","ㄘㄢ","ㄘㄚ","ㄘㄞ","ㄘㄤ","ㄘㄨ","ㄘㄨㄥ","ㄘㄨㄢ","ㄘㄨㄛ","ㄘㄨㄟ",
		"ㄘㄨㄣ","ㄘㄜ","ㄘㄠ","ㄘㄣ","ㄙ","ㄙㄡ","ㄙㄥ","ㄙㄢ","ㄙㄚ","ㄙㄞ",
		"ㄙㄤ","ㄙㄨ","ㄙㄨㄥ","ㄙㄨㄢ","ㄙㄨㄛ","ㄙㄨㄟ","ㄙㄨㄣ","ㄙㄜ","ㄙㄠ","ㄙㄣ",
		"一","一ㄝ","一ㄡ","一ㄥ","一ㄢ","一ㄚ","一ㄞ","一ㄤ","一ㄛ","一ㄠ",
		"一ㄣ","ㄨ","ㄨㄥ","ㄨㄢ","ㄨㄚ","ㄨㄞ","ㄨㄤ","ㄨㄛ","ㄨㄟ","ㄨㄣ",
		"ㄩ","ㄩㄝ","ㄩㄥ","ㄩㄢ","ㄩㄣ","ㄚ","ㄛ","ㄜ","ㄞ","ㄠ",
		"ㄡ","ㄢ","ㄣ","ㄤ","ㄦ"
	};
	/**
	 * input, check and question share one index: input[i] and check[i] belong to question[i].
	 */
	TextField[] input;
	Button[] check;
	Button record;
	/**
	 * Row 0 is the header, rows 1 to total hold the questions, and the last row holds the record
	 * button and message.
	 */
	Panel[] panel;
	Label scoreValue,message;
	Random seed ;
	/**
	 * start_time is 0 until start has built the page; end_time ends up holding elapsed seconds.
	 */
	long start_time,end_time;
	public Ex()
	{	total=10; score=0;
		flag=new byte[total];
		question=new int[total];
		input=new TextField[total];
		check=new Button[total];
		record=new Button();
		panel=new Panel[total+2];
		scoreValue=new Label();
		// Set now but shown only after recording, when the failure path may have replaced it.
		message=new Label("成績登記完畢");
		start_time=0;end_time=0;
	}

	/**
	 * Grades one question when its check button is clicked, or reports the score when record is
	 * clicked.
	 */
	public void actionPerformed(ActionEvent event)
	{	byte index=0;
		int start=0;
		if (event.getSource()==check[1])	index=1;
		if (event.getSource()==check[2])	index=2;
		if (event.getSource()==check[3])	index=3;
		if (event.getSource()==check[4])	index=4;
		if (event.getSource()==check[5])	index=5;
		if (event.getSource()==check[6])	index=6;
		if (event.getSource()==check[7])	index=7;
		if (event.getSource()==check[8])	index=8;
		if (event.getSource()==check[9])	index=9;
		if (event.getSource()==record)		index=10;
		if (index<10)
		{	String keyin=input[index].getText();
			keyin=keyin.trim();
			boolean hasAlt=false;
			// indexOf gives -1 when there is no '|', so only two-spelling answers set hasAlt.
			start=pining[question[index]].indexOf('|');
			if (start>0) hasAlt=true;
			if (hasAlt)
			{	String ans1=pining[question[index]].substring(0,start);
				String ans2=pining[question[index]].substring(start+1,pining[question[index]].length());
				if (keyin.equalsIgnoreCase(ans1)||keyin.equalsIgnoreCase(ans2))
				{	input[index].setText(keyin); check[index].setVisible(false);
					// Each wrong try costs 2 points: two misses then a right answer add 10-2*2 =
					// 6, and five or more misses add 0.
					score+=10-flag[index]*2;
					scoreValue.setText(""+score);
				}
				else
				{	if (flag[index]<5) flag[index]++;
					// The wrong text is replaced by this notice, so the user must clear it before
					// retrying.
					input[index].setText("答案錯誤");
				}
			}
			else
			{	if (keyin.equalsIgnoreCase(pining[question[index]]))
				{	input[index].setText(keyin); check[index].setVisible(false);
					score+=10-flag[index]*2;
					scoreValue.setText(""+score);
				}
				else
				{	if (flag[index]<5) flag[index]++;
					input[index].setText("答案錯誤");
				}
			}
		}
		else
		{	end_time=System.currentTimeMillis()-start_time;
			// Integer division drops the fraction: 93,500 ms becomes 93 s.
			end_time=end_time/1000;

			try
			{       Socket s=new Socket("scores.example",80);
				PrintWriter out=new PrintWriter(s.getOutputStream());
				out.print("GET /bin/T22.php?user="+encodeParam(user)+"&type="+encodeParam(etype)+
					"&score="+score+"&time="+end_time+"\n\n");
				out.flush();
				s.close();
			}			
    			catch(Exception ex) { message.setText("成績登記失敗");}
			
			// Removing the button stops the score from being sent twice.
			panel[total+1].remove(record);
			// The message starts blue on the blue panel and so is unseen; yellow reveals whichever
			// text it now holds.
			message.setForeground(Color.yellow);
		}
		repaint();
	}

	/**
	 * String.valueOf turns a missing (null) parameter into the text "null" before encoding, using
	 * the platform's default charset.
	 */
	private static String encodeParam(String value) throws UnsupportedEncodingException
	{	return URLEncoder.encode(String.valueOf(value), Charset.defaultCharset().name());
	}

	/**
	 * Reads the applet parameters and sets up a grid with one row per question plus the header and
	 * record rows.
	 */
	public void init()
	{	user=getParameter("user");
		etype=getParameter("etype");
		setLayout(new GridLayout(total+2,1,0,5));
		panel[0]=new Panel();
		panel[0].setLayout(new FlowLayout(FlowLayout.LEFT));
	}

	public void start()
	{	if (start_time!=0) return;	// a page returned to keeps its questions and score
		seed=new Random();
		for (byte i=0;i<total;i++)
		{	boolean duplicate=false;
			do
			{	question[i]=Math.abs(seed.nextInt()%pining.length);
				duplicate=false;
				// Redraws whenever the new index repeats an earlier one, so the ten questions are
				// distinct.
				for (byte j=0;j<i;j++)
				if (question[j]==question[i]) duplicate=true;
			}
			while(duplicate);
		}
		Color bgcolor=new Color(204,255,204);
		setBackground(bgcolor);
		Label scoreCaption=new Label("得 分 ：");
		scoreValue.setText(" 0 ");
		Label author=new Label("XYZ00 Copyright(C) 2000       程式更新：2015.10.09   ");
		scoreCaption.setFont(new Font("Courier",Font.PLAIN,20));
		scoreValue.setFont(new Font("Courier",Font.PLAIN,24));
		author.setFont(new Font("Courier",Font.PLAIN,20));
		panel[0].setBackground(Color.blue);
		panel[0].setForeground(Color.yellow);
		scoreValue.setForeground(Color.cyan);
		panel[0].add(author);
		panel[0].add(scoreCaption);
		panel[0].add(scoreValue);
		add(panel[0]);
		for (byte k=1;k<total+1;k++)
		{	panel[k]=new Panel();
			// Seven columns for the seven components added below.
			panel[k].setLayout(new GridLayout(1,7,20,0));
			// Numbers below 10 get extra spaces so the labels line up with "第 10 題".
			if (k<10)	panel[k].add(new Label("第  "+k+"  題："));
			else	panel[k].add(new Label("第 "+k+" 題："));
			panel[k].add(new Label("注 音"));
			// Row k shows question k-1, since rows start at 1 after the header.
			Label zhu=new Label(zhuing[question[k-1]]);
				zhu.setForeground(Color.blue);
				panel[k].add(zhu);
			Label arrow=new Label("→");
				arrow.setFont(new Font("Courier",Font.PLAIN,24));
				arrow.setForeground(Color.red);
				panel[k].add(arrow);
			panel[k].add(new Label("漢語拼音"));
				input[k-1]=new TextField("",5);
				panel[k].add(input[k-1]);
			check[k-1]=new Button("比對答案");
				check[k-1].addActionListener(this);
				panel[k].add(check[k-1]);
				panel[k].setFont(new Font("Courier",Font.PLAIN,18));
				add(panel[k]);
		}
		panel[total+1]=new Panel();
		panel[total+1].setLayout(new FlowLayout(FlowLayout.LEFT));
		panel[total+1].setBackground(Color.blue);
		// This replaces the button made in the constructor; the new one is the one actionPerformed
		// compares against.
		record=new Button("登 記 成 績");
			record.setFont(new Font("新細明體",Font.PLAIN,18));
			record.addActionListener(this);
		panel[total+1].add(record);
		message.setFont(new Font("新細明體",Font.PLAIN,20));
		message.setForeground(Color.blue);
		panel[total+1].add(message);
		add(panel[total+1]);
		// Set last, so the time spent building the page is not counted and the start guard only
		// applies once the page is complete.
		start_time=System.currentTimeMillis();
	}
}
