// Stand-in for ML Kit's MlKitException (com.google.mlkit:common, not served).
package com.google.mlkit.common;

public class MlKitException extends Exception {
}
