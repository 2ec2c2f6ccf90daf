/*
 * Empty ResultSource implementation marked with Kotlin's PublishedApi annotation; it adds no
 * members.
 */
package unnamed;

import kotlin.PublishedApi;

@PublishedApi
public final class PublishedResult<R> implements ResultSource<R> {
}
