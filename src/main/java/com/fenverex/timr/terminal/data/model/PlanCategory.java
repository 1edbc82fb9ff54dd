package com.fenverex.timr.terminal.data.model;

public enum PlanCategory {
    TRIAL,
    PROFESSIONAL,
    FREE,
    ENTERPRISE,
    STARTER
}
