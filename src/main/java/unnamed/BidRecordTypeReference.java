/*
 * Captures the generic type Map<Integer, BidRecordBean> for fastjson deserialization; the
 * constructor ignores its argument.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.xiang.yun.component.beans.BidRecordBean;

import java.util.Map;

public class BidRecordTypeReference extends TypeReference<Map<Integer, BidRecordBean>> {
	public BidRecordTypeReference(BidRecordStore record) {
		
	}
}
