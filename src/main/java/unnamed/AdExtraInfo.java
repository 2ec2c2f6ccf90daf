package unnamed;

public class AdExtraInfo extends AdSource2 {
}
