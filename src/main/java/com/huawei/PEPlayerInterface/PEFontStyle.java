package com.huawei.PEPlayerInterface;

/**
 * The font file the engine draws subtitles with.
 */
public class PEFontStyle {
    private String fontPath;

    public PEFontStyle(String fontPath) {
        this.fontPath = fontPath;
    }
}
