/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.mixer;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import sdljava.SDLException;

/**
 * There is no sound device here: playChannel picks a free channel and prints what it would play
 * and how often; a channel stays busy for as long as the sound would play.
 */
public class SDLMixer {

    private static MixerSpec spec;
    private static long[] busyUntil = new long[0];

    public static void openAudio(int frequency, int format, int channels, int chunksize) throws SDLException {
        spec = new MixerSpec(frequency, format, channels);
        // Always 8 channels, as SDL_mixer opens by default; chunksize is ignored.
        allocateChannels(8);
    }

    public static MixerSpec querySpec() throws SDLException {
        if (spec == null) throw new SDLException("Audio device hasn't been opened");
        return spec;
    }

    /** Answers the number of channels now allocated. */
    public static synchronized int allocateChannels(int count) {
        // A negative count throws here; SDL_mixer instead just answers the current number.
        long[] channels = new long[count];
        System.arraycopy(busyUntil, 0, channels, 0, Math.min(count, busyUntil.length));
        busyUntil = channels;
        return count;
    }

    public static synchronized void close() {
        spec = null;
        busyUntil = new long[0];
    }

    /** Reads a WAV file; a missing or unreadable one throws SDLException. */
    public static MixChunk loadWAV(String file) throws SDLException {
        try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(file))) {
            return new MixChunk(file, in.getFormat(), in.readAllBytes());
        } catch (IOException | UnsupportedAudioFileException e) {
            throw new SDLException("Couldn't read " + file + ": " + e.getMessage());
        }
    }

    /**
     * Plays the chunk loops + 1 times (loops -1: for ever) on the channel, or on the first free one
     * for channel -1; answers the channel.
     */
    public static synchronized int playChannel(int channel, MixChunk chunk, int loops) throws SDLException {
        if (chunk == null) throw new SDLException("Tried to play a NULL chunk");
        if (spec == null) throw new SDLException("Audio device hasn't been opened");
        long now = System.currentTimeMillis();
        if (channel == -1) {
            for (int i = 0; i < busyUntil.length && channel == -1; i++)
                if (busyUntil[i] <= now) channel = i;
            if (channel == -1) throw new SDLException("No free channels available");
        } else if (channel < 0 || channel >= busyUntil.length) {
            throw new SDLException("Invalid channel " + channel);
        }
        busyUntil[channel] = loops < 0 ? Long.MAX_VALUE : now + chunk.millis() * (loops + 1);
        System.out.println("SDLMixer: channel " + channel + " plays " + chunk + " "
                + (loops < 0 ? "for ever" : (loops + 1) + " time(s)"));
        return channel;
    }
}
