/*
 * Holds a package-visible SLF4J logger named after AddressService for shared use.
 */
package com.fenverex.timr.terminal.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AddressServiceKt {
    static final Logger logger = LoggerFactory.getLogger(AddressService.class);
}
