/*
 * Runs a grid drawing board in the manner of turtle graphics. A frog sits in one cell of an xGrid
 * by yGrid board and faces one of four directions. With its pen down it marks each cell it lands
 * on. The inst* methods change position, heading, pen or visibility and repaint only the affected
 * cells, while paintComponent redraws everything from isDrawn. reset restores the start state held
 * in the ori* fields, and compare tells whether two boards marked the same cells.
 */
package frog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

class Frog extends JPanel{
	private int panelWidth,panelHeight;
	private int xGrid,yGrid;
	private int gridWidth, gridHeight;
	private int lineWidth = 3;
	/**
	 * Marked cells, indexed [row][column], so the frog's cell is isDrawn[frogY][frogX].
	 */
	private boolean [][] isDrawn;
	/**
	 * Seven vertices of an arrow pointing right, in pixels from a cell's top-left corner;
	 * paintFrog rotates or mirrors them for the other headings.
	 */
	private int [] frogGraphX,frogGraphY;
	private int frogOriX,frogOriY,frogX,frogY;
	private boolean isPenDown;
	private boolean isShow,oriIsShow;
	private byte direct,oriDirect;
	
	/**
	 * Values run clockwise, so turning right adds 1 and turning left adds 3, both modulo 4.
	 */
	public static final byte UP = 0,
	                         RIGHT = 1,
	                         DOWN = 2,
	                         LEFT = 3; //方向
	//this is color
	Color rightColor = new Color(144, 144, 144);//線與答案生成器線
    Color wrongColor = new Color(255, 0, 0);
    Color wantColor = new Color(128, 128, 128);
    Color backColor = new Color(225, 225, 225);//background
    
    public Frog(int gridWidth, int gridHeight, int xGrid, int yGrid, boolean isShow){
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.xGrid = xGrid;
        this.yGrid = yGrid;
        isDrawn = new boolean[yGrid][xGrid];
        // Cells plus xGrid+1 grid lines and one border line at each edge; gridWidth 40 and xGrid 5
        // give 200+3*8 = 224 pixels.
        panelWidth = gridWidth*xGrid+lineWidth*(xGrid+3);
        panelHeight = gridHeight*yGrid+lineWidth*(yGrid+3);
        frogOriX = 0;
        frogOriY = 0;
        this.oriIsShow = isShow;
        oriDirect = RIGHT;
        setFrogGraph();
        // The live position, heading, pen and visibility are set only here, by copying the ori*
        // values.
        reset();
    }
    
    private void setFrogGraph(){
    	frogGraphX = new int [7];
    	frogGraphY = new int [7];
    	frogGraphX[0] = gridWidth*5/6;
    	frogGraphX[1] = gridWidth/2;
    	frogGraphX[2] = gridWidth/2;
    	frogGraphX[3] = gridWidth/6;
    	frogGraphX[4] = gridWidth/6;
    	frogGraphX[5] = gridWidth/2;
    	frogGraphX[6] = gridWidth/2;
    	frogGraphY[0] = gridHeight/2;
    	frogGraphY[1] = gridHeight/6;
    	frogGraphY[2] = gridHeight/3;
    	frogGraphY[3] = gridHeight/3;
    	frogGraphY[4] = gridHeight*2/3;
    	frogGraphY[5] = gridHeight*2/3;
    	frogGraphY[6] = gridHeight*5/6;
    }
    
    public void reset(){
    	frogX = this.frogOriX;
    	frogY = this.frogOriY;
    	for (int y=0;y<yGrid;y++){
    	    for (int x=0;x<xGrid;x++){
    	        isDrawn[y][x] = false;
    	    }
    	}
    	isPenDown = false;
    	direct = oriDirect;
    	isShow = oriIsShow;
    	repaint();
    }
    
    private void paintFrog(Graphics g){
    	Point point = getRectOrg(frogX, frogY);
    	// Moves past the grid line so the arrow shares the cell origin that getRect uses.
    	point.translate(lineWidth, lineWidth);
    	int [] pX = new int [7];
    	int [] pY = new int [7];
    	switch (direct){
    	// The shape's x becomes height above the cell bottom, so vertex 0 (5/6 across, half down)
    	// becomes the tip near the top edge.
    	case UP:    	        
    	    for (int i=0;i<7;i++){
    	    	pX[i] = point.x+frogGraphY[i];
    	        pY[i] = point.y+gridHeight-frogGraphX[i];
    	    };break;
    	case RIGHT:    	        
    	    for (int i=0;i<7;i++){
    	        pX[i] = point.x+frogGraphX[i];
    	        pY[i] = point.y+frogGraphY[i];
    	    };break;
    	case DOWN:    	        
    	    // Swapping the axes puts vertex 0 half across and 5/6 down, so the tip points down.
    	    for (int i=0;i<7;i++){
    	        pX[i] = point.x+frogGraphY[i];
    	        pY[i] = point.y+frogGraphX[i];
    	    };break;
    	case LEFT:    	        
    	    for (int i=0;i<7;i++){
    	        // Mirroring horizontally moves the tip to 1/6 across.
    	        pX[i] = point.x+gridWidth-frogGraphX[i];
    	        pY[i] = point.y+frogGraphY[i];
    	    };break;
       default:             
    	};   	    
    	// A filled arrow shows the pen is down, an outline that it is up.
    	if (isPenDown){
        	g.setColor(Color.black);
            g.fillPolygon(pX,pY,7);        	    
    	}else {
    		g.setColor(Color.black);
            g.drawPolygon(pX,pY,7); 
    	}
    	
    }
    
