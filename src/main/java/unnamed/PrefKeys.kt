package unnamed

object PrefKeys {
    val prefKeyOne: String = TextDecoder2.OooOo0o("")
    val prefKeyTwo: String = TextDecoder2.OooOo0o("")
    val prefKeyThree: String = TextDecoder2.OooOo0o("")
    val prefKeyFour: String = TextDecoder2.OooOo0o("")
    val prefKeyFive: String = TextDecoder2.OooOo0o("")
}
