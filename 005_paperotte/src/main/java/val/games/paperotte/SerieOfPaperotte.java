package val.games.paperotte;

import sdljava.video.SDLSurface;

import val.games.paperotte.functions.Function;
import val.gp2x.GP2x;

/**
 * Raccoglie tutte le informazioni relative ad una serie di paperotte
 * dello stesso tipo che si muovono secondo la stessa funzione.
 */
class SerieOfPaperotte
{
    private Paperotta[] allPaperotte;
    private int hSpeed;
    private SDLSurface spriteSurface;


    public SerieOfPaperotte(GP2x gp2x, int numOfPapere, int distance,
        int hSpeed, SDLSurface spriteSurface, Function function)
    {
        // The array length is fixed, and slots become null as ducks leave. The length is never the
        // number still in play.
        this.allPaperotte = new Paperotta[numOfPapere];
        this.hSpeed = hSpeed;
        this.spriteSurface = spriteSurface;

        for(int count = 0; count < numOfPapere; count++)
        {
            // Creo lo sprite della paperotta
            Sprite sprite = new Sprite(
                gp2x.getFramebuffer(), 3, spriteSurface);
            Paperotta paperotta = new Paperotta(function, sprite);
            // Ducks start lined up to the left of the screen, each one distance further back. With
            // distance 50, the x positions are 0, -50, -100, and so on, all at y 100.
            paperotta.setInitialPosition(
                -(count*distance), 100);
            this.allPaperotte[count] = paperotta;
        }
    }

    /**
     * Calcola le nuove posizioni delle paperotte in base alla funzione
     * associata e rimuove dalla serie quelle uscite dal gioco.
     * @return true se almeno una paperotta è uscita dal gioco in questo passo
     */
    public boolean move()
    {
        boolean result = false;
        for(int count = 0; count < this.allPaperotte.length; count++)
        {
            if (this.allPaperotte[count] != null)
            {
                // Every duck in the series moves with the same speed value.
                this.allPaperotte[count].move(this.hSpeed);
                if (this.allPaperotte[count].isOutOfGame())
                {
                    // A duck that has left is removed permanently; it is never redrawn, hit or
                    // moved again.
                    this.allPaperotte[count] = null;
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Controlla se una paperotta è stata colpita.
     * Restituisce la prima paperotta in gioco colpita nel punto indicato,
     * null se nessuna è stata colpita.
     */
    public Paperotta isHit(int x, int y)
    {
        for(int count = 0; count < this.allPaperotte.length; count++)
        {
            // Null slots are skipped. Among overlapping ducks, the one with the lowest index wins.
            if ((this.allPaperotte[count] != null) &&
                this.allPaperotte[count].isHit(x, y))
                return this.allPaperotte[count];
        }
        return null;
    }

    /**
     * Ridisegna tutti i papero della serie.
     */
    public void redraw()
    {
        for(int count = 0; count < this.allPaperotte.length; count++)
            if (this.allPaperotte[count] != null)
                this.allPaperotte[count].redraw();
    }

    /**
     * Valuta se ci sono altri elementi in gioco.
     * Ci possiamo basare su questo valore per valutare il cambio
     * di una serie di papere che si muove con una funzione, in pratica
     * equivale a vedere se esiste una sola paperotta in gioco nell'array.
     */
    public boolean hasElementsInGame()
    {
        // This returns false only when every slot is null, including a series created with zero
        // ducks.
        for(int count = 0; count < this.allPaperotte.length; count++)
        {
            if (this.allPaperotte[count] != null)
                return true;
        }
        return false;
    }

    /**
     * Restituisce la sorgente della serie.
     */
    public SDLSurface getSpriteSurface()
    {
        return this.spriteSurface;
    }
}
