/*
 * Plain holder for a filing: the top level carries the case, the file list, the party list and a
 * flag, and nested static classes give each part its fields. Every setter stores the reference it
 * is given and every getter returns that same reference, so changing a list after setFiles or
 * setLitigants also changes the request. Nothing here validates or converts anything: amounts and
 * date-named fields are Strings, and any part never set stays null, except fileChange, which
 * defaults to false. Parties and agents use the same lx, mc, zjhm and sjhm names as the beans
 * DsrxxEditActivity returns.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.bean;

import java.util.List;

/**
 * A filing: the case, its uploaded files and its parties by group (ssdw). id is set when an existing case is edited.
 */
public class WslaSqRequest {
    private String id;
    /**
     * Each request holds one case, which is null until set.
     */
    private LawCaseBean lawCase;
    /**
     * One entry per uploaded file, in whatever order the caller adds them.
     */
    private List<FilesBean> files;
    /**
     * Each party carries its own ssdw group and its own agents, so agents sit under the party they
     * belong to rather than in a top-level list.
     */
    private List<LitigantsBean> litigants;
    /**
     * A primitive, so it is false unless explicitly set to true and, unlike the object fields, can
     * never be null.
     */
    private boolean fileChange;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LawCaseBean getLawCase() {
        return lawCase;
    }

