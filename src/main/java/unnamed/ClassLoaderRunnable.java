package unnamed;

public final class ClassLoaderRunnable implements Runnable {
    public final ValueConsumer listener;
    public final String className;
    public final Class clazz;

    @Override
    public final void run() {
        JsonParseTask task = new JsonParseTask(listener, className, clazz);
        try {
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ClassLoaderRunnable(ValueConsumer listener, String className, Class clazz) {
        this.listener = listener;
        this.className = className;
        this.clazz = clazz;
    }
}
