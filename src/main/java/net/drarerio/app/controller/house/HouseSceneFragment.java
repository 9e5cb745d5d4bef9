/*
 * Shows the scenes of one room in a two-column grid and runs a scene when its cell is tapped. The
 * scene list comes from the hosting EquipAndSceneActivity's parent model during doInitArgs, and
 * doInitView pushes it into the adapter. A tap sends the scene command through OperatorViewModel
 * while online and shows a confirmation dialog that closes itself after 1.5 seconds.
 */
package net.drarerio.app.controller.house;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.PEFragmentBase;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.models.SceneModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.OperatorViewModel;
import net.drarerio.app.widget.cell.HouseSceneListCell;
import net.drarerio.app.widget.decoration.GridSpaceItemDecoration;

public class HouseSceneFragment extends PEFragmentBase {

    private List<SceneModel.ScenesInfoDTO> scenesInfoDTOS;
    private RecyclerViewAdapter<SceneModel.ScenesInfoDTO> adapter;

    private RecyclerView mList;
    private OperatorViewModel vm;
    private Dialog dialog;
    /**
     * Posts to the main looper, so the delayed dismiss runs on the UI thread that owns the dialog.
     */
    private Handler mHandler = new Handler( Looper.getMainLooper() );
    @Override
    protected int getLayoutResId() {
       return R.layout.layout_recyclerview;
    }

    @Override
    protected void doInitArgs() {
        if (getActivity() instanceof EquipAndSceneActivity) {
            // Scenes are filled in only when the host is EquipAndSceneActivity; under any other
            // host the list stays null and the grid is empty.
            scenesInfoDTOS = ((EquipAndSceneActivity) getActivity()).getParentModle().spildSceneByRoomId();
        }

        vm = new OperatorViewModel(getLifecycle());
    }

    @Override
    protected void doInitView(View rootView) {
        mList = (RecyclerView) JQ.$(rootView, R.id.mList);
        adapter = new RecyclerViewAdapter<>((m) -> new HouseSceneListCell(getContext(), (model) -> {
            ctrlScene(model);
        }, m));
        mList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mList.addItemDecoration(new GridSpaceItemDecoration(AppUtil.dip2px(0), AppUtil.dip2px(15)));
        mList.setAdapter(adapter);
        updateUI(scenesInfoDTOS);
    }

    @Override
    protected void doLoadData() {
        // The callback does nothing, so the confirmation dialog never depends on the command's
        // reply.
        vm.registCtrlScene(success -> {

        });
    }

    private void ctrlScene(SceneModel.ScenesInfoDTO model) {
        if (NetworkUtil.isConnected()) {
            vm.ctrlScene(model.getSceneId());
            // The success dialog appears as soon as the command is sent, without waiting for a
            // reply, and offline taps show nothing.
            showSceneExecSuccess(model.getName());
        }
    }

    private void showSceneExecSuccess(String sceneName) {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_scene_exec_success);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.scene_exec_dialog_bg);
        TextView sceneNameTV = dialog.findViewById(R.id.scene_exec_name);
        sceneNameTV.setText(getString(R.string.exec_scene_name, sceneName));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The check inside the runnable skips the dismiss if the dialog has already been closed,
        // for example by onDestroyView.
        mHandler.postDelayed(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 1500);
    }

    public void updateUI(List<SceneModel.ScenesInfoDTO> scene) {
        // The null check allows calls made before doInitView has created the adapter.
        if (adapter != null) {
            adapter.setList(scene);
        }
    }

    @Override
    public void onDestroyView() {
        // Closing the dialog before the view is torn down keeps its window from outliving the
        // fragment's views.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vm.unregistHomeWS();
    }


}
