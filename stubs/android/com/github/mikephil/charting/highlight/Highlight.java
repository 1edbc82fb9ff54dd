// Stand-in for MPAndroidChart's Highlight (the library is not served): the type of a highlighted value.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
