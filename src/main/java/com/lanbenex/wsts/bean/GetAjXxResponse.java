/*
 * Models a result made of a code string, a message string and one DataBean. DataBean nests case
 * data as single objects, two typed CaseReceiveInfoDTOBean and one CaseCloseInfoDTOBean, plus
 * lists of litigant, agent and executive-member beans, wildcard lists and raw Object slots. Every
 * class is a mutable bean: each private field has a getter that returns the stored reference and a
 * setter that stores its argument, with no copying, validation or defaults, so an unset field
 * reads as null. No class overrides equals or hashCode, so instances compare by identity, and no
 * constructor is declared, so each has the implicit public no-argument one.
 */
package com.lanbenex.wsts.bean;

import java.util.List;

public class GetAjXxResponse {

    /**
     * Kept as a String rather than a number, so checks against it must use equals, not ==, and
     * must allow for null when setCode was never called.
     */
    private String code;
    private String message;
    /**
     * The only route to the nested case beans; a chain such as getData().getCaseAgentDTOs() throws
     * NullPointerException when data was never set.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the held DataBean itself, so edits made through it change this response's data
     * directly.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean in one step; passing null drops all nested case data from this
     * response.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be built on its own as new GetAjXxResponse.DataBean() without an
     * enclosing response; its nested classes are static too and are named through it, for example
     * GetAjXxResponse.DataBean.CaseAgentDTOs.
     */
    public static class DataBean {

        private CaseCloseInfoDTOBean caseCloseInfoDTO;
        /**
         * A List<?> field takes a list of any element type, but code reading it gets each element
         * only as Object and cannot add anything except null, so every element must be checked
         * with instanceof or cast before use.
         */
        private List<?> caseCounterAppealInfoDTOs;
        private List<?> caseCourtHearingDTOs;
        private CaseReceiveInfoDTOBean caseReceiveInfoDTO;
        /**
         * Plain Object, so it can hold a value of any type; the getter carries no type
         * information, and a cast to the wrong type throws ClassCastException.
         */
        private Object firstTrialInfoDTO;
        /**
         * Uses the same CaseReceiveInfoDTOBean type as caseReceiveInfoDTO, yet is a separate
         * reference; setting one leaves the other unchanged unless the same instance is passed to
         * both setters, in which case a change made through either getter shows in both.
         */
        private CaseReceiveInfoDTOBean execCaseBasicInfoDTO;
        /**
         * The element type CaseAgentDTOs lacks the Bean suffix of its sibling classes, so code
         * naming the type must spell it exactly as declared.
         */
        private List<CaseAgentDTOs> caseAgentDTOs;
        /**
         * Litigant entries and agent entries sit in two unrelated lists; nothing in this class
         * ties an agent element to a litigant element, so any pairing has to be made from field
         * values by the caller.
         */
        private List<CaseLitigantDTOsBean> caseLitigantDTOs;
        private List<ExecutiveMemberDTOSBean> executiveMemberDTOS;

        public CaseReceiveInfoDTOBean getExecCaseBasicInfoDTO() {
            return execCaseBasicInfoDTO;
        }

        public void setExecCaseBasicInfoDTO(CaseReceiveInfoDTOBean execCaseBasicInfoDTO) {
            this.execCaseBasicInfoDTO = execCaseBasicInfoDTO;
        }

        public CaseReceiveInfoDTOBean getCaseReceiveInfoDTO() {
            return caseReceiveInfoDTO;
        }

        public void setCaseReceiveInfoDTO(CaseReceiveInfoDTOBean caseReceiveInfoDTO) {
            this.caseReceiveInfoDTO = caseReceiveInfoDTO;
        }

        public Object getFirstTrialInfoDTO() {
            return firstTrialInfoDTO;
        }

        public void setFirstTrialInfoDTO(Object firstTrialInfoDTO) {
            this.firstTrialInfoDTO = firstTrialInfoDTO;
        }

