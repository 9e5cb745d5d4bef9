/*
 * Base activity that runs a fixed setup order in onCreate: layout, keyboard service, subclass
 * arguments, shared toolbar and back-button lookup, status bar styling, subclass views, then data.
 * It then registers with the event bus and the activity tracker, and onDestroy undoes both
 * registrations. onResume and onPause report to analytics, and onResume also marks this activity
 * as current. Finishing hides the soft keyboard first, and a back press goes to an optional
 * handler, then the fragment back stack, then the default behaviour. Helpers post hints and
 * loading indicators on the main thread and check login state in the session.
 */
package net.drarerio.app.controller;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.DecimalFormat;

import net.drarerio.app.R;
import net.drarerio.app.dso.Session;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.CallUtil;
import net.drarerio.app.utils.PermissionUtil;
import net.drarerio.app.utils.StatusBarUtil;
import net.drarerio.app.utils.UmengUtil;
import net.drarerio.app.utils.exts.Act0;
import net.wd.local.tiptool.util.HintUtil;

public abstract class PEActivityBase extends AppCompatActivity
{
    /**
     * Read by immersionInit during onCreate, so a subclass must set it in a field initializer or
     * before calling super.onCreate.
     */
    protected boolean   isWhiteTitle = true;
    protected Toolbar   toolbar;
    protected View      btnLeft;
    protected InputMethodManager    inputMethodManager;
    //state vars
    public Context mContext;
    /**
     * Two fixed decimals, e.g. 2 formats as "2.00".
     */
    protected DecimalFormat format = new DecimalFormat("0.00");
    public final String TAG = this.getClass().getSimpleName();
    /**
     * When set, it replaces all default back handling, including popping fragments.
     */
    public Act0 onBackPressedHandler;

    public <T> T $(int id)
    {
        return (T) findViewById(id);
    }


    @Override
    public void setContentView( int layoutResID)
    {
        super.setContentView(layoutResID);
    }

    @Override
    public void startActivity(Intent intent)
    {
        super.startActivity(intent);
    }

    @Override
    public void finish()
    {
        // The keyboard is hidden before the platform finish runs; finishNoAnim calls the platform
        // finish directly and skips this step.
        closeKeyboard();
        super.finish();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    public void finishNoAnim()
    {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;
        // A subclass returning 0 must set its own content, otherwise the toolbar and back-button
        // lookups below find nothing.
        if (getLayoutResId() != 0) setContentView(getLayoutResId());
        // closeKeyboard uses this field, so it has to be assigned before any call to finish.
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        // Arguments are read before views are built so doInitView can use them, and initBaseWidget
        // runs before immersionInit so the toolbar is known when the status bar is styled.
        doInitArgs();
        initBaseWidget();
        immersionInit();
        doInitView();
        doLoadData();
        BusProviderUtil.getInstance().register(this);
        ActivityManagerUtil.getInstance().addActivity(this);
    }

    private void initBaseWidget()
    {
        try {
            // $ returns null when the layout lacks the id; the catch also covers a view whose type
            // doesn't match the cast.
            toolbar = (Toolbar)this.$(R.id.toolbar);
            btnLeft = (View)this.$(R.id.btnLeft);
            if (btnLeft != null) {
                btnLeft.setOnClickListener(view -> finish());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Mirrors the two registrations made at the end of onCreate.
        BusProviderUtil.getInstance().unregister(this);
        ActivityManagerUtil.getInstance().removeActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
    protected abstract int getLayoutResId();
    protected abstract void doInitArgs();
    protected abstract void doInitView();
    protected abstract void doLoadData();

    @Override
    public void onResume() {
        super.onResume();
        UmengUtil.onResume(this);
        ActivityManagerUtil.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengUtil.onPause(this);
    }

    protected void openInputMM(View v)
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it otherwise, so two calls
        // in a row leave it closed.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    private void closeKeyboard()
    {//在finish时关闭键盘
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void immersionInit()
    {
        // Both branches pass the toolbar as it is, which is null when the layout has none.
        if (toolbar != null) StatusBarUtil.initStatusBar(this, toolbar,isWhiteTitle);
        else if (toolbar == null)
        {
            StatusBarUtil.initStatusBar(this, null, isWhiteTitle);
        }
    }


    @Override
    public void onBackPressed()
    {//当只剩下一个page的时候，就finish，否则就照常back
        // The handler takes precedence; without one, fragments on the back stack are popped before
        // the activity itself handles back.
        if (onBackPressedHandler != null) onBackPressedHandler.run();
        else {
            // This is the platform android.app FragmentManager, so only back-stack entries added
            // through getFragmentManager are counted here.
            FragmentManager fm = this.getFragmentManager();
            if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
            else super.onBackPressed();
        }
    }

        protected void Tip(int textResId,String msg)
        {
            // Shows msg as a hint, posted to the main thread.
            CallUtil.mainCall(()->HintUtil.showHint(this,msg));
        }

        protected void Tip(String msg)
        {
            CallUtil.mainCall(()->HintUtil.showHint(this,msg));
        }

        protected void Tip(int textResId)
        {
            CallUtil.mainCall(()->HintUtil.showHint(this,getString(textResId)));
        }

        protected void showLoading(String msg)
        {
            CallUtil.mainCall(()-> HintUtil.showLoading(this,msg));
        }

        protected void hideLoading(String msg)
        {
            CallUtil.mainCall(()-> HintUtil.hideLoading());
        }

        protected boolean isLogin()
        {
            // Logged in needs both a user object and a non-empty token.
            return Session.getUserInfo() != null && !TextUtils.isEmpty(Session.token);
        }

        protected boolean isEmpty(Object obj)
        {
            // Counts null, "" and the text "null" in any case (e.g. "NULL") as empty.
            return obj == null || "".equalsIgnoreCase(obj.toString()) || "null".equalsIgnoreCase(obj.toString());
        }

        protected String getStringByObject(Object obj)
        {
            // Example: null or "null" gives "", and 5 gives "5".
            return  isEmpty(obj)?
                    "":
                    obj.toString();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The permission result is forwarded to PermissionUtil after the platform handling.
            PermissionUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        public PEActivityBase getSelf() {
            return this;
        }
}
