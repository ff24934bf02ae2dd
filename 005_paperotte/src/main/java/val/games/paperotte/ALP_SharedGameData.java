/*
 * Loads and holds the fonts, sounds, bitmaps and score counters that the game phases share. Every
 * file path is resolved against ApplicationRootPath, which initialize sets from the
 * "application.root.path" system property, or from the current directory when that property is
 * absent. initialize must therefore run before any resource field is read. It returns GAMEDATA_OK
 * once every load has run, and it turns any exception into a printed trace and GAMEDATA_KO. reset
 * changes nothing, so the mode, the level and the counters keep their values.
 */
package val.games.paperotte;

import com.quanetra.Font;

import java.io.File;
import java.util.Random;

import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;

import val.gp2x.GP2x;

/**
 * @see GameData
 */
public class ALP_SharedGameData implements GameData
{
    /**
     * Paths relative to ApplicationRootPath; each is loaded once, in initialize.
     */
    private final String SOUND_FLAP = "soundfx/flap.wav";
    private final String SOUND_FIRE = "soundfx/44magnum.wav";
    private final String SOUND_SQUEACK = "soundfx/squeak_3.wav";
    private final String SOUND_QUACK = "soundfx/quacks_1.wav";

    //
    // BITMAPS FILES
    //
    private final String GAME_BACKGROUND = "gfx/sky.bmp";
    private final String MENU_BACKGROUND = "gfx/menuback.bmp";
    private final String CONGRATS_BACKGROUND = "gfx/congrats.bmp";
    private final String SPRITE_MIRINO = "gfx/mirino.bmp";
    private final String SPRITE_PAPERA_BLU = "gfx/papereblu.bmp";
    private final String SPRITE_PAPERA_ROSSA = "gfx/papererosse.bmp";
    private final String SPRITE_PAPERA_VERDE = "gfx/papereverdi.bmp";
    private final String SPRITE_PAPERA_BLU_MORTA = "gfx/papereblumorte.bmp";
    private final String SPRITE_PAPERA_ROSSA_MORTA = "gfx/papererossemorte.bmp";
    private final String SPRITE_PAPERA_VERDE_MORTA = "gfx/papereverdimorte.bmp";


    /**
     * Seeded from the clock, so each run gets a different sequence.
     */
    public final Random random = new Random(System.currentTimeMillis());
    public String ApplicationRootPath = null;
    public Font gameFont = null;     // Font semplice
    public Font gameFontBig = null;  // Font grosso
    public Sound fireSound = null;
    public Sound flapSound = null;
    public Sound squeackSound = null;
    public Sound quacksSound = null;
    public SDLSurface game_background = null;
    public SDLSurface menu_background = null;
    public SDLSurface congrats_background = null;
    public SDLSurface spriteMirino = null;
    public SDLSurface spritePaperaBlu = null;
    public SDLSurface spritePaperaRossa = null;
    public SDLSurface spritePaperaVerde = null;
    public SDLSurface spritePaperaBluMorta = null;
    public SDLSurface spritePaperaRossaMorta = null;
    public SDLSurface spritePaperaVerdeMorta = null;

    // Modalità di gioco
    public static final int GAME_MODE_STORY = 11;
    public static final int GAME_MODE_INFINITY = 10;
    /**
     * Starts in story mode; GAME_MODE_INFINITY is the other mode constant.
     */
    public int gameType = GAME_MODE_STORY;

    /**
     * The level starts at 1 and the counters start at 0; reset leaves all of them unchanged.
     */
    public int gameLevel = 1;
    public int paperePassate = 0;
    public int papereAmmazzate = 0;
    public int colpiSparati = 0;


    public int initialize(GP2x gp2x)
    {
        try
        {
            this.ApplicationRootPath =
                System.getProperty("application.root.path");
            // Both branches end with a separator, so relative paths can be appended directly: a
            // property of "/opt/game" gives "/opt/game/gfx/sky.bmp".
            if (this.ApplicationRootPath == null)
                this.ApplicationRootPath = "."+File.separator;
            else
                this.ApplicationRootPath += File.separator;

            // Inizializzo i fonts dei testi
            this.gameFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
            this.gameFontBig = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);

            // Inizializzo i suoni del gioco
            this.fireSound = loadSound(this.SOUND_FIRE);
            // Sound catches its own load errors, so a missing WAV leaves that Sound without a
            // sample instead of making initialize return KO.
            this.flapSound = loadSound(this.SOUND_FLAP);
            this.squeackSound = loadSound(this.SOUND_SQUEACK);
            this.quacksSound = loadSound(this.SOUND_QUACK);

            // Immagini dei backgrounds
            this.game_background = loadImage(this.GAME_BACKGROUND);
            // A bitmap that fails to load throws, which skips every later load and leaves those
            // fields null.
            this.menu_background = loadImage(this.MENU_BACKGROUND);
            this.congrats_background = loadImage(this.CONGRATS_BACKGROUND);

            // Immagini dei sprite
            this.spriteMirino =
                loadImage(this.SPRITE_MIRINO);
            this.spritePaperaBlu =
                loadImage(this.SPRITE_PAPERA_BLU);
            this.spritePaperaRossa =
                loadImage(this.SPRITE_PAPERA_ROSSA);
            this.spritePaperaVerde =
                loadImage(this.SPRITE_PAPERA_VERDE);
            this.spritePaperaBluMorta =
                loadImage(this.SPRITE_PAPERA_BLU_MORTA);
            this.spritePaperaRossaMorta =
                loadImage(this.SPRITE_PAPERA_ROSSA_MORTA);
            this.spritePaperaVerdeMorta =
                loadImage(this.SPRITE_PAPERA_VERDE_MORTA);

            // il programma può continuare
            return GameData.GAMEDATA_OK;
        }
        catch(Exception ex)
        {
            // After the trace, control falls through to the GAMEDATA_KO return.
            ex.printStackTrace();
        }

        // è impossibile continuare il programma
        return GameData.GAMEDATA_KO;
    }


    public int reset(GP2x gp2x)
    {
        // No field is reset, so a new game continues from the previous level and counters.
        return GameData.GAMEDATA_OK;
    }

    /**
     * Carica un immagine in una SDLSurface per i bitmap relativi al gioco.<BR>
     * La superficie restituita è resa compatibile con quella del display
     * e il colore di chiave è impostato a giallo.
     */
    private SDLSurface loadImage(String imagePath)
        throws Exception
    {
        SDLSurface surface = null;
        surface = SDLVideo.loadBMP(this.ApplicationRootPath+imagePath);
        // Keeps a reference to the original surface so it can be freed once the converted copy
        // exists.
        SDLSurface loaded = surface;
        // displayFormat returns a new surface in the display's pixel format, and that copy is the
        // one returned.
        surface = surface.displayFormat();
        loaded.freeSurface();
        // The colour is mapped with the converted surface, so the key matches the pixel format of
        // the returned surface.
        surface.setColorKey(20480L,
            surface.mapRGB(255, 253, 2));
        return surface;
    }

    /**
     * Carica un file .WAV in un oggetto Sound.
     */
    private Sound loadSound(String soundPath)
        throws Exception
    {
        // Resolves the path the same way loadImage does, against ApplicationRootPath.
        return new Sound(this.ApplicationRootPath+soundPath);
    }
}
