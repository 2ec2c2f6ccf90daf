/*
 * A JobSupport whose isActive always returns true and whose getJob returns the instance itself;
 * toString is inherited unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ActiveJob extends JobSupport implements Activatable {

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  @NotNull
  public ActiveJob getJob() {
    return this;
  }

  @Override
  @NotNull
  public String toString() {
    return super.toString();
  }
}
