/*
 * Renders a single space in the normal 8-size system font, shaded white on 200,30,40. It then
 * reads pixel 0,0 through SDLSurface's private getRGB, reached by reflection.
 */
package com.quanetra;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;

public class FontBitmappedTest {

    @Test
    public void shadedTextKeepsTheBackgroundColourAroundTheGlyphs() throws Exception {
        SDLSurface text = FontBitmapped.getFont(FontBitmapped.FACE_SYSTEM, FontBitmapped.STYLE_NORMAL, 8)
                .writeStringShaded(" ", new SDLColor(255, 255, 255), new SDLColor(200, 30, 40));
        Method rgb = SDLSurface.class.getDeclaredMethod("getRGB", int.class, int.class);
        rgb.setAccessible(true);
        // 200, 30, 40 are C8, 1E, 28 in hex, behind an FF alpha; a space draws no glyph, so the
        // corner must be pure background.
        assertEquals(0xFFC81E28, rgb.invoke(text, 0, 0));
    }
}
