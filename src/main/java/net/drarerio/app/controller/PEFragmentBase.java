/*
 * Base fragment that parallels the activity base. onCreate caches the host as a PEActivityBase,
 * reads subclass arguments and registers on the event bus. onCreateView inflates the layout, finds
 * an optional toolbar, then runs subclass view setup and data loading. Status bar styling goes
 * through initImmersionBar on resume and whenever the fragment turns visible, and hidden fragments
 * skip it. Analytics calls follow onResume and onPause, and onDestroy unregisters from the bus.
 */
package net.drarerio.app.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

import java.text.DecimalFormat;

import net.drarerio.app.R;
import net.drarerio.app.dso.Session;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.CallUtil;
import net.drarerio.app.utils.PermissionUtil;
import net.drarerio.app.utils.StatusBarUtil;
import net.drarerio.app.utils.UmengUtil;
import net.wd.local.tiptool.util.HintUtil;

public abstract class PEFragmentBase extends SimpleImmersionFragment
{
    /**
     * Filled from the host only when still null, so a caller may assign it before onCreate.
     */
    public PEActivityBase activity;
    public PEFragmentBase fromFragment;
    protected Context mContext;
    protected Toolbar toolbar;
    public final String TAG = this.getClass().getSimpleName();
    protected DecimalFormat format = new DecimalFormat("0.00");
    protected boolean isWhiteTitle = true;
    private String _tag;


    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (activity == null) {
            // The cast throws if the host is not a PEActivityBase.
            activity = (PEActivityBase) this.getActivity();
            mContext = activity;
        }

        // Arguments are read here, before onCreateView, so doInitView can rely on them.
        doInitArgs();
        BusProviderUtil.getInstance().register(PEFragmentBase.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // With a layout id of 0 the view stays null: the toolbar lookup throws and is caught,
        // doInitView receives null, and the fragment has no UI.
        if (getLayoutResId() != 0)
            view = inflater.inflate(getLayoutResId(), container,false);
        try {
            // Leaves toolbar null when the layout has no toolbar id.
            toolbar = JQ.$(view,R.id.toolbar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        doInitView(view);
        doLoadData();
        return view;
    }

    public <T> T $(View root,int id)
    {
        return (T)root.findViewById(id);
    }

    protected abstract int getLayoutResId();
    protected abstract void doInitArgs();
    protected abstract void doInitView(View root);
    protected abstract void doLoadData();

    public boolean isLeftMenu()
    {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStarting is an empty hook that subclasses override to act on start.
        this.onStarting();
    }

    public void onStarting()
    {

    }

    @Override
    public void initImmersionBar() {
        // Hidden fragments are skipped so that a tab in the background does not restyle the status
        // bar.
        if(!isHidden()){
            if (toolbar != null) StatusBarUtil.initStatusBar(this, toolbar,isWhiteTitle);
            else if (toolbar == null)
            {
                StatusBarUtil.initStatusBar(this, null, isWhiteTitle);
            }
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.i(TAG,"onResume");
        UmengUtil.onResume(getActivity());
        // Skipped when hidden; for a visible fragment initImmersionBar applies it a second
        // time.
        if (!isHidden() && toolbar != null) StatusBarUtil.initStatusBar(this, toolbar,isWhiteTitle);
        else if (!isHidden() && toolbar == null)
        {
            StatusBarUtil.initStatusBar(this, null, isWhiteTitle);
        }
        if(!isHidden()){
            this.initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Styling is applied only when the fragment becomes visible, not when it is hidden.
        if(!hidden){
            this.initImmersionBar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengUtil.onPause(getActivity());
    }

    protected void Tip(int textResId,String msg)
    {
        // Shows a success hint; the "" + msg concatenation turns a null msg into the text "null".
        CallUtil.mainCall(()->HintUtil.showSuccessHint(getActivity(),""+msg));
    }

    protected void Tip(String msg)
    {
        CallUtil.mainCall(()->HintUtil.showHint(getActivity(),msg));
    }

    protected void Tip(int textResId)
    {
        // getString needs the fragment to be attached to a context.
        CallUtil.mainCall(()->HintUtil.showHint(getActivity(),getString(textResId)));
    }

    protected boolean isLogin()
    {
        // Same login rule as the activity base: user info present and a non-empty token.
        return Session.getUserInfo() != null && !TextUtils.isEmpty(Session.token);
    }

    protected boolean isEmpty(Object obj)
    {
        return obj == null || "".equalsIgnoreCase(obj.toString()) || "null".equalsIgnoreCase(obj.toString());
    }

    protected String getStringByObject(Object obj)
    {
        return  isEmpty(obj)?
                "":
                obj.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration done in onCreate.
        BusProviderUtil.getInstance().unregister(PEFragmentBase.this);
    }
}
