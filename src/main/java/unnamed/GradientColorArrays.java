package unnamed;

public class GradientColorArrays {
   public final int[] ints;
   public final float[] floats;

   public GradientColorArrays(float[] floats, int[] ints) {
      this.floats = floats;
      this.ints = ints;
   }

}
