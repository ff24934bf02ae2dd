package val.games.paperotte;

import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;

import val.gp2x.GP2x;

/**
 * This is the congratulations screen shown when the story mode is over
 * 
 */
public class ALP_GameCongrats implements GamePhase {
	/**
	 * The phase receives its screen and shared data through configure, not the constructor, so
	 * every other method needs configure to have run first.
	 */
	private GP2x gp2x;
	private ALP_SharedGameData sharedData;
	private boolean finished = false;
	private int exitCode = GAMEPHASE_ERROR;
	
	/**
	 * public constructor
	 */
	public ALP_GameCongrats() {
		
	}
	
	/**
	 * start this phase 
	 */
	public int configure(GP2x gp2x, GameData sharedData) {
		this.gp2x = gp2x;
		this.sharedData = (ALP_SharedGameData) sharedData;
		
		finished = false;
		// Reset on each configure so that a reused instance starts over with the default exit code
		// rather than the previous run's value.
		exitCode = GAMEPHASE_ERROR;
		
		// start off in idle mode...
		return GAMEPHASE_OK;
	}

	/**
	 * prepare to resume mainloop
	 */
	public int prepare_resume() {
		// nothing to do...
		return GAMEPHASE_OK;
	}
	
	/**
	 * this is the mainloop of this game, basically...
	 */
	public int mainloop() {
		try {
			while(finished == false){
				// Each pass sleeps 100 ms before the work, so the screen updates at most about ten
				// times a second.
				Thread.sleep(100);
				events();
				sounds();
				update();
				repaint();
			}
		} catch(Exception e){
			// Any failure inside the loop ends the phase with GAMEPHASE_ERROR, the same code
			// configure uses before a choice is made.
			e.printStackTrace();
			return GAMEPHASE_ERROR;
		}
		// finished ! return the exitCode to the application...
		return exitCode;
	}

	public int finish() {
		return GAMEPHASE_OK;
	}

	/**
	 * play the sound when leaving this screen
	 */
	private void sounds(){
		// The sound plays only on the one pass where events() has just set finished; the loop
		// stops after that pass.
		if(finished){
			sharedData.squeackSound.playOnce();
		}
	}

	/**
	 * register and react to proper events
	 */
	public void events() throws Exception {
		/*
		 * if you don't get this checking BOTH changes and presses of buttons,
		 * take a look at GP2xButtons...
		 */
		gp2x.getJoyButtonChanges();
		// The directional checks have empty bodies here; only the clicks below change state.
		if(gp2x.isButtonPressed(GP2x.VK_UP)){

		}
		if(gp2x.isButtonPressed(GP2x.VK_DOWN)){

		}
		if(gp2x.isButtonPressed(GP2x.VK_LEFT)){

		}
		if(gp2x.isButtonPressed(GP2x.VK_RIGHT)){

		}
		if(gp2x.isButtonPressed(GP2x.VK_UP_LEFT)){

		}
		if(gp2x.isButtonPressed(GP2x.VK_UP_RIGHT)){

		}
		if(gp2x.isButtonPressed(GP2x.VK_DOWN_LEFT)){

		}
		if(gp2x.isButtonPressed(GP2x.VK_DOWN_RIGHT)){

		}
		// any of A, B, X, Y continues
		if(gp2x.isButtonClicked(GP2x.VK_FY) ||
			gp2x.isButtonClicked(GP2x.VK_FX) ||
			gp2x.isButtonClicked(GP2x.VK_FA) ||
			gp2x.isButtonClicked(GP2x.VK_FB)){
				// Each of the four buttons gives the same result: exit code GAMEPHASE_OK and the end of
				// the loop.
				exitCode = GAMEPHASE_OK;
				finished = true;
			}
	}
	
	/**
	 * repaint whatever should be repainted...
	 */
	public void repaint(){
		// The text surfaces are rebuilt on every frame and freed again at the end of repaint.
		SDLColor color = new SDLColor(255, 255, 255);
		SDLSurface titolo2 = sharedData.gameFont.writeString("La modalita' Story e' finita, ora", color);
		SDLSurface titolo3 = sharedData.gameFont.writeString("continuerai ad Infinite Onde !", color);
		SDLSurface optionB = sharedData.gameFont.writeString("Premi A,B,X o Y per continuare...", color);
		
		this.gp2x.drawImage(sharedData.congrats_background, 0, 0);

		this.gp2x.drawImage(titolo2, 20, 120);
		this.gp2x.drawImage(titolo3, 20, 140);
		this.gp2x.drawImage(optionB, 20, 170);

		// The surfaces are freed only after the screen repaint, because they are drawn before it.
		this.gp2x.repaint();

		// important: free the unused surface to save RAM !
		// (Java's garbage collector cannot do this for us !)
		try {
			titolo2.freeSurface();
			titolo3.freeSurface();
			optionB.freeSurface();
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void update() {
	}
}
