/*
 * Pages through the user's messages 20 at a time. curPage records the last page merged into data:
 * INIT or Refresh replaces the list and resets it to 1, while LoadMore appends the following page.
 * clearMsg asks the server to clear the messages and reports the result.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import net.drarerio.app.dso.cmds.UserCMD;
import net.drarerio.app.models.UserMessageModel;
import net.drarerio.app.utils.DataLoadDirection;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

public class UserMsgViewModel extends ListViewModelBase<UserMessageModel> {

    /**
     * Zero until the first successful load.
     */
    private int curPage;
    //LoadMore loads the next page and appends it; INIT or Refresh reload the first page
    public void loadData(int type,Act1<Boolean> callback) {
        // Pages hold 20 items. With curPage 3, LoadMore requests page 4.
        UserCMD.getUserMsg(type==DataLoadDirection.LoadMore?curPage+1:1,20,(code,obj)->{
            if(code==0){
                if(type==DataLoadDirection.INIT||type==DataLoadDirection.Refresh){
                    this.data=obj.data;
                    curPage=1;
                } else {
                    // curPage grows only after a successful load, so a failed LoadMore asks for
                    // the same page again next time.
                    curPage++;
                    data.addAll(obj.data);
                }
                callback.run(true);
            }else{
                if(!TextUtils.isEmpty(obj.msg)) HintUtil.showHint(obj.msg);
                callback.run(false);
            }
        });
    }

    /**
     * Success is reported only when the server returns code 0; the local list is left as it is.
     */
    public void clearMsg(Act1<Boolean> callback){
        UserCMD.clearMsg((code,obj)->{
            if(code==0){
                callback.run(true);
            }else if(!isEmpty(obj.getMsg())){
                HintUtil.showErrorHint(obj.getMsg());
                callback.run(false);
            }
        });
    }

}
