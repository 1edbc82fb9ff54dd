package com.fenverex.timr.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One subtype of a {@link JsonType}: the value of the type property and the class it stands for.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonSubtype {
    String name();

    Class<?> clazz();
}
