/*
 * Beans for a case that has already been filed. DataBean carries the case details, its materials
 * and its litigants, and WslaConstants.reEditClData and reEditDsrData copy the last two into the
 * screen's models. The outer class has no fields and only groups the beans. Every value is a plain
 * String, dates and amounts included, with no parsing or checking here. Because the tree is
 * serialized as a whole, any field added anywhere below DataBean must itself be serializable.
 */
package com.lanbenex.ssfw_business_2020.wsla.lajd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A filed case (DataBean), for editing it again. Its beans are Serializable, as the filing screen receives DataBean as an extra.
 */
public class WslaDetailsResponse {
    /**
     * Any of its three fields is null when it was never set. reEditClData and reEditDsrData loop
     * over the lists without a null check, so a null list must not be handed to them.
     */
    public static class DataBean implements Serializable {
        /**
         * Case-level data. None of the helpers in WslaConstants read it; screens read it field by
         * field.
         */
        private BaseCaseDetailsVOBean baseCaseDetailsVO;
        /**
         * Materials. Each entry's cllb decides which material group it joins in reEditClData.
         */
        private List<CaseFileVOListBean> caseFileVOList;
        /**
         * Litigants. Each entry's ssdw decides its party group, matched against the codes from
         * getInitDsrGroupList.
         */
        private List<CaseLitigantVOListBean> caseLitigantVOList;

        public BaseCaseDetailsVOBean getBaseCaseDetailsVO() {
            return baseCaseDetailsVO;
        }

