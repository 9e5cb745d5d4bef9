/*
 * Generic result callback: onSuccess receives a typed value, onError a code and message.
 */
package net.drarerio.app.dso.websocket.core.listener;

public interface SendValueCallBack<T>{
    void onSuccess(T data);
    void onError( int code,  String msg);
}
