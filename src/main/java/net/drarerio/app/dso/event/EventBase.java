package net.drarerio.app.dso.event;

/**
 * Bus payload: a code, and optionally a value that is also kept as text in msg.
 */
public class EventBase<T> {
    public int code;
    public String msg;
    public T t;

    public EventBase(int code) {
        this.code = code;
    }

    public EventBase(int code, T t) {
        this.code = code;
        this.t = t;
        this.msg = t == null ? null : t.toString();
    }
}
