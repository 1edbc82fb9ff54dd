/*
 * Stand-in for the PDF viewer library's PDFView (com.github.barteksc android-pdf-viewer is not
 * served by the registries). A plain View with only the members the app calls: it keeps the
 * document it is given (a Uri or bytes) and draws it as a blank white page with a border; it does
 * not render PDF content.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    private final Paint borderPaint = new Paint();
    private Uri documentUri;
    private byte[] documentBytes;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.DKGRAY);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri, null);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(null, bytes);
    }

    /** Drops the document that was loaded. */
    public void recycle() {
        documentUri = null;
        documentBytes = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (documentUri != null || documentBytes != null) {
            canvas.drawColor(Color.WHITE);
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, borderPaint);
        }
    }

    /** What fromUri/fromBytes return; load() hands the document to the view. */
    public class Configurator {
        private final Uri uri;
        private final byte[] bytes;

        private Configurator(Uri uri, byte[] bytes) {
            this.uri = uri;
            this.bytes = bytes;
        }

        public void load() {
            documentUri = uri;
            documentBytes = bytes;
            invalidate();
        }
    }
}
