/*
 * Abstract Guava trusted future with separate input and output type parameters, declaring no
 * members of its own.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;

@GwtCompatible
public abstract class InputOutputFuture<InputT, OutputT>
        extends AbstractFuture.TrustedFuture<OutputT> {
}
