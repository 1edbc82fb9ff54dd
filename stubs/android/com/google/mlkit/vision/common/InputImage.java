// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common, not served): a camera frame
// handed to a detector.
package com.google.mlkit.vision.common;

import android.media.Image;

public final class InputImage {
    private InputImage() {
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage();
    }
}
