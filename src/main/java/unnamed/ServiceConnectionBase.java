package unnamed;

/** A connection to the download service of the given class, with a callback of type CALLBACK and the service's binder interface SERVICE. */
public class ServiceConnectionBase<CALLBACK, SERVICE> implements EncoderStrategy {
    public final Class<?> serviceClass;

    public ServiceConnectionBase(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }
}
