/*
 * Wraps a libphonenumber MetadataLoader together with two concurrent phone-metadata maps, one
 * keyed by region string and one by country calling code. The shown code only stores the loader
 * and creates the empty maps.
 */
package unnamed;

import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetadataCache {

  public final String metadataPath = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto";
  public final MetadataLoader loader;

  public final ConcurrentHashMap<String, PhoneMetadata> metadataByCountry =
      new ConcurrentHashMap<String, PhoneMetadata>();

  public final ConcurrentHashMap<Integer, PhoneMetadata> metadataByCode =
      new ConcurrentHashMap<Integer, PhoneMetadata>();

  public PhoneMetadataCache(MetadataLoader loader) {
    this.loader = loader;
  }

}
