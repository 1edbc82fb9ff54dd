// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning, not served): a decoded code.
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    private Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
