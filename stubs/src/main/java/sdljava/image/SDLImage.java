/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.image;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import sdljava.SDLException;
import sdljava.video.SDLSurface;

public class SDLImage {

    /** Reads a BMP, GIF or PNG file through ImageIO; a missing or unreadable one throws SDLException. */
    public static SDLSurface load(String file) throws SDLException {
        try {
            BufferedImage image = ImageIO.read(new File(file));
            if (image == null) throw new SDLException("Unsupported image format: " + file);
            return new SDLSurface(image);
        } catch (IOException e) {
            throw new SDLException("Couldn't open " + file + ": " + e.getMessage());
        }
    }
}
