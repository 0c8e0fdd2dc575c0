/*
 * Drives the practice program. The constructor first fetches the Bopomofo and Pinyin lesson maxima
 * from the server, then opens the method chooser page. When the chooser reports its selection,
 * changePage closes the chooser and opens the Pinyin or Bopomofo practice frame with the matching
 * maximum, the shared text and image bases, and the layout flag.
 */
package pelteRex;

import selvoTor.ChPage;

import cKeyboard.BoPage;
import cKeyboard.PiPage;

import dataTools.Base;
import dataTools.DataTrans;

import frame.Masters;

public class Master extends Masters
{
    /**
     * Both stay 0 when the server read fails, which makes every lesson button disabled in the
     * selection dialog.
     */
    private int Pmax=0,Bmax=0;
    private String fileBase="cKeyTtextBase/";
    private String imageBase="cKeyTimgBase/";
    private ChPage chPage;
    private PiPage piPage;
    private BoPage boPage;

    public Master(String etype)
    {
        super(etype);
        getMaxValue();
        chPage=new ChPage(this);
    }
    public void changePage(char nowPage,char nextPage,boolean isTransfer)
    {
        // Only 'C' (the chooser) is closed and only 'P' or 'B' opens a page; any other character
        // is ignored in each switch.
        switch(nowPage)
        {
            case 'C': chPage.setVisible(false);
                      chPage=null;
                      break;
        }
        switch(nextPage)
        {
            case 'P': piPage=new PiPage(Pmax,fileBase,imageBase,isTransfer);
                      break;
            case 'B': boPage=new BoPage(Bmax,fileBase,imageBase,isTransfer);
                      break;
        }
    }
    private void getMaxValue()
    {
        try
        {
            // The request is written fully and the output closed before the reply is read. The
            // first reply line is parsed as the Bopomofo maximum and the second as the Pinyin
            // maximum. Any exception, including a non-numeric line, stops the read and leaves the
            // remaining values unchanged.
            DataTrans dataTrans=new DataTrans("tSumURL");
            dataTrans.connect();
            dataTrans.openOut();
            dataTrans.write("&examCode=T23");
            dataTrans.write("&status=R");
            dataTrans.write("&user="+Base.user);
            dataTrans.closeOut();
            dataTrans.openIn();
            String message=dataTrans.getLine();
            Bmax=Integer.parseInt(message);
            message=dataTrans.getLine();
            Pmax=Integer.parseInt(message);
            dataTrans.closeIn();
        }
        catch(Exception e){/*Do nothing*/}
    }

}
