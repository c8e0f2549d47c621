package com.ixrinex.library.bean;

/**
 * One news headline pushed to the device (command 0x46). All items of one push share the type of
 * the first item.
 */
public class NewsBean {
    private int type;//	新闻类型
    private String title;//	标题

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Not checked for null or length here.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The title is quoted so that an empty title is still visible in logs.
        return "NewsBean{" +
                "type=" + type +
                ", title='" + title + '\'' +
                '}';
    }
}
