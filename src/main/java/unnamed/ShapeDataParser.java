/*
 * Parses one Lottie shape path from JSON into ShapeData. It reads the closed flag "c", vertices
 * "v", in tangents "i" and out tangents "o", with each point list scaled by the given factor.
 * Vertices and tangents are combined into cubic curves, where each control point is a vertex plus
 * one of its tangents. The shape may arrive wrapped in an array, which is unwrapped. A missing
 * vertex or tangent list throws IllegalArgumentException.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser {
   /**
    * The parser keeps no state, so one shared instance serves every parse.
    */
   public static final ShapeDataParser INSTANCE = new ShapeDataParser();
   public static final JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("c", "v", "i", "o");

   @Override
   public Object parse(JsonReader reader, float scale) throws IOException {
      // An optional surrounding array is opened here and closed after the object only if END_ARRAY
      // follows, so a bare object parses too.
      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
         reader.beginArray();
      }

      reader.beginObject();
      List<PointF> vertices = null;
      List<PointF> inTangents = null;
      List<PointF> outTangents = null;
      // closed stays false when "c" is absent.
      boolean closed = false;

      while (reader.hasNext()) {
         int keyIndex = reader.selectName(SHAPE_KEYS);
         if (keyIndex == 0) {
            closed = reader.nextBoolean();
         } else if (keyIndex == 1) {
            vertices = JsonValueParser.parsePoints(reader, scale);
         } else if (keyIndex == 2) {
            inTangents = JsonValueParser.parsePoints(reader, scale);
         } else if (keyIndex == 3) {
            outTangents = JsonValueParser.parsePoints(reader, scale);
         } else {
            // An unmatched name is left unread by selectName, so it is skipped before its value.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      if (reader.peek() == JsonReader.Token.END_ARRAY) {
         reader.endArray();
      }

      // Only presence is checked. The tangent lists are then indexed by vertex position, so each
      // must hold at least as many points as there are vertices, or get throws
      // IndexOutOfBoundsException.
      if (vertices == null || inTangents == null || outTangents == null) {
         throw new IllegalArgumentException("Shape data was missing information.");
      }

      ShapeData shapeData;
      if (vertices.isEmpty()) {
         // An empty vertex list gives a path at the origin that is open, even if "c" was true, and
         // has no curves.
         shapeData = new ShapeData(new PointF(), false, Collections.emptyList());
      } else {
         int size = vertices.size();
         PointF initialPoint = vertices.get(0);
         // The capacity fits the size - 1 curves of an open path plus the one closing curve.
         ArrayList<CubicCurveData> curves = new ArrayList<>(size);

         // Each curve runs from the previous vertex (plus its out tangent) to this vertex (plus its in tangent)
         for (int i = 1; i < size; i++) {
            PointF vertex = vertices.get(i);
            int previous = i - 1;
            PointF previousVertex = vertices.get(previous);
            PointF outTangent = outTangents.get(previous);
            PointF inTangent = inTangents.get(i);
            PointF control1 = MiscUtils.addPoints(previousVertex, outTangent);
            PointF control2 = MiscUtils.addPoints(vertex, inTangent);
            curves.add(new CubicCurveData(control1, control2, vertex));
         }

         // Closing adds one curve from the last vertex back to the first, using the last out
         // tangent and the first in tangent. With 3 vertices this gives 3 curves instead of 2.
         if (closed) {
            PointF firstVertex = vertices.get(0);
            int last = size - 1;
            PointF lastVertex = vertices.get(last);
            PointF outTangent = outTangents.get(last);
            PointF inTangent = inTangents.get(0);
            PointF control1 = MiscUtils.addPoints(lastVertex, outTangent);
            PointF control2 = MiscUtils.addPoints(firstVertex, inTangent);
            curves.add(new CubicCurveData(control1, control2, firstVertex));
         }

         shapeData = new ShapeData(initialPoint, closed, curves);
      }

      return shapeData;
   }
}
