/*
 * Drives the duck game on one GP2x shared by all tests, with a fresh ALP_SharedGameData for each
 * test. Keys are queued first, then a phase is configured and run, and its effects are read from
 * the shared data and, through reflection, from private fields. Some tests run whole loops and
 * rely on every queued key being consumed; others step a level by hand with events() and update().
 */
package val.games.paperotte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import sdljava.event.SDLEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.x.swig.SDLKeyValues;
import sdljava.x.swig.SDLPressedState;
import val.games.paperotte.functions.SequenzaDiMorte;
import val.games.paperotte.functions.SinWave;
import val.gp2x.GP2x;

public class GameTest {

    private static GP2x gp2x;
    private ALP_SharedGameData shared;

    @BeforeClass
    public static void open() throws Exception {
        // Set before the GP2x is built, and left set for the whole run.
        System.setProperty("application.root.path", "005_paperotte");
        gp2x = new GP2x();
    }

    @Before
    public void load() {
        // Empties the static queue so that keys an earlier test left unread can't reach this one.
        while (SDLEvent.pollEvent() != null) { }
        gp2x.resetButtons();
        shared = new ALP_SharedGameData();
        assertEquals(GameData.GAMEDATA_OK, shared.initialize(gp2x));
    }

    private static void click(SDLKeyValues... keys) {
        for (SDLKeyValues key : keys) {
            SDLEvent.pushEvent(new SDLKeyboardEvent(key.swigValue(), SDLPressedState.PRESSED));
            SDLEvent.pushEvent(new SDLKeyboardEvent(key.swigValue(), SDLPressedState.RELEASED));
        }
    }

