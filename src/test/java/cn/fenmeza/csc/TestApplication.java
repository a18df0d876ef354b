package cn.fenmeza.csc;

import com.blankj.utilcode.util.SPStaticUtils;
import com.common.tang.MyApplication;
import com.tang.project.config.GlobalInfo;

import java.util.ArrayList;

/**
 * The app as every Robolectric test starts it (robolectric.properties): blankj's preference cache
 * and GlobalInfo outlive a test in the same class loader, so they are cleared before MyApplication
 * starts as it does on a fresh install.
 */
public class TestApplication extends MyApplication {

    @Override
    public void onCreate() {
        SPStaticUtils.clear();
        GlobalInfo.userInfo = null;
        GlobalInfo.goodsInfoCliVos = new ArrayList<>();
        GlobalInfo.configShareVo = null;
        super.onCreate();
    }
}
