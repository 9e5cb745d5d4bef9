/*
 * Base for list cells that each own one inflated row view. The constructor inflates the layout and
 * stores the cell as the view's tag, so code holding only the view can reach the cell. It wraps
 * the view in a ViewHolder only on request. Subclasses look up widgets after this constructor
 * returns and override bind, calling super.bind first so the optional onBind hook runs before they
 * fill their widgets.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import net.drarerio.app.controller.adapters.ViewHolder;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.exts.Act2;

@SuppressWarnings("unchecked")
public abstract class CellBase<D> implements View.OnLayoutChangeListener {

    /**
     * getSimpleName of the runtime class, so each subclass logs under its own name, for example
     * AdminListCell.
     */
    public final String TAG = getClass().getSimpleName();
    // context
    public final Context context;
    // view
    public final View view;
    // bind
    public Act2<D, Integer> onBind;

    public final ViewHolder<D> holder;

    public CellBase(Context context, int resId, boolean holderSelfBinding, ViewGroup parent) {
        // Passing parent lets the root use the parent's layout params, while false leaves the view
        // unattached.
        this.view = LayoutInflater.from(context).inflate(resId, parent, false);
        this.view.setTag(this);
        this.view.addOnLayoutChangeListener(this);
        this.context = context;
        this.holder =  holderSelfBinding? new ViewHolder<>(view, this): null;
    }

    public CellBase(Context context, int resId, boolean holderSelfBinding) {
        this(context, resId, holderSelfBinding, null);
    }

    public CellBase(Context context, int resId) {
        this(context, resId, false);
    }

    /**
     * The cast is unchecked: a wrong target type fails with ClassCastException where the caller
     * assigns the result.
     */
    public <T> T $(int id) {
        return (T) this.view.findViewById(id);
    }

    /** Takes this cell off the bus, where it registered itself, when its screen is destroyed. */
    protected void unregisterOnDestroy() {
        ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Only ON_DESTROY unregisters. context must be a LifecycleOwner, or the cast above
            // throws ClassCastException.
            if (event == Lifecycle.Event.ON_DESTROY) {
                BusProviderUtil.getInstance().unregister(this);
            }
        });
    }

    /**
     * Empty hook; HouseListCell overrides it to clear its per-row flags.
     */
    public void reset(){

    }

    public void bind(D data, int pos) {
        if (onBind != null) onBind.run(data, pos);
    }

    public CellBase<D> cellbef;
    public CellBase<D> cellAft;
    public String tagS; // data tag
    public int tagI;
    public Object tagO;


    public int cellTag;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
