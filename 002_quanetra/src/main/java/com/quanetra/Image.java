/*
 * Pairs an SDL surface with a Graphics that draws on it, created either blank at a given size with
 * 32 bits per pixel or loaded from an image file. Both factories print and swallow an SDLException
 * and still return the Image, whose Graphics is then null, so getWidth and getHeight throw.
 */
package com.quanetra;

import sdljava.SDLException;
import sdljava.image.SDLImage;
import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;

public class Image {

	Graphics myGraphics=null;
	SDLSurface imageSurface=null;
	
	private Image(){
	}
	
	public static Image createImage(int width, int height){
		Image img = new Image();
		try{
			img.imageSurface = SDLVideo.createRGBSurface(0x0, width, height, 32, 0x0, 0x0, 0x0, 0x0);
			img.myGraphics = new Graphics(img.imageSurface);
		}catch ( SDLException sdle ) {
			sdle.printStackTrace();
		}
		System.out.println("Created image by size "+width+"x"+height+" : "+img);
		return img;
	}
	
	public static Image createImage(String filename){
		Image img = new Image();
		try{
			img.imageSurface = SDLImage.load(filename);
			img.myGraphics = new Graphics(img.imageSurface);			
		}catch ( SDLException sdle ) {
			sdle.printStackTrace();
		}
		System.out.println("Created image by file "+filename+" : "+img);
		return img;
	}

	public Graphics getGraphics() {
		return myGraphics;
	}

	/**
	 * Size is read from the surface through its Graphics.
	 */
	public int getWidth(){
		return myGraphics.getWidth();
	}

	public int getHeight(){
		return myGraphics.getHeight();
	}
	
	
}
