/*
 * Holds four immutable integer audio parameters with value semantics: the accessors return the
 * fields, equality compares against any AudioSettingsBase through its accessors, and the hash
 * mixes the fields in a fixed order. The nested Builder keeps nullable boxed copies of the same
 * four values, so an unset value is null rather than zero.
 */
package app.audio;

public final class AudioSettings extends AudioSettingsBase {
    public final int audioFormat;
    public final int audioSource;
    public final int channelCount;
    public final int sampleRate;

    public static final class Builder extends AudioSettingsBase.BaseBuilder {
        public Integer audioFormat;
        public Integer audioSource;
        public Integer channelCount;
        public Integer sampleRate;
    }

    public AudioSettings(int audioSource, int sampleRate, int channelCount, int audioFormat) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.audioFormat = audioFormat;
    }

    @Override
    public int audioFormat() {
        return this.audioFormat;
    }

    @Override
    public int audioSource() {
        return this.audioSource;
    }

    @Override
    public int channelCount() {
        return this.channelCount;
    }

    @Override
    public int sampleRate() {
        return this.sampleRate;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Because the test is against AudioSettingsBase rather than this class, a different
        // subtype whose four accessors return the same values compares equal.
        if (!(other instanceof AudioSettingsBase)) {
            return false;
        }
        AudioSettingsBase settings = (AudioSettingsBase) other;
        if (this.audioSource != settings.audioSource() || this.sampleRate != settings.sampleRate() || this.channelCount != settings.channelCount() || this.audioFormat != settings.audioFormat()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order source, rate, channels, format: each step XORs in the
        // next value and multiplies by 1000003, with int overflow wrapping silently.
        return ((((((this.audioSource ^ 1000003) * 1000003) ^ this.sampleRate) * 1000003) ^ this.channelCount) * 1000003) ^ this.audioFormat;
    }

    @Override
    public String toString() {
        return "AudioSettings{audioSource=" + this.audioSource + ", sampleRate=" + this.sampleRate + ", channelCount=" + this.channelCount + ", audioFormat=" + this.audioFormat + "}";
    }
}
