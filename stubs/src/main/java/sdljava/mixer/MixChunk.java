/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.mixer;

import javax.sound.sampled.AudioFormat;

/** A sound read from a WAV file. */
public class MixChunk {

    private final String file;
    private final AudioFormat format;
    private final byte[] data;

    MixChunk(String file, AudioFormat format, byte[] data) {
        this.file = file;
        this.format = format;
        this.data = data;
    }

    /** How long the sound plays once, in milliseconds. */
    long millis() {
        return (long) (data.length / format.getFrameSize() * 1000 / format.getFrameRate());
    }

    public String toString() {
        return file + " (" + millis() + " ms, " + format + ")";
    }
}
