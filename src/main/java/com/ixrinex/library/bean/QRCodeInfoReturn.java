/*
 * Describes four kinds, each as a boolean flag plus a height and width int. Every value is a plain
 * field with a getter and setter and no checks. A flag and its size pair are independent: turning
 * a flag on sets no size, and a size can be set while its flag stays false. toString lists the
 * four flags first and then the eight sizes, height before width for each kind.
 */
package com.ixrinex.library.bean;

public class QRCodeInfoReturn {
    /**
     * Flags default to false, so a fresh instance reports none of the four kinds as present.
     */
    private boolean wechatCard;
    private boolean wechatPay;
    private boolean alipayPay;
    private boolean healthy;
    /**
     * Sizes default to 0, so a reader should treat 0 as unset; a true flag with 0 sizes happens
     * whenever only the flag setter was called.
     */
    private int wechatCardHeight;
    private int wechatCardWidth;
    private int wechatPayHeight;
    private int wechatPayWidth;
    private int alipayPayHeight;
    private int alipayPayWidth;
    private int healthyHeight;
    private int healthyWidth;

    /**
     * Each pair stores height before width, the reverse of the Wide then High order in
     * PictureSize, so copying sizes between the two classes must match the getters by name rather
     * than by position.
     */
    public int getAlipayPayHeight() {
        return alipayPayHeight;
    }

    public int getAlipayPayWidth() {
        return alipayPayWidth;
    }

    public int getHealthyHeight() {
        return healthyHeight;
    }

    public int getHealthyWidth() {
        return healthyWidth;
    }

    public int getWechatCardHeight() {
        return wechatCardHeight;
    }

    public int getWechatCardWidth() {
        return wechatCardWidth;
    }

    public int getWechatPayHeight() {
        return wechatPayHeight;
    }

    public int getWechatPayWidth() {
        return wechatPayWidth;
    }

    public boolean isAlipayPay() {
        return alipayPay;
    }

    public boolean isHealthy() {
        return healthy;
    }

    public boolean isWechatCard() {
        return wechatCard;
    }

    public boolean isWechatPay() {
        return wechatPay;
    }

    public void setAlipayPay(boolean alipayPay) {
        this.alipayPay = alipayPay;
    }

    public void setAlipayPayHeight(int alipayPayHeight) {
        this.alipayPayHeight = alipayPayHeight;
    }

    public void setAlipayPayWidth(int alipayPayWidth) {
        this.alipayPayWidth = alipayPayWidth;
    }

    public void setHealthy(boolean healthy) {
        this.healthy = healthy;
    }

    public void setHealthyHeight(int healthyHeight) {
        this.healthyHeight = healthyHeight;
    }

    public void setHealthyWidth(int healthyWidth) {
        this.healthyWidth = healthyWidth;
    }

    public void setWechatCard(boolean wechatCard) {
        this.wechatCard = wechatCard;
    }

    public void setWechatCardHeight(int wechatCardHeight) {
        this.wechatCardHeight = wechatCardHeight;
    }

    public void setWechatCardWidth(int wechatCardWidth) {
        this.wechatCardWidth = wechatCardWidth;
    }

    public void setWechatPay(boolean wechatPay) {
        this.wechatPay = wechatPay;
    }

    public void setWechatPayHeight(int wechatPayHeight) {
        this.wechatPayHeight = wechatPayHeight;
    }

    public void setWechatPayWidth(int wechatPayWidth) {
        this.wechatPayWidth = wechatPayWidth;
    }

    @Override
    public String toString() {
        return "QRCodeInfoReturn{" +
                "wechatCard=" + wechatCard +
                ", wechatPay=" + wechatPay +
                ", alipayPay=" + alipayPay +
                ", healthy=" + healthy +
                ", wechatCardHeight=" + wechatCardHeight +
                ", wechatCardWidth=" + wechatCardWidth +
                ", wechatPayHeight=" + wechatPayHeight +
                ", wechatPayWidth=" + wechatPayWidth +
                ", alipayPayHeight=" + alipayPayHeight +
                ", alipayPayWidth=" + alipayPayWidth +
                ", healthyHeight=" + healthyHeight +
                ", healthyWidth=" + healthyWidth +
                '}';
    }
}
