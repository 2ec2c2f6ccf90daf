/*
 * Computes a level once, at construction, by matching a decoded string against six decoded
 * candidates, which set levels 7 down to 2; if none matches, the level stays at 100.
 */
package unnamed;

public class TierLevel {

    public int level;

    public TierLevel() {
        this.level = 100;
        synchronized(this) {
            String value = StringDecoder.decode("");

            // The first match wins, so if two candidates decode to the same text, the earlier and
            // higher level is used.
            if (value.equals( StringDecoder.decode(""))) {
                this.level = 7;
            } else if (value.equals( StringDecoder.decode(""))) {
                this.level = 6;
            } else if (value.equals( StringDecoder.decode(""))) {
                this.level = 5;
            } else if (value.equals( StringDecoder.decode(""))) {
                this.level = 4;
            } else if (value.equals( StringDecoder.decode(""))) {
                this.level = 3;
            } else if (value.equals( StringDecoder.decode(""))) {
                this.level = 2;
            }
        }
    }

    /**
     * A lower level admits more requests: with level 5, isAtLeast(5) and isAtLeast(7) are true and
     * isAtLeast(4) is false; with the default of 100, only requests of 100 or more pass.
     */
    public final boolean isAtLeast(int reqLevel) {
        return reqLevel >= this.level;
    }
}
