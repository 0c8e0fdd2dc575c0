/*
 * Bopomofo variant of Keyboard: it adds "bo/" to the file base, allows 128 lessons, lays out 58
 * keys, and turns typed characters into Bopomofo symbols. dispatch chooses the Dvorak or Qwerty
 * source table from isTransfer. Each conversion looks up every input character in that table and
 * emits the character at the same index of bopomoStr. The three tables are parallel, each 92
 * characters long: 46 unshifted keys followed by the same 46 keys shifted.
 */
package cKeyboard;

class BopomoKeyboard extends Keyboard
{
    private static final String qwertyStr=
        "`1234567890-=qwertyuiop[]asdfghjkl;'zxcvbnm,./"                +"~!@#$%^&*()_+QWERTYUIOP{}ASDFGHJKL:\"ZXCVBNM<>?";
    private static final String dvorakStr=
        "`1234567890[]',.pyfgcrl/=aoeuidhtns-;qjkxbmwvz"                +"~!@#$%^&*(){}\"<>PYFGCRL?+AOEUIDHTNS_:QJKXBMWVZ";
    /**
     * The second half repeats the first half's Bopomofo symbols, so a shifted key yields the same
     * symbol as the unshifted one, e.g. Qwerty '!' at index 47 maps to ㄅ just like '1' at index 1.
     */
    private static final String bopomoStr=
        "`ㄅㄉˇˋㄓˊ˙ㄚㄞㄢㄦ="+
        "ㄆㄊㄍㄐㄔㄗㄧㄛㄟㄣ[]"+
        "ㄇㄋㄎㄑㄕㄘㄨㄜㄠㄤ'"+
        "ㄈㄌㄏㄒㄖㄙㄩㄝㄡㄥ"+
        "`ㄅㄉˇˋㄓˊ˙ㄚㄞㄢㄦ+"+
        "ㄆㄊㄍㄐㄔㄗㄧㄛㄟㄣ{}"+
        "ㄇㄋㄎㄑㄕㄘㄨㄜㄠㄤ\""+
        "ㄈㄌㄏㄒㄖㄙㄩㄝㄡㄥ";
    /**
     * This length is taken from qwertyStr, so all three tables must keep the same length and order
     * or the lookups go out of step.
     */
    private static final int strLen=qwertyStr.length();

