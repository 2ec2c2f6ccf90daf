// Stand-in for the maker's SDK com.xiang.yun (not served here): opens the policy and agreement pages.
package com.xiang.yun.common.base.services;

import android.content.Context;

public interface ISupportService {
    void launchPolicyPage(Context context);
    void launchAgreementPage(Context context);
}
