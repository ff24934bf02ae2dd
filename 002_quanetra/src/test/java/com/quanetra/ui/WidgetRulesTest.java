/*
 * Exercises ui widgets after SynclastManager is set up once with a GP2x and properties that define
 * a "Test" style sheet and a "Numeric" input adapter. Each widget sits in a SynclastCanvas whose
 * CommandListener records every fired event's source. Tests can therefore assert which widget
 * fired and in what order. fired is an instance field, and JUnit makes a new instance per test, so
 * each test starts with it empty.
 */
package com.quanetra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Properties;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.quanetra.Command;
import com.quanetra.Environment;
import com.quanetra.Event;
import com.quanetra.StyleSheet;
import com.quanetra.SynclastManager;
import com.quanetra.ui.containers.Container;

import val.gp2x.GP2x;

public class WidgetRulesTest {

    private static final Properties PROPERTIES = new Properties();
    private final Vector fired = new Vector();

    @BeforeClass
    public static void init() throws Exception {
        // Each rule is a class name and index=value pairs; the assertions below read index 1 as
        // foreground and 2 as background colour.
        PROPERTIES.setProperty("Synclast-Style-Test", "com.quanetra.ui.Button:1=255,2=3;com.quanetra.ui.Label:1=7,2=9");
        // Defines the "Numeric" adapter titled NUM; the test below expects -5 to act as its clear
        // key.
        PROPERTIES.setProperty("Synclast-Input-Numeric", "NUM,com.quanetra.ui.InputAdapter,-5,10");
        SynclastManager.init(new Environment(new GP2x(), PROPERTIES));
    }

    /** A canvas over the widgets, recording the sources of fired events. */
    private SynclastCanvas canvas(Container root, Widget... widgets) {
        for (Widget widget : widgets)
            root.add(widget);
        // The cast picks the StyleSheet-taking constructor over the String one, giving a sheet
        // built from a null StyleSheet.
        SynclastCanvas canvas = new SynclastCanvas(root, new StyleSheet((StyleSheet) null));
        // Records only the event's source widget, which the assertions compare by identity.
        canvas.setCommandListener((command, source) -> fired.addElement(Event.getSource(command)));
        return canvas;
    }

    @Test
    public void styleSheetRulesOfASubclassWinOverItsSuperclass() {
        StyleSheet sheet = new StyleSheet("Test");
        assertEquals(7, sheet.getStyle(Label._class, 1));
        // -1 stands for an index with no rule.
        assertEquals(-1, sheet.getStyle(Label._class, 3));
        Button button = new Button("b");
        sheet.applyTo(button);
        // Button's own values 255 and 3 win over the 7 and 9 of Label.
        assertEquals(255, button.properties[ColoredWidget.FOREGROUND_COLOR]);
        assertEquals(3, button.properties[ColoredWidget.BACKGROUND_COLOR]);
        Label label = new Label("l");
        sheet.applyTo(label);
        assertEquals(7, label.properties[ColoredWidget.FOREGROUND_COLOR]);
    }

    @Test
    public void inputCursorBackspaceAndMaxSize() {
        Input input = new Input();
        input.setString("abc");
        // From the end of "abc", one step left puts the cursor before 'c'.
        input.moveCursor(-1);
        input.addCharacter('X');
        assertEquals("abXc", input.getString());
        // Moving far past the start stops at 0, so backspace has nothing to delete.
        input.moveCursor(-10);
        input.backspace();
        assertEquals("nothing before the cursor", "abXc", input.getString());
        // The cursor lands after "ab", so backspace removes 'b'.
        input.moveCursor(2);
        input.backspace();
        assertEquals("aXc", input.getString());
        // The maximum of 3 equals the current length, so 'Z' is refused both at the end and in the
        // middle.
        input.set(Input.MAX_SIZE, 3);
        input.moveCursor(10);
        input.addCharacter('Z');
        assertEquals("aXc", input.getString());
        input.moveCursor(-1);
        input.addCharacter('Z');
        assertEquals("the size holds before the cursor too", "aXc", input.getString());
    }

    @Test
    public void changeModeCyclesTheNamedAdaptersAndAPropertyOverridesADefault() {
        // The constructor takes comma-separated adapter names, and the first is active. changeMode
        // steps through them and wraps, while an Input with no list returns false.
        Input input = new Input("Tap-Upper,Tap-Lower,Numeric");
        canvas(new Container(), input);
        assertEquals("ABC", input.adapter.getTitle());
        assertTrue(input.adapter instanceof TapInputAdapter);
        assertTrue(input.changeMode());
        assertEquals("abc", input.adapter.getTitle());
        assertTrue(input.changeMode());
        assertEquals("NUM", input.adapter.getTitle());
        input.setString("ab");
        // The clear key deletes one character, leaving "a".
        input.adapter.keyPressed(-5);
        assertEquals("the configured clear key", "a", input.getString());
        assertTrue(input.changeMode());
        assertEquals("ABC", input.adapter.getTitle());
        assertFalse(new Input().changeMode());
    }

