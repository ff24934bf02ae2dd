/*
 * Draws onto one SDL surface, either the screen framebuffer or an Image's own surface. It keeps a
 * current colour in two forms, a surface-mapped pixel value for fills and line primitives and an
 * SDLColor for text, plus a current Font and a translation offset added to drawing coordinates.
 * Text is rendered by the Font into a temporary surface, blitted at the translated point and
 * freed. setColor must run before text is drawn, because until then the text colour is null.
 */
package com.quanetra;

import sdljava.SDLException;
import sdljava.video.SDLColor;
import sdljava.video.SDLRect;
import sdljava.video.SDLSurface;

import sdljavax.gfx.SDLGfx;

public class Graphics {

	public static final int BOTTOM = 1;
	public static final int TOP = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int HCENTER = 16;
	public static final int VCENTER = 32;
	
	private SDLSurface mySurface = null;
	private SDLRect myClipRect;
	private long myColor;
	private SDLColor mySDLColor;
	private Font myFont;
	
	private int translateX = 0;
	private int translateY = 0;
	
	private Graphics(){
	}
	
	/**
	 * Captures the surface's clip rectangle once for the clip getters and starts with the shared
	 * default font; exceptions are only printed.
	 */
	public Graphics(SDLSurface surface){
		try{
			mySurface = surface;
			myClipRect = surface.getClipRect();
			
			myFont = Font.getDefaultFont();
		}catch ( Exception sdle ) {
			sdle.printStackTrace();
		}
	}

	/**
	 * Empty, so the debug strings built by its callers are discarded.
	 */
	public void log(String s){
	}
	
	public SDLSurface getSurface(){
		return mySurface;
	}
	
	public void drawChars(char[] data, int offset, int length, int x, int y, int anchor) {		
		try{
			// Null or empty input draws nothing. The rendered surface is freed once it is drawn.
			if(data == null || data.length <=0 || length <= 0) return;
			log("Graphics.drawChars [" + offset + "] [" + length + "] [" + x + "] [" + y + "] [" +
					anchor + "] [" + new String(data, offset, length)+ "]");
			// The anchor only appears in the log; the rendered text's top-left corner goes at the
			// translated (x, y).
			SDLSurface text = myFont.writeChars(data, offset, length, mySDLColor);
			text.blitSurface(mySurface, new SDLRect(x+translateX, y+translateY));
			text.freeSurface();
		}catch ( SDLException sdle ) {
			sdle.printStackTrace();
		}
	}

	public void drawString(String data, int x, int y, int anchor){
		try{
			log("Graphics.drawString [" + x + "] [" + y + "] [" + anchor + "] [" +data+ "]");
			// Takes the same render, blit and free path as drawChars and likewise ignores the
			// anchor.
			if(data == null || data.length() <=0) return;
			SDLSurface text = myFont.writeChars(data.toCharArray(), 0, data.length(), mySDLColor);
			text.blitSurface(mySurface, new SDLRect(x+translateX, y+translateY));
			text.freeSurface();
		}catch ( SDLException sdle ) {
			sdle.printStackTrace();
		}
	}
	
	public void drawImage(Image img, int x, int y, int anchor) {
		try{
			// Only HCENTER and VCENTER move the image: a 40x20 image with both at (100, 50) gets
			// its corner at (80, 40). Other anchor bits leave (x, y) as the top-left corner.
			if((anchor & HCENTER)!=0){
				x-=img.getWidth()/2;
			}
			if((anchor & VCENTER)!=0){
				y-=img.getHeight()/2;
			}
			SDLRect location = new SDLRect(x+translateX, y+translateY);
			
			log("Graphics.drawImage [" + img + "] [" + anchor + "] at " + location);
			img.getGraphics().getSurface().blitSurface(mySurface, location);
		}catch ( Exception sdle ) {
			sdle.printStackTrace();
		}
	}
	
