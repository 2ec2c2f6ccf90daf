package unnamed;

public class ih0 {
}
