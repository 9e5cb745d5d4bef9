/*
 * Parses and dispatches replies like the lifecycle-bound callback, but has no Lifecycle. isActive
 * starts true and nothing here changes it, so every reply is delivered. The raw JSON is parsed
 * into ReceiveMessage of the subclass's type argument on the calling thread. A null parse gives
 * failure with JSON_FAILE, a non-zero errcode gives failure with that code, and errcode 0 posts
 * info to onSuccessData on the main thread.
 */
package net.drarerio.app.dso.websocket.core.listener;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.drarerio.app.dso.websocket.result.ReceiveMessage;
import net.drarerio.app.dso.websocket.result.SIMCode;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.ParameterizedTypeImpl;

public abstract class NormalReceiveCallBack<T> implements ReceiveCallback {
    private final String TAG = this.getClass().getSimpleName();
    private Class<T> tClass;
    private boolean isActive = true;
    private long UUID = System.currentTimeMillis();
    /**
     * Main-looper handler, so failure and the typed onSuccessData always run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public abstract void onSuccessData(String cmd, T data);
    public abstract void failure(String cmd, int code);

    public NormalReceiveCallBack(){
        // Resolve the concrete type argument of the subclass
        Type t = getClass().getGenericSuperclass();
        // Requires a direct subclass with a concrete class argument; otherwise a cast throws
        // ClassCastException.
        tClass = (Class<T>) ((ParameterizedType) t).getActualTypeArguments()[0];
    }

    @Override
    public long getUUID() {
        return UUID;
    }

    @Override
    public void onSuccessData(String cmd, String data) {
        if(!isActive){
            return;
        }
        ReceiveMessage<T> receiverMess = (ReceiveMessage<T>) GsonUtil.GsonToBeanFromType(data,new ParameterizedTypeImpl(ReceiveMessage.class, new Class[]{tClass}));
        if(receiverMess == null){
            onFailure(cmd,SIMCode.ForC.JSON_FAILE);
            return;
        }
        // With errcode 4, for example, failure(cmd, 4) is posted and info is ignored.
        if(receiverMess.getErrcode() != SIMCode.COMMON_SEND_OK){
            onFailure(cmd, receiverMess.getErrcode());
            return;
        }
        handler.post(()->{
            onSuccessData(cmd,receiverMess.getInfo());
        });
    }

    @Override
    public void onFailure(String cmd, int errcode) {
        if(!isActive){
            return;
        }
        handler.post(()->{
            failure(cmd,errcode);
        });
    }



}
