/*
 * Lists the error codes a player reports, each with a readable description; callers compare
 * getCode results, as ErrorCodeMapper does for INVALID_URL, and MEDIA_ERROR is its catch-all.
 */
package com.huawei.playerinterface;

/**
 * The error codes a player reports (the what of onError) and their descriptions.
 */
public enum ErrorType {
    INVALID_URL(2, "invalid url or the url could not be opened"),
    DRM_ERROR(107, "DRM Error"),
    OUTPUT_CONTROL(110, "playback not allowed on this output"),
    UNSAFE_ENVIRONMENT(111, "device is rooted or under a debugger"),
    PLAYER_INIT_FAILED(116, "player engine or proxy could not be created"),
    PLAYLIST_NOT_UPDATE(128, "INVALID_STREAM_PLAYLIST_NOT_UPDATE"),
    BUFFERING_TIMEOUT(200, "buffering took too long"),
    /**
     * Declared last but carries the lowest code, so ordinal order does not follow code order.
     */
    MEDIA_ERROR(1, "media error reported by the engine");

    private final int code;
    private final String description;

    ErrorType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