        public List<CaseLitigantDTOsBean> getCaseLitigantDTOs() {
            return caseLitigantDTOs;
        }

        public void setCaseLitigantDTOs(List<CaseLitigantDTOsBean> caseLitigantDTOs) {
            this.caseLitigantDTOs = caseLitigantDTOs;
        }

        /**
         * Returns the live list given to setCaseAgentDTOs, so adding or removing elements through
         * it changes what this bean holds, as well as any other holder of that same list.
         */
        public List<CaseAgentDTOs> getCaseAgentDTOs() {
            return caseAgentDTOs;
        }

        /**
         * Stores the list reference as given; null and empty lists are kept unchanged, and later
         * changes the caller makes to that list also show here.
         */
        public void setCaseAgentDTOs(List<CaseAgentDTOs> caseAgentDTOs) {
            this.caseAgentDTOs = caseAgentDTOs;
        }

        public List<?> getCaseCourtHearingDTOs() {
            return caseCourtHearingDTOs;
        }

        /**
         * Accepts a list of any element type, for example a List<String> or a List<Object>,
         * because of the wildcard.
         */
        public void setCaseCourtHearingDTOs(List<?> caseCourtHearingDTOs) {
            this.caseCourtHearingDTOs = caseCourtHearingDTOs;
        }

        public CaseCloseInfoDTOBean getCaseCloseInfoDTO() {
            return caseCloseInfoDTO;
        }

        public void setCaseCloseInfoDTO(CaseCloseInfoDTOBean caseCloseInfoDTO) {
            this.caseCloseInfoDTO = caseCloseInfoDTO;
        }

        public List<?> getCaseCounterAppealInfoDTOs() {
            return caseCounterAppealInfoDTOs;
        }

        public void setCaseCounterAppealInfoDTOs(List<?> caseCounterAppealInfoDTOs) {
            this.caseCounterAppealInfoDTOs = caseCounterAppealInfoDTOs;
        }

        /**
         * The accessors end in DTOS with a capital S, so under JavaBeans naming the property is
         * executiveMemberDTOS, unlike caseLitigantDTOs and caseAgentDTOs; renaming the getter or
         * setter renames the property that name-based tools see.
         */
        public List<ExecutiveMemberDTOSBean> getExecutiveMemberDTOS() {
            return executiveMemberDTOS;
        }

        public void setExecutiveMemberDTOS(List<ExecutiveMemberDTOSBean> executiveMemberDTOS) {
            this.executiveMemberDTOS = executiveMemberDTOS;
        }

        /**
         * Pairs the raw Object fields jaay and jafs with String fields jaayDesc and jafsDesc. Each
         * Desc field can only hold a String or null, while its partner can hold any type. The
         * setters are independent, so nothing keeps a pair consistent.
         */
        public static class CaseCloseInfoDTOBean {

            private Object jaay;
            private String jaayDesc;
            private Object jabdje;
            /**
             * jarq is Object here but String in CaseReceiveInfoDTOBean, so a value copied from
             * this bean into that one needs a type check and a conversion first.
             */
            private Object jarq;
            private Object jafs;
            private String jafsDesc;

            public Object getJaay() {
                return jaay;
            }

            public void setJaay(Object jaay) {
                this.jaay = jaay;
            }

            public String getJaayDesc() {
                return jaayDesc;
            }

            public void setJaayDesc(String jaayDesc) {
                this.jaayDesc = jaayDesc;
            }

            public Object getJabdje() {
                return jabdje;
            }

            public void setJabdje(Object jabdje) {
                this.jabdje = jabdje;
            }

            public Object getJarq() {
                return jarq;
            }

            public void setJarq(Object jarq) {
                this.jarq = jarq;
            }

            public Object getJafs() {
                return jafs;
            }

            public void setJafs(Object jafs) {
                this.jafs = jafs;
            }

            public String getJafsDesc() {
                return jafsDesc;
            }

