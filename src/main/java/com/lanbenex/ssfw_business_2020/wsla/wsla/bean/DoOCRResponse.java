/*
 * Holds the result of recognising the uploaded files: data carries one case summary and a list of
 * parties. Every leaf field is a String stored as received, with no parsing, so the amount in
 * caseAmount stays text. Each class only stores and returns values, and any field or nested object
 * that is never set stays null.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

import java.util.List;

/**
 * What the server recognised in the files: the case (wslaAj) and the parties (dsrs, by group code ssdw).
 */
public class DoOCRResponse extends CommonResponse {
    /**
     * Null until setData is called, so a reader should check it before reaching wslaAj or dsrs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private WslaAjBean wslaAj;
        /**
         * One entry per recognised party; each entry's ssdw gives its group, so several entries
         * can share a group.
         */
        private List<DsrsBean> dsrs;

        public WslaAjBean getWslaAj() {
            return wslaAj;
        }

        public void setWslaAj(WslaAjBean wslaAj) {
            this.wslaAj = wslaAj;
        }

        public List<DsrsBean> getDsrs() {
            return dsrs;
        }

        public void setDsrs(List<DsrsBean> dsrs) {
            this.dsrs = dsrs;
        }

        public static class WslaAjBean {
            private String claim;
            private String caseSourceDesc;
            /**
             * Kept as a String; no numeric check or conversion is done here.
             */
            private String caseAmount;

            public String getClaim() {
                return claim;
            }

            public void setClaim(String claim) {
                this.claim = claim;
            }

            public String getCaseSourceDesc() {
                return caseSourceDesc;
            }

            public void setCaseSourceDesc(String caseSourceDesc) {
                this.caseSourceDesc = caseSourceDesc;
            }

            public String getCaseAmount() {
                return caseAmount;
            }

            public void setCaseAmount(String caseAmount) {
                this.caseAmount = caseAmount;
            }
        }

        /**
         * Carries only group, type and name. ID number, phone and address are not part of this
         * bean, unlike a party in WslaSqRequest.LitigantsBean.
         */
        public static class DsrsBean {
            private String ssdw;
            private String lx;
            private String mc;

            public String getSsdw() {
                return ssdw;
            }

            public void setSsdw(String ssdw) {
                this.ssdw = ssdw;
            }

            public String getLx() {
                return lx;
            }

            public void setLx(String lx) {
                this.lx = lx;
            }

            public String getMc() {
                return mc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }
        }
    }
}
