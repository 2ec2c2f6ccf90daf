// Stand-in for the maker's SDK com.xiang.yun (not served here): the reward-ad task a web page asks for (a JSON bean).
package com.xiang.yun.common.base.beans;

public class AdModuleExcitationBean {
}
