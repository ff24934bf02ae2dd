/*
 * Renders text from a bitmap font sheet: a 16 by 16 grid of equal glyph cells loaded from an image
 * whose name is built from the style and size. _internal_writeChars copies one cell per character
 * into a new 8-bit surface laid out left to right, then recolours it through that surface's
 * palette, with entry 1 taking the foreground colour and, when shaded, entry 2 the background.
 * Cell size comes from dividing the sheet's dimensions by 16, and every width is a whole number of
 * cells. getDefaultFont caches the normal style at size 12 on first use.
 */
package com.quanetra;

import sdljava.SDLException;
import sdljava.image.SDLImage;
import sdljava.video.SDLColor;
import sdljava.video.SDLRect;
import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;
import sdljava.x.swig.SDL_Color;
import sdljava.x.swig.SDL_Surface;
import sdljava.x.swig.SWIG_SDLVideo;

public class FontBitmapped  {

    public final static int FACE_SYSTEM=0;

    public final static int STYLE_NORMAL=0;
    public final static int STYLE_LARGE=1;

    private int face;
    private int style;
    private int size;
	
    public void closeFont(){
    	try{
    		font.freeSurface();
    	}catch ( SDLException sdle ) {
    		sdle.printStackTrace();
    	}
    }
    
    /**
     * Copies colors into SWIG SDL_Color structs and writes colors.length-from palette entries
     * starting at index from, taken from the start of colors; with from 2 and three colors, only
     * entry 2 is written. Returns true only when SDL reports 1.
     */
    public boolean setPalette(SDL_Surface media, int type, SDLColor[] colors, int from) throws SDLException{
    	SDL_Color[] _colors = new SDL_Color[colors.length];
    	for(int i=0;i<colors.length;i++){
    		_colors[i] = new SDL_Color();
    		_colors[i].setR((short)(byte) colors[i].getRed());
    		_colors[i].setG((short)(byte) colors[i].getGreen());
    		_colors[i].setB((short)(byte) colors[i].getBlue());    		
    	}
    	int ret = SWIG_SDLVideo.SWIG_SDL_SetPalette(media, type, _colors, from, colors.length-from);
    	return (ret == 1);    	
    }
    
    private SDLSurface _internal_writeChars(char[] data, int offset, int length, SDLColor fcolor, SDLColor bgcolor){
    	//Character grid: 16*16
    	try{
    		// srect selects a cell on the sheet and drect its slot in the output; both take the
    		// cell size from getWidth and getHeight.
    		SDLRect srect = new SDLRect();
    		SDLRect drect = new SDLRect();
    		srect.height = this.getHeight();
    		srect.width = this.getWidth();
    		drect.height = this.getHeight();
    		drect.width = this.getWidth();
    		
    		// Output is length cells wide and one cell high at 8 bits per pixel, so it carries a
    		// palette that setPalette later edits; 5 chars with 8-pixel cells give a 40-pixel-wide
    		// surface.
    		SDLSurface out = SDLVideo.createRGBSurface(0x0, length * this.getWidth(), this.getHeight(), 8, 0x0, 0x0, 0x0, 0x0);
    		
			if(bgcolor != null){
				// Background is palette index 2, which is set to bgcolor once the glyphs are in.
				out.fillRect(2);
			}
			
			// Palette entries 0 and 1 become black and fcolor before any glyph is copied in.
			if(fcolor != null){
				SDLColor[] colors = new SDLColor[2];
				colors[0] = new SDLColor(0, 0,0);
				colors[1] = fcolor;
				// 1 = logical palette
				setPalette(out.getSwigSurface(), 1, colors, 0);
			}
    		
			for(int i=0;i<length;i++){
				// Low byte of the char, 0 to 255, so the grid's upper half serves codes 128 to 255.
				int ch = data[offset + i] & 0xFF; 
				
				// Cells are chosen row by row: code 65 is row 4, column 1, so with 8x12 cells the
				// source rectangle starts at x 8, y 48.
				srect.y = (ch / 16) * drect.height;
				srect.x = (ch % 16) * drect.width;
				drect.y = 0;
				drect.x = i * drect.width;
				
				// Sheet pixels matching the colour key set in the constructor are not copied, so
				// whatever is underneath in the output stays.
				font.blitSurface(srect, out, drect);
			}
			// Entry 2 is recoloured only after all glyphs are blitted; with three colors and from
			// 2, setPalette writes just that one entry with bgcolor.
			if(bgcolor != null){
				SDLColor[] colors = { bgcolor, bgcolor, bgcolor };
				setPalette(out.getSwigSurface(), 1, colors, 2);
			}
			
			// The caller owns the returned surface and must free it.
			return out;
    	}catch ( Exception sdle ) {
    		sdle.printStackTrace();
    		return null;
    	}
    }
    
