package val.games.paperotte;

import val.gp2x.GP2x;

/**
 * Classe di avvio del gioco.
 * <P>La classe rappresenta il punto di ingresso del gioco, per questo
 * ragione è il centro di creazione dell'ambiente GP2x e contemporaneamente
 * della gestione del gioco vera e propria.
 */
public class Main
{
    public Main()
    {
        System.loadLibrary("sdljava");
        System.loadLibrary("sdljava_image");
        System.loadLibrary("sdljava_ttf");
    }

    public static void main(String[] args) throws Exception
    {
        // Creo l'oggetto GP2x per il rendering su SDL Library
        GP2x gp2x = new GP2x();
        // The constructor shows the loading screen and loads assets; any exception it throws
        // leaves main before destroy is reached.
        AmmazzaLaPapera allpGame = new AmmazzaLaPapera(gp2x);
        allpGame.mainGameLoop();
        // This runs only after mainGameLoop returns normally or has caught its own exception.
        gp2x.destroy();
    }
}
