package net.drarerio.app.dso.websocket.result;

/**
 * Outcome of a socket operation: a SIMCode value and its message.
 */
public class SIMResult {
    private final int code;
    private final String message;

    public SIMResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