    public SDLSurface writeChars(char[] data, int offset, int length, SDLColor fcolor){
    	try{
    		return _internal_writeChars(data, offset, length, fcolor, null);
    	}catch ( Exception sdle ) {
    		sdle.printStackTrace();
    		return null;
    	}
    }
    
    public SDLSurface writeString(String s, SDLColor fcolor){
    	int length = s.length();
    	char[] data = s.toCharArray();
    	return writeChars(data, 0, length, fcolor);
    }
    
    public SDLSurface writeCharsShaded(char[] data, int offset, int length, SDLColor fcolor, SDLColor bgcolor){
    	try{
    		return _internal_writeChars(data, offset, length, fcolor, bgcolor);
    	}catch ( Exception sdle ) {
    		sdle.printStackTrace();
    		return null;
    	}
    }
    public SDLSurface writeStringShaded(String s, SDLColor fcolor, SDLColor bgcolor){
    	int length = s.length();
    	char[] data = s.toCharArray();
    	return writeCharsShaded(data, 0, length, fcolor, bgcolor);
    }
    
    /**
     * Width is (length - offset) cells; every caller in this class passes offset 0, so 5 chars at
     * 8 pixels give 40.
     */
    public int charsWidth(char[] ch, int offset, int length){
    	return (length-offset)*this.getWidth();
    }
    public int charWidth(char ch){
    	char[] charr = new char[1];
    	charr[0] = ch;
    	return charsWidth(charr, 0, 1);
    }
    public int stringWidth(String str){
    	char[] data = str.toCharArray();
    	int length = str.length();
    	return charsWidth(data, 0, length);
    }
    public int substringWidth(String str, int offset, int length){
    	String substr = str.substring(offset, length);
    	return charsWidth(substr.toCharArray(), 0, substr.length());
    }

    private SDLSurface font;

    /**
     * Builds the sheet path from style and size: size 12 gives fonts/Lucida_12.bmp, and
     * STYLE_LARGE gives fonts/Lucida_L12.bmp; face does not change the name.
     */
    private FontBitmapped( int face, int style, int size ) {
	this.face=face;
	this.style=style;
	this.size=size;
	
	try {
	    String fontName = "";
	    if(face == FACE_SYSTEM) fontName = "fonts/Lucida_";
	    else fontName = "fonts/Lucida_"; // Inherit - default
	    if(style == STYLE_LARGE) fontName += "L";
	    fontName += size + ".bmp";
	    
	    // On failure the exception is printed and font stays null, so render calls return null and
	    // the size getters throw.
	    font = SDLImage.load(fontName);
	    // 4096 = SRCCOLORKEY
	    font.setColorKey(4096L, 0L);
	    System.out.println("Font: "+font);	    
	} catch ( Exception sdle ) {
	    sdle.printStackTrace();
	}    	
    }

    public static FontBitmapped defaultFont=null;
    
    public static FontBitmapped getDefaultFont() {
    	if(defaultFont==null)
    		defaultFont=FontBitmapped.getFont(FACE_SYSTEM,
    				STYLE_NORMAL, 12);
	return defaultFont;
    }

    /**
     * Baseline sits 3 pixels above the cell bottom; a 12-pixel cell gives 9.
     */
    public int getBaselinePosition() {
    	return Math.abs(this.getHeight() - 3);
    }	

    /**
     * Integer division by the 16-cell grid: a 128x192 sheet gives 8x12 cells.
     */
    public int getHeight() {
    	return font.getHeight() / 16;
    }
    
    public int getWidth() {
    	return font.getWidth() / 16;
    }

    public int getStyle() {
	return style;
    }	

    public int getFace() {
	return face;
    }	

    public int getSize() {
	return size;
    }

    /**
     * Loads the sheet again on every call; only getDefaultFont caches.
     */
    public static FontBitmapped getFont(int face, int style, int size) {
     return new FontBitmapped(face, style, size);
    }

}
