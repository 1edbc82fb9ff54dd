package com.fenverex.timr.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps the value of a property to one of the given subtypes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface JsonType {
    // Name of the property whose value decides which of the listed subtypes applies.
    String property();

    JsonSubtype[] subtypes() ;
}
