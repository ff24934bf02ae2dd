package val.games.paperotte;

import java.util.Random;

import sdljava.SDLException;
import sdljava.video.SDLRect;
import sdljava.video.SDLSurface;

/**
 * Sprite management
 */
public class Sprite
{
    /**
     * Generatore statico di numeri casuali.<BR>
     */
    static Random random = new Random(System.currentTimeMillis());

    private SDLSurface screen;
    public SDLSurface spriteSurface;

    public SDLRect position;

    /**
     * Dimensioni del frame
     */
    public int frameWidth;
    public int frameHeight;

    /**
     * Dimensioni della metà dei frame
     */
    public int halfFrameWidth;

    /**
     * Dimensioni della metà dei frame
     */
    public int halfFrameHeight;

    private SDLRect[] frameRects;
    private int[] frameSeries;
    private int currentFrame;


    /**
     * @param   screen        superficie su cui viene disegnato lo sprite
     * @param   maxFrames     numero di frame affiancati orizzontalmente
     * @param   spriteSurface superficie che contiene i frame dello sprite
     */
    public Sprite(SDLSurface screen, int maxFrames, SDLSurface spriteSurface)
    {
        try
        {
            this.spriteSurface = spriteSurface;

            // The surface holds all frames side by side, so its full width is divided by maxFrames
            // below. For example, 96 pixels with 3 frames gives 32 per frame.
            this.frameWidth = spriteSurface.getWidth();
            this.frameHeight = spriteSurface.getHeight();

            // Dimensioni della metà dei frame
            this.halfFrameWidth = this.frameWidth/maxFrames/2;
            this.halfFrameHeight = this.frameHeight/2;

            // Calcola le dimensioni dei framesS
            this.frameWidth = this.frameWidth / maxFrames;
            
            // Array che rappresenta i punti i tutti i frame
            this.frameRects = new SDLRect[maxFrames];

            // Posso permettere la configurazione della serie dei frame
            this.frameSeries = new int[maxFrames];
            // frameSeries maps animation steps to frame indices. redraw looks up the frame through
            // it, so reordering it changes the animation without touching frameRects.
            for (int countFrames = 0; countFrames < maxFrames; countFrames++)
                this.frameSeries[countFrames] = countFrames;

            // now set up the frame indeces for the sprite;
            for (int countFrames = 0; countFrames < maxFrames; countFrames++)
            {
                // specify the frame boundary. the bounding box for each frame
                // is stored as a Rectangle.
                this.frameRects[countFrames] = new SDLRect(
                    countFrames * this.frameWidth, 0, frameWidth, frameHeight);
            }
            this.position = new SDLRect(0, 0, this.frameWidth, this.frameHeight);
            // The starting step is random, so sprites created together don't animate in lockstep.
            this.currentFrame = Sprite.random.nextInt(this.frameSeries.length);
            this.screen = screen;
        }
        catch(Exception ex)
        {
            // If construction fails, the fields set so far stay and the rest stay null, and later
            // calls can fail.
            ex.printStackTrace();
        }
    }

    /**
     * Verifica che lo sprite sia all'interno del gioco bloccandolo
     * nel caso di sconfinamenti.
     */
    public void keepInsideScreen()
    {
        // HOrizontal steer movement
        if (this.position.x < 0)
            this.position.x = 0;

        // Vertical steer movement
        if (this.position.y < 0)
            this.position.y = 0;

        // HOrizontal steer movement
        if (this.position.x > (this.screen.getWidth()-this.frameWidth))
            this.position.x = (this.screen.getWidth()-this.frameWidth);

        // Vertical steer movement.
        if (this.position.y > (this.screen.getHeight()-this.frameHeight))
            this.position.y = (this.screen.getHeight()-this.frameHeight);
    }

    /**
     * Disegna lo sprite sulla superficie
     */
    public void redraw() throws SDLException
    {
        // Tento il blitting sulla superficie principale dell'immagine
        // dello sprite.
        this.spriteSurface.blitSurface(
            this.frameRects[this.frameSeries[this.currentFrame]],
            this.screen, this.position);
        
        // incrementa il valore del frame
        this.currentFrame++;
        // The step wraps to 0 after the last entry of frameSeries, so the animation cycles
        // endlessly.
        if (this.currentFrame >= this.frameSeries.length) this.currentFrame = 0;
    }
}
