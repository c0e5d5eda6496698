/*
 * Holds a code and message string together with a list of DataBean records, each of which carries
 * its own list of JzWjinfoBean records, giving a three-level tree. Every class is a plain mutable
 * bean with a default constructor and one getter and setter per field, and no validation, defaults
 * or derived values. Every field is null until a setter runs, and that includes both lists, so a
 * reader must check getData() and getJzWjinfo() for null before iterating. Getters hand back the
 * stored list objects themselves, so a change made through a returned list shows in the bean.
 */
package com.lanbenex.wsts.bean;

import java.util.List;

public class GetJzListResponse {

    /**
     * Kept as a String, not a number, so callers compare it with equals; nothing in this class
     * gives meaning to any particular value.
     */
    private String code;
    private String message;
    /**
     * Stored by reference: setData keeps the caller's list object rather than a copy, and it
     * accepts null.
     */
    private List<DataBean> data;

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
     * Returns the live list, which may be null; adding or removing entries through it changes this
     * response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances are built without an enclosing GetJzListResponse; it reaches its
     * file records only through jzWjinfo.
     */
    public static class DataBean {

        private String ahdm;
        private String fydm;
        private String jmxh;
        private String fjmxh;
        private String jmmc;
        /**
         * Boxed Integer, so an unset value stays null; unboxing it to int, for example inside a
         * sort comparator, throws NullPointerException when it was never set.
         */
        private Integer pxh;
        private String jzlb;
        private String mllb;
        private String sfyc;
        private String zhgxsj;
        private String mlfl;
        /**
         * JzWjinfoBean also has ahdm, jmxh, jzlb, mllb, zhgxsj and pxh fields, but nothing here
         * keeps them equal to the values on this record; each side holds whatever its own setters
         * were given.
         */
        private List<JzWjinfoBean> jzWjinfo;

        public String getAhdm() {
            return ahdm;
        }

        public void setAhdm(String ahdm) {
            this.ahdm = ahdm;
        }

        public String getFydm() {
            return fydm;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public String getJmxh() {
            return jmxh;
        }

        public void setJmxh(String jmxh) {
            this.jmxh = jmxh;
        }

        public String getFjmxh() {
            return fjmxh;
        }

        public void setFjmxh(String fjmxh) {
            this.fjmxh = fjmxh;
        }

        public String getJmmc() {
            return jmmc;
        }

        public void setJmmc(String jmmc) {
            this.jmmc = jmmc;
        }

        public Integer getPxh() {
            return pxh;
        }

        public void setPxh(Integer pxh) {
            this.pxh = pxh;
        }

        public String getJzlb() {
            return jzlb;
        }

        public void setJzlb(String jzlb) {
            this.jzlb = jzlb;
        }

        public String getMllb() {
            return mllb;
        }

        public void setMllb(String mllb) {
            this.mllb = mllb;
        }

        public String getSfyc() {
            return sfyc;
        }

        public void setSfyc(String sfyc) {
            this.sfyc = sfyc;
        }

        public String getZhgxsj() {
            return zhgxsj;
        }

        public void setZhgxsj(String zhgxsj) {
            this.zhgxsj = zhgxsj;
        }

        public String getMlfl() {
            return mlfl;
        }

        public void setMlfl(String mlfl) {
            this.mlfl = mlfl;
        }

        /**
         * Returns the stored list itself, possibly null, so edits through it change this record.
         */
        public List<JzWjinfoBean> getJzWjinfo() {
            return jzWjinfo;
        }

        /**
         * Keeps the given list reference as is: a later change to that list by the caller also
         * shows here.
         */
        public void setJzWjinfo(List<JzWjinfoBean> jzWjinfo) {
            this.jzWjinfo = jzWjinfo;
        }
    }

    /**
     * Flat bean of thirty-three fields in which every field but pxh is a String. Any numeric or
     * time-like content is therefore left unparsed, and the caller must convert it.
     */
    public static class JzWjinfoBean {

        private String ahdm;
        private String xh;
        private String mc;
        private String stlbid;
        private String stlbmc;
        private String zhgxsj;
        private String wjgs;
        private String jzlb;
        private String mllb;
        private String jmxh;
        /**
         * Kept as a raw String; nothing here checks its format before it is stored or returned.
         */
        private String httpurl;
        private String zzsj;
        private String zzr;
        private String xzfs;
        private String tjr;
        private String tjrq;
        private String dsrxh;
        private String wjdx;
        private String wslbid;
        private String wslbmc;
        /**
         * wslbid2 and wslbmc2 are fields separate from wslbid and wslbmc, so setting one pair
         * leaves the other pair untouched.
         */
        private String wslbid2;
        private String wslbmc2;
        private String clly;
        /**
         * Plain String; nothing here generates or checks it, so it stays null until setUuid is
         * called.
         */
        private String uuid;
        private String sfxsq;
        private String sfxsd;
        private String yzzt;
        private String ssdr;
        private String sdzt;
        private String ysbh;
        private String xnmlxh;
        /**
         * Has the same boxed-Integer behaviour as DataBean.pxh: it is null when unset, and
         * unboxing it then throws NullPointerException.
         */
        private Integer pxh;
        private String wjzs;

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

