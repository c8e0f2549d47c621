/*
 * Carries mutable Wide/High integer pairs for six image kinds: album, album shrink, dial, dial
 * shrink, map and preview. Each pair is read and written only through its own getter and setter,
 * with no check on range or on how the two values relate, so zero or negative sizes are stored as
 * given. The album, album shrink and preview pairs start with fixed defaults, while the dial, dial
 * shrink and map pairs stay 0 until set. toString prints all twelve values in field order.
 */
package com.ixrinex.library.bean;

public class PictureSize {
    /**
     * Album defaults to 400 by 496, so a caller that never calls setAlbumWide or setAlbumHigh gets
     * these values from the getters.
     */
    private int albumWide = 400;
    private int albumHigh = 496;
    /**
     * The album shrink pair defaults to 128 by 160, smaller than the album pair on both sides, but
     * no setter keeps that order if either pair changes.
     */
    private int albumShrinkWide = 128;
    private int albumShrinkHigh = 160;
    /**
     * The dial, dial shrink and map fields have no initializer, so they read as 0 until a setter
     * runs; a 0 here cannot be told apart from a caller that stored 0 itself.
     */
    private int dialWide;
    private int dialHigh;
    private int dialShrinkWide;
    private int dialShrinkHigh;
    private int mapWide;
    private int mapHigh;
    /**
     * Preview defaults to a square, 128 by 128.
     */
    private int previewWide = 128;
    private int previewHigh = 128;

    public int getAlbumHigh() {
        return albumHigh;
    }

    public int getAlbumShrinkHigh() {
        return albumShrinkHigh;
    }

    public int getAlbumShrinkWide() {
        return albumShrinkWide;
    }

    public int getAlbumWide() {
        return albumWide;
    }

    public int getDialHigh() {
        return dialHigh;
    }

    public int getDialShrinkHigh() {
        return dialShrinkHigh;
    }

    public int getDialShrinkWide() {
        return dialShrinkWide;
    }

    public int getDialWide() {
        return dialWide;
    }

    public int getMapHigh() {
        return mapHigh;
    }

    public int getMapWide() {
        return mapWide;
    }

    public int getPreviewHigh() {
        return previewHigh;
    }

    public int getPreviewWide() {
        return previewWide;
    }

    public void setAlbumHigh(int albumHigh) {
        this.albumHigh = albumHigh;
    }

    public void setAlbumShrinkHigh(int albumShrinkHigh) {
        this.albumShrinkHigh = albumShrinkHigh;
    }

    public void setAlbumShrinkWide(int albumShrinkWide) {
        this.albumShrinkWide = albumShrinkWide;
    }

    public void setAlbumWide(int albumWide) {
        this.albumWide = albumWide;
    }

    public void setDialHigh(int dialHigh) {
        this.dialHigh = dialHigh;
    }

    public void setDialShrinkHigh(int dialShrinkHigh) {
        this.dialShrinkHigh = dialShrinkHigh;
    }

    public void setDialShrinkWide(int dialShrinkWide) {
        this.dialShrinkWide = dialShrinkWide;
    }

    public void setDialWide(int dialWide) {
        this.dialWide = dialWide;
    }

    public void setMapHigh(int mapHigh) {
        this.mapHigh = mapHigh;
    }

    public void setMapWide(int mapWide) {
        this.mapWide = mapWide;
    }

    public void setPreviewHigh(int previewHigh) {
        this.previewHigh = previewHigh;
    }

    public void setPreviewWide(int previewWide) {
        this.previewWide = previewWide;
    }

    @Override
    public String toString() {
        return "PictureSize{" +
                "albumWide=" + albumWide +
                ", albumHigh=" + albumHigh +
                ", albumShrinkWide=" + albumShrinkWide +
                ", albumShrinkHigh=" + albumShrinkHigh +
                ", dialWide=" + dialWide +
                ", dialHigh=" + dialHigh +
                ", dialShrinkWide=" + dialShrinkWide +
                ", dialShrinkHigh=" + dialShrinkHigh +
                ", mapWide=" + mapWide +
                ", mapHigh=" + mapHigh +
                ", previewWide=" + previewWide +
                ", previewHigh=" + previewHigh +
                '}';
    }
}
