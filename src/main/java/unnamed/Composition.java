/*
 * Holds parsed animation data: frame range and rate, layers indexed by id, precomps, images,
 * fonts, characters and named markers. The timing methods derive from the frame fields, so
 * startFrame, endFrame and frameRate must be set before a duration is read. Warnings go both to
 * LogFacade and to a set, which keeps each distinct text once.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.layer.Layer;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 动画数据类
 */
public class Composition {

  public final ListenerRegistry listeners = new ListenerRegistry();

  /**
   * 警告信息
   */
  public final HashSet<String> warnings = new HashSet<>();

  public Rect bounds;//动画边界
  public float startFrame;//动画开始帧
  public float endFrame;//动画结束帧
  public float frameRate;//帧率

  /**
   * 记录所有资源的Map(图片、嵌套图层、字符)
   */
  public LongSparseArray<Layer> layerMap;//Layer
  public Map<String, List<Layer>> precomps;//预合成，组合，嵌套图层
  public Map<String, ImageInfo> images;//图片
  public Map<String, FontData> fonts;//字体
  public List<Marker> markers;//特殊标识
  public SparseArrayCompat<FontCharacter> characters;//字符

  /**
   * 图层列表
   */
  public List<Layer> layers;//图层
  public int dependencyCount = 0;
  public boolean hasDependencies;

  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  /**
   * Converts frames to milliseconds and truncates through long; for example, frames 0 to 90 at 30
   * fps give 90 / 30 * 1000 = 3000.
   */
  public float getDuration() {
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  @Nullable
  public Marker getMarker(String markerName) {
    // Expects markers to be set, and the first match in list order wins.
    int markersSize = markers.size();
    for (int i = 0; i < markersSize; i++) {
      Marker marker = markers.get(i);
      // 名称忽略大小写匹配，末尾带 \r 的名称去掉该字符后再比较
      boolean matches = marker.name.equalsIgnoreCase(markerName);
      if (!matches && marker.name.endsWith("\r")) {
        matches = marker.name.substring(0, marker.name.length() - 1).equalsIgnoreCase(markerName);
      }
      if (matches) {
        return marker;
      }
    }
    return null;
  }

  /**
   * Repeated warnings still reach LogFacade each time, while the set ignores them.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY) public void addWarning(String warning) {
    LogFacade.recordKey(warning);
    warnings.add(warning);
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public Layer layerModelForId(long id) {//返回Layer
    // LongSparseArray returns null for an id that has no layer.
    return layerMap.get(id);
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    // Each layer appends its own tab-indented description.
    for (Layer layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

}
