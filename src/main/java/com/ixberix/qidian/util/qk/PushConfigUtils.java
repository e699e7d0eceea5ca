/*
 * Reads and writes single settings in two private SharedPreferences files. "qukan" holds the app
 * key, the recording screen orientation and the RTMP URL. "setting" holds the local-record switch,
 * SD card path, camera size, bitrate, frame rate and audio gain. Each setter opens its file,
 * writes one key and returns the result of commit(). Each getter returns a fixed default when the
 * key is absent. A getter must use the same file name and key as its setter, or it keeps returning
 * its default.
 */
package com.ixberix.qidian.util.qk;

import android.content.Context;
import android.content.SharedPreferences;

public class PushConfigUtils {
	
	/**
	 * 设置appkey
	 */
	public static boolean setAppKey(Context ctx, String appKey) {
		// Asking for the same file name returns the same SharedPreferences instance within the
		// process, so opening it on every call does not reload the file each time.
		SharedPreferences sp = ctx.getSharedPreferences("qukan", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("appkey", appKey);
		// commit() writes synchronously on the calling thread, so the returned boolean tells
		// whether the value reached storage.
		return editor.commit();
	}
	
	
	/**
	 * 获取appkey
	 */
	public static String getAppKey(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("qukan", Context.MODE_PRIVATE);
		// Returns an empty string, not null, when no app key has been stored.
		return sp.getString("appkey", "");
	}
	
	/**
	 * 获取录像屏幕方向
	 */
	public static int getScreenOrientation(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("qukan", Context.MODE_PRIVATE);
		// Defaults to 0 until putScreenOrientation stores a value.
		return sp.getInt("screen_orientation", 0);
	}
	
	/**
	 * 设置录像屏幕方向
	 */
	public static boolean putScreenOrientation(Context ctx, int screen) {
		SharedPreferences sp = ctx.getSharedPreferences("qukan", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("screen_orientation", screen);
		return editor.commit();
	}
	
	/**
	 * 设置rtmp_url
	 */
	public static boolean putRtmpUrl(Context ctx, String rtmpUrl) {
		SharedPreferences sp = ctx.getSharedPreferences("qukan", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("rtmp_url", rtmpUrl);
		return editor.commit();
	}
	
	/**
	 * 获取rtmp_url
	 */
	public static String getRtmpUrl(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("qukan", Context.MODE_PRIVATE);
		// Returns an empty string when no URL has been stored.
		return  sp.getString("rtmp_url", "");
	}
	
	
	
	/**
	 * 设置本地录制开关
	 * @param switchFlag 录制开关
	 */
	public static boolean putRecordSwitch(Context ctx, boolean switchFlag) {
		// Recording settings from here on live in the "setting" file, not "qukan", so the matching
		// getters must read that file too.
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("record_switch", switchFlag);
		return editor.commit();
	}
	
	/**
	 * 获取本地录制开关状态
	 */
	public static boolean getRecordSwitch(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Recording is off (false) until putRecordSwitch stores a value.
		return sp.getBoolean("record_switch", false);
	}
	
	
	/**
	 * 设置sd卡路径
	 */
	public static boolean putSdCardPath(Context ctx, String path) {
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("sdcard_path", path);
		return editor.commit();
	}
	/**
	 * 获取sd卡路径
	 */
	public static String getSDCardPath(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		return sp.getString("sdcard_path", "");
	}
	
	/**
	 * 设置录像分辨率
	 */
	public static boolean putVideoCameraSize(Context ctx, int iVideoCameraSize) {
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("video_camera_size", iVideoCameraSize);
		return editor.commit();
	}
	
	/**
	 * 获取录像分辨率
	 */
	public static int getVideoCameraSize(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Default 2 is returned until putVideoCameraSize stores a value.
		return sp.getInt("video_camera_size", 2);
	}
	
	/**
	 * 设置录像码率
	 */
	public static boolean putVideoBitRate(Context ctx, int videoBitRate) {
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("video_bitrate", videoBitRate);
		return editor.commit();
	}
	
	
	/**
	 * 获取录像码率
	 */
	public static int getVideoBitRate(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Default 600 is returned until putVideoBitRate stores a value.
		return sp.getInt("video_bitrate", 600);
	}
	
	
	/**
	 * 设置录像帧率
	 */
	public static boolean putVideoFrameRate(Context ctx, int videoFrameRate) {
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("video_framerate", videoFrameRate);
		return editor.commit();
	}
	
	/**
	 * 获取录像帧率
	 */
	public static int getVideoFrameRate(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Default 15 is returned until putVideoFrameRate stores a value.
		return sp.getInt("video_framerate", 15);
	}
	
	
	
	/**
	 * 设置外部音频输入增益
	 */
	public static boolean putAudioGainRatio(Context ctx, int iNewExternAudioGain) {
		SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// The key "AudioGainRatio" uses a different case style from the other keys, and
		// getAudioGainRatio must spell it exactly the same way.
		editor.putInt("AudioGainRatio", iNewExternAudioGain);
		return editor.commit();
	}
	
	/**
	 * 获取外部音频输入增益
	 */
	public static int getAudioGainRatio(Context ctx) {
	    SharedPreferences sp = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
	    // Defaults to 0 until putAudioGainRatio stores a value.
	    return sp.getInt("AudioGainRatio", 0);
	}
}
