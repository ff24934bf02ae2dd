package val.games.paperotte;

import java.io.File;

import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;

import val.gp2x.GP2x;

/**
 * Classe di intefaccia con il player esterno.
 * <P>In questa classe viene inizializzato il sistema di esecuzione dei
 * vari livelli del gioco.
 * <P>Rappresenta la classe principale che permette l'inizializzazione delle
 * strutture dati relative al gioco, il costruttore di questa classe prepara il
 * gioco con quanto necessario al lancio, successivamente sarà necessario
 * invocare il metodo {@link #mainGameLoop mainGameLoop} per visualizzare
 * il menu principale.
 */
public class AmmazzaLaPapera
{
    private GP2x gp2x = null;
    private ALP_SharedGameData shared = null;
    private boolean finished = false;


    public AmmazzaLaPapera(GP2x gp2x) throws Exception
    {
        this.gp2x = gp2x;

        // Percorso radice dell'applicazione
        String prop = System.getProperty("application.root.path");
        if (prop == null)
            prop = "."+File.separator;
        else
            prop += File.separator;

        // Mostro la schermata di caricamento; drawImage copies it, so both surfaces are freed.
        SDLSurface loading = SDLVideo.loadBMP(prop+"gfx/loading.bmp");
        SDLSurface shown = loading.displayFormat();
        this.gp2x.drawImage(shown, 0, 0);
        loading.freeSurface();
        shown.freeSurface();
        this.gp2x.repaint();

        // Inizializzo la struttura dati condivisa
        this.shared = new ALP_SharedGameData();
        // On failure the constructor does not throw. It marks the game finished, so mainGameLoop
        // returns without running any phase.
        if (this.shared.initialize(gp2x) != GameData.GAMEDATA_OK)
        {
            this.finished = true;
        }
    }

    public void mainGameLoop()
    {
        int nextAction = -1;
        GamePhase currentPhase = null;
        GamePhase levelPhase = null;
        GamePhase tmpPhase = null;

        try
        {
            // Each pass starts from a fresh main menu, so returning from a level or from the
            // options leads back here.
            while (!this.finished)
            {
                //
                // Eseguo il menu principale del gioco.
                //
                currentPhase = new ALP_GameMainMenu();
                // A menu that fails to configure is finished and ends the loop, as QUIT and an
                // exception do.
                if (currentPhase.configure(this.gp2x, this.shared) !=
                    GamePhase.GAMEPHASE_ERROR)
                {
                    nextAction = currentPhase.mainloop();
                    // The menu is finished here, before its result is acted on.
                    currentPhase.finish();
                    switch(nextAction)
                    {
                        case GamePhase.GAMEPHASE_OK:
                            //
                            // Eseguo il livello richiesto
                            //
                            levelPhase = new ALP_GameLevel();
                            // A level that fails to configure is skipped, and control returns to
                            // the menu.
                            if (levelPhase.configure(
                                this.gp2x, this.shared) !=
                                GamePhase.GAMEPHASE_ERROR)
                            {
                                boolean ciclo = true;
                                // This runs the current level phase until it asks to leave. PAUSE
                                // and OK keep looping; KO and QUIT stop.
                                while(ciclo)
                                {
                                    nextAction = levelPhase.mainloop();
                                    switch(nextAction)
                                    {
                                        case GamePhase.GAMEPHASE_PAUSE:
                                            //
                                            // Il gioco è stato messo in pausa,
                                            // procedo a visualizzare il menu
                                            // pausa.
                                            //
                                            tmpPhase = new ALP_GamePause();
                                            // If the pause menu fails to configure, nothing
                                            // changes and the same level's mainloop is called
                                            // again.
                                            if (tmpPhase.configure(this.gp2x,
                                                this.shared) !=
                                                GamePhase.GAMEPHASE_ERROR)
                                            {
                                                nextAction = tmpPhase.mainloop();
                                                tmpPhase.finish();

                                                //
                                                // Valuto che scelta è stata
                                                // fatta nel menu pausa.
                                                //
                                                switch(nextAction)
                                                {
                                                    case GamePhase.GAMEPHASE_OK:
                                                        //
                                                        // Riprendo il gioco
                                                        // corrente
                                                        //
                                                        levelPhase.
                                                            prepare_resume();
                                                        break;
                                                    case GamePhase.GAMEPHASE_KO:
                                                        //
                                                        // Mi preparo al ritorno
                                                        // al menu generale
                                                        //
                                                        ciclo = false;
                                                        break;
                                                    case GamePhase.GAMEPHASE_QUIT:
                                                        // abbandona il gioco
                                                        ciclo = false;
                                                        this.finished = true;
                                                        break;
                                                }
                                            }
                                            break;
                                        case GamePhase.GAMEPHASE_OK:
                                            //
                                            // Livello completato, passo
                                            // al livello successivo.
                                            //
                                            levelPhase.finish();
                                            levelPhase = new ALP_GameLevel();
                                            if (
                                                levelPhase.configure(
                                                this.gp2x, this.shared) ==
                                                GamePhase.GAMEPHASE_ERROR)
                                                ciclo = false;
                                            break;
                                        case GamePhase.GAMEPHASE_KO:
                                            //
                                            // Ritorno al menu generale.
                                            //
                                            ciclo = false;
                                            break;
                                        case GamePhase.GAMEPHASE_QUIT:
                                            //
                                            // Abbandono il gioco.
                                            //
                                            ciclo = false;
                                            this.finished = true;
                                            break;
                                    }
                                }
                                // Earlier level phases were finished when OK replaced them; this
                                // finishes the last one.
                                levelPhase.finish();
                            }
                            break;
                        case GamePhase.GAMEPHASE_ERROR:
                            break;
                        case GamePhase.GAMEPHASE_QUIT:
                            this.finished = true;
                            break;
                        // Any mainloop result other than the listed cases is ignored, and the menu
                        // is shown again.
                        case ALP_GameMainMenu.GAMEMAINMENU_OPTIONS:
                            //
                            // Eseguo le opzioni del gioco
                            //
                            tmpPhase = new ALP_GameMenuOptions();
                            if (tmpPhase.configure(
                                this.gp2x, this.shared) !=
                                GamePhase.GAMEPHASE_ERROR)
                            {
                                // The options return value is discarded; the loop always goes back
                                // to the main menu.
                                tmpPhase.mainloop();
                                tmpPhase.finish();
                            }
                            break;
                    }
                }
                else
                {
                    currentPhase.finish();
                    this.finished = true;
                }
            }
        }
        catch(Exception ex)
        {
            // Any exception ends the whole game loop, not just the current phase.
            ex.printStackTrace();
        }
    }
}
