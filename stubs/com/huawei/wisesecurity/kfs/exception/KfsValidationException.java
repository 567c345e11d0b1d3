// Stand-in for Huawei wisesecurity KFS (not served): the checked exception the validators throw.
package com.huawei.wisesecurity.kfs.exception;

public class KfsValidationException extends Exception {
    public KfsValidationException(String message) {
        super(message);
    }
}
