/*
 * A Glide ResourceDecoder that parses an SVG stream with AndroidSVG, applies a target width and
 * height when Glide supplies them, and wraps the result in a SimpleResource. handles accepts every
 * stream.
 */
package com.ixberix.qidian.widget.svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
    @Override
    public Resource<SVG> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // Integer.MIN_VALUE is Glide's original-size marker, so in that case the SVG keeps its
            // own dimension.
            if (width != Integer.MIN_VALUE) {
                svg.setDocumentWidth(width);
            }
            if (height != Integer.MIN_VALUE) {
                svg.setDocumentHeight(height);
            }
            return new SimpleResource<SVG>(svg);
        } catch (SVGParseException ex) {
            // Parse errors become IOException so Glide treats them as decode failures.
            throw new IOException("Cannot load SVG from stream", ex);
        }

    }

    @Override
    public boolean handles(InputStream source, Options options) {
        return true;
    }
}
