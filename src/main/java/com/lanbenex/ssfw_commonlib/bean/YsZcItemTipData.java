package com.lanbenex.ssfw_commonlib.bean;

/**
 * One block of the privacy policy; type is "title", "content" or "tip".
 */
public class YsZcItemTipData {
    private final String type;
    private final String text;

    public YsZcItemTipData(String type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
