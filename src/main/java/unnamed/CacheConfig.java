/*
 * Immutable holder that groups a cache file with its namer, decoder, encoder and params parser.
 * Each is fixed at construction.
 */
package unnamed;

import java.io.File;

public class CacheConfig {
	public final File file;
	public final HashedFileNamer dataSource;
	public final CacheDecoder decoder;
	public final CacheEncoder encoder;
	public final ParamsParser transformer;

	public CacheConfig(File file, HashedFileNamer dataSource, CacheDecoder decoder, CacheEncoder encoder, ParamsParser transformer) {
		this.file = file;
		this.dataSource = dataSource;
		this.decoder = decoder;
		this.encoder = encoder;
		this.transformer = transformer;
	}
}
