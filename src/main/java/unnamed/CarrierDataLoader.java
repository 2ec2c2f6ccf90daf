package unnamed;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/** Carrier names by number prefix, read from the carrier prefix-map data under the given resource path. */
public class CarrierDataLoader {
    public static CarrierDataLoader instance;
    public final PhoneNumberLocator helper;
    public final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    public CarrierDataLoader(String path) {
        this.helper = new PhoneNumberLocator(path);
    }
}
