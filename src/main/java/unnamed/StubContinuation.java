package unnamed;

public final class StubContinuation implements ContinuationCallback {
}
