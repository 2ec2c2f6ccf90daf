package unnamed

/** Takes the device's activation result on the launch (ConfigManager keeps it) and goes on with the launch. */
class LoginCallback(private val task: BaseLaunchTask) : ConfigManager.ActivateListener {
    override fun onResult(result: DeviceActivateBean?) {
        task.fetchRemoteConfig()
    }
}
