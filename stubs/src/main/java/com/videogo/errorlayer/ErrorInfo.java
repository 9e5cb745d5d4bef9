// Plain stand-in for the EZVIZ camera SDK (a camera/cloud service) that lets the app's code run:
// the error type that player listeners receive (the app only names the type).
package com.videogo.errorlayer;

public class ErrorInfo {
}
