package com.lanbenex.ssfw_cd.root.data;

import android.content.Context;

import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_cd.root.bean.MainFunBean;
import com.lanbenex.wsts.ui.WstsListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's function grid: the group "网上诉讼服务", four cells a row; its one cell opens the
 * online trials after the login check.
 */
public class MainFunData {
    private static MainFunBean wssData;

    public static void initWssData(Context context) {
        List<MainFunBean.ChildBean> childList = new ArrayList<>();
        childList.add(new MainFunBean.ChildBean(R.mipmap.ic_fun_wsts, "网上庭审", WstsListActivity.class, true));
        wssData = new MainFunBean();
        wssData.setGroupTitle("网上诉讼服务");
        wssData.setGroupRowNum(4);
        wssData.setChildList(childList);
    }

    public static MainFunBean getWssData() {
        return wssData;
    }
}
