/*
 * Tests a national phone number against a libphonenumber number description, reusing compiled
 * patterns through a regex cache sized for 100 entries.
 */
package unnamed;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;
import com.google.i18n.phonenumbers.internal.RegexCache;

import java.util.regex.Matcher;

public final class NationalNumberMatcher
{
    public final RegexCache regexCache = new RegexCache(100);

    public boolean matchesNationalNumber(CharSequence nationalNumber, PhoneNumberDesc numberDesc,
                                         boolean allowsPrefixMatch)
    {
        String nationalNumberPattern = numberDesc.getNationalNumberPattern();

        // An empty pattern rejects every number.
        if (nationalNumberPattern.length() == 0)
        {
            return false;
        }

        Matcher numberDescMatcher = regexCache.getPatternForRegex(nationalNumberPattern).matcher(nationalNumber);

        // lookingAt needs a match from the start of the input; the whole input must match unless
        // prefix matching is allowed. For pattern \d{3} and input 12345, only allowsPrefixMatch
        // true gives true.
        return (numberDescMatcher.lookingAt() &&
                (numberDescMatcher.matches() || allowsPrefixMatch));
    }
}
