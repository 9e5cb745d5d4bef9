package net.drarerio.app.dso.xmodule;

import lombok.Data;

import net.drarerio.app.controller.house.HouseFragment;
import net.drarerio.app.controller.scene.SceneFragment;
import net.drarerio.app.controller.security.SecurityFragment;
import net.drarerio.app.controller.setting.SettingFragment;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.solonboot.XApp;
import net.drarerio.solonboot.XContext;
import net.drarerio.solonboot.protocol.XHandler;
import net.drarerio.solonboot.protocol.XModule;

@Data
public class XModuleHome implements XModule, XHandler {
    /**
     * Cached tab fragments; null means the next request for the matching path builds a new one.
     */
    private HouseFragment houseFragment;
    private SceneFragment sceneFragment;
    private SecurityFragment securityFragment;
    private SettingFragment settingFragment;
    /**
     * Starts empty and is reset to empty by clear.
     */
    private String lastFindUrl = "";

    @Override
    public void start(XApp app) {
        app.reg(this, "drarerio://home/**", this);
    }

    @Override
    public void handle(XContext ctx) throws Exception {
        String path = ctx.path();
        ctx.paramMap();
        ActivityManagerUtil.getInstance().getCurrentActivity();
        // Fragments are created lazily and reused between requests
        switch (path) {
            case "/house":
                if (houseFragment == null) {
                    houseFragment = new HouseFragment();
                }
                // Returning the cached instance keeps the fragment's state across requests: two
                // /house requests yield the same HouseFragment.
                ctx.output(houseFragment);
                break;
            case "/scene":
                if (sceneFragment == null) {
                    sceneFragment = new SceneFragment();
                }
                ctx.output(sceneFragment);
                break;
            case "/security":
                if (securityFragment == null) {
                    securityFragment = new SecurityFragment();
                }
                ctx.output(securityFragment);
                break;
            case "/setting":
                if (settingFragment == null) {
                    settingFragment = new SettingFragment();
                }
                ctx.output(settingFragment);
                break;
        }
    }


    /**
     * Acts on the instance returned by XApp.global().getModule and empties all four caches and
     * lastFindUrl; after it, a /house request creates a fresh HouseFragment.
     */
    public static void clear() {
        XModuleHome xModuleHome = XApp.global().getModule(XModuleHome.class);
        xModuleHome.setHouseFragment(null);
        xModuleHome.setSettingFragment(null);
        xModuleHome.setSceneFragment(null);
        xModuleHome.setSecurityFragment(null);
        xModuleHome.setLastFindUrl("");

    }
}
