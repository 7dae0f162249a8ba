package unnamed

/** A service the main screen holds while it lives and releases when it is destroyed. */
interface Bindable {
    fun release()
}

/** The app's core service; it keeps no resources of its own, so releasing it frees nothing. */
class CoreService : Bindable {
    override fun release() = Unit
}

/** The app's view of the remote configuration. */
class ConfigService(val remoteConfigManager: RemoteConfigManager)

/** App-wide settings read through the configuration. */
class AppService(val configService: ConfigService) : Bindable {
    override fun release() = Unit
}
