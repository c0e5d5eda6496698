/*
 * Paging request for the message list; MessageActivity sets curPage from its page number and
 * pageSize to 20.
 */
package com.lanbenex.ssfw_cd.root.bean;

public class GetMessageListRequest {

    /**
     * Integer rather than int, so a field that is never set stays null instead of 0.
     */
    private Integer curPage;
    private Integer pageSize;
    /**
     * 0 unread, 1 read; left unset for all messages.
     */
    private Integer readStatus;

    public Integer getCurPage() {
        return curPage;
    }

    public void setCurPage(Integer curPage) {
        this.curPage = curPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }
}
