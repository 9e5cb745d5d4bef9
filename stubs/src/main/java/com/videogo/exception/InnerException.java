// Plain stand-in for the EZVIZ camera SDK (a camera/cloud service) that lets the app's code run:
// the checked exception for failures inside the client (the app's EZUtils throws it).
package com.videogo.exception;

public class InnerException extends BaseException {

    public InnerException(String message) {
        super(message);
    }
}
