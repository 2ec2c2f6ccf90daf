/*
 * Resolves a parsed phone number to a localized country name using libphonenumber region metadata.
 * getRegionDisplayName narrows the calling code to one region and passes it to
 * getCountryDisplayName, which names the region through java.util.Locale. An empty string means no
 * single answer.
 */
package unnamed;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PhoneRegionNameResolver {
    public static PhoneRegionNameResolver instance;
    public PhoneNumberLocator helper = null;
    public final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    public PhoneRegionNameResolver(String str) {
        this.helper = new PhoneNumberLocator(str);
    }

    public final String getRegionDisplayName(PhoneNumber phoneNumber, Locale locale) {
        List<String> regionCodes = this.phoneUtil.getRegionCodesForCountryCode(phoneNumber.getCountryCode());
        // A null region list becomes an empty one, so the loop below does nothing and the result
        // is empty.
        List<String> regionsForCountryCallingCode =
                Collections.unmodifiableList(regionCodes == null ? new ArrayList<String>(0) : regionCodes);
        // A calling code that belongs to one region is answered directly, without checking whether
        // the number is valid there.
        if (regionsForCountryCallingCode.size() == 1) {
            return getCountryDisplayName(regionsForCountryCallingCode.get(0), locale);
        }
        // "ZZ" marks that no single valid region has been found yet
        String str = "ZZ";
        for (String str2 : regionsForCountryCallingCode) {
            if (this.phoneUtil.isValidNumberForRegion(phoneNumber, str2)) {
                // A second region for which the number is valid makes the answer ambiguous, so an
                // empty string is returned; if no region is valid, str stays ZZ and the call below
                // also yields empty.
                if (!str.equals("ZZ")) {
                    return "";
                }
                str = str2;
            }
        }
        return getCountryDisplayName(str, locale);
    }

    public final String getCountryDisplayName(String str, Locale locale) {
        // ZZ means unknown and 001 is libphonenumber's code for non-geographic numbers; neither
        // has a country name.
        if (str == null || str.equals("ZZ") || str.equals("001")) {
            return "";
        }
        // A Locale with an empty language carries only the region, so FR shown in an English
        // locale gives France.
        return new Locale("", str).getDisplayCountry(locale);
    }
}
