package val.games.paperotte;

import sdljava.SDLException;

import val.games.paperotte.functions.Function;

/**
 * Classe che rappresenta una paperotta indipendente che si muove in base
 * alla funzione di sua appartenenza, accoppiando lo sprite alla funzione.
 */
class Paperotta
{
    boolean isMorta = false;
    Sprite sprite;
    Function function;

    public Paperotta(Function function, Sprite sprite)
    {
        this.sprite = sprite;
        this.function = function;
    }

    /**
    * Impostazione della posizione iniziale della paperotta
    */
    public void setInitialPosition(int x, int y)
    {
        this.sprite.position.x = x;
        this.sprite.position.y = y;
    }

    /**
     * Valuta se il mirino ha centrato l'oggetto.
     * @param x rappresenta la coordinata x del centro del mirino
     * @param y rappresenta la coordinata y del centro del mirino
     * @return #true se l'oggetto è colpito, #false altrimenti
     */
    public boolean isHit(int x, int y)
    {
        // A dead duck can never be hit again, so a second shot at it does not count.
        if (this.isMorta)
            return false;
        else if ((this.sprite.position.x <= x) &&
            (this.sprite.position.y <= y) &&
            ((this.sprite.position.x+this.sprite.frameWidth) > x) &&
            ((this.sprite.position.y+this.sprite.frameHeight) > y))
            return true;
        return false;
    }

    /**
     * Valuta se l'oggetto è uscito dallo schermo del gioco.
     * @return #true se l'oggetto non appare più sullo schermo, #false altrimenti
     */
    public boolean isOutOfGame()
    {
        // The last argument 0 is passed unchanged to the function.
        return (!this.function.willAppearOnScreen(
            this.sprite.position.x, this.sprite.position.y, 0));
    }

    /**
     * Spostamento dell'oggetto in funzione della propria funzione
     * e della propria posizione corrente, non viene considerata la
     * possibilità di messa in pausa del gioco, nel caso si voglia fare
     * questa gestione bisogna evitare di richiamare questo metodo.
     * @param speed valore intero passato alla funzione per calcolare
     * la posizione successiva
     */
    public void move(int speed)
    {
        // The old coordinates are saved first, so both next-X and next-Y are computed from the
        // same previous point and not from a half-updated one.
        int x = this.sprite.position.x;
        int y = this.sprite.position.y;
        this.sprite.position.x = this.function.calculateNextX(x, y, speed);
        this.sprite.position.y = this.function.calculateNextY(x, y, speed);
    }

    /**
     * Ridisegno dell'oggetto sullo schermo
     */
    public void redraw()
    {
        try
        {
            this.sprite.redraw();
        }
        catch(SDLException ex)
        {
        }
    }

}