            public void setJafsDesc(String jafsDesc) {
                this.jafsDesc = jafsDesc;
            }
        }

        /**
         * Holds the largest field set in the file: mostly Strings, one Integer and several Object
         * slots. Some code fields have a String Desc companion (saay, sycx, ajly, cbr, cbbm), and
         * ajjdDesc has no ajjd field beside it in this class. DataBean uses this class for both
         * caseReceiveInfoDTO and execCaseBasicInfoDTO.
         */
        public static class CaseReceiveInfoDTOBean {

            private String ahdm;
            private String ah;
            private String ajmc;
            private String fydm;
            /**
             * dm is the only Integer in this class and is null when unset, so unboxing it, as in
             * int x = getDm(), throws NullPointerException without a prior null check.
             */
            private Integer dm;
            private String fymc;
            private String saay;
            private String saayDesc;
            private String larq;
            private String sycx;
            private String sycxDesc;
            private String ajly;
            private String ajlyDesc;
            /**
             * bdje is held as text, so arithmetic on it needs parsing first, for example new
             * BigDecimal(getBdje()), which throws NumberFormatException on non-numeric text and
             * NullPointerException on null.
             */
            private String bdje;
            private String ajslf;
            private String zxyjzw;
            private String dsrc;
            private String cbr;
            private String cbrDesc;
            private String cbbm;
            private String cbbmDesc;
            private String ajjdDesc;
            private String jssp;
            /**
             * jaay, jabdje and jafs repeat names from CaseCloseInfoDTOBean with the same Object
             * type, but the two classes share no code, so a change to one field set does not carry
             * over to the other.
             */
            private Object jaay;
            private Object jabdje;
            private String jarq;
            private Object jafs;
            /**
             * blsj, fsqj, bdw, hsqqbqsqsx and sqkyhsqqlx are also plain Object, so each needs a
             * runtime type check before it is cast.
             */
            private Object blsj;
            private String ajlx;
            private Object fsqj;
            private String bqf;
            private String dysj;
            private Object bdw;
            private Object hsqqbqsqsx;
            private Object sqkyhsqqlx;
            /**
             * ajlxdm is a separate String beside ajlx; their setters are independent, so nothing
             * keeps the two values in step.
             */
            private String ajlxdm;

            public String getAhdm() {
                return ahdm;
            }

            public void setAhdm(String ahdm) {
                this.ahdm = ahdm;
            }

            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public String getAjmc() {
                return ajmc;
            }

            public void setAjmc(String ajmc) {
                this.ajmc = ajmc;
            }

            public String getFydm() {
                return fydm;
            }

            public void setFydm(String fydm) {
                this.fydm = fydm;
            }

            public Integer getDm() {
                return dm;
            }

            public void setDm(Integer dm) {
                this.dm = dm;
            }

            public String getFymc() {
                return fymc;
            }

            public void setFymc(String fymc) {
                this.fymc = fymc;
            }

            public String getSaay() {
                return saay;
            }

            public void setSaay(String saay) {
                this.saay = saay;
            }

            public String getSaayDesc() {
                return saayDesc;
            }

            public void setSaayDesc(String saayDesc) {
                this.saayDesc = saayDesc;
            }

            public String getLarq() {
                return larq;
            }

            public void setLarq(String larq) {
                this.larq = larq;
            }

            public String getSycx() {
                return sycx;
            }

            public void setSycx(String sycx) {
                this.sycx = sycx;
            }

            public String getSycxDesc() {
                return sycxDesc;
            }

            public void setSycxDesc(String sycxDesc) {
                this.sycxDesc = sycxDesc;
            }

            public String getAjly() {
                return ajly;
            }

            public void setAjly(String ajly) {
                this.ajly = ajly;
            }

            public String getAjlyDesc() {
                return ajlyDesc;
            }

            public void setAjlyDesc(String ajlyDesc) {
                this.ajlyDesc = ajlyDesc;
            }

            public String getBdje() {
                return bdje;
            }

