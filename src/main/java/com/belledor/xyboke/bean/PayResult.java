/*
 * Copies the pay SDK's raw result map into three String fields by matching each key by name.
 * Unknown keys are ignored and a missing key leaves its field null.
 */
package com.belledor.xyboke.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of the Alipay pay SDK, built from the map PayTask.payV2 returns (resultStatus, result,
 * memo). resultStatus "9000" means paid, "8000" and "6004" mean the outcome is not known yet and
 * must be asked from the server. result is the signed reply the server can verify.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing, so getResultStatus may
        // return null.
        if (rawResult == null) {
            return;
        }
        // Walks the keys once; TextUtils.equals returns false for a null key, so such an entry is
        // skipped.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Concatenation prints "null" inside the braces for any field the map did not supply.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
