package unnamed;

/** Wrapper of the ads the AdConfig setup yields. */
public interface AdWrapper {
}
