/*
 * Groups the two key sets a player is driven through: settings to write, each paired with the
 * value class it accepts and numbered by its position, and attributes to read, each paired with a
 * fixed id. Settings go from number to constant and back through getKey and fromValue, so the two
 * agree only while the declaration order stays as it is.
 */
package com.huawei.playerinterface;

import android.graphics.Rect;
import android.view.Surface;

import com.huawei.PEPlayerInterface.PECoordinate;
import com.huawei.PEPlayerInterface.PERect;
import com.huawei.PEPlayerInterface.PEVolume;
import com.huawei.playerinterface.drm.DrmInfo;
import com.huawei.vr.RotateInfo;

/**
 * The keys a player is set and queried with.
 */
public class PlayerConstants {

    /**
     * Settings for PlayerLogic.setProperty. Each takes values of one class only; setProperty refuses
     * any other. The key is the setting's number, which is also what the engine is given for the
     * settings passed straight through.
     */
    public enum ContentParam {
        /**
         * Keys come from position, so inserting, removing or reordering a constant here renumbers
         * every later setting, including the number the engine receives for pass-through settings;
         * new settings belong at the end.
         */
        ADD_MULTIPLAYER_ID(Integer.class),
        ADVANCE_TIME(Integer.class),
        ASPECT_RATIO_USER(Float.class),
        AUDIO_PREFER_LANG(String.class),
        BWSWITCH_MONITOR(Integer.class),
        CAMERA_PANORAMIC(Integer.class),
        DEFAULT_BITRATE(Integer.class),
        DEFAULT_BUFFER_SIZE(Integer.class),
        DESIGNATED_BITRATE(Integer.class),
        /**
         * DRM takes a DrmInfo object, one of several settings whose value is an object rather than
         * a boxed number or string.
         */
        DRM(DrmInfo.class),
        HISTORY_PLAY_POINT(Integer.class),
        HLS_LIVE_PLAYLIST_SIZE_LIMIT(Integer.class),
        HTTP_MONITOR(Integer.class),
        MAX_BITRATE(Integer.class),
        MAX_PLAYER_BITRATE(Integer.class),
        MIN_BITRATE(Integer.class),
        MIN_PLAYER_BITRATE(Integer.class),
        NETWORK_RESUME(String.class),
        /**
         * NETWORK_SUSPEND declares Integer while NETWORK_RESUME above declares String, so the pair
         * is not symmetric in value class.
         */
        NETWORK_SUSPEND(Integer.class),
        PERFORMANCE_ADAPTIVE(Integer.class),
        PLAY_RATE(Float.class),
        PROXY_ON(Integer.class),
        SCALE_MODE(Integer.class),
        SEGMENT_MONITOR(Integer.class),
        SET_AAC_MAX_OUT_CHANNEL(Integer.class),
        SET_AUDIO_FADE_OUT(Integer.class),
        SET_BASEPLAYER_CHANGE(String.class),
        SET_BLACK_SWITCH(Integer.class),
        SET_BUFFERING_SIZE_LIMIT(Integer.class),
        SET_BUFFERING_TIME(Integer.class),
        SET_CC_ONOFF(Integer.class),
        SET_CC_SUBITITLE(String.class),
        SET_CDN_DISASTER_RECOVERY(Integer.class),
        SET_CLOSE_IPV6(Integer.class),
        SET_CONTENT_CODE(String.class),
        SET_CONTENT_NAME(String.class),
        SET_COOKIE(String.class),
        SET_DOLBY_DAA_DAP_ONOFF(Integer.class),
        SET_DOLBY_DAA_DIALOG_ENHANCEMENT(Integer.class),
        SET_DOLBY_DAA_END_POINT(Integer.class),
        SET_FOV_WINDOW(Surface.class),
        SET_FRAME_SYNC_ENABLE(Integer.class),
        SET_HTTP_LONG_CONNECTION(Integer.class),
        SET_IN_PLAY_STATE(Integer.class),
        SET_LOCALCACHE(Integer.class),
        SET_LOCALCACHE_PARAM(String.class),
        SET_LOCALCACHE_THREAD_NUM(Integer.class),
        SET_LOG_LEVEL(Integer.class),
        SET_LOG_OUTPUT_DIR(String.class),
        SET_LONGI_LATI_RAD(PECoordinate.class),
        SET_LOW_LATENCY_CONTENT(Integer.class),
        SET_MAIN_CAMERA_ID(Integer.class),
        SET_MULTIPLAYER_BASE_ID(Integer.class),
        /**
         * Speed settings declare Double, unlike PLAY_RATE's Float, so a caller must box the value
         * as the class declared here.
         */
        SET_MULTIPLAYER_PLAYSPEED(Double.class),
        SET_MULTIPLAYER_SYNC_PLAYSPEED(Double.class),
        SET_MULTIPLAYER_SYNC_STATE(Integer.class),
        SET_NO_CACHE(Integer.class),
        SET_PE_SELECT(String.class),
        SET_PHYSICAL_DEVICE_ID(String.class),
        SET_PLAY_BUFFER_PARA(String.class),
        SET_PLAY_SPEED(Double.class),
        SET_QP_FOR_UVMOS_ENABLE(Integer.class),
        SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD(Integer.class),
        SET_SMPTE_LANGUAGE(String.class),
        SET_STB_PROGRESSIVE_SCAN(Integer.class),
        SET_STB_ZOOM(PERect.class),
        SET_SUBSCRIBE_ID(String.class),
        SET_SURFACE_SIZE(Rect.class),
        SET_THREE_TCP_SLICE_SIZE(Integer.class),
        SET_THREE_TCP_THREADS(Integer.class),
        SET_USER_AGENT(String.class),
        SET_VIDEO_FLIP(Integer.class),
        /**
         * Rotation and TIME_DIFF_UTC declare Long, so an int literal, which Java boxes as Integer,
         * does not match the declared class.
         */
        SET_VIDEO_ROTATION(Long.class),
        SET_VIDEO_SCALING(Integer.class),
        SET_VISUALIZATION(Integer.class),
        /**
         * SET_VOLUME takes a whole PEVolume, so volume and mute always travel together as one
         * setting.
         */
        SET_VOLUME(PEVolume.class),
        SET_VR_ASPECT(Float.class),
        SET_VR_ROTATE(RotateInfo.class),
        SET_VR_USE_GYROSCOPE(Integer.class),
        SET_X_ONLINE(String.class),
        STOP_REQUEST_STREAM(Integer.class),
        SUBTITLE_FONT_FILE_PATH(String.class),
        SWITCH_AUDIO_TRACK(String.class),
        SWITCH_BANDWIDTH_MODE(Integer.class),
        SWITCH_BANDWIDTH_SMOOTH(Integer.class),
        SWITCH_ROTATION_BITRATE(Integer.class),
        SWITCH_SMPTE_SUBTITLE(String.class),
        SWITCH_SUBTITLES_TRACK(String.class),
        TEXT_PREFER_LANG(String.class),
        TIME_DIFF_UTC(Long.class),
        TSTV_LENGTH(Integer.class),
        USE_VR_SURFACE(Integer.class),
        VIDEO_TYPE(Integer.class);

