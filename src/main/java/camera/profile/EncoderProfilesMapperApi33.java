/*
 * Performs the same conversion as EncoderProfilesMapper in one static call with no state. Duration
 * and file format pass through unchanged. Audio and video profiles are mapped in order into new
 * lists, and the immutable proxy is built from them. It differs from the other mapper only in the
 * last three arguments given for each video profile.
 */
package camera.profile;

import android.media.EncoderProfiles;

import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an immutable encoder profiles proxy from {@link EncoderProfiles}, copying the bit depth,
 * chroma subsampling and HDR format of each video profile.
 */
public final class EncoderProfilesMapperApi33 {

    /**
     * A null argument fails with NullPointerException at the first getter.
     */
    public static EncoderProfilesProxy.ImmutableEncoderProfilesProxy convertProfiles(EncoderProfiles encoderProfiles) {
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();

        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        List audios = new ArrayList<>();

        // Audio mapping is the same as in EncoderProfilesMapper: one proxy per profile, order
        // kept, and an empty list in gives an empty list out.
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            audios.add(
                    EncoderProfilesProxy.AudioProfileProxy.create(
                            audioProfile.getCodec(),
                            audioProfile.getMediaType(),
                            audioProfile.getBitrate(),
                            audioProfile.getSampleRate(),
                            audioProfile.getChannels(),
                            audioProfile.getProfile()));
        }

        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfiles.getVideoProfiles();
        List videos = new ArrayList<>();

        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            // Values pass through untouched; e.g. a profile reporting bit depth 10 keeps 10 here,
            // where EncoderProfilesMapper would give 8.
            videos.add(
                    EncoderProfilesProxy.VideoProfileProxy.create(
                            videoProfile.getCodec(),
                            videoProfile.getMediaType(),
                            videoProfile.getBitrate(),
                            videoProfile.getFrameRate(),
                            videoProfile.getWidth(),
                            videoProfile.getHeight(),
                            videoProfile.getProfile(),
                            videoProfile.getBitDepth(),
                            videoProfile.getChromaSubsampling(),
                            videoProfile.getHdrFormat()));
        }

        return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(
                defaultDurationSeconds, recommendedFileFormat, audios, videos);
    }
}
