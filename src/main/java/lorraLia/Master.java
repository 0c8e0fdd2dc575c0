package lorraLia;

import ixnoMex.ETPage;

import frame.Masters;

import java.util.Random;

import branoNia.BranoNia;

/**
 * 中控類別
 */
public class Master extends Masters {

	private String fileBase;
	private String fileName;
	private ETPage eTpage;

	// eType 可能值為 'T' , 'E'
	public Master(String etype) {
		super(etype);

		if ( etype.equals("T"))
			new Qpage ( this ) ; // 可自行選擇單元
		else if ( etype.equals("E") ) {
			new BranoNia ( this , "T11" , "英打線上考試" ) ;
		}
	}

	public void setFileName ( String fileName ) { this.fileName = fileName ; }

	/**
	 * For "T" the file name must already be set through setFileName. Every call opens a new
	 * ETPage.
	 */
	public void start() {
		if (etype.equals( "T")) {
			fileBase = "eTypeTtextBase/";
		} else if ( etype.equals( "E" ) ) {
			fileBase = "eTypeTtextBase/";
			Random random = new Random () ;
			// nextInt(158) gives 0 to 157, so a draw of 57 loads "eTypeTtextBase/57.txt".
			fileName = random.nextInt(158) + ".txt" ;
		}

		eTpage = new ETPage(etype, fileBase, fileName);
	}
}
