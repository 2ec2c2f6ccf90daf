/*
 * Views one slot of an enum multiset: the element and the count are read by index from the owner's
 * enumConstants and counts arrays on each call, so the count reflects later changes.
 */
package unnamed;

import com.google.common.collect.EnumMultiset$o00ooOoo;

public class EnumMultisetEntry extends AbstractMultisetEntry  {
         public final EnumMultiset$o00ooOoo owner;
         @Override
         public Object getElement() {
            return owner.this$0$.enumConstants[index];
        }

        @Override
        public int getCount() {
            return owner.this$0$.counts[index];
        }

        public EnumMultisetEntry(EnumMultiset$o00ooOoo owner, int index) {
            super();
            this.owner = owner;
            this.index = index;
        }
        public final int index;
    }
