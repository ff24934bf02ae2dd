/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.video;

import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import sdljava.event.SDLEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.x.swig.SDLPressedState;

/** The window that shows the screen surface, twice its size, and queues its key presses and releases. */
class ScreenWindow extends JFrame {

    private static final int SCALE = 2;
    private final BufferedImage image;

    ScreenWindow(int width, int height) {
        super("GP2X");
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        JPanel panel = new JPanel() {
            protected void paintComponent(Graphics g) {
                g.drawImage(image, 0, 0, width * SCALE, height * SCALE, null);
            }
        };
        panel.setFocusable(false);
        panel.setPreferredSize(new java.awt.Dimension(width * SCALE, height * SCALE));
        add(panel);
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) { queue(e, SDLPressedState.PRESSED); }
            public void keyReleased(KeyEvent e) { queue(e, SDLPressedState.RELEASED); }
        });
        // Closing the window ends the JVM at once, whereas SDL 1.2 queues an SDL_QUIT event for
        // the program to handle.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);
        pack();
        setVisible(true);
    }

    private static void queue(KeyEvent e, SDLPressedState state) {
        int sym = sdlKey(e.getKeyCode());
        // Keys that sdlKey maps to 0 are dropped, whereas SDL reports every key it knows.
        if (sym != 0) SDLEvent.pushEvent(new SDLKeyboardEvent(sym, state));
    }

    /** SDL 1.2's number for an AWT key, 0 for none. */
    static int sdlKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.VK_BACK_SPACE: return 8;
            case KeyEvent.VK_ENTER: return 13;
            case KeyEvent.VK_SPACE: return 32;
            case KeyEvent.VK_UP: return 273;
            case KeyEvent.VK_DOWN: return 274;
            case KeyEvent.VK_RIGHT: return 275;
            case KeyEvent.VK_LEFT: return 276;
            case KeyEvent.VK_PAGE_UP: return 280;
            case KeyEvent.VK_PAGE_DOWN: return 281;
        }
        if (keyCode >= KeyEvent.VK_A && keyCode <= KeyEvent.VK_Z) return keyCode + 32;
        if (keyCode >= KeyEvent.VK_0 && keyCode <= KeyEvent.VK_9) return keyCode;
        return 0;
    }

    void show(SDLSurface surface) {
        synchronized (image) {
            for (int y = 0; y < image.getHeight(); y++)
                for (int x = 0; x < image.getWidth(); x++)
                    image.setRGB(x, y, surface.getRGB(x, y));
        }
        repaint();
    }
}