        public String getStlbid() {
            return stlbid;
        }

        public void setStlbid(String stlbid) {
            this.stlbid = stlbid;
        }

        public String getStlbmc() {
            return stlbmc;
        }

        public void setStlbmc(String stlbmc) {
            this.stlbmc = stlbmc;
        }

        public String getZhgxsj() {
            return zhgxsj;
        }

        public void setZhgxsj(String zhgxsj) {
            this.zhgxsj = zhgxsj;
        }

        public String getWjgs() {
            return wjgs;
        }

        public void setWjgs(String wjgs) {
            this.wjgs = wjgs;
        }

        public String getJzlb() {
            return jzlb;
        }

        public void setJzlb(String jzlb) {
            this.jzlb = jzlb;
        }

        public String getMllb() {
            return mllb;
        }

        public void setMllb(String mllb) {
            this.mllb = mllb;
        }

        public String getJmxh() {
            return jmxh;
        }

        public void setJmxh(String jmxh) {
            this.jmxh = jmxh;
        }

        public String getHttpurl() {
            return httpurl;
        }

        public void setHttpurl(String httpurl) {
            this.httpurl = httpurl;
        }

        public String getZzsj() {
            return zzsj;
        }

        public void setZzsj(String zzsj) {
            this.zzsj = zzsj;
        }

        public String getZzr() {
            return zzr;
        }

        public void setZzr(String zzr) {
            this.zzr = zzr;
        }

        public String getXzfs() {
            return xzfs;
        }

        public void setXzfs(String xzfs) {
            this.xzfs = xzfs;
        }

        public String getTjr() {
            return tjr;
        }

        public void setTjr(String tjr) {
            this.tjr = tjr;
        }

        public String getTjrq() {
            return tjrq;
        }

        public void setTjrq(String tjrq) {
            this.tjrq = tjrq;
        }

        public String getDsrxh() {
            return dsrxh;
        }

        public void setDsrxh(String dsrxh) {
            this.dsrxh = dsrxh;
        }

        public String getWjdx() {
            return wjdx;
        }

        public void setWjdx(String wjdx) {
            this.wjdx = wjdx;
        }

        public String getWslbid() {
            return wslbid;
        }

        public void setWslbid(String wslbid) {
            this.wslbid = wslbid;
        }

        public String getWslbmc() {
            return wslbmc;
        }

        public void setWslbmc(String wslbmc) {
            this.wslbmc = wslbmc;
        }

        public String getWslbid2() {
            return wslbid2;
        }

        public void setWslbid2(String wslbid2) {
            this.wslbid2 = wslbid2;
        }

        public String getWslbmc2() {
            return wslbmc2;
        }

        public void setWslbmc2(String wslbmc2) {
            this.wslbmc2 = wslbmc2;
        }

        public String getClly() {
            return clly;
        }

        public void setClly(String clly) {
            this.clly = clly;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getSfxsq() {
            return sfxsq;
        }

        public void setSfxsq(String sfxsq) {
            this.sfxsq = sfxsq;
        }

        public String getSfxsd() {
            return sfxsd;
        }

        public void setSfxsd(String sfxsd) {
            this.sfxsd = sfxsd;
        }

        public String getYzzt() {
            return yzzt;
        }

        public void setYzzt(String yzzt) {
            this.yzzt = yzzt;
        }

        public String getSsdr() {
            return ssdr;
        }

        public void setSsdr(String ssdr) {
            this.ssdr = ssdr;
        }

        public String getSdzt() {
            return sdzt;
        }

        public void setSdzt(String sdzt) {
            this.sdzt = sdzt;
        }

        public String getYsbh() {
            return ysbh;
        }

        public void setYsbh(String ysbh) {
            this.ysbh = ysbh;
        }

        public String getXnmlxh() {
            return xnmlxh;
        }

        public void setXnmlxh(String xnmlxh) {
            this.xnmlxh = xnmlxh;
        }

        public Integer getPxh() {
            return pxh;
        }

        public void setPxh(Integer pxh) {
            this.pxh = pxh;
        }

        public String getWjzs() {
            return wjzs;
        }

        public void setWjzs(String wjzs) {
            this.wjzs = wjzs;
        }
    }
}
