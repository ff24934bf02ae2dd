/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.mixer;

public class MixerSpec {

    private final int frequency, format, channels;

    MixerSpec(int frequency, int format, int channels) {
        this.frequency = frequency;
        this.format = format;
        this.channels = channels;
    }

    public String toString() {
        return "MixerSpec[frequency=" + frequency + " Hz, format=0x" + Integer.toHexString(format)
                + ", channels=" + channels + "]";
    }
}
