/*
 * An animation with no keyframes whose value always comes from a ValueCallback2. The callback gets
 * the fixed value as both start and end, and the current progress in each progress slot.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  public final A value;

  //构造器，设置ValueCallback2和动画内容，调用父构造器，keyframes赋值为空的全局List
  public StaticKeyframeAnimation(ValueCallback2<A> valueCallback, @Nullable A value) {
    super(Collections.emptyList());
    this.valueCallback = valueCallback;
    this.value = value;
  }

  @Override public void onValueChanged() {
    // 仅在设置了回调时才通知变化
    if (valueCallback != null) {
      super.onValueChanged();
    }
  }

  @Override public float getEndProgress() {
    // Progress runs up to 1 because there are no keyframes to set the end.
    return 1;
  }

  @Override public A getValue() {
    return valueCallback.getValue(0, 0, value, value, progress, progress, progress);
  }

  @Override public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
    // 与关键帧无关，始终返回回调给出的值
    return getValue();
  }
}
