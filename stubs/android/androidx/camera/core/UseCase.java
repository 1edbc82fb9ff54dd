// Stand-in for CameraX's UseCase (androidx.camera:camera-core, not served): what
// ProcessCameraProvider binds.
package androidx.camera.core;

public abstract class UseCase {
}
