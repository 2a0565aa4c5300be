package app.file.open

interface Navigator {

    /**
     * Navigate to a route.
     * @param path The route path to navigate to.
     */
    fun navigate(path: String)

    /**
     * Navigate to a route with parameters.
     * @param path The route path to navigate to.
     * @param params A map of parameters (key-value pairs) to pass to the route.
     */
    fun navigateWithParams(path: String, params: Map<String, String>)
}