            public void setBdje(String bdje) {
                this.bdje = bdje;
            }

            public String getAjslf() {
                return ajslf;
            }

            public void setAjslf(String ajslf) {
                this.ajslf = ajslf;
            }

            public String getZxyjzw() {
                return zxyjzw;
            }

            public void setZxyjzw(String zxyjzw) {
                this.zxyjzw = zxyjzw;
            }

            public String getDsrc() {
                return dsrc;
            }

            public void setDsrc(String dsrc) {
                this.dsrc = dsrc;
            }

            public String getCbr() {
                return cbr;
            }

            public void setCbr(String cbr) {
                this.cbr = cbr;
            }

            public String getCbrDesc() {
                return cbrDesc;
            }

            public void setCbrDesc(String cbrDesc) {
                this.cbrDesc = cbrDesc;
            }

            public String getCbbm() {
                return cbbm;
            }

            public void setCbbm(String cbbm) {
                this.cbbm = cbbm;
            }

            public String getCbbmDesc() {
                return cbbmDesc;
            }

            public void setCbbmDesc(String cbbmDesc) {
                this.cbbmDesc = cbbmDesc;
            }

            public String getAjjdDesc() {
                return ajjdDesc;
            }

            public void setAjjdDesc(String ajjdDesc) {
                this.ajjdDesc = ajjdDesc;
            }

            public String getJssp() {
                return jssp;
            }

            public void setJssp(String jssp) {
                this.jssp = jssp;
            }

            public Object getJaay() {
                return jaay;
            }

            public void setJaay(Object jaay) {
                this.jaay = jaay;
            }

            public Object getJabdje() {
                return jabdje;
            }

            public void setJabdje(Object jabdje) {
                this.jabdje = jabdje;
            }

            public String getJarq() {
                return jarq;
            }

            public void setJarq(String jarq) {
                this.jarq = jarq;
            }

            public Object getJafs() {
                return jafs;
            }

            public void setJafs(Object jafs) {
                this.jafs = jafs;
            }

            public Object getBlsj() {
                return blsj;
            }

            public void setBlsj(Object blsj) {
                this.blsj = blsj;
            }

            public String getAjlx() {
                return ajlx;
            }

            public void setAjlx(String ajlx) {
                this.ajlx = ajlx;
            }

            public Object getFsqj() {
                return fsqj;
            }

            public void setFsqj(Object fsqj) {
                this.fsqj = fsqj;
            }

            public String getBqf() {
                return bqf;
            }

            public void setBqf(String bqf) {
                this.bqf = bqf;
            }

            public String getDysj() {
                return dysj;
            }

            public void setDysj(String dysj) {
                this.dysj = dysj;
            }

            public Object getBdw() {
                return bdw;
            }

            public void setBdw(Object bdw) {
                this.bdw = bdw;
            }

            public Object getHsqqbqsqsx() {
                return hsqqbqsqsx;
            }

            public void setHsqqbqsqsx(Object hsqqbqsqsx) {
                this.hsqqbqsqsx = hsqqbqsqsx;
            }

            public Object getSqkyhsqqlx() {
                return sqkyhsqqlx;
            }

            public void setSqkyhsqqlx(Object sqkyhsqqlx) {
                this.sqkyhsqqlx = sqkyhsqqlx;
            }

            public String getAjlxdm() {
                return ajlxdm;
            }

            public void setAjlxdm(String ajlxdm) {
                this.ajlxdm = ajlxdm;
            }
        }

        /**
         * Four fields, three Strings and one Integer; DataBean holds instances of it in its
         * executiveMemberDTOS list.
         */
        public static class ExecutiveMemberDTOSBean {

            private String cyxh;
            /**
             * A String field named js also exists in GetAjXxRequest; the two classes are not
             * linked, so a value moves between them only by an explicit copy.
             */
            private String js;
            private String cy;
            /**
             * sfpsy is a boxed Integer and may be null; compare it with equals after a null check,
             * because == on two Integer objects compares references and gives false for equal
             * values outside the cached range of -128 to 127.
             */
            private Integer sfpsy;

