// Stand-in for MPAndroidChart's Legend (the library is not served); the stand-in chart draws none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
