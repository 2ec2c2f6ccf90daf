package unnamed;

public class StringValueHolder extends CodeValue<String> {
    public StringValueHolder() {
    }

    public StringValueHolder(int i) {
        super(i);
    }

    public StringValueHolder(int i, String str) {
        super(i, str);
    }
}
