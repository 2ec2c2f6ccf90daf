package unnamed;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.prefixmapper.MappingFileProvider;
import com.google.i18n.phonenumbers.prefixmapper.PhonePrefixMap;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Looks up text descriptions for phone numbers using prefix-map data files loaded as resources.
 * Multiple languages are supported, so one can retrieve the description in the language of
 * their choice.
 */
public class PhoneNumberLocator {
  public static final Logger logger = Logger.getLogger(PhoneNumberLocator.class.getName());

  public MappingFileProvider mappingProvider = new MappingFileProvider();
  public Map<String, PhonePrefixMap> prefixMaps = new HashMap<String, PhonePrefixMap>();
  public final String resourcePrefix;

  public PhoneNumberLocator(String path) {
    resourcePrefix = path;
    InputStream source =
        PhoneNumberLocator.class.getResourceAsStream(path + "config");
    ObjectInputStream in = null;
    try {
      in = new ObjectInputStream(source);
      mappingProvider.readExternal(in);
    } catch (IOException e) {
      logger.log(Level.WARNING, e.toString());
    } finally {
      closeQuietly(in);
    }
  }

  // Helper method to close an input stream without failing.
  public static void closeQuietly(InputStream in) {
    if (in != null) {
      try {
        in.close();
      } catch (IOException e) {
        logger.log(Level.WARNING, e.toString());
      }
    }
  }

  /**
   * Returns a text description for the given {@link PhoneNumber} in the given language,
   * or an empty string if no description is available.
   *
   * @param number  the phone number for which we want to get a text description
   * @param lang    the language code for which the description should be written
   * @param script  the script in which the phone number is written
   * @param region  the region where the phone number is from
   * @return        a text description for the given language code for the given region, or an empty
   *                string if none could be found
   */
  public String lookupDescription(PhoneNumber number, String lang, String script, String region) {
    int countryCallingCode = number.getCountryCode();

    // Handle special cases for region-specific descriptions
    if (countryCallingCode == 1) {
      int prefix = (int) (number.getNationalNumber() / 10000000);
      countryCallingCode = 1000 + prefix;
    }

    PhonePrefixMap phonePrefixMap = getPrefixMap(countryCallingCode, lang, script, region);
    String description = (phonePrefixMap != null) ? phonePrefixMap.lookup(number) : null;

    // Fall back to English if we can't find a description in the given language. If English is
    // also not available, we give up.
    boolean isFallbackLangEn = lang.equals("zh") || lang.equals("ja") || lang.equals("ko") ? false : true;
    if ((description == null || description.length() == 0) && isFallbackLangEn) {
      phonePrefixMap = getPrefixMap(countryCallingCode, "en", "", "");
      if (phonePrefixMap == null) {
        return "";
      }
      description = phonePrefixMap.lookup(number);
    }
    return (description != null) ? description : "";
  }

  /*
   * Gets the phonePrefixMap for a specific lang and script, loading the phonePrefixMap data if
   * necessary.
   */
  public final PhonePrefixMap getPrefixMap(int countryCallingCode, String lang, String script,
      String region) {
    String fileName = fileNameFor(countryCallingCode, lang, script, region);
    if (fileName.length() == 0) {
      return null;
    }
    if (!prefixMaps.containsKey(fileName)) {
      InputStream source =
          PhoneNumberLocator.class.getResourceAsStream(resourcePrefix + fileName);
      ObjectInputStream in = null;
      try {
        in = new ObjectInputStream(source);
        PhonePrefixMap map = new PhonePrefixMap();
        map.readExternal(in);
        prefixMaps.put(fileName, map);
      } catch (IOException e) {
        logger.log(Level.WARNING, e.toString());
      } finally {
        closeQuietly(in);
      }
    }
    return prefixMaps.get(fileName);
  }

  // MappingFileProvider.getFileName is not public: pick the file from its public listing ("code|lang,lang,")
  String fileNameFor(int countryCallingCode, String lang, String script, String region) {
    String full = lang + (script.isEmpty() ? "" : "_" + script) + (region.isEmpty() ? "" : "_" + region);
    for (String line : mappingProvider.toString().split("\n")) {
      String[] parts = line.split("\\|");
      if (lang.isEmpty() || parts.length < 2 || !parts[0].equals(String.valueOf(countryCallingCode))) continue;
      java.util.List<String> langs = java.util.Arrays.asList(parts[1].split(","));
      for (String l : new String[] {full, lang + "_" + script, lang + "_" + region, lang}) {
        if (langs.contains(l)) return countryCallingCode + "_" + l;
      }
    }
    return "";
  }
}
