/*
 * An Observable that also keeps its own list of distinct observers. It marks itself changed before
 * each notification, so every notifyObservers call reaches the registered observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class DistinctObservable extends Observable {
    public final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer o) {
        super.addObserver(o);
        if (o == null) {
            return;
        }
        // The list may hold an observer at most once, so adding the same observer twice leaves one
        // entry.
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        observers.clear();
    }

    @Override
    public void notifyObservers(Object arg) {
        // java.util.Observable notifies no one unless hasChanged is true, and it clears that flag
        // after notifying, so setting it here makes each call notify.
        setChanged();
        super.notifyObservers(arg);
    }
}
