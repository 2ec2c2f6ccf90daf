package unnamed;

import java.text.DateFormatSymbols;

/** Names of the days of the week, by Calendar.DAY_OF_WEEK (1 = Sunday; 0 is empty), in the user's language. */
public final class SongConstants {
    public static final String[] DAY_NAMES = DateFormatSymbols.getInstance().getWeekdays();

    private SongConstants() {
    }
}
