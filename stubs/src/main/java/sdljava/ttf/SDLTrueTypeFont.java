/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.ttf;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.util.Map;

import sdljava.SDLException;
import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;

/** A TrueType font at one size; text renders with java.awt into a new surface. */
public class SDLTrueTypeFont {

    private final Font base;
    private final int size;
    private Font font;
    private FontMetrics metrics;

    SDLTrueTypeFont(Font base, int size) {
        this.base = base;
        this.size = size;
        setFontStyle(0);
    }

    /** Bits: 1 bold, 2 italic, 4 underline. */
    public void setFontStyle(int style) {
        Font f = base.deriveFont(((style & 1) != 0 ? Font.BOLD : 0) | ((style & 2) != 0 ? Font.ITALIC : 0), (float) size);
        if ((style & 4) != 0) f = f.deriveFont(Map.of(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON));
        font = f;
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        metrics = g.getFontMetrics(font);
        g.dispose();
    }

    public int fontAscent() {
        return metrics.getAscent();
    }

    public int fontHeight() {
        return metrics.getAscent() + metrics.getDescent();
    }

    /** The text on a transparent background. */
    public SDLSurface renderTextBlended(String text, SDLColor fg) throws SDLException {
        return render(text, fg, null);
    }

    /** The text on the background colour. */
    public SDLSurface renderTextShaded(String text, SDLColor fg, SDLColor bg) throws SDLException {
        // Gives a 24-bit surface, unlike SDL_ttf, whose shaded rendering gives an 8-bit palettized
        // surface.
        return render(text, fg, bg);
    }

    private SDLSurface render(String text, SDLColor fg, SDLColor bg) throws SDLException {
        int width = metrics.stringWidth(text);
        if (width <= 0) throw new SDLException("Text has zero width");
        BufferedImage image = new BufferedImage(width, fontHeight(),
                bg == null ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        if (bg != null) {
            g.setColor(new Color(bg.getRed(), bg.getGreen(), bg.getBlue()));
            g.fillRect(0, 0, width, fontHeight());
        }
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(fg.getRed(), fg.getGreen(), fg.getBlue()));
        g.setFont(font);
        g.drawString(text, 0, metrics.getAscent());
        g.dispose();
        return new SDLSurface(image);
    }

    /**
     * Does nothing here, unlike SDL_ttf's TTF_CloseFont, which frees the font.
     */
    public void closeFont() throws SDLException { }

    public String toString() {
        return "SDLTrueTypeFont[" + font.getFontName() + ", " + size + "]";
    }
}
