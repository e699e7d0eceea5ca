package com.ixberix.qidian.module.home.news.search.speech;

/**
 * The result of one recognition, passed with IRecogListener.onAsrFinishError. The search page gets
 * the recognised text from NativeNui directly, so this carries none.
 */
public class RecogResult {
}
