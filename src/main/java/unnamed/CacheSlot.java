/*
 * Holds one ad slot's fixed ID along with a mutable weight and waterfall configuration. The static
 * initializer passes three encoded strings to EncodedStrings.process once, when the class loads.
 */
package unnamed;

public class CacheSlot {

    /**
     * 广告槽位ID
     */
    public final String slotId;
    
    /**
     * 优先级权重值
     */
    public double weight;
    
    /**
     * 广告位置配置瀑布流
     */
    public AbstractAdWaterfall positionConfig;

    static {
        EncodedStrings.process("eGJ8fHFybHR1bXh8eWdvZHZkZHd+Zm92ZnN9YW5mdGJ1", "bn19Y3Fkdmpze2l2eX13aXRnfmd9bXVwYHtsYWhiaA==",
                "bn19Y3Fkdmp2YGJnYGx8eXJxbnxoamQ=");
    }

    /**
     * 构造方法
     * @param slotId 广告槽位ID
     */
    public CacheSlot(String slotId) {
        this.slotId = slotId;
    }
}
