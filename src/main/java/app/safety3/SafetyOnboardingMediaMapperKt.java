package app.safety3;

import app.lang.NoWhenBranchMatchedException;

import autoshare.SharedMedia;

public final class SafetyOnboardingMediaMapperKt {
    /**
     * A null media or a null type yields Unknown instead of throwing.
     */
    public static final SafetyMedia toSafetyOnboardingMediaUiModel(SharedMedia safetyMedia) {
        SharedMedia.MediaType safetyMediaType;
        if (safetyMedia != null) {
            safetyMediaType = safetyMedia.getType();
        } else {
            safetyMediaType = null;
        }
        if (safetyMediaType == null) {
            return SafetyMedia.Unknown.INSTANCE;
        }
        switch (safetyMediaType) {
            case Video:
                return new SafetyMedia.Video(safetyMedia.getUrl(), safetyMedia.getThumbnail());
            case Image:
                return new SafetyMedia.Image(safetyMedia.getUrl());
            case Gif:
                return new SafetyMedia.Gif(safetyMedia.getUrl());
            // A MediaType constant with no case above throws here instead of mapping.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
