package com.telravik.tool.core.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

/** Event LiveData: an observer hears only the values set after it subscribed, never the last one again. */
public class ProtectedUnPeekLiveData<T> extends MutableLiveData<T> {

    private final AtomicInteger version = new AtomicInteger(-1);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void setValue(T value) {
        version.incrementAndGet();
        super.setValue(value);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        int seen = version.get();
        return new Observer<T>() {
            private int last = seen;

            @Override
            public void onChanged(T value) {
                int current = version.get();
                if (current > last) {
                    last = current;
                    observer.onChanged(value);
                }
            }
        };
    }
}
