package val.games.paperotte;

import java.util.Vector;

import sdljava.SDLException;
import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;

import val.games.paperotte.functions.BaseWave;
import val.games.paperotte.functions.CosWave;
import val.games.paperotte.functions.QuadWave;
import val.games.paperotte.functions.SequenzaDiMorte;
import val.games.paperotte.functions.SinCosWave;
import val.games.paperotte.functions.SinWave;
import val.gp2x.GP2x;

/**
 * this is the game's level phase
 * 
 */
public class ALP_GameLevel implements GamePhase {
	private GP2x gp2x;
    /**
     * This class reads and writes the game type, level and score counters in this shared object,
     * and the menu phases read the same fields.
     */
    private ALP_SharedGameData sharedData;
    private Vector activeSeries;
    private Mirino mirino;
    private long lastFlap = 0;
    private boolean finished = false;
    private int exitCode = GAMEPHASE_ERROR;
    /**
     * It guards the one-time creation of the sight and the series list, so a new level keeps the
     * sight position and the flap timer.
     */
    private boolean configured = false;
    
    /**
     * create a level for the game
     */
    public ALP_GameLevel() {
    	
    }
    
    /**
     * configure this level
     */
	public int configure(GP2x gp2x, GameData sharedData) {
		this.gp2x = gp2x;
		this.sharedData = (ALP_SharedGameData) sharedData;
		
		
		try {
			// objects stuff
			if(!configured) {
				activeSeries = new Vector(1);
				// The sight shares the fire sound from the shared data, so events() can play it
				// through the sight.
				mirino = new Mirino(new Sprite(gp2x.getFramebuffer(), 1, this.sharedData.spriteMirino), this.sharedData.fireSound);
				// Here the sight starts at the centre of the framebuffer; on a 320x240 buffer that
				// is (160, 120).
				mirino.setInitialPosition(gp2x.getFramebuffer().getWidth()/2, gp2x.getFramebuffer().getHeight()/2);
				
				lastFlap = System.currentTimeMillis();
				
				configured = true;
			}
			
			// depending on game mode and level create series of quacks...
			setupLevel();
			
			// configure not finished
			finished = false;
			exitCode = GAMEPHASE_ERROR;
			
			// start off in idle mode...
			return GAMEPHASE_OK;
		} catch(Exception e){
			e.printStackTrace();
			return GAMEPHASE_ERROR;
		}
	}
	
	private void setupLevel() {
		// story mode
		if(sharedData.gameType == ALP_SharedGameData.GAME_MODE_STORY) {
			// Levels 1 to 4 use one wave shape each, and levels 5 to 8 pair two shapes; any other
			// level ends the story.
			switch(sharedData.gameLevel) {
				case 1:
					createPapereSerie(0);
					break;
				case 2:
					createPapereSerie(1);
					break;
				case 3:
					createPapereSerie(2);
					break;
				case 4:
					createPapereSerie(3);
					break;
				case 5:
					createPapereSerie(0);
					createPapereSerie(1);
					break;
				case 6:
					createPapereSerie(1);
					createPapereSerie(2);
					break;
				case 7:
					createPapereSerie(2);
					createPapereSerie(3);
					break;
				case 8:
					createPapereSerie(3);
					createPapereSerie(0);
					break;
				default:
					// this is the last level, let's switch the game mode to infinite...
					
					// first, show a congratulation screen !
					GamePhase gamePhase = new ALP_GameCongrats();
			        // The congrats screen runs as a nested phase inside configure, and its exit
			        // code is not passed on.
			        if(gamePhase.configure(gp2x, sharedData) != GAMEPHASE_ERROR){
			            gamePhase.mainloop();
			            gamePhase.finish();			
			        }
					
					// back from the congrats screen - set format to INFINITE and first level
					sharedData.gameType = ALP_SharedGameData.GAME_MODE_INFINITY;
					sharedData.gameLevel = 1;
					break;
			}
		}
		
		// infinite mode (also right after the story is over): three random series
		if(sharedData.gameType == ALP_SharedGameData.GAME_MODE_INFINITY) {
			createRandomPapereSerie();
			createRandomPapereSerie();
			createRandomPapereSerie();
		}
	}