            public String getCyxh() {
                return cyxh;
            }

            public void setCyxh(String cyxh) {
                this.cyxh = cyxh;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getCy() {
                return cy;
            }

            public void setCy(String cy) {
                this.cy = cy;
            }

            public Integer getSfpsy() {
                return sfpsy;
            }

            public void setSfpsy(Integer sfpsy) {
                this.sfpsy = sfpsy;
            }
        }


        /**
         * Mixes String fields, Object slots and String Desc companions such as lxDesc, ssdwDesc,
         * gjdqDesc, xbDesc and mzDesc. For zzmm and dbrzjzl the base field is Object while its
         * Desc field is String, so the two halves of a pair can hold different kinds of value.
         */
        public static class CaseLitigantDTOsBean {

            private String xh;
            private String mc;
            private String lx;
            private String lxDesc;
            private String ssdw;
            private String ssdwDesc;
            private String gjdq;
            private String gjdqDesc;
            /**
             * fddbr, dbrzjhm, xzz, hjszd, yzbm, dzsdyy and zzjgdm are raw Object slots; check the
             * runtime type before casting, since a wrong cast throws ClassCastException.
             */
            private Object fddbr;
            private String sjhm;
            private Object dbrzjzl;
            private String dbrzjzlDesc;
            private Object dbrzjhm;
            private String zrrzjzl;
            private String zrrzjzlDesc;
            private String zrrzjhm;
            private String dz;
            private String sddz;
            private Object xzz;
            private Object hjszd;
            private String xb;
            private String xbDesc;
            private String mz;
            private String mzDesc;
            /**
             * csrq is kept as text with no parsing or format check; code that needs a typed value
             * must convert it and handle null or malformed input. The same applies to csrq in
             * CaseAgentDTOs.
             */
            private String csrq;
            private Object yzbm;
            private Object zzmm;
            private String zzmmDesc;
            private Object dzsdyy;
            private Object zzjgdm;
            /**
             * A String, like the ahdm fields in CaseReceiveInfoDTOBean, CaseAgentDTOs and the
             * request beans, so values can be compared across them with equals with no conversion.
             */
            private String ahdm;

            public String getAhdm() {
                return ahdm;
            }

            public void setAhdm(String ahdm) {
                this.ahdm = ahdm;
            }

            public String getXh() {
                return xh;
            }

            public void setXh(String xh) {
                this.xh = xh;
            }

            public String getMc() {
                return mc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }

            public String getLx() {
                return lx;
            }

            public void setLx(String lx) {
                this.lx = lx;
            }

            public String getLxDesc() {
                return lxDesc;
            }

            public void setLxDesc(String lxDesc) {
                this.lxDesc = lxDesc;
            }

            public String getSsdw() {
                return ssdw;
            }

            public void setSsdw(String ssdw) {
                this.ssdw = ssdw;
            }

            public String getSsdwDesc() {
                return ssdwDesc;
            }

            public void setSsdwDesc(String ssdwDesc) {
                this.ssdwDesc = ssdwDesc;
            }

            public String getGjdq() {
                return gjdq;
            }

            public void setGjdq(String gjdq) {
                this.gjdq = gjdq;
            }

            public String getGjdqDesc() {
                return gjdqDesc;
            }

            public void setGjdqDesc(String gjdqDesc) {
                this.gjdqDesc = gjdqDesc;
            }

            public Object getFddbr() {
                return fddbr;
            }

            public void setFddbr(Object fddbr) {
                this.fddbr = fddbr;
            }

            public String getSjhm() {
                return sjhm;
            }

            public void setSjhm(String sjhm) {
                this.sjhm = sjhm;
            }

            public Object getDbrzjzl() {
                return dbrzjzl;
            }

            public void setDbrzjzl(Object dbrzjzl) {
                this.dbrzjzl = dbrzjzl;
            }

