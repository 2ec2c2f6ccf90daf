// Stand-in for the maker's SDK com.xiang.yun (not served here): the SDK's remote config service.
package com.xiang.yun.common.base.services;

public interface ISdkConfigService {
}