    public void setLawCase(LawCaseBean lawCase) {
        this.lawCase = lawCase;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public List<LitigantsBean> getLitigants() {
        return litigants;
    }

    public void setLitigants(List<LitigantsBean> litigants) {
        this.litigants = litigants;
    }

    public boolean isFileChange() {
        return fileChange;
    }

    public void setFileChange(boolean fileChange) {
        this.fileChange = fileChange;
    }

    /**
     * Holds the fields common to all cases plus two nested parts, caseAdministrative and
     * caseEnforcement, which are separate objects and stay null unless set.
     */
    public static class LawCaseBean {
        private String caseCause;
        private CaseAdministrativeBean caseAdministrative;
        /**
         * Kept as text; no parsing, range or sign check is done here.
         */
        private String caseAmount;
        private CaseEnforcementBean caseEnforcement;
        private String jurisdictionalBasis;
        /**
         * A date kept as a String in whatever format the caller supplies; nothing here checks it.
         */
        private String mediateAgreementSignDate;
        /**
         * Text like caseAmount; no conversion is done.
         */
        private String caseCosts;
        private String caseSource;
        private String caseType;
        private String claim;
        /**
         * Shares its name with SsfJsRequest.courtCode. In GetFyListResponse, court codes are held
         * in fydm.
         */
        private String courtCode;
        private String deliveryAddress;
        private String district;
        private String facts;
        private String keepAppointmentStatus;
        private String payMatter;
        /**
         * All remaining LawCaseBean fields are also Strings, and any left unset stay null.
         */
        private String priProType;

        public String getCaseCause() {
            return caseCause;
        }

        public void setCaseCause(String caseCause) {
            this.caseCause = caseCause;
        }

        public CaseAdministrativeBean getCaseAdministrative() {
            return caseAdministrative;
        }

        public void setCaseAdministrative(CaseAdministrativeBean caseAdministrative) {
            this.caseAdministrative = caseAdministrative;
        }

        public String getCaseAmount() {
            return caseAmount;
        }

        public void setCaseAmount(String caseAmount) {
            this.caseAmount = caseAmount;
        }

        public CaseEnforcementBean getCaseEnforcement() {
            return caseEnforcement;
        }

        public void setCaseEnforcement(CaseEnforcementBean caseEnforcement) {
            this.caseEnforcement = caseEnforcement;
        }

        public String getJurisdictionalBasis() {
            return jurisdictionalBasis;
        }

        public void setJurisdictionalBasis(String jurisdictionalBasis) {
            this.jurisdictionalBasis = jurisdictionalBasis;
        }

        public String getMediateAgreementSignDate() {
            return mediateAgreementSignDate;
        }

        public void setMediateAgreementSignDate(String mediateAgreementSignDate) {
            this.mediateAgreementSignDate = mediateAgreementSignDate;
        }

        public String getCaseCosts() {
            return caseCosts;
        }

        public void setCaseCosts(String caseCosts) {
            this.caseCosts = caseCosts;
        }

        public String getCaseSource() {
            return caseSource;
        }

        public void setCaseSource(String caseSource) {
            this.caseSource = caseSource;
        }

        public String getCaseType() {
            return caseType;
        }

        public void setCaseType(String caseType) {
            this.caseType = caseType;
        }

        public String getClaim() {
            return claim;
        }

        public void setClaim(String claim) {
            this.claim = claim;
        }

        public String getCourtCode() {
            return courtCode;
        }

        public void setCourtCode(String courtCode) {
            this.courtCode = courtCode;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getFacts() {
            return facts;
        }

        public void setFacts(String facts) {
            this.facts = facts;
        }

        public String getKeepAppointmentStatus() {
            return keepAppointmentStatus;
        }

        public void setKeepAppointmentStatus(String keepAppointmentStatus) {
            this.keepAppointmentStatus = keepAppointmentStatus;
        }

        public String getPayMatter() {
            return payMatter;
        }

        public void setPayMatter(String payMatter) {
            this.payMatter = payMatter;
        }

        public String getPriProType() {
            return priProType;
        }

        public void setPriProType(String priProType) {
            this.priProType = priProType;
        }

        /**
         * Five String fields, each null unless set. Its subjectType is independent of the field
         * with the same name in CaseEnforcementBean.
         */
        public static class CaseAdministrativeBean {
            private String actionType;
            private String bodyType;
            private String inactionType;
            private String subjectType;
            private String otherCaseCause;

            public String getActionType() {
                return actionType;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public String getBodyType() {
                return bodyType;
            }

            public void setBodyType(String bodyType) {
                this.bodyType = bodyType;
            }

            public String getInactionType() {
                return inactionType;
            }

            public void setInactionType(String inactionType) {
                this.inactionType = inactionType;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public String getOtherCaseCause() {
                return otherCaseCause;
            }

            public void setOtherCaseCause(String otherCaseCause) {
                this.otherCaseCause = otherCaseCause;
            }
        }

        /**
         * Ten String fields, none of them validated; basisEffDate is text, like the other
         * date-named fields.
         */
        public static class CaseEnforcementBean {
            private String basisEffDate;
            private String basisNo;
            private String basisOrg;
            private String basisType;
            private String caseInvolve;
            private String subjectType;
            private String immovableProperty;
            private String movableProperty;
            private String propertyEquity;
            private String subjectBehavior;

            public String getBasisEffDate() {
                return basisEffDate;
            }

            public void setBasisEffDate(String basisEffDate) {
                this.basisEffDate = basisEffDate;
            }

            public String getBasisNo() {
                return basisNo;
            }

            public void setBasisNo(String basisNo) {
                this.basisNo = basisNo;
            }

            public String getBasisOrg() {
                return basisOrg;
            }

            public void setBasisOrg(String basisOrg) {
                this.basisOrg = basisOrg;
            }

            public String getBasisType() {
                return basisType;
            }

            public void setBasisType(String basisType) {
                this.basisType = basisType;
            }

            public String getCaseInvolve() {
                return caseInvolve;
            }

            public void setCaseInvolve(String caseInvolve) {
                this.caseInvolve = caseInvolve;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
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

            public String getPropertyEquity() {
                return propertyEquity;
            }

            public void setPropertyEquity(String propertyEquity) {
                this.propertyEquity = propertyEquity;
            }

            public String getSubjectBehavior() {
                return subjectBehavior;
            }

            public void setSubjectBehavior(String subjectBehavior) {
                this.subjectBehavior = subjectBehavior;
            }
        }
    }

    /**
     * One uploaded file as three Strings. Each is set separately, and nothing here keeps wjm
     * consistent with ftpPath.
     */
    public static class FilesBean {
        private String cllb;
        private String wjm;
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
     * A party as six Strings plus its agents. lx, mc, zjhm, sjhm and dz match the fields
     * DsrxxEditActivity fills on a DsrItemBean, and ssdw gives the party's group.
     */
    public static class LitigantsBean {
        private String ssdw;
        private String lx;
        private String mc;
        private String zjhm;
        private String sjhm;
        private String dz;
        /**
         * Null until setAgents is called, so a reader must handle null as well as an empty list.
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
         * Returns the stored list itself, so adding to it adds agents to this party.
         */
        public List<AgentsBean> getAgents() {
            return agents;
        }

        public void setAgents(List<AgentsBean> agents) {
            this.agents = agents;
        }

        /**
         * Has the same four fields DsrxxEditActivity fills on a DlrItemBean. There is no dz, just
         * as the agent screen hides its address field.
         */
        public static class AgentsBean {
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
