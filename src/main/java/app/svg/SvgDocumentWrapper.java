/*
 * Adapts a parsed SVG document to the SvgSource interface used for decoding. Size and view box
 * setters write straight into the document, options may attach a CSS stylesheet, and asImage hands
 * the document and that stylesheet to an SvgImage of the requested pixel size. Call options before
 * asImage if the CSS should apply.
 */
package app.svg;

import android.graphics.RectF;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

import image.RasterImage;

import request.Options;

import svg.SvgImage;
import svg.SvgSource;
import svg.SvgStyles;
import svg.ViewBoxUtils;

public final class SvgDocumentWrapper implements SvgSource {
    public final SVG document;
    /**
     * Null until options supplies CSS; after that, a later options call without CSS leaves the
     * earlier stylesheet in place.
     */
    public RenderOptions stylesheet;

    public SvgDocumentWrapper(SVG svgDocument) {
        this.document = svgDocument;
    }

    @Override // svg.SvgSource
    public RasterImage asImage(int width, int height) {
        return new SvgImage(this.document, this.stylesheet, width, height);
    }

    @Override // svg.SvgSource
    public float getHeight() {
        return this.document.getDocumentHeight();
    }

    @Override // svg.SvgSource
    public SvgSource.ViewBox getViewBox() {
        RectF documentViewBox = this.document.getDocumentViewBox();
        // Null when the document declares no view box; otherwise the RectF is copied edge for edge
        // into the ViewBox.
        if (documentViewBox != null) {
            return new SvgSource.ViewBox(documentViewBox.left, documentViewBox.top, documentViewBox.right, documentViewBox.bottom);
        }
        return null;
    }

    @Override // svg.SvgSource
    public float getWidth() {
        return this.document.getDocumentWidth();
    }

    @Override // svg.SvgSource
    public void height(String value) {
        // Failures from the document setter, checked ones included, propagate unchanged through
        // rethrow and are not wrapped.
        try {
            this.document.setDocumentHeight(value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // svg.SvgSource
    public void options(Options options) {
        String css = SvgStyles.getCss(options);
        if (css != null) {
            RenderOptions svgStylesheet = new RenderOptions();
            svgStylesheet.css(css);
            this.stylesheet = svgStylesheet;
        }
    }

    @Override // svg.SvgSource
    public void setViewBox(SvgSource.ViewBox viewBox) {
        // A null box can't clear the document's view box, so it is rejected; otherwise the
        // document gets the box's origin plus a width and height derived from it.
        if (viewBox == null) {
            throw new UnsupportedOperationException();
        }
        this.document.setDocumentViewBox(viewBox.getLeft(), viewBox.getTop(), ViewBoxUtils.getWidth(viewBox), ViewBoxUtils.getHeight(viewBox));
    }

    @Override // svg.SvgSource
    public void width(String value) {
        try {
            this.document.setDocumentWidth(value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased generic cast does no runtime check, so thrown escapes as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...) to end control
        // flow.
        throw (T) thrown;
    }
}