        public void setBaseCaseDetailsVO(BaseCaseDetailsVOBean baseCaseDetailsVO) {
            this.baseCaseDetailsVO = baseCaseDetailsVO;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this bean.
         */
        public List<CaseFileVOListBean> getCaseFileVOList() {
            return caseFileVOList;
        }

        public void setCaseFileVOList(List<CaseFileVOListBean> caseFileVOList) {
            this.caseFileVOList = caseFileVOList;
        }

        /**
         * Also the stored list itself; reEditDsrData only reads it.
         */
        public List<CaseLitigantVOListBean> getCaseLitigantVOList() {
            return caseLitigantVOList;
        }

        public void setCaseLitigantVOList(List<CaseLitigantVOListBean> caseLitigantVOList) {
            this.caseLitigantVOList = caseLitigantVOList;
        }

        /**
         * Case details. Most coded values sit beside a matching ...Desc field, and the two nested
         * beans hold their own groups of fields.
         */
        public static class BaseCaseDetailsVOBean implements Serializable {
            /**
             * courtCode and courtCodeDesc are separate fields, and setting one does not update the
             * other. The same holds for every code and Desc pair below.
             */
            private String courtCode;
            private String courtCodeDesc;
            /**
             * Null unless set; its fields are reached only through the nested bean's own getters.
             */
            private CaseEnforcementVOBean caseEnforcementVO;
            /**
             * Kept as a String, so no number format is enforced here.
             */
            private String caseAmount;
            /**
             * A single String, which may hold whatever the server sent, including several codes.
             */
            private String caseCause;
            private String caseCauseDesc;
            private String keepAppointmentStatus;
            private String keepAppointmentStatusDesc;
            private String jurisdictionalBasis;
            private String jurisdictionalBasisDesc;
            private String district;
            private String districtDesc;
            private CaseAdministrativeVOBean caseAdministrativeVO;
            /**
             * A String as well, in whatever format the server uses.
             */
            private String mediateAgreementSignDate;
            private String priProType;
            private String priProTypeDesc;
            private String payMatter;
            private String payMatterDesc;
            /**
             * claim, facts and deliveryAddress are free text with no Desc pair.
             */
            private String claim;
            private String facts;
            private String deliveryAddress;

            public String getCourtCode() {
                return courtCode;
            }

            public void setCourtCode(String courtCode) {
                this.courtCode = courtCode;
            }

            public String getCourtCodeDesc() {
                return courtCodeDesc;
            }

            public void setCourtCodeDesc(String courtCodeDesc) {
                this.courtCodeDesc = courtCodeDesc;
            }

            public CaseEnforcementVOBean getCaseEnforcementVO() {
                return caseEnforcementVO;
            }

            public void setCaseEnforcementVO(CaseEnforcementVOBean caseEnforcementVO) {
                this.caseEnforcementVO = caseEnforcementVO;
            }

            public String getCaseAmount() {
                return caseAmount;
            }

            public void setCaseAmount(String caseAmount) {
                this.caseAmount = caseAmount;
            }

            public String getCaseCause() {
                return caseCause;
            }

            public void setCaseCause(String caseCause) {
                this.caseCause = caseCause;
            }

            public String getCaseCauseDesc() {
                return caseCauseDesc;
            }

            public void setCaseCauseDesc(String caseCauseDesc) {
                this.caseCauseDesc = caseCauseDesc;
            }

            public String getKeepAppointmentStatus() {
                return keepAppointmentStatus;
            }

            public void setKeepAppointmentStatus(String keepAppointmentStatus) {
                this.keepAppointmentStatus = keepAppointmentStatus;
            }

            public String getKeepAppointmentStatusDesc() {
                return keepAppointmentStatusDesc;
            }

            public void setKeepAppointmentStatusDesc(String keepAppointmentStatusDesc) {
                this.keepAppointmentStatusDesc = keepAppointmentStatusDesc;
            }

            public String getJurisdictionalBasis() {
                return jurisdictionalBasis;
            }

            public void setJurisdictionalBasis(String jurisdictionalBasis) {
                this.jurisdictionalBasis = jurisdictionalBasis;
            }

            public String getJurisdictionalBasisDesc() {
                return jurisdictionalBasisDesc;
            }

            public void setJurisdictionalBasisDesc(String jurisdictionalBasisDesc) {
                this.jurisdictionalBasisDesc = jurisdictionalBasisDesc;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getDistrictDesc() {
                return districtDesc;
            }

            public void setDistrictDesc(String districtDesc) {
                this.districtDesc = districtDesc;
            }

            public CaseAdministrativeVOBean getCaseAdministrativeVO() {
                return caseAdministrativeVO;
            }

            public void setCaseAdministrativeVO(CaseAdministrativeVOBean caseAdministrativeVO) {
                this.caseAdministrativeVO = caseAdministrativeVO;
            }

            public String getMediateAgreementSignDate() {
                return mediateAgreementSignDate;
            }

            public void setMediateAgreementSignDate(String mediateAgreementSignDate) {
                this.mediateAgreementSignDate = mediateAgreementSignDate;
            }

            public String getPriProType() {
                return priProType;
            }

            public void setPriProType(String priProType) {
                this.priProType = priProType;
            }

            public String getPriProTypeDesc() {
                return priProTypeDesc;
            }

            public void setPriProTypeDesc(String priProTypeDesc) {
                this.priProTypeDesc = priProTypeDesc;
            }

            public String getPayMatter() {
                return payMatter;
            }

            public void setPayMatter(String payMatter) {
                this.payMatter = payMatter;
            }

            public String getPayMatterDesc() {
                return payMatterDesc;
            }

            public void setPayMatterDesc(String payMatterDesc) {
                this.payMatterDesc = payMatterDesc;
            }

            public String getClaim() {
                return claim;
            }

            public void setClaim(String claim) {
                this.claim = claim;
            }

            public String getFacts() {
                return facts;
            }

            public void setFacts(String facts) {
                this.facts = facts;
            }

            public String getDeliveryAddress() {
                return deliveryAddress;
            }

            public void setDeliveryAddress(String deliveryAddress) {
                this.deliveryAddress = deliveryAddress;
            }

            /**
             * Its subjectType and subjectTypeDesc are fields of its own, distinct from the fields
             * of the same names in CaseAdministrativeVOBean.
             */
            public static class CaseEnforcementVOBean implements Serializable {
                private String caseInvolve;
                private String caseInvolveDesc;
                /**
                 * basisNo, basisEffDate and basisOrg are plain strings, and the date is not
                 * parsed.
                 */
                private String basisNo;
                private String basisEffDate;
                private String basisOrg;
                private String subjectType;
                private String subjectTypeDesc;
                private String basisType;
                private String basisTypeDesc;
                /**
                 * The last four fields have no Desc pair.
                 */
                private String subjectBehavior;
                private String propertyEquity;
                private String immovableProperty;
                private String movableProperty;

                public String getCaseInvolve() {
                    return caseInvolve;
                }

                public void setCaseInvolve(String caseInvolve) {
                    this.caseInvolve = caseInvolve;
                }

                public String getCaseInvolveDesc() {
                    return caseInvolveDesc;
                }

                public void setCaseInvolveDesc(String caseInvolveDesc) {
                    this.caseInvolveDesc = caseInvolveDesc;
                }

                public String getBasisNo() {
                    return basisNo;
                }

                public void setBasisNo(String basisNo) {
                    this.basisNo = basisNo;
                }

                public String getBasisEffDate() {
                    return basisEffDate;
                }

                public void setBasisEffDate(String basisEffDate) {
                    this.basisEffDate = basisEffDate;
                }

                public String getBasisOrg() {
                    return basisOrg;
                }

                public void setBasisOrg(String basisOrg) {
                    this.basisOrg = basisOrg;
                }

                public String getSubjectType() {
                    return subjectType;
                }

                public void setSubjectType(String subjectType) {
                    this.subjectType = subjectType;
                }

                public String getSubjectTypeDesc() {
                    return subjectTypeDesc;
                }

                public void setSubjectTypeDesc(String subjectTypeDesc) {
                    this.subjectTypeDesc = subjectTypeDesc;
                }

                public String getBasisType() {
                    return basisType;
                }

                public void setBasisType(String basisType) {
                    this.basisType = basisType;
                }

                public String getBasisTypeDesc() {
                    return basisTypeDesc;
                }

                public void setBasisTypeDesc(String basisTypeDesc) {
                    this.basisTypeDesc = basisTypeDesc;
                }

                public String getSubjectBehavior() {
                    return subjectBehavior;
                }

                public void setSubjectBehavior(String subjectBehavior) {
                    this.subjectBehavior = subjectBehavior;
                }

                public String getPropertyEquity() {
                    return propertyEquity;
                }

                public void setPropertyEquity(String propertyEquity) {
                    this.propertyEquity = propertyEquity;
                }

                public String getImmovableProperty() {
                    return immovableProperty;
                }

                public void setImmovableProperty(String immovableProperty) {
                    this.immovableProperty = immovableProperty;
                }

                public String getMovableProperty() {
                    return movableProperty;
                }

                public void setMovableProperty(String movableProperty) {
                    this.movableProperty = movableProperty;
                }
            }

            /**
             * Five code fields, each with its own Desc field beside it.
             */
            public static class CaseAdministrativeVOBean implements Serializable {
                private String subjectType;
                private String subjectTypeDesc;
                private String actionType;
                private String actionTypeDesc;
                private String inactionType;
                private String inactionTypeDesc;
                private String bodyType;
                private String bodyTypeDesc;
                /**
                 * otherCaseCause is separate from caseCause in the outer details bean.
                 */
                private String otherCaseCause;
                private String otherCaseCauseDesc;

                public String getSubjectType() {
                    return subjectType;
                }

                public void setSubjectType(String subjectType) {
                    this.subjectType = subjectType;
                }

                public String getSubjectTypeDesc() {
                    return subjectTypeDesc;
                }

                public void setSubjectTypeDesc(String subjectTypeDesc) {
                    this.subjectTypeDesc = subjectTypeDesc;
                }

                public String getActionType() {
                    return actionType;
                }

                public void setActionType(String actionType) {
                    this.actionType = actionType;
                }

                public String getActionTypeDesc() {
                    return actionTypeDesc;
                }

                public void setActionTypeDesc(String actionTypeDesc) {
                    this.actionTypeDesc = actionTypeDesc;
                }

                public String getInactionType() {
                    return inactionType;
                }

                public void setInactionType(String inactionType) {
                    this.inactionType = inactionType;
                }

                public String getInactionTypeDesc() {
                    return inactionTypeDesc;
                }

                public void setInactionTypeDesc(String inactionTypeDesc) {
                    this.inactionTypeDesc = inactionTypeDesc;
                }

                public String getBodyType() {
                    return bodyType;
                }

                public void setBodyType(String bodyType) {
                    this.bodyType = bodyType;
                }

                public String getBodyTypeDesc() {
                    return bodyTypeDesc;
                }

                public void setBodyTypeDesc(String bodyTypeDesc) {
                    this.bodyTypeDesc = bodyTypeDesc;
                }

                public String getOtherCaseCause() {
                    return otherCaseCause;
                }

                public void setOtherCaseCause(String otherCaseCause) {
                    this.otherCaseCause = otherCaseCause;
                }

                public String getOtherCaseCauseDesc() {
                    return otherCaseCauseDesc;
                }

                public void setOtherCaseCauseDesc(String otherCaseCauseDesc) {
                    this.otherCaseCauseDesc = otherCaseCauseDesc;
                }
            }
        }

        /**
         * One stored material. reEditClData turns it into a ClItemBean whose id comes from ftpPath
         * and whose wjm is copied, placed under the group whose cllb equals this one.
         */
        public static class CaseFileVOListBean implements Serializable {
            private String cllb;
            private String wjm;
            /**
             * The field that survives a re-edit: it returns unchanged as the file's ftpPath when
             * the request is submitted, and an empty one makes the item count as not uploaded.
             */
            private String ftpPath;

            public String getCllb() {
                return cllb;
            }

            public void setCllb(String cllb) {
                this.cllb = cllb;
            }

            public String getWjm() {
                return wjm;
            }

            public void setWjm(String wjm) {
                this.wjm = wjm;
            }

            public String getFtpPath() {
                return ftpPath;
            }

            public void setFtpPath(String ftpPath) {
                this.ftpPath = ftpPath;
            }
        }

        /**
         * One litigant. reEditDsrData copies lx, mc, zjhm, sjhm and dz into a DsrItemBean, and
         * each agent into a DlrItemBean.
         */
        public static class CaseLitigantVOListBean implements Serializable {
            /**
             * Must equal a group code of the current case type, or the litigant is skipped on
             * re-edit.
             */
            private String ssdw;
            private String lx;
            private String mc;
            private String zjhm;
            private String sjhm;
            private String dz;
            /**
             * A null list becomes an empty agent list on re-edit.
             */
            private List<AgentsBean> agents;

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

            public String getZjhm() {
                return zjhm;
            }

            public void setZjhm(String zjhm) {
                this.zjhm = zjhm;
            }

            public String getSjhm() {
                return sjhm;
            }

            public void setSjhm(String sjhm) {
                this.sjhm = sjhm;
            }

            public String getDz() {
                return dz;
            }

            public void setDz(String dz) {
                this.dz = dz;
            }

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<AgentsBean> getAgents() {
                return agents;
            }

            public void setAgents(List<AgentsBean> agents) {
                this.agents = agents;
            }

            /**
             * An agent has no ssdw and no dz; it belongs to the litigant whose list holds it, and
             * reEditDsrData copies its four fields.
             */
            public static class AgentsBean implements Serializable {
                private String lx;
                private String mc;
                private String zjhm;
                private String sjhm;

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

                public String getZjhm() {
                    return zjhm;
                }

                public void setZjhm(String zjhm) {
                    this.zjhm = zjhm;
                }

                public String getSjhm() {
                    return sjhm;
                }

                public void setSjhm(String sjhm) {
                    this.sjhm = sjhm;
                }
            }
        }
    }
}
