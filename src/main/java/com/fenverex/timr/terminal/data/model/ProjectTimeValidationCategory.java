package com.fenverex.timr.terminal.data.model;

import java.io.Serializable;

public enum ProjectTimeValidationCategory implements Serializable {
    OVERLAP,
    MISSING_WORKING_TIME,
    TOO_LONG,
    STOPPED_OUTSIDE_GEOFENCE
}