            public String getDbrzjzlDesc() {
                return dbrzjzlDesc;
            }

            public void setDbrzjzlDesc(String dbrzjzlDesc) {
                this.dbrzjzlDesc = dbrzjzlDesc;
            }

            public Object getDbrzjhm() {
                return dbrzjhm;
            }

            public void setDbrzjhm(Object dbrzjhm) {
                this.dbrzjhm = dbrzjhm;
            }

            public String getZrrzjzl() {
                return zrrzjzl;
            }

            public void setZrrzjzl(String zrrzjzl) {
                this.zrrzjzl = zrrzjzl;
            }

            public String getZrrzjzlDesc() {
                return zrrzjzlDesc;
            }

            public void setZrrzjzlDesc(String zrrzjzlDesc) {
                this.zrrzjzlDesc = zrrzjzlDesc;
            }

            public String getZrrzjhm() {
                return zrrzjhm;
            }

            public void setZrrzjhm(String zrrzjhm) {
                this.zrrzjhm = zrrzjhm;
            }

            public String getDz() {
                return dz;
            }

            public void setDz(String dz) {
                this.dz = dz;
            }

            public String getSddz() {
                return sddz;
            }

            public void setSddz(String sddz) {
                this.sddz = sddz;
            }

            public Object getXzz() {
                return xzz;
            }

            public void setXzz(Object xzz) {
                this.xzz = xzz;
            }

            public Object getHjszd() {
                return hjszd;
            }

            public void setHjszd(Object hjszd) {
                this.hjszd = hjszd;
            }

            public String getXb() {
                return xb;
            }

            public void setXb(String xb) {
                this.xb = xb;
            }

            public String getXbDesc() {
                return xbDesc;
            }

            public void setXbDesc(String xbDesc) {
                this.xbDesc = xbDesc;
            }

            public String getMz() {
                return mz;
            }

            public void setMz(String mz) {
                this.mz = mz;
            }

            public String getMzDesc() {
                return mzDesc;
            }

            public void setMzDesc(String mzDesc) {
                this.mzDesc = mzDesc;
            }

            public String getCsrq() {
                return csrq;
            }

            public void setCsrq(String csrq) {
                this.csrq = csrq;
            }

            public Object getYzbm() {
                return yzbm;
            }

            public void setYzbm(Object yzbm) {
                this.yzbm = yzbm;
            }

            public Object getZzmm() {
                return zzmm;
            }

            public void setZzmm(Object zzmm) {
                this.zzmm = zzmm;
            }

            public String getZzmmDesc() {
                return zzmmDesc;
            }

            public void setZzmmDesc(String zzmmDesc) {
                this.zzmmDesc = zzmmDesc;
            }

            public Object getDzsdyy() {
                return dzsdyy;
            }

            public void setDzsdyy(Object dzsdyy) {
                this.dzsdyy = dzsdyy;
            }

            public Object getZzjgdm() {
                return zzjgdm;
            }

            public void setZzjgdm(Object zzjgdm) {
                this.zzjgdm = zzjgdm;
            }

        }

        /**
         * Unlike the other nested beans, every field here is a String or a String array, with no
         * Object or Integer slots; sf, sfflyz, bhrlx, gjdq, mz and xb each have a String Desc
         * companion set through its own setter.
         */
        public static class CaseAgentDTOs {

            private String sf;
            private String sfDesc;
            private String bgdh;
            private String gzdw;
            private String sfflyz;
            private String sfflyzDesc;
            private String ahdm;
            private String mc;
            private String lsmc;
            private String lszyzgzh;
            private String dwdz;
            private String bhrlx;
            private String bhrlxDesc;
            private String dsrxh;
            private String gjdq;
            private String gjdqDesc;
            private String mz;
            private String mzDesc;
            private String zw;
            private String csrq;
            private String xb;
            private String xbDesc;
            private String sfzhm;
            /**
             * The only array field in the file; it may be null or empty, and no other field
             * records or limits its length.
             */
            private String[] dsrxm;

