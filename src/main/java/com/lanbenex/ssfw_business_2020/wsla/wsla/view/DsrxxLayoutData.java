package com.lanbenex.ssfw_business_2020.wsla.wsla.view;

import java.util.List;

/**
 * One group of parties (原告, 被告, ...): its title, its group code and its parties.
 */
public class DsrxxLayoutData {
    private final String title;
    private final String code;
    private List<DsrItemBean> dsrItemBeanList;

    public DsrxxLayoutData(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public List<DsrItemBean> getDsrItemBeanList() {
        return dsrItemBeanList;
    }

    public void setDsrItemBeanList(List<DsrItemBean> dsrItemBeanList) {
        this.dsrItemBeanList = dsrItemBeanList;
    }
}
