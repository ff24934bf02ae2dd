package val.games.paperotte;

import sdljava.SDLException;

/**
 * Entità che gestisce il mirino
 */
class Mirino
{
    int xCenter;            // Asis x del centro
    int yCenter;            // Asis y del centro
    Sprite sprite;          // Sprite che rappresenta il mirino
    Sound fireSound;

    public Mirino(Sprite sprite, Sound fireSound)
    {
        this.sprite = sprite;
        this.fireSound = fireSound;
    }

    /**
    * Impostazione della posizione iniziale del mirino
    */
    public void setInitialPosition(int x, int y)
    {
        this.sprite.position.x = x;
        this.sprite.position.y = y;
        // The centre is stored as position plus half the frame size. For example, position 100
        // with halfFrameWidth 16 gives a centre of 116.
        this.xCenter = x + this.sprite.halfFrameWidth;
        this.yCenter = y + this.sprite.halfFrameHeight;
    }

    /**
    * Spostamento del mirino di d.
    * @param dx intero che rappresenta lo spostamento in terms delle X
    * @param dy intero che rappresenta lo spostamento in terms delle Y
    */
    public void moveTo(int dx, int dy)
    {
        this.sprite.position.x += dx;
        this.sprite.position.y += dy;
        // The sprite is clamped before the centre is recomputed, so the centre always reflects the
        // clamped position.
        this.sprite.keepInsideScreen();
        this.xCenter = this.sprite.position.x + this.sprite.halfFrameWidth;
        this.yCenter = this.sprite.position.y + this.sprite.halfFrameHeight;
    }

    /**
    * Ridisegna lo sprite su superficie
    */
    public void redraw()
    {
        try
        {
            // Blit errors are swallowed, so a failed frame just isn't drawn.
            this.sprite.redraw();
        }
        catch(SDLException ex)
        {
        }
    }
}