    @Test
    public void tapAdapterCyclesAKeysGroupAndAnotherKeyCommits() {
        Input input = new Input("Tap-Upper");
        canvas(new Container(), input);
        input.focus();
        // Presses come well within TAP_DELAY. Repeated '2' cycles A, B, C, 2 and back to A. '3'
        // commits and adds D, '1' gives '.' then ',' on its repeat, and '0' adds '/'.
        int[] keys = { '2', '2', '2', '2', '2', '3', '1', '1', '0' };
        String[] texts = { "A", "B", "C", "2", "A", "AD", "AD.", "AD,", "AD,/" };
        for (int i = 0; i < keys.length; i++) {
            input.keyPressed(keys[i]);
            assertEquals(texts[i], input.getString());
        }
        // LEFT is handed to InputAdapter, and TapInputAdapter forgets the last key. The next '0'
        // therefore types a new '/' instead of cycling the previous one.
        input.keyPressed(BaseCanvasKeys.LEFT);
        input.keyPressed('0');
        assertEquals("a game action goes to InputAdapter", "AD,//", input.getString());
        input.blur();
    }

    @Test
    public void menuWrapsAndTakesShortcutKeys() {
        Menu menu = new Menu();
        menu.add("one");
        menu.add("two", 'k');
        menu.add("three");
        canvas(new Container(), menu);
        // UP from the first item wraps to index 2, and DOWN from there wraps back to 0.
        menu.keyPressed(BaseCanvasKeys.UP);
        assertEquals(2, menu.getSelectedIndex());
        menu.keyPressed(BaseCanvasKeys.DOWN);
        assertEquals(0, menu.getSelectedIndex());
        // The shortcut selects "two" and fires an event whose source is the menu.
        menu.keyPressed('k');
        assertEquals(1, menu.getSelectedIndex());
        assertSame(menu, fired.lastElement());
    }

    @Test
    public void containerPassesFocusToTheNextKeyWidgetWrapping() {
        Button first = new Button("first");
        Button second = new Button("second");
        Container root = new Container();
        SynclastCanvas canvas = canvas(root, first, new Label("label"), second);
        // Focus goes to the first Button. The Label takes no key events, so passFocus skips it:
        // first, second, wrap to first, then -1 wraps back to second.
        root.focus();
        canvas.keyPressed(BaseCanvasKeys.FIRE);
        root.passFocus(1);
        canvas.keyPressed(BaseCanvasKeys.FIRE);
        root.passFocus(1);
        canvas.keyPressed(BaseCanvasKeys.FIRE);
        root.passFocus(-1);
        canvas.keyPressed(BaseCanvasKeys.FIRE);
        assertEquals(4, fired.size());
        assertSame(first, fired.elementAt(0));
        assertSame(second, fired.elementAt(1));
        assertSame(first, fired.elementAt(2));
        assertSame(second, fired.elementAt(3));
        // The border width the style sheet gave is 1 again once the widget has lost focus.
        assertEquals("blur gives the border back", 1, first.properties[ColoredWidget.BORDER_WIDTH]);
    }

    @Test
    public void coloredWidgetGrowsWithBorderAndInset() {
        ColoredWidget widget = new ColoredWidget(10, 10);
        widget.set(ColoredWidget.BORDER_WIDTH, 2);
        widget.set(ColoredWidget.INSET_WIDTH, 3);
        // Both sides carry border and inset: 10 + 2·2 + 2·3 = 20; with a border of 1 the height is
        // 10 + 2 + 6 = 18.
        assertEquals(20, widget.getWidth());
        widget.set(ColoredWidget.BORDER_WIDTH, 1);
        assertEquals(18, widget.getHeight());
    }

    @Test
    public void radioGroupSelectsTheFiredButtonOnly() {
        RadioGroup group = new RadioGroup();
        RadioButton a = new RadioButton(group, "a");
        RadioButton b = new RadioButton(group, "b");
        canvas(new Container(), a, b);
        // Firing a selects it; firing b selects b and clears a through the shared group.
        a.keyPressed(BaseCanvasKeys.FIRE);
        b.keyPressed(BaseCanvasKeys.FIRE);
        assertFalse(a.isSelected());
        assertTrue(b.isSelected());
        assertSame(b, fired.lastElement());
    }

    /** The game actions of com.quanetra.BaseCanvas. */
    private interface BaseCanvasKeys {
        /**
         * Copies BaseCanvas' game action codes under short names.
         */
        int UP = com.quanetra.BaseCanvas.UP, DOWN = com.quanetra.BaseCanvas.DOWN,
            LEFT = com.quanetra.BaseCanvas.LEFT, FIRE = com.quanetra.BaseCanvas.FIRE;
    }
}
