/*
 * Parses the raw auth map in two passes. The first pass copies the three known keys; the second
 * splits result and extracts the auth and result codes, optionally removing their quotes. Fields
 * are set only in the constructor and are read-only afterwards. toString reports authCode, status,
 * memo and the raw result, but not resultCode.
 */
package com.belledor.xyboke.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of the Alipay auth SDK, built from the map it returns (resultStatus, result, memo). The
 * result string is split at "&" into its key="value" parts; result_code and auth_code come from
 * there. With removeBrackets the values lose their surrounding quotes. toString() is shown to the
 * user after authorising.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // Without a result entry the codes cannot be derived, so they stay null.
        if (result == null) {
            return;
        }
        // Trace: result auth_code="A1"&result_code="R9" splits into two parts. The first part
        // loses its 10-character header, giving "A1", which becomes A1 when removeBrackets is
        // true. Parts matching neither prefix are skipped, and if a key repeats the last one wins.
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            }
        }
    }

    /**
     * Strips at most one leading and one trailing double quote, and only when remove is true and
     * str is non-empty. A lone quote becomes an empty string.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.replaceFirst("\"", "");
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * Returns everything after the header, relying on the caller's startsWith check that data
     * begins with it.
     */
    private String getValue(String header, String data) {
        return data.substring(header.length());
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }
}
