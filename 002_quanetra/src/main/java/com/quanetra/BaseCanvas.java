package com.quanetra;

import sdljava.SDLException;

/**
 * Abstract screen whose abstract paint callback draws into one shared framebuffer Graphics; input
 * and notify hooks are left to subclasses.
 */
public abstract class BaseCanvas {

	/**
	 * Identity mapping, so key codes are expected to match the UP/DOWN/LEFT/RIGHT/FIRE values
	 * below.
	 */
	public int getGameAction(int keyCode) {
		return keyCode;
	}

	public static final int UP = 1;
	public static final int DOWN = 6;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int FIRE = 8;

	public boolean isShown() {
		return true;
	}

	public abstract void paint(Graphics g);

	public abstract void setCommandListener(CommandListener commandListener);

	public abstract void keyReleased(int keyCode);

	public abstract void keyRepeated(int keyCode);

	public abstract void keyPressed(int keyCode);

	public abstract void pointerPressed(int x, int y);

	public abstract void pointerDragged(int x, int y);

	public abstract void pointerReleased(int x, int y);

	// Shared graphics context drawing straight onto the framebuffer
	private static Graphics myG = null;

	/**
	 * Paints the whole frame into the back buffer and brings it onto the screen; the shared
	 * Graphics is built on first call, and an exception is only printed.
	 */
	public final void repaint() {
		try {
			if (myG == null) {
				myG = new Graphics(SynclastManager.getGP2x().getFramebuffer());
			}
			paint(myG);
			SynclastManager.getGP2x().repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The region is ignored and the whole screen is repainted.
	 */
	public final void repaint(int x, int y, int width, int height) {
		repaint();
	}

	/**
	 * Fixed 320x240 size, not read from the framebuffer.
	 */
	public final int getWidth() {
		return 320;
	}

	public final int getHeight() {
		return 240;
	}

	public final boolean isDoubleBuffered() {
		// Currently not implemented
		return false;
	}

	public abstract void showNotify();
	public abstract void hideNotify();

}
