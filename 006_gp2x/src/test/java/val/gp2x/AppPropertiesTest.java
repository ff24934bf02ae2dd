/*
 * Checks how AppProperties reads a launcher descriptor written to a temporary file: which keys
 * make it valid, how extra classpath items are numbered, and the defaults for CPU clock and
 * battery monitor.
 */
package val.gp2x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppPropertiesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A fresh file for each call in the rule's folder, which is removed after each test.
     */
    private AppProperties load(String... lines) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), java.util.Arrays.asList(lines));
        return new AppProperties(file.getPath());
    }

    private static final String JAR = "applauncher-main-jar=app.jar", CLASS = "applauncher-main-class=a.B",
        METHOD = "applauncher-main-method=run";

    @Test
    public void validNeedsJarClassAndMethod() throws Exception {
        assertFalse(load(JAR, CLASS).isValid());
        assertFalse(load(CLASS, METHOD).isValid());
        assertFalse(load(JAR, METHOD).isValid());
        // A missing file makes the descriptor invalid rather than throwing from the constructor.
        assertFalse(new AppProperties(folder.getRoot() + "/missing.properties").isValid());
        AppProperties valid = load(JAR, CLASS, METHOD);
        assertTrue(valid.isValid());
        assertEquals("a.B", valid.getMainClass());
        assertEquals(0, valid.getExtraClasspath().size());
        // Without a valid descriptor the list is null, not empty.
        assertNull(load(JAR, CLASS).getExtraClasspath());
    }

    @Test
    public void extraClassPathItemsAreNumberedFromOne() throws Exception {
        Vector items = load(JAR, CLASS, METHOD, "applauncher-extra-cp-count=3",
            "applauncher-extra-cp-item-1=one.jar", "applauncher-extra-cp-item-2=two.jar",
            "applauncher-extra-cp-item-0=zero.jar").getExtraClasspath();
        // A count of 3 asks for items 1 to 3; item 0 is not among them, and item 3 is absent.
        assertEquals(3, items.size());
        assertEquals("one.jar", items.get(0));
        assertEquals("two.jar", items.get(1));
        assertEquals("a missing item is empty", "", items.get(2));
    }

    @Test
    public void aCpuClockThatIsNoNumberGivesZero() throws Exception {
        assertEquals(200, load(JAR, CLASS, METHOD, "applauncher-cpu-clock=200").getDesiredCpuClock());
        // A value that isn't a number and a missing key both give 0.
        assertEquals(0, load(JAR, CLASS, METHOD, "applauncher-cpu-clock=fast").getDesiredCpuClock());
        assertEquals(0, load(JAR, CLASS, METHOD).getDesiredCpuClock());
    }

    @Test
    public void theBatteryMonitorIsWantedForTrueAlone() throws Exception {
        // A missing key counts as wanted, while a given value other than true, such as yes, turns
        // the monitor off.
        assertTrue(load(JAR, CLASS, METHOD).wantsBatteryMonitor());
        assertTrue(load(JAR, CLASS, METHOD, "applauncher-battery-monitor=true").wantsBatteryMonitor());
        assertFalse(load(JAR, CLASS, METHOD, "applauncher-battery-monitor=yes").wantsBatteryMonitor());
        assertFalse(load(JAR, CLASS, METHOD, "applauncher-battery-monitor=false").wantsBatteryMonitor());
    }
}
