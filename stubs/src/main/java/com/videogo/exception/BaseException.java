// Plain stand-in for the EZVIZ camera SDK (a camera/cloud service) that lets the app's code run:
// the checked exception its calls declare.
package com.videogo.exception;

public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
