// Stand-in for the maker's SDK com.xiang.yun (not served here): the signed-in user's data (a JSON bean).
package com.xiang.yun.common.base.beans.wx;

public class WxUserLoginResult {
    private String userId;
    private String deviceId;
    private String currentCity;
    private String currentIp;
    private long ctime;
    private long currentTimeStamp;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }
    public String getCurrentIp() { return currentIp; }
    public void setCurrentIp(String currentIp) { this.currentIp = currentIp; }
    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }
    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }
    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }
}
