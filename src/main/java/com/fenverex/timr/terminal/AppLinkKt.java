/*
 * Reads the url query parameter of an app link and returns it only if java.net.URL can parse it;
 * otherwise it logs and returns null.
 */
package com.fenverex.timr.terminal;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AppLinkKt {
    private static final Logger logger = LoggerFactory.getLogger(AppLink.class);

    static final String getValidatedOnPremiseURL(Uri uri) {
        String onPremiseUrlString = uri.getQueryParameter("url");
        if (onPremiseUrlString != null) {
            try {
                // Construction serves only as a syntax check and the object is discarded; a value
                // with no known scheme, such as example.com, throws here.
                new URL(onPremiseUrlString);
            } catch (MalformedURLException ex) {
                // The rejected string is logged only at debug level; the warning leaves it out.
                logger.debug("Invalid onPremiseUrl: " + onPremiseUrlString);
                logger.warn("Invalid onPremiseUrl");
                onPremiseUrlString = null;
            }
        }
        return onPremiseUrlString;

    }

}
