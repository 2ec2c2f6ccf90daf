/*
 * Data observer that ignores the class it is given and asks the held query publisher to publish
 * again on each notification.
 */
package unnamed;

import io.objectbox.query.QueryPublisher;
import io.objectbox.reactive.DataObserver;

public final class QueryDataObserver implements DataObserver<Class> {
    public final QueryPublisher publisher;

    public QueryDataObserver(QueryPublisher queryPublisher) {
        this.publisher = queryPublisher;
    }

    @Override
    public final void onData(Class forClass) {
        this.publisher.publish();
    }
}
