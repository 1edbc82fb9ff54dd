package com.fenverex.timr.api.util

/**
 * Percent-encodes the UTF-8 bytes of every character that OkHttp does not allow in a header value
 * (anything but tab and printable ASCII), and the percent sign itself.
 */
fun encodeHeaderValue(value: String): String {
    val result = StringBuilder()
    for (char in value) {
        if (char == '\t' || (char in ' '..'~' && char != '%')) {
            result.append(char)
        } else {
            char.toString().toByteArray(Charsets.UTF_8).forEach { result.append("%%%02X".format(it)) }
        }
    }
    return result.toString()
}
