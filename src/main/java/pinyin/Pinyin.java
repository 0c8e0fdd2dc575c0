/*
 * Runs a ten-question quiz panel that shows randomly drawn Zhuyin spellings and checks the Pinyin
 * the user types for each one. The constructor picks distinct indices into the two parallel
 * spelling tables, builds a title row, one row per question and a bottom button row, and then
 * starts the clock. Every button routes to actionPerformed. It either grades one row, sends the
 * score and elapsed seconds through DataTrans, or hands closing and restarting to pPage. The
 * score, the per-row miss counts and the start time are state that grading and sending share.
 */
package pinyin;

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

public class Pinyin extends JPanel implements ActionListener { 
                    
/**
 * Accepted Pinyin answers. An entry with a bar holds two accepted spellings, such as "lu|lv", and
 * actionPerformed splits it at the bar. The code reads this table and zhuing with the same index,
 * so an entry must keep the position of its Zhuyin counterpart.
 */
public String[] pining = {  
"beng",     "ban",      "ba",       "bai",      "bang",     "bo",
"bu",       "bao",      "bei",      "ben",      
"bi",       "bie",      "bing",     "bian",     "biao",     "bin",
"pou",      "peng",     "pan",      "pa",       "pai",      "pang",
"po",       "pu",       "pao",      "pei",      "pen",      "pi",
"pie",      "ping",     "pian",     "piao",     "pin",      "mou",
"meng",     "man",      "ma",       "mai",      "mang",     "mo",
"mu",       "mao",      "mei",      "men",      "mi",       "mie",
"miu",      "ming",     "mian",     "miao",     "min",      "fou",
"feng",     "fan",      "fa",       "fang",     "fo",       "fu",
"fei",      "fen",      "dou",      "deng",     "dan",      "da",
"dai",      "dang",     "du",       "dong",     "duan",     "duo",
"dui",      "dun",      "de",       "dao",      "dei",      "di",
"die",      "ding",     "diu",      "dian",     "diang",    "diao",
"tou",      "teng",     "tan",      "ta",       "tai",      "tang",
"tu",       "tong",     "tuan",     "tuo",      "tui",      "tun",
"te",       "tao",      "ti",       "tie",      "ting",     "tian",
"tiao",     "nou",      "nan",      "na",       "nai",      "nang",     
"nu",       "nong",     "nuan",     "nuo",      "nui",      "ne",
"nao",      "nu|nv",    "nue|nve",  "nei",      "nen",      "ni",
"nie",      "niu",      "ning",     "nian",     "nia",      "niang",
"niao",     "nin",      "lou",      "leng",     "lan",      "la",
"lai",      "lang",     "lu",       "long",     "luan",     "luo",
"lun",      "le",       "lao",      "lu|lv",    "lue|lve",  "lei",      
"li",       "lie",      "liu",      "ling",     "lian",     "lia",      
"liang",    "liao",     "lin",      "gou",      "geng",     "gan",      
"ga",       "gai",      "gang",     "gu",       "gong",     "guan",
"gua",      "guai",     "guang",    "guo",      "gui",      "gun",
"ge",       "gao",      "gei",      "gen",      "kou",      "keng",
"kan",      "ka",       "kai",      "kang",     "ku",       "kong",
"kuan",     "kua",      "kuai",     "kuang",    "kuo",      "kui",
"kun",      "ke",       "kao",      "ken",      "hou",      "heng",
"han",      "ha",       "hai",      "hang",     "hu",       "hong",
"huan",     "hua",      "huai",     "huang",    "huo",      "hui",
"hun",      "he",       "hao",      "hei",      "hen",      
"jv|ju",    "jve|jue",  "jiong",    "jvan|juan","jvn|jun",  "ji",
"jie",      "jiu",      "jing",     "jian",     "jia",      "jiang",
"jiao",     "jin",      "qv|qu",    "qve|que",  "qiong",    "qvan|quan",
"qvn|qun",  "qi",       "qie",      "qiu",      "qing",     "qian",
"qia",      "qiang",    "qiao",     "qin",      "xv|xu",    "xve|xue",
"xiong",    "xvan|xuan","xvn|xun",  "xi",       "xie",      "xiu",
"xing",     "xian",     "xia",      "xiang",    "xiao",     "xin",
"zhi",      "zhou",     "zheng",    "zhan",     "zha",      "zhai",
"zhang",    "zhu",      "zhong",    "zhuan",    "zhua",     "zhuai",
"zhuang",   "zhuo",     "zhui",     "zhun",     "zhe",      "zhao",
"zhei",     "zhen",     "chi",      "chou",     "cheng",    "chan",
"cha",      "chai",     "chang",    "chu",      "chong",    "chuan",
"chua",     "chuai",    "chuang",   "chuo",     "chui",     "chun",
"che",      "chao",     "chen",     "shi",      "shou",     "sheng",
"shan",     "sha",      "shai",     "shang",    "shu",      "shuan",
"shua",     "shuai",    "shuang",   "shuo",     "shui",     "shun",
"she",      "shao",     "shei",     "shen",     "ri",       "rou",
"reng",     "ran",      "rang",     "ru",       "rong",     "ruan",
"ruo",      "rui",      "run",      "re",       "rao",      "ren",
"zi",       "zou",      "zeng",     "zan",      "za",       "zai",
"zang",     "zu",       "zong",     "zuan",     "zuo",      "zui",
"zun",      "ze",       "zao",      "zei",      "zen",      "ci",
"cou",      "ceng",     "can",      "ca",       "cai",      "cang",
"cu",       "cong",     "cuan",     "cuo",      "cui",      "cun",
"ce",       "cao",      "cen",      "si",       "sou",      "seng",
"san",      "sa",       "sai",      "sang",     "su",       "song",
"suan",     "suo",      "sui",      "sun",      "se",       "sao",
"sen",      "yi",       "ye",       "you",      "ying",     "yan",
"ya",       "yai",      "yang",     "yo",       "yao",      "yin",
"wu",       "weng",     "wan",      "wa",       "wai",      "wang",      
"wo",       "wei",      "wen",      "yu",       "yue",      "yong",     
"yuan",     "yun",      "a",        "o",        "e",        "ai",
"ao",       "ou",       "an",       "en",       "ang",      "er" }; 

/**
 * Zhuyin prompts shown on screen. Entry k is the prompt whose answer is pining[k], so entries can
 * only be added or moved in step with pining.
 */
public String[] zhuing = {  
"ㄅㄥ",    "ㄅㄢ",     "ㄅㄚ",     "ㄅㄞ",     "ㄅㄤ",   
"ㄅㄛ",     "ㄅㄨ",     "ㄅㄠ",     "ㄅㄟ",     "ㄅㄣ",
"ㄅ一",    "ㄅ一ㄝ",   "ㄅ一ㄥ",   "ㄅ一ㄢ",   "ㄅ一ㄠ",
"ㄅ一ㄣ",  
"ㄆㄡ",     "ㄆㄥ",     "ㄆㄢ",     "ㄆㄚ",     "ㄆㄞ",    
"ㄆㄤ",     "ㄆㄛ",     "ㄆㄨ",     "ㄆㄠ",     "ㄆㄟ",
"ㄆㄣ",     "ㄆ一",     "ㄆ一ㄝ",   "ㄆ一ㄥ",   "ㄆ一ㄢ",
"ㄆ一ㄠ",   "ㄆ一ㄣ",  
"ㄇㄡ",     "ㄇㄥ",     "ㄇㄢ",     "ㄇㄚ",     "ㄇㄞ",
"ㄇㄤ",     "ㄇㄛ",     "ㄇㄨ",     "ㄇㄠ",     "ㄇㄟ",
"ㄇㄣ",     "ㄇ一",     "ㄇ一ㄝ",   "ㄇ一ㄡ",   "ㄇ一ㄥ",
"ㄇ一ㄢ",   "ㄇ一ㄠ",   "ㄇ一ㄣ",  
"ㄈㄡ",     "ㄈㄥ",     "ㄈㄢ",     "ㄈㄚ",     "ㄈㄤ",
"ㄈㄛ",     "ㄈㄨ",     "ㄈㄟ",     "ㄈㄣ",  
"ㄉㄡ",     "ㄉㄥ",     "ㄉㄢ",     "ㄉㄚ",     "ㄉㄞ",
"ㄉㄤ",     "ㄉㄨ",     "ㄉㄨㄥ",   "ㄉㄨㄢ",   "ㄉㄨㄛ",
"ㄉㄨㄟ",   "ㄉㄨㄣ",   "ㄉㄜ",     "ㄉㄠ",     "ㄉㄟ",
"ㄉ一",     "ㄉ一ㄝ",   "ㄉ一ㄥ",   "ㄉ一ㄡ",   "ㄉ一ㄢ",
"ㄉ一ㄤ",   "ㄉ一ㄠ",  
"ㄊㄡ",     "ㄊㄥ",     "ㄊㄢ",     "ㄊㄚ",     "ㄊㄞ",      
"ㄊㄤ",     "ㄊㄨ",     "ㄊㄨㄥ",   "ㄊㄨㄢ",   "ㄊㄨㄛ",
"ㄊㄨㄟ",   "ㄊㄨㄣ",   "ㄊㄜ",     "ㄊㄠ",     "ㄊ一",
"ㄊ一ㄝ",   "ㄊ一ㄥ",   "ㄊ一ㄢ",   "ㄊ一ㄠ",  
"ㄋㄡ",     "ㄋㄢ",     "ㄋㄚ",     "ㄋㄞ",     "ㄋㄤ", 
"ㄋㄨ",     "ㄋㄨㄥ",   "ㄋㄨㄢ",   "ㄋㄨㄛ",    "ㄋㄨㄟ",
"ㄋㄜ",     "ㄋㄠ",     "ㄋㄩ",     "ㄋㄩㄝ",    "ㄋㄟ",
"ㄋㄣ",     "ㄋ一",     "ㄋ一ㄝ",   "ㄋ一ㄡ",    "ㄋ一ㄥ",
"ㄋ一ㄢ",   "ㄋ一ㄚ",   "ㄋ一ㄤ",   "ㄋ一ㄠ",    "ㄋ一ㄣ", 
"ㄌㄡ",     "ㄌㄥ",     "ㄌㄢ",     "ㄌㄚ",     "ㄌㄞ",
"ㄌㄤ",     "ㄌㄨ",     "ㄌㄨㄥ",   "ㄌㄨㄢ",   "ㄌㄨㄛ",
"ㄌㄨㄣ",   "ㄌㄜ",     "ㄌㄠ",     "ㄌㄩ",     "ㄌㄩㄝ",
"ㄌㄟ",     "ㄌ一",     "ㄌ一ㄝ",   "ㄌ一ㄡ",   "ㄌ一ㄥ", 
"ㄌ一ㄢ",   "ㄌ一ㄚ",   "ㄌ一ㄤ",   "ㄌ一ㄠ",   "ㄌ一ㄣ",
"ㄍㄡ",     "ㄍㄥ",     "ㄍㄢ",     "ㄍㄚ",     "ㄍㄞ",
"ㄍㄤ",     "ㄍㄨ",     "ㄍㄨㄥ",   "ㄍㄨㄢ",   "ㄍㄨㄚ",
"ㄍㄨㄞ",   "ㄍㄨㄤ",   "ㄍㄨㄛ",   "ㄍㄨㄟ",   "ㄍㄨㄣ",
"ㄍㄜ",     "ㄍㄠ",     "ㄍㄟ",     "ㄍㄣ",  
"ㄎㄡ",     "ㄎㄥ",     "ㄎㄢ",     "ㄎㄚ",     "ㄎㄞ",
"ㄎㄤ",     "ㄎㄨ",     "ㄎㄨㄥ",   "ㄎㄨㄢ",   "ㄎㄨㄚ",
"ㄎㄨㄞ",   "ㄎㄨㄤ",   "ㄎㄨㄛ",   "ㄎㄨㄟ",   "ㄎㄨㄣ",
"ㄎㄜ",     "ㄎㄠ",     "ㄎㄣ",  
"ㄏㄡ",     "ㄏㄥ",     "ㄏㄢ",     "ㄏㄚ",     "ㄏㄞ",
"ㄏㄤ",     "ㄏㄨ",     "ㄏㄨㄥ",   "ㄏㄨㄢ",   "ㄏㄨㄚ",
"ㄏㄨㄞ",   "ㄏㄨㄤ",   "ㄏㄨㄛ",   "ㄏㄨㄟ",   "ㄏㄨㄣ",
"ㄏㄜ",     "ㄏㄠ",     "ㄏㄟ",     "ㄏㄣ",     
"ㄐㄩ",     "ㄐㄩㄝ",    "ㄐㄩㄥ",  "ㄐㄩㄢ",  "ㄐㄩㄣ",
"ㄐ一",     "ㄐ一ㄝ",    "ㄐ一ㄡ",  "ㄐ一ㄥ",  "ㄐ一ㄢ",
"ㄐ一ㄚ",   "ㄐ一ㄤ",    "ㄐ一ㄠ",  "ㄐ一ㄣ",  "ㄑㄩ",
"ㄑㄩㄝ",   "ㄑㄩㄥ",   "ㄑㄩㄢ",   "ㄑㄩㄣ",  "ㄑ一",
"ㄑ一ㄝ",   "ㄑ一ㄡ",   "ㄑ一ㄥ",   "ㄑ一ㄢ",  "ㄑ一ㄚ",
"ㄑ一ㄤ",   "ㄑ一ㄠ",   "ㄑ一ㄣ",  
"ㄒㄩ",    "ㄒㄩㄝ",   "ㄒㄩㄥ",   "ㄒㄩㄢ",   "ㄒㄩㄣ", 
"ㄒ一",     "ㄒ一ㄝ",   "ㄒ一ㄡ",   "ㄒ一ㄥ",   "ㄒ一ㄢ",
"ㄒ一ㄚ",   "ㄒ一ㄤ",    "ㄒ一ㄠ", "ㄒ一ㄣ",  
"ㄓ",        "ㄓㄡ",      "ㄓㄥ",    "ㄓㄢ",     "ㄓㄚ", 
"ㄓㄞ",      "ㄓㄤ",      "ㄓㄨ",    "ㄓㄨㄥ",   "ㄓㄨㄢ",
"ㄓㄨㄚ",    "ㄓㄨㄞ",    "ㄓㄨㄤ",  "ㄓㄨㄛ",   "ㄓㄨㄟ",
"ㄓㄨㄣ",    "ㄓㄜ",      "ㄓㄠ",    "ㄓㄟ",     "ㄓㄣ",  
"ㄔ",    "ㄔㄡ",     "ㄔㄥ",    "ㄔㄢ",    "ㄔㄚ",     "ㄔㄞ",     
"ㄔㄤ",    "ㄔㄨ",     "ㄔㄨㄥ",  "ㄔㄨㄢ",   "ㄔㄨㄚ",
"ㄔㄨㄞ",  "ㄔㄨㄤ",  "ㄔㄨㄛ",     "ㄔㄨㄟ",   "ㄔㄨㄣ",
"ㄔㄜ",    "ㄔㄠ",    "ㄔㄣ",  
"ㄕ",     "ㄕㄡ",     "ㄕㄥ",     "ㄕㄢ",    "ㄕㄚ",
"ㄕㄞ",  "ㄕㄤ",     "ㄕㄨ",     "ㄕㄨㄢ",   "ㄕㄨㄚ",
"ㄕㄨㄞ",  "ㄕㄨㄤ",  "ㄕㄨㄛ",     "ㄕㄨㄟ",   "ㄕㄨㄣ",   
"ㄕㄜ",    "ㄕㄠ",    "ㄕㄟ",     "ㄕㄣ", 
"ㄖ",    "ㄖㄡ",    "ㄖㄥ", "ㄖㄢ",     "ㄖㄤ",   
"ㄖㄨ",  "ㄖㄨㄥ",  "ㄖㄨㄢ",    "ㄖㄨㄛ", "ㄖㄨㄟ",
"ㄖㄨㄣ",  "ㄖㄜ",     "ㄖㄠ",     "ㄖㄣ", 
"ㄗ",     "ㄗㄡ",     "ㄗㄥ",     "ㄗㄢ",     "ㄗㄚ",
"ㄗㄞ",   "ㄗㄤ",   "ㄗㄨ",     "ㄗㄨㄥ",   "ㄗㄨㄢ",
"ㄗㄨㄛ",   "ㄗㄨㄟ",    "ㄗㄨㄣ",   "ㄗㄜ",    "ㄗㄠ",
"ㄗㄟ",  "ㄗㄣ",    "ㄘ",     "ㄘㄡ",   "ㄘㄥ",
"ㄘㄢ",    "ㄘㄚ",     "ㄘㄞ",     "ㄘㄤ",   "ㄘㄨ",  
"ㄘㄨㄥ",   "ㄘㄨㄢ",    "ㄘㄨㄛ",   "ㄘㄨㄟ", "ㄘㄨㄣ",
"ㄘㄜ",    "ㄘㄠ",    "ㄘㄣ",  
"ㄙ",    "ㄙㄡ",  "ㄙㄥ",     "ㄙㄢ", "ㄙㄚ",
"ㄙㄞ",  "ㄙㄤ",  "ㄙㄨ",     "ㄙㄨㄥ",  "ㄙㄨㄢ",
"ㄙㄨㄛ",  "ㄙㄨㄟ",     "ㄙㄨㄣ",  "ㄙㄜ",    "ㄙㄠ",  
"ㄙㄣ",  
"一",   "一ㄝ",   "一ㄡ",   "一ㄥ",   "一ㄢ", 
"一ㄚ",     "一ㄞ",  "一ㄤ",   "一ㄛ",   "一ㄠ",
"一ㄣ",     "ㄨ",  "ㄨㄥ",   "ㄨㄢ",   "ㄨㄚ",
"ㄨㄞ",   "ㄨㄤ",  "ㄨㄛ",   "ㄨㄟ",  "ㄨㄣ",  
"ㄩ",     "ㄩㄝ",     "ㄩㄥ",   "ㄩㄢ",  "ㄩㄣ",  
"ㄚ",    "ㄛ",    "ㄜ",    "ㄞ",     "ㄠ", 
"ㄡ",    "ㄢ",  "ㄣ",  "ㄤ",  "ㄦ",
}; 

/**
 * Owner of this panel; the close and restart buttons hand control to it.
 */
private PiPage pPage;                    
/**
 * Exam type passed in by the caller and sent unchanged as the type field of the grade.
 */
private String etype;

// 單字猜音遊戲------------------------------------
private int score=0;                    
/**
 * Top row holding the fixed caption and the running score.
 */
private Panel titlePanel;               
/**
 * Shows the score, refreshed after every correct answer.
 */
private Label scoreLab;
/**
 * Set when the constructor finishes building the panel, so the timing covers the whole quiz up to
 * the record click.
 */
private long startTime=0;
/**
 * Elapsed quiz time in whole seconds, filled in by sendGrade.
 */
private long timeLen=0;


/**
 * Number of questions; it also sizes every per-question array below and the grid row count.
 */
private int amount=10;
/**
 * One row per question; element i belongs to question i in every parallel array.
 */
private Panel[] topicPanel=new Panel[amount];   
/**
 * Indices into pining and zhuing, all distinct, chosen by generateTopics.
 */
public int[] question=new int[amount];
/**
 * Wrong tries per question, capped at 5 so that the award 10 minus twice this value never drops
 * below 0.
 */
private int[] misses=new int[amount];
/**
 * Answer boxes; a correct answer is locked in place and a wrong one is replaced by the error text.
 */
private TextField[] input=new TextField[amount];
/**
 * Grading buttons; actionPerformed finds the question number by matching the event source against
 * this array.
 */
private Button[] check=new Button[amount]; 
private Panel btnPanel;
private Button record;
private Label message;
private Button close;
private Button restart;
/**
 * Built without a label and kept hidden.
 */
private JButton update=new JButton();

/**
 * The order matters: topics must exist before draw reads zhuing[question[i]], and the clock starts
 * only once the panel is built.
 */
public Pinyin(String etype,PiPage pPage) {
	this.etype=etype;
	this.pPage=pPage;
	generateTopics();
	draw();
	startTime=System.currentTimeMillis();
	}

/**
 * Fills question with amount distinct random indices by redrawing on a clash. This needs amount to
 * be no larger than pining.length, or the retry loop can never finish.
 */
private void generateTopics() {           
	// pick amount distinct question indices
	Random random=new Random();
	for (int i=0; i<amount; i++) {
		// The drawn index reads both pining and zhuing, which have the same length.
		do { question[i]=random.nextInt(pining.length);
			 boolean repeat=false;
			 for (int j=0; j<i; j++) {
				 if (question[j]==question[i]) repeat=true;
			 }
		     // Keeps the candidate only when no earlier question uses it; otherwise it draws
		     // again.
		     if (repeat==false) break;
		} while (true);	
	}
}

/**
 * Builds the three parts in the order the grid fills them: the title row, the question rows, and
 * the button row.
 */
private void draw() {
	Color bgcolor=new Color(204,255,204);
	setBackground(bgcolor);
	// Sets amount+2 rows (12 for ten questions): title, questions, buttons. A column count of 0
	// lets the grid size columns from the rows, and 6 is the vertical gap.
	setLayout(new GridLayout(amount+2,0,0,6));
	
	// draw title panel
	titlePanel=new Panel();
	Label text=new Label("得分：");
	text.setFont(new Font("Courier",Font.PLAIN,20));
	scoreLab=new Label(); 
	// Initial score text; the first correct answer replaces it with the plain number.
	scoreLab.setText("  0");
	scoreLab.setFont(new Font("Courier",Font.PLAIN,24));
	scoreLab.setForeground(Color.cyan);
	Label author=new Label("BCC16 Copyright(C) 2000       " +
			"程式更新：2015.10.09   ");
	author.setFont(new Font("Courier",Font.PLAIN,20));
	titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	titlePanel.setBackground(Color.blue);
	titlePanel.setForeground(Color.yellow);
	titlePanel.add(author);
	titlePanel.add(text);
	titlePanel.add(scoreLab);
	add(titlePanel);
	
	// draw topic panels
	for (int i=0; i<amount; i++) {
		topicPanel[i]=new Panel();
		// Exactly seven components are added below, so each fills one cell of this 1 by 7 grid.
		topicPanel[i].setLayout(new GridLayout(1,7,20,0));
		// %2d pads the question number to two characters, so question 1 and question 10 line up.
		String number=String.format("第 %2d 題", i+1);
		topicPanel[i].add(new Label(number));
		topicPanel[i].add(new Label("注 音"));
		// Shows the Zhuyin prompt for this row's randomly chosen index.
		Label zhu=new Label(zhuing[question[i]]);
		zhu.setForeground(Color.blue); 
		topicPanel[i].add(zhu);
		Label arrow=new Label("→");
		arrow.setFont(new Font("Courier",Font.PLAIN,24));
		arrow.setForeground(Color.red);
		topicPanel[i].add(arrow);
		topicPanel[i].add(new Label("漢語拼音"));
		// The action listener is attached to the check button, not to this field, so pressing
		// Enter here does not grade.
		input[i]=new TextField("",5);
		topicPanel[i].add(input[i]);
		check[i]=new Button("比對答案");
		check[i].addActionListener(this);
		topicPanel[i].add(check[i]);
		topicPanel[i].setFont(new Font("Courier",Font.PLAIN,18));
		add(topicPanel[i]);
	}
	
	// draw ending panel
	btnPanel=new Panel();
	btnPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	btnPanel.setBackground(Color.blue); 
	btnPanel.setForeground(Color.black);
	record=new Button("登記成績");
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
	// These controls stay hidden until a grade has been recorded.
	close.setVisible(false);
	restart.setVisible(false);
	update.setVisible(false);
	}



/**
 * Measures the elapsed time, then sends the exam code, status, user, type, score and time as
 * name=value fields. It connects, opens output, writes and finishes in that sequence. Any
 * exception propagates to actionPerformed, which reports failure.
 */
private void sendGrade() throws Exception {
	//結束作答,結束計時,並將成績及作答時間集合後寄回資料庫
	timeLen=System.currentTimeMillis()-startTime;
	// Integer division truncates; for example, 83500 ms becomes 83 seconds.
	timeLen=timeLen/1000;
	DataTrans dataTrans=new DataTrans("tSumURL");
	dataTrans.connect();
	dataTrans.openOut();
	dataTrans.write("&examCode=T22");
    dataTrans.write("&status=W");
    dataTrans.write("&user="+Base.user);
    dataTrans.write("&type="+etype);
    dataTrans.write("&score="+score);
    dataTrans.write("&time="+timeLen);
    dataTrans.closeOut();
    dataTrans.POSTfinishOut();
}

@Override
public void actionPerformed(ActionEvent e) {
    // Maps the source to a code: 0 to 9 for a check button, 10 for record, 11 for close and 12 for
    // restart.
    int index=-1;
    // Scans ten check buttons, matching the value of amount.
    for (int i=0; i<10; i++) {
    if (e.getSource()==check[i]) {index=i; break;}
    }
    if (e.getSource()==record) index=10;
    else if (e.getSource()==close) index=11;
    else if (e.getSource()==restart) index=12;
	// Will hold the position of the bar in the answer entry; indexOf gives -1 when there is none.
	int start=0;
	if (index<10) { String keyin=input[index].getText();//比較現音
		// Surrounding spaces are dropped, and the comparisons below ignore case, so " NV " matches
		// nv.
		keyin=keyin.trim();
		boolean hasAlt=false;
		start=pining[question[index]].indexOf('|');
		// A bar at position 0 would leave the first spelling empty, so only a positive position
		// counts as two spellings.
		if (start>0) hasAlt=true;
		// For "nu|nv", start is 2, so ans1 is "nu" (chars 0 to 1) and ans2 is "nv" (chars 3 to the
		// end).
		if (hasAlt) { String ans1=pining[question[index]].substring(0,start);
		                 String ans2=pining[question[index]].substring(start+1,pining[question[index]].length());
		                 if (keyin.equalsIgnoreCase(ans1) ||
		                 keyin.equalsIgnoreCase(ans2)) {
		                	 // A correct answer locks the box and hides its button, so a question
		                	 // can score only once.
		                	 input[index].setText(keyin);
		                	 input[index].setEditable(false);
		                	 check[index].setVisible(false);
		                	 // The award falls by 2 per earlier miss. For example, two wrong tries
		                	 // and then a right one give 10 - 2*2 = 6.
		                	 score+=10-misses[index]*2;
		                	 scoreLab.setText(String.valueOf(score));
		                 } else { if (misses[index]<5) misses[index]++;
		                 input[index].setText("答案錯誤");
		                 }
		} else { if (keyin.equalsIgnoreCase(pining[question[index]])) {
			input[index].setText(keyin);
			input[index].setEditable(false);
			check[index].setVisible(false);
			score+=10-misses[index]*2;
			scoreLab.setText(String.valueOf(score));
			} else { if (misses[index]<5) misses[index]++;
		    input[index].setText("答案錯誤");
		    }
		}
	} else if (index==10){
		
		try {
		      sendGrade();
		      message.setText("成績登錄成功");
		  } catch (Exception ex) {
			  message.setText("成績登錄失敗");
		  } 
		// The record button is removed whether sending succeeded or failed, so a grade can be sent
		// only once from this panel.
		btnPanel.remove(record);
		message.setForeground(Color.yellow);
		// Reveals the close and restart buttons only after the record attempt.
		close.setVisible(true);
		restart.setVisible(true);
		update.setVisible(true);
		update.setVisible(false); 
		// Redraws the button row after the removal and the visibility changes.
		repaint();
	} else if (index==11) {
		// Closing and restarting are left to pPage; this panel keeps no further state for them.
		pPage.close();
	} else if (index==12) {
		pPage.restart();
	}
}
}
