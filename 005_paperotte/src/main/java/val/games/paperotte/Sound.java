package val.games.paperotte;

import java.util.Random;

import sdljava.SDLException;
import sdljava.mixer.MixChunk;
import sdljava.mixer.SDLMixer;

/**
 * Sound management
 *
 * @see Sprite
 */
public class Sound
{
    /**
     * Generatore statico di numeri casuali.<BR>
     */
    static Random random = new Random(System.currentTimeMillis());

    private MixChunk sample;


    /**
     * @param  wavFile Fully qualified name of the file containing the WAV sample.
     */
    public Sound(String wavFile)
    {
        // Load the sample from the file.
        try
        {
            // On failure the exception is printed and sample stays null. The object is still
            // created and later plays with a null chunk.
            this.sample = SDLMixer.loadWAV(wavFile);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Plays a single sample
     */
    public void playOnce()
    {
        try
        {
            // Channel -1 lets SDL_mixer pick the first free channel. The loop count is the number
            // of extra repeats, so 0 plays once.
            SDLMixer.playChannel(-1, this.sample, 0);
        }
        catch(SDLException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Plays two samples
     */
    public void playTwice()
    {
        try
        {
            // A loop count of 1 means one repeat, giving two plays in total.
            SDLMixer.playChannel(-1, this.sample, 1);
        }
        catch(SDLException ex)
        {
            ex.printStackTrace();
        }
    }
}