	/**
	 * prepare to resume mainloop
	 */
	public int prepare_resume() {
		// Only the loop flag is cleared; the series, the sight and the scores stay as they were
		// when paused.
		finished = false;
		return GAMEPHASE_OK;
	}
	
	
	/**
	 * this is the mainloop of this game, basically...
	 */
	public int mainloop() {
		try {
			long start = 0;
			long end = 0;
			int frames = 0;
			
			start = System.currentTimeMillis();
			while(finished == false){
				Thread.sleep(100);
				events();
				sounds();
				update();
				repaint();
				frames++;
			}
			end = System.currentTimeMillis();

			// This guard prevents a division by zero when no time has passed. For example, 50
			// frames in 5000 ms gives 10 FPS.
			if(end > start) {
				System.out.println("FPS: start="+start+" end="+end);
				System.out.println("FPS: "+frames+" in "+(end-start)+" msecs: "+(int)(frames/((end-start)/1000.0)));
			}
		} catch(Exception e){
			e.printStackTrace();
			return GAMEPHASE_ERROR;
		}
		// finished ! return the exitCode to the application...
		return exitCode;
	}

	/**
	 * free the resources
	 */
	public int finish() {
		// After this the list and the sight are null, so configured has to stay true only if
		// finish is followed by configure on a fresh instance.
		activeSeries.removeAllElements();
		activeSeries = null;
		mirino = null;
		return GAMEPHASE_OK;
	}

	/**
	 * create a serie of papere for this level
	 * 
	 * @param mode_nr
	 */
	private void createPapereSerie(int mode_nr){
		SerieOfPaperotte serie;
		SDLSurface spriteSurface = null;
		BaseWave curveFunction = null;
		
		// choose a random sprite color...
		switch(sharedData.random.nextInt(3)){
			case 0:
				spriteSurface = sharedData.spritePaperaBlu;
				break;
			case 1:
				spriteSurface = sharedData.spritePaperaRossa;
				break;
			case 2:
				spriteSurface = sharedData.spritePaperaVerde;
				break;
		}
		
		
		// the shape...
		switch(mode_nr){
			case 0:
				curveFunction = new SinWave();
				break;
			case 1:
				curveFunction = new CosWave();
				break;
			case 2:
				curveFunction = new SinCosWave();
				break;
			case 3:
				curveFunction = new QuadWave();
				break;
		}
		
		
		
		// The ranges are 8 to 16 ducks, a distance of 30 to 60 between them and a speed of 2 to 6,
		// because nextInt(n) returns 0 to n-1.
		int elements = 8+sharedData.random.nextInt(9);
		int distance = 30+sharedData.random.nextInt(31);
		int hSpeed = 2+sharedData.random.nextInt(5);
		// The passed-duck counter grows when a series is created, not when each duck actually
		// flies by.
		sharedData.paperePassate += elements;
		
		serie = new SerieOfPaperotte(gp2x, elements, distance, hSpeed, spriteSurface, curveFunction);
		
		// add it to the active series !
		activeSeries.addElement(serie);
	}
	
	/**
	 * create a random serie of papere
	 */
	private void createRandomPapereSerie(){
		// create an ever changing serie...
		createPapereSerie(sharedData.random.nextInt(4));
	}

	/**
	 * play the flapping sound once a second
	 */
	private void sounds(){
		// let's flap !
		if(System.currentTimeMillis() - lastFlap > 1000) {
			sharedData.flapSound.playTwice();
			lastFlap = System.currentTimeMillis();
		}
	      
	}
	
