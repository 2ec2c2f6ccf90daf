/*
 * Job with a fixed active flag and no backing job. getJob always returns null, and toString builds
 * its text from "Empty{", then Active or New according to the flag, then a closing brace.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyJobState implements Job {
   public final boolean isActive;

   public EmptyJobState(boolean isActive) {
      this.isActive = isActive;
   }

   @Override
   public boolean isActive() {
      return this.isActive;
   }

   @Override
   @Nullable
   public ActiveJob getJob() {
      return null;
   }

   @Override
   @NotNull
   public String toString() {
      return StringUtils2.append(StringUtils2.newBuilderWith("Empty{"), this.isActive ? "Active" : "New", '}');
   }
}