    protected BopomoKeyboard(int MaxNumber,String fileBase,String imageBase,boolean isTransfer)
    {
        super(MaxNumber,fileBase,imageBase,isTransfer);
    }
    protected void extendFileBase()
    {
        fileBase+="bo/";
    }
    protected void setLimit()
    {
        limit=128;
    }
    protected void createKeyboard()
    {
        // Rows step by 50 in the second argument, and within a row each first argument equals the
        // previous key's first plus third argument, so every row ends at 750 (e.g. 650+100 for
        // Backspace). The bottom row leaves gaps before the first Alt and before the last Ctrl.
        button=new Key [58];
        button[0]=new Key(0,50,50,50,"`","~",5);
        button[1]=new Key(50,50,50,50,"ㄅ","invalid",5);
        button[2]=new Key(100,50,50,50,"ㄉ","invalid",4);
        button[3]=new Key(150,50,50,50,"ˇ","invalid",3);
        button[4]=new Key(200,50,50,50,"ˋ","invalid",2);
        button[5]=new Key(250,50,50,50,"ㄓ","invalid",2);
        button[6]=new Key(300,50,50,50,"ˊ","invalid",8);
        button[7]=new Key(350,50,50,50,"˙","invalid",8);
        button[8]=new Key(400,50,50,50,"ㄚ","invalid",9);
        button[9]=new Key(450,50,50,50,"ㄞ","invalid",10);
        button[10]=new Key(500,50,50,50,"ㄢ","invalid",11);
        button[11]=new Key(550,50,50,50,"ㄦ","invalid",11);
        button[12]=new Key(600,50,50,50,"=","+",11);
        button[13]=new Key(650,50,100,50,"Backspace","invalid",11);
        button[14]=new Key(0,100,75,50,"Tab","invalid",5);
        button[15]=new Key(75,100,50,50,"ㄆ","invalid",5);
        button[16]=new Key(125,100,50,50,"ㄊ","invalid",4);
        button[17]=new Key(175,100,50,50,"ㄍ","invalid",3);
        button[18]=new Key(225,100,50,50,"ㄐ","invalid",2);
        button[19]=new Key(275,100,50,50,"ㄔ","invalid",2);
        button[20]=new Key(325,100,50,50,"ㄗ","invalid",8);
        button[21]=new Key(375,100,50,50,"ㄧ","invalid",8);
        button[22]=new Key(425,100,50,50,"ㄛ","invalid",9);
        button[23]=new Key(475,100,50,50,"ㄟ","invalid",10);
        button[24]=new Key(525,100,50,50,"ㄣ","invalid",11);
        button[25]=new Key(575,100,50,50,"[","{",11);
        button[26]=new Key(625,100,50,50,"]","}",11);
        button[27]=new Key(675,100,75,50,"\\","|",11);
        button[28]=new Key(0,150,90,50,"CapsLock","invalid",5);
        button[29]=new Key(90,150,50,50,"ㄇ","invalid",5);
        button[30]=new Key(140,150,50,50,"ㄋ","invalid",4);
        button[31]=new Key(190,150,50,50,"ㄎ","invalid",3);
        button[32]=new Key(240,150,50,50,"ㄑ","invalid",2);
        button[33]=new Key(290,150,50,50,"ㄕ","invalid",2);
        button[34]=new Key(340,150,50,50,"ㄘ","invalid",8);
        button[35]=new Key(390,150,50,50,"ㄨ","invalid",8);
        button[36]=new Key(440,150,50,50,"ㄜ","invalid",9);
        button[37]=new Key(490,150,50,50,"ㄠ","invalid",10);
        button[38]=new Key(540,150,50,50,"ㄤ","invalid",11);
        button[39]=new Key(590,150,50,50,"'","\"",11);
        button[40]=new Key(640,150,110,50,"Enter","invalid",11);
        button[41]=new Key(0,200,100,50,"Shift","invalid",5);
        button[42]=new Key(100,200,50,50,"ㄈ","invalid",5);
        button[43]=new Key(150,200,50,50,"ㄌ","invalid",4);
        button[44]=new Key(200,200,50,50,"ㄏ","invalid",3);
        button[45]=new Key(250,200,50,50,"ㄒ","invalid",2);
        button[46]=new Key(300,200,50,50,"ㄖ","invalid",2);
        button[47]=new Key(350,200,50,50,"ㄙ","invalid",8);
        button[48]=new Key(400,200,50,50,"ㄩ","invalid",8);
        button[49]=new Key(450,200,50,50,"ㄝ","invalid",9);
        button[50]=new Key(500,200,50,50,"ㄡ","invalid",10);
        button[51]=new Key(550,200,50,50,"ㄥ","invalid",11);
        button[52]=new Key(600,200,150,50,"Shift","invalid",11);
        button[53]=new Key(0,250,75,50,"Ctrl","invalid",5);
        button[54]=new Key(140,250,60,50,"Alt","invalid",5);
        button[55]=new Key(200,250,290,50," ","invalid",1);
        button[56]=new Key(490,250,60,50,"Alt","invalid",9);
        button[57]=new Key(675,250,75,50,"Ctrl","invalid",11);
    }
    /**
     * isTransfer is true when Dvorak was chosen, so the same physical key gives the same symbol in
     * both layouts: Qwerty 'q' and Dvorak '\'' both sit at index 13 and map to ㄆ.
     */
    protected String dispatch(String c)
    {
        if(isTransfer) return DvorakToBopomo(c);
        else return QwertyToBopomo(c);
    }
    private static String DvorakToBopomo(String c)
    {
        boolean found;
        String text="";
        // Each character is searched linearly in the table and the first match wins; characters
        // absent from the table, such as a space or a backslash, are copied through unchanged, and
        // an empty input returns "".
        for(int i=0;i<c.length();i++)
        {
            found=false;
            for(int j=0;j<strLen;j++)
            {
                if(c.charAt(i)==dvorakStr.charAt(j))
                {
                    text=text+bopomoStr.charAt(j);
                    found=true;
                    break;
                }
            }
            if(!found) text=text+c.charAt(i);
        }
        return text;
    }
    private static String QwertyToBopomo(String c)
    {
        boolean found;
        String text="";
        // Same lookup as the Dvorak version but against qwertyStr, e.g. "ji3" gives ㄨㄛˇ (j index
        // 32, i index 20, 3 index 3).
        for(int i=0;i<c.length();i++)
        {
            found=false;
            for(int j=0;j<strLen;j++)
            {
                if(c.charAt(i)==qwertyStr.charAt(j))
                {
                    text=text+bopomoStr.charAt(j);
                    found=true;
                    break;
                }
            }
            if(!found) text=text+c.charAt(i);
        }
        return text;
    }
}
