/*
 * Turns a mainland number (country code 86) into a Chinese region name, with an optional carrier
 * suffix. The static block builds a carrier mapper and a geocoder once each from the
 * libphonenumber resource folders, sharing the singletons of those loader classes. lookupLocation
 * parses the digits twice. The first pass gets an English carrier name for mobile-like types, and
 * the second gets a Chinese region name. A switch on the carrier name then decides whether to
 * append a suffix.
 */
package unnamed;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class PhoneLocationUtil {
    public static CarrierDataLoader carrierMapper;
    public static PhoneRegionNameResolver geocoder;

    static {
        StringUtils2.decode("");
        StringUtils2.decode("");
        StringUtils2.decode("");
        StringUtils2.decode("");
        StringUtils2.decode("");
        StringUtils2.decode("");
        StringUtils2.decode("");
        StringUtils2.decode("");
        StringUtils2.decode("");
        PhoneNumberUtil.getInstance();
        CarrierDataLoader loadedCarrierMapper;
        // Locking on each loader class keeps its instance a singleton even if other code creates
        // it at the same time.
        synchronized (CarrierDataLoader.class) {
            if (CarrierDataLoader.instance == null) {
                CarrierDataLoader.instance = new CarrierDataLoader("/com/google/i18n/phonenumbers/carrier/data/");
            }
            loadedCarrierMapper = CarrierDataLoader.instance;
        }
        carrierMapper = loadedCarrierMapper;
        PhoneRegionNameResolver loadedGeocoder;
        synchronized (PhoneRegionNameResolver.class) {
            if (PhoneRegionNameResolver.instance == null) {
                PhoneRegionNameResolver.instance = new PhoneRegionNameResolver("/com/google/i18n/phonenumbers/geocoding/data/");
            }
            loadedGeocoder = PhoneRegionNameResolver.instance;
        }
        geocoder = loadedGeocoder;
    }

    public static String lookupLocation(String phone) {
        // Long.parseLong throws NumberFormatException on any non-digit, including a leading '+'.
        // Leading zeros are lost, so "13800138000" becomes national number 13800138000 under +86.
        long phoneNum = Long.parseLong(phone);
        Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
        phoneNumber.setCountryCode(86);
        phoneNumber.setNationalNumber(phoneNum);

        String result;
        CarrierDataLoader carrierMapper = PhoneLocationUtil.carrierMapper;
        Locale locale = Locale.ENGLISH;

        String carrierName = "";
        PhoneNumberUtil.PhoneNumberType type = carrierMapper.phoneUtil.getNumberType(phoneNumber);
        // A carrier is looked up only for mobile, fixed-line-or-mobile and pager types. Fixed
        // lines keep carrierName "" and later reach the switch's default branch.
        if (type == PhoneNumberUtil.PhoneNumberType.MOBILE
                || type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
                || type == PhoneNumberUtil.PhoneNumberType.PAGER) {
            String language = locale.getLanguage();
            String region = locale.getCountry();
            carrierName = carrierMapper.helper.lookupDescription(phoneNumber, language, "", region);
        }
        String phoneNumStringn = phone;

        long phoneNum2 = Long.parseLong(phoneNumStringn);
        Phonenumber.PhoneNumber phoneNumber2 = new Phonenumber.PhoneNumber();
        phoneNumber2.setCountryCode(86);
        phoneNumber2.setNationalNumber(phoneNum2);

        String result1;
        PhoneRegionNameResolver geocoder = PhoneLocationUtil.geocoder;
        Locale locale2 = Locale.CHINESE;
        String regionName = "";
        PhoneNumberUtil.PhoneNumberType type2 = geocoder.phoneUtil.getNumberType(phoneNumber2);
        // Numbers of UNKNOWN type give an empty region.
        if (type2 != PhoneNumberUtil.PhoneNumberType.UNKNOWN) {
            PhoneNumberUtil phoneUtil = geocoder.phoneUtil;
            int countryCode = phoneNumber2.getCountryCode();
            // True for fixed-line and fixed-line-or-mobile types, and for mobile numbers the
            // library treats as geographical for this country code. Other known types go straight
            // to getRegionDisplayName.
            boolean isMobileNumber = type2 == PhoneNumberUtil.PhoneNumberType.FIXED_LINE
                    || type2 == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
                    || (phoneUtil.isNumberGeographical(type2, countryCode)
                    && type2 == PhoneNumberUtil.PhoneNumberType.MOBILE);
            if (isMobileNumber) {
                String language2 = locale2.getLanguage();
                String region2 = locale2.getCountry();
                int countryCode2 = phoneNumber2.getCountryCode();
                // If the country defines a mobile token and the national number begins with it,
                // the token is stripped and the rest reparsed for the region lookup. If that parse
                // fails, the original number is used.
                String desc = PhoneNumberUtil.getCountryMobileToken(countryCode2);
                String regionDisplayName = phoneUtil.getNationalSignificantNumber(phoneNumber2);
                if (!desc.equals("") && regionDisplayName.startsWith(desc)) {
                    int indexOfPrompt = desc.length();
                    String nationalNaumber = regionDisplayName.substring(indexOfPrompt);
                    String region3 = phoneUtil.getRegionCodeForCountryCode(phoneNumber2.getCountryCode());
                    Phonenumber.PhoneNumber phoneNumber3;
                    try {
                        phoneNumber3 = phoneUtil.parse(nationalNaumber, region3);
                    } catch (NumberParseException e) {
                        phoneNumber3 = phoneNumber2;
                    }
                    regionName = geocoder.helper.lookupDescription(phoneNumber3, language2, "", region2);
                } else {
                    regionName = geocoder.helper.lookupDescription(phoneNumber2, language2, "", region2);
                }
                // An empty description falls back to the region's display name in Chinese.
                if (regionName.length() <= 0) {
                    regionName = geocoder.getRegionDisplayName(phoneNumber2, locale2);
                }
            } else {
                regionName = geocoder.getRegionDisplayName(phoneNumber2, locale2);
            }
            result1 = regionName;

        } else {
            result1 = "";
        }

        // Known carriers get a suffix appended to the region name
        String carrierStr = carrierName;
        // The hash picks a candidate cheaply and equals confirms it. A name that only collides on
        // hash still returns the plain region name.
        switch (carrierStr.hashCode()) {
            case -357112885:
                if (carrierStr.equals(StringUtils2.decode(""))) {
                    result = StringHelper.appendAndBuild("", StringHelper.builderOf(result1));
                } else {
                    result = result1;
                }
                break;
            case -128800326:
                if (carrierStr.equals(StringUtils2.decode(""))) {
                    result = StringHelper.appendAndBuild("", StringHelper.builderOf(result1));
                } else {
                    result = result1;
                }
                break;
            case -840190066:
                if (carrierStr.equals(StringUtils2.decode(""))) {
                    result = StringHelper.appendAndBuild("", StringHelper.builderOf(result1));
                } else {
                    result = result1;
                }
                break;
            default:
                result = result1;
                break;
        }
        return result;
    }

}
