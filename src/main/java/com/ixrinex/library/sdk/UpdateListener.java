/*
 * Callbacks for firmware upgrade events: new-version info, the device's accept state, progress
 * from 0 to 100, completion and error.
 */
package com.ixrinex.library.sdk;

public interface UpdateListener {
    //    新设备版本信息
    void onReturnNewVersionInfo(int deviceType, String updateVersion, int fileLength);

    //     设备接受升级返回
    void onResponseUpdateRequest(int state);
    //    设备升级进度 float 值0--100
    void onResponseUpdateProgress(float progress);

    //    设备升级结果
    void onUpdateCompleted();

    //    设备升级错误
    void onUpdateError();

}
