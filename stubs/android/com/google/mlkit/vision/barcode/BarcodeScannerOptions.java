// Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning, not served).
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
    private BarcodeScannerOptions() {
    }

    public static final class Builder {
        /**
         * The formats are dropped, while the library's scanner then detects only these.
         */
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions();
        }
    }
}