        /**
         * Raw Class of the value this setting accepts; the enum only reports it and never checks a
         * value against it.
         */
        private final Class valueType;

        ContentParam(Class valueType) {
            this.valueType = valueType;
        }

        public Class getValueType() {
            return valueType;
        }

        /**
         * One-based: ADD_MULTIPLAYER_ID, declared first, gets 1, and VIDEO_TYPE, the ninety-third
         * and last, gets 93, so 0 never names a setting.
         */
        public int getKey() {
            return ordinal() + 1;
        }

        /**
         * The setting with this key, or null.
         */
        public static ContentParam fromValue(int key) {
            // values() builds a new copy of the constants on each call.
            ContentParam[] params = values();
            // Inverse of getKey: key 93 gives params[92], which is VIDEO_TYPE; 0, negatives and 94
            // or more give null, so callers must check the result before use.
            return key > 0 && key <= params.length ? params[key - 1] : null;
        }
    }

    /**
     * Attributes for getProperty. Those the engine answers itself carry the engine's info id as
     * key; the others, which the player works out, carry 0.
     */
    public enum PlayerAttr {
        /**
         * Keys here are fixed ids, not positions, so reordering these constants changes nothing;
         * but 0 is shared by many attributes, so a key of 0 cannot identify one of them.
         */
        AUDIO_TRACK_INFO(192505694),
        BITRATE_IDENTIFIER(0),
        BITRATE_NUMBER(0),
        BUFFER_LENTH(209520535),
        CC_PRESENT_CCID(288675664),
        CC_SUBTITLE_DATA(0),
        CC_SWITCH(288674646),
        DOLBY_DAA_DAP_ONOFF(240698827),
        DOLBY_DAA_DIALOG_ENHANCEMENT(240698841),
        DOLBY_DAA_END_POINT(240698330),
        DOWNLOADED_SIZE(0),
        DOWNLOAD_SPEED(0),
        FINAL_URL(0),
        FIRST_PACKAGE_TIME(0),
        GET_CURRENT_DECODETYPE(0),
        GET_MEDIA_SEG_DURATION(18068227),
        GET_MEDIA_TYPE(18068226),
        GET_PLAYING_TIME(442120087),
        GET_PLAY_SESSIONID(0),
        GET_QP_FOR_UVMOS(323012696),
        GET_VIDEO_FRAM(0),
        GET_VIDEO_RENDER_TIMESTAMP(442119204),
        I_FRAME_NUM(240698255),
        LAST_ERROR(0),
        MEDIA_BITRATES(0),
        MEDIA_CODEC_TYPE(0),
        MEDIA_PLAYING_STATUS(0),
        MEDIA_ROTATION_BITRATES(0),
        ORIGINAL_URL(0),
        PLAYER_CHUNCK_SOURCE_HOST(0),
        PLAYER_CHUNCK_SOURCE_IP(0),
        PLAYER_CHUNCK_SOURCE_PORT(0),
        PLAYER_RECEIVED_BYTE_NUMBER(0),
        PLAYER_VERSION(0),
        PLAYING_ABSOLUTE_TIME(442119822),
        PLAY_BITRATE(442118945),
        PLAY_TYPE(0),
        PRESENT_AUDIO(442118878),
        PRESENT_STATE(0),
        PRESENT_SUBTITLE(0),
        REAL_TIME_BITRATE(0),
        ROTATION_BITRATE(0),
        SMPTE_PRESENT_ID(0),
        SMPTE_SUBTITLE_DATA(0),
        SMPTE_SWITCH_STATUS(292910744),
        STB_FORMAT_INFO(18068232),
        STB_RECT_INFO(18068233),
        SUBTITLES_TRACK_INFO(0),
        VIDEO_DROPPED_FRAMES(240698265),
        /**
         * VIDEO_INFO_FPS and VIDOE_FPS carry different ids, so they ask the engine for two
         * separate values.
         */
        VIDEO_INFO_FPS(540346013),
        VIDOE_FPS(539821725);

        private final int key;

        PlayerAttr(int key) {
            this.key = key;
        }

        public int getKey() {
            return key;
        }
    }
}
