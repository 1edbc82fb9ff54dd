/*
 * Holds one logger named after DaggerTimrBaseFragment, which code in this package shares.
 */
package com.fenverex.timr.terminal.fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DaggerTimrBaseFragmentKt {
    static final Logger logger = LoggerFactory.getLogger(DaggerTimrBaseFragment.class);
}
