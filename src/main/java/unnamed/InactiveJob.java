/*
 * Wraps an ActiveJob and always reports it as not active. getJob returns the wrapped job, and
 * toString keeps Object's default form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class InactiveJob implements Activatable {

    @NotNull
    public final ActiveJob delegate;

    public InactiveJob(@NotNull ActiveJob activeJob) {
        this.delegate = activeJob;
    }

    @Override
    @NotNull
    public ActiveJob getJob() {
        return this.delegate;
    }

    @Override
    @NotNull
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
