package unnamed

object PrefKeys {
    val prefKeyOne: String = xd0.OooOo0o("")
    val prefKeyTwo: String = xd0.OooOo0o("")
    val prefKeyThree: String = xd0.OooOo0o("")
    val prefKeyFour: String = xd0.OooOo0o("")
    val prefKeyFive: String = xd0.OooOo0o("")
}
