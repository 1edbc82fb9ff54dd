// Stand-in for ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning, not served). There is
// no detector here: an image holds no code it can read, so each run finds none.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.util.Collections;
import java.util.List;

public class BarcodeScanner implements AutoCloseable {
    BarcodeScanner() {
    }

    public Task<List<Barcode>> process(InputImage image) {
        return Tasks.forResult(Collections.<Barcode>emptyList());
    }

    @Override
    public void close() {
    }
}
