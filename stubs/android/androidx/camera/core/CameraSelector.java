// Stand-in for CameraX's CameraSelector (androidx.camera:camera-core, not served): the two
// selectors the scanner toggles between.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
