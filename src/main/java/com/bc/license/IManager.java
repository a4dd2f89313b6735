/*
 * Shared constants: a UTF-8 charset and two product key strings, implicitly public static final as
 * interface fields.
 */
package com.bc.license;

import java.nio.charset.Charset;

public interface IManager {
    static final Charset UTF_8 = Charset.forName("UTF-8");
    static final String KEY_PRO = "accubarcode pro";
    static final String KEY_PLUS = "accubarcode pro plus";
}