    public void instEND () {
    	isShow = false;
    	repaint(getRect(frogX,frogY));
    }
    
    public void instUP () {
    	isPenDown = false;
    	repaint(getRect(frogX,frogY));
    }
    
    public void instDOWN () {
    	isPenDown = true;
    	repaint(getRect(frogX,frogY));
    }
    
    public void instRTURN () {
    	// RIGHT (1) becomes DOWN (2); LEFT (3) wraps to UP (0).
    	direct = (byte) ((direct+1)%4);	
    	repaint(getRect(frogX,frogY));
    }
    
    public void instLTURN () {
    	// Adding 3 rather than subtracting 1 keeps the value non-negative: UP (0) becomes LEFT
    	// (3).
    	direct = (byte) ((direct+3)%4);
    	repaint(getRect(frogX,frogY));
    }
    
    
    public boolean instJUMP (int step) {
        int tempX, tempY;
    	tempX = frogX;
    	tempY = frogY;
    	// Any non-zero step moves exactly one cell; step 0 leaves the frog in place and only marks
    	// its cell when the pen is down.
    	if (step != 0) {
            switch (direct){
    	           case UP:    	        
    	               // At an edge the jump is refused: the frog stays, nothing is marked and
    	               // false is returned.
    	               if (frogY <= 0) {return false;}
                       frogY -= 1; break;
    	           case RIGHT:    	        
    	               if (frogX >= xGrid-1) {return false;}
    	               frogX += 1; break;
    	           case DOWN:    	        
    	               if (frogY >= yGrid-1) {return false;}
                       frogY += 1; break;
    	           case LEFT:       	        
    	               if (frogX <= 0) {return false;}
    	               frogX -= 1; break;
    	           default:    	        
           
            };
    	     
        }
    	// The cell landed on is marked, not the one left, so the start cell gets marked only by
    	// step 0 or by coming back to it.
    	if (isPenDown){
    		isDrawn[frogY][frogX] = true;
    	}
    	// Both cells are repainted because the frog vanishes from one and appears in the other.
    	repaint(getRect(tempX,tempY));
    	repaint(getRect(frogX,frogY));
    	return true;
    }
    
    /**
     * Stops at the first cell whose mark differs; frog1 is read over this board's yGrid by xGrid
     * range.
     */
    public boolean compare (Frog frog1) {
    	for (int y=0;y<yGrid;y++){
    	    for (int x=0;x<xGrid;x++){
    	        if (isDrawn[y][x] != frog1.isDrawn[y][x]){
            	     return false; 
    	        }
    	    }
    	}
    	return true;
    }
    
    public void paintComponent(Graphics g){
    	super.paintComponent(g);
    	
    	
    	//paint the background
    	g.setColor(Color.black);
    	g.fillRect(0,0,panelWidth,lineWidth);
    	// One horizontal line above each row and one below the last row; the fills before and
    	// after the loop draw the outer border.
    	for (int i=0; i<yGrid+1; i++){
    		g.fillRect(0,getRectOrg(0,i).y,panelWidth, lineWidth);
    	}
    	g.fillRect(0,panelHeight-lineWidth,panelWidth, lineWidth);
    	g.fillRect(0,0,lineWidth,panelHeight);
    	for (int i=0; i<xGrid+1; i++){
    		g.fillRect(getRectOrg(i,0).x,0,lineWidth,panelHeight);
    	}
    	g.fillRect(panelWidth-lineWidth,0,lineWidth,panelHeight);    	    	
    	// Cells are filled after the lines, marked ones in rightColor and the rest in backColor,
    	// and the frog last so it sits on top.
    	for (int y=0;y<yGrid;y++){
    	   for (int x=0;x<xGrid;x++){
    		    if (isDrawn[y][x]==true) {
    		    	g.setColor(rightColor);
    		    }else{
    		    	g.setColor(backColor);
    		    }
    	        Rectangle rect = getRect (x,y);
    	        g.fillRect(rect.x,rect.y,rect.width, rect.height);
    	   }
    	}
    	if (isShow){
    	    paintFrog(g);
    	}
    	
    }
    
	/**
	 * Top-left of the grid line before cell (x,y); with lineWidth 3 and gridWidth 40, cell 1 gives
	 * 3+43 = 46.
	 */
	private Point getRectOrg(int x, int y){
		return new Point(lineWidth+x*(gridWidth+lineWidth),lineWidth+y*(gridHeight+lineWidth));
	}
		
	private Rectangle getRect (int x, int y) {
		Point point = getRectOrg(x,y);
	
		// The interior starts one line width further in, so in the example cell 1 covers x 49 to
		// 88.
		return new Rectangle(point.x+lineWidth,point.y+lineWidth,gridWidth, gridHeight);
	}
    
}
