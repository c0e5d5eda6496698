package com.lanbenex.ssfw_commonlib.ui.clxz;

/**
 * One material file: its local path, its server path (id) and its file name. An item without an
 * id is the add cell.
 */
public class ClItemBean {
    private String path;
    private String id;
    private String wjm;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWjm() {
        return wjm;
    }

    public void setWjm(String wjm) {
        this.wjm = wjm;
    }
}