    /**
     * Looks only among fields declared by the object's own runtime class, not its superclasses.
     */
    private static Object field(Object of, String name) throws Exception {
        Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    @Test(timeout = 30000)
    public void mainMenuLevelPauseAndQuit() throws Exception {
        click(SDLKeyValues.SDLK_b, SDLKeyValues.SDLK_RETURN, SDLKeyValues.SDLK_x);
        new AmmazzaLaPapera(gp2x).mainGameLoop();
        // Six events were queued; if the loop returned early, one of them would still be there.
        assertNull("every key was read", SDLEvent.pollEvent());
    }

    @Test
    public void aShotOnADuckKillsItOnce() throws Exception {
        ALP_GameLevel level = new ALP_GameLevel();
        assertEquals(GamePhase.GAMEPHASE_OK, level.configure(gp2x, shared));
        SerieOfPaperotte serie = (SerieOfPaperotte) ((Vector) field(level, "activeSeries")).elementAt(0);
        // The duck under the point where the sight is put below, kept to check what the shot did
        // to it.
        Paperotta duck = serie.isHit(1, 101);
        Mirino mirino = (Mirino) field(level, "mirino");
        mirino.xCenter = 1;
        mirino.yCenter = 101;
        click(SDLKeyValues.SDLK_x);
        level.events();
        level.events();
        assertEquals(1, shared.colpiSparati);
        assertEquals(1, shared.papereAmmazzate);
        assertTrue(duck.isMorta);
        assertTrue(duck.function instanceof SequenzaDiMorte);
        assertTrue(duck.sprite.spriteSurface == shared.spritePaperaBluMorta
            || duck.sprite.spriteSurface == shared.spritePaperaRossaMorta
            || duck.sprite.spriteSurface == shared.spritePaperaVerdeMorta);
        assertEquals("it falls from where it was hit", 0, duck.sprite.position.x);

        click(SDLKeyValues.SDLK_x);
        level.events();
        level.events();
        assertEquals(2, shared.colpiSparati);
        assertEquals("a dead duck can't be hit again", 1, shared.papereAmmazzate);
        duck.move(4);
        assertEquals(1, duck.sprite.position.x);
        assertEquals(110, duck.sprite.position.y);
    }

    @Test
    public void aLevelWhoseSeriesHaveLeftEndsAndStoryModeGoesOn() throws Exception {
        ALP_GameLevel level = new ALP_GameLevel();
        level.configure(gp2x, shared);
        // Stops at finished, or after 2000 updates, so a level that never ends can't hang the
        // test.
        for (int i = 0; i < 2000 && !(Boolean) field(level, "finished"); i++)
            level.update();
        assertEquals(GamePhase.GAMEPHASE_OK, level.mainloop());
        // In story mode the finished first level moves the game on to level 2.
        assertEquals(2, shared.gameLevel);
    }

    @Test(timeout = 30000)
    public void afterLevelEightCongratulationsAndInfiniteWaves() throws Exception {
        // Level 9 is past the eighth level, so configure shows the congratulations screen, which
        // reads the queued click.
        shared.gameLevel = 9;
        click(SDLKeyValues.SDLK_a);
        ALP_GameLevel level = new ALP_GameLevel();
        level.configure(gp2x, shared);
        assertNull("the congratulations screen read the keys", SDLEvent.pollEvent());
        assertEquals(ALP_SharedGameData.GAME_MODE_INFINITY, shared.gameType);
        assertEquals(1, shared.gameLevel);
        assertEquals(3, ((Vector) field(level, "activeSeries")).size());
    }

    @Test(timeout = 30000)
    public void optionsChangeTheModeAndYResetsTheCounters() throws Exception {
        shared.gameLevel = 5;
        shared.colpiSparati = 7;
        shared.papereAmmazzate = 3;
        shared.paperePassate = 40;
        // Going by the assertions below, these clicks leave infinity mode, level 1 and all three
        // counters at 0.
        click(SDLKeyValues.SDLK_a, SDLKeyValues.SDLK_y, SDLKeyValues.SDLK_x);
        GamePhase options = new ALP_GameMenuOptions();
        options.configure(gp2x, shared);
        assertEquals(GamePhase.GAMEPHASE_OK, options.mainloop());
        assertEquals(ALP_SharedGameData.GAME_MODE_INFINITY, shared.gameType);
        assertEquals(1, shared.gameLevel);
        assertEquals(0, shared.colpiSparati + shared.papereAmmazzate + shared.paperePassate);

        click(SDLKeyValues.SDLK_b, SDLKeyValues.SDLK_x);
        // The same phase object is configured again and run with new clicks.
        options.configure(gp2x, shared);
        options.mainloop();
        assertEquals(ALP_SharedGameData.GAME_MODE_STORY, shared.gameType);
    }

    @Test
    public void aSeriesDropsDucksThatLeftTheScreen() throws Exception {
        // two ducks 200 apart, 100 to the right a step: the first passes 320 at the fourth step
        SerieOfPaperotte serie = new SerieOfPaperotte(gp2x, 2, 200, 100, shared.spritePaperaBlu, new SinWave());
        Paperotta[] ducks = (Paperotta[]) field(serie, "allPaperotte");
        assertFalse(serie.move());
        assertFalse(serie.move());
        assertFalse(serie.move());
        assertTrue(serie.move());
        assertNull(ducks[0]);
        // The ducks started at 0 and -200. After four steps of 100 the first is at 400, past 320,
        // and the second at 200; two more steps take the second to 400 too.
        assertEquals(200, ducks[1].sprite.position.x);
        assertTrue(serie.hasElementsInGame());
        assertFalse(serie.move());
        assertTrue(serie.move());
        assertFalse(serie.hasElementsInGame());
    }

    @Test
    public void theSightStaysInsideTheScreen() {
        Mirino mirino = new Mirino(new Sprite(gp2x.getFramebuffer(), 1, shared.spriteMirino), shared.fireSound);
        mirino.setInitialPosition(10, 10);
        mirino.moveTo(-50, -50);
        // Clamping keeps the 24-pixel sight's corner at 0, so its centre is 0 + 12.
        assertEquals(12, mirino.xCenter);
        assertEquals(12, mirino.yCenter);
        mirino.moveTo(1000, 1000);
        // The corner stops at 320 - 24 = 296, so the centre is 308; likewise 216 + 12 = 228 down.
        assertEquals(320 - 24 + 12, mirino.xCenter);
        assertEquals(240 - 24 + 12, mirino.yCenter);
        assertSame(shared.fireSound, mirino.fireSound);
    }

    @Test
    public void halfAFrameIsHalfOfOneFrameOfTheStrip() {
        Sprite dead = new Sprite(gp2x.getFramebuffer(), 2, shared.spritePaperaBluMorta);
        // The strip holds 2 frames, so one frame is half the image; halving again uses integer
        // division.
        assertEquals(shared.spritePaperaBluMorta.getWidth() / 2, dead.frameWidth);
        assertEquals(dead.frameWidth / 2, dead.halfFrameWidth);
    }
}