	/**
	 * register and react to proper events
	 */
	public void events() throws Exception {
		// Each pressed direction moves the sight by 5 pixels per frame; diagonals move 5 on both
		// axes.
		int pix_move = 5;
		/*
		 * if you don't get this checking BOTH changes and presses of buttons,
		 * take a look at GP2xButtons...
		 */
		gp2x.getJoyButtonChanges();
		if(gp2x.isButtonPressed(GP2x.VK_UP)){
			mirino.moveTo(0, -pix_move);
		}
		if(gp2x.isButtonPressed(GP2x.VK_DOWN)){
			mirino.moveTo(0, pix_move);
		}
		if(gp2x.isButtonPressed(GP2x.VK_LEFT)){
			mirino.moveTo(-pix_move, 0);
		}
		if(gp2x.isButtonPressed(GP2x.VK_RIGHT)){
			mirino.moveTo(pix_move, 0);
		}
		if(gp2x.isButtonPressed(GP2x.VK_UP_LEFT)){
			mirino.moveTo(-pix_move, -pix_move);
		}
		if(gp2x.isButtonPressed(GP2x.VK_UP_RIGHT)){
			mirino.moveTo(pix_move, -pix_move);
		}
		if(gp2x.isButtonPressed(GP2x.VK_DOWN_LEFT)){
			mirino.moveTo(-pix_move, pix_move);
		}
		if(gp2x.isButtonPressed(GP2x.VK_DOWN_RIGHT)){
			mirino.moveTo(pix_move, pix_move);
		}
		
		// shoot !
		if(gp2x.isButtonClicked(GP2x.VK_FX)){
			sharedData.colpiSparati++;
			mirino.fireSound.playOnce();
			// shoot INSIDE series !
			for(int i=0; i<activeSeries.size(); i++){
				SerieOfPaperotte serie = (SerieOfPaperotte) activeSeries.elementAt(i);
				Paperotta deadPaperobaudo = null;
				// The loop repeats until isHit returns null, so one shot can kill several
				// overlapping ducks.
				while((deadPaperobaudo = serie.isHit(mirino.xCenter, mirino.yCenter)) != null){
					sharedData.papereAmmazzate++;
					sharedData.quacksSound.playOnce();
					deadPaperobaudo.isMorta = true;
					// The dead duck takes the death sequence and a new sprite, then restarts from
					// the old sprite's position so it falls from the place where it was hit.
					deadPaperobaudo.function = new SequenzaDiMorte();
					Sprite oldSprite = deadPaperobaudo.sprite;
					if(serie.getSpriteSurface() == sharedData.spritePaperaBlu) {
						deadPaperobaudo.sprite = new Sprite(gp2x.getFramebuffer(), 2, sharedData.spritePaperaBluMorta);
					} else if(serie.getSpriteSurface() == sharedData.spritePaperaRossa) {
						deadPaperobaudo.sprite = new Sprite(gp2x.getFramebuffer(), 2, sharedData.spritePaperaRossaMorta);
					} else if(serie.getSpriteSurface() == sharedData.spritePaperaVerde) {
						deadPaperobaudo.sprite = new Sprite(gp2x.getFramebuffer(), 2, sharedData.spritePaperaVerdeMorta);
					}
					deadPaperobaudo.setInitialPosition(oldSprite.position.x, oldSprite.position.y);
				}
			}
			
		}
		
		// pause
		if(gp2x.isButtonClicked(GP2x.VK_START)){
			finished = true;
			// Pause and exit are both checked in the same frame; if both are clicked, exit
			// (GAMEPHASE_QUIT) wins because it is checked last.
			exitCode = GAMEPHASE_PAUSE;
		}
		
		// exit
		if(gp2x.isButtonClicked(GP2x.VK_SELECT)){
			finished = true;
			exitCode = GAMEPHASE_QUIT;
		}
		
	}
	
	/**
	 * repaint whatever should be repainted...
	 */
	public void repaint(){
		try {
			gp2x.drawImage(sharedData.game_background, 0, 0);
			String levelLabel = "";
			
			if(sharedData.gameType == ALP_SharedGameData.GAME_MODE_STORY) {
				levelLabel = "Story Livello " + sharedData.gameLevel;
			} else {
				levelLabel = "Onde Infinite";
			}
			levelLabel += "  Papere "+sharedData.papereAmmazzate+"/"+sharedData.paperePassate;
			levelLabel += "  Colpi "+sharedData.colpiSparati;
			
			SDLSurface levelString = sharedData.gameFont.writeString(levelLabel, new SDLColor(255, 0, 0));
			gp2x.drawImage(levelString, 5, 5);
			// The label surface is freed right after the blit; an SDLException skips both the free
			// and the rest of the frame.
			levelString.freeSurface();
			
			// series...
			for(int i=0; i<activeSeries.size(); i++){
				SerieOfPaperotte serie = (SerieOfPaperotte) activeSeries.elementAt(i);
				serie.redraw();
			}
			
			// sight...
			mirino.redraw();
			
			// if all else done, repaint the screen !
			gp2x.repaint();
		} catch (SDLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * change entities coordinates and other data for the game
	 */
	public void update() {
		// remove inactive series
		for(int i=activeSeries.size()-1; i>=0; i--){
			SerieOfPaperotte serie = (SerieOfPaperotte) activeSeries.elementAt(i);
			if(!serie.hasElementsInGame()){
				activeSeries.remove(i);
			}
		}
		
		// if there are no more series, release finish to let a new level to start !
		if(activeSeries.size() == 0){
			finished = true;
			exitCode = GAMEPHASE_OK; // new level !
			// Only story mode advances the level. Infinite mode stays on its level and gets three
			// new random series.
			if(sharedData.gameType == ALP_SharedGameData.GAME_MODE_STORY) {
				sharedData.gameLevel++;
			}
		} else {
			// move all papere (if any)
			for(int i=0; i<activeSeries.size(); i++){
				SerieOfPaperotte serie = (SerieOfPaperotte) activeSeries.elementAt(i);
				serie.move();
			}
		}
	}

}
