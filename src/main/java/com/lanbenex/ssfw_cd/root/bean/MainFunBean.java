/*
 * Describes one group of the home grid: a title, a count of cells per row and a list of ChildBean
 * cells. Each cell holds an icon id, a label, the class to open and a login flag. Groups are
 * filled through setters and cells through the all-argument constructor.
 */
package com.lanbenex.ssfw_cd.root.bean;

import java.util.List;

/**
 * One group of the home page's function grid: a title, the cells per row and the cells.
 */
public class MainFunBean {

    private String groupTitle;
    /**
     * Stays 0 until set.
     */
    private int groupRowNum;
    /**
     * Null until set.
     */
    private List<ChildBean> childList;

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public int getGroupRowNum() {
        return groupRowNum;
    }

    public void setGroupRowNum(int groupRowNum) {
        this.groupRowNum = groupRowNum;
    }

    public List<ChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildBean> childList) {
        this.childList = childList;
    }

    /**
     * One cell: icon, text, the activity a tap opens, and whether it needs a login first.
     */
    public static class ChildBean {
        /**
         * Held as an int id, not as a drawable.
         */
        private int icon;
        private String text;
        /**
         * A wildcard type, so any Class object can be stored here.
         */
        private Class<?> targetClass;
        private boolean needLogin;

        /**
         * Sets all four values at once; the setters can still change each one later.
         */
        public ChildBean(int icon, String text, Class<?> targetClass, boolean needLogin) {
            this.icon = icon;
            this.text = text;
            this.targetClass = targetClass;
            this.needLogin = needLogin;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Class<?> getTargetClass() {
            return targetClass;
        }

        public void setTargetClass(Class<?> targetClass) {
            this.targetClass = targetClass;
        }

        public boolean isNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(boolean needLogin) {
            this.needLogin = needLogin;
        }
    }
}
