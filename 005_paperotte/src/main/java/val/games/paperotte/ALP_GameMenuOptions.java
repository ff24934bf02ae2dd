package val.games.paperotte;

import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;

import val.gp2x.GP2x;

/**
 * This is the options for the ALP game
 * 
 */
public class ALP_GameMenuOptions implements GamePhase {

	private GP2x gp2x;
	private ALP_SharedGameData sharedData;
	private boolean finished = false;
	private int exitCode = GAMEPHASE_ERROR;
	
	/**
	 * public constructor
	 */
	public ALP_GameMenuOptions() {
		
	}
	
	/**
	 * start this phase 
	 */
	public int configure(GP2x gp2x, GameData sharedData) {
		this.gp2x = gp2x;
		this.sharedData = (ALP_SharedGameData) sharedData;
		
		finished = false;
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
				Thread.sleep(100);
				events();
				sounds();
				update();
				repaint();
			}
		} catch(Exception e){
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
	 * play the sound when leaving this menu
	 */
	private void sounds(){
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
		// Only the four face-button clicks below take effect.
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

		// restart from level 1...
		if(gp2x.isButtonClicked(GP2x.VK_FY)){
			// This resets the level and all three score counters but keeps the chosen game type.
			sharedData.gameLevel = 1;
			sharedData.papereAmmazzate = 0;
			sharedData.paperePassate = 0;
			sharedData.colpiSparati = 0;
		}
		// back to main menu
		if(gp2x.isButtonClicked(GP2x.VK_FX)){
			// Only this button ends the menu; the others just change the shared data and stay on
			// the screen.
			exitCode = GAMEPHASE_OK;
			finished = true;
		}
		// go to INFINITE mode...
		if(gp2x.isButtonClicked(GP2x.VK_FA)){
			// Changing the mode does not reset the level, so going back to story mode resumes at
			// the stored level.
			sharedData.gameType = ALP_SharedGameData.GAME_MODE_INFINITY;
		}
		// go to STORY mode...
		if(gp2x.isButtonClicked(GP2x.VK_FB)){
			sharedData.gameType = ALP_SharedGameData.GAME_MODE_STORY;
		}
	}
	
	/**
	 * repaint whatever should be repainted...
	 */
	public void repaint(){
		SDLColor shadeColor = new SDLColor(0, 0, 255);
		SDLColor foreColor = new SDLColor(255, 255, 255);
		SDLSurface titolo = sharedData.gameFontBig.writeStringShaded("Ammazza La Papera", shadeColor, foreColor);
		SDLSurface titolo2 = sharedData.gameFont.writeStringShaded("Opzioni", shadeColor, foreColor);
		SDLSurface optionA = sharedData.gameFont.writeStringShaded("B) Modalita' Story", shadeColor, foreColor);
		SDLSurface optionB = sharedData.gameFont.writeStringShaded("A) Modalita' Infinite Onde", shadeColor, foreColor);
		SDLSurface optionY = sharedData.gameFont.writeStringShaded("Y) Riparti dal livello 1", shadeColor, foreColor);
		SDLSurface optionX = sharedData.gameFont.writeStringShaded("X) Ritorna al menu principale", shadeColor, foreColor);
		SDLSurface info = null;
		// The info line is chosen by the current type on every frame, so a mode change shows up at
		// once.
		if(sharedData.gameType == ALP_SharedGameData.GAME_MODE_STORY) {
			info = sharedData.gameFont.writeStringShaded("Ora in modalita' Story, livello "+sharedData.gameLevel, shadeColor, foreColor);
		} else {
			info = sharedData.gameFont.writeStringShaded("Ora in modalita' Infinite Onde", shadeColor, foreColor);
		}
		
		this.gp2x.drawImage(sharedData.menu_background, 0, 0);

		this.gp2x.drawImage(titolo, 20, 20);
		this.gp2x.drawImage(titolo2, 20, 60);
		this.gp2x.drawImage(optionA, 40, 100);
		this.gp2x.drawImage(optionB, 40, 120);
		this.gp2x.drawImage(optionY, 40, 140);
		this.gp2x.drawImage(optionX, 40, 160);
		this.gp2x.drawImage(info, 20, 200);

		this.gp2x.repaint();

		// important: free the unused surface to save RAM !
		// (Java's garbage collector cannot do this for us !)
		try {
			titolo.freeSurface();
			titolo2.freeSurface();
			optionA.freeSurface();
			optionB.freeSurface();
			optionY.freeSurface();
			optionX.freeSurface();
			// info is never null here, because one of the two branches above always sets it.
			info.freeSurface();
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void update() {
	}
}
