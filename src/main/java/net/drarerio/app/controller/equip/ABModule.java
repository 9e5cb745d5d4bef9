package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import net.drarerio.app.utils.BusProviderUtil;

/**
 * 抽象类，用于处理设备模块的通用行为。
 * 该类实现了 IModule 接口，提供了设备模块的基本结构，
 * 包括视图初始化、事件总线注册、数据处理、监听器初始化和标题获取等功能。
 * 子类需要实现特定的方法来处理具体的设备模块逻辑。
 */
public abstract class ABModule<T extends ViewBinding> implements IModule<T> {
    // 用于日志记录的标签
    protected final String TAG = getClass().getSimpleName();

    protected T VBD;  // 视图绑定对象

    /**
     * 构造函数，用于初始化ABModule实例。
     * 在构造函数中，我们调用getView方法来创建视图绑定对象，
     * 这意味着ABModule的实例一旦创建，其视图就已经被初始化了。
     * 此外，我们还把当前实例注册到事件总线BusProviderUtil，
     * 以便能够接收事件。
     *
     * @param inflater 用于加载布局文件
     */
    public ABModule(LayoutInflater inflater) {
        // Runs before subclass constructors and field initializers, so getView may only use the
        // inflater; fields the subclass assigns are still unset here.
        this.getView(inflater);
        // Because registration happens here, events can arrive before dealData or initListener has
        // run.
        BusProviderUtil.getInstance().register(this);
    }

    /**
     * 处理数据。
     * 子类需要实现此方法来解析设备数据并刷新界面。
     */
    public abstract void dealData();

    /**
     * 初始化监听器。
     * 子类需要实现此方法来设置界面控件的监听器。
     */
    public abstract void initListener();

    /**
     * 销毁资源。
     * 子类需要实现此方法来释放内存资源或清理占用的资源。
     */
    public abstract void destory();

    /**
     * 获取标题。
     * 子类必须实现此方法以提供模块的标题。
     *
     * @return String 模块的标题
     */
    public abstract String getTitle();
}
