// Stand-in for the maker's SDK com.xiang.yun (not served here): in-app purchase service (the app bills through its own CommodityOrderService).
package com.xiang.yun.common.base.services;

public interface IInnerBuyService {
}
