/*
 * Converts in one static call and keeps no state. The default duration and recommended file format
 * are copied as they are. Each audio profile and each video profile is then mapped in order into a
 * new proxy list, and both lists go into the immutable proxy.
 */
package camera.profile;

import android.media.EncoderProfiles;

import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an immutable encoder profiles proxy from {@link EncoderProfiles}, using fixed values
 * for the bit depth, chroma subsampling and HDR format of each video profile.
 */
public final class EncoderProfilesMapper {

    public static EncoderProfilesProxy.ImmutableEncoderProfilesProxy convertProfiles(
            EncoderProfiles encoderProfiles) {
        // A null encoderProfiles throws NullPointerException here, before any list is built.
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();

        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        List audios = new ArrayList<>();

        // One proxy per source profile, in the same order; an empty audio list yields an empty
        // list, not null.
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
            // The last three arguments ignore the source profile, so every video proxy gets 8, 0
            // and 0 whatever values the device reports.
            videos.add(
                    EncoderProfilesProxy.VideoProfileProxy.create(
                            videoProfile.getCodec(),
                            videoProfile.getMediaType(),
                            videoProfile.getBitrate(),
                            videoProfile.getFrameRate(),
                            videoProfile.getWidth(),
                            videoProfile.getHeight(),
                            videoProfile.getProfile(),
                            8,
                            0,
                            0));
        }

        return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(
                defaultDurationSeconds, recommendedFileFormat, audios, videos);
    }
}
