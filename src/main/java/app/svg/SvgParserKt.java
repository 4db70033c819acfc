/*
 * Parses an SVG from an input source's stream and wraps the resulting document as an SvgSource for
 * decoding.
 */
package app.svg;

import app.io.InputSource;

import com.caverock.androidsvg.SVG;

import svg.SvgSource;

public final class SvgParserKt {
    public static final SvgSource parseSvg(InputSource inputSource) {
        try {
            // Any parse failure, checked ones included, propagates unchanged through rethrow
            // rather than being wrapped.
            return new SvgDocumentWrapper(SVG.getFromInputStream(inputSource.inputStream()));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
