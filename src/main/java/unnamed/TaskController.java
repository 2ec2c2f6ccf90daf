package unnamed;

public abstract class TaskController {

    public String name;
    public Listener2 listener;
    public boolean isRunning = false;

    public abstract void start2();

    public abstract void stop();

    public abstract void cancel();

    public abstract void reset();

    public abstract boolean isReady();

    public abstract void release();

    public interface Listener2 {

    }
}