            public String getSf() {
                return sf;
            }

            public void setSf(String sf) {
                this.sf = sf;
            }

            public String getSfDesc() {
                return sfDesc;
            }

            public void setSfDesc(String sfDesc) {
                this.sfDesc = sfDesc;
            }

            public String getBgdh() {
                return bgdh;
            }

            public void setBgdh(String bgdh) {
                this.bgdh = bgdh;
            }

            public String getGzdw() {
                return gzdw;
            }

            public void setGzdw(String gzdw) {
                this.gzdw = gzdw;
            }

            public String getSfflyz() {
                return sfflyz;
            }

            public void setSfflyz(String sfflyz) {
                this.sfflyz = sfflyz;
            }

            public String getSfflyzDesc() {
                return sfflyzDesc;
            }

            public void setSfflyzDesc(String sfflyzDesc) {
                this.sfflyzDesc = sfflyzDesc;
            }

            public String getAhdm() {
                return ahdm;
            }

            public void setAhdm(String ahdm) {
                this.ahdm = ahdm;
            }

            public String getMc() {
                return mc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }

            public String getLsmc() {
                return lsmc;
            }

            public void setLsmc(String lsmc) {
                this.lsmc = lsmc;
            }

            public String getLszyzgzh() {
                return lszyzgzh;
            }

            public void setLszyzgzh(String lszyzgzh) {
                this.lszyzgzh = lszyzgzh;
            }

            public String getDwdz() {
                return dwdz;
            }

            public void setDwdz(String dwdz) {
                this.dwdz = dwdz;
            }

            public String getBhrlx() {
                return bhrlx;
            }

            public void setBhrlx(String bhrlx) {
                this.bhrlx = bhrlx;
            }

            public String getBhrlxDesc() {
                return bhrlxDesc;
            }

            public void setBhrlxDesc(String bhrlxDesc) {
                this.bhrlxDesc = bhrlxDesc;
            }

            public String getDsrxh() {
                return dsrxh;
            }

            public void setDsrxh(String dsrxh) {
                this.dsrxh = dsrxh;
            }

            public String getGjdq() {
                return gjdq;
            }

            public void setGjdq(String gjdq) {
                this.gjdq = gjdq;
            }

            public String getGjdqDesc() {
                return gjdqDesc;
            }

            public void setGjdqDesc(String gjdqDesc) {
                this.gjdqDesc = gjdqDesc;
            }

            public String getMz() {
                return mz;
            }

            public void setMz(String mz) {
                this.mz = mz;
            }

            public String getMzDesc() {
                return mzDesc;
            }

            public void setMzDesc(String mzDesc) {
                this.mzDesc = mzDesc;
            }

            public String getZw() {
                return zw;
            }

            public void setZw(String zw) {
                this.zw = zw;
            }

            public String getCsrq() {
                return csrq;
            }

            public void setCsrq(String csrq) {
                this.csrq = csrq;
            }

            public String getXb() {
                return xb;
            }

            public void setXb(String xb) {
                this.xb = xb;
            }

            public String getXbDesc() {
                return xbDesc;
            }

            public void setXbDesc(String xbDesc) {
                this.xbDesc = xbDesc;
            }

            public String getSfzhm() {
                return sfzhm;
            }

            public void setSfzhm(String sfzhm) {
                this.sfzhm = sfzhm;
            }

            /**
             * Returns the stored array itself rather than a copy, so getDsrxm()[0] = value changes
             * this bean; copy it first with clone() or Arrays.copyOf when the caller must not
             * affect the bean.
             */
            public String[] getDsrxm() {
                return dsrxm;
            }

            /**
             * Keeps the caller's array without copying, so later writes the caller makes to that
             * array show through getDsrxm.
             */
            public void setDsrxm(String[] dsrxm) {
                this.dsrxm = dsrxm;
            }
        }
    }
}
