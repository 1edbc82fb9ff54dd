// Stand-in for CameraX's Preview (androidx.camera:camera-core, not served). There is no camera
// here, so the surface provider is never given a picture.
package androidx.camera.core;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
