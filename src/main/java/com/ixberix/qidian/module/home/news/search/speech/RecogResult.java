package com.ixberix.qidian.module.home.news.search.speech;

/**
 * 一次识别的结果，随 IRecogListener.onAsrFinishError 传递。搜索页的识别文字由 NativeNui 直接给出，
 * 这里不再携带内容。
 */
public class RecogResult {
}