	public void drawRect(int x, int y, int width, int height){
		log("Graphics.drawRect [" + x + "] [" + y + "] [" + width + "] [" + height + "]");
		// Far corner is x+width, y+height, so (10, 10, 5, 5) outlines from 10 to 15 in each
		// direction.
		SDLGfx.rectangleColor(mySurface, x+translateX, y+translateY, width+x+translateX, height+y+translateY, myColor);
	}


	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHight){
		log("Graphics.drawRoundRect [" + x + "] [" + y + "] [" + width + "] [" + height + "] [" + 
				arcWidth + "] [" + arcHight + "]");
		// corners are drawn square
		SDLGfx.rectangleColor(mySurface, x+translateX, y+translateY, width+x+translateX, height+y+translateY, myColor);
	}

	/**
	 * Width and height are passed as a size, unlike drawRect, so (10, 10, 5, 5) fills x 10 to 14.
	 */
	public void fillRect(int x, int y, int width, int height){
		try{
			log("Graphics.fillRect [" + x + "] [" + y + "] [" + width + "] [" + height + "]");
			mySurface.fillRect(
					new SDLRect(x+translateX, y+translateY, width, height),
					myColor);
		}catch ( SDLException sdle ) {
			sdle.printStackTrace();
		}
	}	


	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHight){
		try{
			log("Graphics.fillRoundRect [" + x + "] [" + y + "] [" + width + "] [" + height + "] [" + 
					arcWidth + "] [" + arcHight + "]");
			
			// corners are filled square
			mySurface.fillRect(
					new SDLRect(x+translateX, y+translateY, width, height),
					myColor);
		}catch ( SDLException sdle ) {
			sdle.printStackTrace();
		}
	}
	
	public void drawLine(int x1, int y1, int x2, int y2){
		log("Graphics.drawLine [" + x1 + "] [" + y1 + "] [" + x2 + "] [" + y2 + "]");
		SDLGfx.lineColor(mySurface, x1+translateX, y1+translateY, x2+translateX, y2+translateY, myColor);
	}

	/**
	 * Clip getters return what setClip last stored, untranslated, or the surface clip captured at
	 * construction.
	 */
	public int getClipHeight(){
		return myClipRect.getHeight();
	}

	public int getClipWidth(){
		return myClipRect.getWidth();
	}

	public int getClipX(){
		return myClipRect.getX();
	}

	public int getClipY(){
		return myClipRect.getY();
	}

	public void setClip(int x, int y, int width, int height){
		// only recorded, not applied to the surface
		myClipRect = new SDLRect(x, y, width, height);
		
		log("Graphics.this.myClipRect [" + myClipRect + "]");
	}
	
	public void clipRect(int x, int y, int width, int height){
		setClip(x, y, width, height);
		log("Graphics.clipRect [" + myClipRect + "]");
	}

	public void setFont(Font newFont) {
		myFont = newFont;
	}
	
	/**
	 * Offsets accumulate: translate(5, 0) twice shifts later drawing by 10. Clip rectangles are
	 * not shifted.
	 */
	public void translate(int add_x, int add_y){
		translateX += add_x;
		translateY += add_y;
		log("Graphics.translate [" + add_x + "] [" + add_y + "]");
	}

	public int getTranslateX(){
		return translateX;
	}
	
	public int getTranslateY(){
		return translateY;
	}

	/**
	 * Splits 0xRRGGBB into channel bytes, dropping bits above 24; 0xFF8000 gives 0xFF, 0x80 and
	 * 0x00. If mapRGB throws, both colour fields keep their previous values.
	 */
	public void setColor(int color) {
		byte R = (byte) ((color & 0xFF0000)>>16);
		byte G = (byte) ((color &   0xFF00)>>8);
		byte B = (byte) ((color &     0xFF));
		try{
			myColor = mySurface.mapRGB(R, G, B);
			mySDLColor = new SDLColor(R, G, B);
		}catch ( Exception sdle ) {
			sdle.printStackTrace();
		}
	}

	/**
	 * Size of the whole surface, not of the clip.
	 */
	public int getWidth(){
		return mySurface.getWidth();
	}

	public int getHeight(){
		return mySurface.getHeight();
	}


}
