package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MainDispatcherBase extends CoroutineDispatcher {
    @InternalCoroutinesApi
    @Nullable
    public final String getImmediateName() {
        CoroutineDispatcher dispatcher = AppDispatchers.dispatcher;
        MainDispatcherBase MAIN = IoDispatcher.MAIN;
        String stringName = this == MAIN ? "Dispatchers.Main" : null;
        if (stringName != null) {
            return stringName;
        } else {
            MainDispatcherBase immediate = null;
            try {
                immediate = MAIN.immediate();
            } catch (UnsupportedOperationException e) {
                // no immediate variant available
            }
            boolean boo = this == immediate;
            return boo ? "Dispatchers.Main.immediate" : null;
        }
    }

    @Override
    @NotNull
    public String toString() {
        String nameImm = getImmediateName();
        return nameImm != null ? nameImm : getClass().getSimpleName() + '@' + CoroutineLauncher.toHexString(this);
    }

    @NotNull
    public abstract MainDispatcherBase immediate();
}
