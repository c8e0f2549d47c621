/*
 * Holds the version details returned by the device as four strings: protocol, firmware, UI version
 * and release date. Nothing parses or compares them here; they are stored and printed as given.
 */
package com.ixrinex.library.bean;

/**
 * Description: 固件版本返回信息
 */
public class VersionReturn {

    private String pactVersion;
    private String firmwareVersion;
    private String uiVersion;
    private String releaseDate;

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getPactVersion() {
        return pactVersion;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getUiVersion() {
        return uiVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setPactVersion(String pactVersion) {
        this.pactVersion = pactVersion;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setUiVersion(String uiVersion) {
        this.uiVersion = uiVersion;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field shows as 'null' and an empty
        // one as ''.
        return "VersionReturn{" +
                "pactVersion='" + pactVersion + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", uiVersion='" + uiVersion + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                '}';
    }
}
