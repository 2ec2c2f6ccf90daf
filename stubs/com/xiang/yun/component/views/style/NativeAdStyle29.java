// Stand-in for the maker's SDK com.xiang.yun (not served here): a native-ad view style that shows the advertised app's details.
package com.xiang.yun.component.views.style;

public class NativeAdStyle29 implements INativeAdRender {
    public String adAppVersionName, adAppAuthorName, adAppPrivacyAgreement, adAppPermissions;

    public void setAdAppVersionName(String value) { adAppVersionName = value; }
    public void setAdAppAuthorName(String value) { adAppAuthorName = value; }
    public void setAdAppPrivacyAgreement(String value) { adAppPrivacyAgreement = value; }
    public void setAdAppPermissions(String value) { adAppPermissions = value; }
}
