/*
 * Drives the file navigator and the launcher with queued clicks from the project root, which must
 * be the working directory. DOWN clicks counted from each folder's listing reach a folder or
 * descriptor, and b enters or picks it. The assertions check the picked file, the app loaded from
 * its jar through StandardClassLoader, and what happens when the app class lacks the device
 * constructor.
 */
package val.gp2x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import sdljava.event.SDLEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.x.swig.SDLKeyValues;
import sdljava.x.swig.SDLPressedState;

public class LauncherTest {

    @Before
    public void clear() {
        // Keys that an earlier test left unread would steer this one.
        while (SDLEvent.pollEvent() != null) { }
    }

    private static void click(SDLKeyValues key, int times) {
        for (int i = 0; i < times; i++) {
            SDLEvent.pushEvent(new SDLKeyboardEvent(key.swigValue(), SDLPressedState.PRESSED));
            SDLEvent.pushEvent(new SDLKeyboardEvent(key.swigValue(), SDLPressedState.RELEASED));
        }
    }

    /** The position of name in the navigator's list of dir, in MyFileNameChecker's own order. */
    private static int position(String dir, String name) {
        // Uses the navigator's own filter and order, so the index equals the DOWN clicks needed
        // from the top entry.
        MyFileNameChecker checker = new MyFileNameChecker();
        File[] names = new File(dir).listFiles(checker);
        Arrays.sort(names, checker);
        for (int i = 0; i < names.length; i++)
            if (names[i].getName().equals(name)) return i;
        throw new AssertionError(name + " is not listed in " + dir);
    }

    /** From the start folder, into 007_jamtest and onto its descriptor. */
    private static void toJamTestDescriptor() {
        click(SDLKeyValues.SDLK_DOWN, position(".", "007_jamtest"));
        click(SDLKeyValues.SDLK_b, 1);
        click(SDLKeyValues.SDLK_DOWN, position("007_jamtest", "launcher.properties"));
        click(SDLKeyValues.SDLK_b, 1);
    }

    @Test(timeout = 60000)
    public void navigatorWrapsEntersLeavesAndPicksADescriptor() throws Exception {
        GP2x gp2x = new GP2x();
        // The route after this counts DOWN clicks from the top entry, so UP then DOWN must end
        // there again.
        click(SDLKeyValues.SDLK_UP, 1);
        click(SDLKeyValues.SDLK_DOWN, 1);
        click(SDLKeyValues.SDLK_DOWN, position(".", "004_hello"));
        click(SDLKeyValues.SDLK_b, 1);
        // Leaves 004_hello; the DOWN clicks that follow count from the first entry of the start
        // folder again.
        click(SDLKeyValues.SDLK_y, 1);
        toJamTestDescriptor();
        FileSystemNavigator navigator = new FileSystemNavigator();
        navigator.initialize(gp2x);
        assertEquals(FileSystemNavigator.EXITCODE_LOAD, navigator.mainLoop());
        // Compared as canonical paths, so the relative start folder doesn't matter.
        assertEquals(new File("007_jamtest/launcher.properties").getCanonicalPath(), navigator.getDescriptorFileName());

        click(SDLKeyValues.SDLK_x, 1);
        // Initialized again, so the earlier pick is cleared before x quits.
        navigator.initialize(gp2x);
        assertEquals(FileSystemNavigator.EXITCODE_QUIT, navigator.mainLoop());
        assertNull(navigator.getDescriptorFileName());
    }

    @Test(timeout = 60000)
    public void launcherLoadsTheAppFromItsJarRunsItAndQuits() throws Exception {
        toJamTestDescriptor();
        // Queued after the descriptor, these reach the launched app as in its own test; x then
        // quits the launcher.
        click(SDLKeyValues.SDLK_PAGEUP, 1);
        click(SDLKeyValues.SDLK_RETURN, 1);
        click(SDLKeyValues.SDLK_x, 1);
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            AppLauncher.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String log = captured.toString();
        String folder = new File("007_jamtest").getCanonicalPath();
        // Printed because the launcher's class loader has debug above 0, and it names the jar in
        // the app's target folder.
        assertTrue(log, log.contains("StandardClassLoader: loaded val.jamtest.JamTest from file:"
            + folder + File.separator + "target" + File.separator + "007_jamtest.jar"));
        assertTrue(log, log.contains("VMGp2xStub: cpuClockControl: set clock to 60"));
        // The launcher points application.root.path at the app's folder, and the property stays
        // set after the test.
        assertEquals(folder, System.getProperty("application.root.path"));
        assertEquals("the launcher quit", null, SDLEvent.pollEvent());
    }

    @Test(timeout = 60000)
    public void anAppWithoutTheDeviceConstructorEndsTheLauncherAndItsMonitor() throws Exception {
        String folder = "006_gp2x/target/noconstructor";
        new File(folder).mkdirs();
        try (FileWriter out = new FileWriter(folder + "/launcher.properties")) {
            // Object has no constructor taking a GP2x, so the launch must fail.
            out.write("applauncher-main-jar=none.jar\napplauncher-main-class=java.lang.Object\n"
                + "applauncher-main-method=toString\n");
        }
        click(SDLKeyValues.SDLK_DOWN, position(".", "006_gp2x"));
        click(SDLKeyValues.SDLK_b, 1);
        click(SDLKeyValues.SDLK_DOWN, position("006_gp2x", "target"));
        click(SDLKeyValues.SDLK_b, 1);
        click(SDLKeyValues.SDLK_DOWN, position("006_gp2x/target", "noconstructor"));
        click(SDLKeyValues.SDLK_b, 1);
        click(SDLKeyValues.SDLK_DOWN, position(folder, "launcher.properties"));
        click(SDLKeyValues.SDLK_b, 1);
        AppLauncher.main(new String[0]);
        // Any BatteryMonitor thread still known is given 5 seconds to end.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof BatteryMonitor) {
                thread.join(5000);
                assertFalse("the battery monitor ended", thread.isAlive());
            }
    }
}
