package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ActiveState implements JobState {
   @NotNull
   public static final ActiveState INSTANCE;

   @Override
   @NotNull
   public String toString() {
      return "Active";
   }

   static {
      ActiveState instance = new ActiveState();
      INSTANCE = instance;
   }
}
