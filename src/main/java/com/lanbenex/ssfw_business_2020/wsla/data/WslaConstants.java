/*
 * Static helpers that move filing data between server beans and the screen's models.
 * getInitDsrGroupList builds the party groups whose codes later match ssdw. reEditClData and
 * reEditDsrData fill materials and groups from a filed case, ocrEditDsrData merges recognised
 * parties, and getWslaSqRequestByUiData flattens everything back into a submit request. findGroup
 * is the shared lookup: it finds a group by code and gives it an empty list when it has none, so
 * callers can add to it directly. The only mutable static field is the allAyData cache.
 */
package com.lanbenex.ssfw_business_2020.wsla.data;

import android.text.TextUtils;

import com.lanbenex.ssfw_business_2020.common.BusinessInit;
import com.lanbenex.ssfw_business_2020.wsla.lajd.bean.WslaDetailsResponse;
import com.lanbenex.ssfw_business_2020.wsla.wsla.bean.DoOCRResponse;
import com.lanbenex.ssfw_business_2020.wsla.wsla.bean.WslaSqRequest;
import com.lanbenex.ssfw_business_2020.wsla.wsla.view.DlrItemBean;
import com.lanbenex.ssfw_business_2020.wsla.wsla.view.DsrItemBean;
import com.lanbenex.ssfw_business_2020.wsla.wsla.view.DsrxxLayoutData;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.net.NetHeaderUtil;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;
import com.lanbenex.ssfw_commonlib.ui.clxz.ClItemBean;
import com.lanbenex.ssfw_commonlib.ui.clxz.ClLayoutBean;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 网上立案的固定数据与界面数据的转换
 */
public class WslaConstants {
    // 涉案案由缓存：SelectAyActivity 载入后保存，WslaActivity 关闭时清空
    public static List<TsdmResponse.DataBean> allAyData;

    // 需要选择履约状态的合同纠纷案由
    private static final List<String> LYZT_AY_CODES = Arrays.asList("MS0001", "MS0002", "MS0003");

    /**
     * 材料、案件信息、当事人信息三个tab
     */
    public static List<CharSequence> getTabList(String type) {
        // A new list on every call. Only the first label depends on type, and only "8" gets the
        // other wording.
        List<CharSequence> list = new ArrayList<>();
        list.add("8".equals(type) ? "申请材料" : "起诉材料");
        list.add("案件信息");
        list.add("当事人信息");
        return list;
    }

    /**
     * 依据案件类型初始化当事人分组
     */
    public static List<DsrxxLayoutData> getInitDsrGroupList(String type) {
        List<DsrxxLayoutData> list = new ArrayList<>();
        // Each group code here is what findGroup matches against a litigant's ssdw, and what the
        // submit request sends as ssdw. Changing a code therefore affects both re-editing and
        // submitting.
        if ("8".equals(type)) {
            list.add(new DsrxxLayoutData("申请执行人", "09_05036-1"));
            list.add(new DsrxxLayoutData("被执行人", "09_05036-2"));
            list.add(new DsrxxLayoutData("第三人", "09_05036-3"));
        } else if ("86".equals(type)) {
            list.add(new DsrxxLayoutData("原告", "15_060038-1"));
            list.add(new DsrxxLayoutData("被告", "15_060038-2"));
            list.add(new DsrxxLayoutData("第三人", "15_060038-3"));
        } else if ("22".equals(type)) {
            list.add(new DsrxxLayoutData("自诉人", "15_010086-1"));
            list.add(new DsrxxLayoutData("被告人", "15_010086-2"));
        } else if ("67".equals(type) || "77".equals(type)) {
            list.add(new DsrxxLayoutData("申请人", "15_020008-1"));
            list.add(new DsrxxLayoutData("被申请人", "15_020008-2"));
        } else {
            list.add(new DsrxxLayoutData("原告", "15_020008-1"));
            list.add(new DsrxxLayoutData("被告", "15_020008-2"));
            list.add(new DsrxxLayoutData("第三人", "15_020008-5"));
        }
        return list;
    }

