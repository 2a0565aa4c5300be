package app.common.assets

/** Paths in the app's assets. */
object AssetPaths {

    /** The folder of the bundled components' version files, each named "name-version". */
    fun versionsDir(): String = "versions"
}
