package val.games.paperotte;

import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;

import val.gp2x.GP2x;

/**
 * This is the main menu for the ALP game !!
 * 
 */
public class ALP_GameMainMenu implements GamePhase {
	/**
	 * this means "go to the options menu..."
	 */
	public static final int GAMEMAINMENU_OPTIONS = 208; 
	
	private GP2x gp2x;
	private ALP_SharedGameData sharedData;
	private boolean finished = false;
	private int exitCode = GAMEPHASE_ERROR;
	
	/**
	 * public constructor
	 */
	public ALP_GameMainMenu() {
		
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
		// The directional checks and VK_FY do nothing in this menu.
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
		if(gp2x.isButtonClicked(GP2x.VK_FY)){

		}

		// exit
		if(gp2x.isButtonClicked(GP2x.VK_FX)){
			// If several buttons are clicked in one frame, the last matching check below sets the
			// exit code.
			exitCode = GAMEPHASE_QUIT;
			finished = true;
		}
		// options
		if(gp2x.isButtonClicked(GP2x.VK_FA)){
			// GAMEMAINMENU_OPTIONS tells the caller to open the options menu; GAMEPHASE_OK starts the
			// game and GAMEPHASE_QUIT exits.
			exitCode = ALP_GameMainMenu.GAMEMAINMENU_OPTIONS;
			finished = true;
		}
		// start the game
		if(gp2x.isButtonClicked(GP2x.VK_FB)){
			exitCode = GAMEPHASE_OK;
			finished = true;
		}
	}
	
	/**
	 * repaint whatever should be repainted...
	 */
	public void repaint(){
		// The title and options are drawn every frame as shaded text on top of the menu
		// background.
		SDLColor shadeColor = new SDLColor(0, 0, 255);
		SDLColor foreColor = new SDLColor(255, 255, 255);
		SDLSurface titolo = sharedData.gameFontBig.writeStringShaded("Ammazza La Papera", shadeColor, foreColor);
		SDLSurface optionB = sharedData.gameFont.writeStringShaded("B) Inizia !!!", shadeColor, foreColor);
		SDLSurface optionA = sharedData.gameFont.writeStringShaded("A) Opzioni...", shadeColor, foreColor);
		SDLSurface optionEsc = sharedData.gameFont.writeStringShaded("X) Esci", shadeColor, foreColor);
		
		this.gp2x.drawImage(sharedData.menu_background, 0, 0);

		this.gp2x.drawImage(titolo, 20, 20);
		this.gp2x.drawImage(optionB, 40, 60);
		this.gp2x.drawImage(optionA, 40, 80);
		this.gp2x.drawImage(optionEsc, 40, 100);

		this.gp2x.repaint();

		// important: free the unused surface to save RAM !
		// (Java's garbage collector cannot do this for us !)
		try {
			// A failure while freeing is printed but does not stop the menu loop.
			titolo.freeSurface();
			optionB.freeSurface();
			optionA.freeSurface();
			optionEsc.freeSurface();
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void update() {
	}
}