    /**
     * Codes "1" to "3" in a new list on each call, so the caller may change it.
     */
    public static List<TsdmResponse.DataBean> getLyztList() {
        List<TsdmResponse.DataBean> list = new ArrayList<>();
        list.add(new TsdmResponse.DataBean("已履行", "1"));
        list.add(new TsdmResponse.DataBean("部分履行", "2"));
        list.add(new TsdmResponse.DataBean("未履行", "3"));
        return list;
    }

    /**
     * 案由(可为逗号拼接的多个)中有合同纠纷时需要选择履约状态
     */
    public static boolean isShowLyztSelect(String aydm) {
        // A null or empty aydm means no cause has been chosen, so no selection is needed.
        if (TextUtils.isEmpty(aydm)) {
            return false;
        }
        // Splits on bare commas without trimming. "MS0009,MS0002" returns true at its second part,
        // but " MS0002" with a leading space matches nothing.
        for (String code : aydm.split(",")) {
            if (LYZT_AY_CODES.contains(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 字典select：首次点击时加载字典并弹出选择，之后由select自己弹出
     */
    public static void setBzdmSelectClickListener(SharedPreferencesService sps, CustomProgressDialog dialog, String bzdmKind, SingleSelectView view) {
        view.setOnViewClickListener(() -> {
            // The request below runs only while the view's list is null or empty, so a failed or
            // empty load is tried again on the next click.
            if (view.getSelectListData() != null && view.getSelectListData().size() > 0) {
                return true;
            }
            // For kind "AY" the URL is the base followed by
            // /system-cache/getTsDmInfosByKind?kind=AY; the kind is appended without encoding.
            String url = BusinessInit.B_URL_SSFW_WSLA + BusinessInit.URL_PATH_TSDM_LIST + "?kind=" + bzdmKind;
            NetHeaderUtil.setTokenHeader(sps.getToken());
            dialog.setTip("加载中...");
            CommonHttp.callGet(url, new CommonHttpRequestCallback<TsdmResponse>(dialog) {
                @Override
                public void onHttpSuccess(TsdmResponse tsdmResponse) {
                    // Only a successful, non-empty response fills the view and opens its dialog.
                    // Otherwise the list stays empty and nothing pops up.
                    if (tsdmResponse.checkSuccessAndMessage("获取数据失败") && tsdmResponse.getData() != null && tsdmResponse.getData().size() > 0) {
                        view.setSelectList(tsdmResponse.getData());
                        view.showSelectDialog();
                    }
                }

                @Override
                public void onHttpFail(int errorCode, String errorMsg) {

                }
            });
            // The call is asynchronous, so the dialog is opened from the success callback rather
            // than here.
            return false;
        });
    }

    /**
     * 编辑结果写回原当事人，保留其代理人
     */
    public static void editDsrData(DsrItemBean target, DsrItemBean edited) {
        // Copies five fields: lx, mc, zjhm, sjhm and dz. target keeps its place in its group's
        // list and keeps its agent list.
        target.setLx(edited.getLx());
        target.setMc(edited.getMc());
        target.setZjhm(edited.getZjhm());
        target.setSjhm(edited.getSjhm());
        target.setDz(edited.getDz());
    }

    /**
     * The same for an agent, with four fields; agents carry no dz.
     */
    public static void editDlrData(DlrItemBean target, DlrItemBean edited) {
        target.setLx(edited.getLx());
        target.setMc(edited.getMc());
        target.setZjhm(edited.getZjhm());
        target.setSjhm(edited.getSjhm());
    }

    /**
     * 当事人须有名称、证件号码、手机号码，代理人须有名称、手机号码；缺少时提示并返回true
     */
    public static boolean checkDsrDataEmpty(DsrxxLayoutData group) {
        // A group with a null list counts as complete, and so does an empty one.
        if (group.getDsrItemBeanList() == null) {
            return false;
        }
        for (DsrItemBean d : group.getDsrItemBeanList()) {
            // Agents need mc and sjhm but not zjhm, unlike the party itself.
            boolean isEmpty = TextUtils.isEmpty(d.getMc()) || TextUtils.isEmpty(d.getZjhm()) || TextUtils.isEmpty(d.getSjhm());
            if (d.getDlrItemBeanList() != null) {
                for (DlrItemBean dlr : d.getDlrItemBeanList()) {
                    // The flag is OR-ed, so one incomplete agent marks its whole party incomplete.
                    isEmpty = isEmpty || TextUtils.isEmpty(dlr.getMc()) || TextUtils.isEmpty(dlr.getSjhm());
                }
            }
            if (isEmpty) {
                UiUtils.showToastShort("请完善" + group.getTitle() + "信息");
                // Stops at the first incomplete party, so only one toast shows, naming the group
                // by its title.
                return true;
            }
        }
        return false;
    }

    /**
     * Both null and "" become null. Any other string, including one of only spaces, is returned
     * unchanged.
     */
    public static String emptyString2Null(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * 已有案件的材料并入同类别(cllb)的材料项
     */
    public static void reEditClData(List<WslaDetailsResponse.DataBean.CaseFileVOListBean> caseFileVOList, List<ClLayoutBean> clList) {
        // Appends to the existing item lists, so calling it twice on the same clList adds every
        // file twice.
        for (WslaDetailsResponse.DataBean.CaseFileVOListBean f : caseFileVOList) {
            for (ClLayoutBean b : clList) {
                // Each layout bean's cllb must be non-null. A file with a null cllb, or one whose
                // category has no group, matches nothing and is skipped.
                if (b.getCllb().equals(f.getCllb())) {
                    ClItemBean item = new ClItemBean();
                    // The server path becomes the item id. getWslaSqRequestByUiData later sends
                    // that id back as ftpPath and treats any non-empty id as an uploaded file.
                    item.setId(f.getFtpPath());
                    item.setWjm(f.getWjm());
                    b.getClItemList().add(item);
                    // Each file joins only the first group with its category.
                    break;
                }
            }
        }
    }

    /**
     * 已有案件的当事人按诉讼地位(ssdw)放入对应分组
     */
    public static void reEditDsrData(List<WslaDetailsResponse.DataBean.CaseLitigantVOListBean> caseLitigantVOList, List<DsrxxLayoutData> groups) {
        for (WslaDetailsResponse.DataBean.CaseLitigantVOListBean l : caseLitigantVOList) {
            // Litigants whose ssdw matches no group code of the current type are dropped.
            DsrxxLayoutData group = findGroup(groups, l.getSsdw());
            if (group == null) {
                continue;
            }
            DsrItemBean dsr = new DsrItemBean();
            dsr.setLx(l.getLx());
            dsr.setMc(l.getMc());
            dsr.setZjhm(l.getZjhm());
            dsr.setSjhm(l.getSjhm());
            dsr.setDz(l.getDz());
            // Every rebuilt party gets a list, which is empty when the server sent no agents.
            List<DlrItemBean> dlrList = new ArrayList<>();
            if (l.getAgents() != null) {
                for (WslaDetailsResponse.DataBean.CaseLitigantVOListBean.AgentsBean a : l.getAgents()) {
                    DlrItemBean dlr = new DlrItemBean();
                    dlr.setLx(a.getLx());
                    dlr.setMc(a.getMc());
                    dlr.setZjhm(a.getZjhm());
                    dlr.setSjhm(a.getSjhm());
                    dlrList.add(dlr);
                }
            }
            dsr.setDlrItemBeanList(dlrList);
            // findGroup has already replaced a null list with an empty one.
            group.getDsrItemBeanList().add(dsr);
        }
    }

    /**
     * 识别出的当事人：同组同名的更新类型，否则加入该组
     */
    public static void ocrEditDsrData(List<DoOCRResponse.DataBean.DsrsBean> dsrs, List<DsrxxLayoutData> groups) {
        // Matches first by the ssdw group, then by exact mc within it. A recognised party whose mc
        // equals an existing one in that group only updates that party's lx, while a new mc adds a
        // party that holds just mc and lx.
        for (DoOCRResponse.DataBean.DsrsBean d : dsrs) {
            DsrxxLayoutData group = findGroup(groups, d.getSsdw());
            if (group == null) {
                continue;
            }
            DsrItemBean target = null;
            // There is no break, so when several parties in the group share the mc, the last one
            // is updated.
            for (DsrItemBean b : group.getDsrItemBeanList()) {
                if (b.getMc() != null && b.getMc().equals(d.getMc())) {
                    target = b;
                }
            }
            if (target == null) {
                target = new DsrItemBean();
                target.setMc(d.getMc());
                group.getDsrItemBeanList().add(target);
            }
            // lx is overwritten on both found and new parties; the other fields of an existing
            // party stay as they were.
            target.setLx(d.getLx());
        }
    }

    /**
     * 组装提交数据：已上传的材料、各组当事人及其代理人
     */
    public static WslaSqRequest getWslaSqRequestByUiData(String ajId, List<ClLayoutBean> clList, WslaSqRequest.LawCaseBean lawCase, List<DsrxxLayoutData> groups, boolean isFileChange) {
        WslaSqRequest request = new WslaSqRequest();
        request.setId(ajId);
        request.setLawCase(lawCase);
        request.setFileChange(isFileChange);

        // Only items with a non-empty id, meaning they hold a server path, are sent; all others
        // are skipped.
        List<WslaSqRequest.FilesBean> files = new ArrayList<>();
        for (ClLayoutBean b : clList) {
            for (ClItemBean item : b.getClItemList()) {
                if (!TextUtils.isEmpty(item.getId())) {
                    WslaSqRequest.FilesBean file = new WslaSqRequest.FilesBean();
                    // The category comes from the layout bean the item sits in, not from the item
                    // itself.
                    file.setCllb(b.getCllb());
                    file.setWjm(item.getWjm());
                    file.setFtpPath(item.getId());
                    files.add(file);
                }
            }
        }
        request.setFiles(files);

        List<WslaSqRequest.LitigantsBean> litigants = new ArrayList<>();
        for (DsrxxLayoutData g : groups) {
            if (g.getDsrItemBeanList() == null) {
                continue;
            }
            for (DsrItemBean d : g.getDsrItemBeanList()) {
                WslaSqRequest.LitigantsBean litigant = new WslaSqRequest.LitigantsBean();
                // ssdw is the group code, so a party in the default first group goes out as
                // 15_020008-1.
                litigant.setSsdw(g.getCode());
                litigant.setLx(d.getLx());
                litigant.setMc(d.getMc());
                litigant.setZjhm(d.getZjhm());
                litigant.setSjhm(d.getSjhm());
                litigant.setDz(d.getDz());
                // agents is always a list, empty when the party has none, and never null.
                List<WslaSqRequest.LitigantsBean.AgentsBean> agents = new ArrayList<>();
                if (d.getDlrItemBeanList() != null) {
                    for (DlrItemBean dlr : d.getDlrItemBeanList()) {
                        WslaSqRequest.LitigantsBean.AgentsBean agent = new WslaSqRequest.LitigantsBean.AgentsBean();
                        agent.setLx(dlr.getLx());
                        agent.setMc(dlr.getMc());
                        agent.setZjhm(dlr.getZjhm());
                        agent.setSjhm(dlr.getSjhm());
                        agents.add(agent);
                    }
                }
                litigant.setAgents(agents);
                litigants.add(litigant);
            }
        }
        request.setLitigants(litigants);
        return request;
    }

    /**
     * 按分组代码找分组，并保证其当事人列表不为null
     */
    private static DsrxxLayoutData findGroup(List<DsrxxLayoutData> groups, String code) {
        for (DsrxxLayoutData g : groups) {
            // Every group code must be non-null. A null code argument simply matches nothing.
            if (g.getCode().equals(code)) {
                if (g.getDsrItemBeanList() == null) {
                    g.setDsrItemBeanList(new ArrayList<>());
                }
                return g;
            }
        }
        // Null tells callers to skip the entry.
        return null;
    }
}
